/*
 * Runs one of many unrelated coroutine bodies, chosen by an integer task id: download and
 * material-loading wrappers, feed assembly, widget session teardown, flow collection, scroll
 * mutation, preference-driven start-up, user switching and sticker restoration. The constructors
 * fix the id and fill two untyped slots, output and input, which each branch casts to the types it
 * needs. The invoke argument is a third slot that only some branches read. Branches that chain
 * more work either build a new instance with another id (id 4 builds id 3) or hand helper objects
 * their own ids. Most branches return Unit; the rest return whatever the awaited callback, nested
 * scope or collection yields.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import androidx.compose.runtime.snapshotFlow
import androidx.glance.session.SessionWorker
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A suspend function object whose behaviour depends only on taskId. A wrong cast in a branch fails
 * at run time with ClassCastException, so callers must pair each id with the slot types that
 * branch expects.
 */
class ThemeTaskLambda private constructor(
    val taskId: Int,
    val output: Any?,
    val input: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Fixes id 8, with the gesture state in output and the scroll block in input.
     */
    constructor(state: ScrollGestureState, block: ScrollBlock) : this(8, state, block)

    /**
     * Fixes id 1, with the content in output and the view model in input; branch 1 reads only
     * output.
     */
    constructor(viewModel: ThemeDownloadViewModel, content: ThemeContent) : this(1, content, viewModel)

    /**
     * Leaves output null, so it only suits branches that read input or the invoke argument.
     */
    constructor(input: Any?, taskId: Int) : this(taskId, null, input)

    constructor(output: Any?, input: Any?, taskId: Int) : this(taskId, output, input)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        // The argument is read only by ids 3, 5, 11 and 22, as registry, producer, collector and
        // emitted value.
        return when (taskId) {
            // Runs the suspend block in output. Ordinary failures become a download-failed toast,
            // and the downloading flag is cleared in every case.
            0 -> {
                val viewModel = input as ThemeDownloadViewModel
                val uiState = viewModel.uiState
                try {
                    try {
                        (output as suspend () -> Any?).invoke()
                    } catch (e: CancellationException) {
                        // Rethrown so cancellation propagates to the caller and is not reported as
                        // a failed download.
                        throw e
                    } catch (e: Exception) {
                        viewModel.messages.emit(ToastMessage(R.string.download_failed))
                    }
                } finally {
                    // Runs on success, failure and cancellation alike, so the flag cannot stay
                    // true after the block ends.
                    uiState.value = uiState.value.copy(isDownloading = false)
                }
                Unit
            }
            1 -> {
                val content = output as ThemeContent
                // Suspends until the repository invokes the callback; the branch result is
                // whatever value resumes the continuation.
                suspendCancellableCoroutine<Any?> { continuation ->
                    ThemeMaterialRepository.load(content.id, content.material, ContinuationCallback(continuation, 2))
                }
            }
            2 -> {
                val source = input as ThemeFeedSource
                val context = coroutineContext
                val order = source.order
                // Maps each id to its position in the server order. Duplicate ids keep the last
                // index: [7, 3, 7] gives 7→2 and 3→1.
                val resourceOrder = order.resourceIds.withIndex().associate {
                    // Throws CancellationException once the job is cancelled, so long lists stop
                    // promptly.
                    context.ensureActive()
                    it.value to it.index
                }
                val widgetOrder = order.widgetThemeIds.withIndex().associate {
                    context.ensureActive()
                    it.value to it.index
                }
                // Items are appended in a fixed order: resources, then widget themes, then
                // wallpaper theme details.
                val items = buildList<FeedItem> {
                    source.resources
                        .distinctBy {
                            context.ensureActive()
                            it.id
                        }
                        .sortedWith(FeedOrderComparator(context, resourceOrder, 0))
                        .forEach { dto ->
                            context.ensureActive()
                            val resource = dto.toNestedItem()
                            // A failing or null moreInfo skips only this resource rather than
                            // aborting the whole feed.
                            val moreInfo = runCatching { resource.moreInfo }.getOrNull() ?: return@forEach
                            val type = FeedMapper.typeOf(moreInfo) ?: return@forEach
                            // Wallpaper and charging resources are converted through wallpaper
                            // details; every other typed resource is wrapped as it is.
                            if (type != FeedItemType.WALLPAPER && type != FeedItemType.CHARGING) {
                                add(ResourceFeedItem(resource, type))
                                return@forEach
                            }
                            FeedMapper.toFeedItem(dto.toWallpaperDetail())?.let { add(it) }
                        }
                    source.widgetThemes
                        .distinctBy {
                            context.ensureActive()
                            it.id
                        }
                        .sortedWith(FeedOrderComparator(context, widgetOrder, 1))
                        .forEach { dto ->
                            context.ensureActive()
                            val content = dto.toThemeContent()
                            // Themes whose type cannot be determined are dropped.
                            val type = FeedMapper.typeOfTheme(content)
                            if (type != null) {
                                add(ThemeFeedItem(content, type))
                            }
                        }
                    // Built inside the list builder because only the wallpaper theme details below
                    // use it.
                    val wallpaperOrder = order.wallpaperThemeIds.withIndex().associate {
                        context.ensureActive()
                        it.value to it.index
                    }
                    source.wallpaperThemes
                        .flatMap {
                            context.ensureActive()
                            it.details
                        }
                        .filter {
                            context.ensureActive()
                            val label = FeedMapper.normalizeLabel(it.label)
                            // Only details whose normalized label is exactly "phone" or "charging"
                            // pass.
                            label == "phone" || label == "charging"
                        }
                        .distinctBy {
                            context.ensureActive()
                            it.themeDetailId
                        }
                        .sortedWith(FeedOrderComparator(context, wallpaperOrder, 2))
                        .forEach { dto ->
                            context.ensureActive()
                            FeedMapper.toFeedItem(dto.toWallpaperDetail())?.let { add(it) }
                        }
                }.distinctBy {
                    context.ensureActive()
                    it.key
                }
                // Section grouping runs on the Default dispatcher, and its result is this branch's
                // return value.
                withContext(Dispatchers.Default, FeedSectionTask(items))
            }
            3 -> {
                val registry = scope as SessionRegistry
                val key = (input as WidgetSession).key
                // remove yields null for an unknown key, so tearing down an already removed
                // session does nothing.
                val removed = registry.sessions.remove(key) as WidgetSession?
                if (removed != null) {
                    // The job is cancelled first, then the running flag is cleared, then the event
                    // channel is closed.
                    removed.job.cancel(null)
                    removed.running.set(false)
                    removed.eventChannel.close(null)
                }
                Unit
            }
            4 -> {
                // Runs the id 3 teardown for the session in input while holding the manager's
                // lock.
                val manager = (output as SessionWorker).h
                (manager as LockingSessionManager).runWithLock(ThemeTaskLambda(input, 3))
                Unit
            }
            5 -> {
                val worker = input as SessionWorker
                val producer = scope as EventProducer
                val applicationContext = worker.applicationContext
                val onEvent = WorkerEventHandler(producer, worker, 1)
                val onStart = WorkerStartHandler(worker, producer)
                // coroutineScope returns only after every child started by the run task has
                // completed.
                coroutineScope(SessionRunTask(applicationContext, onStart, onEvent, 0))
            }
            6 -> {
                (output as StateOwner).state.collect(FlowCollectorAdapter(18, input as StateObserver))
            }
            7 -> {
                val queue = input as QueueConsumer
                // Throws IllegalStateException if no slots are pending when the loop starts.
                check(queue.remaining.count.get() > 0)
                // Consume one element per pending slot until none are left
                do {
                    queue.scope.coroutineContext.ensureActive()
                    val action = queue.action
                    // Suspends until an element arrives. A closed, empty channel makes receive
                    // throw instead.
                    val value = queue.channel.receive()
                    action.invoke(value)
                } while (queue.remaining.count.decrementAndGet() != 0)
                Unit
            }
            8 -> {
                val state = output as ScrollGestureState
                val isScrolling = state.isScrolling
                // The scrolling flag is true only while the mutation below runs.
                isScrolling.value = true
                val mutex = state.mutex
                val scrollScope = state.scrollScope
                // Runs the scroll block under the shared mutex with user-input priority, and
                // returns when it finishes.
                try {
                    coroutineScope(MutateBlock(InputPriority.UserInput, mutex, input as ScrollBlock, scrollScope))
                } finally {
                    isScrolling.value = false
                }
                Unit
            }
            9 -> {
                (output as Flow<Any?>).collect(SinkCollector(input as ValueSink, 1))
                Unit
            }
            10 -> {
                (output as EventHub).events.collect(FlowCollectorAdapter(19, input as EventListener))
            }
            11 -> {
                val collector = scope as FlowCollector<Any?>
                // Index counter starting at 0, shared with the chained collector during
                // collection.
                val index = IndexRef(0)
                (input as ThemeEventStream).collect(ChainedCollector(18, index, collector))
            }
            12 -> {
                val animator = (output as OffsetHolder).animator as FloatAnimator
                // Suspends until the offset has animated back to 0 with the given spec.
                animator.animateTo(0.0f, input as AnimSpec)
                Unit
            }
            13 -> {
                // Waits three seconds before handing the items to the controller.
                delay(3000L)
                (output as PreviewListController).showItems(input as ArrayList<Any?>)
                Unit
            }
            14 -> {
                delay(3000L)
                val viewModel = output as HomeViewModel
                val items = input as List<Any?>
                // The counter is raised before the launch. The launch does not wait, so this
                // branch ends while the IO work may still run.
                viewModel.reloadCount++
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ItemsTask(items, viewModel, 26))
                Unit
            }
            15 -> {
                val viewModel = input as HomeViewModel
                val showPromo = viewModel.showPromo
                val preferences = AppPreferences.dataStore(AppContextProvider.application()).data.firstOrNull()
                // Only an explicit false hides the promo. Missing preferences give null != false,
                // which is true.
                showPromo.value = preferences?.get(AppPreferences.promoKey) != false
                if (showPromo.value == true) {
                    // While the promo shows, readiness is held back by five seconds.
                    delay(5000L)
                }
                viewModel.isReady.value = true
                Unit
            }
            // Prepares the preload step before running the follow-up, in that order.
            16 -> {
                (output as PreloadStep).prepare()
                (input as FollowUpStep).run()
                Unit
            }
            // Awaits the task and only then runs the callback in input.
            17 -> {
                (output as AwaitableTask).await()
                (input as () -> Unit).invoke()
                Unit
            }
            18 -> {
                val params = output as ThemeInstallScreenParams?
                if (params == null) {
                    return Unit
                }
                // Nothing is collected without both params and a theme content.
                val themeContent = params.themeContent ?: return Unit
                // snapshotFlow emits again whenever snapshot state read by the reader changes.
                snapshotFlow(StateReader(input as ScreenState, 8))
                    .collect(ChainedCollector(19, themeContent, params))
                Unit
            }
            19 -> {
                val pageFlow = snapshotFlow(StateReader(output as ScreenState, 9))
                val collector = InstallPageCollector(input as InstallPageController, 0)
                // The skip counter starts at 0 and is owned by this collection.
                pageFlow.collect(ChainedCollector(5, SkipRef(0), collector))
                Unit
            }
            20 -> {
                val content = input as ThemeContent
                // Same as id 1 but reads the content from input and gives the callback id 6.
                suspendCancellableCoroutine<Any?> { continuation ->
                    ThemeMaterialRepository.load(content.id, content.material, ContinuationCallback(continuation, 6))
                }
            }
            21 -> {
                val onFinished = input as () -> Unit
                // onFinished runs whether load succeeds, throws, or returns something that fails
                // the Set cast.
                try {
                    (output as SetLoader).load() as Set<*>
                } finally {
                    onFinished()
                }
                Unit
            }
            // Emits the invoke argument itself to the collector held in input.
            22 -> {
                (input as FlowCollector<Any?>).emit(scope)
                Unit
            }
            23 -> {
                val path = input as String
                val user = output as UserInfo
                // Prefixes the user id to the last path segment: user 42 and "a/b/c.png" give
                // "42_c.png".
                val fileName = user.userId.toString() + "_" + path.split(File.separator).last()
                val target = FileNameHolder(fileName, 3)
                // flowOn moves the download to IO while collection stays in the caller's context.
                flow(FileDownloadBlock(path, target))
                    .flowOn(Dispatchers.IO)
                    .collect(FlowCollectorAdapter(21, path, user))
                Unit
            }
            24 -> {
                val info = input as UserInfo
                val previous = UserSession.currentUser.value
                // The new user is set in memory, then persisted, then announced. Listeners finally
                // get both old and new values.
                UserSession.currentUser.value = info
                UserSession.save(info)
                UserSession.events.emit(UserChangedEvent(info))
                UserSession.onUserChanged(previous, info)
                Unit
            }
            25 -> {
                val stateFlow = snapshotFlow(StateReader(output as ScreenState, 10))
                val collector = ProfileCollector(input as ProfileController, 0)
                stateFlow.collect(ChainedCollector(5, SkipRef(0), collector))
                Unit
            }
            26 -> {
                val viewModel = output as SettingsViewModel
                viewModel.themeSource.flow.collect(ChainedCollector(20, viewModel, input as SettingsAction))
            }
            27 -> {
                val viewModel = input as SettingsViewModel
                val uiState = viewModel.uiState
                val preferences = AppPreferences.dataStore(AppContextProvider.application()).data.firstOrNull()
                // The intro is shown when the flag is false or missing, and hidden when it is
                // true.
                val flag = preferences?.get(AppPreferences.introKey)
                if (flag != null) {
                    uiState.value = uiState.value.copy(showIntro = !flag)
                } else {
                    uiState.value = uiState.value.copy(showIntro = true)
                }
                // launch returns at once, so the theme event collection below starts without
                // waiting.
                viewModel.viewModelScope.launch(block = BackgroundTask(28))
                AppEvents.themeEvents.flow.collect(ThemeEventCollector(viewModel, 0))
            }
            // Restores the sticker editor from the widget being edited.
            28 -> applyWidgetStickers()
            else -> {
                snapshotFlow(StateReader(output as ScreenState, 12))
                    .collect(DetailCollector(input as DetailController, 0))
                Unit
            }
        }
    }

    private suspend fun applyWidgetStickers(): Any? {
        val viewModel = input as StickerEditViewModel

        // "activity" is the activity-manager system service name.
        val activityManager = AppContextProvider.application().getSystemService("activity") as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Devices with more than 8 GiB of RAM get a higher sticker limit
        viewModel.maxStickers = if (memoryInfo.totalMem > 8589934592L) 50 else 30

        // Without an editing model, the widget state is set to null and sizes and stickers are
        // left alone.
        val widgetModel = EditingWidget.model
        val widget = if (widgetModel == null) {
            null
        } else {
            val application: Application = AppContextProvider.application()
            WidgetModelLoader.load(widgetModel, application)
        }
        viewModel.eventChannelState.value = widget
        val target = viewModel.eventChannelState.value

        if (target != null) {
            // Medium widgets use 50, all other sizes 90.
            viewModel.sizeState.value = if (target.widgetEntity.sizeType == WidgetSizeType.medium) {
                DpValue(50f)
            } else {
                DpValue(90f)
            }

            val json = target.widgetEntity.customize?.stickerJson
            // Only a non-blank JSON payload is parsed.
            if (!json.isNullOrBlank()) {
                try {
                    val type = object : TypeToken<List<WidgetStickerState>>() {}.type
                    val parsed: List<WidgetStickerState> = Gson().fromJson(json, type)
                    if (parsed.isNotEmpty()) {
                        // Entries without a non-blank path or a decodable bitmap are dropped.
                        val restored = parsed.mapNotNull { item ->
                            val path = item.originalPath?.takeIf { it.isNotBlank() }
                            val bitmap = path?.let { BitmapLoader.decodeFile(it) }
                            if (bitmap == null) return@mapNotNull null
                            item.copy(bitmap = bitmap)
                        }
                        // Existing stickers are replaced, and the first one selected, only when at
                        // least one entry was restored.
                        if (restored.isNotEmpty()) {
                            viewModel.stickers.value = restored
                            viewModel.selectedIndex(0)
                        }
                    }
                } catch (e: Exception) {
                    // Parse or decode failures are printed and swallowed, so the refresh below
                    // still runs.
                    e.printStackTrace()
                }
            }
        }

        // Runs on every path, including when no widget or stickers were found.
        viewModel.refresh()
        return Unit
    }
}
