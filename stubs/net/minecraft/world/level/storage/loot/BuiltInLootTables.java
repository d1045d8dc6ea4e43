// Stand-in for the game's BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    public static final ResourceLocation f_78696_ = new ResourceLocation("chests/pillager_outpost");
    public static final ResourceLocation f_78764_ = new ResourceLocation("chests/desert_pyramid");
}
