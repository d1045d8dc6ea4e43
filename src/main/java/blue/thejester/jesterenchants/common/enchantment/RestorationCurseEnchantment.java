/*
 * Adds a curse that turns its holder's hits into healing. The static onHit handler is registered
 * through the class annotation and, on every LivingHurtEvent, checks the main-hand stack of the
 * damage source's m_7639_ entity for RESTO_CURSE. The overrides return fixed values that ignore
 * the level.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.extensions.IForgeEnchantment;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jester_enchants")
public class RestorationCurseEnchantment extends Enchantment implements IForgeEnchantment {

    public RestorationCurseEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_()
    {
        return 1;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        return 50;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return 100;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6589_() {
        return true;
    }


    @SubscribeEvent
    public static void onHit(LivingHurtEvent event){
        Entity attackerEntity = event.getSource().m_7639_();
        // Non-living or absent source entities fail the instanceof, so their damage passes through
        // unchanged.
        if (attackerEntity instanceof LivingEntity){
            LivingEntity attacker = (LivingEntity) attackerEntity;
            ItemStack weapon = attacker.m_21205_();
            if (weapon.getEnchantmentLevel(JERegistry.RESTO_CURSE.get()) > 0){
                // cancel the damage and heal the target by the same amount
                event.setCanceled(true);
                // The amount is read after cancelling and still holds the hit's value, so a
                // 6-damage hit becomes m_5634_(6) on the target, including any changes earlier
                // handlers made to it.
                event.getEntity().m_5634_(event.getAmount());
            }
        }


    }
}
