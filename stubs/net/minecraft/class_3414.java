// Stand-in for the game: SoundEvent.
package net.minecraft;

public class class_3414 {
}
