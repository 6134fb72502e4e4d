// Stand-in for Minecraft 1.19.2 and Forge 43, not the real game or loader.
package net.minecraftforge.fml;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    /** The dist this game runs as; the start sets it. */
    public static Dist dist = Dist.CLIENT;

    public static <T> T safeCallWhenOn(Dist on, Supplier<SafeCallable<T>> toRun) {
        if (on != dist)
            return null;
        try {
            return toRun.get().call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface SafeCallable<T> extends Callable<T>, Serializable {
    }
}
