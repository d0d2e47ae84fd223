// Stand-in for the game: FoodComponent, what an item gives when eaten.
package net.minecraft;

public record class_4174(int nutrition, float saturationModifier) {
}
