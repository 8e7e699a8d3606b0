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
    public static final AnalyticsHolder analytics = new AnalyticsHolder(10);
    public static final AtomicBoolean sendEnabled = new AtomicBoolean(false);

    /**
     * Switch-map slot 1 gives "sub", 2 gives "ad" and 3 gives "free"; any other slot reaches
     * CalendarErrors.unreachable and returns null.
     */
    public static String toSegmentName(ResourceLockType resourceLockType) {
        // Throws NullPointerException on a null lock type before the ordinal is read.
        resourceLockType.getClass();
        int i = LockTypeSwitchMap.$SwitchMap$com$dalsaren$worldroid$utils$network$bean$genius$resp$ResourceLockType[resourceLockType.ordinal()];
        String str = "sub";
        if (i != 1) {
            str = "ad";
            if (i == 2) {
                return str;
            }
            if (i == 3) {
                return "free";
            }
            CalendarErrors.unreachable();
            return null;
        }
        return str;
    }

    /**
     * Bits of i mark optional arguments as absent: 2 for str2, 4 for str3, up to 256 for
     * function1; for example i = 6 drops entry and tab.
     */
    public static void logEvent$default(String str, String str2, String str3, Object obj, String str4, Object obj2, Object obj3, QueueMarker queueMarker, Function1 function1, int i) {
        Function0 action = null;
        String str5 = (i & 2) != 0 ? null : str2;
        String str6 = (i & 4) != 0 ? null : str3;
        Object obj4 = (i & 8) != 0 ? null : obj;
        String str7 = (i & 16) != 0 ? null : str4;
        Object obj7 = (i & 32) != 0 ? null : obj2;
        Object obj8 = (i & 64) != 0 ? null : obj3;
        QueueMarker queueMarker2 = (i & 128) != 0 ? null : queueMarker;
        Function1 function13 = (i & 256) != 0 ? null : function1;
        BillingManager billingDataSource = BillingManager.INSTANCE;
        int ordinal = ((BillingState) BillingManager.INSTANCE.getInitState().getValue()).ordinal();
        // Connection state ordinal 1 sends "free", 2 sends "subscriber", and any other state
        // leaves target out.
        String str8 = ordinal != 1 ? ordinal != 2 ? null : "subscriber" : "free";
        MapBuilder hashMapBase = new MapBuilder();
        if (str8 != null) {
            hashMapBase.put("target", str8);
        }
        if (str5 != null) {
            // Blank strings count as absent and never reach the map.
            if (StringsKt.isBlank(str5)) {
                str5 = null;
            }
            if (str5 != null) {
                hashMapBase.put("entry", str5);
            }
        }
        if (str6 != null) {
            if (StringsKt.isBlank(str6)) {
                str6 = null;
            }
            if (str6 != null) {
                hashMapBase.put("tab", str6);
            }
        }
        if (obj4 != null) {
            hashMapBase.put("position", obj4.toString());
        }
        if (str7 != null) {
            if (StringsKt.isBlank(str7)) {
                str7 = null;
            }
            if (str7 != null) {
                hashMapBase.put("ref_obj", str7);
            }
        }
        if (obj7 != null) {
            hashMapBase.put("mk1", obj7.toString());
        }
        if (obj8 != null) {
            hashMapBase.put("mk2", obj8.toString());
        }
        Map b = hashMapBase.build();
        // A blank event name, or one containing '$', is not tracked; the callback, if given,
        // receives false.
        if (StringsKt.isBlank(str) || StringsKt.contains(str, '$', false)) {
            try {
                Result.Companion companion = Result.Companion;
                if (function13 != null) {
                    function13.invoke(Boolean.FALSE);
                    return;
                }
                return;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                return;
            }
        }
        GapSession appHolder = GapTelemetry.getSessionTracker();
        AbstractMap linkedHashMap = new LinkedHashMap<>();
        // Only entries with non-null values are copied; LinkedHashMap keeps the built map's
        // iteration order.
        Iterator it = b.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue() != null) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // A null marker means no queued action; slot 1 marks a cold start, slot 2 a buy flow, and
        // other slots end at unreachable without tracking.
        int i2 = queueMarker2 != null ? QueueMarkerSwitchMap.$SwitchMap$unnamed$QueueMarker[queueMarker2.ordinal()] : -1;
        if (i2 != -1) {
            if (i2 != 1) {
                if (i2 != 2) {
                    CalendarErrors.unreachable();
                    return;
                }
                // Without a session tracker no action is made, but the event is still tracked.
                if (appHolder != null) {
                    action = () -> { appHolder.markBuyFlowQueued(); return Unit.INSTANCE; };
                }
            } else if (appHolder != null) {
                action = () -> { appHolder.markColdStartQueued(); return Unit.INSTANCE; };
            }
        }
        GapTelemetry.trackEvent(str, linkedHashMap, null, function13, action);
    }

    public static void logTiming(long j, long j2, String str, String str2) {
        analytics.enqueue(new FunctionShowKey(str2, j, j2, null), () -> { logEvent$default(str, null, null, null, str2, null, null, null, null, 494); return Unit.INSTANCE; });
    }

    // The call forms the app uses (Kotlin defaults as Java overloads; the mask marks absent arguments).
    public static final AnalyticsHolder holder = analytics;
    /** The logger's one instance (Kotlin callers read it before logging). */
    public static final AnalyticsEventLogger shared = new AnalyticsEventLogger();
    /** Set once the home screen's show event has been logged. */
    public static final AtomicBoolean homeShowLogged = sendEnabled;

    public static String lockTypeName(ResourceLockType resourceLockType) { return toSegmentName(resourceLockType); }

    public static String lockTypeLabel(ResourceLockType resourceLockType) { return toSegmentName(resourceLockType); }

    public static void logEvent(String str, String str2, String str3, Object obj, String str4, Object obj2, Object obj3, QueueMarker queueMarker, Function1 function1, int i) {
        logEvent$default(str, str2, str3, obj, str4, obj2, obj3, queueMarker, function1, i);
    }

    public static void logEvent(String str, String str2, String str3, Object obj, String str4, Object obj2, Object obj3, QueueMarker queueMarker, Function1 function1) {
        logEvent$default(str, str2, str3, obj, str4, obj2, obj3, queueMarker, function1, 0);
    }

    public static void logEvent(String str, String str2, String str3, Object obj, String str4, Object obj2, Object obj3) {
        logEvent$default(str, str2, str3, obj, str4, obj2, obj3, null, null, 384);
    }

    public static void logEvent(String str, String str2, String str3, Object obj, String str4, Object obj2) {
        logEvent$default(str, str2, str3, obj, str4, obj2, null, null, null, 448);
    }

    public static void logEvent(String str, String str2, String str3, Object obj, String str4) {
        logEvent$default(str, str2, str3, obj, str4, null, null, null, null, 480);
    }

    public static void logEvent(String str, String str2, String str3, Object obj) {
        logEvent$default(str, str2, str3, obj, null, null, null, null, null, 496);
    }

    public static void logEvent(String str, String str2, String str3) {
        logEvent$default(str, str2, str3, null, null, null, null, null, null, 504);
    }

    public static void logEvent(String str, String str2) {
        logEvent$default(str, str2, null, null, null, null, null, null, null, 508);
    }

    public static void logEvent(String str) {
        logEvent$default(str, null, null, null, null, null, null, null, null, 510);
    }
}
