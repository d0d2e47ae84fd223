// Stand-in for the game: SkullBlockEntityModel.
package net.minecraft;

public class class_5598 {
}
