/*
 * Checks the button from ConfigScreenUtils.createResetButton on a plain ModScreen next to an
 * ordinary EditBox. Clicking it must restore the value's default and also put that default back
 * into the box's text.
 */
package com.evladex.configapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.TestHost;
import com.evladex.configapi.client.screen.ModScreen;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.example.ExampleConfig;

import java.io.IOException;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;

class ConfigScreenUtilsTest {

    @Test
    void theTextResetButtonRestoresTheDefaultIntoItsWidget() throws IOException {
        ExampleConfig config = TestHost.register("utils");
        @SuppressWarnings("unchecked")
        ConfigValue<Integer> value = (ConfigValue<Integer>) config.getConfigData().getConfigValues().get("exampleInteger");
        // Moving the value off its default 10 gives the reset something to restore. setValue also
        // writes the "utils" file.
        value.setValue(42);

        TestHost host = new TestHost();
        host.show(new ModScreen(null, Component.m_237113_("Other mod"), false, false) {
            @Override
            protected void m_7856_() {
                super.m_7856_();
                EditBox box = this.m_142416_(new EditBox(this.f_96547_, 0, 40, 100, 20, Component.m_237119_()));
                // The box starts showing 42 to match the stored value; after the click it must
                // show "10".
                box.m_94144_("42");
                this.m_142416_(ConfigScreenUtils.createResetButton(value, box)).m_264152_(110, 40);
            }
        });
        host.render();
        // Clicks 5 pixels inside the reset button, which was placed at 110, 40. A frame is drawn
        // first.
        host.minecraft.click(115, 45);

        assertEquals(10, value.getValue());
        assertTrue(host.texts().contains("10"));
    }
}
