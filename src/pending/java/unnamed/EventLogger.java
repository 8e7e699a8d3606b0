/*
 * Bundles many unrelated roles behind one class, with the int field kind choosing the role and the
 * fields primary and secondary holding that role's two collaborators. Each constructor fixes kind
 * and both fields. Each interface or public method then casts those fields to the types its role
 * needs, so calling it on an instance built by another constructor throws ClassCastException when
 * the fields hold other types. Roles include app event logging through logEventInternal, camera
 * output-size correction, camera state publishing, bottom-sheet inset padding, timestamp seeking
 * in a pack-based byte stream, text cursor moves and upper-bound erasure of types. Among the
 * methods, only e, onFailure and toString branch on kind. The static appId, lock and scheduler are
 * read through getters guarded by vo1.a.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import com.facebook.FacebookActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;

/**
 * Implements twelve callback and visitor interfaces at once; which implementations make sense for
 * an instance depends on the constructor that built it, because most of them cast primary or
 * secondary without looking at kind.
 */
public class EventLogger implements tn, px1, ng0, e86, xm7, y78, wn3, y60, g86, OnCompleteListener, l2a, eoa {
    /**
     * Application id shared by all instances; volatile, so a value written on one thread is seen
     * by getAppId readers on another.
     */
    public static volatile String appId;
    public static boolean loggingEnabled;
    public static ScheduledThreadPoolExecutor scheduler;
    /**
     * Monitor handed out by getLock; final, so every caller that gets it synchronizes on the same
     * instance.
     */
    public static final Object lock = new Object();
    public static final hq2 sharedHelper = new hq2(7);
    /**
     * Shared kind 1 instance whose primary holds an xe6 of two zeros and whose secondary holds an
     * xe6 of two ones, built once in the static initializer below.
     */
    public static final EventLogger placeholder;
    /**
     * Chooses the role of this instance; set by every constructor and read only by e, onFailure
     * and toString, so all other methods rely on the caller having picked the matching
     * constructor.
     */
    public int kind;
    /**
     * First collaborator of the current role; the only one of the two that is not final, so it can
     * be reassigned after construction.
     */
    public Object primary;
    /**
     * Second collaborator of the current role; final, so each constructor path must assign it
     * exactly once, which is why the token check in the logging constructor sets it in both
     * branches.
     */
    public final Object secondary;

    static {
        // The boxed values are shared by the two xe6 pairs, giving (0, 0) in primary and (1, 1) in
        // secondary.
        Float one = 1.0F;
        Float zero = 0.0F;
        placeholder = new EventLogger(1, new xe6(zero, zero), new xe6(one, one));
    }

    /**
     * Builds the event-logging role (kind 0): primary becomes the context name sent with every
     * event, and secondary an r4 that pairs an access token, or null, with an application id.
     */
    public EventLogger(String contextName, String applicationId) {
        this.kind = 0;
        ug5.N();
        this.primary = contextName;
        Date defaultDate = p4.y0;
        p4 currentAccessToken = my9.C();
        // The current token is reused only when it has not expired (now is not after its d date)
        // and either no id was requested or the token's Z id equals it; a token whose d already
        // lies in the past always falls through to the token-less branch.
        if (currentAccessToken != null && !new Date().after(currentAccessToken.d)
                && (applicationId == null || applicationId.equals(currentAccessToken.Z))) {
            this.secondary = new r4(currentAccessToken.w, a63.b());
        } else {
            // With no usable token and no explicit id, a63.a() runs before a63.b() reads the id
            // that the r4 will carry.
            if (applicationId == null) {
                a63.a();
                applicationId = a63.b();
            }
            this.secondary = new r4(null, applicationId);
        }
        op.x();
    }

    /**
     * Unlike the three-argument form, stores p1 in secondary and p2 in primary; the flag z only
     * selects this overload and is not kept.
     */
    public EventLogger(int i, Object p1, Object p2, boolean z) {
        this.kind = i;
        this.secondary = p1;
        this.primary = p2;
    }

    /**
     * General form: kind chooses the role and the two objects go straight into primary and
     * secondary without any checks.
     */
    public EventLogger(int i, Object p1, Object p2) {
        this.kind = i;
        this.primary = p1;
        this.secondary = p2;
    }

    /**
     * Kind 7: the same kp4 context sits in both fields, so w reads it from primary and v from
     * secondary; the getClass calls throw NullPointerException at once on a null context.
     */
    public EventLogger(kp4 context) {
        this.kind = 7;
        context.getClass();
        context.getClass();
        this.primary = context;
        this.secondary = context;
    }

    /**
     * Kind 18 description builder: secondary keeps the owner only for its simple class name, and
     * primary collects the name=value entries that addParam appends and toString joins.
     */
    public EventLogger(Object owner) {
        this.kind = 18;
        this.secondary = owner;
        this.primary = new ArrayList<>();
    }

    /**
     * Kind 28 timestamp seeker: primary converts raw stream timestamps inside h, and secondary is
     * the scratch buffer that h fills and d resets.
     */
    public EventLogger(y3c adjuster) {
        this.kind = 28;
        this.primary = adjuster;
        this.secondary = new syb();
    }

    /**
     * Kind 22 search state: normalizes the stored search_keyword through jk7.I, with null treated
     * as empty text, writes it back, then re-sanitizes submitted_search via logSearch; primary has
     * to be assigned before that call because logSearch reads it.
     */
    public EventLogger(bf7 state) {
        this.kind = 22;
        state.getClass();
        this.primary = state;
        String str = (String) state.a("search_keyword");
        state.d(jk7.I(str == null ? "" : str), "search_keyword");
        logSearch((String) state.a("submitted_search"));
        // Secondary is taken from the state only after both writes, keyed by search_keyword with
        // an empty-string default.
        this.secondary = state.b("search_keyword", "");
    }

    /**
     * Kind 25 upper-bound eraser: primary holds the fallback type that resolveType reads with
     * getValue, and secondary the function over (parameter, attributes) pairs that substituteType
     * invokes; both are built from callbacks that capture this.
     */
    public EventLogger(lq7 eraser) {
        this.kind = 25;
        ya5 storage = new ya5("Type parameter upper bound erasure results");
        this.primary = h15.b(new ru4(13, this));
        this.secondary = storage.c(new z(28, this));
    }

    /**
     * Kind 23 loads the two camera quirk instances from c92.a; every other kind gets two fresh
     * fa9(0) objects instead.
     */
    public EventLogger(int i) {
        this.kind = i;
        switch (i) {
            case 23:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) c92.a.d(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) c92.a.d(PreviewGreenTintQuirk.class);
                return;
            default:
                this.primary = new fa9(0);
                this.secondary = new fa9(0);
                return;
        }
    }

    /**
     * Kind 5 camera state publisher: primary is the registry scanned for closing cameras, and
     * secondary holds the last published state, seeded with bz(5, null) so updateCameraState
     * always has a current value to compare against.
     */
    public EventLogger(ll0 cameraRegistry) {
        this.kind = 5;
        this.primary = cameraRegistry;
        this.secondary = new ex5();
        ((ex5) this.secondary).i(new bz(5, null));
    }

    /**
     * Kind 11 lifecycle relay: primary is a copy-on-write list, whose iterators work on a snapshot
     * and never throw ConcurrentModificationException, and secondary is the manager whose parent
     * chain the propagateFlag methods walk.
     */
    public EventLogger(vj3 fragmentManager) {
        this.kind = 11;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = fragmentManager;
    }

    /**
     * Kind 6 position writer: i == 1 selects the key bottom and any other value selects top;
     * applyPositionOffset writes under that key through the df0 in secondary.
     */
    public EventLogger(df0 styleWriter, int i) {
        this.kind = 6;
        this.secondary = styleWriter;
        this.primary = i == 1 ? "bottom" : "top";
    }

    /**
     * Kind 19 size corrector: primary is the extra-size quirk looked up once here and null-checked
     * later, and secondary wraps the camera id whose b field filterSupportedSizes compares with 0
     * and 1.
     */
    public EventLogger(String cameraId) {
        this.kind = 19;
        this.primary = (ExtraSupportedOutputSizeQuirk) e92.a.d(ExtraSupportedOutputSizeQuirk.class);
        this.secondary = new src(cameraId, 1);
    }

    /**
     * Derives the context name from the Android context with m89.I, then follows the token logic
     * of the String constructor.
     */
    public EventLogger(Context context, String applicationId) {
        this(m89.I(context), applicationId);
    }

    /**
     * Kind 2 sets only secondary; primary stays null.
     */
    public EventLogger(ok source) {
        this.kind = 2;
        this.secondary = source;
    }

    /**
     * Kind 17: primary is derived from the timeline by ia4.s, and the values array is kept by
     * reference, so later changes made by the caller show through.
     */
    public EventLogger(d57 timeline, int[] values) {
        this.kind = 17;
        this.primary = ia4.s(timeline);
        this.secondary = values;
    }

    /**
     * Kind 3 stores the same target in both fields.
     */
    public EventLogger(vn target) {
        this.kind = 3;
        this.secondary = target;
        this.primary = target;
    }

    /**
     * Fills in an omitted margin: when bit 2 of the mask i is set, f is ignored and 0 is used, so
     * i = 2 gives margin 0 while i = 0 passes f through unchanged.
     */
    public static void applyPositionOffset$default(EventLogger eventLogger, mc1 anchor, float f, int i) {
        eventLogger.applyPositionOffset(anchor, (i & 2) != 0 ? 0.0F : f);
    }

    /**
     * Writes a four-value entry through the df0 in secondary under the key held in primary: the
     * anchor's text, the side name, the margin and a trailing 0. For anchor.b == 1 and margin 8
     * the values are (anchor, bottom, 8.0, 0.0); any other b gives top.
     */
    public void applyPositionOffset(mc1 anchor, float margin) {
        int side = anchor.b;
        String sideName = side == 1 ? "bottom" : "top";
        // The list starts empty and the four l calls fill it in a fixed order.
        ye0 values = new xe0(new char[0]);
        values.l(ff0.l(anchor.a.toString()));
        values.l(ff0.l(sideName));
        values.l(new bf0(margin));
        values.l(new bf0(0.0F));
        ((df0) this.secondary).F((String) this.primary, values);
    }

    /**
     * Every static getter follows one guard: once vo1.a holds this class, the getter returns null
     * without reading the field, and any Throwable raised inside is reported to vo1.a and turned
     * into null, so callers must handle null even when the field is set.
     */
    public static final ScheduledThreadPoolExecutor getExecutor() {
        if (vo1.a.contains(EventLogger.class)) {
            return null;
        }
        try {
            return scheduler;
        } catch (Throwable th) {
            vo1.a(EventLogger.class, th);
            return null;
        }
    }

    /**
     * Returns the shared monitor, or null once vo1.a lists this class; callers that synchronize on
     * the result must check for null first, since synchronizing on null throws
     * NullPointerException.
     */
    public static final Object getLock() {
        if (vo1.a.contains(EventLogger.class)) {
            return null;
        }
        try {
            return lock;
        } catch (Throwable th) {
            vo1.a(EventLogger.class, th);
            return null;
        }
    }

    /**
     * Static entry used by logEvent and logEventForced; it always passes null dispatch arguments,
     * and any failure is recorded against the class instead of reaching the caller.
     */
    public static void logEvent$offWithoutTry(EventLogger eventLogger, String str, Double d, Bundle bundle, boolean z, UUID uuid) {
        if (vo1.a.contains(EventLogger.class)) {
            return;
        }
        try {
            eventLogger.logEventInternal(str, d, bundle, z, uuid, null);
        } catch (Throwable th) {
            vo1.a(EventLogger.class, th);
        }
    }

    /**
     * Same guard as getExecutor; the volatile read returns the latest id written by any thread.
     */
    public static final String getAppId() {
        if (vo1.a.contains(EventLogger.class)) {
            return null;
        }
        try {
            return appId;
        } catch (Throwable th) {
            vo1.a(EventLogger.class, th);
            return null;
        }
    }

    /**
     * Insets callback for a bottom sheet. Padding is rebuilt from the padding captured in
     * secondary plus the current insets, not from the view's present padding, so repeated inset
     * passes never add the insets twice.
     */
    @Override
    public xp9 B(View view, xp9 insets) {
        asd listener = (asd) this.primary;
        n4 initialPadding = (n4) this.secondary;
        int paddingStart = initialPadding.a;
        int paddingEnd = initialPadding.b;
        int initialBottom = initialPadding.c;
        up9 impl = insets.a;
        // The inset from mask 519 supplies the a, b and c values used for padding and margins
        // below; the inset from mask 32 is used only for its d value, and only when gestures are
        // handled.
        ke4 systemBarInsets = impl.i(519);
        ke4 gestureInsets = impl.i(32);
        BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) listener.i;
        int insetTop = systemBarInsets.b;
        int insetRight = systemBarInsets.c;
        int insetLeft = systemBarInsets.a;
        // The top inset is stored on the behavior on every pass, before any of the flags are
        // checked.
        sheetBehavior.x = insetTop;
        // Layout direction 1 is treated as right-to-left, so the captured start and end paddings
        // swap sides: with start 8, end 16 and a left inset of 24, the left padding becomes 16 +
        // 24 = 40.
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // When p is set, the behavior's w is refreshed from impl.n().d and added to the captured
        // bottom padding; otherwise the view keeps the bottom padding it already has.
        boolean padBottom = sheetBehavior.p;
        if (padBottom) {
            sheetBehavior.w = impl.n().d;
            paddingBottom = initialBottom + sheetBehavior.w;
        }
        if (sheetBehavior.q) {
            paddingLeft = (isRtl ? paddingEnd : paddingStart) + insetLeft;
        }
        if (sheetBehavior.r) {
            paddingRight = (isRtl ? paddingStart : paddingEnd) + insetRight;
        }
        // A margin is written only when its flag asks for it and the value differs, and
        // setLayoutParams runs only if something changed, which avoids requesting a new layout on
        // every insets pass.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        if (sheetBehavior.t && marginLayoutParams.leftMargin != insetLeft) {
            marginLayoutParams.leftMargin = insetLeft;
            marginsChanged = true;
        }
        if (sheetBehavior.u && marginLayoutParams.rightMargin != insetRight) {
            marginLayoutParams.rightMargin = insetRight;
            marginsChanged = true;
        }
        if (sheetBehavior.v && marginLayoutParams.topMargin != systemBarInsets.b) {
            marginLayoutParams.topMargin = systemBarInsets.b;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is left as the view has it; only left, right and bottom are derived here.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestureInsets = listener.e;
        if (handleGestureInsets) {
            sheetBehavior.n = gestureInsets.d;
        }
        // The behavior's L() runs only when the p path or the gesture path updated its fields; in
        // every case the insets are returned unchanged for further dispatch.
        if (!padBottom && !handleGestureInsets) {
            return insets;
        }
        sheetBehavior.L();
        return insets;
    }

    /**
     * Visitor entry for this descriptor kind; routed to w, so it yields a q52 over the context in
     * primary.
     */
    @Override
    public Object C(zv0 descriptor, Object data) {
        return w(descriptor, data);
    }

    /**
     * Appends a name=value entry for toString. String.valueOf turns a null value into the text
     * null, and the builder is sized to the exact length, so name id with value 42 gives id=42 at
     * capacity 2 + 1 + 2 = 5.
     */
    public void addParam(Object obj, String str) {
        int length = str.length();
        String valueOf = String.valueOf(obj);
        String entry = g67.t(new StringBuilder(length + 1 + valueOf.length()), str, "=", valueOf);
        ((ArrayList) this.primary).add(entry);
    }

    /**
     * Corrects the sizes a camera reports for one format: it first appends extra sizes for one
     * listed device, then removes the sizes excluded for the current device and camera id. Because
     * extras are added before exclusion, an extra that is also excluded ends up removed. Work
     * happens on a new list, so the input array is left as it was.
     */
    public Size[] filterSupportedSizes(Size[] sizes, int format) {
        List<Size> sizeList = new ArrayList<>(Arrays.asList(sizes));
        if ((ExtraSupportedOutputSizeQuirk) this.primary != null) {
            Size[] extraSizes;
            // Extras apply only when the quirk was found at construction, the format is 34 and
            // both brand and model match case-insensitively; any other case gives an empty array
            // and nothing is added.
            if (format == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) {
                extraSizes = new Size[]{new Size(1440, 1080), new Size(960, 720)};
            } else {
                extraSizes = new Size[0];
            }
            if (extraSizes.length > 0) {
                sizeList.addAll(Arrays.asList(extraSizes));
            }
        }
        src cameraInfo = (src) this.secondary;
        List excludedSizes;
        // The exclusion quirk is looked up on every call; when it is absent, nothing is excluded.
        if ((ExcludedSupportedSizesQuirk) e92.a.d(ExcludedSupportedSizesQuirk.class) == null) {
            excludedSizes = new ArrayList<>();
        } else {
            // Sizes reported by specific devices that have to be left out.
            String cameraId = cameraInfo.b;
            String brand = Build.BRAND;
            ArrayList<Size> deviceSizes;
            // Each branch matches brand and device case-insensitively and builds a fresh list
            // whose contents depend on the camera id string and the format; a matching device with
            // another id or format yields an empty list, so nothing is removed.
            if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                // For this device only camera 0 with format 256 loses these two sizes.
                if (cameraId.equals("0") && format == 256) {
                    deviceSizes.add(new Size(4160, 3120));
                    deviceSizes.add(new Size(4000, 3000));
                }
                excludedSizes = deviceSizes;
            } else if ("OnePlus".equalsIgnoreCase(brand) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    deviceSizes.add(new Size(4160, 3120));
                    deviceSizes.add(new Size(4000, 3000));
                }
                excludedSizes = deviceSizes;
            } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                if (cameraId.equals("0") && (format == 34 || format == 35)) {
                    deviceSizes.add(new Size(720, 720));
                    deviceSizes.add(new Size(400, 400));
                }
                excludedSizes = deviceSizes;
            } else if ("SAMSUNG".equalsIgnoreCase(brand) && "ON7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format == 34) {
                        deviceSizes.add(new Size(4128, 3096));
                        deviceSizes.add(new Size(4128, 2322));
                        deviceSizes.add(new Size(3088, 3088));
                        deviceSizes.add(new Size(3264, 2448));
                        deviceSizes.add(new Size(3264, 1836));
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    } else if (format == 35) {
                        deviceSizes.add(new Size(4128, 2322));
                        deviceSizes.add(new Size(3088, 3088));
                        deviceSizes.add(new Size(3264, 2448));
                        deviceSizes.add(new Size(3264, 1836));
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                    deviceSizes.add(new Size(3264, 2448));
                    deviceSizes.add(new Size(3264, 1836));
                    deviceSizes.add(new Size(2448, 2448));
                    deviceSizes.add(new Size(1920, 1920));
                    deviceSizes.add(new Size(2048, 1536));
                    deviceSizes.add(new Size(2048, 1152));
                    deviceSizes.add(new Size(1920, 1080));
                }
                excludedSizes = deviceSizes;
            } else if ("SAMSUNG".equalsIgnoreCase(brand) && "J7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format == 34) {
                        deviceSizes.add(new Size(4128, 3096));
                        deviceSizes.add(new Size(4128, 2322));
                        deviceSizes.add(new Size(3088, 3088));
                        deviceSizes.add(new Size(3264, 2448));
                        deviceSizes.add(new Size(3264, 1836));
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    } else if (format == 35) {
                        deviceSizes.add(new Size(2048, 1536));
                        deviceSizes.add(new Size(2048, 1152));
                        deviceSizes.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == 34 || format == 35)) {
                    deviceSizes.add(new Size(2576, 1932));
                    deviceSizes.add(new Size(2560, 1440));
                    deviceSizes.add(new Size(1920, 1920));
                    deviceSizes.add(new Size(2048, 1536));
                    deviceSizes.add(new Size(2048, 1152));
                    deviceSizes.add(new Size(1920, 1080));
                }
                excludedSizes = deviceSizes;
            } else if ("REDMI".equalsIgnoreCase(brand) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                deviceSizes = new ArrayList<>();
                if (cameraId.equals("0") && format == 256) {
                    deviceSizes.add(new Size(9280, 6944));
                }
                excludedSizes = deviceSizes;
            } else if (ExcludedSupportedSizesQuirk.b()) {
                deviceSizes = new ArrayList<>();
                if (format == 35) {
                    deviceSizes.add(new Size(3840, 2160));
                    deviceSizes.add(new Size(3264, 2448));
                    deviceSizes.add(new Size(3200, 2400));
                    deviceSizes.add(new Size(2688, 1512));
                    deviceSizes.add(new Size(2592, 1944));
                    deviceSizes.add(new Size(2592, 1940));
                    deviceSizes.add(new Size(1920, 1440));
                }
                excludedSizes = deviceSizes;
            } else {
                // The quirk is present yet no case matched: a log entry is written under the
                // quirk's name and nothing is excluded.
                fp4.K(5, "ExcludedSupportedSizesQuirk");
                excludedSizes = Collections.EMPTY_LIST;
            }
        }
        // removeAll matches by Size equality of width and height, so every copy of an excluded
        // size is removed.
        if (!excludedSizes.isEmpty()) {
            sizeList.removeAll(excludedSizes);
        }
        // An empty result is logged but still returned as a zero-length array, never as null.
        if (sizeList.isEmpty()) {
            fp4.K(5, "OutputSizesCorrector");
        }
        return sizeList.toArray(new Size[0]);
    }

    /**
     * Relays one lifecycle flag: the parent manager's relay is called first with recursive set, so
     * the outermost manager is reached before this one's listeners are looked at. Only the first
     * entry of primary is then examined: a null entry throws NullPointerException whatever
     * recursive is, and a non-null one leads to pb3.f(). An empty list does nothing beyond the
     * parent call.
     */
    public void propagateFlagG(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagG(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG, but it first reads t.B0 from the manager, so a
     * null t fails before any parent is visited.
     */
    public void propagateFlagH(boolean recursive) {
        vj3 fragmentManager = (vj3) this.secondary;
        FacebookActivity hostActivity = fragmentManager.t.B0;
        jj3 parent = fragmentManager.v;
        if (parent != null) {
            parent.m().l.propagateFlagH(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagI(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagI(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagJ(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagJ(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagK(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagK(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagL(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagL(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Accepts every runtime type it is asked about.
     */
    @Override
    public boolean M(u30 runtimeType) {
        return true;
    }

    /**
     * Like propagateFlagH, the host read from t comes before the parent walk, so a null t fails
     * first.
     */
    public void propagateFlagN(boolean recursive) {
        vj3 fragmentManager = (vj3) this.secondary;
        FacebookActivity hostActivity = fragmentManager.t.B0;
        jj3 parent = fragmentManager.v;
        if (parent != null) {
            parent.m().l.propagateFlagN(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagO(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagO(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Same parent-first relay as propagateFlagG for this flag.
     */
    public void propagateFlagP(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagP(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    public void propagateFlagQ(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagQ(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    public void propagateFlagR(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagR(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    public void propagateFlagS(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagS(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    public void propagateFlagT(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagT(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    public void propagateFlagU(boolean recursive) {
        jj3 parent = ((vj3) this.secondary).v;
        if (parent != null) {
            parent.m().l.propagateFlagU(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.primary).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            pb3.f();
        }
    }

    /**
     * Prefers the replacement dq0.Q gives for the attributes' linked type f; when f is null or has
     * no replacement, returns the shared fallback read from primary.
     */
    public o69 resolveType(ck4 typeAttributes) {
        pv7 linkedType = typeAttributes.f;
        if (linkedType != null) {
            o69 replaced = dq0.Q(linkedType);
            if (replaced != null) {
                return replaced;
            }
        }
        return (g13) ((gd8) this.primary).getValue();
    }

    /**
     * Delegates to the function in secondary with the (parameter, attributes) pair as its
     * argument; both getClass calls throw NullPointerException on a null argument before the call
     * is made.
     */
    public rv4 substituteType(k29 typeParameter, ck4 typeAttributes) {
        typeParameter.getClass();
        typeAttributes.getClass();
        return (rv4) ((sa5) this.secondary).invoke(new r29(typeParameter, typeAttributes));
    }

    /**
     * Logs a manually triggered, non-implicit event, so a purchase or subscription name can enter
     * the de-duplication step in logEventInternal.
     */
    public void logEvent(String str, Bundle bundle) {
        if (vo1.a.contains(this)) {
            return;
        }
        try {
            logEvent$offWithoutTry(this, str, null, bundle, false, h7.b());
        } catch (Throwable th) {
            vo1.a(this, th);
        }
    }

    @Override
    public Object a(bt6 descriptor, Object data) {
        return w(descriptor, data);
    }

    /**
     * Central logging path: drops null or empty names, may rewrite purchase and subscription
     * parameters for de-duplication, honours a remote kill switch and a deprecated-name list, then
     * passes the final parameters through a fixed series of processors and enqueues the event with
     * this instance's context name and token pair. Every failure is caught and reported to vo1.a,
     * so callers never see an exception.
     */
    public void logEventInternal(String eventName, Double valueToSum, Bundle bundle, boolean isImplicitlyLogged, UUID uuid, ab6 dispatchArguments) {
        ab6 operationalData = dispatchArguments;
        // The null check on the name runs before the try and the empty check inside it; both
        // simply return without logging.
        if (vo1.a.contains(this) || eventName == null) {
            return;
        }
        try {
            if (eventName.length() == 0) {
                return;
            }
            String fallbackActivityName = null;
            // Manually logged purchases and subscriptions may be de-duplicated against implicit ones.
            if (!isImplicitlyLogged && j10.c()
                    && (eventName.equals("fb_mobile_purchase") || eventName.equals("Subscribe") || eventName.equals("StartTrial"))
                    && (q73.b(o73.AndroidManualImplicitPurchaseDedupe) && eventName.equals("fb_mobile_purchase")
                    || q73.b(o73.AndroidManualImplicitSubsDedupe)
                    && (eventName.equals("Subscribe") || eventName.equals("StartTrial")))) {
                // The amount comes from valueToSum when given; otherwise each key from the
                // settings' v list, or from qb4.b when settings are missing or v is empty, is
                // tried in order against the bundle, and a null bundle leaves the amount null.
                List amountKeys = qb4.a;
                Double purchaseValue;
                if (valueToSum == null) {
                    q83 settings = t83.b(a63.b());
                    Iterator iterator = ((settings != null ? settings.v : null) != null && !settings.v.isEmpty() ? settings.v : qb4.b)
                            .iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            purchaseValue = null;
                            break;
                        }
                        String key = (String) iterator.next();
                        if (bundle != null) {
                            try {
                                purchaseValue = bundle.getDouble(key);
                                break;
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    purchaseValue = valueToSum;
                }
                List currencyKeys = qb4.a;
                q83 settings = t83.b(a63.b());
                // The currency comes from the first key, from the settings' u list or qb4.a, whose
                // bundle string is non-empty and accepted by Currency.getInstance; rejected codes
                // throw and are skipped, so an empty first value followed by EUR yields EUR.
                Iterator iterator = ((settings != null ? settings.u : null) != null && !settings.u.isEmpty() ? settings.u : qb4.a)
                        .iterator();
                while (true) {
                    Currency currency;
                    if (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            String code;
                            if (bundle != null) {
                                code = bundle.getString(key);
                            } else {
                                code = null;
                            }
                            if (code == null || code.length() == 0) {
                                continue;
                            }
                            currency = Currency.getInstance(code);
                        } catch (Exception e) {
                            continue;
                        }
                    } else {
                        currency = null;
                    }
                    // Only when both an amount and a currency were found are the bundle and
                    // operational data replaced by the pair qb4.a returns; otherwise the event
                    // keeps its original parameters.
                    if (purchaseValue != null && currency != null) {
                        Pair prepared = qb4.a(tb4.c(sz0.c(new va4(eventName, purchaseValue, currency)), System.currentTimeMillis(),
                                false, sz0.c(new Pair<>(bundle, dispatchArguments))), bundle, dispatchArguments);
                        Bundle params = (Bundle) prepared.d;
                        operationalData = (ab6) prepared.e;
                        bundle = params;
                    }
                    break;
                }
            }
            // When the kill switch for this app id is on, the event is dropped: nothing is queued
            // and only an empty synchronized block on a63.b runs.
            if (o83.b("app_events_killswitch", a63.b(), false)) {
                hr5 logger = ob5.a;
                synchronized (a63.b) {
                }
            } else {
                j80 deprecatedEvents = j80.a;
                boolean isDeprecatedEvent;
                // The deprecated-name check uses the same vo1.a guard; a disabled checker, a false
                // j80.b or an exception all count as not deprecated, so the event still goes on.
                if (!vo1.a.contains(j80.class)) {
                    try {
                        if (j80.b) {
                            isDeprecatedEvent = j80.c.contains(eventName);
                        } else {
                            isDeprecatedEvent = false;
                        }
                    } catch (Throwable th) {
                        vo1.a(j80.class, th);
                        isDeprecatedEvent = false;
                    }
                } else {
                    isDeprecatedEvent = false;
                }
                if (!isDeprecatedEvent) {
                    // op.e returns the final parameters and operational data from the current
                    // bundle, operational data and implicit flag; only these results are used from
                    // here on.
                    Pair prepare = op.e(bundle, operationalData, isImplicitlyLogged);
                    Bundle finalParams = (Bundle) prepare.d;
                    ab6 finalOperationalData = (ab6) prepare.e;
                    try {
                        // bp7.b runs only when jt6.a.c returns false for the parameters; the five
                        // calls after it always run, in this order, before the event is queued.
                        if (!jt6.a.c(finalParams)) {
                            bp7.b(eventName, finalParams);
                        }
                        k30.a(finalParams);
                        jg5.r(eventName, finalParams);
                        p58.d(finalParams);
                        jt6.b(finalParams);
                        u89.f(eventName, finalParams);
                        bp tracker;
                        // The queued bo carries the context name, the event name, the original
                        // valueToSum, the final parameters, the implicit flag, whether h7.j is 0,
                        // the uuid, the operational data, the activity name from bp.v's tracker
                        // (null without a tracker) and u79.b(); secondary supplies the token and
                        // app id.
                        op.z(new bo((String) this.primary, eventName, valueToSum, finalParams, isImplicitlyLogged, h7.j == 0, uuid,
                                finalOperationalData, (tracker = bp.v.G0()) != null ? tracker.M0() : fallbackActivityName, u79.b()),
                                (r4) this.secondary);
                    } catch (JSONException jsonException) {
                        // JSON and s53 failures while processing drop the event after turning the
                        // exception into text; neither is rethrown.
                        hr5 logger = ob5.a;
                        jsonException.toString();
                        synchronized (a63.b) {
                        }
                    } catch (s53 sdkException) {
                        hr5 logger = ob5.a;
                        sdkException.toString();
                        synchronized (a63.b) {
                        }
                    }
                }
            }
        } catch (Throwable th) {
            vo1.a(this, th);
        }
    }

    @Override
    public z78 apply() {
        return ((cy4) this.primary).e(this.secondary);
    }

    /**
     * Descriptor kinds in this null-returning group produce no result; only the kinds routed to w
     * produce a q52.
     */
    @Override
    public Object b(g99 descriptor, Object data) {
        return null;
    }

    /**
     * Failure callback: the ng0 in primary is not called directly but posted with the error onto
     * the executor from vy1.d, so it runs wherever that executor runs its tasks.
     */
    @Override
    public void c(eg0 call, Throwable th) {
        Executor executor = ((vy1) this.secondary).d;
        ng0 callback = (ng0) this.primary;
        executor.execute(new d0(this, callback, th));
    }

    /**
     * Same as logEvent but marks the event implicit, which skips the manual de-duplication block
     * and carries the implicit flag into op.e and the queued event.
     */
    public void logEventForced(String str, Bundle bundle) {
        if (vo1.a.contains(this)) {
            return;
        }
        try {
            logEvent$offWithoutTry(this, str, null, bundle, true, h7.b());
        } catch (Throwable th) {
            vo1.a(this, th);
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Resets the seek buffer in secondary with the array b5c.b starting at index 0.
     */
    @Override
    public void d() {
        byte[] bytes = b5c.b;
        int length = bytes.length;
        ((syb) this.secondary).z(0, bytes);
    }

    /**
     * Logs a purchase as implicit. A null currency ends the call with nothing logged; otherwise
     * the currency code is written into the caller's bundle under fb_currency and the amount is
     * converted to double. A null bundle makes putString throw, which the outer catch reports to
     * vo1.a.
     */
    public void logPurchase(BigDecimal bigDecimal, Currency currency, Bundle bundle, ab6 parameterBundle) {
        if (vo1.a.contains(this)) {
            return;
        }
        try {
            if (currency == null) {
                hr5 logger = ob5.a;
                synchronized (a63.b) {
                }
                return;
            }
            bundle.putString("fb_currency", currency.getCurrencyCode());
            logEventInternal("fb_mobile_purchase", bigDecimal.doubleValue(), bundle, true, h7.b(), parameterBundle);
            // After logging, ho.c(6) is called unless op.p() returns 2.
            if (op.p() != 2) {
                ho.c(6);
            }
        } catch (Throwable th) {
            vo1.a(this, th);
        }
    }

    /**
     * Success callback: kind 16 releases the Surface and then the SurfaceTexture; every other kind
     * completes the rg0 in primary with null and passes its result to g90.o.
     */
    @Override
    public void e(Object obj) {
        switch (kind) {
            case 16:
                ((Surface) this.primary).release();
                ((SurfaceTexture) this.secondary).release();
                return;
            default:
                g90.o(null, ((rg0) this.primary).b(null));
                return;
        }
    }

    /**
     * Status 0 counts as success and delivers the typeface through the executor in secondary; any
     * other status is forwarded as it is, also through that executor.
     */
    public void onTypefaceResult(mh3 typefaceResult) {
        xf callbackExecutor = (xf) this.secondary;
        ayb callback = (ayb) this.primary;
        int status = typefaceResult.b;
        if (status == 0) {
            Typeface typeface = typefaceResult.a;
            callbackExecutor.execute(new eo3(1, callback, typeface));
            return;
        }
        callbackExecutor.execute(new vg0(callback, status, 0));
    }

    @Override
    public Object f(g4 descriptor, Object data) {
        return null;
    }

    /**
     * Stores the sanitized query under submitted_search; a null input, or one that jk7.J turns
     * into null or empty text, is stored as null rather than as an empty string.
     */
    public void logSearch(String str) {
        bf7 state = (bf7) this.primary;
        String submitted = null;
        if (str != null) {
            String sanitized = jk7.J(str);
            if (sanitized != null && sanitized.length() > 0) {
                submitted = sanitized;
            }
        }
        state.d(submitted, "submitted_search");
    }

    @Override
    public Object g(bz4 descriptor, Object data) {
        return null;
    }

    /**
     * Erases a list of upper bounds into a br7 of types, reading only its first element. A
     * class-typed bound keeps each argument that is present, not visited and accepted by
     * substitution.d, and replaces the rest with an x38 over the parameter; a type-parameter bound
     * either resolves to the fallback when visited or recurses into its own bounds. Returns null
     * when the unwrapped type is neither flexible nor simple.
     */
    public br7 collectUpperBounds(a39 typeSubstitutor, List list, ck4 typeAttributes) {
        y29 substitution = typeSubstitutor.a;
        br7 listBuilder = new br7();
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            rv4 bound = (rv4) iterator.next();
            ww0 classifier = bound.i().l();
            if (classifier instanceof ot5) {
                Set visited = typeAttributes.e;
                o69 unwrapped = bound.m();
                o69 replaced;
                // A flexible type has its lower and upper bounds rebuilt separately with the same
                // argument rule and then recombined by w39.O.
                if (unwrapped instanceof cd3) {
                    cd3 flexible = (cd3) unwrapped;
                    pv7 lowerBound = flexible.e;
                    // A bound whose constructor has no parameters, or whose l() is null, is kept
                    // as it is.
                    if (!lowerBound.i().c().isEmpty() && lowerBound.i().l() != null) {
                        Iterable parameters = lowerBound.i().c();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(uz0.o(parameters));
                        for (k29 parameter : (Iterable<k29>) parameters) {
                            List boundArguments = bound.g();
                            // The argument is looked up by the parameter's index; a null argument
                            // is replaced just like a visited or rejected one, so for a bound with
                            // arguments (K, String) where K is visited, the first becomes x38(K)
                            // and String stays if substitution.d accepts it.
                            t29 argument = (t29) CollectionsKt.I(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            boolean keepArgument = false;
                            if (argument != null && !isVisited) {
                                rv4 argumentType = argument.b();
                                argumentType.getClass();
                                keepArgument = substitution.d(argumentType) != null;
                            }
                            if (!keepArgument) {
                                argument = new x38(parameter);
                            }
                            arguments.add(argument);
                        }
                        lowerBound = x4d.H(lowerBound, arguments, null, 2);
                    }
                    pv7 upperBound = flexible.i;
                    if (!upperBound.i().c().isEmpty() && upperBound.i().l() != null) {
                        Iterable parameters = upperBound.i().c();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(uz0.o(parameters));
                        for (k29 parameter : (Iterable<k29>) parameters) {
                            List boundArguments = bound.g();
                            t29 argument = (t29) CollectionsKt.I(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            boolean keepArgument = false;
                            if (argument != null && !isVisited) {
                                rv4 argumentType = argument.b();
                                argumentType.getClass();
                                keepArgument = substitution.d(argumentType) != null;
                            }
                            if (!keepArgument) {
                                argument = new x38(parameter);
                            }
                            arguments.add(argument);
                        }
                        upperBound = x4d.H(upperBound, arguments, null, 2);
                    }
                    replaced = w39.O(lowerBound, upperBound);
                } else {
                    if (!(unwrapped instanceof pv7)) {
                        hq2.e();
                        return null;
                    }
                    pv7 simpleType = (pv7) unwrapped;
                    if (!simpleType.i().c().isEmpty() && simpleType.i().l() != null) {
                        Iterable parameters = simpleType.i().c();
                        parameters.getClass();
                        ArrayList arguments = new ArrayList<>(uz0.o(parameters));
                        for (k29 parameter : (Iterable<k29>) parameters) {
                            List boundArguments = bound.g();
                            t29 argument = (t29) CollectionsKt.I(parameter.getIndex(), boundArguments);
                            boolean isVisited = visited != null && visited.contains(parameter);
                            boolean keepArgument = false;
                            if (argument != null && !isVisited) {
                                rv4 argumentType = argument.b();
                                argumentType.getClass();
                                keepArgument = substitution.d(argumentType) != null;
                            }
                            if (!keepArgument) {
                                argument = new x38(parameter);
                            }
                            arguments.add(argument);
                        }
                        replaced = x4d.H(simpleType, arguments, null, 2);
                    } else {
                        replaced = simpleType;
                    }
                }
                // The rebuilt type takes on the original's attributes through ird.E and is
                // substituted in OUT_VARIANCE position before being added.
                listBuilder.add(typeSubstitutor.f(ird.E(replaced, unwrapped), k99.OUT_VARIANCE));
            } else if (classifier instanceof k29) {
                Set visited = typeAttributes.e;
                // A parameter already in the visited set yields the fallback from resolveType;
                // otherwise its own bounds go through this method again with the same attributes.
                if (visited != null && visited.contains(classifier)) {
                    listBuilder.add(resolveType(typeAttributes));
                } else {
                    List upperBounds = ((k29) classifier).getUpperBounds();
                    upperBounds.getClass();
                    listBuilder.addAll(collectUpperBounds(typeSubstitutor, upperBounds, typeAttributes));
                }
            }
        }
        return kr7.a(listBuilder);
    }

    /**
     * Searches a window of the stream for the pack whose timestamp is closest below a target.
     * Packs are found by start code, their timestamps converted through the y3c in primary, and
     * the rest of each pack skipped so that the next start code can be found quickly; the f70
     * returned reports an overshoot, a position to seek to, or the last timestamp seen.
     */
    @Override
    public f70 h(j3a extractorInput, long targetTimestamp) throws IOException {
        long searchStart = extractorInput.n();
        // At most 20000 bytes are read from the current position; with position 1000 and p() equal
        // to 10000, the window is 9000 bytes. The cast to int happens after min, so it cannot
        // overflow.
        int bytesToSearch = (int) Math.min(20000L, extractorInput.p() - searchStart);
        syb buffer = (syb) this.secondary;
        buffer.y(bytesToSearch);
        extractorInput.x(buffer.a, 0, bytesToSearch);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTimestamp = -9223372036854775807L;
        // Scans one byte at a time until the 4 bytes at the position form the code 442; each test
        // needs at least 4 unread bytes.
        while (buffer.B() >= 4) {
            if (h6a.g(buffer.b, buffer.a) != 442) {
                buffer.E(1);
                continue;
            }
            buffer.E(4);
            // The timestamp after the start code is read by uda.a; the unset sentinel means the
            // pack has none and only its body is skipped.
            long scrValue = uda.a(buffer);
            if (scrValue != -9223372036854775807L) {
                long timestamp = ((y3c) this.primary).c(scrValue);
                // Past the target: with no earlier timestamp, the result reports the overshoot
                // (type -1) with this timestamp; otherwise it points at the position recorded for
                // the previous timestamped pack.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new f70(-1, 1, timestamp, searchStart);
                    }
                    return new f70(0, 1, -9223372036854775807L, searchStart + lastPackStart);
                }
                // The position is recorded before the closeness test, so both the early return
                // below and a later overshoot use it.
                lastPackStart = buffer.b;
                // Up to 100000 units below the target counts as close enough: for a target of
                // 5,000,000, a pack at 4,950,000 is returned at once, while one at 4,800,000 is
                // remembered and the scan continues.
                if (timestamp + 100000L > targetTimestamp) {
                    return new f70(0, 1, -9223372036854775807L, searchStart + lastPackStart);
                }
                lastTimestamp = timestamp;
            }
            int limit = buffer.c;
            // Skip the rest of the pack: header stuffing, system header and PES packets.
            skipPack: {
                // Each skip step that finds too few bytes jumps to the buffer limit, which also
                // ends the outer loop.
                if (buffer.B() < 10) {
                    buffer.D(limit);
                } else {
                    buffer.E(9);
                    // The low three bits of the byte read after skipping nine give the number of
                    // stuffing bytes to skip next.
                    int stuffingLength = buffer.I() & 7;
                    if (buffer.B() < stuffingLength) {
                        buffer.D(limit);
                    } else {
                        buffer.E(stuffingLength);
                        if (buffer.B() >= 4) {
                            // An optional header with start code 443 is skipped using its length
                            // read by J().
                            if (h6a.g(buffer.b, buffer.a) == 443) {
                                buffer.E(4);
                                int headerLength = buffer.J();
                                if (buffer.B() < headerLength) {
                                    buffer.D(limit);
                                    break skipPack;
                                }
                                buffer.E(headerLength);
                            }
                            while (buffer.B() >= 4) {
                                int startCode = h6a.g(buffer.b, buffer.a);
                                // Packets are skipped while the next 4 bytes form a code whose
                                // value shifted right by 8 is 1 and which is neither 442 nor 441;
                                // each skip is clamped to the limit, so a length larger than the
                                // data cannot run past it.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.E(4);
                                if (buffer.B() < 2) {
                                    buffer.D(limit);
                                    break;
                                }
                                int packetLength = buffer.J();
                                buffer.D(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.D(limit);
                        }
                    }
                }
            }
            // lastPackEnd tracks where the most recent pack ended and is used only for the final
            // result.
            lastPackEnd = buffer.b;
        }
        // The window ended with every timestamp below the target: the result (type -2) carries the
        // last timestamp and the end of the last pack; when no timestamp was found at all, the
        // shared f70.f is returned.
        if (lastTimestamp != -9223372036854775807L) {
            return new f70(-2, 1, lastTimestamp, searchStart + lastPackEnd);
        }
        return f70.f;
    }

    /**
     * Maps an internal camera state plus an optional error to a bz and publishes it only when it
     * differs from the current value, so observers are not notified of repeats.
     */
    public void updateCameraState(yk0 cameraState, cz cameraError) {
        bz stateInfo;
        // An error with code 8 overrides the state and always yields bz(5) carrying that error.
        if (cameraError != null && cameraError.a == 8) {
            stateInfo = new bz(5, cameraError);
        } else {
            // The switch is on ordinal, so reordering the yk0 constants changes the mapping:
            // ordinals 0 and 2 give 5, 1 and 4 give 4, 5 gives 2, 6 and 7 give 3, and anything
            // else is reported through pb3.t without publishing.
            switch (cameraState.ordinal()) {
                case 0:
                case 2:
                    stateInfo = new bz(5, cameraError);
                    break;
                case 1:
                case 4:
                    stateInfo = new bz(4, cameraError);
                    break;
                // Ordinal 3 drops the error and checks, under the registry's b lock, whether any
                // registered camera is CLOSING: if so bz(2) is published, otherwise bz(1).
                case 3: {
                    ll0 cameraRegistry = (ll0) this.primary;
                    boolean anyClosing = false;
                    synchronized (cameraRegistry.b) {
                        Iterator iterator = cameraRegistry.e.entrySet().iterator();
                        while (iterator.hasNext()) {
                            if (((kl0) ((Map.Entry) iterator.next()).getValue()).a == yk0.CLOSING) {
                                anyClosing = true;
                                break;
                            }
                        }
                    }
                    stateInfo = anyClosing ? new bz(2, null) : new bz(1, null);
                    break;
                }
                case 5:
                    stateInfo = new bz(2, cameraError);
                    break;
                case 6:
                case 7:
                    stateInfo = new bz(3, cameraError);
                    break;
                default:
                    pb3.t(cameraState, "Unknown internal camera state: ");
                    return;
            }
        }
        stateInfo.toString();
        Objects.toString(cameraState);
        Objects.toString(cameraError);
        fp4.K(3, "CameraStateMachine");
        if (!Objects.equals((bz) ((ex5) this.secondary).c(), stateInfo)) {
            stateInfo.toString();
            fp4.K(3, "CameraStateMachine");
            ((ex5) this.secondary).i(stateInfo);
        }
    }

    /**
     * Adds the value under the key in primary to the builder in secondary and returns that same
     * builder, so repeated calls accumulate into one object.
     */
    @Override
    public oeb i(fda value) {
        oeb builder = (oeb) this.secondary;
        builder.M((String) this.primary, value);
        return builder;
    }

    /**
     * Result callback: code 0 runs the success Function0; any other code calls the error callback
     * with the code and debug message, and a null message throws NullPointerException from
     * getClass before the callback runs.
     */
    @Override
    public void j(a70 result) {
        result.getClass();
        int responseCode = result.a;
        if (responseCode == 0) {
            ((Function0) this.primary).invoke();
            return;
        }
        Function2 onError = (Function2) this.secondary;
        Integer code = responseCode;
        String debugMessage = result.c;
        debugMessage.getClass();
        onError.s(code, debugMessage);
    }

    /**
     * Asks Paint for the cursor position from offset with option 0, then checks that the answer is
     * itself a valid starting point; -1 from either query makes the result -1.
     */
    @Override
    public int k(int offset) {
        Paint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        int textRunCursor = paint.getTextRunCursor(text, 0, text.length(), false, offset, 0);
        if (textRunCursor == -1 || paint.getTextRunCursor(text, 0, text.length(), false, textRunCursor, 0) == -1) {
            return -1;
        }
        return textRunCursor;
    }

    @Override
    public Object l(it6 descriptor, Object data) {
        return w(descriptor, data);
    }

    @Override
    public Object m(s35 descriptor, Object data) {
        return null;
    }

    /**
     * Same two-step check as k but with option 2.
     */
    @Override
    public int n(int offset) {
        Paint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        int textRunCursor = paint.getTextRunCursor(text, 0, text.length(), false, offset, 2);
        if (textRunCursor == -1 || paint.getTextRunCursor(text, 0, text.length(), false, textRunCursor, 2) == -1) {
            return -1;
        }
        return textRunCursor;
    }

    @Override
    public Object o(o82 descriptor, Object data) {
        return null;
    }

    /**
     * Removes the token from the registry's e collection under its f lock whatever the task's
     * outcome, so success, failure and cancellation all clean up the same way.
     */
    @Override
    public void onComplete(Task task) {
        av9 registry = (av9) this.primary;
        sf8 token = (sf8) this.secondary;
        synchronized (registry.f) {
            registry.e.remove(token);
        }
    }

    /**
     * Kind 16 treats any failure as a broken invariant and throws; other kinds cancel the ug0 in
     * secondary for a zb8 failure and otherwise complete the rg0 in primary with null, passing the
     * result to g90.o.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            case 16:
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            default:
                if (th instanceof zb8) {
                    g90.o(null, ((ug0) this.secondary).cancel(false));
                } else {
                    g90.o(null, ((rg0) this.primary).b(null));
                }
                return;
        }
    }

    /**
     * Single query with option 2 that returns Paint's answer, -1 included, without the check n
     * performs.
     */
    @Override
    public int p(int offset) {
        Paint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        return paint.getTextRunCursor(text, 0, text.length(), false, offset, 2);
    }

    @Override
    public Object q(rt5 descriptor, Object data) {
        return null;
    }

    @Override
    public void r() {
    }

    /**
     * Response counterpart of c: the response reaches the ng0 callback through the vy1 executor.
     */
    @Override
    public void s(eg0 call, x87 response) {
        Executor executor = ((vy1) this.secondary).d;
        ng0 callback = (ng0) this.primary;
        executor.execute(new d0(this, callback, response, 9));
    }

    /**
     * Single query with option 0; unlike k there is no follow-up check.
     */
    @Override
    public int t(int offset) {
        Paint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        return paint.getTextRunCursor(text, 0, text.length(), false, offset, 0);
    }

    /**
     * Kind 18 prints the owner's simple class name and the collected entries joined by a comma and
     * a space, such as Foo{a=1, b=2}, or Foo{} with no entries; other kinds fall back to
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 18: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) entries.get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void u(int i, float f) {
    }

    /**
     * Picks a descriptor class for a property: any receiver forces the -1 case, otherwise the
     * count of non-null H0 and I0 (0 to 2) selects the class, and the Y flag picks between the two
     * families; no receivers with H0 set and I0 null gives 1, so u52 when Y is true and m62 when
     * false.
     */
    @Override
    public Object v(at6 property, Object data) {
        Unit unit = (Unit) data;
        kp4 context = (kp4) this.secondary;
        unit.getClass();
        Collection receivers = property.K1();
        receivers.getClass();
        int accessorCount;
        if (!receivers.isEmpty()) {
            accessorCount = -1;
        } else {
            accessorCount = (property.H0 != null ? 1 : 0) + (property.I0 != null ? 1 : 0);
        }
        if (property.Y) {
            if (accessorCount == -1) {
                return new y52(context, property, qo4.i);
            }
            if (accessorCount == 0) {
                return new s52(context, property, qo4.i);
            }
            if (accessorCount == 1) {
                return new u52(context, property, qo4.i);
            }
            if (accessorCount == 2) {
                return new w52(context, property, qo4.i);
            }
        } else {
            if (accessorCount == -1) {
                return new s62(context, property, qo4.i);
            }
            if (accessorCount == 0) {
                return new j62(context, property, qo4.i);
            }
            if (accessorCount == 1) {
                return new m62(context, property, qo4.i);
            }
            if (accessorCount == 2) {
                return new p62(context, property, qo4.i);
            }
        }
        pb3.w(property, "Unsupported property: ");
        return null;
    }

    /**
     * Always reports true.
     */
    @Override
    public boolean v0() {
        return true;
    }

    /**
     * Default visitor result: wraps the descriptor together with the context in primary into a
     * q52; data must be a Unit, and a null data throws NullPointerException from getClass.
     */
    @Override
    public Object w(fn3 descriptor, Object data) {
        ((Unit) data).getClass();
        return new q52((kp4) this.primary, descriptor);
    }

    @Override
    public Object x(ot5 descriptor, Object data) {
        return null;
    }

    @Override
    public Object z(cd6 descriptor, Object data) {
        return null;
    }
}
