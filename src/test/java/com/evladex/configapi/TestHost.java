package com.evladex.configapi;

import com.evladex.configapi.client.screen.ConfigScreen;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigRegister;
import com.evladex.configapi.example.ExampleConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Plays the player on the stand-in game: shows a screen, finds what it draws and clicks there.
 */
public class TestHost {
    /**
     * Buttons are found by their drawn text; these are the texts the reset and edit buttons draw.
     */
    public static final String RESET = "[configapi:textures/gui/widget/reset_button.png]";
    public static final String EDIT = "[configapi:textures/gui/widget/edit_button.png]";

    public final Minecraft minecraft = new Minecraft();

    /**
     * Registers the example config under modId, from a file holding these lines, or from none.
     */
    public static ExampleConfig register(String modId, String... fileLines) throws IOException {
        // This is the name getFileName gives this mod's COMMON config.
        Path file = Path.of("config", modId + "-common.cfg");
        // The file is deleted first so each run starts from the defaults or from the given lines.
        Files.deleteIfExists(file);
        if (fileLines.length > 0) {
            Files.createDirectories(file.getParent());
            Files.write(file, List.of(fileLines));
        }
        // The register is one shared instance, so each test uses its own modId to keep its configs
        // apart.
        return ConfigRegister.get().registerConfig(Config.ConfigType.COMMON, ExampleConfig::new, modId);
    }

    /**
     * Registers the example config under modId, shows its editor and opens these categories.
     */
    public ExampleConfig openEditor(String modId, String... categories) throws IOException {
        ExampleConfig config = register(modId);
        this.show(new ConfigScreen(null, "Editor", Component.m_237119_(), config, 0));
        for (String category : categories) this.click(category);
        return config;
    }

    public void show(Screen screen) {
        this.minecraft.m_91152_(screen);
    }

    /**
     * The texts of a frame, drawn after a first frame has let the widgets update their state.
     */
    public List<GuiGraphics.Text> render() {
        this.minecraft.render(0, 0);
        return this.minecraft.render(0, 0).texts;
    }

    public List<String> texts() {
        return this.render().stream().map(GuiGraphics.Text::text).toList();
    }

    public GuiGraphics.Text find(String text, int index) {
        // The index counts matches in drawing order, so 1 is the second matching text drawn.
        return this.render().stream().filter(drawn -> drawn.text().equals(text)).skip(index).findFirst()
                .orElseThrow(() -> new AssertionError("\"" + text + "\" is not drawn " + (index + 1) + " times"));
    }

    public GuiGraphics.Text find(String text) {
        return this.find(text, 0);
    }

    public void click(String text, int index) {
        GuiGraphics.Text drawn = this.find(text, index);
        // The click is one pixel in from the text's origin, so it falls inside the text.
        this.minecraft.click(drawn.x() + 1, drawn.y() + 1);
    }

    public void click(String text) {
        this.click(text, 0);
    }
}
