/*
 * Client entry point; it only logs a line at client startup and registers nothing.
 */
package pridemex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class SpawnAnchorTowerClient implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("SpawnAnchorTowerClient");

	@Override
	public void onInitializeClient() {
		LOGGER.info("Spawn Anchor Tower client initialized!");
	}
}
