// Stand-in for the game: DynamicRegistryManager, through which recipes give their results.
package net.minecraft;

public class class_5455 {
}
