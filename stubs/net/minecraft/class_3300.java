// Stand-in for the game: ResourceManager over one data-pack folder, whose files are
// data/<namespace>/<path>.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Walks the data folder anew on every call. A pack without that folder gives an empty map, and
 * files lying directly in it are skipped.
 */
public class class_3300 {
    private final Path data;

    public class_3300(Path dataPack) {
        data = dataPack.resolve("data");
    }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new HashMap<>();
        if (!Files.isDirectory(data)) {
            return found;
        }
        try (Stream<Path> files = Files.walk(data)) {
            files.filter(Files::isRegularFile).map(data::relativize).filter(relative -> relative.getNameCount() > 1).forEach(relative -> {
                class_2960 id = class_2960.method_60655(relative.getName(0).toString(), relative.subpath(1, relative.getNameCount()).toString());
                if (id.method_12832().startsWith(startingPath + "/") && allowedPathPredicate.test(id)) {
                    found.put(id, new class_3298(data.resolve(relative)));
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
