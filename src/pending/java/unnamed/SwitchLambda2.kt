/*
 * Runs one of many unrelated bodies, chosen by kind, each casting argOne and argTwo to the types
 * its call site captured and p1 to the value passed at invocation. The bodies cover merging link
 * styles, clipping a link's text path, filling a keyed value sink, launching coroutines, inserts
 * through DAO insert adapters, WorkSpec queries and updates over a DbConnection, lifecycle and
 * registry registrations that return dispose results, and cache updates. No state is kept between
 * calls besides the captured arguments. A kind paired with arguments of other types fails with a
 * ClassCastException at its first cast.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.min

// One lambda class shared by many call sites; kind selects which body runs.
class SwitchLambda2(
    val kind: Int,
    val argOne: Any?,
    val argTwo: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind 1, storing the range as argOne and the scope as argTwo, the reverse of the
     * parameter order.
     */
    constructor(scope: LinkScope, range: ItemRange) : this(
        kind = 1,
        argOne = range,
        argTwo = scope,
    )

    /**
     * Fixes kind 0, storing the range as argOne and the state holder as argTwo.
     */
    constructor(scope: LinkScope, range: ItemRange, stateHolder: LinkStateHolder) : this(
        kind = 0,
        argOne = range,
        argTwo = stateHolder,
    )

    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            // Layers styles by interaction flags: bit 1 focused, bit 2 hovered, bit 4 pressed,
            // each merged onto the accumulated style. With flags 5 and a base style, focused
            // becomes base.merge(focused), hovered becomes that.merge(null) because bit 2 is
            // clear, and the result is that.merge(pressed).
            0 -> {
                val lazyNode = this.argOne as ItemRange
                val modifier = (this.argTwo as LinkStateHolder).interactionState
                val isValidOwnerScope = p1 as StyleAnnotationScope
                val nodeElement = lazyNode.item as LinkItem
                val boxChildData = nodeElement.styles()
                val rtlAlignment = boxChildData?.style
                var focusedStyle =
                    if ((modifier.flags() and 1) != 0) nodeElement.styles()?.focusedStyle else null
                // Without a base style, the focused style, possibly null, is carried on unmerged.
                if (rtlAlignment != null) {
                    focusedStyle = rtlAlignment.merge(focusedStyle)
                }
                var hoveredStyle =
                    if ((modifier.flags() and 2) != 0) nodeElement.styles()?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle =
                    if ((modifier.flags() and 4) != 0) nodeElement.styles()?.pressedStyle else null
                // When nothing earlier accumulated, the pressed style alone, or null, is the final
                // style.
                val isMatchParentHeight =
                    if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

                val boxLambda = ConstantLambda(0)
                // The applied chain is rebuilt from base on every call, so repeated invocations
                // replace rather than stack the style lambda.
                isValidOwnerScope.applied = isValidOwnerScope.base.chain(
                    TripleArgLambda(boxLambda, lazyNode, isMatchParentHeight, 13),
                )
                Unit
            }

            // Builds a clip shape for the link's text range from the latest layout snapshot.
            1 -> {
                val linkScope = this.argTwo as LinkScope
                val spec = this.argOne as ItemRange
                val semanticsPropertyKey = p1 as LayerScope
                val text = linkScope.text
                val dashboardLayoutSnapshot = linkScope.layoutResultState
                val semanticsPropertyKey2 =
                    (dashboardLayoutSnapshot.value as TextLayoutSnapshot?)?.input?.text
                // The snapshot is used only if its input text equals the current text, so a layout
                // of older text never shapes the clip.
                val maxMainAxis =
                    if (text == semanticsPropertyKey2) {
                        (dashboardLayoutSnapshot.value as TextLayoutSnapshot?)?.let {
                            val vertAlignment2 = it.paragraph
                            // A null clamped range means no path, and the shape and clip are then
                            // left unchanged.
                            val intrinsicMeasurable = LinkScope.clampRange(spec, it)
                            if (intrinsicMeasurable != null) {
                                val max = intrinsicMeasurable.end
                                val minMax = intrinsicMeasurable.start
                                val rangePath = it.pathForRange(minMax, max)
                                val maxSize = it.boundingBox(minMax)
                                // end is exclusive, so the last character of the range sits at end
                                // - 1.
                                val lastIndex = max - 1
                                val minMax2 = it.boundingBox(lastIndex)
                                // On a single line the leftmost of the first and last character
                                // boxes is used, which covers right-to-left text where the last
                                // box lies left of the first. For example, first box left 40 and
                                // last box left 10 gives 10. A range spanning lines keeps x at 0.
                                val maxMainAxis2 =
                                    if (vertAlignment2.lineForOffset(minMax) == vertAlignment2.lineForOffset(lastIndex)) {
                                        min(minMax2.left, maxSize.left)
                                    } else {
                                        0f
                                    }
                                val top = maxSize.top
                                // Packs (left, top) as an offset and flips both sign bits, i.e. translates by (-left, -top).
                                rangePath.translate(
                                    ((maxMainAxis2.toRawBits().toLong() shl 32) or
                                        (top.toRawBits().toLong() and 0xffffffffL)) xor
                                        0x8000000080000000UL.toLong()
                                )
                                rangePath
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                // Only a built path replaces the shape and turns clipping on.
                if (maxMainAxis != null) {
                    val shape = PathShape(maxMainAxis)
                    semanticsPropertyKey.updateShape(shape)
                    semanticsPropertyKey.updateClip(true)
                }
                Unit
            }

            // Writes every fixed pair's packed value into the sink, then every lazy pair's, with
            // lazy providers invoked afresh on each call.
            2 -> {
                val fixedValues = this.argOne as List<*>?
                val lazyValues = this.argTwo as List<*>?
                val sink = p1 as KeyedValueSink
                if (fixedValues != null) {
                    for (index in 0 until fixedValues.size) {
                        val pair = fixedValues[index] as Pair<*, *>
                        KeyedValueSink.putValue(sink, pair.first as ValueKey, (pair.second as PackedValue).packed)
                    }
                }
                // A lazy pair with a null provider writes 0L for its key; its write comes after
                // any fixed write for the same key.
                if (lazyValues != null) {
                    for (index in 0 until lazyValues.size) {
                        val pair = lazyValues[index] as Pair<*, *>
                        val key = pair.first as ValueKey
                        val provider = pair.second as Function0<*>?
                        KeyedValueSink.putValue(
                            sink,
                            key,
                            if (provider != null) (provider.invoke() as PackedValue).packed else 0L,
                        )
                    }
                }
                Unit
            }

            // Forwards the entity's replace key together with the incoming string to the captured
            // two-argument callback.
            3 -> {
                val callbacks2 =
                    this.argOne as Function2<Any?, Any?, Any?>
                val drawable = this.argTwo as TextPlaceEntity
                val rendererProxy = p1 as String
                callbacks2.invoke(drawable.replaceKey, rendererProxy)
                Unit
            }

            // Stores the incoming string in the state, then launches the task with the state's
            // current value in the view model's scope.
            4 -> {
                val com = this.argOne as TextEntryViewModel
                val state = this.argTwo as MutableState
                val resp = p1 as String
                state.value = resp

                val code = state.value as String
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(com),
                    null,
                    null,
                    StringSuspendLambda(code, com, null, 24),
                    3,
                )
                Unit
            }

            // Kinds 5, 7, 8, 15 and 20 return the row id from insertAndReturnId as the lambda's
            // result.
            5 -> {
                val appUpdateAction = this.argOne as RecordDao
                val qualityDialog = this.argTwo as RecordEntity
                val connection = p1 as DbConnection
                appUpdateAction.insertAdapter.insertAndReturnId(connection, qualityDialog)
            }

            // Registers an observer on the host's lifecycle and returns a dispose result carrying
            // the host and that observer.
            6 -> {
                val host = this.argOne as LifecycleHost
                val target = this.argTwo as ObservedComponent
                p1 as DisposableScope
                val observer = IndexedObserver(10, target)
                host.lifecycle().addObserver(observer)
                PairDisposeResult(27, host, observer)
            }

            7 -> {
                val modifier = this.argOne as EntryDao
                val qualityDialog = this.argTwo as EntryEntity
                val connection = p1 as DbConnection
                modifier.insertAdapter.insertAndReturnId(connection, qualityDialog)
            }

            8 -> {
                val modifier = this.argOne as ItemDao
                val qualityDialog = this.argTwo as ItemEntity
                val connection = p1 as DbConnection
                modifier.insertAdapter.insertAndReturnId(connection, qualityDialog)
            }

            // Launches the registry task with the UNDISPATCHED start mode; the returned dispose
            // result captures no arguments.
            9 -> {
                val scope = this.argOne as LaunchScope
                val registry = this.argTwo as ScopeRegistry
                p1 as DisposableScope
                CoroutineLauncher.launch(
                    scope,
                    null,
                    StartMode.UNDISPATCHED,
                    RegistryLaunchTask(registry, null),
                    1
                )
                IndexedDisposeResult(4)
            }

            // Adds the second registry as a child of the first and returns a dispose result
            // carrying both.
            10 -> {
                val com = this.argOne as ScopeRegistry
                val otherCom = this.argTwo as ScopeRegistry
                p1 as DisposableScope
                com.childRegistries.add(otherCom)
                PairDisposeResult(28, com, otherCom)
            }

            // Registers nothing; it only wraps the registry and callback in a dispose result.
            11 -> {
                val measurable = this.argOne as ScopeRegistry
                val notchId = this.argTwo as RegistryCallback
                p1 as DisposableScope
                PairDisposeResult(29, measurable, notchId)
            }

            // Appends the entry to the registry and returns a dispose result carrying both.
            12 -> {
                val registry = this.argOne as ScopeRegistry
                val entry = this.argTwo as RegistryEntry
                p1 as DisposableScope
                registry.entries.add(entry)
                ScopeDisposeResult(0, registry, entry)
            }

            // Both the cacheable check and the store write run under the cache's lock, so other
            // holders of that lock never see them interleaved. A non-cacheable result removes any
            // entry already stored under the key.
            13 -> {
                val cache = this.argOne as IndexedPair
                val nameResId = this.argTwo as CacheKey
                val result = p1 as CacheResult
                val lock = cache.argOne as SyncLock
                synchronized(lock) {
                    val cacheable = result.isCacheable()
                    val store = cache.argTwo as KeyedStore
                    if (cacheable) {
                        store.put(nameResId, result)
                    } else {
                        store.remove(nameResId)
                    }
                }
                Unit
            }

            // The frame time in p1 is ignored. The pending delta is zeroed before move runs, so
            // deltas added during move wait for the next call; for example, a pending 12.5 calls
            // move(12.5) and leaves 0.
            14 -> {
                val lifter = this.argOne as DeltaAccumulator
                val move = this.argTwo as Function1<Any?, Any?>
                p1 as Long
                val delta = lifter.pendingDelta
                lifter.pendingDelta = 0.0f
                move.invoke(delta)
                Unit
            }

            15 -> {
                val qualityDialog = this.argOne as EventDao
                val entity = this.argTwo as EventEntity
                val connection = p1 as DbConnection
                qualityDialog.insertAdapter.insertAndReturnId(connection, entity)
            }

            // getOrNull skips tracking for an index outside the category list, yet selectCategory
            // still gets that index.
            16 -> {
                val viewModel = this.argOne as CategoryPagerViewModel
                val categories: State = this.argTwo as MutableState
                val index = p1 as Int
                val key = (categories.value as List<*>).getOrNull(index) as WallCategory?
                if (key != null) {
                    GapTelemetry.track("c000_wall_cli", null, null, null, "wall_cate", key.key, null, null, null, 462)
                }

                viewModel.selectCategory(index)
                Unit
            }

            // A result arriving with no pending key is dropped; otherwise its result code and the
            // key go to a task in the view model's scope.
            17 -> {
                val viewModel = this.argOne as ActivityResultViewModel
                val context = this.argTwo as Context
                val modifier = p1 as ActivityOutcome
                val androidProxy = modifier.resultCode
                val pendingKey = viewModel.pendingKey
                if (pendingKey != null) {
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        ActivityResultTask(context, pendingKey, androidProxy, null, 1),
                        3,
                    )
                }
                Unit
            }

            // Refreshes the download registry before marking the resource id SUCCESS; the download
            // result itself is not read.
            18 -> {
                val viewModel = this.argOne as GeniusViewModel
                val resource = this.argTwo as GeniusResp.GeniusRespItem.BasicModule.Resource
                p1 as DownloadResult
                val id = resource.id
                DownloadRegistry.instance.refresh()
                viewModel.resourceStates.put(id, LoadStatus.SUCCESS)
                Unit
            }

            // Hands the incoming list and the context to a task launched on the io dispatcher.
            19 -> {
                val viewModel = this.argOne as ListTaskViewModel
                val resp = this.argTwo as Context
                val modifier = p1 as List<*>
                val scope = ViewModelScopes.scopeOf(viewModel)
                CoroutineLauncher.launch(
                    scope,
                    DispatcherPool.io,
                    null,
                    ContextListTask(viewModel, resp, modifier, null, 13),
                    2,
                )
                Unit
            }

            20 -> {
                val dao = this.argOne as LogDao
                val entity = this.argTwo as LogEntity
                val connection = p1 as DbConnection
                dao.insertAdapter.insertAndReturnId(connection, entity)
            }

            // Hides the popup before navigating to friends_manage; the incoming string is not
            // read.
            21 -> {
                val statsRequest = this.argOne as AddFriendViewModel
                val navigator = this.argTwo as NavHostController
                p1 as String
                statsRequest.popupVisible.value = false
                NavHostController.navigate(navigator, "friends_manage", null, 6)
                Unit
            }

            22 -> {
                val attacher = this.argOne as ViewAttacher
                val ciInterpreter = this.argTwo as View
                p1 as DisposableScope
                attacher.attach(ciInterpreter)
                ScopeDisposeResult(1, attacher, ciInterpreter)
            }

            // Kinds 23, 24 and 27 and the else branch insert without reading a row id and return
            // Unit.
            23 -> {
                val dao = this.argOne as NameRecordDao
                val record = this.argTwo as NameRecord
                val modifier = p1 as DbConnection
                dao.insertAdapter.insert(modifier, record)
                Unit
            }

            24 -> {
                val dao = this.argOne as ProgressRecordDao
                val record = this.argTwo as ProgressRecord
                val modifier = p1 as DbConnection
                dao.insertAdapter.insert(modifier, record)
                Unit
            }

            // Reads every WorkSpec under the given work name in two passes over one statement. The
            // first pass keys both maps by id with empty lists, the tag and progress lookups then
            // fill them, and reset reruns the same bound query for the second pass. Columns are
            // read by their position in the SELECT list, from 0 for id to 22 for stop_reason.
            25 -> {
                val isNewApi = this.argOne as String
                val cls3 = this.argTwo as WorkSpecAccess
                val modifier = p1 as DbConnection
                val statement = modifier.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                val arrayList = try {
                    statement.bindText(1, isNewApi)
                    val arrayMap2 = CompactMap<String, ArrayList<Any?>>(0)
                    val map3 = CompactMap<String, ArrayList<Any?>>(0)
                    while (statement.step()) {
                        val string1 = statement.getText(0)
                        // The containsKey checks keep the first list for an id, so a repeated id
                        // never replaces a list.
                        if (!arrayMap2.containsKey(string1)) {
                            arrayMap2.put(string1, ArrayList())
                        }
                        val string2 = statement.getText(0)
                        if (!map3.containsKey(string2)) {
                            map3.put(string2, ArrayList())
                        }
                    }
                    statement.reset()
                    cls3.fetchTags(modifier, arrayMap2)
                    cls3.fetchProgress(modifier, map3)
                    val rows = ArrayList<WorkInfoRow>()
                    while (statement.step()) {
                        val uri = statement.getText(0)
                        val surface = WorkTypeConverters.toState(statement.getLong(1).toInt())
                        val bonusFragment = DataSerializer.fromBytes(statement.getBlob(2))
                        val progressBar = statement.getLong(3).toInt()
                        val truncatedView = statement.getLong(4).toInt()
                        val polylineView = statement.getLong(14)
                        val bottomSheet = statement.getLong(15)
                        val value5 = statement.getLong(16)
                        val progressBar2 = WorkTypeConverters.toBackoffPolicy(statement.getLong(17).toInt())
                        val value7 = statement.getLong(18)
                        val value8 = statement.getLong(19)
                        val minSwipeVelocity = statement.getLong(20).toInt()
                        val value6 = statement.getLong(21)
                        val truncatedPx = statement.getLong(22).toInt()
                        val truncatedView2 = WorkTypeConverters.toNetworkType(statement.getLong(5).toInt())
                        val recycler = WorkTypeConverters.toNetworkRequest(statement.getBlob(6))
                        // Integer columns 7 to 10 become booleans, with any nonzero value read as
                        // true.
                        val chargingRequired = statement.getLong(7).toInt() != 0
                        val idleRequired = statement.getLong(8).toInt() != 0
                        val truncatedPx2 = statement.getLong(9).toInt() != 0
                        val boolean4 = statement.getLong(10).toInt() != 0
                        val value3 = statement.getLong(11)
                        val value4 = statement.getLong(12)
                        val cls4 = WorkTypeConverters.toTriggers(statement.getBlob(13))
                        val cw2 = WorkConstraints(recycler, truncatedView2, chargingRequired, idleRequired, truncatedPx2, boolean4, value3, value4, cls4)
                        val firstRow = MapLookups.valueFor(statement.getText(0), arrayMap2) as List<*>
                        val result3 = MapLookups.valueFor(statement.getText(0), map3) as List<*>
                        rows.add(
                            WorkInfoRow(
                                uri,
                                surface,
                                bonusFragment,
                                polylineView,
                                bottomSheet,
                                value5,
                                cw2,
                                progressBar,
                                progressBar2,
                                value7,
                                value8,
                                minSwipeVelocity,
                                truncatedView,
                                value6,
                                truncatedPx,
                                firstRow,
                                result3,
                            )
                        )
                    }
                    rows
                } finally {
                    statement.close()
                }
                arrayList
            }

            // Sets the state of one WorkSpec; the value of the try block, the changed row count,
            // is the branch's result.
            26 -> {
                val id = this.argOne as WorkState
                val workSpecId = this.argTwo as String
                val modifier = p1 as DbConnection
                val statement = modifier.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, WorkTypeConverters.fromState(id).toLong())
                    statement.bindText(2, workSpecId)
                    statement.step()
                    DbUtils.changedRowCount(modifier)
                } finally {
                    statement.close()
                }
            }

            27 -> {
                val id = this.argOne as WorkSpecAccess
                val modifier = this.argTwo as WorkSpecRecord
                val cls2 = p1 as DbConnection
                id.insertAdapter.insert(cls2, modifier)
                Unit
            }

            // Serializes the work data to bytes for the output column and returns Unit rather than
            // a row count.
            28 -> {
                val simCard = this.argOne as WorkData
                val workSpecId = this.argTwo as String
                val modifier = p1 as DbConnection
                val statement = modifier.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, DataSerializer.toBytes(simCard))
                    statement.bindText(2, workSpecId)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                val uri3 = this.argOne as TagRecordDao
                val abstractBoundedProgressionIterator2 = this.argTwo as TagRecord
                val cls = p1 as DbConnection
                val abstractBoundedProgressionIterator4 = uri3.insertAdapter
                abstractBoundedProgressionIterator4.insert(cls, abstractBoundedProgressionIterator2)
                Unit
            }
        }
    }
}
