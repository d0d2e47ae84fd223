// Stand-in for the game: EntityModelLoader.
package net.minecraft;

public class class_5599 {
}
