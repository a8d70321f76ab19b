/*
 * Checks the EnumConfigScreen picker opened from the exampleMode row's edit button. A picked
 * constant is stored only on Done, while Cancel and key 256 leave the value as it was. The
 * picker's reset button selects the default NORMAL, which Done then stores.
 */
package com.evladex.configapi.client.screen;

import static com.evladex.configapi.TestHost.EDIT;
import static com.evladex.configapi.TestHost.RESET;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.example.ExampleConfig;
import com.evladex.configapi.example.ExampleConfig.ExampleMode;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class EnumConfigScreenTest {

    @Test
    void aPickedConstantIsAppliedOnDoneAndDroppedOnCancelOrEscape() throws IOException {
        TestHost host = new TestHost();
        ExampleConfig config = host.openEditor("picker", "general", "choices");

        host.click(EDIT);
        // The picker opens with the value's current constant selected.
        assertEquals("NORMAL", ((EnumConfigScreen<?>) host.minecraft.screen).list.m_93511_().m_142172_().getString());
        host.click("HARD");
        host.click("Done");
        assertEquals(ExampleMode.HARD, config.getValue("exampleMode"));

        host.click(EDIT);
        host.click("EASY");
        host.click("Cancel");
        host.click(EDIT);
        host.click("EASY");
        // Key 256 drops the picked EASY just as Cancel did, so the value is still HARD.
        host.minecraft.key(256);
        assertEquals(ExampleMode.HARD, config.getValue("exampleMode"));

        host.click(EDIT);
        // Reset moves the picker's selection back to the default, NORMAL.
        host.click(RESET);
        assertEquals("NORMAL", ((EnumConfigScreen<?>) host.minecraft.screen).list.m_93511_().m_142172_().getString());
        host.click("Done");
        assertEquals(ExampleMode.NORMAL, config.getValue("exampleMode"));
    }
}
