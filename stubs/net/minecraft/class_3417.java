// Stand-in for the game: SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15134 = new class_3414();
}
