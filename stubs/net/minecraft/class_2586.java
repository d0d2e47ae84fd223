// Stand-in for the game: BlockEntity.
package net.minecraft;

public class class_2586 {
}
