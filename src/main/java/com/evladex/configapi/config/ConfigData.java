package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a config declares: its values by key in declaration order, and the comments and translation
 * keys of its categories, each keyed by the category's folder path.
 */
public class ConfigData {
    /**
     * Declaration order here decides the order values are written to the file.
     */
    private final Map<String, ConfigValue<?>> configValues = new LinkedHashMap<>();
    /**
     * Keys are lists compared by their elements, so a subList of a value's path finds the entry
     * made from a split category path.
     */
    private final Map<List<String>, List<String>> categoryComments = new HashMap<>();
    private final Map<List<String>, String> categoryTranslationKeys = new HashMap<>();

    public Map<String, ConfigValue<?>> getConfigValues() {
        return this.configValues;
    }

    public Map<List<String>, List<String>> getCategoryComments() {
        return this.categoryComments;
    }

    public Map<List<String>, String> getCategoryTranslationKeys() {
        return this.categoryTranslationKeys;
    }
}
