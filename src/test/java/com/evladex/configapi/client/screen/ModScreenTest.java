/*
 * Checks that a ModScreen goes back to its parent screen through both its Done and its Cancel
 * button, and that a screen built with the third argument true shows text typed after a click near
 * its bottom edge.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class ModScreenTest {

    @Test
    void doneAndCancelGoBackAndTheSearchBoxTakesText() {
        TestHost host = new TestHost();
        Screen parent = new ModScreen(null, Component.m_237113_("Parent"), false, false);

        host.show(new ModScreen(parent, Component.m_237113_("Search"), true, false));
        // Typed characters reach only a widget that took focus, so this click must fall inside the
        // text box; if the box moves, this coordinate must move with it.
        host.minecraft.click(300, 460);
        host.minecraft.type("abc");
        assertTrue(host.texts().contains("abc"));
        host.click("Done");
        assertSame(parent, host.minecraft.screen);

        // Same parent, with the two flags swapped, so the Cancel path is checked on its own.
        host.show(new ModScreen(parent, Component.m_237113_("Cancel"), false, true));
        host.click("Cancel");
        assertSame(parent, host.minecraft.screen);
    }
}
