// Stand-in for Alex's Mobs' ItemSquidGrapple.
package com.github.alexthe666.alexsmobs.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemSquidGrapple extends Item {
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }
}
