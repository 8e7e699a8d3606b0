/*
 * Builds and sends analytics events. logEvent$default turns an event name and optional fields into
 * a property map, adds a target tag taken from the current billing state, and passes the map to
 * GapTelemetry.trackEvent along with the caller's callback and an optional queue-marker action.
 * The logEvent overloads differ only in the absence mask they pass. logTiming defers an event that
 * carries only ref_obj through the shared AnalyticsHolder. toSegmentName maps a resource lock type
 * to the labels sub, ad or free. All state is static: one holder and one AtomicBoolean, each also
 * exposed under a second field name.
 */
package unnamed;

import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AnalyticsEventLogger {
    /**
     * Created with 10. The holder field below refers to this same object, so work enqueued through
     * either name goes to one holder.
     */
    public static final AnalyticsHolder analytics = new AnalyticsHolder(10);
    /**
     * Starts false. homeShowLogged refers to this same AtomicBoolean, so a write through either
     * name is seen through both.
     */
    public static final AtomicBoolean sendEnabled = new AtomicBoolean(false);

    /**
     * getClass() throws NullPointerException on a null argument. Lock-type slot 1 gives "sub",
     * slot 2 gives "ad" and slot 3 gives "free"; any other slot reaches
     * CalendarErrors.unreachable() and then returns null.
     */
    public static String toSegmentName(ResourceLockType resourceLockType) {
        resourceLockType.getClass();
        int slot = LockTypeSwitchMap.$SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType[resourceLockType.ordinal()];
        String segment = "sub";
        if (slot != 1) {
            segment = "ad";
            if (slot == 2) {
                return segment;
            }
            if (slot == 3) {
                return "free";
            }
            CalendarErrors.unreachable();
            return null;
        }
        return segment;
    }

    /**
     * Bits of i mark optional arguments as absent: 2 for entryArg, 4 for tabArg, up to 256 for
     * callbackArg; for example i = 6 drops entry and tab.
     */
    public static void logEvent$default(String name, String entryArg, String tabArg, Object positionArg, String refObjArg, Object mk1Arg, Object mk2Arg, QueueMarker markerArg, Function1 callbackArg, int i) {
        Function0 action = null;
        String entry = (i & 2) != 0 ? null : entryArg;
        String tab = (i & 4) != 0 ? null : tabArg;
        Object position = (i & 8) != 0 ? null : positionArg;
        String refObj = (i & 16) != 0 ? null : refObjArg;
        Object mk1 = (i & 32) != 0 ? null : mk1Arg;
        Object mk2 = (i & 64) != 0 ? null : mk2Arg;
        QueueMarker marker = (i & 128) != 0 ? null : markerArg;
        Function1 callback = (i & 256) != 0 ? null : callbackArg;
        BillingManager billingDataSource = BillingManager.INSTANCE;
        // Billing-state ordinal 1 tags the event "free" and ordinal 2 tags it "subscriber"; any
        // other state adds no target key at all.
        int ordinal = ((BillingState) BillingManager.INSTANCE.getInitState().getValue()).ordinal();
        String target = ordinal != 1 ? ordinal != 2 ? null : "subscriber" : "free";
        MapBuilder hashMapBase = new MapBuilder();
        if (target != null) {
            hashMapBase.put("target", target);
        }
        if (entry != null) {
            // Blank strings count as absent and never reach the map.
            if (StringsKt.isBlank(entry)) {
                entry = null;
            }
            if (entry != null) {
                hashMapBase.put("entry", entry);
            }
        }
        if (tab != null) {
            if (StringsKt.isBlank(tab)) {
                tab = null;
            }
            if (tab != null) {
                hashMapBase.put("tab", tab);
            }
        }
        // Non-string fields are stored by toString(), so a position of Integer 3 is sent as "3".
        if (position != null) {
            hashMapBase.put("position", position.toString());
        }
        if (refObj != null) {
            if (StringsKt.isBlank(refObj)) {
                refObj = null;
            }
            if (refObj != null) {
                hashMapBase.put("ref_obj", refObj);
            }
        }
        if (mk1 != null) {
            hashMapBase.put("mk1", mk1.toString());
        }
        if (mk2 != null) {
            hashMapBase.put("mk2", mk2.toString());
        }
        Map properties = hashMapBase.build();
        // A blank event name, or one containing '$', is not tracked; the callback, if given,
        // receives false.
        if (StringsKt.isBlank(name) || StringsKt.contains(name, '$', false)) {
            try {
                Result.Companion companion = Result.Companion;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                return;
            }
        }
        // May be null; in that case no marker action is built, but the event is still tracked.
        GapSession appHolder = GapTelemetry.getSessionTracker();
        // Copies only entries with non-null values, in the iteration order of properties.
        AbstractMap linkedHashMap = new LinkedHashMap<>();
        Iterator it = properties.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry property = (Map.Entry) it.next();
            if (property.getValue() != null) {
                linkedHashMap.put(property.getKey(), property.getValue());
            }
        }
        // A null marker gives slot -1 and no action. Slot 1 builds a cold-start mark and slot 2 a
        // buy-flow mark. Any other slot stops at CalendarErrors.unreachable() and returns without
        // tracking the event.
        int markerSlot = marker != null ? QueueMarkerSwitchMap.$SwitchMap$unnamed$QueueMarker[marker.ordinal()] : -1;
        if (markerSlot != -1) {
            if (markerSlot != 1) {
                if (markerSlot != 2) {
                    CalendarErrors.unreachable();
                    return;
                }
                if (appHolder != null) {
                    action = () -> { appHolder.markBuyFlowQueued(); return Unit.INSTANCE; };
                }
            } else if (appHolder != null) {
                action = () -> { appHolder.markColdStartQueued(); return Unit.INSTANCE; };
            }
        }
        // The third argument is always null here. action is null unless a marker and a session
        // tracker were both present.
        GapTelemetry.trackEvent(name, linkedHashMap, null, callback, action);
    }

    /**
     * Mask 494 is 2+4+8+32+64+128+256, so every optional field except refObj (bit 16) is dropped;
     * the deferred event carries only ref_obj plus the billing target. The queue key combines
     * refObj, menuId and unitId.
     */
    public static void logTiming(long menuId, long unitId, String name, String refObj) {
        analytics.enqueue(new FunctionShowKey(refObj, menuId, unitId, null), () -> { logEvent$default(name, null, null, null, refObj, null, null, null, null, 494); return Unit.INSTANCE; });
    }

    // The call forms the app uses (Kotlin defaults as Java overloads; the mask marks absent arguments).
    public static final AnalyticsHolder holder = analytics;
    /** The logger's one instance (Kotlin callers read it before logging). */
    public static final AnalyticsEventLogger shared = new AnalyticsEventLogger();
    /** Set once the home screen's show event has been logged. */
    public static final AtomicBoolean homeShowLogged = sendEnabled;

    /**
     * Returns exactly what toSegmentName returns.
     */
    public static String lockTypeName(ResourceLockType resourceLockType) { return toSegmentName(resourceLockType); }

    /**
     * Returns exactly what toSegmentName returns.
     */
    public static String lockTypeLabel(ResourceLockType resourceLockType) { return toSegmentName(resourceLockType); }

    public static void logEvent(String name, String entry, String tab, Object position, String refObj, Object mk1, Object mk2, QueueMarker marker, Function1 callback, int i) {
        logEvent$default(name, entry, tab, position, refObj, mk1, mk2, marker, callback, i);
    }

    /**
     * Mask 0 uses every argument as given; passing null here has the same effect as omitting the
     * field.
     */
    public static void logEvent(String name, String entry, String tab, Object position, String refObj, Object mk1, Object mk2, QueueMarker marker, Function1 callback) {
        logEvent$default(name, entry, tab, position, refObj, mk1, mk2, marker, callback, 0);
    }

    public static void logEvent(String name, String entry, String tab, Object position, String refObj, Object mk1, Object mk2) {
        // 384 = 128 + 256 drops marker and callback. Each shorter overload below adds the next
        // lower bit, ending at 510, which drops everything but name.
        logEvent$default(name, entry, tab, position, refObj, mk1, mk2, null, null, 384);
    }

    public static void logEvent(String name, String entry, String tab, Object position, String refObj, Object mk1) {
        logEvent$default(name, entry, tab, position, refObj, mk1, null, null, null, 448);
    }

    public static void logEvent(String name, String entry, String tab, Object position, String refObj) {
        logEvent$default(name, entry, tab, position, refObj, null, null, null, null, 480);
    }

    public static void logEvent(String name, String entry, String tab, Object position) {
        logEvent$default(name, entry, tab, position, null, null, null, null, null, 496);
    }

    public static void logEvent(String name, String entry, String tab) {
        logEvent$default(name, entry, tab, null, null, null, null, null, null, 504);
    }

    public static void logEvent(String name, String entry) {
        logEvent$default(name, entry, null, null, null, null, null, null, null, 508);
    }

    public static void logEvent(String name) {
        logEvent$default(name, null, null, null, null, null, null, null, null, 510);
    }
}
