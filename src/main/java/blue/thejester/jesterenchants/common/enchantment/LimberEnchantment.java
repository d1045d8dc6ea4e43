/*
 * Watches leg-slot equipment changes on living entities and resets the sprint flag when a LIMBER
 * item goes on or comes off. The static handler is registered through the class annotation and
 * compares the old and new stacks; swaps where both or neither carry LIMBER leave the entity
 * untouched.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jester_enchants")
public class LimberEnchantment extends Enchantment {
    public LimberEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 25;
    }

    public int m_6175_(int level) {
        return 50;
    }

    @SubscribeEvent
    public static void onLivingEquipChange(LivingEquipmentChangeEvent event){
        // Only the LEGS slot counts; a LIMBER item moving through any other slot triggers nothing
        // here.
        if (event.getSlot().equals(EquipmentSlot.LEGS)){
            boolean hadLimber = event.getFrom().getEnchantmentLevel(JERegistry.LIMBER.get())>0;
            boolean willHaveLimber =  event.getTo().getEnchantmentLevel(JERegistry.LIMBER.get())>0;

            if (hadLimber && !willHaveLimber){
                // stop sprinting
                event.getEntity().m_6858_(false);
            }

            if (!hadLimber && willHaveLimber){
                // start then stop sprinting
                event.getEntity().m_6858_(true);
                // Both branches end with m_6858_(false), so the flag is false afterwards either
                // way; the earlier true call is the only difference between them.
                event.getEntity().m_6858_(false);
            }
        }
    }
}
