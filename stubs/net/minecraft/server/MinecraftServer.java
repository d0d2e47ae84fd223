// Stand-in for the game: the integrated server, with one world, a recipe manager and the data-pack
// folder it was started on. Its main runs the server for a number of world ticks.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collections;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1863;
import net.minecraft.class_1869;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_5455;
import net.minecraft.class_8786;

public class MinecraftServer {
    private final Path dataPacks;
    private final class_3300 resourceManager;
    private final class_1863 recipeManager = new class_1863();
    private final class_5455 registryManager = new class_5455();
    private final class_3218 overworld = new class_3218();

    public MinecraftServer(Path dataPacks) {
        this.dataPacks = dataPacks;
        resourceManager = new class_3300(dataPacks);
        // The game's own data: nine iron ingots make an iron block.
        class_1856 iron = new class_1856(new class_1799(class_1802.field_8620, 1));
        recipeManager.add(new class_8786<>(class_2960.method_60655("minecraft", "iron_block"),
                new class_1869(3, 3, Collections.nCopies(9, iron), new class_1799(class_1802.field_8773, 1))));
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        server.start();
        int ticks = Integer.parseInt(args[1]);
        for (int tick = 0; tick < ticks; tick++) {
            server.overworld.method_18765(() -> true);
        }
        System.out.println("Server ran " + ticks + " world ticks");
    }

    public void start() {
        loadData();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void reload() {
        loadData();
        // Success is always reported as true here, whereas the game reports whether the reload
        // worked.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, resourceManager, true);
    }

    private void loadData() {
        for (SimpleSynchronousResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).listeners) {
            listener.method_14491(resourceManager);
            System.out.println("Reload listener " + listener.getFabricId() + " ran on " + dataPacks);
        }
    }

    public class_1863 method_3772() {
        return recipeManager;
    }

    public class_5455 method_30611() {
        return registryManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }
}
