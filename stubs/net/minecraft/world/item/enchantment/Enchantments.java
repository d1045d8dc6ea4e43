// Stand-in for the game's Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.DiggerItem;

public class Enchantments {
    public static final Enchantment f_44977_ = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON,
            new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {};
    public static final Enchantment f_44984_ = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.create("DIGGER",
            item -> item instanceof DiggerItem), new EquipmentSlot[] {EquipmentSlot.MAINHAND}) {};
}
