/*
 * Builds, once when the class loads, a table that maps seven classes to their handler singletons
 * and wraps it in the ContextHelper held by the static registry field.
 */
package unnamed;

import java.util.HashMap;

public abstract class AdapterRegistry {
    public static final ContextHelper registry;

    static {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Each class key maps to its handler's shared INSTANCE. A class added later needs its own
        // put here before registry is built.
        hashMap.put(AdapterRegistry.class, AdapterRegistryHandler.INSTANCE);
        hashMap2.remove(AdapterRegistry.class);
        hashMap.put(ValueEntry.class, ValueEntryHandler.INSTANCE);
        hashMap2.remove(ValueEntry.class);
        hashMap.put(SpanEntry.class, SpanEntryHandler.INSTANCE);
        hashMap2.remove(SpanEntry.class);
        hashMap.put(ListEntry.class, ListEntryHandler.INSTANCE);
        hashMap2.remove(ListEntry.class);
        hashMap.put(TimedEntry.class, TimedEntryHandler.INSTANCE);
        hashMap2.remove(TimedEntry.class);
        hashMap.put(MapEntry.class, MapEntryHandler.INSTANCE);
        hashMap2.remove(MapEntry.class);
        hashMap.put(ItemEntry.class, ItemEntryHandler.INSTANCE);
        hashMap2.remove(ItemEntry.class);
        // Copies of both maps are passed, so the local builder maps are not shared with the
        // ContextHelper.
        registry = new ContextHelper(19, new HashMap(hashMap), new HashMap(hashMap2));
    }
}
