/*
 * Adds a melee enchantment that stings whatever living target it hits. On each hit m_7677_ applies
 * AMEffectRegistry's DEBILITATING_STING effect, unless m_5776_ on the user's level is true.
 */
package blue.thejester.jesterenchants.common.enchantment;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HelionStingEnchantment extends Enchantment
{
    public HelionStingEnchantment(Rarity rarityIn, EnchantmentCategory typeIn, EquipmentSlot... slots)
    {
        super(rarityIn, typeIn, slots);
    }

    public int m_6586_()
    {
        return 1;
    }

    public int m_6183_(int pEnchantmentLevel)
    {
        return 25;
    }

    public int m_6175_(int pEnchantmentLevel)
    {
        return 50;
    }

    public void m_7677_(LivingEntity user, Entity target, int level)
    {
        if(!user.m_9236_().m_5776_())
        {
           // The level argument is ignored, so every level gives the same 600-tick (30-second)
           // sting at amplifier 0, built as a new instance on each hit.
           if(target instanceof LivingEntity)
           {
               ((LivingEntity)target).m_7292_(new MobEffectInstance(AMEffectRegistry.DEBILITATING_STING.get(), 600, 0));
           }
        }
    }

    public boolean m_6591_(){
        return true;
    }
}
