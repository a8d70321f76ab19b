/*
 * Builds the buttons and tooltips for a config editing screen. All icon buttons share one 20x20
 * size and take their images from textures under the mod id. Reset buttons write a value's default
 * back and then refresh the linked widget, so the screen and the stored value agree. Tooltips
 * stack a yellow title, then comment lines coloured by prefix in createComments, then an optional
 * translated line, then a gray footer.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ConfigScreenUtils {

    /**
     * These texture sheets are shared by every reset and edit icon button. They are public and
     * non-final, so reassigning them changes every icon made afterwards.
     */
    public static ResourceLocation RESET_BUTTON = new ResourceLocation(ConfigAPI.MOD_ID, "textures/gui/widget/reset_button.png");
    public static ResourceLocation EDIT_BUTTON = new ResourceLocation(ConfigAPI.MOD_ID, "textures/gui/widget/edit_button.png");

    public static ImageButton createEditButton(Button.OnPress onPress) {
        return new ImageButton(0, 0,20, 20, 20, 20, 20, EDIT_BUTTON, 20, 40, onPress);
    }

    public static ImageTextButton createModifyButton(Button.OnPress onPress) {
        return new ImageTextButton(0, 0, 60, 20, Component.m_237113_("Modify"), new ResourceLocation(ConfigAPI.MOD_ID, "textures/gui/widget/modify.png"), 20, 20, onPress);
    }

    public static ImageButton createIconResetButtonWithCoordinates(int x, int y, Button.OnPress onPress) {
        return new ImageButton(x, y, 20, 20, 20, 20, 20, RESET_BUTTON, 20, 60, onPress);
    }

    /**
     * Same as the coordinate variant but placed at 0,0, so layout code must move it. It passes a
     * 20x60 texture size, where the edit button passes 20x40.
     */
    public static ImageButton createIconResetButton(Button.OnPress onPress) {
        return new ImageButton(0, 0, 20, 20, 20, 20, 20, RESET_BUTTON, 20, 60, onPress);
    }

    public static <T> ImageButton createIconResetButton(ConfigValueTypes.ConfigValue<T> config, AbstractWidget widget) {
        // Resets the stored value first, then shows it in the widget. A CycleButton gets the value
        // itself, and an EditBox gets its String.valueOf text, so true becomes "true". Any other
        // widget type is left unchanged.
        return createIconResetButton((button) -> {
            config.setValue(config.getDefaultValue());
            if (widget instanceof CycleButton) {
                ((CycleButton<T>) widget).m_168892_(config.getValue());
            }
            if (widget instanceof EditBox editBox) {
                editBox.m_94144_(String.valueOf(config.getValue()));
            }
        });
    }

    /**
     * Text-labelled twin of the icon reset button with identical reset steps; only the visible
     * form differs.
     */
    public static <T> Button createResetButton(ConfigValueTypes.ConfigValue<T> config, AbstractWidget widget) {
        return Button.m_253074_(Component.m_237115_("controls.reset"), (button) -> {
            config.setValue(config.getDefaultValue());
            if (widget instanceof CycleButton) {
                ((CycleButton<T>) widget).m_168892_(config.getValue());
            }
            if (widget instanceof EditBox editBox) {
                editBox.m_94144_(String.valueOf(config.getValue()));
            }
        }).m_252987_(0, 0, 20, 20).m_253136_();
    }

    /**
     * Inserts a space before each uppercase ASCII letter, then trims the leading space a capital
     * first letter leaves. So "maxPlayerCount" gives "max Player Count", "MaxCount" gives "Max
     * Count" and "ABC" gives "A B C".
     */
    public static String addSpaceAfterCapitalLetter(String input) {
        return input.replaceAll("([A-Z])", " $1").trim();
    }

    public static Component createTooltipText(ConfigValueTypes.ConfigValue<?> config) {
        Component tooltipText = Component.m_237113_(config.getKey()).m_130940_(ChatFormatting.YELLOW).m_130946_("\n");
        createComments(tooltipText, config.getComments());
        // Enum defaults show name(), so an enum that overrides toString still shows its constant
        // name; other types use toString.
        String correctDefaultValue = config.getDefaultValue() instanceof Enum<?> enumValue ? enumValue.name() : config.getDefaultValue().toString();
        // The translation line is added only when the value has a key, and it sits between the
        // comments and the default line.
        if (config.hasTranslationKey())
            tooltipText.m_7360_().add(Component.m_237115_(config.getTranslationKey()).m_130940_(ChatFormatting.AQUA).m_130946_("\n"));
        tooltipText.m_7360_().add(Component.m_237113_("Default Value: " + correctDefaultValue).m_130940_(ChatFormatting.GRAY));
        return tooltipText;
    }

    /**
     * Comments and translation keys are looked up by the whole folder path list, so a category
     * gets them only when its path list equals a stored key. The gray footer prints the list
     * itself, for example "[general, client]".
     */
    public static Component createTooltipTextForCategory(ConfigData configData, String categoryName, List<String> folderPath) {
        Component tooltipText = Component.m_237113_(categoryName).m_130940_(ChatFormatting.YELLOW).m_130946_("\n");
        if (configData.getCategoryComments().get(folderPath) != null) {
            createComments(tooltipText, configData.getCategoryComments().get(folderPath));
        }
        if (configData.getCategoryTranslationKeys().get(folderPath) != null)
            tooltipText.m_7360_().add(Component.m_237115_(configData.getCategoryTranslationKeys().get(folderPath)).m_130940_(ChatFormatting.AQUA).m_130946_("\n"));
        tooltipText.m_7360_().add(Component.m_237113_(folderPath.toString()).m_130940_(ChatFormatting.GRAY));
        return tooltipText;
    }

    /**
     * Classifies each comment by prefix, and the first match wins. "Range: " and "Allowed Values:
     * " lines go green, restart and loader-restriction lines go red, and anything else goes white.
     * Matching is case-sensitive, so "range: 0" is white. Every line ends with a newline, and an
     * empty list adds nothing.
     */
    private static void createComments(Component tooltipText, List<String> comments) {
        for (String comment : comments) {
            if (comment.startsWith("Range: ") || comment.startsWith("Allowed Values: ")) {
                tooltipText.m_7360_().add(Component.m_237113_(comment).m_130940_(ChatFormatting.GREEN).m_130946_("\n"));
                continue;
            }
            if (comment.startsWith("Requires World Restart") || comment.startsWith("Requires Client Restart")) {
                tooltipText.m_7360_().add(Component.m_237113_(comment).m_130940_(ChatFormatting.RED).m_130946_("\n"));
                continue;
            }
            if (comment.startsWith("Only for ModLoader: ") || comment.startsWith("Only for ModLoaders: ")) {
                tooltipText.m_7360_().add(Component.m_237113_(comment).m_130940_(ChatFormatting.RED).m_130946_("\n"));
                continue;
            }
            if (comment.startsWith("Doesn't work on ModLoader: ") || comment.startsWith("Doesn't work on ModLoaders: ")) {
                tooltipText.m_7360_().add(Component.m_237113_(comment).m_130940_(ChatFormatting.RED).m_130946_("\n"));
                continue;
            }
            tooltipText.m_7360_().add(Component.m_237113_(comment).m_130940_(ChatFormatting.WHITE).m_130946_("\n"));
        }
    }
}
