// Stand-in for Alex's Mobs' AMEffectRegistry.
package com.github.alexthe666.alexsmobs.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AMEffectRegistry {
    public static final DeferredRegister<MobEffect> DEF_REG = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "alexsmobs");
    /**
     * Plain MobEffect here; Alex's Mobs registers its own effect class.
     */
    public static final RegistryObject<MobEffect> DEBILITATING_STING = DEF_REG.register("debilitating_sting",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0xFFF385));
}
