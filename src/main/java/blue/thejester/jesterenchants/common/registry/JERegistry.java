/*
 * Declares the mod's Forge deferred registers under the "jester_enchants" namespace: loot modifier
 * codecs, one mob effect, and the enchantments along with four custom item categories. Each
 * RegistryObject is only a handle until its DeferredRegister is attached to the mod event bus and
 * the registry event has fired, and get() before then fails. The loot modifiers and mixins read
 * these handles, such as HELLION_STING in HellionStingLootModifier and LIMBER in
 * LivingEntityMixin.
 */
package blue.thejester.jesterenchants.common.registry;

import blue.thejester.jesterenchants.common.effect.NullMobEffect;
import blue.thejester.jesterenchants.common.enchantment.AccelerationCurseEnchantment;
import blue.thejester.jesterenchants.common.enchantment.AntiquityCurseEnchantment;
import blue.thejester.jesterenchants.common.enchantment.DefenseCurlEnchantment;
import blue.thejester.jesterenchants.common.enchantment.HarvesterEnchant;
import blue.thejester.jesterenchants.common.enchantment.HelionStingEnchantment;
import blue.thejester.jesterenchants.common.enchantment.HoldingHackEnchantment;
import blue.thejester.jesterenchants.common.enchantment.LimberEnchantment;
import blue.thejester.jesterenchants.common.enchantment.QuickSlashEnchantment;
import blue.thejester.jesterenchants.common.enchantment.RestorationCurseEnchantment;
import blue.thejester.jesterenchants.common.enchantment.SpeedySquokEnchantment;
import blue.thejester.jesterenchants.common.loot.HellionStingLootModifier;
import blue.thejester.jesterenchants.common.loot.HoldingHackLootModifier;

import com.github.alexthe666.alexsmobs.item.AMItemRegistry;
import com.mojang.serialization.Codec;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class JERegistry {

    /**
     * Holds codec serializers, not modifier instances. A global loot modifier JSON names its type
     * by one of the ids registered here, and the matching codec then builds the modifier.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS
            = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "jester_enchants");

    /**
     * Registering the memoized supplier keeps the registry entry and codec() on one instance. A
     * loot modifier JSON must reference the id "hellion_sting_modifier".
     */
    public static final RegistryObject<Codec<HellionStingLootModifier>> HELLION_STING_MODIFIER
            = GLOBAL_LOOT_MODIFIERS.register("hellion_sting_modifier", HellionStingLootModifier.CODEC);
    /**
     * The id "holding_hack_modifier" must match the type named in the loot modifier JSON that
     * targets this codec.
     */
    public static final RegistryObject<Codec<HoldingHackLootModifier>> HOLDING_HACK_MODIFIER
            = GLOBAL_LOOT_MODIFIERS.register("holding_hack_modifier", HoldingHackLootModifier.CODEC);

    /* EFFECTS */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "jester_enchants");

    /**
     * Registered under "patience". The NullMobEffect is built by the supplier only when the effect
     * registry fires.
     */
    public static RegistryObject<MobEffect> PATIENCE = EFFECTS.register("patience", () ->
            new NullMobEffect(MobEffectCategory.NEUTRAL, 3540582));

    /* ENCHANTS */
    public static final DeferredRegister<Enchantment> ENCHANTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "jester_enchants");

    /* ENCHANT CATEGORIES */
    public static final EnchantmentCategory ONLY_AXE = EnchantmentCategory.create("axe",
            item -> item instanceof AxeItem);

    /**
     * EnchantmentCategory.create adds a category by name, and its predicate is tested per item.
     * ROCKY_CHESTPLATE.get() runs inside the lambda at each test, so the category can be created
     * before that item exists, as long as no test happens until the item is registered.
     */
    public static final EnchantmentCategory ROLLIN = EnchantmentCategory.create("rocky_chest",
            item -> item.equals(AMItemRegistry.ROCKY_CHESTPLATE.get()));
    /**
     * Matches only the exact grapple item instance, so an item that merely extends its class does
     * not qualify.
     */
    public static final EnchantmentCategory SQUOK = EnchantmentCategory.create("squok",
            item -> item.equals(AMItemRegistry.SQUID_GRAPPLE.get()));
    /**
     * Uses the same exact-item match. HELLION_STING pairs this category with the CHEST slot.
     */
    public static final EnchantmentCategory THAWK_ELYTRA = EnchantmentCategory.create("thawk_elytra",
            item -> item.equals(AMItemRegistry.TARANTULA_HAWK_ELYTRA.get()));

    /**
     * Restricted to ONLY_AXE, which accepts any AxeItem including subclasses, and tied to the main
     * hand. HoldingHackLootModifier gives books this enchantment at the level it rolls.
     */
    public static RegistryObject<Enchantment> HOLDING_HACK = ENCHANTS.register("holding_hack", () ->
            new HoldingHackEnchantment(Enchantment.Rarity.RARE, ONLY_AXE, EquipmentSlot.MAINHAND));

    /**
     * LivingEntityMixin reads LIMBER through EnchantmentHelper on every setSprinting call.
     */
    public static RegistryObject<Enchantment> LIMBER = ENCHANTS.register("limber", () ->
            new LimberEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_LEGS, EquipmentSlot.LEGS));

    public static RegistryObject<Enchantment> QUICK_SLASH = ENCHANTS.register("quick_slash", () ->
            new QuickSlashEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));

    public static RegistryObject<Enchantment> HARVESTER = ENCHANTS.register("harvester", () ->
            new HarvesterEnchant(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));

    // AM
    public static RegistryObject<Enchantment> DEFENSE_CURL = ENCHANTS.register("defense_curl", () ->
            new DefenseCurlEnchantment(Enchantment.Rarity.VERY_RARE, ROLLIN, EquipmentSlot.CHEST));

    /**
     * SquidGrappleMixin reads this level from the grapple's own stack on each use tick.
     */
    public static RegistryObject<Enchantment> SPEEDY_SQUOK = ENCHANTS.register("speedy_squok", () ->
            new SpeedySquokEnchantment(Enchantment.Rarity.VERY_RARE, SQUOK, EquipmentSlot.MAINHAND));

    /**
     * HellionStingLootModifier also grants this on books, so the handle read there must stay this
     * field.
     */
    public static RegistryObject<Enchantment> HELLION_STING = ENCHANTS.register("hellion_sting", () ->
            new HelionStingEnchantment(Enchantment.Rarity.VERY_RARE, THAWK_ELYTRA, EquipmentSlot.CHEST));

    /* CURSES */
    public static RegistryObject<Enchantment> RESTO_CURSE = ENCHANTS.register("resto_curse", () ->
            new RestorationCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
    /**
     * Curses use the same register and rarity as the other enchantments. ZIP_CURSE shares
     * ARMOR_LEGS and the LEGS slot with LIMBER.
     */
    public static RegistryObject<Enchantment> ZIP_CURSE = ENCHANTS.register("zip_curse", () ->
            new AccelerationCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_LEGS, EquipmentSlot.LEGS));
    public static RegistryObject<Enchantment> EXP_CURSE = ENCHANTS.register("exp_curse", () ->
            new AntiquityCurseEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
}
