/*
 * Adds HOLDING_HACK at a rolled level to some Items.f_42690_ stacks in loot from the
 * BuiltInLootTables.f_78696_ table, editing the generated list in place. It follows the same
 * doApply and codec() path as HellionStingLootModifier, and JERegistry registers it through its
 * memoized CODEC.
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

public class HoldingHackLootModifier extends LootModifier {

    public static final Supplier<Codec<HoldingHackLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).apply(inst, HoldingHackLootModifier::new)));

    public HoldingHackLootModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The table id check runs once per call, before any stack is looked at, so loot from other
        // tables never reaches the random draws.
        if(BuiltInLootTables.f_78696_.equals(context.getQueriedLootTableId())) {
            for (ItemStack stack : generatedLoot) {
                // A stack is enchanted only when m_188503_(3) returns 0. Each stack in the list is
                // drawn for separately.
                if (stack.m_41720_().equals(Items.f_42690_) && context.m_230907_().m_188503_(3) == 0) {
                    // The level is 1 plus two separate m_188503_(2) draws from the same random
                    // source. Two 0s give 1, a 0 and a 1 give 2, and two 1s give 3.
                    int eLevel = 1 + context.m_230907_().m_188503_(2) + context.m_230907_().m_188503_(2);
                    // HOLDING_HACK.get() is resolved at each hit, so the enchantment must already
                    // be registered when loot is rolled.
                    EnchantedBookItem.m_41153_(stack, new EnchantmentInstance(JERegistry.HOLDING_HACK.get(), eLevel));
                }
            }
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
