/*
 * Function1 that drops one long-keyed Deferred from one of three static LinkedHashMap caches;
 * invoke ignores its argument.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the map. 0 uses ThemeCatalogRepository.resourceCache, 1 uses CatalogCache.resourceCache,
 * and any other value uses CatalogRepository.contentMap.
 */
public final class CacheRemover implements Function1 {
    public final int kind;
    public final long key;
    public final Deferred deferred;

    public CacheRemover(long j, Deferred deferred, int i) {
        this.kind = i;
        this.key = j;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long j = this.key;
                Deferred deferred = this.deferred;
                LinkedHashMap linkedHashMap = ThemeCatalogRepository.resourceCache;
                // Removal happens only while the map still holds this exact Deferred, compared by
                // identity, so a newer Deferred stored under the same key stays. Example: key 7
                // held d1, then d2; a remover built with d1 leaves d2 in place.
                if (linkedHashMap.get(j) == deferred) {
                    linkedHashMap.remove(Long.valueOf(j));
                }
                return Unit.INSTANCE;
            case 1:
                long j2 = this.key;
                Deferred deferred2 = this.deferred;
                LinkedHashMap linkedHashMap2 = CatalogCache.resourceCache;
                // Same identity rule as case 0, applied to CatalogCache.
                if (linkedHashMap2.get(j2) == deferred2) {
                    linkedHashMap2.remove(Long.valueOf(j2));
                }
                return Unit.INSTANCE;
            default:
                long j3 = this.key;
                Deferred deferred3 = this.deferred;
                LinkedHashMap linkedHashMap3 = CatalogRepository.contentMap;
                // Same identity rule, applied to CatalogRepository.contentMap.
                if (linkedHashMap3.get(j3) == deferred3) {
                    linkedHashMap3.remove(Long.valueOf(j3));
                }
                return Unit.INSTANCE;
        }
    }
}
