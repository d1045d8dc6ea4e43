// Stand-in for the game's LootContextParamSet.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
