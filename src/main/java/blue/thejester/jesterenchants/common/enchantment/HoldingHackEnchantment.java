/*
 * Adds a melee enchantment that slows what it hits, scaling with level. m_7677_ feeds the level
 * into getDuration and getAmp to build the slowness effect, skipping non-living targets and levels
 * where m_5776_ is true.
 */
package blue.thejester.jesterenchants.common.enchantment;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HoldingHackEnchantment extends Enchantment
{
    public HoldingHackEnchantment(Rarity rarityIn, EnchantmentCategory typeIn, EquipmentSlot... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    public int m_6586_()
    {
        return 3;
    }

    public int m_6183_(int pEnchantmentLevel)
    {
        // Level 2 gives 50 here, and m_6175_ adds 50 on top for 100.
        return 25 * pEnchantmentLevel;
    }

    public int m_6175_(int pEnchantmentLevel)
    {
        return m_6183_(pEnchantmentLevel) + 50;
    }

    public void m_7677_(LivingEntity user, Entity target, int level)
    {
        if(!user.m_9236_().m_5776_())
        {
           if(target instanceof LivingEntity)
           {
               ((LivingEntity)target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, getDuration(level), getAmp(level)));
           }
        }
    }

    private int getDuration(int level)
    {
        // Duration in ticks: level 1 gives 25 and level 3 gives 35.
        return 20 + 5 * level;
    }
    private int getAmp(int level)
    {
        // One above the level, so level 1 already applies amplifier 2.
        return level + 1;
    }

    public boolean m_6591_(){
        return true;
    }
}
