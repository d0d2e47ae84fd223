// Stand-in for the game: PistonBlockEntity; each tick moves the last progress to the progress and
// advances it by a half, up to 1.
package net.minecraft;

public class class_2669 extends class_2586 {
    private final class_2350 field_12201;
    private final boolean field_12203;
    private float field_12207, field_12206;

    public class_2669(class_2350 facing, boolean extending) {
        field_12201 = facing;
        field_12203 = extending;
    }

    public static void method_31707(class_1937 world, class_2338 pos, class_2680 state, class_2669 blockEntity) {
        blockEntity.field_12206 = blockEntity.field_12207;
        // Reaching 1 only clamps here. The game then removes the block entity and places the moved
        // block.
        blockEntity.field_12207 = Math.min(1.0f, blockEntity.field_12207 + 0.5f);
    }
}
