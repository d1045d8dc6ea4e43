// Stand-in for the game's LootParams and its Builder.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();
    private float luck;

    private LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public float getLuck() {
        return luck;
    }

    public static class Builder {
        private final LootParams params;

        public Builder(ServerLevel level) {
            params = new LootParams(level);
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            return value == null ? this : m_287286_(param, value);
        }

        public Builder m_287239_(float luck) {
            params.luck = luck;
            return this;
        }

        /**
         * Ignores the set and checks no required parameters, where the game throws on a missing
         * one.
         */
        public LootParams m_287235_(LootContextParamSet paramSet) {
            return params;
        }
    }
}
