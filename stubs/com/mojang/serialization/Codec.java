// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public interface Codec<A> {
    /**
     * DataFixerUpper's parse takes DynamicOps and returns a DataResult; this one reads JSON
     * directly.
     */
    A parse(JsonObject json);
}
