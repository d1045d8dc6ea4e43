/*
 * At the start of every onUseTick of the squid grapple, lowers the user's f_20936_ by the
 * SPEEDY_SQUOK level found on the stack in use.
 */
package blue.thejester.jesterenchants.mixin;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import com.github.alexthe666.alexsmobs.item.ItemSquidGrapple;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemSquidGrapple.class)
public abstract class SquidGrappleMixin {

    @Inject(method = "Lcom/github/alexthe666/alexsmobs/item/ItemSquidGrapple;onUseTick(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;I)V",
            at = @At("HEAD"))
    private void squidGrappleQuickCharge(Level worldIn, LivingEntity livingEntityIn, ItemStack stack, int count, CallbackInfo ci) {
        // At level 2 the field drops by 2 more on each tick. At level 0 the subtraction leaves it
        // unchanged, so grapples without the enchantment are unaffected.
        livingEntityIn.f_20936_ -= stack.getEnchantmentLevel(JERegistry.SPEEDY_SQUOK.get());
        // Prints to standard output on every use tick, for every user of the grapple.
        System.out.println("SQUOK");
    }
}
