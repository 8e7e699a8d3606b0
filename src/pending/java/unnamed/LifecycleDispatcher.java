/*
 * Reacts to lifecycle events with one of five behaviors chosen by kind. first and second are that
 * behavior's two inputs, cast differently in each case. Kinds 0 and 2 and the default refresh
 * something on resume: camera permission into a flow, a supplier's value into Compose state, or a
 * context action. Kind 1 attaches the back-invoked dispatcher on create. Kind 3 clears started
 * entries on start and unregisters its mapped observer on destroy. All other events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleDispatcher implements LifecycleObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public LifecycleDispatcher(ContextAction action, Context context) {
        // Kind 4 falls to the default branch, which expects the context in first and the action in
        // second; this constructor stores them in that order.
        this(4, context, action);
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                CameraPermissionState state = (CameraPermissionState) second;
                if (event == LifecycleEvent.ON_RESUME) {
                    // Only PERMISSION_GRANTED counts as granted, so a denied check pushes false
                    // into the flow on every resume.
                    boolean granted = ComposeScreens.checkPermissionCompat(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                    MutableStateFlow flow = state.cameraGranted;
                    Boolean value = granted;
                    // Both getClass calls in this method serve only as null checks and throw
                    // before a null is used.
                    flow.getClass();
                    flow.updateState(null, value);
                }
                return;
            }
            case 1: {
                BackCallbackRegistrar registrar = (BackCallbackRegistrar) first;
                Activity activity = (ActivityHolder) second;
                if (event == LifecycleEvent.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
                    dispatcher.getClass();
                    registrar.attachDispatcher(dispatcher);
                }
                return;
            }
            case 2: {
                MutableState state = (MutableState) first;
                Function0 supplier = (Function0) second;
                if (event == LifecycleEvent.ON_RESUME) {
                    state.setValue(supplier.invoke());
                }
                return;
            }
            case 3: {
                AdConfig2 config = (AdConfig2) first;
                LifecycleRef ref = (LifecycleRef) second;
                if (event == LifecycleEvent.ON_START) {
                    ((LinkedHashMap) config.startedEntries).clear();
                }
                if (event == LifecycleEvent.ON_DESTROY) {
                    // remove returns the observer mapped to ref, or null if there is none. A
                    // second destroy therefore finds nothing and removes nothing.
                    LifecycleObserver observer = (LifecycleObserver) ((LinkedHashMap) config.observers).remove(ref);
                    if (observer != null) {
                        ref.removeObserver(observer);
                    }
                }
                return;
            }
            default: {
                ContextAction action = (ContextAction) second;
                Context context = (Context) first;
                if (event == LifecycleEvent.ON_RESUME) {
                    action.refresh(context);
                }
            }
        }
    }
}
