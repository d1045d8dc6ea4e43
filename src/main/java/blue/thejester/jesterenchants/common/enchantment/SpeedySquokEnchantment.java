/*
 * Declares an enchantment whose overrides only return constants or level formulas, with no
 * handlers or hit behaviour.
 */
package blue.thejester.jesterenchants.common.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SpeedySquokEnchantment extends Enchantment
{
    public SpeedySquokEnchantment(Rarity rarityIn, EnchantmentCategory typeIn, EquipmentSlot... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    public int m_6586_()
    {
        return 3;
    }

    public int m_6183_(int pEnchantmentLevel)
    {
        // Level 1 gives 20 and level 3 gives 50.
        return 5 + 15 * pEnchantmentLevel;
    }

    public int m_6175_(int pEnchantmentLevel)
    {
        // Uses the base class's m_6183_, not the override above, so this bound does not follow 5 +
        // 15 × level.
        return super.m_6183_(pEnchantmentLevel) + 30;
    }

    public boolean m_6591_(){
        return true;
    }
}
