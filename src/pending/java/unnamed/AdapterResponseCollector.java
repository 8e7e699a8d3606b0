/*
 * Tracks one info entry per adapter response, both in an ordered list and in a map keyed by a key
 * that remote config chooses. addEntryAt inserts an entry, updateEntry later fills in its latency
 * and result, and resetEntriesAfter clears the entries after a chosen one. currentInfo and
 * firstRequest record the selected entry and the first known response that was updated.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class AdapterResponseCollector {
    public final String tag;
    public final Map entriesByKey;
    public final List entries;
    public AdRequestContext lastRequest = null;
    public AdapterResponseData firstRequest = null;
    public ResponseInfoEntry currentInfo = null;

    public AdapterResponseCollector(String str) {
        this.tag = str;
        this.entriesByKey = Collections.synchronizedMap(new HashMap());
        this.entries = Collections.synchronizedList(new ArrayList());
    }

    /**
     * The flag picks alternateKey or primaryKey. The same choice must hold between adding and
     * updating an entry, or the map lookup misses. A missing flag value makes the unboxing throw
     * NullPointerException.
     */
    public static String resolveKey(AdapterResponseData response) {
        return ((Boolean) RemoteConfigHolder.instance.flags.get(RemoteConfigKeys.alternateKeyFlag)).booleanValue() ? response.alternateKey : response.primaryKey;
    }

    /**
     * Finds the entry for the response's key and falls back to the position of currentInfo; if
     * neither is found, nothing changes. Example: with entries [A, B, C] and the key mapped to B,
     * the index is 1, so B becomes current and C gets latency 0 and a null result.
     */
    public final void resetEntriesAfter(AdapterResponseData response) {
        String str = resolveKey(response);
        Map map = this.entriesByKey;
        int iIndexOf = this.entries.indexOf((ResponseInfoEntry) map.get(str));
        if (iIndexOf < 0 || iIndexOf >= map.size()) {
            iIndexOf = this.entries.indexOf(this.currentInfo);
        }
        if (iIndexOf < 0 || iIndexOf >= map.size()) {
            return;
        }
        this.currentInfo = (ResponseInfoEntry) this.entries.get(iIndexOf);
        for (int i = iIndexOf + 1; i < this.entries.size(); i++) {
            ResponseInfoEntry entry = (ResponseInfoEntry) this.entries.get(i);
            entry.latencyMillis = 0L;
            entry.result = null;
        }
    }

    /**
     * Synchronized so the duplicate check and the inserts act as one step against other addEntryAt
     * calls. A key already present is ignored, and parameters that getString rejects are left out
     * of the Bundle.
     */
    public final synchronized void addEntryAt(AdapterResponseData response, int i) {
        Map map = this.entriesByKey;
        String strResolveKey = resolveKey(response);
        if (map.containsKey(strResolveKey)) {
            return;
        }
        Bundle bundle = new Bundle();
        Iterator<String> itKeys = response.parameters.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            try {
                bundle.putString(next, response.parameters.getString(next));
            } catch (JSONException unused) {
            }
        }
        ResponseInfoEntry entry = new ResponseInfoEntry(response.adapterName, 0L, null, bundle, response.sourceName, response.sourceId, response.instanceName, response.instanceId);
        try {
            this.entries.add(i, entry);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position is reported, not thrown, so the caller continues.
            AppConfig.instance.errorReporter.report("AdapterResponseInfoCollector.addAdapterResponseInfoEntryAtLocation", e);
        }
        this.entriesByKey.put(strResolveKey, entry);
    }

    /**
     * Does nothing for an unknown key, not even setting firstRequest. firstRequest is set only
     * once, by the first update of a known key.
     */
    public final void updateEntry(AdapterResponseData response, long j, WidgetResult widgetResult, boolean z) {
        String strResolveKey = resolveKey(response);
        if (this.entriesByKey.containsKey(strResolveKey)) {
            if (this.firstRequest == null) {
                this.firstRequest = response;
            }
            ResponseInfoEntry entry = (ResponseInfoEntry) this.entriesByKey.get(strResolveKey);
            entry.latencyMillis = j;
            entry.result = widgetResult;
            if (((Boolean) RemoteConfigHolder.instance.flags.get(RemoteConfigKeys.selectEntryFlag)).booleanValue() && z) {
                this.currentInfo = entry;
            }
        }
    }
}
