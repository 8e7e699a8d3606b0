/*
 * Keeps app settings in a PreferenceStore and exposes them as a settings flow run on the
 * background dispatcher. The constructor creates an events channel sized Integer.MAX_VALUE and an
 * updates channel, which is wrapped read-only as sharedUpdates. It offers an initial event, then
 * launches a job in a scope built for this instance. normalize and parseList turn a JSON string
 * array into a filtered, mapped list, and malformed JSON gives an empty list.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsRepository {

    public final PreferenceStore dataStore;

    public final JsonCodec json;

    public final Channel3 events;

    public final Channel2 updates;

    public final ReadOnlyFlow sharedUpdates;

    public final FlowSource settings;

    public SettingsRepository(Context context) {
        // getClass() serves as a null check, so a null context throws NullPointerException before
        // anything else is built.
        context.getClass();
        PreferenceStore store = DataStores.forContext(context);
        ContextElement contextElement = WidgetUiUtils.newJob();
        Dispatchers2 dispatchers2 = DispatcherRegistry.BACKGROUND;
        // The scope joins a fresh job with CoroutineDispatchers.INSTANCE, and the launch at the
        // end of the constructor runs in it.
        CacheScope cacheScope = WidgetUtils4.scopeOf(kotlin.coroutines.e.c(contextElement, CoroutineDispatchers.INSTANCE));
        this.dataStore = store;
        this.json = new JsonCodec();
        this.events = ChannelFactory.createChannel(Integer.MAX_VALUE, 6, null);
        this.updates = ChannelFactory2.create(1, 5, null);
        this.sharedUpdates = new ReadOnlyFlow(this.updates);
        FlowSource data = this.dataStore.getData();
        FlowSource source = FlowOps.transform(new FlowAdapter(data, 3));
        // The store's data is transformed and then mapped by FlowMapper, which references this
        // repository; flowOn moves that upstream work to BACKGROUND.
        this.settings = Flows.flowOn(new FlowMapper(5, source, this), DispatcherRegistry.BACKGROUND);
        // This event is offered before the launch below, so it is already in the channel when the
        // job starts.
        this.events.offer(new SettingsLambdas(16));
        WidgetUiUtils.launch(cacheScope, null, null, new HandlerFutureRunnable(this, null, 25), 3);
    }

    /**
     * Runs the list as a sequence in order: filter with predicate 28, map through the keyword
     * normalizer, drop empty results, apply KeySelector 5, and collect.
     */
    public static List normalize(List list) {
        ListSequence sequence = CollectionsKt.A(list);
        SettingsLambdas predicate = new SettingsLambdas(28);
        SequenceView mapped = SequenceBuilder.map(new FilteredSequence(sequence, false, predicate), SearchKeywordNormalizer.NORMALIZER);
        IsNotEmptyPredicate notEmpty = IsNotEmptyPredicate.IS_NOT_EMPTY;
        FilteredSequence filtered = new FilteredSequence(mapped, true, notEmpty);
        KeySelector selector = new KeySelector(5);
        TransformedSequence transformed = new TransformedSequence(filtered, selector, 0);
        // Uses take() when the sequence supports it; otherwise it wraps the sequence in
        // LimitedSequence before collecting.
        return SequenceBuilder.toList((Object) transformed instanceof TakeableSequence ? ((TakeableSequence) (Object) transformed).take() : new LimitedSequence(transformed));
    }

    public final List parseList(String s) {
        try {
            JsonCodec json = this.json;
            json.getClass();
            Object[] values = (Object[]) json.fromJson(s, new TypeCapture<>(String[].class));
            // A null parse result becomes an empty array, so normalize always gets a list.
            List list = Arrays.asList(values == null ? new String[0] : values);
            list.getClass();
            return normalize(list);
        } catch (JsonFormatException e) {
            // Malformed JSON yields the shared empty list instead of propagating the exception.
            return EmptyListHolder.INSTANCE;
        }
    }
}
