// Stand-in for the game: Properties, the block state properties the mod reads.
package net.minecraft;

public final class class_2741 {
    public static final class_2769<Boolean> field_12548 = new class_2769<>("lit");
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing");
}
