/*
 * Adds a melee enchantment that, when a player hits a living target, rolls the target's own loot
 * table once and drops the result at the target. A target is harvested at most once while it
 * carries the PATIENCE effect, which m_7677_ applies before any loot is rolled. The loot
 * parameters are filled with the target, its position, the player three times and the player's
 * damage source.
 */
package blue.thejester.jesterenchants.common.enchantment;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class HarvesterEnchant extends Enchantment {
    public HarvesterEnchant(Rarity rarity, EnchantmentCategory category, EquipmentSlot... applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        return 35;
    }

    public int m_6175_(int level) {
        return 80;
    }

    @Override
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
        // Nothing happens when m_5776_ on the attacker's level is true, and non-living targets or
        // non-player attackers are ignored below.
        if (!attacker.m_9236_().m_5776_()) {
            if (target instanceof LivingEntity && attacker instanceof Player) {
                LivingEntity livingTarget = (LivingEntity) target;
                Player livingAttacker = (Player) attacker;

                if (livingTarget.m_21224_())
                    return; // already dead

                if (livingTarget.m_21023_(JERegistry.PATIENCE.get()))
                    return; // already harvested

                // The marker goes on before the loot roll, so a second hit within its duration
                // returns at the PATIENCE check even when the roll yielded nothing.
                livingTarget.m_7292_(new MobEffectInstance(JERegistry.PATIENCE.get(), 72000, 0, true, true));
                // marks the target as harvested for an hour

                ResourceLocation resourcelocation = livingTarget.m_5743_();
                // The table is looked up by the target's m_5743_ location through the server of
                // the target's level.
                LootTable loottable = target.m_9236_().m_7654_().m_278653_().m_278676_(resourcelocation);
                // The cast throws ClassCastException if the target's level is not a ServerLevel.
                LootParams.Builder lootParamsBuilder = new LootParams.Builder((ServerLevel) livingTarget.m_9236_());
                lootParamsBuilder.m_287286_(LootContextParams.f_81455_, target);
                lootParamsBuilder.m_287286_(LootContextParams.f_81460_, livingTarget.m_20182_());
                lootParamsBuilder.m_287289_(LootContextParams.f_81456_, livingAttacker);
                lootParamsBuilder.m_287289_(LootContextParams.f_81458_, livingAttacker);
                lootParamsBuilder.m_287289_(LootContextParams.f_81459_, livingAttacker);
                // The damage source comes from the player's m_269291_ sources, and m_287239_ is
                // then fed the player's m_36336_ value.
                lootParamsBuilder.m_287289_(LootContextParams.f_81457_, livingAttacker.m_269291_().m_269425_());
                lootParamsBuilder.m_287239_(livingAttacker.m_36336_());

                LootParams lootParams = lootParamsBuilder.m_287235_(LootContextParamSets.f_81415_);
                // Each stack the table yields goes to the target's m_19983_, one call per stack;
                // an empty result drops nothing but leaves the PATIENCE marker in place.
                loottable.m_287195_(lootParams).forEach(target::m_19983_);
            }
        }

    }

}
