// Stand-in for the game: BlockEntityType, here the skull type and the immutable set of blocks it may stand in.
package net.minecraft;

import java.util.Set;

public class class_2591 {
    public static final class_2591 field_11913 = new class_2591(class_2246.field_10177, class_2246.field_10101);

    private final Set<class_2248> field_19315;

    private class_2591(class_2248... blocks) {
        field_19315 = Set.of(blocks);
    }
}
