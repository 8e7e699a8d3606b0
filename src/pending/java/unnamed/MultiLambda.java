/*
 * Packs many two-argument callbacks into one class: lambdaId picks a branch in invoke, and
 * captured is the one value that branch closes over, cast to the type the branch expects. Most
 * branches are composable bodies that take a Composer and a changed-flags int and either emit UI
 * or skip. Others compare rectangles, register remember observers, build bottom-sheet anchors,
 * forward snapshot changes, check the flow emission context or launch coroutines. Id and value are
 * fixed at construction, so a value whose type does not match its branch fails with
 * ClassCastException on the first call. Most branches return Unit; some return a Boolean, String,
 * Pair or Integer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.RemoteViews;

import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;
import com.dalsaren.worldroid.ui.recommend.SavedResultType;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.room.util.CursorUtil;

public final class MultiLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value without its own case, negatives included, runs the
     * default scroll branch.
     */
    public final int lambdaId;
    /**
     * Never reassigned; the chosen branch reads it and casts it again on every call.
     */
    public final Object captured;

    public MultiLambda(int id, Object value) {
        this.lambdaId = id;
        this.captured = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result = null;
        switch (this.lambdaId) {
            case 0: {
                RectPredicate predicate = (RectPredicate) this.captured;
                // Both RectF arguments are converted before comparing, so the predicate works on
                // GeometryRect values.
                GeometryRect rect = CustomizeCopier.toGeometryRect((RectF) first);
                GeometryRect other = CustomizeCopier.toGeometryRect((RectF) second);
                boolean matches;
                // Kind 28 tests whether the two rectangles overlap; every other kind asks whether
                // the second rectangle contains the first one's center. The boxed Boolean is the
                // result.
                switch (predicate.kind) {
                    case 28:
                        matches = rect.overlaps(other);
                        break;
                    default:
                        matches = other.containsPoint(rect.center());
                        break;
                }
                return matches;
            }
            case 1: {
                Pair pair = (Pair) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // The Composer is cast to SearchSession for shouldExecute, consume and
                // skipToGroupEnd; the other composable branches below do the same cast, and a
                // Composer of another class fails here.
                SearchSession session = (SearchSession) composer;
                // the low bit forces execution; changed bits equal to 2 allow skipping
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Only the second element of the captured pair is displayed; the first is not
                    // read in this branch.
                    String str = (String) pair.getSecond();
                    // Starts from the ambient typography's body style and overrides its color with
                    // ColorPalette.DEFAULT_TEXT; the remaining arguments and the final mask are
                    // passed as given.
                    TextStyle style = TextStyle.copy(((TypographySet) session.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle, ColorPalette.DEFAULT_TEXT, 0L, null, null, null, 0L, null, 0L, null, null, 16777214);
                    // The text gets padding of 17 around it, then size bounds of 254 and 280
                    // through sizeIn, and the text align value 3.
                    TextComposables.text(str, SizeModifiers.sizeIn(PaddingModifiers.padding(ModifierRoot.INSTANCE, 17.0f), 254.0f, 280.0f), 0L, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, style, session, 48, 0, 130044);
                } else {
                    // When the flags allow skipping, the group's earlier output is kept instead of
                    // being emitted again.
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Handles the second argument according to which node types it implements; the
                // first argument is only unboxed.
                ObserverRegistry registry = (ObserverRegistry) this.captured;
                ((Integer) first).intValue();
                if (second instanceof RememberObserverEntry) {
                    RememberObserverEntry entry = (RememberObserverEntry) second;
                    // pendingObservers is created on the first remember entry, so a registry that
                    // never sees one never allocates the set.
                    SnapshotNode pending = (SnapshotNode) registry.pendingObservers;
                    if (pending == null) {
                        SnapshotNode empty = SetDefaults.EMPTY;
                        pending = new SnapshotNode();
                        registry.pendingObservers = pending;
                    }
                    // Each entry goes into both the pending set and the observer list, so the two
                    // structures are always updated together.
                    pending.insert(entry);
                    ((ObserverList) registry.observerList).add(entry);
                }
                // The three type checks are independent: an object that implements several of
                // these types gets each treatment, in this order.
                if (second instanceof ReleasableNode) {
                    registry.release((ReleasableNode) second);
                }
                if (second instanceof ResettableNode) {
                    ((ResettableNode) second).reset();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                DialogVisibility visibility = (DialogVisibility) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean visible = visibility.visible;
                    // rememberedValue reads the stored slot for this call site.
                    // ComposerSentinel.EMPTY means nothing is stored yet, so the dismiss callback
                    // is created once and reused on later recompositions.
                    Object dismiss = session.rememberedValue();
                    if (dismiss == ComposerSentinel.EMPTY) {
                        dismiss = new DispatchingFunction0(28);
                        session.updateRememberedValue(dismiss);
                    }
                    // Visibility is read from the captured holder on each run, while the dismiss
                    // callback stays the remembered instance.
                    ComposeScreens.AccessibilityPermissionDialog(visible, (Function0) dismiss, true, session, 432, 0);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Restart branch: the int argument is only unboxed, and the target composable is
            // called again with fresh flags from updateChangedFlags(1). Cases 8, 9, 10, 14, 15,
            // 17, 19, 21, 27 and 28 have the same shape with other targets.
            case 4:
                ((Integer) second).intValue();
                RecordingScreens.Content((RecordingState) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.captured;
                // The long and the boolean are handed to ToggleUpdateTask together with the
                // holder.
                long longValue = ((Long) first).longValue();
                boolean booleanValue = ((Boolean) second).booleanValue();
                // Launches in the holder's scope and returns Unit at once, without waiting for the
                // task.
                CoroutineLauncher.launch(CoroutineScopes.scopeOf(viewModelHolder), null, null, new ToggleUpdateTask(viewModelHolder, longValue, booleanValue, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Wraps ContextContent for the captured Context in a composable lambda and
                    // passes it as the surface content.
                    DownloadCache.surface(null, 1, ColorListParser.composableLambda(-854145526, new ContextContent(context, 0), session), session, 3072, 3);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LabelHolder holder = (LabelHolder) this.captured;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                SearchSession session = (SearchSession) composer;
                // The label is read inside its own replace group, which is started and ended
                // around it so the groups stay balanced. This branch returns the String instead of
                // Unit.
                session.startReplaceGroup(666084174);
                String label = holder.label;
                session.endGroup(false);
                return label;
            }
            case 8: {
                ImageUploadViewModel imageUploadViewModel = (ImageUploadViewModel) this.captured;
                ((Integer) second).intValue();
                UploadScreens.Content(imageUploadViewModel, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9:
                ((Integer) second).intValue();
                CoroutineUtils.renderItem((PreviewItem) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) second).intValue();
                CoroutineUtils.renderNative((NativeHandle) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11: {
                Size size = (Size) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Placeholder text sized to the captured Size, with its width and height
                    // converted to floats.
                    SizeParser.label("Image Not Found!", CursorUtil.size(WidgetModifierRoot.INSTANCE, (float) size.getWidth(), (float) size.getHeight()), null, 0, session, 6, 12);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Bitmap bitmap = (Bitmap) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // BitmapSource wraps the captured bitmap for the image composable.
                    ScaleCalculator.image(new BitmapSource(bitmap), null, null, 0, session, 48, 28);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                RemoteViews remoteViews = (RemoteViews) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The same WrapContent instance feeds both the width spec and the height spec.
                    WrapContent mode = WrapContent.INSTANCE;
                    RemoteViewsHost.host(remoteViews, new WidthSpec(mode).then(new HeightSpec(mode)), session, 0);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14:
                ((Integer) second).intValue();
                DownloadCache.screen((HomeScreenViewModel) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) second).intValue();
                ((ComposableBlock) this.captured).Content(ComposeFlags.updateChangedFlags(1), (Composer) first);
                return Unit.INSTANCE;
            case 16: {
                ChannelReceiver channelReceiver = (ChannelReceiver) this.captured;
                ReceiverScope scope = (ReceiverScope) first;
                // Unwraps the ValueBox and hands its value to the captured receiver.
                channelReceiver.receive(((ValueBox) second).value);
                return Unit.INSTANCE;
            }
            case 17: {
                ComposableSection section = (ComposableSection) this.captured;
                ((Integer) second).intValue();
                section.Content(ComposeFlags.updateChangedFlags(1), (Composer) first);
                return Unit.INSTANCE;
            }
            case 18: {
                // Builds sheet anchors from the packed layout size (first argument) and a full
                // height (second argument), and returns a Pair of the AnchorMap and the target
                // position.
                SheetStateHolder sheetState = (SheetStateHolder) this.captured;
                PackedSize layoutSize = (PackedSize) first;
                float fullHeight = DpValue.unbox(((DpValue) second).value);
                // LinkedHashMap keeps insertion order: Hidden first, then PartiallyExpanded and
                // Expanded when they are added.
                Map map = new LinkedHashMap<>();
                SheetPosition target = SheetPosition.Hidden;
                map.put(target, fullHeight);
                // The sheet's own height is the low 32 bits of packed, read as an int.
                float sheetHeight = (int) (layoutSize.packed & 0xffffffffL);
                float halfHeight = fullHeight / 2.0f;
                // Example: fullHeight 1000 and sheet height 800 give Hidden 1000,
                // PartiallyExpanded 500 and Expanded 200. A sheet height of 300 leaves out
                // PartiallyExpanded, since 300 is not above 500, and gives Expanded 700.
                if (sheetHeight > halfHeight && !sheetState.skipPartiallyExpanded) {
                    map.put(SheetPosition.PartiallyExpanded, halfHeight);
                }
                int height = (int) (layoutSize.packed & 0xffffffffL);
                // A zero sheet height adds no Expanded anchor. When the sheet is taller than
                // fullHeight, max clamps the Expanded offset at zero.
                if (height != 0) {
                    map.put(SheetPosition.Expanded, Math.max(0.0f, fullHeight - height));
                }
                AnchorMap anchors = new AnchorMap(map);
                // The target follows the current value's ordinal. 0 keeps Hidden; 1 moves to
                // Expanded if that anchor exists; 2 prefers PartiallyExpanded and then Expanded.
                // If the chosen anchor is missing, Hidden is kept.
                int ordinal = ((SheetPosition) sheetState.anchoredState.currentValue.getValue()).ordinal();
                if (ordinal != 0) {
                    SheetPosition candidate;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal is reported, and the branch returns null instead
                            // of a Pair.
                            ErrorLogger.reportUnexpected();
                            return result;
                        }
                        candidate = SheetPosition.PartiallyExpanded;
                        if (!map.containsKey(candidate)) {
                            candidate = SheetPosition.Expanded;
                            if (map.containsKey(candidate)) {
                                target = candidate;
                            }
                        } else {
                            target = candidate;
                        }
                    } else {
                        candidate = SheetPosition.Expanded;
                        if (map.containsKey(candidate)) {
                            target = candidate;
                        }
                    }
                }
                result = new Pair<>(anchors, target);
                return result;
            }
            case 19:
                ((Integer) second).intValue();
                BitmapUtils.preview((BitmapItem) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20: {
                MovableContentRef content = (MovableContentRef) this.captured;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                SearchSession session = (SearchSession) composer;
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    session.invokeMovableContent(content, session.currentLocals(), null, false);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21:
                ((Integer) second).intValue();
                ColorTable.widgetPreview((BigWidget) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22: {
                // Under invalidator.lock, runs the dispatcher for each pending scope, then signals
                // every waiter and clears the waiter set, so the next call starts with no waiters.
                ScopeInvalidator invalidator = (ScopeInvalidator) this.captured;
                Set set = (Set) first;
                SnapshotRef snapshot = (SnapshotRef) second;
                synchronized (invalidator.lock) {
                    ScopeSet scopes = invalidator.pendingScopes;
                    // The dispatcher is bound to the applied set and the invalidator, and it is
                    // invoked once for each filled scope slot.
                    LambdaDispatcher dispatcher = new LambdaDispatcher(8, set, invalidator);
                    SetConverter.ensureArity(1, dispatcher);
                    Object[] elements = scopes.elements;
                    long[] metadata = scopes.metadata;
                    // Metadata is scanned in groups of eight slot bytes, up to length minus 2. An
                    // array shorter than two words skips the scan entirely.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // each metadata word holds eight slot bytes; a byte below 0x80 marks a filled slot
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Count is 8 for every group before the last and 7 for the last.
                                // With lastGroup 2, group 0 gives ~(-2) >>> 31 = 0, while group 2
                                // gives ~0 >>> 31 = 1. The shorter count also ends the loop below.
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // The low byte is the current slot, and its element sits at
                                    // group * 8 + slot; for example group 1, slot 3 is index 11.
                                    // Shifting right by 8 moves on to the next slot.
                                    if ((slots & 0xffL) < 128L) {
                                        dispatcher.invoke(elements[(group << 3) + slot]);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Waiters are walked with the same group and slot scheme as the scopes. Each
                    // filled slot holds a SignalChannel that is offered Unit, and the set is
                    // cleared afterwards while the lock is still held.
                    SnapshotNode waiters = invalidator.waiters;
                    Object[] waiterElements = waiters.elements;
                    long[] waiterMetadata = waiters.metadata;
                    int lastWaiterGroup = waiterMetadata.length - 2;
                    if (lastWaiterGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = waiterMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int count = 8 - (~(group - lastWaiterGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        ((SignalChannel) waiterElements[(group << 3) + slot]).offer(Unit.INSTANCE);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastWaiterGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    invalidator.waiters.clear();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ChangeTracker tracker = (ChangeTracker) this.captured;
                Set set = (Set) first;
                SnapshotRef snapshot = (SnapshotRef) second;
                // Changes are recorded and a waiter is taken only while runState compares at or
                // above Idle; below that, the call records nothing.
                synchronized (tracker.stateLock) {
                    if (((RunState) tracker.runState.getValue()).compareTo(RunState.Idle) >= 0) {
                        SnapshotNode changes = tracker.pendingChanges;
                        // A WrappedSet is walked through its backing slots directly, while any
                        // other Set uses its iterator; both paths apply the same filter.
                        if (set instanceof WrappedSet) {
                            SnapshotNode backing = ((WrappedSet) set).backing;
                            Object[] elements = backing.elements;
                            long[] metadata = backing.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                Object item = elements[(group << 3) + slot];
                                                // Items that are not TrackedState are always added;
                                                // TrackedState items are added only when matches(1)
                                                // is true.
                                                if (!(item instanceof TrackedState) || ((TrackedState) item).matches(1)) {
                                                    changes.add(item);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object item : set) {
                                if (item instanceof TrackedState && !((TrackedState) item).matches(1)) {
                                    continue;
                                }
                                changes.add(item);
                            }
                        }
                        // The waiter taken here is resumed only after the synchronized block ends,
                        // so the resumed code never runs while stateLock is held.
                        result = tracker.takeWaiter();
                    }
                }
                // Null when the state was below Idle or no waiter was taken; then nothing is
                // resumed.
                if (result != null) {
                    OutcomeCompanion companion = Outcome.COMPANION;
                    Unit unit = Unit.INSTANCE;
                    ((ResumableContinuation) result).resumeWith(unit);
                }
                return Unit.INSTANCE;
            }
            // Forwards the index and the message to the captured sink unchanged.
            case 24:
                ((IndexedMessageSink) this.captured).onMessage(((Integer) first).intValue(), (String) second);
                return Unit.INSTANCE;
            case 25: {
                FlowContextCheck check = (FlowContextCheck) this.captured;
                // Fold step over the emitting coroutine's context. The first argument is the
                // running count and the second is the next element, which is compared with the
                // element under the same key in collectContext.
                int intValue = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collected = check.collectContext.get(key);
                // For the Job key, the emitter's job is walked up through ScopedJob parents until
                // it reaches the collector's job or a job that is not a ScopedJob. Any other end
                // point means the emission came from a different coroutine, and the call throws.
                if (key == JobKeys.KEY) {
                    JobHandle expected = (JobHandle) collected;
                    JobHandle current = (JobHandle) element;
                    while (current != null) {
                        if (current == expected || !(current instanceof ScopedJob)) {
                            result = current;
                            break;
                        }
                        ScopedJob scopedJob = (ScopedJob) current;
                        // The parent handle is read as a volatile field through Unsafe, at
                        // JobOffsets.PARENT_HANDLE.
                        ParentLink parentLink = (ParentLink) UnsafeAccess.UNSAFE.getObjectVolatile(scopedJob, JobOffsets.PARENT_HANDLE);
                        if (parentLink != null) {
                            current = parentLink.getParent();
                            continue;
                        }
                        // Running out of parent links ends the walk with result still null, which
                        // passes the check only when the collector has no Job either.
                        current = null;
                    }
                    if (result != expected) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expected + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job counts toward the total only when the collector has one.
                    if (expected != null) {
                        intValue++;
                    }
                } else if (element != collected) {
                    // A mismatch on any other key returns Integer.MIN_VALUE; later steps add at
                    // most one each, so the total stays negative. Example: two matching elements
                    // give count + 2, but one mismatch anywhere leaves the result far below zero.
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
            case 26:
                return new SaveResultSubtitle(26, this.captured).invoke(first, second);
            case 27:
                ((Integer) second).intValue();
                ComposeScreens.ThemeColorRow((List) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) second).intValue();
                ComposeScreens.ThumbnailImage((Comparable) this.captured, (Composer) first, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default: {
                // Fallback branch: launches ScrollUpdateTask with the two float arguments in the
                // node's coroutine scope and returns true without waiting for the task.
                ScrollNode scrollNode = (ScrollNode) this.captured;
                float floatValue = (Float) first;
                float floatValue2 = (Float) second;
                CoroutineLauncher.launch(scrollNode.coroutineScope(), null, null, new ScrollUpdateTask(scrollNode, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Second constructor; flags is ignored, and only the value and the id are stored.
     */
    public MultiLambda(Object value, int flags, int id) {
        this.lambdaId = id;
        this.captured = value;
    }
}
