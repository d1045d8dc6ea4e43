// Stand-in for Forge's LootModifierManager.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();

    public static List<IGlobalLootModifier> getAllLootMods() {
        return LOOT_MODIFIERS;
    }

    /**
     * Reads JSON from the classpath and appends, instead of reloading from data packs and
     * replacing the list.
     */
    public static void load() throws IOException {
        for (JsonElement entry : read("data/forge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = read("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json");
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            LOOT_MODIFIERS.add(codec.parse(json));
        }
    }

    private static JsonObject read(String path) throws IOException {
        try (InputStream in = Objects.requireNonNull(LootModifierManager.class.getClassLoader().getResourceAsStream(path), path)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
