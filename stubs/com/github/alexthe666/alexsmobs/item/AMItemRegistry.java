// Stand-in for Alex's Mobs' AMItemRegistry.
package com.github.alexthe666.alexsmobs.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AMItemRegistry {
    public static final DeferredRegister<Item> DEF_REG = DeferredRegister.create(ForgeRegistries.ITEMS, "alexsmobs");
    public static final RegistryObject<Item> ROCKY_CHESTPLATE = DEF_REG.register("rocky_chestplate", () -> new ArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> TARANTULA_HAWK_ELYTRA = DEF_REG.register("tarantula_hawk_elytra", () -> new ArmorItem(EquipmentSlot.CHEST));
    public static final RegistryObject<Item> SQUID_GRAPPLE = DEF_REG.register("squid_grapple", ItemSquidGrapple::new);
}
