package com.evladex.configapi.config;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Keeps every registered config under its mod and type.
 */
public class ConfigRegister {
    private static final ConfigRegister INSTANCE = new ConfigRegister();

    /**
     * Config defines no equals, so registering the same mod and type twice keeps both instances.
     */
    private final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configs = new HashMap<>();

    public static ConfigRegister get() {
        return INSTANCE;
    }

    /**
     * Creates the config through its factory, loads its file and keeps it.
     */
    public <T extends Config> T registerConfig(Config.ConfigType type, BiFunction<Config.ConfigType, String, T> factory, String modId) {
        T config = factory.apply(type, modId);
        // The config is loaded, and so written to disk, before it becomes visible through
        // getConfigs.
        config.load();
        this.getConfigs(modId).computeIfAbsent(type, configType -> new LinkedHashSet<>()).add(config);
        return config;
    }

    /**
     * A mod's configs in ConfigType order.
     */
    public Map<Config.ConfigType, LinkedHashSet<Config>> getConfigs(String modId) {
        // An unknown mod gets an empty map that is kept, not a temporary one.
        return this.configs.computeIfAbsent(modId, id -> new EnumMap<>(Config.ConfigType.class));
    }
}
