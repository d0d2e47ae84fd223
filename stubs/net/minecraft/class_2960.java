// Stand-in for the game: Identifier, a namespace and a path.
package net.minecraft;

/**
 * Unlike the game's identifier, neither factory here checks characters, so invalid ids pass.
 */
public record class_2960(String method_12836, String method_12832) implements Comparable<class_2960> {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public int compareTo(class_2960 other) {
        int byPath = method_12832.compareTo(other.method_12832);
        return byPath != 0 ? byPath : method_12836.compareTo(other.method_12836);
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
