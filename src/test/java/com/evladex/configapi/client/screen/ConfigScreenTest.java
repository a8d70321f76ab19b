/*
 * Drives ConfigScreen through TestHost the way a player would. It opens nested categories and
 * follows the breadcrumb back, reads a row's tooltip, filters rows through the search box and
 * edits values inline. The assertions read the drawn texts and their colours, the config's stored
 * values, and the file that every change writes.
 */
package com.evladex.configapi.client.screen;

import static com.evladex.configapi.TestHost.RESET;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.example.ExampleConfig;
import com.evladex.configapi.example.ExampleConfig.ExampleMode;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    private final TestHost host = new TestHost();

    /**
     * A category at every level, a to f, each but a holding one value.
     */
    static class DeepConfig extends Config {
        DeepConfig() {
            super(ConfigType.CLIENT, "deep");
            String path = "";
            // Builds the paths "a.b.valueB", "a.b.c.valueC" and so on up to "a.b.c.d.e.f.valueF".
            // Folder a gets no value, so its screen holds only the category b.
            for (String folder : List.of("a", "b", "c", "d", "e", "f")) {
                path += folder + ".";
                if (!folder.equals("a")) this.define(new ConfigValue<>(path + "value" + folder.toUpperCase(), "x", text -> text, null));
            }
        }
    }

    @Test
    void categoriesOpenNestedScreensAndTheBreadcrumbShowsTheLastFive() {
        this.host.show(new ConfigScreen(null, "Deep", Component.m_237119_(), new DeepConfig(), 0));
        for (String folder : List.of("a", "b", "c")) this.host.click(folder);
        // At depth three the whole breadcrumb fits: it starts at the config's type, with ">"
        // between each part.
        assertEquals(List.of("CLIENT", ">", "a", ">", "b", ">", "c"), this.host.texts().subList(0, 7));

        for (String folder : List.of("d", "e", "f")) this.host.click(folder);
        // Six levels deep, the breadcrumb keeps five entries, ". . ." followed by c to f. The key
        // valueF is drawn as "value F".
        assertEquals(List.of(". . .", ">", "c", ">", "d", ">", "e", ">", "f"), this.host.texts().subList(0, 9));
        assertTrue(this.host.texts().contains("value F"));

        // Clicking ". . ." goes back to b's screen, whose breadcrumb fits again from CLIENT.
        this.host.click(". . .");
        assertEquals(List.of("CLIENT", ">", "a", ">", "b"), this.host.texts().subList(0, 5));
        assertTrue(this.host.texts().contains("value B"));
        // Three Done clicks from b's screen close b, a and the root screen. No screen is left
        // because the root was shown with a null parent.
        this.host.click("Done");
        this.host.click("Done");
        this.host.click("Done");
        assertNull(this.host.minecraft.screen);
    }

    @Test
    void hoveringARowShowsItsTooltipAndSearchKeepsTheRowsThatHoldTheText() throws IOException {
        this.host.openEditor("tooltips", "general");
        GuiGraphics.Text row = this.host.find("example Double");
        Component tooltip = this.host.minecraft.render(row.x(), row.y()).tooltip;
        // The tooltip holds the key, each comment including the Range line that NumberValue added,
        // and then the default. The key line is yellow, and the following lines are checked for
        // their own colours.
        assertEquals("exampleDouble\nA decimal number\nRequires World Restart\nRange: 0.0 ~ 1.0\nDefault Value: 0.5", tooltip.getString());
        assertEquals(ChatFormatting.YELLOW, ((MutableComponent) tooltip).getColour());
        assertEquals(List.of(ChatFormatting.WHITE, ChatFormatting.RED, ChatFormatting.GREEN, ChatFormatting.GRAY),
                tooltip.m_7360_().stream().skip(1).map(line -> ((MutableComponent) line).getColour()).toList());

        // Clicks the search box, which sits at the foot of the screen.
        this.host.minecraft.click(300, 460);
        // "whole" appears only in exampleInteger's comment "A whole number", so the search matches
        // comment text, not just the drawn names.
        this.host.minecraft.type("whole");
        assertTrue(this.host.texts().contains("example Integer"));
        assertFalse(this.host.texts().contains("example Double"));
        // "wholex" matches nothing, so the integer row disappears too.
        this.host.minecraft.type("x");
        assertFalse(this.host.texts().contains("example Integer"));
        this.host.minecraft.key(259);
        this.host.minecraft.type(" ");
        assertFalse(this.host.texts().contains("choices"));
    }

    @Test
    void inlineEditsAreStoredAndWrittenOnlyWhenTheyParse() throws IOException {
        ExampleConfig config = this.host.openEditor("inline");
        // A boolean row's "true" button flips the value as soon as it is clicked.
        this.host.click("true");
        // Typing stores the text as it changes, so the "!" alone makes the stored value "Hello!"
        // without any confirm step.
        this.host.click("Hello");
        this.host.minecraft.type("!");
        assertEquals(false, config.getValue("exampleBoolean"));
        assertEquals("Hello!", config.getValue("exampleString"));

        this.host.click("general");
        this.host.click("10");
        // Text that does not parse is drawn in red, 0xFF0000.
        this.host.minecraft.type("x");
        assertEquals(0xFF0000, this.host.find("10x").colour());
        // After key 259 and a "0", the box reads "100", the top of the range, and that value is
        // stored.
        this.host.minecraft.key(259);
        this.host.minecraft.type("0");
        assertEquals(100, config.<Integer>getValue("exampleInteger"));
        // "1000" parses but lies above 100, so it is drawn red and the stored value stays 100.
        this.host.minecraft.type("0");
        assertEquals(0xFF0000, this.host.find("1000").colour());
        assertEquals(100, config.<Integer>getValue("exampleInteger"));
        // The reset button puts 10 back into the box and into the config, as the file check below
        // confirms.
        this.host.click(RESET);
        assertTrue(this.host.texts().contains("10"));

        this.host.click("choices");
        // One click on NORMAL moves the value to HARD, which is what the file check expects.
        this.host.click("NORMAL");
        this.host.click("apple, pear");
        this.host.minecraft.type(", fig");
        assertEquals(List.of("apple", "pear", "fig"), config.getValue("exampleList"));
        // Showing the same screen again sets it up anew, so the drawn "apple, pear, fig" reflects
        // the stored list.
        this.host.show(this.host.minecraft.screen);
        assertTrue(this.host.texts().contains("apple, pear, fig"));

        String file = Files.readString(config.getConfigFile().toPath());
        // Each change above was written at once, so the file holds the final values, including
        // exampleInteger back at 10 after the reset.
        for (String line : List.of("exampleBoolean = false", "exampleString = Hello!", "exampleInteger = 10", "exampleMode = " + ExampleMode.HARD, "exampleList = apple, pear, fig")) {
            assertTrue(file.contains(line + "\n"), line);
        }
    }
}
