/*
 * Adds a curse that trades weapon damage for experience. Both static handlers are registered
 * through the class annotation and look up EXP_CURSE on the main-hand stack at the moment their
 * event fires. onHit pins each hit from such a holder to 1 damage, and onEXP raises the experience
 * dropped when that holder is the attacking player. The overrides return constants that ignore the
 * level.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.extensions.IForgeEnchantment;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jester_enchants")
public class AntiquityCurseEnchantment extends Enchantment implements IForgeEnchantment {

    public AntiquityCurseEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_()
    {
        return 1;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        return 25;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return 50;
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
        // The damage source's m_7639_ entity must be a LivingEntity; any other result, null
        // included, fails the instanceof and leaves the damage unchanged.
        Entity attackerEntity = event.getSource().m_7639_();
        if (attackerEntity instanceof LivingEntity){
            LivingEntity attacker = (LivingEntity) attackerEntity;
            ItemStack weapon = attacker.m_21205_();
            if (weapon.getEnchantmentLevel(JERegistry.EXP_CURSE.get()) > 0){
                // The amount is forced to exactly 1, so weak hits are raised as well: a 0.5 hit
                // becomes 1 and a 9 hit becomes 1.
                event.setAmount(1);
            }
        }
    }

    @SubscribeEvent
    public static void onEXP(LivingExperienceDropEvent event){
        Player attacker = event.getAttackingPlayer();
        // Without a player attacker there is no weapon to read, so the drop stays as it is.
        if (attacker == null) { return; }
        ItemStack weapon = attacker.m_21205_();
        int eLevel = weapon.getEnchantmentLevel(JERegistry.EXP_CURSE.get());
        if (eLevel > 0){
            int exp = event.getDroppedExperience();
            // The base is added to itself times one plus two m_188501_ rolls: 10 experience with
            // rolls 0.5 and 0.25 gives 10 + 10 × 1.75 = 27.5, cast down to 27, while a base of 0
            // stays 0.
            exp = (int) (exp + exp * (1.0f + attacker.m_217043_().m_188501_() + attacker.m_217043_().m_188501_()));
            event.setDroppedExperience(exp);
        }
    }
}
