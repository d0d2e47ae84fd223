/*
 * Defines the mod's blocks as static fields, built when the class loads, and registers them under
 * the btwither namespace when register is called. The condensed bone goes through a helper that
 * registers a block and a matching item under one id. The two skull blocks share a single item
 * that pairs the standing and wall forms. After registration, the skull blocks are handed to
 * BtwitherSkullCompat so the skull block entity type accepts them.
 */
package com.dortatix.btwither;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1827;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class BtwitherContent {
    public static final String MODID = "btwither";

    private BtwitherContent() {
    }

    /**
     * Base block of the summoning structure; WitherSummonHelper looks for four of these arranged
     * in a T.
     */
    public static final class_2248 CONDENSED_BONE = new class_2248(
        class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16009)
            .method_9629(3.0f, 6.0f)
            .method_9626(class_2498.field_22149)
    );

    public static final class_2248 INFUSED_WITHER_SKULL = new InfusedWitherSkullBlock(
        BtwitherSkullTypes.INFUSED_WITHER,
        class_4970.class_2251.method_9637()
            .method_9632(1.0f)
            .method_9626(class_2498.field_22149)
            .method_22488()
    );

    public static final class_2248 INFUSED_WITHER_WALL_SKULL = new InfusedWitherWallSkullBlock(
        BtwitherSkullTypes.INFUSED_WITHER,
        class_4970.class_2251.method_9637()
            .method_9632(1.0f)
            .method_9626(class_2498.field_22149)
            .method_22488()
    );

    public static void register() {
        registerBlockWithItem("condensed_bone", CONDENSED_BONE);

        // Each skull id is built once, so the standing block and the shared item reuse the same
        // id.
        class_2960 skullId = class_2960.method_60655(MODID, "infused_wither_skull");
        class_2960 wallSkullId = class_2960.method_60655(MODID, "infused_wither_wall_skull");

        class_2378.method_10230(class_7923.field_41175, skullId, INFUSED_WITHER_SKULL);
        class_2378.method_10230(class_7923.field_41175, wallSkullId, INFUSED_WITHER_WALL_SKULL);
        class_2378.method_10230(class_7923.field_41178, skullId, new class_1827(
            INFUSED_WITHER_SKULL,
            INFUSED_WITHER_WALL_SKULL,
            new class_1792.class_1793(),
            class_2350.field_11033
        ));

        // Runs after the skull blocks are registered, because it adds these same instances to the
        // block entity type's block set.
        BtwitherSkullCompat.registerSkullBlocks();
    }

    private static void registerBlockWithItem(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655(MODID, path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
    }
}
