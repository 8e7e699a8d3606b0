/*
 * Runs one of many suspend blocks chosen by caseIndex, each reading the two captured values,
 * receiver and argument, cast to the types that case needs. invoke is the only entry point: it
 * either calls a private helper or makes a single inline call, and a few cases also use the value
 * passed in. The helpers cover download state, task queues, merging search ids, guarded preference
 * edits, widget photo paths and widget deletion, fling loops, and Play Billing subscription
 * queries and acknowledgements. Those billing helpers write SubscriptionStatus.state and call back
 * through an optional listener. Apart from the two captured fields, every case reaches shared
 * objects such as BillingManager, WidgetSession and AppContextHolder statically.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.view.textclassifier.TextClassifier
import com.android.billingclient.api.AcknowledgePurchaseParams
import unnamed.BillingClient
import com.android.billingclient.api.Purchase
import unnamed.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResultDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CancellationException
import androidx.compose.foundation.lazy.LazyListState

/**
 * Suspend blocks selected by [caseIndex]; [receiver] and [argument] are the values the block captured.
 * For the cases that work on the value passed to [invoke], that value takes the receiver's place.
 */
class MultiSuspendLambda(
    private var receiver: Any?,
    private var argument: Any?,
    private val caseIndex: Int,
) {
    /**
     * Leaves receiver null, so this form fits only cases that read argument alone or accept a null
     * receiver, such as case 5 or 18.
     */
    constructor(argument: Any?, caseIndex: Int) : this(null, argument, caseIndex)

    /**
     * Runs the receiver block once. Any failure other than cancellation is turned into a single
     * DownloadFailedEvent, and isDownloading is cleared on every exit.
     */
    private suspend fun runWithDownloadRetry() {
        val viewModel = argument as SearchViewModel
        val uiState = viewModel.uiState
        try {
            (receiver as suspend () -> Any?)()
        } catch (e: CancellationException) {
            // Rethrown so that cancellation keeps propagating instead of being reported to the
            // user as a failed download.
            throw e
        } catch (e: Exception) {
            viewModel.events.emit(DownloadFailedEvent(R.string.download_failed))
        } finally {
            // Runs on success, failure and cancellation alike, so the flag cannot stay true; copy
            // builds a new state value rather than changing the old one.
            uiState.value = uiState.value.copy(isDownloading = false)
        }
    }

    /**
     * Runs the tasks in order on queue.dispatcher. A failing task signals failures once and the
     * loop moves on, while cancellation ends the whole loop.
     */
    private suspend fun runRetryLoop() {
        val queue = argument as FlowCollectorBlock
        for (task in queue.tasks) {
            try {
                withContext(queue.dispatcher, RunTask(queue, task, null, 0))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                queue.failures.tryEmit(Unit)
            }
        }
    }

    /**
     * Searches with argument as the query, then merges each of the three id kinds across all
     * results, treating a null list as empty and dropping duplicates. For example, resourceIds [1,
     * 2], [2, 3] and null give [1, 2, 3].
     */
    private suspend fun collectSearchIds(): Any? {
        val helper = receiver as PaywallHelper
        val results = helper.search(argument as String) as List<SearchResultDto>
        val ids = SearchIds(
            results.flatMap { it.resourceIds ?: emptyList() }.distinct(),
            results.flatMap { it.widgetThemeIds ?: emptyList() }.distinct(),
            results.flatMap { it.themeDetailIds ?: emptyList() }.distinct()
        )
        // coroutineScope returns only after every child that SearchResultLoader starts has
        // finished, and it rethrows the first failure among them.
        return coroutineScope(SearchResultLoader(ids, helper, null))
    }

    private suspend fun addSelectedTags() {
        val selection = receiver as TagSelection
        // indexOf gives the first match, or -1 when the selected tag is not in the list, and in
        // that case no scroll happens.
        val index = selection.tags().indexOf(selection.selected)
        if (index >= 0) {
            (argument as LazyListState).scrollToIndex(index)
        }
    }

    private suspend fun invokeSuspend() {
        val dragger = receiver as ScrollableDragger
        // Reversed draggers fling the opposite way: a velocity v is scaled by -1.0f to give -v.
        val sign = if (dragger.reverse) -1.0f else 1.0f
        val scrollController = (argument as FlingNode).scrollController
        scrollController.fling(VectorMath.times(dragger.velocity, sign), false)
    }

    private suspend fun runInTransaction(scope: CoroutineScope): Any? {
        // The block runs only inside an existing transaction context; without one, error throws
        // IllegalStateException and the block never runs.
        if (scope.coroutineContext[TransactionElement.Key] != null) {
            return (argument as suspend () -> Any?)()
        }
        error("Expected a TransactionElement in the CoroutineContext but none was found.")
    }

    private suspend fun editPreferences(): Any? {
        val storage = receiver as JavaDataStorage
        val editing = storage.editing
        // Compared with true, so a null value counts as not editing. A nested call fails here
        // before the flag is touched.
        if (editing.get() == true) {
            error("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
        }
        // Set before switching dispatcher and cleared in finally, so a failed or cancelled edit
        // does not block the next edit.
        editing.set(true)
        try {
            // The block's result must be a PreferencesSnapshot, or the cast throws after the edit
            // has already run.
            return withContext(storage.dispatcher, EditBlock(argument as Function1<*, *>, null, 3)) as PreferencesSnapshot
        } finally {
            editing.set(false)
        }
    }

    private suspend fun awaitAndFlush() {
        (receiver as Job?)?.join()
        val tracker = argument as PendingTaskTracker
        // Zero or negative counts skip the flush entirely.
        if (tracker.pendingCount > 0) {
            withContext(FlushContext.context, DrainPendingTasks(tracker, null, 21))
        }
    }

    private suspend fun saveWidgetPhoto(path: String) {
        val root = AppContextHolder.application().getExternalFilesDir("")?.path ?: ""
        // Stores the path relative to the app's external files directory, e.g. root /x/files and
        // path /x/files/a/b.jpg give a/b.jpg.
        val relativePath = path.replace(root, "").removePrefix(File.separator)
        WidgetPhotoStore.save((argument as LocalWidget).id, relativePath)
    }

    private suspend fun runFlingLoop(scope: CoroutineScope) {
        val animator = argument as FlingAnimator
        try {
            // Ends once the scope is cancelled; receive suspends until the next fling request
            // arrives.
            while (scope.isActive) {
                val request = animator.requests.receive()
                animator.animate(
                    animator.scrollController,
                    request,
                    animator.density.toPixels(6.0f),
                    animator.density.toPixels(1.0f)
                )
            }
        } finally {
            // Cleared on every exit, including cancellation or a throwing receive.
            animator.animationJob = null
        }
    }

    private suspend fun reloadWidget() {
        val widgetFlow = (argument as WidgetEditViewModel).widget
        var widget: BigWidget? = null
        val model: WidgetModel? = WidgetSession.currentModel
        // With no current model, null is published, which clears the widget.
        if (model != null) {
            val application: Application = AppContextHolder.application()
            widget = BigWidgetBuilder.build(model, application)
        }
        widgetFlow.value = widget
    }

    private suspend fun updateWidgetPhoto() {
        val viewModel = argument as WidgetEditViewModel
        val widgetFlow = viewModel.widget
        val root = AppContextHolder.application().getExternalFilesDir("")?.path ?: ""
        var relativePath = ""
        // Receiver is a URI string; when it has no path, an empty relative path is stored.
        val uriPath = Uri.parse(receiver as String).path
        if (uriPath != null) {
            relativePath = uriPath.replace(root, "").removePrefix(File.separator)
        }
        val customize = widgetFlow.value?.widgetEntity?.customize ?: WidgetCustomize()
        // The key is the slot number as text, e.g. slot 2 becomes "2", so a new photo replaces the
        // earlier path for that slot.
        customize.photoMap[viewModel.photoSlot.toString()] = relativePath
        val current = widgetFlow.value
        val widget: BigWidget? = if (current == null) {
            null
        } else {
            val entity = current.widgetEntity
            entity.updateCustomize(customize)
            BigWidgetBuilder.build(entity, AppContextHolder.application())
        }
        // The rebuilt widget, or null when none was loaded, is published on the main thread.
        withContext(Dispatchers.Main, PublishWidget(viewModel, widget, null, 15))
    }

    /**
     * Deletes every file that the stored customization names, then the record, then notifies the
     * listener. A missing record or missing JSON skips only the file cleanup.
     */
    private suspend fun deleteWidget() {
        val widgetId = receiver as String
        val record: WidgetRecord? = WidgetRecordRepository.findById(widgetId)
        if (record != null) {
            val json = record.customizeJson
            if (json != null) {
                val customize: WidgetCustomize = JsonParsing.fromJson(WidgetCustomize::class.java, Gson(), json)
                for (path in customize.photoMap.values) {
                    FileCleaner.delete(path)
                }
                val backgroundColor = customize.backgroundColor
                // Values starting with # are colour literals and stay; any other value is a file
                // path, e.g. bg/1.png is deleted while #FF0000 is not.
                if (backgroundColor != null && !backgroundColor.startsWith("#")) {
                    FileCleaner.delete(backgroundColor)
                }
                val singleDesktopAudio: EditDesktopAudio? = customize.singleDesktopAudio
                if (singleDesktopAudio != null) {
                    FileCleaner.delete(singleDesktopAudio.audioPath)
                    FileCleaner.delete(singleDesktopAudio.notificationCover)
                }
                for (audio in customize.multiDesktopAudioMap.values) {
                    FileCleaner.delete(audio.audioPath)
                    FileCleaner.delete(audio.notificationCover)
                }
                val stickerPath = customize.stickerPath
                if (stickerPath != null) {
                    FileCleaner.delete(stickerPath)
                }
                for (photo: AlbumPhoto in customize.albumPhotoList) {
                    val originPath = photo.originPath
                    if (originPath != null) {
                        FileCleaner.delete(originPath)
                    }
                    val cropPath = photo.cropPath
                    if (cropPath != null) {
                        FileCleaner.delete(cropPath)
                    }
                }
            }
        }
        // The record is removed only after its files, so a failure during cleanup leaves the
        // record in place.
        RoomTransactions.perform(WidgetRecordRepository.dao().database, false, true, DeleteWidgetRecord(widgetId, 18))
        // The listener is notified on the main thread after the delete has finished.
        withContext(Dispatchers.Main, NotifyWidgetDeleted(argument as WidgetDeleteListener, null, 18))
    }

    private suspend fun receiveKeepingAlive(scope: CoroutineScope): Any? {
        // The keep-alive child lives only while receive waits; finally cancels it whether receive
        // returns, throws or is cancelled.
        val job = scope.launch(block = KeepAliveBlock(2, null, 1))
        try {
            return (argument as ReceiveChannel<Any?>).receive()
        } finally {
            job.cancel()
        }
    }

    /**
     * Maps one purchase to a subscription state, always writing SubscriptionStatus.state before
     * calling onState. A purchase that is not PURCHASED maps to NoSubscribe, and an acknowledged
     * one maps to InSubscribe without a billing call. Otherwise it is acknowledged, and the
     * response code decides the state.
     */
    private suspend fun acknowledge(purchase: Purchase, onState: ((SubscribeState) -> Unit)?) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            SubscriptionStatus.state.value = SubscribeState.NoSubscribe
            onState?.invoke(SubscribeState.NoSubscribe)
            return
        }
        if (purchase.isAcknowledged) {
            SubscriptionStatus.state.value = SubscribeState.InSubscribe
            onState?.invoke(SubscribeState.InSubscribe)
            return
        }
        // This Play Billing suspend extension suspends until the acknowledgement result arrives.
        val result = BillingManager.billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        )
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            SubscriptionStatus.state.value = SubscribeState.InSubscribe
            onState?.invoke(SubscribeState.InSubscribe)
            // The listener learns of success by order id only when acknowledgement succeeds.
            BillingManager.listener?.onPurchaseAcknowledged(purchase.orderId)
        } else {
            SubscriptionStatus.state.value = SubscribeState.NoSubscribe
            onState?.invoke(SubscribeState.NoSubscribe)
            BillingManager.listener?.onAcknowledgeFailed(result.responseCode, result.debugMessage)
        }
    }

    /**
     * Queries subscription purchases. A thrown query or a non-OK response maps to UNKNOWN, an
     * empty list to NoSubscribe, and otherwise each PURCHASED entry is handled on its own.
     */
    private suspend fun refreshSubscription() {
        val listener = argument as BillingListener?
        val onState = receiver as ((SubscribeState) -> Unit)?
        val result: PurchasesResult
        try {
            result = BillingManager.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as a failed query.
            throw e
        } catch (e: Exception) {
            SubscriptionStatus.state.value = SubscribeState.UNKNOWN
            onState?.invoke(SubscribeState.UNKNOWN)
            listener?.onQueryFailed()
            return
        }
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchases = result.purchasesList
            // Both searches scan the whole list up front, so the loop below can tell whether any
            // active purchase exists before it starts acknowledging.
            val acknowledged = purchases.firstOrNull {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && it.isAcknowledged
            }
            val unacknowledged = purchases.firstOrNull {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (purchase.isAcknowledged) {
                            SubscriptionStatus.state.value = SubscribeState.InSubscribe
                            listener?.onSubscribed()
                            continue
                        }
                        // Only the first unacknowledged purchase reports back, and only when no active one exists.
                        val callback = if (acknowledged == null && purchase === unacknowledged) onState else null
                        // Launched without waiting, so acknowledgements run concurrently and may
                        // finish after this method returns.
                        BillingManager.launch(Dispatchers.IO) { acknowledge(purchase, callback) }
                    }
                }
                // With only unacknowledged purchases, onState is left to the acknowledgement
                // launched above. A list holding only pending purchases reports NoSubscribe
                // through onState alone.
                if (acknowledged != null) {
                    onState?.invoke(SubscribeState.InSubscribe)
                } else if (unacknowledged == null) {
                    onState?.invoke(SubscribeState.NoSubscribe)
                }
            } else {
                SubscriptionStatus.state.value = SubscribeState.NoSubscribe
                onState?.invoke(SubscribeState.NoSubscribe)
                listener?.onNoPurchases()
            }
        } else {
            SubscriptionStatus.state.value = SubscribeState.UNKNOWN
            onState?.invoke(SubscribeState.UNKNOWN)
            listener?.onQueryFailed()
        }
    }

    private suspend fun applyTheme(): Any? {
        val content = argument as ThemeContent
        // The call resumes with whatever ThemeResultCallback passes to the continuation.
        return suspendCancellableCoroutine<Any?> { continuation ->
            ThemeService.instance.request(content.id, content.material, ThemeResultCallback(continuation))
        }
    }

    /**
     * Dispatches on caseIndex. Only cases 0, 8, 10, 16, 22 and 23 read o; every other case ignores
     * it (case 0, the catalog target reader, is moved out: CatalogTargetReader.kt). Cases that run for their side effect return Unit rather than the callee's result.
     */
    suspend fun invoke(o: Any?): Any? {
        // Cases 2, 4, 6, 9, 16, 17, 18, 19, 23, 26 and the else branch return the callee's result.
        return when (caseIndex) {
            0 -> CatalogTargetReader(receiver).invoke(o)
            1 -> {
                (receiver as ActionProcessor).process(argument as PendingAction)
                Unit
            }
            2 -> editPreferences()
            3 -> {
                EventStreams.collectInto(receiver as EventStream, ForwardEvents(argument as EventTarget, null, 2))
                Unit
            }
            4 -> EffectRunner.run(receiver as EffectSource, argument as EffectHost)
            5 -> {
                awaitAndFlush()
                Unit
            }
            6 -> LayerRegistry.instance.updates.collect(
                ForwardingCollector(12, receiver as Array<Layer>, argument as Function2<*, *, *>)
            )
            7 -> {
                (receiver as UriImportTask).importer.importFrom(argument as Uri)
                Unit
            }
            8 -> {
                saveWidgetPhoto(o as String)
                Unit
            }
            9 -> (receiver as SharedFlow<Any?>).collect(ScreenEventCollector(16, argument as ScreenEventHandler))
            10 -> {
                runFlingLoop(o as CoroutineScope)
                Unit
            }
            11 -> {
                reloadWidget()
                Unit
            }
            12 -> {
                updateWidgetPhoto()
                Unit
            }
            13 -> {
                deleteWidget()
                Unit
            }
            14 -> {
                // Waits one second before posting the signal.
                delay(1000L)
                AppServices.getInstance()
                (argument as UiEventSink).post(UiSignal(7))
                Unit
            }
            15 -> {
                (receiver as ScrollHost).scrollController.scroll(
                    ScrollPriority.UserInput,
                    argument as Function2<*, *, *>
                )
                Unit
            }
            16 -> receiveKeepingAlive(o as CoroutineScope)
            // Calls the receiver block with argument as its only parameter.
            17 -> (receiver as suspend (Any?) -> Any?)(argument)
            18 -> {
                val classifier = receiver as TextClassifier?
                if (classifier != null) {
                    (argument as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    // Without a classifier the block is skipped and the result is null.
                    null
                }
            }
            19 -> (receiver as PageLoader).load(argument as PageKey, 1)
            20 -> {
                acknowledge(receiver as Purchase, argument as ((SubscribeState) -> Unit)?)
                Unit
            }
            21 -> {
                refreshSubscription()
                Unit
            }
            22 -> {
                val node = argument as GestureNode
                // The collector gets the node and the scope passed in, so it can launch work for
                // each interaction event.
                InteractionEvents.collectAll(node.state.events, ForwardingCollector(14, node, o as CoroutineScope))
                Unit
            }
            23 -> runInTransaction(o as CoroutineScope)
            24 -> {
                invokeSuspend()
                Unit
            }
            25 -> {
                runRetryLoop()
                Unit
            }
            26 -> collectSearchIds()
            27 -> {
                addSelectedTags()
                Unit
            }
            28 -> {
                runWithDownloadRetry()
                Unit
            }
            else -> applyTheme()
        }
    }
}
