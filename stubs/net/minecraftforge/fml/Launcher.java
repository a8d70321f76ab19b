// Stand-in for the host: the launcher. It constructs the @Mod class named on its command line, as
// Forge does, plays the mod list's Config button, then, until standard input ends or no screen is
// left, prints what the current screen draws and reads one line of input:
// click X Y, move X Y, type TEXT or key CODE.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.ConfigScreenHandler;

public class Launcher {
    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructor().newInstance();
        Minecraft minecraft = new Minecraft();
        // Forge passes the mod list screen as parent; here it is null.
        minecraft.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(minecraft, null));

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        int mouseX = 0, mouseY = 0;
        String line;
        while (minecraft.screen != null) {
            // A first frame lets the widgets that update their state while rendering settle.
            minecraft.render(mouseX, mouseY);
            GuiGraphics graphics = minecraft.render(mouseX, mouseY);
            System.out.println("== " + minecraft.screen.getTitle().getString());
            for (GuiGraphics.Text text : graphics.texts) {
                System.out.println("  \"" + text.text() + "\" " + text.x() + " " + text.y() + (text.colour() == 0xFFFFFF ? "" : String.format(" #%06X", text.colour())));
            }
            if (graphics.tooltip != null) System.out.println("  tooltip: " + graphics.tooltip.getString().replace("\n", " | "));
            if ((line = input.readLine()) == null) break;

            String[] words = line.split(" ", 2);
            switch (words[0]) {
                case "click", "move" -> {
                    String[] position = words[1].trim().split(" +");
                    mouseX = Integer.parseInt(position[0]);
                    mouseY = Integer.parseInt(position[1]);
                    if (words[0].equals("click")) minecraft.click(mouseX, mouseY);
                }
                case "type" -> minecraft.type(words.length > 1 ? words[1] : "");
                case "key" -> minecraft.key(Integer.parseInt(words[1].trim()));
                default -> System.out.println("? click X Y | move X Y | type TEXT | key CODE");
            }
        }
    }
}
