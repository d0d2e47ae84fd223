package com.dortatix.megatorchheat;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Carries the item id of the stack being consumed through the current thread's call context.
 */
public final class ConsumeContext {
    /**
     * Holds at most one id per thread, so a nested push overwrites the outer value and the first
     * pop clears it for both.
     */
    private static final ThreadLocal<class_2960> CURRENT = new ThreadLocal<>();

    private ConsumeContext() {}

    public static void push(class_1799 stack) {
        // A null stack leaves any earlier id in place rather than clearing it.
        if (stack == null) {
            return;
        }

        CURRENT.set(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public static void pop() {
        CURRENT.remove();
    }

    public static class_2960 current() {
        return CURRENT.get();
    }
}
