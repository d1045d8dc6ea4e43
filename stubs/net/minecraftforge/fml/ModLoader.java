// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;
import com.github.alexthe666.alexsmobs.item.AMItemRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load();
    }

    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        AMItemRegistry.DEF_REG.register(modBus);
        AMEffectRegistry.DEF_REG.register(modBus);
        Path root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (String name : files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).toList()) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        // Posts a single RegisterEvent to the mod bus, where Forge posts one per registry.
        modBus.post(new RegisterEvent());
        Stream.of(ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)
                .forEach(registry -> registry.getKeys().forEach(id -> System.out.println("Registered " + id)));
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                // Ignores the annotation's modid and bus, which Forge uses to pick the bus.
                MinecraftForge.EVENT_BUS.register(type);
                System.out.println("Subscribed " + type.getName());
            }
        }
        LootModifierManager.load();
    }
}
