// Stand-in for the game: RecipeManager, holding the recipe entries it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_1863 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public void add(class_8786<?> recipe) {
        recipes.add(recipe);
    }

    public Collection<class_8786<?>> method_8126() {
        return recipes;
    }
}
