// Stand-in for the game: VoxelShape, here either a full cube or empty.
package net.minecraft;

public class class_265 {
    final boolean full;

    class_265(boolean full) {
        this.full = full;
    }

    public boolean method_1110() {
        return !full;
    }
}
