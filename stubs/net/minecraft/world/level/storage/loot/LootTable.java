// Stand-in for the game's LootTable.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;

public class LootTable {
    private final ResourceLocation id;
    private final List<ItemStack> stacks;

    public LootTable(ResourceLocation id, List<ItemStack> stacks) {
        this.id = id;
        this.stacks = stacks;
    }

    /**
     * Copies fixed stacks instead of rolling pools, then runs every loaded modifier in load order.
     */
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        stacks.forEach(stack -> loot.add(stack.copy()));
        LootContext context = new LootContext(params, id);
        ObjectArrayList<ItemStack> modified = loot;
        for (IGlobalLootModifier modifier : LootModifierManager.getAllLootMods()) {
            modified = modifier.apply(modified, context);
        }
        return modified;
    }
}
