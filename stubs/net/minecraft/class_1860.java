// Stand-in for the game: Recipe.
package net.minecraft;

public interface class_1860<T> {
}
