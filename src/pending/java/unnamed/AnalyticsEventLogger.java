package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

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
        ScreenActionLambda action = null;
        String str5 = (i & 2) != 0 ? null : str2;
        String str6 = (i & 4) != 0 ? null : str3;
        Object obj4 = (i & 8) != 0 ? null : obj;
        String str7 = (i & 16) != 0 ? null : str4;
        Object obj7 = (i & 32) != 0 ? null : obj2;
        Object obj8 = (i & 64) != 0 ? null : obj3;
        QueueMarker queueMarker2 = (i & 128) != 0 ? null : queueMarker;
        Function1 function13 = (i & 256) != 0 ? null : function1;
        BillingDataSource billingDataSource = BillingDataSource.instance;
        int ordinal = ((LoadState2) BillingDataSource.connectionState.getValue()).ordinal();
        // Connection state ordinal 1 sends "free", 2 sends "subscriber", and any other state
        // leaves target out.
        String str8 = ordinal != 1 ? ordinal != 2 ? null : "subscriber" : "free";
        HashMapBase hashMapBase = new HashMapBase();
        if (str8 != null) {
            hashMapBase.put("target", str8);
        }
        if (str5 != null) {
            // Strings accepted by StringsKt.E count as absent and never reach the map.
            if (StringsKt.E(str5)) {
                str5 = null;
            }
            if (str5 != null) {
                hashMapBase.put("entry", str5);
            }
        }
        if (str6 != null) {
            if (StringsKt.E(str6)) {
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
            if (StringsKt.E(str7)) {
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
        HashMapBase b = hashMapBase.build();
        // An event name accepted by StringsKt.E, or for which StringsKt.M matches '$', is not
        // tracked; the callback, if given, receives false.
        if (StringsKt.E(str) || StringsKt.M(str, '$')) {
            try {
                ResultCompanion companion = Result2.Companion;
                if (function13 != null) {
                    function13.invoke(Boolean.FALSE);
                    return;
                }
                return;
            } catch (Throwable th) {
                ResultCompanion companion2 = Result2.Companion;
                return;
            }
        }
        AppHolder appHolder = GapTelemetry.sessionTracker;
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
                    action = new ScreenActionLambda(0, appHolder, AppHolder.class, "markBuyFlowQueued", "markBuyFlowQueued()V", 0, 24);
                }
            } else if (appHolder != null) {
                action = new ScreenActionLambda(0, appHolder, AppHolder.class, "markColdStartQueued", "markColdStartQueued()V", 0, 23);
            }
        }
        GapTelemetry.trackEvent$default(str, linkedHashMap, action, function13, 12);
    }

    public static void logTiming(long j, long j2, String str, String str2) {
        analytics.enqueue(new FunctionShowKey(str2, j, j2, null, 8), new MultiLambda(7, str, str2));
    }
}
