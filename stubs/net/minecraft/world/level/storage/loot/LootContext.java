// Stand-in for the game's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final LootParams params;
    private final ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, ResourceLocation queriedLootTableId) {
        this.params = params;
        this.queriedLootTableId = queriedLootTableId;
    }

    /**
     * Uses the level's random, not one owned by the context.
     */
    public RandomSource m_230907_() {
        return params.getLevel().random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
