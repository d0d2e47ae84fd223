/*
 * Reruns each JUnit test method on a second copy of its class, which it gets by name from the
 * class loader that Knot.launch() returns, and reports that run as the test's result.
 */
package com.dortatix;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test on its class as the stand-in loader loads it, beside the mod and the woven game.
 */
public class Loaded implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extensionContext) throws Throwable {
        // JUnit's own call is skipped, so only the body of the reloaded copy runs.
        invocation.skip();
        Class<?> loaded = Knot.launch().loadClass(context.getExecutable().getDeclaringClass().getName());
        Constructor<?> constructor = loaded.getDeclaredConstructor();
        constructor.setAccessible(true);
        Method test = loaded.getDeclaredMethod(context.getExecutable().getName());
        test.setAccessible(true);
        try {
            test.invoke(constructor.newInstance());
        } catch (InvocationTargetException e) {
            // Rethrows the test's own failure instead of the reflection wrapper.
            throw e.getCause();
        }
    }
}
