/*
 * Checks the ListConfigScreen opened by the second edit button in general.choices. Rows are added,
 * typed into and removed on a working list: Done stores and saves it, and Cancel drops it. The
 * reset button brings back the default elements.
 */
package com.evladex.configapi.client.screen;

import static com.evladex.configapi.TestHost.EDIT;
import static com.evladex.configapi.TestHost.RESET;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.example.ExampleConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListConfigScreenTest {

    @Test
    void rowsAreAddedTypedAndRemovedOnACopyThatDoneApplies() throws IOException {
        TestHost host = new TestHost();
        ExampleConfig config = host.openEditor("lists", "general", "choices");

        // Index 1 picks the second edit button on the screen, because the first belongs to
        // exampleMode.
        host.click(EDIT, 1);
        host.click("+");
        // A newly added row is empty, so its box is found by its empty text.
        host.click("");
        host.minecraft.type("kiwi");
        host.click("-", 2);
        host.click("Done");
        assertEquals(List.of("apple", "kiwi"), config.getValue("exampleList"));
        // Done also saves, so the file holds the list joined by ", ".
        assertTrue(Files.readString(config.getConfigFile().toPath()).contains("exampleList = apple, kiwi\n"));

        host.click(EDIT, 1);
        host.click("-");
        host.click("-");
        // Once both rows are removed, only the "+" button remains and no "-" is drawn.
        assertEquals(1, Collections.frequency(host.texts(), "+"));
        assertFalse(host.texts().contains("-"));
        host.click("Cancel");
        // Cancel dropped both removals, so the stored list is unchanged.
        assertEquals(List.of("apple", "kiwi"), config.getValue("exampleList"));

        host.click(EDIT, 1);
        // Reset fills the rows with the default elements apple and pear, which Done then stores.
        host.click(RESET);
        assertTrue(host.texts().containsAll(List.of("apple", "pear")));
        host.click("Done");
        assertEquals(List.of("apple", "pear"), config.getValue("exampleList"));
    }
}
