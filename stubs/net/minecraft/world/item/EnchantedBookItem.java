// Stand-in for the game's EnchantedBookItem.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    /**
     * Returns the live map, where the game gives a ListTag.
     */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack book) {
        return book.storedEnchantments;
    }

    public static void m_41153_(ItemStack book, EnchantmentInstance instance) {
        book.storedEnchantments.merge(instance.enchantment, instance.level, Math::max);
    }
}
