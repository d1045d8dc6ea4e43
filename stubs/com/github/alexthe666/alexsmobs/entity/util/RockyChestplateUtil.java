// Stand-in for Alex's Mobs' RockyChestplateUtil.
package com.github.alexthe666.alexsmobs.entity.util;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RockyChestplateUtil {
    public static void tickRockyRolling(LivingEntity roller) {
        // Hits every living entity in the level; Alex's Mobs hits only nearby ones.
        for (Entity entity : roller.m_9236_().getAllEntities()) {
            if (entity != roller && entity instanceof LivingEntity) {
                entity.m_6469_(new DamageSource(roller), 2.0F);
            }
        }
    }
}
