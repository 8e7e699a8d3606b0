/*
 * Reports precache progress when run: it packs the source, the cached source and the byte counts
 * into a string map and emits that map through the owning EventEmitter.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheProgressRunnable implements Runnable {
    public final String cachedSrc;
    public final int loaded;
    public final EventEmitter owner;
    public final String src;
    public final int total;

    public PrecacheProgressRunnable(EventEmitter owner, String src, String cachedSrc, int loaded, int total) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.loaded = loaded;
        this.total = total;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheProgress");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // Counts become decimal strings, so 2048 becomes "2048"; nothing checks that loaded is no
        // more than total.
        hashMap.put("bytesLoaded", Integer.toString(this.loaded));
        hashMap.put("totalBytes", Integer.toString(this.total));
        // cacheReady is "0" in every event from this class, whatever the byte counts.
        hashMap.put("cacheReady", "0");
        this.owner.emit(hashMap);
    }
}
