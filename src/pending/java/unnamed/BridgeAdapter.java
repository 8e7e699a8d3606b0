/*
 * Wraps one untyped target object and exposes many unrelated operations on it, each of which casts
 * the target to the type it needs. Because the constructor alone decides what the target is, only
 * the methods matching that constructor can run; the others fail their cast. The main groups are:
 * string, number and JSON lookups on a Bundle with a fallback between key prefixes; a
 * LinkedHashMap value store that converts primitive arrays to boxed arrays; a WebView message
 * listener that starts and finishes sessions from JSON commands; and single-use callbacks that
 * resume a continuation. Smaller helpers pack two 32-bit values into one long.
 */
package unnamed;

import android.content.res.Resources;
import android.hardware.camera2.CameraCaptureSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.Magnifier;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.lang.reflect.InvocationHandler;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;

public class BridgeAdapter implements WebMessageListenerBoundaryInterface, DecayAnimator, Lockable, PlusMinusClickListener, ContextInvoker, EventListener, SourceProvider, MenuActionListener, IndexedProvider, MessageReceiver {
    public static final IndexedVariant VARIANT_ONE = new IndexedVariant(1);
    public static final IndexedVariant VARIANT_ZERO = new IndexedVariant(0);
    /**
     * Every method casts this object to its own expected type, so calling a method on an adapter
     * built by a different constructor ends in a ClassCastException.
     */
    public final Object target;

    /**
     * Mode 7 supplies the map that putValue, putAll and copyMap need. Mode 9 fetches the
     * SmallDisplaySizeQuirk from the registry. Any other mode, such as the 5 passed by create,
     * falls to the default branch and gets a ResourceSource for buildAdapter.
     */
    public BridgeAdapter(int mode) {
        switch (mode) {
            case 7:
                this.target = new LinkedHashMap<>();
                return;
            case 9:
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.INSTANCE.get(SmallDisplaySizeQuirk.class);
                return;
            default:
                this.target = ResourceSource.create();
                return;
        }
    }

    public static void trimNotificationKey(String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    /**
     * Mode 5 takes the default branch, so the adapter holds a ResourceSource. The adapter is
     * registered on the session inside a callback that holds both of them before it is returned.
     */
    public static BridgeAdapter create(Session2 session) {
        BridgeAdapter adapter = new BridgeAdapter(5);
        session.register(new SessionCallback(3, adapter, session));
        return adapter;
    }

    /**
     * The replace turns the literal "gcm.n.e" into "gcm.notification.e", so the method returns
     * true when either key holds exactly "1". A value such as "true" does not count.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * A ConstantProvider is returned as it is. Any other provider is wrapped together with the
     * target's float value negated, so a holder value of 2.5 gives -2.5.
     */
    public ValueProvider wrapNegated(ValueProvider temperatureProvider) {
        if (temperatureProvider instanceof ConstantProvider) {
            return temperatureProvider;
        }
        return new NegatedProvider(-((FloatHolder) this.target).toFloat(), temperatureProvider);
    }

    /**
     * Writes the interface token, then a presence flag: 0 for a null list, or 1 followed by the
     * list's own parcel form. It sends transaction code 1 with flag 1 (one-way in Binder), so no
     * reply parcel is passed. Any throwable, checked or not, is rethrown unchecked.
     */
    @Override
    public void accept(Object binderHolder, Object callback) {
        try {
            Completer completer = (Completer) callback;
            IRemoteProxyImpl iRemoteProxyImpl = (IRemoteProxyImpl) ((BinderHolder) binderHolder).getBinder();
            ParcelableItemList parcelableItemList = (ParcelableItemList) this.target;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(iRemoteProxyImpl.descriptor);
            int code = ParcelConstants.CODE;
            if (parcelableItemList == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                parcelableItemList.writeToParcel(obtain, 0);
            }
            try {
                iRemoteProxyImpl.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            completer.complete(null);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The animation starts from value 0 with the given velocity and aims at the distance's
     * magnitude signed by the velocity. For example, distance -5 with velocity 3 targets 5. A
     * suspension marker is passed back unchanged; any other result is cast to DecayResult.
     */
    @Override
    public Object decayAnimate(Smoother smoother, Float distance, Float velocity, Function1 function1, CoroutineStep continuation) {
        float floatValue = distance.floatValue();
        float floatValue2 = velocity.floatValue();
        DecayState state = Dimension.initialState(0.0f, floatValue2, 28);
        float abs = Math.abs(floatValue);
        Object animateWithEasing = ProfileScreen.animateWithEasing(smoother, Math.signum(floatValue2) * abs, floatValue, state, (SafeSource) this.target, function1, continuation);
        return animateWithEasing == SuspendMarkers.COROUTINE_SUSPENDED ? animateWithEasing : (DecayResult) animateWithEasing;
    }

    /**
     * Needs the LinkedHashMap target from mode 7. The returned WorkData is built over that map and
     * serialized before it is returned.
     */
    public WorkData copyMap() {
        WorkData data = new WorkData((LinkedHashMap) this.target);
        PermissionDialogs.serializeData(data);
        return data;
    }

    public ScopeCounter buildAdapter() {
        return new ScopeCounter(6, ResourceWrapper.wrap((ResourceSource) this.target));
    }

    @Override
    public Object invokeWith(ActivityContext activityContext) {
        return ((DispatchFunction1) this.target).invoke(activityContext);
    }

    /**
     * Each change's delta packs two floats: the high 32 bits are horizontal and the low 32 bits
     * are vertical. The loop adds them up with Timeout.plus, and each half is scaled by the
     * negated scroll factor. For example, a total of (2, 1) with both factors at 64 becomes (-128,
     * -64), repacked in the same layout.
     */
    public long computeScrollDelta(ScrollEvent scrollEvent) {
        ViewConfiguration viewConfiguration = (ViewConfiguration) this.target;
        float scaledVerticalScrollFactor = -viewConfiguration.getScaledVerticalScrollFactor();
        float scaledHorizontalScrollFactor = -viewConfiguration.getScaledHorizontalScrollFactor();
        List list = scrollEvent.changes;
        long total = 0L;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            long delta = ((ScrollDelta) list.get(i)).delta;
            total = Timeout.plus(total, delta);
        }
        float horizontal = Float.intBitsToFloat((int) (total >> 32)) * scaledHorizontalScrollFactor;
        float vertical = Float.intBitsToFloat((int) (total & 0xffffffffL)) * scaledVerticalScrollFactor;
        return (long) Float.floatToRawIntBits(horizontal) << 32 | Float.floatToRawIntBits(vertical) & 0xffffffffL;
    }

    /**
     * The acquire call and the lookup both run while holding the storage monitor, so no other code
     * synchronized on that storage can change it between them. Returns null when the key has no
     * entry.
     */
    public ResourceHolder getCustomize() {
        MutexLock mutexLock = (MutexLock) this.target;
        Storage storage = (Storage) mutexLock.storage;
        Entry entry;
        synchronized (storage) {
            mutexLock.acquire(true);
            entry = storage.lookup(((Key) mutexLock.key).id);
        }
        if (entry != null) {
            return new ResourceHolder(1, entry);
        }
        return null;
    }

    @Override
    public ItemHolder get(int i) {
        return (ItemHolder) this.target;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Resumes only while the continuation is still active, so a late or repeated callback after it
     * has resumed is ignored. A null message is replaced with a fixed default text.
     */
    @Override
    public void onDownloadFailed(String str) {
        ContinuationHandle continuation = (ContinuationHandle) this.target;
        if (continuation.getState() instanceof ActiveState) {
            ResultCompanion resultCompanion = Result2.Companion;
            IllegalStateException error = new IllegalStateException(str == null ? "theme material download failed" : str);
            continuation.resume(new ResultFailure(error));
        }
    }

    @Override
    public void onUriReady(Uri uri) {
        // Calling getClass throws a NullPointerException for a null uri before the continuation is
        // touched.
        uri.getClass();
        ContinuationHandle continuation = (ContinuationHandle) this.target;
        if (continuation.getState() instanceof ActiveState) {
            ResultCompanion resultCompanion = Result2.Companion;
            continuation.resume(uri);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    /**
     * True for "1" or a case-insensitive "true". A missing key gives null, which parseBoolean
     * treats as false.
     */
    public boolean getBoolean(String str) {
        String value = getString(str);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public void lock() {
        ((ReentrantLock) this.target).lock();
    }

    /**
     * Returns null when the value is missing, empty or not a valid decimal int. For example, "12"
     * gives 12 and "1.5" gives null.
     */
    public Integer getInt(String str) {
        String value = getString(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                trimNotificationKey(str);
            }
        }
        return null;
    }

    /**
     * Returns null when the value is missing, empty or not a JSON array.
     */
    public JSONArray getJsonArray(String str) {
        String value = getString(str);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                trimNotificationKey(str);
            }
        }
        return null;
    }

    @Override
    public void onReset() {
    }

    /**
     * Converts the raw message into port proxies and a payload. When the array-buffer feature is
     * supported, payload type 0 is read as a string and type 1 as bytes, and any other type drops
     * the message. Without the feature, the older string data is used. Only string payloads go
     * further: the JSON must contain "method" and "data.adSessionId". "startSession" starts that
     * session; "finishSession" finishes and removes it when it exists. Unknown methods, unknown
     * ids and malformed JSON are dropped silently.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean isMainFrame, InvocationHandler replyHandler) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) ChannelFactory.createProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // One reference per transferred port, in the same order as the ports array.
        RealImageRef[] portRefs = new RealImageRef[ports.length];
        for (int i = 0; i < ports.length; i++) {
            Object obj = RealImageRef.SHARED;
            InvocationHandler portHandler = ports[i];
            RealImageRef portRef = new RealImageRef(22, false);
            portRef.port = (WebMessagePortBoundaryInterface) ChannelFactory.createProxy(WebMessagePortBoundaryInterface.class, portHandler);
            portRefs[i] = portRef;
        }
        MessageData accessor;
        if (FeatureFlags.ARRAY_BUFFER_FEATURE.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ChannelFactory.createProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                if (type == 1) {
                    byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                    accessor = new MessageData(asArrayBuffer);
                } else {
                    accessor = null;
                }
            } else {
                accessor = new MessageData(webMessagePayloadBoundaryInterface.getAsString());
            }
        } else {
            accessor = new MessageData(webMessageBoundaryInterface.getData());
        }
        if (accessor != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) ChannelFactory.createProxy(JsReplyProxyBoundaryInterface.class, replyHandler);
            Peer orCreatePeer = (Peer) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerHandler(1, jsReplyProxyBoundaryInterface));
            SessionManager sessionManager = (SessionManager) ((SessionHolder) this.target).manager;
            int accessorType = accessor.type;
            if (accessorType != 0) {
                return;
            }
            String json = accessor.data;
            try {
                JSONObject jSONObject = new JSONObject(json);
                String method = jSONObject.getString("method");
                String adSessionId = jSONObject.getJSONObject("data").getString("adSessionId");
                if (method.equals("startSession")) {
                    sessionManager.start(adSessionId);
                    return;
                }
                if (method.equals("finishSession")) {
                    HashMap sessions = sessionManager.sessions;
                    ProfileEntry profileEntry = (ProfileEntry) sessions.get(adSessionId);
                    if (profileEntry != null) {
                        profileEntry.finish();
                        sessions.remove(adSessionId);
                        return;
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Returns the stored value directly when there is one. Otherwise it treats a stored value as
     * the name of a string resource in package str, formatted with arguments from a stored JSON
     * array when present. Returns null when there is no name, when the resource lookup gives
     * identifier 0, or when the string needs more arguments than the array provides.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String value = getString(str2);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String resourceKey = getString(str2.concat(""));
        if (TextUtils.isEmpty(resourceKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(resourceKey, "string", str);
        if (identifier == 0) {
            trimNotificationKey(str2.concat(""));
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2.concat(""));
        // optString turns each element into text, so numbers in the array become their string
        // form.
        String[] formatArgs = jsonArray == null ? null : new String[jsonArray.length()];
        if (formatArgs != null) {
            for (int i = 0; i < formatArgs.length; i++) {
                formatArgs[i] = jsonArray.optString(i);
            }
        }
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, formatArgs);
        } catch (MissingFormatArgumentException e) {
            trimNotificationKey(str2);
            Arrays.toString(formatArgs);
            return null;
        }
    }

    /**
     * Width goes into the high 32 bits and height into the low 32 bits. For example, 100 by 50
     * packs as (100L << 32) | 50.
     */
    public long getMagnifierSize() {
        Magnifier magnifier = (Magnifier) this.target;
        return ((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 0xffffffffL);
    }

    /**
     * Leaves everything alone while the overflow popup is showing. Otherwise it dismisses the
     * provider of each registered menu item. The copy-on-write list lets the loop run safely even
     * if entries change during it.
     */
    @Override
    public void onMenuChanged(MenuState menuBuilder) {
        Toolbar toolbar = (Toolbar) this.target;
        OverflowPresenter overflowPresenter = toolbar.d.I0;
        if (overflowPresenter != null) {
            PopupState popupState = overflowPresenter.overflowPopup;
            if (popupState != null && popupState.isShowing()) {
                return;
            }
        }
        for (MenuItemEntry menuItemEntry : (CopyOnWriteArrayList<MenuItemEntry>) toolbar.W0.i) {
            menuItemEntry.provider.dismiss();
        }
    }

    /**
     * When the key is missing and starts with "gcm.n.", the method tries the long form. For
     * example, "gcm.n.title" becomes "gcm.notification.title", which is used only if the bundle
     * contains it; otherwise the lookup falls back to the original key and yields null.
     */
    public String getString(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(replace)) {
                str = replace;
            }
        }
        return bundle.getString(str);
    }

    public void dismiss() {
        ((PopupHost) this.target).manager.close();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.target).unlock();
    }

    /**
     * A null action throws at once. The unknow action, or having no selected widget, does nothing.
     * Carousel album widgets log an analytics click for playAll, plus and minus. After that, every
     * handled action starts a WidgetJob in the view model's scope on the default dispatcher.
     */
    public void onWidgetAction(WidgetAction action) {
        action.getClass();
        WidgetEditViewModel widgetEditViewModel = (WidgetEditViewModel) this.target;
        BigWidget bigWidget = (BigWidget) widgetEditViewModel.selectedWidgetFlow.getValue();
        WidgetModel widgetEntity = bigWidget != null ? bigWidget.getWidgetEntity() : null;
        if (action == WidgetAction.unknow || widgetEntity == null) {
            return;
        }
        if (widgetEntity.getWidgetType() == WidgetType.carouselAlbum && (action == WidgetAction.playAll || action == WidgetAction.plus || action == WidgetAction.minus)) {
            AnalyticsHolder analyticsHolder = AnalyticsEventLogger.analytics;
            AnalyticsEventLogger.logEvent$default("c000_widgetview_cli", "flip_play", widgetEntity.getSizeType().name(), widgetEditViewModel.sourceUrl, null, widgetEditViewModel.lastUpdateTime, null, null, null, 464);
        }
        CoroutineScope of = ViewModelScopes.of(widgetEditViewModel);
        Tracker tracker = TrackerHolder.INSTANCE;
        WidgetUiUtils.launchCoroutineWithDefaults(of, WorkDispatchers.DEFAULT, null, new WidgetJob(widgetEntity, action, widgetEditViewModel, null, 21), 2);
    }

    /**
     * Copies the bundle, then removes every key except those starting with "google.c.a." and the
     * key "from". The loop walks the original's keys while removing from the copy, so the set
     * being iterated never changes.
     */
    public Bundle copyFilteredBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * A null key throws. A null value is stored as an explicit null. Values whose class key
     * matches one of the listed scalar, String or boxed-array types are stored unchanged.
     * Primitive arrays are copied element by element into boxed arrays. Any other type is logged
     * and skipped, which leaves any earlier value under the key untouched.
     */
    public void putValue(Object obj, String str) {
        str.getClass();
        Map map = (LinkedHashMap) this.target;
        if (obj == null) {
            map.put(str, null);
            return;
        }
        Class<?> cls = obj.getClass();
        ClassKeyFactory factory = KClassLookup.FACTORY;
        ClassKey classKey = factory.forClass(cls);
        if (!classKey.equals(factory.forClass(boolean.class)) && !classKey.equals(factory.forClass(byte.class)) && !classKey.equals(factory.forClass(int.class)) && !classKey.equals(factory.forClass(long.class)) && !classKey.equals(factory.forClass(float.class)) && !classKey.equals(factory.forClass(double.class)) && !classKey.equals(factory.forClass(String.class)) && !classKey.equals(factory.forClass(Boolean[].class)) && !classKey.equals(factory.forClass(Byte[].class)) && !classKey.equals(factory.forClass(Integer[].class)) && !classKey.equals(factory.forClass(Long[].class)) && !classKey.equals(factory.forClass(Float[].class)) && !classKey.equals(factory.forClass(Double[].class)) && !classKey.equals(factory.forClass(String[].class))) {
            if (classKey.equals(factory.forClass(boolean[].class))) {
                boolean[] values = (boolean[]) obj;
                int capacity = ArrayBoxing.CAPACITY;
                int length = values.length;
                Boolean[] boxed = new Boolean[length];
                for (int index = 0; index < length; index++) {
                    boxed[index] = Boolean.valueOf(values[index]);
                }
                obj = boxed;
            } else if (classKey.equals(factory.forClass(byte[].class))) {
                byte[] values = (byte[]) obj;
                int capacity = ArrayBoxing.CAPACITY;
                int length = values.length;
                Byte[] boxed = new Byte[length];
                for (int index = 0; index < length; index++) {
                    boxed[index] = Byte.valueOf(values[index]);
                }
                obj = boxed;
            } else if (classKey.equals(factory.forClass(int[].class))) {
                // int arrays are boxed by the shared helper instead of an inline loop.
                obj = ArrayBoxing.boxed((int[]) obj);
            } else if (classKey.equals(factory.forClass(long[].class))) {
                long[] values = (long[]) obj;
                int capacity = ArrayBoxing.CAPACITY;
                int length = values.length;
                Long[] boxed = new Long[length];
                for (int index = 0; index < length; index++) {
                    boxed[index] = Long.valueOf(values[index]);
                }
                obj = boxed;
            } else if (classKey.equals(factory.forClass(float[].class))) {
                float[] values = (float[]) obj;
                int capacity = ArrayBoxing.CAPACITY;
                int length = values.length;
                Float[] boxed = new Float[length];
                for (int index = 0; index < length; index++) {
                    boxed[index] = Float.valueOf(values[index]);
                }
                obj = boxed;
            } else if (classKey.equals(factory.forClass(double[].class))) {
                double[] values = (double[]) obj;
                int capacity = ArrayBoxing.CAPACITY;
                int length = values.length;
                Double[] boxed = new Double[length];
                for (int index = 0; index < length; index++) {
                    boxed[index] = Double.valueOf(values[index]);
                }
                obj = boxed;
            } else {
                Logger.warn("Key ", str, " has invalid type ", classKey);
                return;
            }
        }
        map.put(str, obj);
    }

    /**
     * Sends every entry through putValue, so the same type filtering and array boxing apply; each
     * key must be a String.
     */
    public void putAll(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String str = (String) entry.getKey();
            putValue(entry.getValue(), str);
        }
    }

    public BridgeAdapter(boolean initial) {
        this.target = new AtomicBoolean(initial);
    }

    public BridgeAdapter(CameraCaptureSession session) {
        this.target = new ScopeCounter(session);
    }

    public BridgeAdapter(View view) {
        // API 30 and above get the newer window controller with its view set; older versions get
        // the legacy one.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowControllerApi30 controller = new WindowControllerApi30(view);
            controller.view = view;
            this.target = controller;
            return;
        }
        this.target = new WindowControllerLegacy(view);
    }

    public BridgeAdapter(Bundle bundle) {
        // Copies the mappings, so later puts or removes on the caller's bundle are not seen here.
        this.target = new Bundle(bundle);
    }

    /**
     * Only the delegate is kept; the owner is not stored.
     */
    public BridgeAdapter(OwnerScope owner, Delegate delegate) {
        this.target = delegate;
    }

    public BridgeAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * Only the uuid is kept; the other arguments are not stored.
     */
    public BridgeAdapter(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.target = uuid;
    }

    @Override
    public ResourceSource getResourceSource() {
        throw null;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write "throw" in front of the
        // call to satisfy flow analysis.
        throw (T) thrown;
    }
}
