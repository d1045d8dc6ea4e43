/*
 * Raises the damage passed to Entity.hurt inside RockyChestplateUtil.tickRockyRolling by
 * DefenseCurlEnchantment.getBonusDamage. This happens only when the damage source's entity is a
 * Player with DEFENSE_CURL.
 */
package blue.thejester.jesterenchants.mixin;

import blue.thejester.jesterenchants.JesterEnchants;
import blue.thejester.jesterenchants.common.enchantment.DefenseCurlEnchantment;
import blue.thejester.jesterenchants.common.registry.JERegistry;

import com.github.alexthe666.alexsmobs.entity.util.RockyChestplateUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(RockyChestplateUtil.class)
public abstract class RockyChestplateMixin {

    /**
     * index = 1 selects the float amount of the hurt call. The handler also receives the
     * DamageSource argument so it can check the attacker, and whatever it returns is passed to
     * hurt instead.
     */
    @ModifyArg(method = "Lcom/github/alexthe666/alexsmobs/entity/util/RockyChestplateUtil;tickRockyRolling(Lnet/minecraft/world/entity/LivingEntity;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"),
            index = 1)
    private static float extraRolloutDamage(DamageSource originalDamage, float amount) {
        // The entity from m_7639_ may be null; instanceof is then false and the amount passes
        // through unchanged.
        Entity attacker = originalDamage.m_7639_();
        // These log lines write at info level on every rolling hit, and more lines as more checks
        // pass.
        JesterEnchants.LOGGER.info("ROCKY SLAPS");
        // Only players are checked, so any other entity rolling in the chestplate keeps the
        // original amount.
        if(attacker instanceof Player) {
            JesterEnchants.LOGGER.info("ROCKY SLAPS TWO");
            int eLevel = EnchantmentHelper.m_44836_(JERegistry.DEFENSE_CURL.get(), (LivingEntity) attacker);
            if(eLevel > 0) {
                JesterEnchants.LOGGER.info("ROCKY SLAPS THREE");
                // For example, if amount is 4.0 and getBonusDamage(eLevel) returns 2.0, hurt
                // receives 6.0.
                return amount + DefenseCurlEnchantment.getBonusDamage(eLevel);
            }
        }
        return amount;
    }
}
