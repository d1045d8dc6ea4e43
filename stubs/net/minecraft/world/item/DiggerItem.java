// Stand-in for the game's DiggerItem.
package net.minecraft.world.item;

public class DiggerItem extends Item {
}
