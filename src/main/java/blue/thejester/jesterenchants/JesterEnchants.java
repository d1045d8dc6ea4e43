/*
 * Mod entry point: when Forge constructs it, it hands the mod event bus to three JERegistry
 * registers, for loot modifiers, effects and enchantments, so their entries are registered when
 * that bus fires.
 */
package blue.thejester.jesterenchants;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("jester_enchants")
public class JesterEnchants {
    public static final Logger LOGGER = LogManager.getLogger();

    public JesterEnchants() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        JERegistry.GLOBAL_LOOT_MODIFIERS.register(modBus);
        JERegistry.EFFECTS.register(modBus);
        JERegistry.ENCHANTS.register(modBus);
    }
}
