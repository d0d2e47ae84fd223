// Stand-in for the game: AbstractBlock and its Settings.
package net.minecraft;

public abstract class class_4970 {
    public static class class_2251 {
        boolean burnable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_50013() {
            burnable = true;
            return this;
        }

        // Colour, hardness, sound and opacity mean nothing to the stand-in, which neither draws nor mines.
        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }

        public class_2251 method_22488() {
            return this;
        }
    }
}
