/*
 * Checks the Forge entry point. Constructing ConfigAPIForge writes the common example config file
 * and registers a screen factory for the config button with the mod loading context. The screen
 * that factory builds lists the mod, its COMMON config and the file name. The platform is also
 * checked to report forge with three environments in a fixed order.
 */
package com.evladex.configapi.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_ConfigAPI120_common_a582493e2f904309a7913d8f5ff28b59_941b14a6f797a7bcfb15c431d4076a55d272b3525eae8be3eb441ddb46c8ed5fConfigAPICJcommonmc120111devjar.PlatformMethods;
import com.evladex.configapi.TestHost;
import com.evladex.configapi.api.Environment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;

class ConfigAPIForgeTest {

    @Test
    void startRegistersTheExampleConfigAndTheScreenOfTheConfigButton() throws IOException {
        Path file = Path.of("config", "configapi-common.cfg");
        // Deleting the file first means the file read below must have been written by this run.
        Files.deleteIfExists(file);

        // The constructor alone does the registering; the instance is not kept.
        new ConfigAPIForge();
        TestHost host = new TestHost();
        // The factory is given no parent screen here.
        host.show(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction().apply(host.minecraft, null));

        assertTrue(host.texts().containsAll(List.of("Config API", "COMMON", "configapi-common.cfg", "Modify")));
        assertTrue(Files.readString(file).contains("exampleMode = NORMAL"));
    }

    @Test
    void platformIsForgeWithThreeSides() {
        assertEquals("forge", PlatformMethods.getCurrentTarget());
        // The order of the environments is checked as well as their names.
        assertEquals(List.of("CLIENT", "COMMON", "SERVER"), Stream.of(Environment.values()).map(Enum::name).toList());
    }
}
