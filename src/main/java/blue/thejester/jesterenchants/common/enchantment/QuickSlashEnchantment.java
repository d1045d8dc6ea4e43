/*
 * Adds an enchantment that speeds up the holder's attack recharge. The static onLivingUpdate
 * handler runs at HIGHEST priority on the Forge bus each tick for every living entity, and for
 * players adds the QUICK_SLASH level of the main-hand stack to the f_20922_ counter. The overrides
 * widen the items the enchantment accepts and narrow the enchantments it can sit beside.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jester_enchants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QuickSlashEnchantment extends Enchantment
{
    public QuickSlashEnchantment(Rarity rarityIn, EnchantmentCategory typeIn, EquipmentSlot... slots) {
        super(rarityIn, typeIn, slots);
    }

    public int m_6586_()
    {
        return 2;
    }

    public int m_6183_(int pEnchantmentLevel)
    {
        // Level 1 gives 25 and level 2 gives 50; m_6175_ adds 50 to this, giving 75 and 100.
        return 25 * pEnchantmentLevel;
    }

    public int m_6175_(int pEnchantmentLevel)
    {
        return m_6183_(pEnchantmentLevel) + 50;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Any DiggerItem passes even when the base check would reject it.
        return stack.m_41720_() instanceof DiggerItem || super.m_6081_(stack);
    }

    @Override
    protected boolean m_5975_(Enchantment otherEnchant) {
        // Both named Enchantments fields are refused outright; any other enchantment falls through
        // to the base rule.
        return otherEnchant != Enchantments.f_44977_ && otherEnchant != Enchantments.f_44984_ && super.m_5975_(otherEnchant);
    }

    /**
     * HIGHEST priority makes this increment run before lower-priority handlers of the same tick
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingUpdate(LivingEvent.LivingTickEvent event){
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player){
            ItemStack mainTool = entity.m_6844_(EquipmentSlot.MAINHAND);
            int eLevel = mainTool.getEnchantmentLevel(JERegistry.QUICK_SLASH.get());
            if (eLevel > 0){
                // The counter grows by the level on each tick the item is held: level 2 adds 20
                // over 10 ticks, and the extra stops as soon as it leaves the main hand.
                entity.f_20922_  += eLevel; // attack strength recharges faster by the level each tick
            }
        }

    }

}
