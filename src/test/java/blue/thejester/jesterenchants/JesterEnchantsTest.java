/*
 * Most tests push one enchantment or loot modifier through the hook the game would use: a direct
 * m_7677_ call, a posted living tick, a hit through m_6469_, an experience-drop or
 * equipment-change event, a roll or use tick, or a chest table roll. Each then checks the health,
 * effect, attribute, counter or stored enchantments that result. Two tests instead compare
 * registry entries and enchantment rules. ModLoader.load runs once for the class, while JUnit's
 * default per-method lifecycle gives every test a fresh server, server-side level, player and
 * target. The helpers mob, enchanted and wearing build those entities and stacks, and
 * storedEnchantments rolls a chest table through the server's loot data.
 */
package blue.thejester.jesterenchants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import blue.thejester.jesterenchants.common.registry.JERegistry;

import com.github.alexthe666.alexsmobs.effect.AMEffectRegistry;
import com.github.alexthe666.alexsmobs.entity.util.RockyChestplateUtil;
import com.github.alexthe666.alexsmobs.item.AMItemRegistry;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ProtectionEnchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in loader loads it; the game's part (hits, ticks, events, chests) is played here. */
class JesterEnchantsTest {
    /**
     * Count of book stacks in each chest table rolled by storedEnchantments. The two loot tests
     * need some but not all of them enchanted, and a count this large keeps both outcomes likely.
     */
    private static final int BOOKS = 200;
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel(server);
    private final Player player = new Player(level);
    /**
     * mob adds the target to level at once, so it is the first entity there. The harvester test
     * relies on this when it reads the drop at index 1.
     */
    private final LivingEntity target = mob(level);

    @BeforeAll
    static void loadMod() throws Exception {
        // Runs before any test, so every RegistryObject.get below finds the mod's entries already
        // registered.
        ModLoader.load();
    }

    @Test
    void loadingRegistersEachEntryUnderItsId() {
        // The order here must match the names below: entry i of objects is looked up under
        // jester_enchants:names[i].
        List<RegistryObject<?>> objects = List.of(JERegistry.HOLDING_HACK, JERegistry.LIMBER, JERegistry.QUICK_SLASH, JERegistry.HARVESTER,
                JERegistry.DEFENSE_CURL, JERegistry.SPEEDY_SQUOK, JERegistry.HELLION_STING, JERegistry.RESTO_CURSE, JERegistry.ZIP_CURSE,
                JERegistry.EXP_CURSE, JERegistry.PATIENCE, JERegistry.HELLION_STING_MODIFIER, JERegistry.HOLDING_HACK_MODIFIER);
        String[] names = ("holding_hack limber quick_slash harvester defense_curl speedy_squok hellion_sting resto_curse zip_curse exp_curse "
                + "patience hellion_sting_modifier holding_hack_modifier").split(" ");
        for (int i = 0; i < names.length; i++) {
            ResourceLocation id = new ResourceLocation("jester_enchants", names[i]);
            // Indexes 0 to 9 are enchantments, 10 (patience) is a mob effect, and 11 and 12 are
            // loot modifier serializers. For example, i = 11 looks up
            // jester_enchants:hellion_sting_modifier among the serializers.
            Object registered = (i < 10 ? ForgeRegistries.ENCHANTMENTS : i == 10 ? ForgeRegistries.MOB_EFFECTS
                    : ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(id);
            // assertSame demands the very instance the RegistryObject holds, not an equal one. The
            // id string serves as the failure message.
            assertSame(objects.get(i).get(), registered, id.toString());
        }
    }

    /**
     * A bare LivingEntity of type zombie (the one-argument ResourceLocation puts it in the
     * minecraft namespace), added to the given level so that entity scans over that level see it.
     */
    private static LivingEntity mob(Level level) {
        LivingEntity mob = new LivingEntity(new EntityType<>(new ResourceLocation("zombie")), level);
        level.addFreshEntity(mob);
        return mob;
    }

    private static ItemStack enchanted(Item item, Enchantment enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment, enchantmentLevel);
        return stack;
    }

    /**
     * Returns the entity it was given, so a test can equip it and use it in one expression.
     */
    private static <T extends LivingEntity> T wearing(T entity, EquipmentSlot slot, ItemStack stack) {
        entity.setItemSlot(slot, stack);
        return entity;
    }

    @Test
    void holdingHackSlowsALivingTargetOnTheServer() {
        // At level 2, the effect f_19597_ must last 20 + 5 * 2 = 30 ticks at amplifier 2 + 1 = 3.
        JERegistry.HOLDING_HACK.get().m_7677_(player, target, 2);
        assertEquals(20 + 5 * 2, target.getEffect(MobEffects.f_19597_).getDuration());
        assertEquals(2 + 1, target.getEffect(MobEffects.f_19597_).getAmplifier());

        // ServerLevel calls super(false), so Level(true) puts this target on the other side, where
        // it must get no effect.
        LivingEntity clientTarget = mob(new Level(true));
        JERegistry.HOLDING_HACK.get().m_7677_(new Player(clientTarget.m_9236_()), clientTarget, 2);
        assertNull(clientTarget.getEffect(MobEffects.f_19597_));
        // An item entity is not a LivingEntity. The call only has to return without throwing.
        JERegistry.HOLDING_HACK.get().m_7677_(player, new ItemEntity(level, ItemStack.EMPTY), 2);
    }

    @Test
    void hellionStingAppliesDebilitatingSting() {
        JERegistry.HELLION_STING.get().m_7677_(player, target, 1);
        assertEquals(600, target.getEffect(AMEffectRegistry.DEBILITATING_STING.get()).getDuration());
        assertEquals(0, target.getEffect(AMEffectRegistry.DEBILITATING_STING.get()).getAmplifier());
    }

    @Test
    void harvesterRollsTheTargetsLootOncePerPatience() {
        List<LootParams> rolls = new ArrayList<>();
        Item flesh = new Item();
        // The table is keyed by target.m_5743_(), so a roll for this target lands on it. The
        // override records each params object before rolling normally.
        server.m_278653_().tables.put(target.m_5743_(), new LootTable(target.m_5743_(), List.of(new ItemStack(flesh))) {
            @Override
            public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
                rolls.add(params);
                return super.m_287195_(params);
            }
        });
        // A luck value other than the default shows that the player's luck reaches the roll.
        player.luck = 1.5F;
        JERegistry.HARVESTER.get().m_7677_(player, target, 1);
        // The second hit must not roll again, because the first leaves patience on the target for
        // 72000 ticks, as checked below.
        JERegistry.HARVESTER.get().m_7677_(player, target, 1);

        assertEquals(1, rolls.size());
        LootParams params = rolls.get(0);
        assertSame(target, params.getParamOrNull(LootContextParams.f_81455_));
        assertEquals(target.m_20182_(), params.getParamOrNull(LootContextParams.f_81460_));
        // f_81456_, f_81458_ and f_81459_ must each carry the attacking player.
        for (LootContextParam<?> killer : List.of(LootContextParams.f_81456_, LootContextParams.f_81458_, LootContextParams.f_81459_)) {
            assertSame(player, params.getParamOrNull(killer));
        }
        // The damage source handed to the roll has no causing entity.
        assertNull(params.getParamOrNull(LootContextParams.f_81457_).m_7639_());
        assertEquals(1.5F, params.getLuck());
        // The level holds the target and the single flesh drop, which comes second.
        assertEquals(2, level.getAllEntities().size());
        assertSame(flesh, ((ItemEntity) level.getAllEntities().get(1)).getItem().m_41720_());
        assertEquals(72000, target.getEffect(JERegistry.PATIENCE.get()).getDuration());

        LivingEntity dying = mob(level);
        // A target at 0 health gets no roll, and neither does a target hit by a non-player mob, so
        // the count stays at 1.
        dying.setHealth(0);
        JERegistry.HARVESTER.get().m_7677_(player, dying, 1);
        JERegistry.HARVESTER.get().m_7677_(mob(level), mob(level), 1);
        assertEquals(1, rolls.size());
    }

    @Test
    void quickSlashSpeedsUpOnlyAPlayersAttackRecharge() {
        // The same level-2 sword is held by both the player and the zombie. Only the player's
        // f_20922_ moves, ending at 2, the enchantment level, while the mob's stays 0.
        ItemStack sword = enchanted(new SwordItem(), JERegistry.QUICK_SLASH.get(), 2);
        wearing(player, EquipmentSlot.MAINHAND, sword);
        wearing(target, EquipmentSlot.MAINHAND, sword);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(player));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(target));
        assertEquals(2, player.f_20922_);
        assertEquals(0, target.f_20922_);
    }

    @Test
    void restorationCurseHealsInsteadOfHurting() {
        wearing(player, EquipmentSlot.MAINHAND, enchanted(new SwordItem(), JERegistry.RESTO_CURSE.get(), 1));
        // Health 10 and a 4-point hit give 10 + 4 = 14, and the hit call returns false.
        target.setHealth(10);
        assertFalse(target.m_6469_(new DamageSource(player), 4));
        assertEquals(14, target.getHealth());
    }

    /**
     * Posts the event and returns whatever the handlers left as its dropped experience. A null
     * attacker means no player caused the death.
     */
    private int droppedExperience(Player attacker, int experience) {
        LivingExperienceDropEvent event = new LivingExperienceDropEvent(target, attacker, experience);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDroppedExperience();
    }

    @Test
    void antiquityCurseCapsHitsAndMultipliesExperience() {
        wearing(player, EquipmentSlot.MAINHAND, enchanted(new SwordItem(), JERegistry.EXP_CURSE.get(), 1));
        target.m_6469_(new DamageSource(player), 7);
        assertEquals(19, target.getHealth());
        // The result is random, so 20 drops of 10 points are each checked to fall in 20..39 rather
        // than one drop against a fixed value.
        for (int drop = 0; drop < 20; drop++) {
            int experience = droppedExperience(player, 10);
            assertTrue(experience >= 20 && experience < 40, "" + experience);
        }
        // Zero experience stays zero, and without a player attacker the 10 points pass unchanged.
        assertEquals(0, droppedExperience(player, 0));
        assertEquals(10, droppedExperience(null, 10));
    }

    @Test
    void accelerationCurseNowAndThenChangesTheWearersSpeed() {
        // One cursed leggings stack is worn by a server-side mob and by a client-side one. The
        // uncursed target ticks alongside them as a control.
        ItemStack leggings = enchanted(new ArmorItem(EquipmentSlot.LEGS), JERegistry.ZIP_CURSE.get(), 1);
        LivingEntity wearer = wearing(mob(level), EquipmentSlot.LEGS, leggings);
        LivingEntity clientWearer = wearing(mob(new Level(true)), EquipmentSlot.LEGS, leggings);
        int[] seen = new int[2];
        // 10000 ticks give the random trigger many chances to fire both effects. seen[0] counts
        // the ticks on which the wearer has f_19596_, and seen[1] those with f_19597_.
        for (int tick = 0; tick < 10000; tick++) {
            for (LivingEntity entity : List.of(wearer, clientWearer, target)) {
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(entity));
            }
            for (int slow = 0; slow < 2; slow++) {
                MobEffectInstance effect = wearer.getEffect(slow == 0 ? MobEffects.f_19596_ : MobEffects.f_19597_);
                if (effect != null) {
                    seen[slow]++;
                    // Whenever an effect is present, it must last 10 to 49 ticks, with an
                    // amplifier of at most 9 for f_19596_ and at most 1 for f_19597_.
                    assertTrue(effect.getDuration() >= 10 && effect.getDuration() < 50);
                    assertTrue(effect.getAmplifier() <= (slow == 0 ? 9 : 1));
                }
            }
        }
        assertTrue(seen[0] > 0 && seen[1] > 0);
        for (LivingEntity unchanged : List.of(clientWearer, target)) {
            assertNull(unchanged.getEffect(MobEffects.f_19596_));
            assertNull(unchanged.getEffect(MobEffects.f_19597_));
        }
    }

    @Test
    void enchantmentRules() {
        // Per enchantment: max level, min-max cost at level 2, flags, and which of axe, digger, sword, leggings,
        // Rocky chestplate, tarantula hawk elytra and squid grapple it accepts.
        List<Item> items = List.of(new AxeItem(), new DiggerItem(), new SwordItem(), new ArmorItem(EquipmentSlot.LEGS),
                AMItemRegistry.ROCKY_CHESTPLATE.get(), AMItemRegistry.TARANTULA_HAWK_ELYTRA.get(), AMItemRegistry.SQUID_GRAPPLE.get());
        // One line per jester_enchants enchantment, in the order getKeys yields them, so the
        // expected text also pins that order. For example, "quick_slash 2 50-100 1110000" means
        // max level 2, cost 50 to 100 at level 2, neither curse nor treasure, and accepted only on
        // the axe, digger and sword.
        assertEquals("""
                holding_hack 3 50-100 treasure 1000000
                limber 1 25-50 0001000
                quick_slash 2 50-100 1110000
                harvester 1 35-80 0010000
                defense_curl 3 35-51 treasure 0000100
                speedy_squok 3 35-51 treasure 0000001
                hellion_sting 1 25-50 treasure 0000010
                resto_curse 1 50-100 curse treasure 0010000
                zip_curse 1 25-50 curse 0001000
                exp_curse 1 25-50 curse treasure 0010000""", ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(id -> id.namespace().equals("jester_enchants"))
                .map(id -> {
                    Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(id);
                    // The treasure flag carries its own trailing space, so the item mask is always
                    // preceded by exactly one space.
                    return id.path() + " " + enchantment.m_6586_() + " " + enchantment.m_6183_(2) + "-" + enchantment.m_6175_(2)
                            + (enchantment.m_6589_() ? " curse" : "") + (enchantment.m_6591_() ? " treasure " : " ")
                            + items.stream().map(item -> enchantment.m_6081_(new ItemStack(item)) ? "1" : "0").collect(Collectors.joining());
                }).collect(Collectors.joining("\n")));

        Enchantment quickSlash = JERegistry.QUICK_SLASH.get();
        // Quick slash must refuse f_44977_ and f_44984_ yet accept harvester alongside it.
        assertFalse(quickSlash.m_44695_(Enchantments.f_44977_) || quickSlash.m_44695_(Enchantments.f_44984_));
        assertTrue(quickSlash.m_44695_(JERegistry.HARVESTER.get()));
        // Defense curl is checked against a newly built protection enchantment for legs, not a
        // registered one. It must accept that one and refuse hellion sting.
        assertTrue(JERegistry.DEFENSE_CURL.get().m_44695_(
                new ProtectionEnchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR_LEGS, EquipmentSlot.LEGS)));
        assertFalse(JERegistry.DEFENSE_CURL.get().m_44695_(JERegistry.HELLION_STING.get()));
    }

    /**
     * Reads the old leggings before replacing them, so the posted event carries both the previous
     * stack and the new one.
     */
    private static void equip(LivingEntity entity, ItemStack leggings) {
        ItemStack from = entity.m_6844_(EquipmentSlot.LEGS);
        entity.setItemSlot(EquipmentSlot.LEGS, leggings);
        MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(entity, EquipmentSlot.LEGS, from, leggings));
    }

    @Test
    void limberKeepsTheSprintBoostWhileWorn() {
        // m_6858_(true) runs before the limber leggings go on, and m_6858_(false) runs after. The
        // modifier must survive the false call while the leggings are worn and be gone once they
        // are removed.
        player.m_6858_(true);
        equip(player, enchanted(new ArmorItem(EquipmentSlot.LEGS), JERegistry.LIMBER.get(), 1));
        player.m_6858_(false);
        assertFalse(player.getAttribute().getModifiers().isEmpty());
        equip(player, ItemStack.EMPTY);
        assertTrue(player.getAttribute().getModifiers().isEmpty());

        // The target wears no limber leggings, so the same pair of calls leaves it with no
        // modifiers.
        target.m_6858_(true);
        target.m_6858_(false);
        assertTrue(target.getAttribute().getModifiers().isEmpty());
    }

    /**
     * Rolls roller past a target at full health and returns the target's health. The level is
     * cleared first so that mobs left from earlier steps are not hit, and only roller and target
     * are added back.
     */
    private float healthAfterRolling(LivingEntity roller, int defenseCurl) {
        wearing(roller, EquipmentSlot.CHEST, enchanted(AMItemRegistry.ROCKY_CHESTPLATE.get(), JERegistry.DEFENSE_CURL.get(), defenseCurl));
        level.getAllEntities().clear();
        level.addFreshEntity(roller);
        target.setHealth(20);
        level.addFreshEntity(target);
        RockyChestplateUtil.tickRockyRolling(roller);
        return target.getHealth();
    }

    @Test
    void defenseCurlAddsThreeDamagePerLevelToAPlayersRoll() {
        // Level 2 on a player deals the base 2 plus 3 * 2, 8 in all, leaving 12. Level 0, or any
        // level on a non-player roller, deals only the base 2, leaving 18.
        assertEquals(20 - (2 + 3 * 2), healthAfterRolling(player, 2));
        assertEquals(18, healthAfterRolling(player, 0));
        assertEquals(18, healthAfterRolling(mob(level), 3));
    }

    @Test
    void speedySquokShortensEachUseTickByItsLevel() {
        // The loop lowers f_20936_ by one per tick, as the game does, and then calls the item's
        // use tick with the new count.
        ItemStack grapple = enchanted(AMItemRegistry.SQUID_GRAPPLE.get(), JERegistry.SPEEDY_SQUOK.get(), 3);
        player.f_20936_ = 100;
        for (int tick = 0; tick < 2; tick++) {
            player.f_20936_--;
            grapple.m_41720_().m_5929_(level, player, grapple, player.f_20936_);
        }
        // Two ticks at level 3 give 100 - 2 - 2 * 3 = 92, that is three extra per call.
        assertEquals(100 - 2 - 2 * 3, player.f_20936_);
    }

    // A table of many enchanted books and a sword, rolled through the server's loot data as when a chest is first opened.
    private List<Map<Enchantment, Integer>> storedEnchantments(String table) {
        ResourceLocation id = new ResourceLocation(table);
        // BOOKS book stacks followed by one sword. The sword at index BOOKS shows whether items
        // that are not books are left alone.
        List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(BOOKS, new ItemStack(Items.f_42690_)));
        stacks.add(new ItemStack(new SwordItem()));
        server.m_278653_().tables.put(id, new LootTable(id, stacks));
        // Rolled with the parameter set f_81415_, with each resulting stack mapped to the
        // enchantments EnchantedBookItem reads from it.
        List<Map<Enchantment, Integer>> stored = server.m_278653_().m_278676_(id)
                .m_287195_(new LootParams.Builder(level).m_287235_(LootContextParamSets.f_81415_)).stream().map(EnchantedBookItem::getEnchantments).toList();
        assertEquals(BOOKS + 1, stored.size());
        assertTrue(stored.get(BOOKS).isEmpty());
        // Only the books that came out enchanted are returned.
        return stored.stream().filter(enchantments -> !enchantments.isEmpty()).toList();
    }

    @Test
    void desertPyramidBooksSometimesStoreHellionSting() {
        List<Map<Enchantment, Integer>> stored = storedEnchantments("minecraft:chests/desert_pyramid");
        // Some but not all books are enchanted, and each of those stores hellion sting at level 1
        // and nothing else.
        assertTrue(stored.size() > 0 && stored.size() < BOOKS);
        assertTrue(stored.stream().allMatch(Map.of(JERegistry.HELLION_STING.get(), 1)::equals));
    }

    @Test
    void pillagerOutpostBooksSometimesStoreHoldingHack() {
        List<Map<Enchantment, Integer>> stored = storedEnchantments("minecraft:chests/pillager_outpost");
        assertTrue(stored.size() > 0 && stored.size() < BOOKS);
        // Each enchanted book stores holding hack alone, at a level from 1 to 3. getOrDefault
        // makes a map without it fail the check, so the get that follows never sees a missing key.
        assertTrue(stored.stream().allMatch(enchantments -> enchantments.size() == 1
                && enchantments.getOrDefault(JERegistry.HOLDING_HACK.get(), 0) >= 1 && enchantments.get(JERegistry.HOLDING_HACK.get()) <= 3));
    }

    @Test
    void otherTablesKeepTheirBooksAsTheyWere() {
        // This table yields no enchanted books at all.
        assertTrue(storedEnchantments("minecraft:chests/simple_dungeon").isEmpty());
    }
}
