// Stand-in for Fabric Loader's Knot launcher. It reads the mod's fabric.mod.json, hands its mixin configs
// to the real Mixin library, and loads the game, Fabric API and the mod child-first, their bytes woven
// by Mixin's transformer; the JDK, the libraries and the loader stay with the parent class loader.
// Then it runs the mod's main entrypoints, as the client with its integrated server.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
    private static final String[] WOVEN_PACKAGES = {"net.minecraft.", "net.fabricmc.fabric.", "com.dortatix."};
    static Knot instance;

    private final Set<String> mixins = new TreeSet<>();
    private IMixinTransformer transformer;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    public static synchronized Knot launch() throws Exception {
        if (instance == null) {
            instance = new Knot();
            instance.start();
        }
        return instance;
    }

    private void start() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        MixinBootstrap.init();
        // Each entry must be a string here; Fabric Loader also accepts an object with a config and
        // an environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
            JsonObject mixinConfig = json(config.getAsString());
            for (String side : new String[] {"mixins", "client"}) {
                if (mixinConfig.has(side)) {
                    mixinConfig.getAsJsonArray(side).forEach(name -> mixins.add(mixinConfig.get("package").getAsString() + "." + name.getAsString()));
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = MixinServiceKnot.transformerFactory.createTransformer();
        // As the game does before the mods initialize, its vanilla blocks and items are registered.
        Class.forName("net.minecraft.class_2246", true, this);
        Class.forName("net.minecraft.class_1802", true, this);
        System.out.println("Loading mod " + mod.get("id").getAsString());
        // Entrypoints must be plain class names here; Fabric Loader also takes objects with an
        // adapter, as well as method or field references.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            System.out.println("Ran entrypoint " + entrypoint.getAsString());
        }
    }

    public static void main(String[] args) throws Exception {
        Knot knot = launch();
        knot.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
        // Loads the targets that the run did not reach, so that every mixin is applied.
        knot.transformer.audit(MixinEnvironment.getCurrentEnvironment());
        Set<String> skipped = new TreeSet<>();
        for (String mixin : knot.mixins) {
            // Mixin lists each mixin among its own applied mixins once it has been applied.
            if (Mixins.getMixinsForClass(mixin.replace('.', '/')).isEmpty()) {
                skipped.add(mixin);
            }
        }
        System.out.println("Mixins applied: " + (knot.mixins.size() - skipped.size()) + " of " + knot.mixins.size() + "; skipped: " + skipped);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Stream.of(WOVEN_PACKAGES).noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static JsonObject json(String resource) throws IOException {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
