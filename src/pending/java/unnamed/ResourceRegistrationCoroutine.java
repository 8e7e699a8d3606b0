/*
 * Runs one of two coroutine bodies, chosen by mode. Mode 0 increments a counter on a
 * ResultCollector2, stores the new value in an IntHolder, emits key through the envelope and, when
 * secondary is set, posts a ResultEvent. Mode 1 takes an IndexedPage's items, or loads them when
 * the page has none, indexes them on a dispatcher, then publishes the count, index map and list to
 * a WallpaperViewModel2 and refreshes it. The shared fields change meaning by mode, and spilled
 * keeps values across a suspension.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceRegistrationCoroutine extends SuspendBlock implements Function2 {
    public int label;
    public Object spilled;
    public final int mode;
    public final Object primary;
    public Object savedState;
    public final Object key;
    public final boolean secondary;
    public final Object context;

    /**
     * In mode 1, savedState holds the view model and context holds the string passed to
     * IndexItemsBlock.
     */
    public ResourceRegistrationCoroutine(IndexedPage page, WallpaperViewModel2 viewModel, String s, boolean z, String s1, CoroutineCallback frame) {
        super(2, frame);
        this.mode = 1;
        this.primary = page;
        this.savedState = viewModel;
        this.key = s;
        this.secondary = z;
        this.context = s1;
    }

    /**
     * In mode 0, savedState stays null until create stores the envelope in it.
     */
    public ResourceRegistrationCoroutine(IntHolder intHolder, ResultCollector2 resultCollector2, Object obj, boolean z, CoroutineCallback frame) {
        super(2, frame);
        this.mode = 0;
        this.primary = intHolder;
        this.context = resultCollector2;
        this.key = obj;
        this.secondary = z;
    }

    @Override
    public final CoroutineCallback create(CoroutineCallback frame, Object obj) {
        switch (mode) {
            case 0: {
                ResourceRegistrationCoroutine coroutine = new ResourceRegistrationCoroutine((IntHolder) primary, (ResultCollector2) context, key, secondary, frame);
                // The envelope passed to call is kept in savedState, where invokeSuspend reads it
                // at label 0.
                coroutine.savedState = obj;
                return coroutine;
            }
            default:
                // The scope argument is not kept; savedState carries the view model on, and mode 1
                // never overwrites it.
                return new ResourceRegistrationCoroutine((IndexedPage) primary, (WallpaperViewModel2) savedState, (String) key, secondary, (String) context, frame);
        }
    }

    @Override
    public final Object call(Object obj, Object frame) {
        switch (mode) {
            case 0: {
                ResultCommandEnvelope envelope = (ResultCommandEnvelope) obj;
                return ((ResourceRegistrationCoroutine) create((CoroutineCallback) frame, envelope)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ScopeHandle scope = (ScopeHandle) obj;
                return ((ResourceRegistrationCoroutine) create((CoroutineCallback) frame, scope)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        if (mode == 0) {
            ResultCollector2 xw = (ResultCollector2) context;
            IntHolder n = (IntHolder) primary;
            int i = label;
            done: {
                IntHolder target;
                ResultCommandEnvelope envelope;
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ResultChecks.throwOnFailure(obj);
                            break done;
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    // On resume at label 1, the target and envelope come back from the spilled
                    // fields, and obj carries the count.
                    target = (IntHolder) spilled;
                    envelope = (ResultCommandEnvelope) savedState;
                    ResultChecks.throwOnFailure(obj);
                } else {
                    ResultChecks.throwOnFailure(obj);
                    envelope = (ResultCommandEnvelope) savedState;
                    MutableConcurrentSize2 xv = xw.counter();
                    savedState = envelope;
                    spilled = n;
                    label = 1;
                    // The atomic increment does not suspend; its new value takes the place of a
                    // resumed result, so both paths meet below. For example, size 4 gives obj 5
                    // and target.value 5.
                    obj = Integer.valueOf(((AtomicInteger) xv.state.size).incrementAndGet());
                    target = n;
                }
                target.value = ((Number) obj).intValue();
                // The spilled fields are cleared before emit, and label 2 makes a resume only
                // check for failure before posting the event.
                savedState = null;
                spilled = null;
                label = 2;
                if (envelope.emit(key, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            if (secondary) {
                // A null key is posted with hash 0, together with the counter value just stored.
                xw.events.post(new ResultEvent(key, key != null ? key.hashCode() : 0, n.value));
            }
            return Unit.INSTANCE;
        }
        IndexedPage hm = (IndexedPage) this.primary;
        WallpaperViewModel2 viewModel = (WallpaperViewModel2) savedState;
        int i = label;
        List list;
        loaded: {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        list = (List) spilled;
                        ResultChecks.throwOnFailure(obj);
                        break loaded;
                    }
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                    return null;
                }
                ResultChecks.throwOnFailure(obj);
                list = (List) obj;
            } else {
                ResultChecks.throwOnFailure(obj);
                // Items are loaded only when the page has none.
                if (hm == null || (list = hm.items) == null) {
                    ContextProvider contextProvider = ContextProvider.instance;
                    LoadItemsBlock loadBlock = new LoadItemsBlock((String) key, secondary, null);
                    label = 1;
                    obj = WidgetUiUtils.switchContext(contextProvider, loadBlock, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    list = (List) obj;
                }
            }
            DispatcherContext dispatcher = DispatcherHolder.dispatcher;
            // hm may still be null here, when the items were loaded instead of read from the page.
            IndexItemsBlock indexBlock = new IndexItemsBlock(hm, list, (String) context, null);
            // The list is saved so that it can still be published to itemsData after a resume at
            // label 2.
            spilled = list;
            label = 2;
            Object T = WidgetUiUtils.switchContext(dispatcher, indexBlock, this);
            if (T == coroutineSingletons) {
                return coroutineSingletons;
            }
            obj = T;
        }
        // The indexing result is a Pair whose first value is the count number and whose second is
        // the ConcurrentHashMap index; refresh runs only after all four fields are set.
        Pair pair = (Pair) obj;
        Object second = pair.getSecond();
        Object first = pair.getFirst();
        viewModel.indexMap = (ConcurrentHashMap) second;
        viewModel.countData.setValue(first);
        viewModel.count = ((Number) first).intValue();
        viewModel.itemsData.setValue(list);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
