// The rest of LambdaDispatcher3 (first commit): its cases other than 9, the route graph, which stands in
// LambdaDispatcher3.java. Nothing constructs these cases and their types (Room insert adapters of DAOs that
// are written anew, player surface, layout placement, snapshot observers...) are declared nowhere; each goes
// back into LambdaDispatcher3.java when its types join the build.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.dalsaren.worldroid.ui.MainStartParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

// Single Function1 holding many small lambda bodies; lambdaId selects which one runs on the two captured values.
public final class LambdaDispatcher3 implements Function1 {
    /**
     * Each case casts first and second to its own types. Pairing an id with values of other types
     * fails with ClassCastException only when invoke runs, not here.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;

    /**
     * The id is not checked. Any id that has no case of its own falls through to the default
     * branch in invoke.
     */
    public LambdaDispatcher3(int lambdaId, Object first, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument obj is the lambda's single parameter, and each case casts it to what that case
     * expects. Cases that only perform side effects return Unit.INSTANCE. Cases 0 and 22 return
     * what the insert call returns, and cases 2, 16, 18 and the default branch return a new object
     * built from the captured values.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            // The delegate's insert result is passed back as this function's result. Cases 3, 17
            // and 28 make the same kind of call but return Unit instead.
            case 0:
                ResourceStore resourceStore = (ResourceStore) this.first;
                AudioEntry audioEntry = (AudioEntry) this.second;
                ModuleEvent moduleEvent = (ModuleEvent) obj;
                return resourceStore.delegate.insertRecord(moduleEvent, audioEntry);
            case 1:
                ModuleScope moduleScope = (ModuleScope) this.first;
                RenderTarget renderTarget = (RenderTarget) this.second;
                View view = (View) obj;
                // The view's tag remembers which listener was last attached to it. If the current
                // listener is the same one, nothing changes. Otherwise the old one is released
                // first and then the new one is attached. When the state holds null, the old
                // listener is released and the tag is cleared to null.
                Listener listener = (Listener) moduleScope.listenerState.getValue();
                Object tag = view.getTag();
                Listener listener2 = tag instanceof Listener ? (Listener) tag : null;
                if (listener2 == listener) {
                    return Unit.INSTANCE;
                }
                if (listener2 != null) {
                    WidgetUtils7.releaseSurface(listener2, renderTarget, view);
                }
                if (listener != null) {
                    // RenderTarget ordinal 1 attaches through a SurfaceView and ordinal 2 through
                    // a TextureView, and the view is cast to match. Ordinal 0 throws an
                    // IllegalStateException. Any other ordinal goes through
                    // CalendarErrors.unreachable().
                    int ordinal = renderTarget.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            ((VideoPlayer) listener).setSurfaceView((SurfaceView) view);
                        } else if (ordinal != 2) {
                            CalendarErrors.unreachable();
                            return null;
                        } else {
                            ((VideoPlayer) listener).setTextureView((TextureView) view);
                        }
                    } else {
                        ThrowHelper.throwNewIllegalState();
                        return null;
                    }
                }
                // The tag is written only after the attach succeeds, so the next call compares
                // against the listener that is really attached.
                view.setTag(listener);
                return Unit.INSTANCE;
            case 2:
                // obj is not used here. The runnable carries the same view and target that case 1
                // works on.
                return new SwitchRunnable(20, (View) this.first, (RenderTarget) this.second);
            case 3:
                BufferHolder bufferHolder = (BufferHolder) this.first;
                ChatMessage chatMessage = (ChatMessage) this.second;
                ModuleEvent moduleEvent2 = (ModuleEvent) obj;
                bufferHolder.delegate.insertMessage(moduleEvent2, chatMessage);
                return Unit.INSTANCE;
            case 4:
                BufferHolder bufferHolder2 = (BufferHolder) this.first;
                List list = (List) this.second;
                ModuleEvent moduleEvent3 = (ModuleEvent) obj;
                EntityBinder entityBinder = bufferHolder2.delegate;
                // A null list inserts nothing, and null elements are skipped. With INSERT OR
                // REPLACE, SQLite replaces an existing row that clashes on a unique or primary key
                // instead of failing. One compiled statement serves every element: reset() clears
                // it after each executeInsert so it can be bound again.
                if (list != null) {
                    Cursor2 compileStatement = moduleEvent3.compileStatement("INSERT OR REPLACE INTO `message_entity` (`message_id`,`from_user_id`,`to_user_id`,`message_type`,`content`,`send_time`,`image_local_path`) VALUES (?,?,?,?,?,?,?)");
                    try {
                        for (Object e : list) {
                            if (e != null) {
                                entityBinder.bind(compileStatement, e);
                                compileStatement.executeInsert();
                                compileStatement.reset();
                            }
                        }
                    } catch (Throwable error) {
                        // If a bind or insert throws, the statement is closed with that error and
                        // the error is rethrown. On the normal path it is closed once with null.
                        try {
                            throw error;
                        } finally {
                            CloseUtils.closeFinally(compileStatement, error);
                        }
                    }
                    CloseUtils.closeFinally(compileStatement, null);
                }
                return Unit.INSTANCE;
            case 5:
                String str = (String) this.first;
                Function0 function0 = (Function0) this.second;
                AttributeScope scope = (AttributeScope) obj;
                PropertyReference[] properties = FontStyles.values;
                AttributeKey fontWeight = FontWeights.weight;
                PropertyReference property = FontStyles.values[11];
                // The font weight attribute is set to 1.0f before the text is applied. The click
                // callback then wraps function0 in a CallbackAction, and that action in a
                // ResourceAction with a null first argument.
                scope.setAttribute(fontWeight, 1.0f);
                FontStyles.applyText(scope, str);
                CallbackAction callbackAction = new CallbackAction(5, function0);
                scope.setAttribute(ActionKeys.callback, new ResourceAction(null, callbackAction));
                return Unit.INSTANCE;
            case 6:
                PlaybackController playbackController = (PlaybackController) this.first;
                MutableFlow mutableFlow = (MutableFlow) this.second;
                SizeHolder sizeHolder = (SizeHolder) obj;
                float viewport = playbackController.pager.scroller.viewport();
                // The low 32 bits of packedSize are read as a float. A NaN viewport, a NaN size or
                // a zero size skips every transform, which also avoids dividing by zero. For
                // example, a viewport of 200 and a size of 100 pass 3.0 to computeScale alongside
                // 0.5.
                float intBitsToFloat = Float.intBitsToFloat((int) (sizeHolder.packedSize & 0xffffffffL));
                if (!Float.isNaN(viewport) && !Float.isNaN(intBitsToFloat) && intBitsToFloat != 0.0f) {
                    float floatValue = ((Number) mutableFlow.current()).floatValue();
                    sizeHolder.setTranslationX(TransformMath.computeTranslationX(sizeHolder, floatValue));
                    sizeHolder.setTranslationY(TransformMath.computeTranslationY(sizeHolder, floatValue));
                    sizeHolder.setScale(CarouselTypeParser.computeScale(0.5f, (viewport + intBitsToFloat) / intBitsToFloat));
                }
                return Unit.INSTANCE;
            case 7:
                EventBus eventBus = (EventBus) this.first;
                FlowHandler flowHandler = (FlowHandler) this.second;
                // Subscribing appends a Subscription that pairs obj with the captured handler.
                eventBus.subscribers.add(new Subscription(obj, flowHandler));
                return Unit.INSTANCE;
            case 8:
                Set set = (Set) this.first;
                EventBus eventBus2 = (EventBus) this.second;
                // Only keys contained in set are processed. A key's map entry is either a single
                // FlowHandler or an ObjectSet of them, and every handler found is passed to
                // removals.accept.
                if (set.contains(obj)) {
                    EntryMap entryMap = eventBus2.map;
                    ObjectSet removals = eventBus2.removals;
                    Object entry = entryMap.get(obj);
                    if (entry == null) {
                        return Unit.INSTANCE;
                    }
                    if (entry instanceof ObjectSet) {
                        ObjectSet entrySet = (ObjectSet) entry;
                        Object[] elements = entrySet.objects;
                        long[] metadata = entrySet.control;
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int group = 0;
                            // Walk the control words 8 slots at a time and visit every occupied slot.
                            while (true) {
                                // A slot is visited when its control byte, moved into the low byte
                                // by shifting the word 8 bits per slot, is below 128. Its element
                                // lives at index group * 8 + slot.
                                long word = metadata[group];
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // The expression gives 7 slots when group equals length and 8
                                    // slots otherwise. With 3 control words, length is 1: word 0
                                    // scans 8 slots, word 1 scans 7, and then the loop stops.
                                    int slotCount = 8 - ((~(group - length)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255L & word) < 128L) {
                                            removals.accept((FlowHandler) elements[(group << 3) + slot]);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // This exit also ends the walk when the last word fails the mask
                                // test and its slots are never visited.
                                if (group == length) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else {
                        removals.accept((FlowHandler) entry);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 10:
                Deferred2 deferred2 = (Deferred2) this.first;
                SuspendTarget suspendTarget = (SuspendTarget) this.second;
                Metadata3 metadata3 = (Metadata3) obj;
                // The deferred is completed with null first, and only then is the target resumed
                // with the received metadata.
                deferred2.complete(null);
                suspendTarget.resume(metadata3);
                return Unit.INSTANCE;
            case 11:
                SizeState sizeState = (SizeState) this.first;
                DragState dragState = (DragState) this.second;
                LayoutPlacement layoutPlacement = (LayoutPlacement) obj;
                // When the flag is set, the dp offsets go through the right-to-left-aware
                // placement. Otherwise they are placed directly with a last argument of 0. Case 13
                // applies the same rule to an OffsetState.
                if (sizeState.flag) {
                    LayoutPlacement.placeRtlAware(layoutPlacement, dragState, layoutPlacement.toPx(sizeState.startDp), layoutPlacement.toPx(sizeState.endDp));
                } else {
                    layoutPlacement.placeWithOffset(dragState, layoutPlacement.toPx(sizeState.startDp), layoutPlacement.toPx(sizeState.endDp), 0.0f);
                }
                return Unit.INSTANCE;
            case 12:
                PlacementSpec placementSpec = (PlacementSpec) this.first;
                DragState dragState2 = (DragState) this.second;
                LayoutPlacement layoutPlacement2 = (LayoutPlacement) obj;
                // The size arrives packed into one long, with the first coordinate in the high 32
                // bits and the second in the low 32 bits. A packed value of (3L << 32) | 5 places
                // at 3 and 5.
                long size = ((UserFilter) placementSpec.sizeProvider.invoke(layoutPlacement2)).packed;
                if (placementSpec.rtlAligned) {
                    LayoutPlacement.placeRtlAligned(layoutPlacement2, dragState2, (int) (size >> 32), (int) (size & 0xffffffffL));
                } else {
                    LayoutPlacement.placeWithCallback$default(layoutPlacement2, dragState2, (int) (size >> 32), (int) (size & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            case 13:
                OffsetState offsetState = (OffsetState) this.first;
                DragState dragState3 = (DragState) this.second;
                LayoutPlacement layoutPlacement3 = (LayoutPlacement) obj;
                if (offsetState.rtl) {
                    LayoutPlacement.placeRtlAware(layoutPlacement3, dragState3, layoutPlacement3.toPx(offsetState.startDp), layoutPlacement3.toPx(offsetState.endDp));
                } else {
                    layoutPlacement3.placeWithOffset(dragState3, layoutPlacement3.toPx(offsetState.startDp), layoutPlacement3.toPx(offsetState.endDp), 0.0f);
                }
                return Unit.INSTANCE;
            case 14:
                Function2 function2 = (Function2) this.first;
                ImmAccessor immAccessor = (ImmAccessor) this.second;
                // The caller's result is paired with the value of a fresh snapshot, taken at the
                // moment of the call.
                function2.invoke(((ResultHolder2) obj).result, immAccessor.snapshot().value);
                return Unit.INSTANCE;
            case 15:
                MutableState mutableStateHolder = (MutableState) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                LayoutPlacement layoutPlacement4 = (LayoutPlacement) obj;
                RequestBuilder requestBuilder = new RequestBuilder(3, arrayList);
                // clip is set to true only while the RequestBuilder runs on this placement, then
                // set back to false.
                layoutPlacement4.clip = true;
                requestBuilder.invoke(layoutPlacement4);
                layoutPlacement4.clip = false;
                mutableStateHolder.getValue();
                return Unit.INSTANCE;
            case 16:
                ViewListenerBase viewListenerBase = (ViewListenerBase) this.first;
                ListenerSource listenerSource = (ListenerSource) this.second;
                // The same wrapper instance is both registered here and handed to the returned
                // runnable.
                ListenerWrapper listenerWrapper = new ListenerWrapper(8, listenerSource);
                viewListenerBase.addListener(listenerWrapper);
                return new SwitchRunnable(24, viewListenerBase, listenerWrapper);
            case 17:
                PreferenceStore preferenceStore = (PreferenceStore) this.first;
                PreferenceEntry preferenceEntry = (PreferenceEntry) this.second;
                ModuleEvent moduleEvent4 = (ModuleEvent) obj;
                preferenceStore.delegate.insertEntry(moduleEvent4, preferenceEntry);
                return Unit.INSTANCE;
            case 18:
                MutableState mutableStateHolder2 = (MutableState) this.first;
                ValueSource valueSource = (ValueSource) this.second;
                ((Function1) mutableStateHolder2.getValue()).invoke((Listener) valueSource.getValue());
                return new ValueHolderAction(13, mutableStateHolder2);
            case 19:
                ReadTracker readTracker = (ReadTracker) this.first;
                ObjectSet pendingSet = (ObjectSet) this.second;
                // Every value passed in is recorded. It is also added to pendingSet when that set
                // exists.
                readTracker.record(obj);
                if (pendingSet != null) {
                    pendingSet.accept(obj);
                }
                return Unit.INSTANCE;
            case 20:
                DownloadProgress downloadProgress = (DownloadProgress) this.first;
                Throwable cause = (Throwable) this.second;
                Throwable failure = (Throwable) obj;
                // The stored failure is the captured cause. A non-null incoming failure is
                // attached to it unless it is a CancellationException, so cancellation adds
                // nothing. The state then moves to ShutDown while the lock is still held.
                synchronized (downloadProgress.lock) {
                    if (cause != null) {
                        if (failure != null) {
                            if (failure instanceof CancellationException) {
                                failure = null;
                            }
                            if (failure != null) {
                                ThrowableUtil.attach(cause, failure);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    downloadProgress.failure = cause;
                    CurrentValue currentValue = downloadProgress.state;
                    LifecyclePhase lifecyclePhase = LifecyclePhase.ShutDown;
                    currentValue.update(null, lifecyclePhase);
                }
                return Unit.INSTANCE;
            case 21:
                SizeMeasure sizeMeasure = (SizeMeasure) this.first;
                DragState dragState4 = (DragState) this.second;
                LayoutPlacement layoutPlacement5 = (LayoutPlacement) obj;
                // The offset centres the content: (measured - size) / 2, rounded, kept in the low
                // 32 bits of the long with a high word of zero. A measure of 300 and a size of 100
                // give 100.
                LayoutPlacement.placeAtLong(layoutPlacement5, dragState4, Math.round((SizeMeasure.measure(sizeMeasure.value) - dragState4.size) / 2.0f * 1.0f) & 0xffffffffL);
                return Unit.INSTANCE;
            case 22:
                SessionStore sessionStore = (SessionStore) this.first;
                EditSession editSession = (EditSession) this.second;
                ModuleEvent moduleEvent5 = (ModuleEvent) obj;
                return sessionStore.delegate.insertSession(moduleEvent5, editSession);
            case 23:
                StateHolder stateHolder = (StateHolder) this.first;
                WidthMeasure widthMeasure = (WidthMeasure) this.second;
                // The state receives a new pair: the captured measure first, the incoming one
                // second.
                WidthPair widthPair = new WidthPair(widthMeasure, (WidthMeasure) obj);
                stateHolder.state.setValue(widthPair);
                return Unit.INSTANCE;
            case 24:
                ScrollAnimator scrollAnimator = (ScrollAnimator) this.first;
                CoroutineScope4 coroutineScope4 = (CoroutineScope4) this.second;
                FacebookClassRemapStream delta = (FacebookClassRemapStream) obj;
                // An inverted delta flips the sign of the whole animation target. The third
                // argument to Timeout.create is chosen by whether the scroll axis is horizontal.
                float sign = delta.inverted ? -1.0f : 1.0f;
                long offset = delta.offsetPacked;
                scrollAnimator.animate(1, Timeout.times(sign, coroutineScope4.orientation == ScrollAxis.Horizontal ? Timeout.create(0.0f, offset, 1) : Timeout.create(0.0f, offset, 2)));
                return Unit.INSTANCE;
            case 25:
                ThemeState themeState = (ThemeState) this.first;
                Function1 function1 = (Function1) this.second;
                ItemRowScope rowScope = (ItemRowScope) obj;
                List items = themeState.getItems();
                KeyFactory keyFactory = new KeyFactory(22);

                // The item count is taken from the theme's items at the moment this runs. The key
                // and content functions capture that same list.
                int sizeHint = items.size();
                ResumeAction resumeAction = new ResumeAction(17, keyFactory, items);
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction(22, items);
                ComposeContentLambda3 itemContent = new ComposeContentLambda3(items, themeState, function1, 4);

                rowScope.items(sizeHint, resumeAction, itemKeyFunction, new ComposableLambdaImpl(802480018, true, itemContent));
                return Unit.INSTANCE;
            case 26:
                Function1 callback = (Function1) this.first;
                KeyedStore keyedStore = (KeyedStore) this.second;
                callback.invoke(keyedStore);
                return Unit.INSTANCE;
            case 27:
                Listener playerListener = (Listener) this.first;
                ImageTransformer imageTransformer = (ImageTransformer) this.second;
                VideoPlayer videoPlayer = (VideoPlayer) playerListener;
                long duration = videoPlayer.getDuration();
                // Progress is position divided by duration, clamped to the range 0 to 1. A
                // duration of zero or below skips the update. Position 30000 of 120000 gives 0.25.
                if (duration > 0) {
                    imageTransformer.setFraction(MathUtil.clamp((float) videoPlayer.getPosition() / duration, 0.0f, 1.0f));
                }
                return Unit.INSTANCE;
            case 28:
                SyncStore syncStore = (SyncStore) this.first;
                SyncRecord syncRecord = (SyncRecord) this.second;
                ModuleEvent moduleEvent6 = (ModuleEvent) obj;
                syncStore.delegate.insertEntity(moduleEvent6, syncRecord);
                return Unit.INSTANCE;
            default:
                // Every id without its own case ends here, whatever obj is.
                return new SwitchRunnable(25, (MutableState) this.first, (ValueCollector) this.second);
        }
    }
}
