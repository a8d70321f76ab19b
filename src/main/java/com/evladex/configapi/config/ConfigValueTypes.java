package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

/**
 * The kinds of values a config declares, and the parsers that read their text back from the file.
 */
public class ConfigValueTypes {

    /**
     * Reads only "true" or "false"; any other text does not parse.
     */
    public static Boolean parseBoolean(String text) {
        // Boolean.parseBoolean alone would read "yes" or "True" as false instead of rejecting
        // them.
        if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException("Not a boolean: " + text);
        return Boolean.parseBoolean(text);
    }

    /**
     * Reads a list of strings written as its ", "-joined text; an empty text is an empty list.
     */
    public static List<String> parseList(String text) {
        // The -1 limit keeps trailing empty elements, so "a, " reads as [a, ""]. Without the
        // isEmpty check, an empty text would become [""].
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(", ", -1)));
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Function<String, T> parser;
        private final @Nullable String translationKey;
        protected final List<String> comments;
        private T value;
        /**
         * This is set by Config.define; while it is null, setValue stores the value without
         * saving.
         */
        @Nullable Config config;

        /**
         * @param path the folder names and then the key, joined by dots, e.g. "general.choices.mode"
         */
        public ConfigValue(String path, T defaultValue, Function<String, T> parser, @Nullable String translationKey, String... comments) {
            this.path = List.of(path.split("\\."));
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            this.parser = parser;
            this.translationKey = translationKey;
            // This is a mutable copy, so the enum line below and NumberValue's range line can be
            // appended after the declared comments.
            this.comments = new ArrayList<>(List.of(comments));
            if (defaultValue instanceof Enum<?> enumValue) {
                // For ExampleMode this gives "Allowed Values: EASY, NORMAL, HARD".
                this.comments.add("Allowed Values: " + Stream.of(enumValue.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", ")));
            }
        }

        public List<String> getPath() {
            return this.path;
        }

        public String getKey() {
            return this.path.get(this.path.size() - 1);
        }

        public T getDefaultValue() {
            return this.defaultValue;
        }

        public T getValue() {
            return this.value;
        }

        /**
         * Stores the value and writes the config's file at once.
         */
        public void setValue(T value) {
            this.value = value;
            if (this.config != null) this.config.save();
        }

        public Function<String, T> getParser() {
            return this.parser;
        }

        public List<String> getComments() {
            return this.comments;
        }

        public boolean hasTranslationKey() {
            return this.translationKey != null;
        }

        public @Nullable String getTranslationKey() {
            return this.translationKey;
        }

        /**
         * The text that the parser reads back: an enum's name, a list's elements joined by ", ".
         */
        String getText() {
            if (this.value instanceof Enum<?> enumValue) return enumValue.name();
            if (this.value instanceof List<?> list) return list.stream().map(Object::toString).collect(Collectors.joining(", "));
            // Booleans, strings and numbers use toString, which their parsers read back.
            return this.value.toString();
        }

        /**
         * Parses the text into the value, without saving; text that does not parse, or a number
         * out of its range, keeps the default.
         */
        void load(String text) {
            try {
                // Catching RuntimeException covers NumberFormatException and the
                // IllegalArgumentException thrown by Enum.valueOf.
                T parsed = this.parser.apply(text);
                // The range is checked before assignment, so an out-of-range number is never
                // stored. For example, "150" for a 0 ~ 100 value parses but is rejected.
                if (!this.accepts(parsed)) throw new IllegalArgumentException("out of range");
                this.value = parsed;
            } catch (RuntimeException e) {
                ConfigAPI.LOGGER.warn("Invalid value \"{}\" for {} ({}), keeping the default {}", text, String.join(".", this.path), e.getMessage(), this.defaultValue);
            }
        }

        protected boolean accepts(T value) {
            return true;
        }

        void reset() {
            // This does not save; Config.resetAllConfigs saves once afterwards.
            this.value = this.defaultValue;
        }
    }

    public static class NumberValue<T extends Number & Comparable<T>> extends ConfigValue<T> {
        private final T min;
        private final T max;

        public NumberValue(String path, T defaultValue, T min, T max, Function<String, T> parser, @Nullable String translationKey, String... comments) {
            super(path, defaultValue, parser, translationKey, comments);
            this.min = min;
            this.max = max;
            // The range is added after the declared comments, for example "Range: 0.0 ~ 1.0".
            this.comments.add("Range: " + min + " ~ " + max);
        }

        public boolean isInRange(T value) {
            // Both ends are inclusive, so 0 and 100 pass for 0 ~ 100.
            return value.compareTo(this.min) >= 0 && value.compareTo(this.max) <= 0;
        }

        @Override
        protected boolean accepts(T value) {
            return this.isInRange(value);
        }
    }
}
