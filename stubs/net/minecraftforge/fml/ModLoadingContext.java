// Stand-in for the host (Forge): where a mod registers its extension points.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * One shared context here; Forge gives the loading mod's own.
     */
    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        this.extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(this.extensionPoints.get(point).get());
    }
}
