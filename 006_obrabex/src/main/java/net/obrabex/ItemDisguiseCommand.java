package net.obrabex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MOD_ID also names the logger, so log lines from this mod carry that name.
 */
public class ItemDisguiseCommand implements ModInitializer {
    public static final String MOD_ID = "item-disguise-command";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
