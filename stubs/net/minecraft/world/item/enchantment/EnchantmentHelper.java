// Stand-in for the game's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        for (EquipmentSlot slot : enchantment.slots) {
            level = Math.max(level, entity.m_6844_(slot).getEnchantmentLevel(enchantment));
        }
        return level;
    }
}
