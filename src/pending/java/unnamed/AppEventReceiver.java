/*
 * Routes broadcasts to many unrelated handlers from one receiver class. The int kind chosen at
 * construction picks a branch of onReceive, and target holds the object that branch casts to and
 * updates, such as a battery tracker, an audio route holder, an accessibility overlay, a custom
 * tab activity, a receiver registry or a measurement runtime. Kinds 0 to 14 each have their own
 * case, and every other kind falls into the measurement branch. Kind 0 forwards app events to an
 * EventLogger and unregisters itself in finalize, and its guarded work is skipped when
 * ErrorReporter.disabledObjects lists it. Failures in guarded parts go to
 * ErrorReporter.handleThrowable instead of propagating.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.os.BaseBundle;
import android.os.Bundle;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.text.Regex;

public final class AppEventReceiver extends BroadcastReceiver {
    /**
     * Static slot read by getInstance; nothing in this class assigns it, so it holds null until it
     * is set from elsewhere.
     */
    public static AppEventReceiver instance;

    /**
     * Branch selector for onReceive and finalize; values 0 to 14 have their own cases, and any
     * other value, including the 15 set by the MeasurementRuntime constructor, takes the default
     * measurement branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; each case casts it to the type that branch expects, so
     * outside the guarded kind 0 code a kind paired with a target of another type throws
     * ClassCastException on the first broadcast.
     */
    public final Object target;

    /**
     * Builds a kind 0 receiver bound to the application context of the given context, not the
     * context itself; finalize later unregisters through that stored context.
     */
    public AppEventReceiver(final Context context) {
        this.kind = 0;
        final Context applicationContext = context.getApplicationContext();
        // Calling getClass throws NullPointerException when getApplicationContext returns null, so
        // target is never stored as null here.
        applicationContext.getClass();
        this.target = applicationContext;
    }

    /**
     * Returns the static instance, or null when the class is listed in
     * ErrorReporter.disabledObjects; a Throwable raised while reading it is reported and also
     * yields null.
     */
    public static final AppEventReceiver getInstance() {
        if (ErrorReporter.disabledObjects.contains(AppEventReceiver.class)) {
            return null;
        }
        try {
            return AppEventReceiver.instance;
        } catch (final Throwable t) {
            ErrorReporter.handleThrowable(AppEventReceiver.class, t);
            return null;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 does cleanup: it asks BundleStorage for the object tied to its stored
        // context and unregisters itself there, reporting any failure; every other kind just runs
        // the superclass finalizer.
        switch(this.kind){
            case 0: {
                final Set disabledObjects = ErrorReporter.disabledObjects;
                if (!disabledObjects.contains(this)) {
                    try {
                        if (!disabledObjects.contains(this)) {
                            try {
                                // For kind 0 the target is expected to be the Context stored by
                                // the Context constructor; a different object throws inside the
                                // try and is reported instead of escaping finalize.
                                BundleStorage.getInstance((Context) this.target).unregisterReceiver(this);
                            }
                            catch (final Throwable t) {
                                ErrorReporter.handleThrowable(this, t);
                            }
                        }
                    }
                    catch (final Throwable t2) {
                        ErrorReporter.handleThrowable(this, t2);
                    }
                }
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (kind) {
            case 0: {
                // A disabled kind 0 receiver ignores broadcasts entirely.
                if (ErrorReporter.disabledObjects.contains(this)) {
                    return;
                }
                try {
                    final EventLogger eventLogger = new EventLogger(context, null);
                    // A null intent or a missing extra gives a null name, and string concatenation
                    // then turns it into the text "null", so logEvent never receives a null name.
                    final String eventName = (intent == null) ? null : intent.getStringExtra("event_name");
                    final String string = "" + eventName;
                    final BaseBundle bundleExtra;
                    if (intent != null) {
                        bundleExtra = intent.getBundleExtra("event_args");
                    } else {
                        bundleExtra = null;
                    }
                    Set<String> set = null;
                    // Arguments are copied into a fresh Bundle under rewritten keys; with no
                    // event_args extra the bundle stays empty, but the event is still logged.
                    final Bundle bundle = new Bundle();
                    if (bundleExtra != null) {
                        set = bundleExtra.keySet();
                    }
                    if (set != null) {
                        // Each key passes through three Regex replacements in turn before use; if
                        // two source keys rewrite to the same key, the later put in iteration
                        // order overwrites the earlier one.
                        for (String s : set) {
                            s.getClass();
                            String replace = new Regex("").replace(s, "-");
                            String replace2 = new Regex("").replace(replace, "");
                            Regex regex = new Regex("");
                            replace = replace2;
                            replace2 = regex.replace(replace, "");
                            // Values are cast to String, so a non-string argument throws
                            // ClassCastException, which the catch below reports, and no event is
                            // logged for that broadcast.
                            bundle.putString(replace2, (String) bundleExtra.get(s));
                        }
                    }
                    final AppContext appContext = AppContext.INSTANCE;
                    // Logging happens only when FeatureFlags.isEnabled() returns true; otherwise
                    // the parsed event is discarded.
                    if (FeatureFlags.isEnabled()) {
                        eventLogger.logEvent(string, bundle);
                    }
                    return;
                }
                catch (final Throwable t) {
                    ErrorReporter.handleThrowable(this, t);
                    return;
                }
            }
            case 1:{
                // isInitialStickyBroadcast is true for the stored sticky value delivered at
                // registration, so that replay is ignored and only later broadcasts update the
                // holder.
                if (!this.isInitialStickyBroadcast()) {
                    AudioRouteHolder audioRouteHolder = (AudioRouteHolder) this.target;
                    // Capabilities are recomputed from the intent together with the holder's
                    // current attributes and routed device, then applied back to the same holder.
                    audioRouteHolder.applyCapabilities(AudioRouteUtils.fromIntent(context, intent, (PlaybackAttributes) audioRouteHolder.attributes, (AudioDeviceInfo) audioRouteHolder.routedDevice));
                    return;
                }
                return;
            }case 2:{
                context.getClass();
                intent.getClass();
                // Missing extras default to -1, which the guard below treats as unknown.
                int intExtra = intent.getIntExtra("level", -1);
                int intExtra2 = intent.getIntExtra("scale", -1);
                int percent = 0;
                // Percent uses integer division: level 45 of scale 50 gives 4500/50 = 90, and
                // level 7 of scale 9 gives 700/9 = 77. A negative level or a scale of 0 or less
                // leaves 0, which is still written to the state.
                if (intExtra >= 0 && intExtra2 > 0) {
                    percent = intExtra * 100 / intExtra2;
                }
                ParcelableIntState state = (ParcelableIntState) this.target;
                state.setValue(percent);
                return;
            }case 3: {
                final int tag;
                context.getClass();
                intent.getClass();
                // The tracker's type decides which pair of actions it reacts to: 0 for charging, 1
                // for battery low or okay, and any other value for storage low or okay. The first
                // action of each pair sets TRUE and the second sets FALSE; other actions, or a
                // null action, leave the state unchanged.
                BatteryTracker batteryTracker = (BatteryTracker) this.target;
                final int type = batteryTracker.type;
                intent.getClass();
                switch (type) {
                    case 0: {
                        final String action = intent.getAction();
                        if (action == null) {
                            break;
                        }
                        final LegacyScrollHelper logger = LegacyScrollHelper.get();
                        tag = BatteryChargingConstants.TAG;
                        logger.getClass();
                        // Both the power-connected and the charging broadcasts count as charging,
                        // and their two counterparts count as not charging.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                            case "android.os.action.CHARGING": {
                                batteryTracker.setState(Boolean.TRUE);
                                break;
                            }
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                            case "android.os.action.DISCHARGING": {
                                batteryTracker.setState(Boolean.FALSE);
                                break;
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        final LegacyScrollHelper logger = LegacyScrollHelper.get();
                        tag = BatteryNotLowConstants.TAG;
                        intent.getAction();
                        logger.getClass();
                        switch (intent.getAction()) {
                            case "android.intent.action.BATTERY_OKAY": {
                                batteryTracker.setState(Boolean.TRUE);
                                break;
                            }
                            case "android.intent.action.BATTERY_LOW": {
                                batteryTracker.setState(Boolean.FALSE);
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            break;
                        }
                        final LegacyScrollHelper logger = LegacyScrollHelper.get();
                        tag = StorageNotLowConstants.TAG;
                        intent.getAction();
                        logger.getClass();
                        switch (intent.getAction()) {
                            case "android.intent.action.DEVICE_STORAGE_OK": {
                                batteryTracker.setState(Boolean.TRUE);
                                break;
                            }
                            case "android.intent.action.DEVICE_STORAGE_LOW": {
                                batteryTracker.setState(Boolean.FALSE);
                                break;
                            }
                        }
                        break;
                    }
                }
                return;
            }case 4: {
                // Handles screen changes for the accessibility overlay; a null intent, a null or
                // other action, or a missing overlay does nothing.
                final ControlCenterAccessibilityService service = (ControlCenterAccessibilityService) this.target;
                final String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The switch on hashCode only narrows the candidates; equals then confirms the
                    // exact action, because different strings can share a hash.
                    switch (action.hashCode()) {
                        case -2128145023: {
                            if (action.equals("android.intent.action.SCREEN_OFF")) {
                                final ControlCenterOverlay overlay = service.overlay;
                                if (overlay != null) {
                                    // Screen off also clears any pending request, and a panel left
                                    // in Dragging is moved to SettlingOpen and expanded instead of
                                    // staying mid-drag.
                                    overlay.screenState.screenOn = false;
                                    overlay.requestState.pending = null;
                                    final PanelStateHolder stateHolder = overlay.stateHolder;
                                    if (stateHolder.state == PanelState.Dragging) {
                                        stateHolder.state = PanelState.SettlingOpen;
                                        stateHolder.settling = true;
                                        overlay.expand(true, false);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        case -1454123155: {
                            if (action.equals("android.intent.action.SCREEN_ON")) {
                                final ControlCenterOverlay overlay = service.overlay;
                                if (overlay != null) {
                                    overlay.screenState.screenOn = true;
                                    // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; the
                                    // panel is reattached from the stored model only in portrait
                                    // and only when a model was kept.
                                    if (overlay.context.getResources().getConfiguration().orientation == 1) {
                                        final ControlModel model = overlay.requestState.model;
                                        if (model != null) {
                                            overlay.attachPanel(model);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        default:
                    }
                }
                return;
            }case 5: {
                // Both arguments are null-checked through getClass before the activity is
                // finished.
                context.getClass();
                intent.getClass();
                ((CustomTabActivity) this.target).finish();
                return;
            }case 6: {
                context.getClass();
                intent.getClass();
                // Starts the main custom tab activity again with the refresh action, copying the
                // URL extra from the received intent, which is null if that extra is absent.
                final Context activity = (CustomTabMainActivity) this.target;
                final Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                final int ignored = CustomTabMainActivity.i;
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                refreshIntent.addFlags(603979776);
                activity.startActivity(refreshIntent);
                return;
            }case 7:
                ((Executor)((ExecutorHolder) this.target).executor).execute(new ReceiverTask(4, this, context));
                return;
            case 8:
                ((StateMonitor)this.target).refresh();
                return;
            // Kind 9 reports change code 3 for every broadcast, whatever its action.
            case 9:
                ((StatusReporter)this.target).notifyChange(3);
                return;
            case 10:
                // Only the becoming-noisy action posts event 6; the intent must be non-null
                // because its action is read directly.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((EventHandler)this.target).post(new SimpleEvent(6));
                    return;
                }
                return;
            case 11: {
                final ReceiverRegistry registry = (ReceiverRegistry) this.target;
                // The registry is locked while receivers are matched and called, so other threads
                // that synchronize on it cannot change registrations in between.
                synchronized(registry){
                    // Matching receivers are collected first and called afterwards, so a receiver
                    // that changes the map during onReceive does not disturb the iteration over
                    // its entries.
                    ArrayList<BroadcastReceiver> arrayList = new ArrayList<>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : (Set<Map.Entry<BroadcastReceiver, IntentFilter>>) ((WeakHashMap) registry.receivers).entrySet()) {
                        if (entry.getValue().hasAction(intent.getAction())) {
                            arrayList.add(entry.getKey());
                        }
                    }

                    int index = 0;

                    // Receivers are called on this thread in list order, which follows the
                    // WeakHashMap's iteration order rather than registration order.
                    for(int size = arrayList.size(); index < size; ++index) {
                        ((BroadcastReceiver)arrayList.get(index)).onReceive(context, intent);
                    }

                    return;
                }
            }
            case 12:
                // As with kind 7, the work is handed to an executor, here as a ContextTask
                // carrying this receiver and the context.
                ContextTask task = new ContextTask(26, this, context);
                ((BackgroundWorker) this.target).executor.execute(task);
                return;
            case 13:{
                if (!this.isInitialStickyBroadcast()) {
                    AudioRouteHolder audioRouteHolder = (AudioRouteHolder) this.target;
                    audioRouteHolder.applyLegacyCapabilities(LegacyAudioCapabilities.fromIntent(context, intent, (LegacyAudioAttributes) audioRouteHolder.attributes, (AudioDeviceInfo) audioRouteHolder.routedDevice));
                    return;
                }
                return;
            }case 14:{
                final UserPresenceTracker tracker = (UserPresenceTracker) this.target;
                // USER_PRESENT marks the user as present and SCREEN_OFF marks them absent; any
                // other action leaves the flag unchanged. Objects.equals accepts a null action,
                // but the intent itself must be non-null.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    tracker.userPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    tracker.userPresent = false;
                }
                return;
            }
            // Serves kind 15 and every other unlisted kind for the measurement runtime; a null
            // intent or a null action is logged as a warning and dropped.
            default: {
                final MeasurementRuntime service = (MeasurementRuntime)this.target;
                if (intent == null) {
                    MeasurementRuntime.checkInitialized(service.logger);
                    service.logger.warn.log("App receiver called with null intent");
                    break;
                }
                final String action2 = intent.getAction();
                if (action2 == null) {
                    MeasurementRuntime.checkInitialized(service.logger);
                    service.logger.warn.log("App receiver called with null action");
                    break;
                }
                // actionIndex stays -1 unless the action exactly matches one of the two
                // measurement actions, and -1 reaches the unknown-action warning below.
                int actionIndex = -1;
                switch (action2.hashCode()) {
                    case -1928239649: {
                        if (action2.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            actionIndex = 0;
                            break;
                        }
                        break;
                    }
                    case 1279883384: {
                        if (action2.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            actionIndex = 1;
                            break;
                        }
                        break;
                    }
                }
                switch (actionIndex) {
                    default: {
                        MeasurementRuntime.checkInitialized(service.logger);
                        service.logger.warn.log("App receiver called with unknown action");
                        break;
                    }
                    // Batches available: the notice is logged verbosely and a kind 5
                    // MeasurementTask bound to this receiver is posted; checkInitialized runs
                    // before each component is used.
                    case 1: {
                        final MeasurementLogger logger = service.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.verbose.log("[sgtm] App Receiver notified batches are available");
                        final WorkScheduler scheduler = service.scheduler;
                        MeasurementRuntime.checkInitialized(scheduler);
                        scheduler.post(new MeasurementTask(5, this));
                        break;
                    }
                    // Triggers available: flags are initialized first, and the notice is acted on
                    // only when the triggers flag is on, posting a kind 8 task bound to the
                    // runtime itself; with the flag off it is silently ignored.
                    case 0: {
                        FlagInitializer.init();
                        if (!service.config.isFlagEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                            break;
                        }
                        final MeasurementLogger logger = service.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.verbose.log("App receiver notified triggers are available");
                        final WorkScheduler scheduler = service.scheduler;
                        MeasurementRuntime.checkInitialized(scheduler);
                        scheduler.post(new MeasurementTask(8, service));
                    }
                }
            }
        }
    }

    /**
     * General constructor that pairs a branch number with its target; the caller must pass a
     * target of the type that kind casts to.
     */
    public AppEventReceiver(int kind, Object target){
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15 has no case of its own, so this receiver always reaches the default measurement
     * branch.
     */
    public AppEventReceiver(MeasurementRuntime target){
        this(15, target);
    }

    /**
     * Builds a kind 10 receiver that posts its noisy-audio event to the given EventHandler.
     */
    public AppEventReceiver(NoisyAudioManager manager, EventHandler target){
        this(10, target);
    }
}
