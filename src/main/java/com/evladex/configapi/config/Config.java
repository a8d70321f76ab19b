package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * A mod's config file: subclasses declare their values and categories in their constructor.
 * The file lives at config/&lt;modid&gt;-&lt;type&gt;.cfg under the game directory; every change is
 * written to it at once.
 */
public abstract class Config {

    /**
     * Declaration order is the order in which ConfigRegister's EnumMap lists a mod's configs.
     */
    public enum ConfigType {
        CLIENT,
        COMMON,
        SERVER;

        /**
         * Every type returns the same extension.
         */
        public String extension() {
            return ConfigAPI.fileFormat;
        }
    }

    private final ConfigType type;
    private final String modId;
    private final ConfigData configData = new ConfigData();

    protected Config(ConfigType type, String modId) {
        this.type = type;
        this.modId = modId;
    }

    /**
     * Declares a value; its key must be unique in this config.
     */
    protected void define(ConfigValue<?> value) {
        // Without this link, setValue has no config to save through.
        value.config = this;
        // Values are keyed by the last path segment only, so "a.mode" and "b.mode" share the key
        // "mode". The later one replaces the earlier in the map but keeps the earlier one's place.
        this.configData.getConfigValues().put(value.getKey(), value);
    }

    /**
     * Declares a category's translation key and comments.
     *
     * @param path the category's folder names joined by dots, e.g. "general.choices"
     */
    protected void defineCategory(String path, @Nullable String translationKey, String... comments) {
        // "general.choices" becomes [general, choices], which equals the folder path that save
        // takes from a value's path, so the comments find their header.
        List<String> folderPath = List.of(path.split("\\."));
        this.configData.getCategoryComments().put(folderPath, List.of(comments));
        if (translationKey != null) this.configData.getCategoryTranslationKeys().put(folderPath, translationKey);
    }

    public ConfigType getType() {
        return this.type;
    }

    public String getFileName() {
        // For example, "selection" with COMMON gives "selection-common.cfg" when the extension is
        // "cfg".
        return this.modId + "-" + this.type.name().toLowerCase(Locale.ROOT) + "." + this.type.extension();
    }

    public File getConfigFile() {
        // This is a relative path, resolved against the process's working directory.
        return new File("config", this.getFileName());
    }

    public ConfigData getConfigData() {
        return this.configData;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key) {
        // The key must be declared in this config. The cast is unchecked, so a wrong T fails only
        // where the caller uses the result.
        return (T) this.configData.getConfigValues().get(key).getValue();
    }

    @SuppressWarnings("unchecked")
    public <T> void setValue(String key, T value) {
        ((ConfigValue<T>) this.configData.getConfigValues().get(key)).setValue(value);
    }

    public void resetAllConfigs() {
        // reset does not save, so the file is written once, after every value is reset.
        this.configData.getConfigValues().values().forEach(ConfigValue::reset);
        this.save();
    }

    public boolean allConfigsOnDefault() {
        // Values are compared with equals, so a loaded ArrayList matches a List.of default that
        // holds the same elements.
        return this.configData.getConfigValues().values().stream().allMatch(value -> value.getValue().equals(value.getDefaultValue()));
    }

    /**
     * Reads the values that the file holds, then writes the file back complete; a missing file is
     * written from the defaults.
     */
    void load() {
        File file = this.getConfigFile();
        if (file.exists()) {
            try {
                for (String line : Files.readAllLines(file.toPath())) {
                    int equals = line.indexOf('=');
                    // Category headers hold no '=' and are skipped. Values are matched by key
                    // alone, whatever header they sit under.
                    if (line.trim().startsWith("#") || equals < 0) continue;
                    // Only the first '=' splits the line, so a value's text may itself hold '='.
                    ConfigValue<?> value = this.configData.getConfigValues().get(line.substring(0, equals).trim());
                    // Keys that match no declared value are ignored.
                    if (value != null) value.load(line.substring(equals + 1).trim());
                }
            } catch (IOException e) {
                ConfigAPI.LOGGER.error("Could not read {}", file, e);
            }
        }
        // Writing back adds any declared keys the file lacked, with their current values, and
        // drops lines that match no key.
        this.save();
    }

    /**
     * Writes the root's values, then each category under its [folder.subfolder] header, each with
     * its comments above it.
     */
    public void save() {
        Map<List<String>, List<ConfigValue<?>>> categories = new LinkedHashMap<>();
        // The root goes in first so its values are written before any header.
        categories.put(List.of(), new ArrayList<>());
        for (ConfigValue<?> value : this.configData.getConfigValues().values()) {
            // The folder path is the value's path without the key. Categories appear in the order
            // of their first value, and a category with no value gets no header.
            categories.computeIfAbsent(value.getPath().subList(0, value.getPath().size() - 1), folderPath -> new ArrayList<>()).add(value);
        }

        List<String> lines = new ArrayList<>();
        categories.forEach((folderPath, values) -> {
            if (!folderPath.isEmpty()) {
                lines.add("");
                // Category comments stand above the header, after a blank line.
                this.configData.getCategoryComments().getOrDefault(folderPath, List.of()).forEach(comment -> lines.add("# " + comment));
                lines.add("[" + String.join(".", folderPath) + "]");
            }
            for (ConfigValue<?> value : values) {
                value.getComments().forEach(comment -> lines.add("# " + comment));
                lines.add(value.getKey() + " = " + value.getText());
            }
        });

        File file = this.getConfigFile();
        try {
            Files.createDirectories(file.toPath().toAbsolutePath().getParent());
            Files.write(file.toPath(), lines);
        } catch (IOException e) {
            ConfigAPI.LOGGER.error("Could not write {}", file, e);
        }
    }
}
