// Stand-in for the game's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
