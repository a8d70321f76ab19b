/*
 * Checks how ExampleConfig, registered through TestHost, uses its file. It covers the full text
 * written when no file exists, how hand-edited lines are read back and then rewritten, and that
 * each change or reset reaches the file at once. It also checks the order in which ConfigRegister
 * lists configs of different types.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.example.ExampleConfig;
import com.evladex.configapi.example.ExampleConfig.ExampleMode;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void aMissingFileIsWrittenWithEveryDefaultAndComment() throws IOException {
        // A missing file is written in full: top-level keys first, then each section after a blank
        // line and its comment, with each key's comment, restart note, range or allowed values
        // above the key.
        ExampleConfig config = TestHost.register("defaults");

        assertEquals(List.of(
                "# A boolean, toggled with a click", "exampleBoolean = true",
                "# A free text", "exampleString = Hello",
                "", "# Numbers with a range", "[general]",
                "# A whole number", "# Range: 0 ~ 100", "exampleInteger = 10",
                "# A decimal number", "# Requires World Restart", "# Range: 0.0 ~ 1.0", "exampleDouble = 0.5",
                "", "# Choices and lists", "[general.choices]",
                "# A choice of one constant", "# Allowed Values: EASY, NORMAL, HARD", "exampleMode = NORMAL",
                "# A list of texts", "exampleList = apple, pear"
        ), Files.readAllLines(config.getConfigFile().toPath()));
    }

    @Test
    void handEditedValuesAreReadBackAndBadOnesKeepTheirDefault() throws IOException {
        // The lines after the name serve as the hand-edited file content; they mix good values,
        // bad values and a key the config does not define.
        ExampleConfig config = TestHost.register("edited",
                "exampleBoolean = maybe", "exampleString=Hi there", "[general]", "exampleInteger = 42",
                "exampleDouble = 1.5", "exampleMode = HARD", "exampleList = a, b", "unknownKey = 1");

        // "maybe" is not a boolean, so the default true stays.
        assertEquals(true, config.getValue("exampleBoolean"));
        // A line with no spaces around "=" is still read, and the value keeps its inner space.
        assertEquals("Hi there", config.getValue("exampleString"));
        // 42 lies inside the written range 0 ~ 100, so it is taken as is.
        assertEquals(42, config.<Integer>getValue("exampleInteger"));
        // 1.5 lies outside 0.0 ~ 1.0, so the default 0.5 stays rather than a clamped 1.0.
        assertEquals(0.5, config.<Double>getValue("exampleDouble"));
        assertEquals(ExampleMode.HARD, config.getValue("exampleMode"));
        assertEquals(List.of("a", "b"), config.getValue("exampleList"));
        String file = Files.readString(config.getConfigFile().toPath());
        // Loading rewrites the file: rejected values go back as their defaults and the comment
        // lines come back too.
        assertTrue(file.contains("exampleBoolean = true\n") && file.contains("exampleDouble = 0.5\n") && file.contains("# Allowed Values: "));
        // Keys the config does not define are dropped when the file is rewritten.
        assertFalse(file.contains("unknownKey"));
    }

    @Test
    void everyChangeAndResetIsWrittenAtOnce() throws IOException {
        ExampleConfig config = TestHost.register("changes");
        // A freshly written file holds only defaults.
        assertTrue(config.allConfigsOnDefault());

        config.setValue("exampleMode", ExampleMode.EASY);
        assertFalse(config.allConfigsOnDefault());
        // setValue writes the file itself; no separate save call is needed.
        assertTrue(Files.readString(config.getConfigFile().toPath()).contains("exampleMode = EASY"));

        config.resetAllConfigs();
        assertTrue(config.allConfigsOnDefault());
        // A reset also rewrites the file, so the default NORMAL is back.
        assertTrue(Files.readString(config.getConfigFile().toPath()).contains("exampleMode = NORMAL"));
    }

    @Test
    void configsAreListedInTypeOrder() {
        // SERVER is registered before CLIENT under the same name, yet CLIENT is listed first, so
        // the listing does not follow registration order.
        ConfigRegister.get().registerConfig(Config.ConfigType.SERVER, ExampleConfig::new, "ordered");
        ConfigRegister.get().registerConfig(Config.ConfigType.CLIENT, ExampleConfig::new, "ordered");

        assertEquals(List.of(Config.ConfigType.CLIENT, Config.ConfigType.SERVER), List.copyOf(ConfigRegister.get().getConfigs("ordered").keySet()));
    }
}
