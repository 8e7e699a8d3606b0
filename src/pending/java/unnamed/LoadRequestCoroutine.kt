/*
 * Runs one of three suspend jobs, chosen by kind: publishing the stored groups to a model, loading
 * an ad result for a slot, or passing deleted app widget ids to a receiver. Each secondary
 * constructor fills only the fields its job reads, and invoke dispatches on kind. The ad path
 * checks the loader's cache and its finished map first. Otherwise it shares one running load per
 * slot through cache.pending, and it uses the loader's generation counter to drop results that
 * arrive late.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Suspend block shared by several callers; [kind] selects the work:
 * 0 and 3 publish the stored groups, 1 loads an ad for a slot,
 * 2 handles deleted app widgets.
 */
class LoadRequestCoroutine private constructor(
    private val kind: Int,
    private val target: Any?,
    private val slot: AdSlot? = null,
    private val loader: AdLoader? = null,
    private val context: Context? = null,
    private val requestTag: String? = null,
    private val position: Int = 0,
    private val receiver: WidgetReceiver? = null,
) {
    /**
     * Sets kind 1 and stores the callbacks as target, which loadAd later casts back to
     * AdCallbacks.
     */
    constructor(
        slot: AdSlot,
        loader: AdLoader,
        context: Context,
        requestTag: String,
        position: Int,
        callbacks: AdCallbacks,
    ) : this(
        kind = 1,
        target = callbacks,
        slot = slot,
        loader = loader,
        context = context,
        requestTag = requestTag,
        position = position,
    )

    /**
     * Sets kind 2 with the widget ids as target; only this constructor sets receiver, which that
     * branch reads with !!.
     */
    constructor(receiver: WidgetReceiver, context: Context, appWidgetIds: IntArray) : this(
        kind = 2,
        target = appWidgetIds,
        context = context,
        receiver = receiver,
    )

    /**
     * Kind 0 casts target to GroupListModel, and any kind other than 0, 1 or 2 casts it to
     * GroupPickerModel, so a model of the other type fails the cast.
     */
    constructor(model: BaseModel, kind: Int) : this(kind = kind, target = model)

    /**
     * Returns Unit for the publish and widget branches and an AdResult for kind 1.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            (target as GroupListModel).groups.publish(collectGroups())
            Unit
        }
        1 -> loadAd(scope)
        2 -> {
            val receiver = receiver!!
            val context = context!!
            // attachManager runs once before the loop, and deleted is then called for each id in
            // array order.
            receiver.attachManager(scope, context)
            for (appWidgetId in target as IntArray) {
                receiver.widget().deleted(context, appWidgetId)
            }
            Unit
        }
        else -> {
            (target as GroupPickerModel).groups.publish(collectGroups())
            Unit
        }
    }

    /**
     * Maps each queried record to an entry with its formatted title and its items, so an empty
     * query publishes an empty list.
     */
    private suspend fun collectGroups(): List<GroupEntry> {
        val groups: List<GroupRecord> =
            DatabaseAccess.performQuery(GroupStore.database().db, true, false, StatementBlock(22))
        return groups.map { group ->
            val title = TitleFormatter.format(AppGlobals.context(), group.title)
            GroupEntry(group, title, GroupStore.itemsFor(group.id))
        }
    }

    private suspend fun loadAd(scope: CoroutineScope): AdResult {
        val slot = slot!!
        val loader = loader!!
        // Slot pages with an ordinal from 0 to 12 get a label, and any other ordinal throws.
        val page = when (slot.page.ordinal) {
            0 -> "\u9996\u9875\u7ec4\u4ef6\u5217\u8868"
            1 -> "\u4e3b\u9898\u5217\u8868"
            2 -> "\u4e3b\u9898\u8d44\u6e90\u9875"
            3 -> "\u4e3b\u9898\u5b89\u88c5\u9875"
            4 -> "\u58c1\u7eb8\u5217\u8868"
            5 -> "\u7ec4\u4ef6\u7f16\u8f91\u9875"
            6 -> "\u8bbe\u7f6e\u9875"
            7 -> "\u5176\u4ed6\u9875\u9762"
            8 -> "\u641c\u7d22\u5217\u8868"
            9 -> "\u7ec4\u4ef6\u4fdd\u5b58\u9875"
            10 -> "\u4e3b\u9898\u4fdd\u5b58\u9875"
            11 -> "DIY\u9759\u6001\u4fdd\u5b58\u9875"
            12 -> "DIY\u52a8\u6001\u4fdd\u5b58\u9875"
            else -> throw NoWhenBranchMatchedException()
        }
        // The request name is the page label, a fixed suffix and either "Native" or "Banner".
        val requestName = page + "\u8bf7\u6c42" + (if (slot.style == AdStyle.NATIVE) "Native" else "Banner")

        // When peek finds an entry, the stored result is returned, and checkNotNull throws if
        // cache.results has none for the slot.
        if (loader.peek(slot) != null) {
            return checkNotNull(loader.cache.results[slot])
        }
        // A status stored by an earlier call is returned again without loading.
        val finished = loader.finished[slot]
        if (finished != null) {
            return finished
        }

        // Captured before loading so a change in generation during the await can be detected.
        val generation = loader.generation.current()
        val cache = loader.cache
        val task = AdLoadTask(
            requestName,
            generation,
            loader,
            slot,
            context!!,
            scope,
            requestTag!!,
            position,
            target as AdCallbacks,
        )

        // Reuse a cached result or join a load already running for this slot.
        val loaded: AdResult? = cache.results[slot] ?: run {
            val created = cache.scope.async(start = CoroutineStart.LAZY) { cache.fill(slot, task) }
            // putIfAbsent keeps a single deferred per slot; a caller that loses the race cancels
            // its own and awaits the one already registered.
            val existing = cache.pending.putIfAbsent(slot, created)
            val active = existing ?: created
            if (existing != null) {
                created.cancel()
            }
            if (existing == null) {
                // The two-argument remove clears only this deferred, leaving any newer entry for
                // the slot in place.
                active.invokeOnCompletion { cache.pending.remove(slot, active) }
                active.start()
            }
            active.await()
        }

        // A null result becomes an INACTIVE status.
        var outcome: AdResult = loaded ?: StatusResult(AdState.INACTIVE)
        // A result from an outdated generation is discarded.
        if (generation != loader.generation.current()) {
            outcome = StatusResult(AdState.INACTIVE)
        } else if (outcome is StatusResult) {
            // Only StatusResult outcomes are kept in finished; other results are just returned.
            loader.finished[slot] = outcome
        }
        return outcome
    }
}
