/*
 * Holds the shared mod id, logger and config file extension "cfg". init registers ExampleConfig as
 * a COMMON config under that mod id, passing a constructor reference rather than a ready instance.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigRegister;
import com.evladex.configapi.example.ExampleConfig;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public class ConfigAPI {

    public static final String MOD_ID = "configapi";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final String fileFormat = "cfg";

    public static void init() {
        ConfigRegister.get().registerConfig(Config.ConfigType.COMMON, ExampleConfig::new, MOD_ID);
    }
}
