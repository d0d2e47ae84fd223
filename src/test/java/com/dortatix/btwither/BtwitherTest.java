package com.dortatix.btwither;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortatix.Loaded;
import com.dortatix.btwither.mixin.BlockEntityTypeAccessor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Loaded.class)
class BtwitherTest {
    @Test
    void registersBoneSkullsAndOneSkullItemForBoth() {
        class_2248 bone = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:condensed_bone"));
        assertSame(BtwitherContent.CONDENSED_BONE, bone);
        assertSame(bone, ((class_1747) class_7923.field_41178.method_10223(class_2960.method_60654("btwither:condensed_bone"))).method_7711());
        class_2248 skull = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:infused_wither_skull"));
        class_2248 wallSkull = class_7923.field_41175.method_10223(class_2960.method_60654("btwither:infused_wither_wall_skull"));
        assertSame(BtwitherContent.INFUSED_WITHER_SKULL, skull);
        assertSame(BtwitherContent.INFUSED_WITHER_WALL_SKULL, wallSkull);
        assertSame(class_1802.field_8162, class_7923.field_41178.method_10223(class_2960.method_60654("btwither:infused_wither_wall_skull")));

        class_1792 skullItem = class_7923.field_41178.method_10223(class_2960.method_60654("btwither:infused_wither_skull"));
        Map<class_2248, class_1792> placedBy = new HashMap<>();
        ((class_1747) skullItem).method_7713(placedBy, skullItem);
        assertEquals(Map.of(skull, skullItem, wallSkull, skullItem), placedBy);

        assertTrue(((BlockEntityTypeAccessor) (Object) class_2591.field_11913).btwither$getBlocks().containsAll(List.of(skull, wallSkull)));
    }
}
