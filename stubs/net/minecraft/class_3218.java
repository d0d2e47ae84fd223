// Stand-in for the game: ServerWorld. Its tick advances the time, then Fabric API's end-of-tick event fires.
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Only time moves; the game also ticks entities.
        time++;
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
