// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(new ResourceLocation("item"));
    public static final EntityType<Player> PLAYER = new EntityType<>(new ResourceLocation("player"));

    private final ResourceLocation lootTable;

    public EntityType(ResourceLocation id) {
        lootTable = new ResourceLocation(id.namespace(), "entities/" + id.path());
    }

    public ResourceLocation getDefaultLootTable() {
        return lootTable;
    }
}
