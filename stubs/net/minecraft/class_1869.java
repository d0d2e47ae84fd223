// Stand-in for the game: ShapedRecipe.
package net.minecraft;

import java.util.List;

public class class_1869 implements class_1860<Object> {
    private final int width, height;
    private final List<class_1856> ingredients;
    private final class_1799 result;

    public class_1869(int width, int height, List<class_1856> ingredients, class_1799 result) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    public int method_8150() {
        return width;
    }

    public int method_8158() {
        return height;
    }

    public List<class_1856> method_8117() {
        return ingredients;
    }

    public class_1799 method_8110(class_5455 registries) {
        return result;
    }
}
