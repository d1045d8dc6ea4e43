/*
 * Declares an enchantment whose overrides only return constants or level formulas; its bonus is
 * computed by the static getBonusDamage.
 */
package blue.thejester.jesterenchants.common.enchantment;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;

public class DefenseCurlEnchantment extends Enchantment
{
    public DefenseCurlEnchantment(Rarity rarityIn, EnchantmentCategory typeIn, EquipmentSlot... slots)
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
        // Calls the base class's m_6183_, not the override above, so this bound does not follow 5
        // + 15 × level.
        return super.m_6183_(pEnchantmentLevel) + 30;
    }

    public int m_7205_(int level, DamageSource source)
    {
        return level;
    }

    public static float getBonusDamage(int eLevel)
    {
        // Three per level, returned as a float: level 2 gives 6.0.
        return eLevel * 3;
    }

    public boolean m_6591_(){
        return true;
    }

    protected boolean m_5975_(Enchantment ench)
    {
        // True only for ProtectionEnchantment instances; every other enchantment, this one
        // included, gets false.
        return ench instanceof ProtectionEnchantment;
    }
}
