// Stand-in for the game: Box, an axis-aligned box.
package net.minecraft;

public class class_238 {
    private final class_243 min, max;

    private class_238(class_243 min, class_243 max) {
        this.min = min;
        this.max = max;
    }

    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        return new class_238(new class_243(center.field_1352 - dx / 2, center.field_1351 - dy / 2, center.field_1350 - dz / 2),
                new class_243(center.field_1352 + dx / 2, center.field_1351 + dy / 2, center.field_1350 + dz / 2));
    }

    boolean contains(double x, double y, double z) {
        return x >= min.field_1352 && x < max.field_1352 && y >= min.field_1351 && y < max.field_1351 && z >= min.field_1350 && z < max.field_1350;
    }
}
