// Stand-in for the game's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.Set;

public class AttributeInstance {
    private final Set<AttributeModifier> modifiers = new HashSet<>();

    public void m_22130_(AttributeModifier modifier) {
        modifiers.remove(modifier);
    }

    /**
     * Ignores a duplicate, where the game throws.
     */
    public void m_22118_(AttributeModifier modifier) {
        modifiers.add(modifier);
    }

    public Set<AttributeModifier> getModifiers() {
        return modifiers;
    }
}
