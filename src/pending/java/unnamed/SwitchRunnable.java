/*
 * A single dispose handle whose action depends on kind: each kind casts target and argument to its
 * own types and undoes one registration or runs one cleanup step. Most kinds remove an observer,
 * receiver, callback or listener; others run pending callbacks, clear a state or drop a map entry.
 * Both constructors store the same three fields, and the ScopeTarget argument is not kept. A kind
 * paired with objects of other types fails with ClassCastException when dispose runs. Kinds 7, 8,
 * 10 and 11 catch and discard any Throwable, while the others let errors through. Nothing prevents
 * a second dispose from repeating the step.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SwitchRunnable implements DisposeHandle {

    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(ScopeTarget scopeTarget, Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        // Filled only by kind 20, from the view's tag.
        Object listener = null;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 5, 6, 17 and 27 do the same removal.
            case 0:
                ((FlowHolder) target).getLifecycle().removeObserver((ObserverAdapter) argument);
                return;
            case 1:
                // When both sides are set, only onLeft runs because left is checked first; when
                // neither is set, the state is reported through Logger2.
                EitherValue pair = (EitherValue) target;
                EitherCallbacks callbacks = (EitherCallbacks) argument;

                if (pair.left != null) {
                    callbacks.onLeft.invoke();
                    return;
                }
                if (pair.right != null) {
                    callbacks.onRight.invoke();
                    return;
                }
                Logger2.illegalState("Unreachable");
                return;
            case 2:
                ((Context) target).unregisterReceiver((AppEventReceiver) argument);
                return;
            case 3:
                ((FlowHolder) target).getLifecycle().removeObserver((ActivityCallback) argument);
                return;
            case 4:
                View view = (View) target;
                // Removes the layout listener and then clears the view's window insets listener.
                view.getViewTreeObserver().removeOnGlobalLayoutListener((LayoutListener) argument);

                int[] values = ViewTagKeys.VALUES;

                WindowInsetsCompatHelper.setWindowInsetsListener(view, null);
                return;
            case 5:
            case 6:
            case 17:
                ((FlowHolder) target).getLifecycle().removeObserver((ObserverAdapter) argument);
                return;
            case 9:
            // Same removal as kind 3.
            case 21:
                ((FlowHolder) target).getLifecycle().removeObserver((ActivityCallback) argument);
                return;
            case 7:
                // Unregistration failures are ignored.
                try {
                    RunResultCompanion companion = RunResult.Companion;
                    ((Context) target).unregisterReceiver((StateReceiver) argument);
                } catch (Throwable error) {
                    RunResultCompanion failureCompanion = RunResult.Companion;
                }
                return;
            case 8:
                try {
                    RunResultCompanion companion = RunResult.Companion;
                    ((ConnectivityManager) target).unregisterNetworkCallback((NetworkAvailabilityCallback) argument);
                } catch (Throwable error) {
                    RunResultCompanion failureCompanion = RunResult.Companion;
                }
                return;
            case 10:
                try {
                    RunResultCompanion companion = RunResult.Companion;
                    ((Context) target).getContentResolver().unregisterContentObserver((SettingsObserver) argument);
                } catch (Throwable error) {
                    RunResultCompanion failureCompanion = RunResult.Companion;
                }
                return;
            case 11:
                try {
                    RunResultCompanion companion = RunResult.Companion;
                    ((TelephonyManager) target).listen((CallStateListener) argument, 0);
                } catch (Throwable error) {
                    RunResultCompanion failureCompanion = RunResult.Companion;
                }
                return;
            case 12:
                ((VideoPlayer) ((ExoPlayer) target)).removeListener((CallbackAdapter) argument);
                return;
            case 13:
                ((Sheet) target).lifecycle.removeObserver((EventObserver) argument);
                return;
            case 14:
                // Here target is the listener and argument the state holder, the reverse of most
                // kinds; the player is read at dispose time, and a null value means nothing is
                // removed.
                Listener value = (Listener) ((ObservableState) argument).getValue();
                if (value != null) ((VideoPlayer) value).removeListener((CallbackAdapter) target);
                return;
            case 15:
                Listener value2 = (Listener) ((ObservableState) argument).getValue();
                if (value2 != null) ((VideoPlayer) value2).removeListener((ActionHolder) target);
                return;
            case 16:
                Sheet sheet = (Sheet) target;
                // Unlike kind 13, a null sheet or a null lifecycle is skipped instead of failing.
                if (sheet != null) {
                    ObserverRegistry registry = sheet.lifecycle;
                    if (registry != null) registry.removeObserver((ObserverAdapter) argument);
                }
                return;
            case 18:
                WallpaperAction action = (WallpaperAction) target;
                FloatAnimationState animation = (FloatAnimationState) argument;
                action.registry.unregister(animation);
                return;
            case 19:
                ((ListenerOwner) target).registry.unregister(argument);
                return;
            case 20:
                View view2 = (View) target;

                Object result = view2.getTag();
                // Only a tag that is a Listener leads to release; a null or other tag does
                // nothing.
                if (result instanceof Listener) listener = result;
                if (listener != null) WidgetUtils7.releaseSurface((Listener) listener, (VideoSurface) argument, view2);
                return;
            case 22:
                // Every sheet currently in the list state is passed to the controller's handler,
                // in list order.
                for (Sheet sheet2 : (List<Sheet>) ((ListState) target).getValue()) ((SheetController) argument).getHandler().handle(sheet2);
                return;
            case 23:
                Sheet sheet3 = (Sheet) target;
                if (sheet3 != null) {
                    ObserverRegistry registry3 = sheet3.lifecycle;
                    if (registry3 != null) registry3.removeObserver((StateObserver) argument);
                }
                return;
            case 24:
                ((ViewListenerBase) target).removeObserver((ObserverAdapter) argument);
                return;
            case 25:
                MutableState stateHolder = (MutableState) target;
                Frame frame = (Frame) stateHolder.getValue();

                // With no frame nothing happens; otherwise the frame is emitted when a collector
                // exists, and the state is cleared either way, so a second dispose emits nothing.
                if (frame != null) {
                    GifExtractor2 extractor = new GifExtractor2(frame);
                    Collector collector = (Collector) argument;
                    if (collector != null) collector.emit(extractor);

                    stateHolder.setValue(null);
                }
                return;
            case 26:
                ((ThemeGroupComposables) target).listeners.remove((Function1) argument);
                return;
            case 27:
                ((FlowHolder) target).getLifecycle().removeObserver((ObserverAdapter) argument);
                return;
            case 28:
                Pattern2 listener2 = (Pattern2) target;
                Pattern2 pattern = (Pattern2) argument;
                (listener2.children).remove(pattern);
                return;
            // Kinds 0 to 28 all have cases above, so this handles any other value: the key of the
            // entry's current snapshot is removed from entries, and a null snapshot removes
            // nothing.
            default:
                Pattern2 listener4 = (Pattern2) target;
                PatternEntry entry = (PatternEntry) argument;
                PatternSnapshot value3 = (PatternSnapshot) entry.state.getValue();

                if (value3 != null) {
                    listener4.entries.remove(value3.key);
                }
        }
    }
}
