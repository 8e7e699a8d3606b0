/*
 * Adapts a two-argument call to one of thirteen numbered cases or a default, chosen by mode, using
 * the receiver held by FunctionReferenceBase as the target. The cases cover editor image swaps and
 * filter edits, focus changes on nodes, database and upload calls that may suspend, an advertising
 * id lookup, photo reordering, carousel execution and Kotlin type checks. Each case casts the
 * arguments and the receiver to the types it needs, so a mode paired with the wrong receiver fails
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Function reference adapter; the mode selects which target is invoked.
public final class WidgetActionBinding extends FunctionReferenceBase implements Function2 {
    public final int mode;

    /**
     * For a DiyEditorViewModel, mode 2 names onFilterParamChanged with a (String, float) signature
     * and any other mode names swapImage with (int, int); arity is 2 and flags 0.
     */
    public WidgetActionBinding(DiyEditorViewModel viewModel, int mode) {
        super(2, 0, DiyEditorViewModel.class, viewModel,
                mode == 2 ? "onFilterParamChanged" : "swapImage",
                mode == 2 ? "onFilterParamChanged(Ljava/lang/String;F)V" : "swapImage(II)V");
        this.mode = mode;
    }

    /**
     * General form for other receivers. The base stores the name and signature, while invoke still
     * dispatches on mode alone.
     */
    public WidgetActionBinding(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, flags, owner, receiver, name, signature);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0: {
                // Both indexes are read from any Number, so an Integer or a Long works.
                int from = ((Number) first).intValue();
                int to = ((Number) second).intValue();
                DiyEditorViewModel viewModel = (DiyEditorViewModel) this.receiver;
                CoroutineScopeRef scope = ViewModelScopes.scopeOf(viewModel);
                DispatcherRef dispatcher = DispatcherRegistry.defaultDispatcher;
                // The swap runs as a SwapImageTask launched in the view model's scope on
                // UiDispatcherHolder.dispatcher, and invoke returns Unit without waiting for it.
                WidgetUiUtils.launchCoroutineWithDefaults(scope, UiDispatcherHolder.dispatcher, null, new SwapImageTask(viewModel, from, to, null), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                // Same steps as mode 0, launching the same task.
                int from = ((Number) first).intValue();
                int to = ((Number) second).intValue();
                DiyEditorViewModel viewModel = (DiyEditorViewModel) this.receiver;
                CoroutineScopeRef scope = ViewModelScopes.scopeOf(viewModel);
                DispatcherRef dispatcher = DispatcherRegistry.defaultDispatcher;
                WidgetUiUtils.launchCoroutineWithDefaults(scope, UiDispatcherHolder.dispatcher, null, new SwapImageTask(viewModel, from, to, null), 2);
                return Unit.INSTANCE;
            }
            case 2: {
                String key = (String) first;
                // floatValue accepts any Number; for example, an Integer 2 is stored as 2.0f.
                float value = ((Number) second).floatValue();
                DiyEditorViewModel viewModel = (DiyEditorViewModel) this.receiver;
                MutableValueFlow params = viewModel.filterParams;
                int index = viewModel.selectedImageIndex();
                // With index -1, the whole change is skipped: nothing is stored, applied or
                // launched.
                if (index != -1) {
                    // The key goes into the map returned by toMutableMap. That same map becomes
                    // the flow state, is applied to editorState and is kept as lastFilterParams.
                    Map map = MapUtils.toMutableMap((Map) params.getValue());
                    map.put(key, value);
                    params.setState(null, map);
                    viewModel.applyFilterParams(viewModel.editorState, map);
                    viewModel.lastFilterParams = map;
                    // Start a new job only when no previous one is still running.
                    JobHandle job = viewModel.filterJob;
                    // While a job is active, later changes still update the map but start no
                    // second task.
                    if (job == null || !job.isActive()) {
                        viewModel.filterJob = WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.scopeOf(viewModel), null, null, new FilterParamTask(viewModel, index, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FocusSnapshot previous = (FocusSnapshot) first;
                FocusSnapshot current = (FocusSnapshot) second;
                FocusableNode node = (FocusableNode) this.receiver;
                // Detached nodes and calls where the focus state did not change are ignored.
                if (node.isAttached) {
                    boolean focused = current.hasFocus();
                    if (focused != previous.hasFocus()) {
                        if (focused) {
                            PinHandle handle = null;
                            BitmapHolder bitmapHolder = new BitmapHolder(0);
                            // The observed ViewCallback may leave a PinHandle in
                            // bitmapHolder.value; if it does, the handle is activated and kept on
                            // the node.
                            BitmapUtils.runObserved(node, new ViewCallback(6, bitmapHolder, node));
                            PinHandle pinned = (PinHandle) bitmapHolder.value;
                            if (pinned != null) {
                                pinned.activate();
                                handle = pinned;
                            }
                            node.pinnedHandle = handle;
                        } else {
                            // On focus loss, the kept handle is released and cleared.
                            PinHandle pinned = node.pinnedHandle;
                            if (pinned != null) {
                                pinned.release();
                            }
                            node.pinnedHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                FocusSnapshot previous = (FocusSnapshot) first;
                FocusSnapshot current = (FocusSnapshot) second;
                FocusableInteractionNode node = (FocusableInteractionNode) this.receiver;
                if (node.isAttached) {
                    boolean focused = current.hasFocus();
                    if (focused != previous.hasFocus()) {
                        // The optional onFocusChange callback hears the new state before any other
                        // work.
                        Function1 onFocusChange = node.onFocusChange;
                        if (onFocusChange != null) {
                            onFocusChange.invoke(focused);
                        }
                        ObserverKey key = FocusableNodeDefaults.FOCUSED_KEY;
                        if (focused) {
                            // Gaining focus also launches a WaitTask in the node's scope.
                            WidgetUiUtils.launchCoroutineWithDefaults(node.getCoroutineScope(), null, null, new WaitTask(node, null, 13), 3);
                            BitmapHolder bitmapHolder = new BitmapHolder(0);
                            BitmapUtils.runObserved(node, new ActionRunner(4, bitmapHolder, node));
                            PinHandle pinned = (PinHandle) bitmapHolder.value;
                            if (pinned != null) {
                                pinned.activate();
                            } else {
                                pinned = null;
                            }
                            node.pinnedHandle = pinned;
                            NodeOwner owner = node.nodeOwner;
                            // On gain, FOCUSED_KEY observers are invalidated only when an owner
                            // exists and its node is attached; on loss, only this node's
                            // attachment is checked.
                            if (owner != null && owner.getNode().isAttached && node.isAttached) {
                                NodeObservers.invalidate(node, key);
                            }
                        } else {
                            PinHandle pinned = node.pinnedHandle;
                            if (pinned != null) {
                                pinned.release();
                            }
                            node.pinnedHandle = null;
                            if (node.isAttached) {
                                NodeObservers.invalidate(node, key);
                            }
                        }
                        // Runs for both gain and loss, after the pin handle and observers have
                        // been updated.
                        NodeUpdates.refresh(node);
                        InteractionSink sink = node.interactionSink;
                        if (sink != null) {
                            FocusInteractionEvent focusEvent = node.focusEvent;
                            // At most one FocusInteractionEvent stays open. On gain, a leftover
                            // one is closed with an UnfocusInteractionEvent before a new one is
                            // emitted; on loss, the open one is closed.
                            if (focused) {
                                if (focusEvent != null) {
                                    node.emitInteraction(sink, new UnfocusInteractionEvent(focusEvent));
                                    node.focusEvent = null;
                                }
                                FocusInteractionEvent newEvent = new FocusInteractionEvent();
                                node.emitInteraction(sink, newEvent);
                                node.focusEvent = newEvent;
                            } else if (focusEvent != null) {
                                node.emitInteraction(sink, new UnfocusInteractionEvent(focusEvent));
                                node.focusEvent = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                long value = ((Number) first).longValue();
                // Uses the opposite pair of boolean flags to mode 7 and a Tick(7, value), and
                // returns the call's result as it is, including the suspension marker.
                return AppUtils.performDatabaseCall((SuspendContinuation) second, ((QueueState) this.receiver).dao, true, false, new Tick(7, value));
            }
            case 6: {
                List events = (List) first;
                SuspendContinuation uploadCallback = (SuspendContinuation) second;
                GapTelemetryUploader gapTelemetryUploader = (GapTelemetryUploader) this.receiver;
                // Returns whatever processBatch returns, so a suspension passes straight back to
                // the caller.
                return gapTelemetryUploader.processBatch(events, uploadCallback);
            }
            case 7: {
                long value = ((Number) first).longValue();
                Object result = AppUtils.performDatabaseCall((SuspendContinuation) second, ((QueueState) this.receiver).dao, false, true, new Tick(8, value));
                // A finished call yields Unit whatever its value, while COROUTINE_SUSPENDED is
                // passed on so the caller resumes later.
                return result != SuspendMarkers.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 8: {
                Context context = (Context) first;
                AppInitializer appInitializer = (AppInitializer) this.receiver;
                appInitializer.getClass();
                Object id;
                // Any Throwable from the lookup is caught and wrapped in ResultFailure, so the
                // lookup never throws out of this mode.
                try {
                    ResultCompanion companion = ResultBox.Companion;
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // No id is returned when ad tracking is limited.
                    if (info.isLimitAdTrackingEnabled()) {
                        info = null;
                    }
                    if (info != null) {
                        id = info.getId();
                    } else {
                        id = null;
                    }
                } catch (Throwable error) {
                    ResultCompanion companion = ResultBox.Companion;
                    id = new ResultFailure(error);
                }
                // The result is the value of info.getId(), or null when tracking is limited or the
                // lookup failed.
                if (!(id instanceof ResultFailure)) {
                    return id;
                }
                return null;
            }
            case 9: {
                int from = ((Number) first).intValue();
                int to = ((Number) second).intValue();
                WidgetEditViewModel viewModel = ((WidgetEditActions) this.receiver).viewModel;
                MutableValueFlow photos = viewModel.albumPhotos;
                Object expected;
                ArrayList list;
                // Swap the two photos, retrying if the list changed in the meantime.
                do {
                    // For example, from 0 and to 2 on [a, b, c] publishes [c, b, a]; each retry
                    // reads the current value again and repeats the swap on it.
                    expected = photos.getValue();
                    list = CollectionsKt.i0((List) expected);
                    // Indexes outside the list make get throw IndexOutOfBoundsException before
                    // compareAndSet runs, so the flow is left unchanged.
                    AlbumPhoto photo = (AlbumPhoto) list.get(from);
                    list.set(from, list.get(to));
                    list.set(to, photo);
                } while (!photos.compareAndSet(expected, list));
                // Runs once, after compareAndSet succeeds.
                viewModel.onPhotosReordered();
                return Unit.INSTANCE;
            }
            case 10: {
                Function1 snapshot = (Function1) first;
                SuspendContinuation continuation = (SuspendContinuation) second;
                // Modes 10 and 11 both pass the receiver, the function and the continuation to
                // CarouselTypeParser.execute and return its result.
                return CarouselTypeParser.execute((RoomDatabaseHandle) this.receiver, snapshot, continuation);
            }
            case 11: {
                Function1 snapshot2 = (Function1) first;
                SuspendContinuation continuation2 = (SuspendContinuation) second;
                return CarouselTypeParser.execute((RoomDatabaseHandle) this.receiver, snapshot2, continuation2);
            }
            case 12: {
                KotlinTypeRef subtype = (KotlinTypeRef) first;
                KotlinTypeRef supertype = (KotlinTypeRef) second;
                TypeSpecificity typeSpecificity = (TypeSpecificity) this.receiver;
                typeSpecificity.getClass();
                SubtypeChecker checker = TypeCheckingCompanion.DEFAULT;
                // True only when subtype lies under supertype and not the other way round; for
                // example, A under B gives true, while A against A gives false.
                return checker.isSubtype(subtype, supertype) && !checker.isSubtype(supertype, subtype) ? true : false;
            }
            default: {
                KotlinTypeRef subtype = (KotlinTypeRef) first;
                KotlinTypeRef supertype = (KotlinTypeRef) second;
                // Every other mode treats the receiver as the SubtypeChecker and returns its
                // isEqual result.
                return ((SubtypeChecker) this.receiver).isEqual(subtype, supertype);
            }
        }
    }
}
