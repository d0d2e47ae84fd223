// Stand-in for the game: Blocks, the vanilla blocks the mod and its jobs meet.
package net.minecraft;

public final class class_2246 {
    /**
     * Only these blocks exist; oak planks alone is burnable, unlike the game.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(settings()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings().method_50013()));
    public static final class_2248 field_10036 = register("fire", new class_4770(settings()));
    public static final class_2248 field_10336 = register("torch", new class_2248(settings()));
    public static final class_2248 field_17350 = register("campfire", new class_2248(settings()));
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(settings()));
    public static final class_2248 field_22090 = register("soul_soil", new class_2248(settings()));
    public static final class_2248 field_10177 = register("wither_skeleton_skull", new class_2570(settings()));
    public static final class_2248 field_10101 = register("wither_skeleton_wall_skull", new class_2567(settings()));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(settings()));
    public static final class_2248 field_10205 = register("gold_block", new class_2248(settings()));
    public static final class_2248 field_10460 = register("clay", new class_2248(settings()));

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
