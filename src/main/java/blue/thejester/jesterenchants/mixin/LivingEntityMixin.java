/*
 * Stops LivingEntity.setSprinting at its call to AttributeInstance.removeModifier whenever the
 * entity carries the LIMBER enchantment.
 */
package blue.thejester.jesterenchants.mixin;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extends Entity only so the mixin compiles against the target's superclass. The class is merged
 * into LivingEntity, so its constructor is never used on its own.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin extends Entity {

    public LivingEntityMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * With require = 1, mixin application fails if setSprinting has no matching removeModifier
     * call, so a changed target shows up at load time.
     */
    @Inject(method = "Lnet/minecraft/world/entity/LivingEntity;setSprinting(Z)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/ai/attributes/AttributeInstance;removeModifier(Lnet/minecraft/world/entity/ai/attributes/AttributeModifier;)V"),
            cancellable = true,
            require = 1)
    private void jenchSetSprint(boolean sprinting, CallbackInfo ci) {
        // The cast through Object lets this be treated as the merged LivingEntity. The level is
        // looked up again on each call.
        int limberLevel =  EnchantmentHelper.m_44836_(JERegistry.LIMBER.get(), (LivingEntity) (Object) this);
        if(limberLevel > 0) {
            // Cancelling returns from setSprinting just before removeModifier, so that call and
            // every later step are skipped, whether sprinting is being turned on or off.
            ci.cancel();
        }
    }
}
