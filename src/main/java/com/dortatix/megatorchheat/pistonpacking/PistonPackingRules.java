/*
 * Holds two rule lists that map piles of item entities to a block. Custom rules come from JSON
 * files and are reloaded through a resource reload listener. The vanilla fallback rules are
 * rebuilt at server start and after each data pack reload from minecraft shaped recipes that fill
 * nine slots with one single-option item. tryMatch sums item counts across the given entities and
 * tries the custom rules first, then the vanilla ones; the first rule that matches wins. The
 * caller then applies the returned Match's consumeFrom to the same entity list.
 */
package com.dortatix.megatorchheat.pistonpacking;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1869;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

public final class PistonPackingRules {
    private static final Gson GSON = new Gson();

    /**
     * Each reload replaces these lists whole with immutable copies, and volatile lets tick-time
     * readers see the new list. Until the first load both lists are empty, so tryMatch returns
     * null.
     */
    private static volatile List<Rule> CUSTOM_RULES = List.of();
    private static volatile List<Rule> VANILLA_3X3_RULES = List.of();

    private PistonPackingRules() {}

    /**
     * Registers three hooks: custom rules refresh on each reload of this resource type, and
     * vanilla rules are rebuilt when the server starts and after each data pack reload.
     */
    public static void registerReloadListener() {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
            @Override
            public class_2960 getFabricId() {
                return class_2960.method_60655("mega_torch_heat", "piston_packing_rules");
            }

            @Override
            public void method_14491(class_3300 manager) {
                CUSTOM_RULES = loadCustom(manager);
            }
        });

        ServerLifecycleEvents.SERVER_STARTED.register(PistonPackingRules::rebuildVanilla3x3Rules);
        // The success flag is ignored, so the rebuild also runs after a failed reload.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, manager, success) -> rebuildVanilla3x3Rules(server));
    }

    /**
     * Counts are summed by item across entities. Example: two entities holding 5 and 4 of one item
     * give a count of 9, which satisfies a vanilla rule needing 9. An empty list matches nothing,
     * because every loaded rule has at least one requirement above zero.
     */
    public static Match tryMatch(List<class_1542> entities) {
        Map<class_1792, Integer> counts = new HashMap<>();
        for (class_1542 e : entities) {
            class_1792 it = e.method_6983().method_7909();
            counts.merge(it, e.method_6983().method_7947(), Integer::sum);
        }

        // 1) Custom rules
        Match m = tryMatchAgainst(counts, CUSTOM_RULES);
        if (m != null) return m;

        // 2) Fallback: infer from vanilla 3x3 "all-9" recipes
        return tryMatchAgainst(counts, VANILLA_3X3_RULES);
    }

    /**
     * Rules are checked in list order, so the sort at load decides ties. Example: if a pile meets
     * both a two-input custom rule and a one-input rule, the two-input rule's block is chosen.
     */
    private static Match tryMatchAgainst(Map<class_1792, Integer> counts, List<Rule> rules) {
        for (Rule r : rules) {
            if (r.matches(counts)) {
                // The Match shares the rule's immutable requirement map.
                return new Match(r.requirements, r.outputBlock);
            }
        }
        return null;
    }

    /**
     * Only resources under piston_packing in the mega_torch_heat namespace that end in .json are
     * read.
     */
    private static List<Rule> loadCustom(class_3300 manager) {
        Map<class_2960, class_3298> found = manager.method_14488("piston_packing",
                id -> id.method_12836().equals("mega_torch_heat") && id.method_12832().endsWith(".json"));

        List<Rule> rules = new ArrayList<>();
        for (Map.Entry<class_2960, class_3298> entry : found.entrySet()) {
            // Each file is parsed on its own. Malformed JSON, a wrong value type or an invalid id
            // throws, and that file is dropped while the rest still load.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(entry.getValue().method_14482(), StandardCharsets.UTF_8))) {
                JsonElement el = GSON.fromJson(br, JsonElement.class);
                if (el == null || !el.isJsonObject()) continue;
                JsonObject obj = el.getAsJsonObject();

                String outStr = obj.has("output_block") ? obj.get("output_block").getAsString() : null;
                if (outStr == null) continue;
                // An unknown output id is skipped; the block registry answers air for it.
                class_2248 out = class_7923.field_41175.method_10223(class_2960.method_60654(outStr));
                if (out == null || out == class_2246.field_10124) continue;

                // When both forms are present, the inputs object wins and input/count are ignored.
                Map<class_1792, Integer> req = new LinkedHashMap<>();
                if (obj.has("inputs")) {
                    JsonObject inputs = obj.getAsJsonObject("inputs");
                    for (String key : inputs.keySet()) {
                        int c = inputs.get(key).getAsInt();
                        // Entries with a count of zero or less, or with an id that resolves to
                        // null or class_1802.field_8162, are silently left out.
                        if (c <= 0) continue;
                        class_1792 it = class_7923.field_41178.method_10223(class_2960.method_60654(key));
                        if (it == null || it == class_1802.field_8162) continue;
                        req.put(it, c);
                    }
                } else {
                    // Single input/count form
                    String inputStr = obj.has("input") ? obj.get("input").getAsString() : null;
                    int count = obj.has("count") ? obj.get("count").getAsInt() : 0;
                    if (inputStr == null || count <= 0) continue;
                    class_1792 in = class_7923.field_41178.method_10223(class_2960.method_60654(inputStr));
                    if (in == null || in == class_1802.field_8162) continue;
                    req.put(in, count);
                }

                // A file whose every input was dropped adds no rule.
                if (req.isEmpty()) continue;
                rules.add(new Rule(req, out));
            } catch (Exception ignored) {
                // ignore malformed
            }
        }

        // Prefer rules with more distinct inputs first (more specific).
        rules.sort(Comparator.comparingInt(r -> -r.requirementsSize()));
        // An immutable copy is published, so later changes to the working list cannot reach
        // readers.
        return List.copyOf(rules);
    }

    /**
     * Recipes are read from the server's recipe manager, and output stacks are resolved with the
     * server's registry access.
     */
    private static void rebuildVanilla3x3Rules(MinecraftServer server) {
        try {
            class_1863 rm = server.method_3772();
            List<Rule> built = new ArrayList<>();

            for (class_8786<?> entry : rm.method_8126()) {
                class_2960 id = entry.comp_1932();
                // Only the minecraft namespace is used, so recipes added by data packs in other
                // namespaces are ignored.
                if (!"minecraft".equals(id.method_12836())) continue;

                class_1860<?> recipe = entry.comp_1933();
                if (!(recipe instanceof class_1869 shaped)) continue;
                // A recipe is kept only if both size values are 3.
                if (shaped.method_8150() != 3 || shaped.method_8158() != 3) continue;

                class_1799 outStack = shaped.method_8110(server.method_30611());
                if (outStack.method_7960()) continue;
                class_2248 outBlock = class_2248.method_9503(outStack.method_7909());
                // An output item that maps to class_2246.field_10124 cannot be placed as a block,
                // so the recipe is skipped.
                if (outBlock == class_2246.field_10124) continue;

                // Determine if the recipe is "all-9 same item"
                List<class_1856> ingredients = shaped.method_8117();
                // Exactly nine ingredient entries are required. A recipe with fewer entries fails
                // here.
                if (ingredients.size() != 9) continue;

                // Every entry must offer exactly one stack, and all nine must be the same item.
                // Example: nine of one item yields the rule {item: 9}; eight of one item plus one
                // other sets single to null and the recipe is skipped. An empty ingredient also
                // fails, because its length is 0.
                class_1792 single = null;
                for (class_1856 ing : ingredients) {
                    // Treat ingredients with multiple options as unsupported.
                    class_1799[] stacks = ing.method_8105();
                    if (stacks.length != 1) { single = null; break; }
                    class_1792 it = stacks[0].method_7909();
                    if (single == null) single = it;
                    else if (single != it) { single = null; break; }
                }
                if (single == null) continue;

                Map<class_1792, Integer> req = new LinkedHashMap<>();
                // The requirement is always 9, whatever count the recipe outputs.
                req.put(single, 9);
                built.add(new Rule(req, outBlock));
            }

            // Sort by output block id so the order is deterministic.
            built.sort(Comparator.comparing(Rule::outputBlockId));
            // Sorting by block id makes lookup order stable across rebuilds.
            VANILLA_3X3_RULES = List.copyOf(built);
        } catch (Exception ignored) {
            // Any failure leaves only the custom rules active, not a half-built list.
            VANILLA_3X3_RULES = List.of();
        }
    }

    public static final class Match {
        private final Map<class_1792, Integer> requirements;
        private final class_2248 outputBlock;

        private Match(Map<class_1792, Integer> requirements, class_2248 outputBlock) {
            this.requirements = requirements;
            this.outputBlock = outputBlock;
        }

        public class_2248 outputBlock() {
            return outputBlock;
        }

        /**
         * Requirements are applied one after another. Each draws from the entity list in list
         * order.
         */
        public void consumeFrom(List<class_1542> entities) {
            for (Map.Entry<class_1792, Integer> req : requirements.entrySet()) {
                consumeItem(entities, req.getKey(), req.getValue());
            }
        }

        /**
         * Takes min(stack count, remaining) from each matching entity and removes an entity
         * through method_31472 once its stack is empty. Example: needing 9 from stacks of 5 and 7
         * takes 5, which removes the first entity, then 4, which leaves 3. Entities are checked in
         * list order, and if the total falls short it consumes what is there.
         */
        private static void consumeItem(List<class_1542> entities, class_1792 input, int amount) {
            int remaining = amount;
            for (class_1542 e : entities) {
                if (remaining <= 0) break;
                if (!e.method_6983().method_31574(input)) continue;
                int c = e.method_6983().method_7947();
                int take = Math.min(c, remaining);
                e.method_6983().method_7934(take);
                remaining -= take;
                if (e.method_6983().method_7960()) {
                    e.method_31472();
                }
            }
        }
    }

    private static final class Rule {
        private final Map<class_1792, Integer> requirements;
        private final class_2248 outputBlock;

        private Rule(Map<class_1792, Integer> requirements, class_2248 outputBlock) {
            // Map.copyOf makes the requirements immutable and rejects null keys or values. It does
            // not keep the insertion order of the LinkedHashMap.
            this.requirements = Map.copyOf(requirements);
            this.outputBlock = outputBlock;
        }

        /**
         * A rule matches when each required item's summed count is at least the required amount.
         * Items the rule does not name are ignored. Example: {A: 9} matches counts {A: 12, B: 3}.
         */
        private boolean matches(Map<class_1792, Integer> have) {
            for (Map.Entry<class_1792, Integer> e : requirements.entrySet()) {
                int got = have.getOrDefault(e.getKey(), 0);
                if (got < e.getValue()) return false;
            }
            return true;
        }

        /**
         * Used by the load sort, which puts rules with more distinct inputs first.
         */
        private int requirementsSize() {
            return requirements.size();
        }

        private class_2960 outputBlockId() {
            // The block's registry id is the sort key for the vanilla list.
            return class_7923.field_41175.method_10221(outputBlock);
        }
    }
}
