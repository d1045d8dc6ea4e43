/*
 * Adds a curse that gives its holder random bursts of speed or slowness. The static onLivingTick
 * handler is registered through the class annotation and runs each tick for every living entity,
 * not through any instance. It rolls a chance, checks the ZIP_CURSE level through
 * EnchantmentHelper, and only then picks an amplifier, a duration and which effect to apply.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jester_enchants")
public class AccelerationCurseEnchantment extends Enchantment {

    public AccelerationCurseEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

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
    public boolean m_6589_() {
        return true;
    }


    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // One RandomSource feeds every roll below, so a tick draws one number from it, or four
        // when the first roll hits.
        RandomSource rng = entity.m_217043_();
        // Nothing runs when m_5776_ on the entity's level is true; below, the chance roll comes
        // before the enchantment lookup, so the lookup only happens on ticks that won it.
        if(!event.getEntity().m_9236_().m_5776_()) {
            // One in 100 chance each tick of a short random speed or slowness effect.
            if (rng.m_188503_(100) == 0 && EnchantmentHelper.m_44836_(JERegistry.ZIP_CURSE.get(), entity) > 0) {
                // amplifier 0 to 9
                int level = rng.m_188503_(10) ;
                // lasts 10 to 49 ticks.
                int time = rng.m_188503_(40) + 10;
                // 3/4 chance of speed, 1/4 chance of slowness
                if (rng.m_188503_(4) != 0) {
                    // Integer division means amplifier rolls 0 to 4 give slowness amplifier 0 and
                    // rolls 5 to 9 give 1; a roll of 7 gives speed 7 or slowness 1.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, time, level));
                } else {
                    //Slowness is toned, 1/5 the strength of speed.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, time, level / 5));
                }
            }
        }
    }
}
