// Stand-in for Forge's IForgeEnchantment.
package net.minecraftforge.common.extensions;

public interface IForgeEnchantment {
}
