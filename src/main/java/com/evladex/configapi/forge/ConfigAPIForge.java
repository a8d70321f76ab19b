/*
 * The Forge mod's entry point runs ConfigAPI.init and then registers a config screen factory. With
 * it, the mod list's Config button opens a ConfigTypeSelectionScreen. The configs under
 * ConfigAPI.MOD_ID are looked up inside the lambda, so each time the screen opens rather than when
 * the factory is registered.
 */
package com.evladex.configapi.forge;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.config.ConfigRegister;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

@Mod(ConfigAPI.MOD_ID)
public class ConfigAPIForge {

    public ConfigAPIForge() {
        ConfigAPI.init();
        // The mod list's Config button opens the selection screen over this mod's configs.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () -> new ConfigScreenHandler.ConfigScreenFactory(
                (minecraft, parent) -> new ConfigTypeSelectionScreen(parent, Component.m_237113_("Config API"), ConfigRegister.get().getConfigs(ConfigAPI.MOD_ID))
        ));
    }
}
