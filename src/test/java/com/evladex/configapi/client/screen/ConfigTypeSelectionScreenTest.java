/*
 * Drives ConfigTypeSelectionScreen over the configs registered under "selection", which is one
 * COMMON example config. It checks when the row's reset and Open Config File buttons are usable,
 * and that reset restores every value. It also checks that opening the file recreates a deleted
 * one and that Modify opens the editor.
 */
package com.evladex.configapi.client.screen;

import static com.evladex.configapi.TestHost.RESET;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.config.ConfigRegister;
import com.evladex.configapi.example.ExampleConfig;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class ConfigTypeSelectionScreenTest {

    @Test
    void rowsResetOpenTheFileAndModify() throws IOException {
        ExampleConfig config = TestHost.register("selection");
        TestHost host = new TestHost();
        host.show(new ConfigTypeSelectionScreen(null, Component.m_237113_("Selection"), ConfigRegister.get().getConfigs("selection")));

        // A row shows the config's type and its file name, built as modId-type.extension.
        assertTrue(host.texts().containsAll(java.util.List.of("COMMON", "selection-common.cfg")));
        assertEquals(0xA0A0A0, host.find("Open Config File").colour(), "inactive while no row is selected");
        assertEquals(0xA0A0A0, host.find(RESET).colour(), "inactive while every value is on its default");

        config.setValue("exampleInteger", 42);
        // With one value off its default, the reset button becomes usable; clicking it resets
        // every value and saves the file.
        host.click(RESET);
        assertTrue(config.allConfigsOnDefault());

        Files.delete(config.getConfigFile().toPath());
        // The file was deleted just before, so this checks that opening it leaves it on disk
        // again.
        host.click("Open Config File");
        assertTrue(config.getConfigFile().exists());

        host.click("Modify");
        assertInstanceOf(ConfigScreen.class, host.minecraft.screen);
        // The first Done leaves the editor for this screen, and the second closes this screen,
        // whose parent is null.
        host.click("Done");
        host.click("Done");
        assertNull(host.minecraft.screen);
    }
}
