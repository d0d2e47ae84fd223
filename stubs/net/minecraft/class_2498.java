// Stand-in for the game: BlockSoundGroup.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_22149 = new class_2498();
}
