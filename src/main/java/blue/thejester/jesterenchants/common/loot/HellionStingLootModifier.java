/*
 * Adds the HELLION_STING enchantment at level 1 to some stacks of the Items.f_42690_ item in loot
 * rolled from the BuiltInLootTables.f_78764_ table. Forge hands doApply the already generated
 * stacks once the modifier's conditions pass, and those stacks are changed in place. The memoized
 * CODEC is both what JERegistry registers and what codec() returns, so the two share one codec
 * instance.
 */
package blue.thejester.jesterenchants.common.loot;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class HellionStingLootModifier extends LootModifier {

    /**
     * Suppliers.memoize builds the codec on the first get() and returns that same instance
     * afterwards. codecStart reads only the inherited conditions, so this modifier's JSON carries
     * nothing beyond its conditions.
     */
    public static final Supplier<Codec<HellionStingLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, HellionStingLootModifier::new)));

    public HellionStingLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Comparing against the queried table id leaves every other loot table untouched, however
        // broad the JSON conditions are.
        if(BuiltInLootTables.f_78764_.equals(context.getQueriedLootTableId())) {
            for (ItemStack stack : generatedLoot) {
                // Each matching stack gets its own draw from the context's random source, and only
                // a result of 0 from m_188503_(5) enchants it. Two such stacks in one roll are
                // therefore decided independently.
                if (stack.m_41720_().equals(Items.f_42690_) && context.m_230907_().m_188503_(5) == 0) {
                    EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(JERegistry.HELLION_STING.get(), 1));
                }
            }
        }
        // The same list object is returned because the stacks were edited in place rather than
        // replaced.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
