/*
 * Declares one value of each kind the editor handles. Two values sit at the root, two ranged
 * numbers sit in "general", and an enum and a list sit in its "general.choices" sub-category.
 * Because values are kept in declaration order, Config.save writes the root values first, then the
 * [general] section, then the [general.choices] section.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;

import java.util.List;

/**
 * The bundled example: one value of each kind the editor handles, at the root, in a category and
 * in a sub-category of it.
 */
public class ExampleConfig extends Config {

    public enum ExampleMode {
        EASY,
        NORMAL,
        HARD
    }

    public ExampleConfig(ConfigType type, String modId) {
        super(type, modId);

        this.define(new ConfigValue<>("exampleBoolean", true, ConfigValueTypes::parseBoolean, null, "A boolean, toggled with a click"));
        this.define(new ConfigValue<>("exampleString", "Hello", text -> text, "configapi.config.exampleString", "A free text"));

        this.defineCategory("general", "configapi.config.general", "Numbers with a range");
        // NumberValue appends "Range: 0 ~ 100" to the comments. A file value outside 0 to 100
        // fails accepts, so load keeps the default 10.
        this.define(new NumberValue<>("general.exampleInteger", 10, 0, 100, Integer::parseInt, null, "A whole number"));
        this.define(new NumberValue<>("general.exampleDouble", 0.5, 0.0, 1.0, Double::parseDouble, null, "A decimal number", "Requires World Restart"));

        // The translation key is null, so only the comment is recorded for this category.
        this.defineCategory("general.choices", null, "Choices and lists");
        // The enum default makes ConfigValue append "Allowed Values: EASY, NORMAL, HARD". valueOf
        // reads back the name that getText writes.
        this.define(new ConfigValue<>("general.choices.exampleMode", ExampleMode.NORMAL, ExampleMode::valueOf, null, "A choice of one constant"));
        // parseList splits on ", ", the same separator getText joins with, so "apple, pear" reads
        // back as the same two elements.
        this.define(new ConfigValue<>("general.choices.exampleList", List.of("apple", "pear"), ConfigValueTypes::parseList, null, "A list of texts"));
    }
}
