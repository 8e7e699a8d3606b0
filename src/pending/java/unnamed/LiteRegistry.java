/*
 * Holds a process-wide LiteRegistry that is resolved lazily by reflection, falling back to a
 * shared empty instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class LiteRegistry
{

    public static final LiteRegistry EMPTY_REGISTRY;

    /**
     * Internal singleton instance.
     */
    public static volatile LiteRegistry instance;

    /**
     * EMPTY_REGISTRY is a fresh instance created once, when the class loads.
     */
    static
    {
        LiteRegistry liteRegistry = new LiteRegistry();
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = liteRegistry;
    }

    /**
     * Returns the shared registry, resolved once through {@code getEmptyRegistry}
     * or falling back to the empty registry.
     */
    public static LiteRegistry getInstance()
    {
        RegistryHolder holder = RegistryHolder.DEFAULT;
        // Double-checked locking: the volatile field lets later calls return without locking, and
        // the second check inside the lock keeps two threads from both resolving it.
        if (instance == null)
        {
            synchronized (LiteRegistry.class)
            {
                if (instance == null)
                {
                    LiteRegistry registry = null;
                    Class registryClass = ClassHolder.registryClass;
                    if (registryClass != null)
                    {
                        try
                        {
                            Method getEmptyRegistry = registryClass.getDeclaredMethod("getEmptyRegistry");
                            // invoke(null) calls it as a static method; any exception, such as a
                            // missing method or a result that is not a LiteRegistry, is swallowed
                            // and leaves registry null.
                            registry = (LiteRegistry) getEmptyRegistry.invoke(null);
                        }
                        catch (Exception ignored)
                        {
                        }
                    }
                    if (registry == null)
                    {
                        registry = EMPTY_REGISTRY;
                    }
                    instance = registry;
                }
            }
        }
        return instance;
    }
}
