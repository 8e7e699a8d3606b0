/*
 * Its constructors give the same untyped fields different roles, and each method works only with
 * the matching constructor. In the camera role it tracks camera availability: addListener starts
 * observing on the first listener by registering a callback with CameraManager and fetching the
 * current state. updateResult stores new ids or an error under lock and notifies every listener on
 * its own executor, but only if something changed; removeListener stops observing when the last
 * listener leaves. The Registry constructor builds chained integer lookup tables through
 * withEntries and lookup, and updateCache rebuilds a BundleStorage from the styled-text fields.
 */
package unnamed;

import android.content.res.AssetManager;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class CameraAvailabilityFlow implements CameraFlow {
    /**
     * In the camera role this is a plain monitor object that guards isObserving, results, error
     * and the registered callback.
     */
    public final Object lock;
    public final Object listeners;
    public Object error;
    public boolean isObserving;
    public Object results;
    public Object executor;
    public Object cameraHolder;
    public Object availabilityCallback;

    public CameraAvailabilityFlow(final List<String> list, CameraHolder al, final Executor executor) {
        Objects.requireNonNull(list);
        Objects.requireNonNull(executor);
        this.lock = new Object();
        this.listeners = new CopyOnWriteArrayList<>();
        this.error = null;
        this.isObserving = false;
        List<ResultEntry> arrayList = new ArrayList<>();
        for (String str : list) {
            Objects.requireNonNull(str);
            // Each camera id becomes its own entry holding a one-element id list, with null as the
            // second value at the start.
            arrayList.add(new ResultEntry(ListUtils2.of(new String[] {str}), null));
        }
        this.results = arrayList;
        this.cameraHolder = al;
        this.executor = executor;
    }

    public CameraAvailabilityFlow(Registry rz, Cache u, ListHolder2 na, boolean z, List list, int i) {
        // Bit 32 of the mask picks the default: when it is set, the list argument is ignored and
        // EmptyItems.INSTANCE is used; the parent is always null.
        this(rz, u, na, z, null, (i & 32) != 0 ? EmptyItems.INSTANCE : list);
    }

    public CameraAvailabilityFlow(Registry registry, Cache subscribeEntry, ListHolder2 response, boolean z, CameraAvailabilityFlow rj, List list) {
        Objects.requireNonNull(registry);
        Objects.requireNonNull(subscribeEntry);
        Objects.requireNonNull(response);
        Objects.requireNonNull(list);
        this.lock = registry;
        this.listeners = subscribeEntry;
        this.error = response;
        this.isObserving = z;
        this.cameraHolder = rj;
        this.results = list;
        // In this role executor holds this level's own key-to-integer map, and cameraHolder holds
        // the parent used by lookup.
        this.executor = new LinkedHashMap<>();
        this.availabilityCallback = DefaultProvider.get();
    }

    public CameraAvailabilityFlow(AssetManager assetManager, Executor executor, CameraIdHolder resourcesCompat, String str, File file) {
        this.isObserving = false;
        this.executor = executor;
        this.lock = resourcesCompat;
        this.error = str;
        this.results = file;
        int i1 = Build.VERSION.SDK_INT;
        // API 31 and above uses one flow, API 29 and 30 use another, and every lower level leaves
        // listeners null.
        this.listeners = i1 >= 31 ? Flows.forApi31 : i1 == 29 || i1 == 30 ? Flows.forApi29 : null;
    }

    public CameraAvailabilityFlow(StyledText styledText, TextStyle3 textStyle3, boolean z, DensityScope density, IconSpec iconSpec, List list) {
        this.lock = styledText;
        this.listeners = textStyle3;
        this.isObserving = z;
        this.error = density;
        this.cameraHolder = iconSpec;
        this.results = list;
    }

    @Override
    public final void addListener(Executor executor, AvailabilityListener w) {
        Objects.requireNonNull(executor);
        ((CopyOnWriteArrayList<ListenerEntry>) this.listeners).add(new ListenerEntry(executor, w));
        List listUnmodifiable;
        Throwable error;
        synchronized (this.lock) {
            if (!this.isObserving && !((CopyOnWriteArrayList<ListenerEntry>) this.listeners).isEmpty()) {
                this.isObserving = true;
                // Any callback still registered is removed first, so CameraManager never holds two
                // callbacks from this object.
                if ((CameraAvailabilityCallback) this.availabilityCallback != null) {
                    unregisterCallback();
                }
                CameraAvailabilityCallback qj = new CameraAvailabilityCallback(this);
                this.availabilityCallback = qj;
                CameraHolder al = (CameraHolder) this.cameraHolder;
                Executor d = (Executor) this.executor;
                ((CameraManager) al.compat.manager).registerAvailabilityCallback(d, qj);
                // The current availability is fetched straight away so listeners do not have to
                // wait for the first system callback.
                PendingResult t = fetchAvailability();
                Log2.observe(new CompletionCallback(0, t));
            }
            // The results and error are captured together under the lock, so the new listener gets
            // a consistent pair.
            listUnmodifiable = Collections.unmodifiableList((List) this.results);
            error = (Throwable) this.error;
        }

        ListenerEntry e1 = new ListenerEntry(executor, w);
        // The snapshot is delivered only to the new listener, on that listener's executor and
        // outside the lock.
        executor.execute(new Task2(error, e1, listUnmodifiable, 0));
    }

    public final PendingResult fetchAvailability() {
        Request rg = new Request();
        rg.promise = new Promise();
        ResultFuture ug = new ResultFuture(rg);
        // The request and its future point at each other, so the task posted below can complete
        // the future that is returned.
        rg.future = ug;
        rg.tag = AvailabilityResolver.class;
        try {
            ((Executor) executor).execute(new HandlerMessage(20, this, rg));
            rg.tag = "FetchData for CameraAvailability";
        } catch (Exception e) {
            // If the executor rejects the task, the future fails at once instead of never
            // completing.
            ug.fail(e);
        }
        return ug;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null) {
                message.contains("compressed");
            }
            return null;
        }
    }

    /**
     * Posts a ResultTask to the stored executor, so the change is handled off the caller's thread.
     */
    public final void notifyChange(int i, Serializable serializable) {
        ((Executor) executor).execute(new ResultTask(this, i, serializable, 4));
    }

    @Override
    public final void removeListener(AvailabilityListener w) {
        Iterator<ListenerEntry> it = ((CopyOnWriteArrayList<ListenerEntry>) this.listeners).iterator();
        ListenerEntry e;
        while (true) {
            if (!it.hasNext()) {
                e = null;
                break;
            }
            e = it.next();
            // Only the first entry whose listener equals w is removed; any duplicates stay
            // registered.
            if (e.listener.equals(w)) {
                break;
            }
        }
        if (e != null) {
            ((CopyOnWriteArrayList<ListenerEntry>) this.listeners).remove(e);
        }
        synchronized (this.lock) {
            // Observation stops, and the callback is unregistered, only when no listeners are
            // left.
            if (this.isObserving && ((CopyOnWriteArrayList<ListenerEntry>) this.listeners).isEmpty()) {
                this.isObserving = false;
                unregisterCallback();
            }
        }
    }

    public final void unregisterCallback() {
        CameraAvailabilityCallback qj = (CameraAvailabilityCallback) this.availabilityCallback;
        if (qj != null) {
            try {
                ((CameraManager) ((CameraHolder) this.cameraHolder).compat.manager).unregisterAvailabilityCallback(qj);
            } catch (Exception e) {
                return;
            } finally {
                // The finally block clears the field even when unregistering throws, so the next
                // registration starts fresh.
                this.availabilityCallback = null;
            }
        }
    }

    public final void updateResult(ArrayList list, CameraStateError ml) {
        List list2 = list;
        Throwable error;
        boolean z;
        List listUnmodifiable;
        synchronized (this.lock) {
            if (ml != null) {
                list2 = Collections.emptyList();
                // For example, if an error is already stored and the results are empty, a second
                // error notifies no one; in every other case an error notifies.
                z = !((Throwable) this.error != null && ((List) this.results).isEmpty());
                this.error = ml;
                this.results = list2;
            } else {
                Objects.requireNonNull(list);
                // A success notifies when it clears an earlier error or when the new id list
                // differs by equals from the stored one.
                z = (Throwable) this.error != null || !((List) this.results).equals(list);
                this.error = null;
                this.results = list;
            }
            // On error this wraps the empty list; on success it wraps the list passed in.
            listUnmodifiable = Collections.unmodifiableList(list2);
            error = (Throwable) this.error;
        }
        if (z) {
            ((CopyOnWriteArrayList<ListenerEntry>) this.listeners).size();
            for (ListenerEntry e : (CopyOnWriteArrayList<ListenerEntry>) this.listeners) {
                // Each listener gets the same snapshot on its own executor.
                e.executor.execute(new Task2(error, e, listUnmodifiable, 0));
            }
        }
    }

    public final Integer lookup(int i) {
        Integer num = (Integer) ((LinkedHashMap) this.executor).get(i);
        if (num == null) {
            // On a miss the search moves up the parent chain. For example, if the parent maps 1 to
            // 5 and the child maps 2 to 7, lookup(1) on the child returns 5, and a key missing at
            // every level gives null.
            CameraAvailabilityFlow rj = (CameraAvailabilityFlow) this.cameraHolder;
            if (rj != null) {
                return rj.lookup(i);
            }
            return null;
        }
        return num;
    }

    public final CameraAvailabilityFlow withEntries(List<TrackConfigMessage> list) {
        Objects.requireNonNull(list);
        // The child shares this object's registry, cache, response and list, with this object as
        // its parent, but starts with an empty map of its own.
        CameraAvailabilityFlow rj = new CameraAvailabilityFlow((Registry) this.lock, (Cache) this.listeners, (ListHolder2) this.error, this.isObserving, this, (List) this.results);
        for (TrackConfigMessage jv : list) {
            ((LinkedHashMap) rj.executor).put(jv.key, jv.value);
        }
        return rj;
    }

    public final void updateCache(CameraCharacteristicsKey vw) {
        BundleStorage d = (BundleStorage) this.executor;
        // The storage is rebuilt when there is none, when the key is a different instance (the
        // check is by reference), or when the current one reports itself stale; otherwise it is
        // reused.
        if (d == null || vw != ((CameraCharacteristicsKey) this.availabilityCallback) || d.isStale()) {
            this.availabilityCallback = vw;
            d = new BundleStorage((StyledText) this.lock, ColorPickerButton.resolve((TextStyle3) this.listeners, vw), (List) this.results, (DensityScope) this.error, (IconSpec) this.cameraHolder);
        }
        this.executor = d;
    }
}
