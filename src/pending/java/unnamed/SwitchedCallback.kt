/*
 * Bundles many unrelated UI, ad, billing and layout actions into one callable. The integer
 * capacity picks a branch in invoke, and that branch casts parent, key1 and key2 to the types it
 * needs. A caller must pair each capacity with matching argument types. Most branches change
 * Compose state, launch coroutines or navigate, and then return Unit. A few branches return a
 * computed value instead (a boolean, a range, a provider, a snapshot) or null. The secondary
 * constructors only reorder their arguments into the four primary fields.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Merged callback; [capacity] selects which behaviour [invoke] runs.
 */
class SwitchedCallback(
    val capacity: Int,
    val parent: Any?,
    val key1: Any?,
    val key2: Any?
) : () -> Any? {

    /**
     * Stores second as parent, extra as key1 and first as key2, so the branches see the two states
     * in swapped order.
     */
    constructor(first: MutableState<*>, second: MutableState<*>, extra: Any?, capacity: Int) :
        this(capacity, second, extra, first)

    /**
     * Reorders its arguments into capacity, parent, key1 and key2; flag is not kept in any field.
     */
    constructor(parent: Any?, key2: Any?, flag: Boolean, key1: Any?, capacity: Int) :
        this(capacity, parent, key1, key2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch casts the slots without checks, so a capacity given wrongly typed arguments
        // fails with ClassCastException at its first cast. Any capacity outside 0..28 runs the
        // save-complete branch, moved out to SaveViewAction.kt.
        when (capacity) {
            0 -> {
                val scope = parent as WidgetEditViewModel
                val context = key1 as Context
                val layerLockState = key2 as MutableState<Boolean>
                // The toggle happens before the task is launched, so isLock carries the new value:
                // false becomes true and the task receives true.
                layerLockState.value = !layerLockState.value
                val isLock = layerLockState.value
                scope.viewModelScope.launch(Dispatchers.IO, block = WidgetEditTask(scope, isLock, null, 4))
                // Asks for the overlay permission at most once per view model, only when locking
                // and only when the system reports it missing. The flag is set before the request,
                // so later toggles skip it.
                if (!scope.overlayPermissionPrompted && layerLockState.value && !Settings.canDrawOverlays(context)) {
                    scope.overlayPermissionPrompted = true
                    scope.requestOverlayPermission()
                }
                return Unit
            }
            1 -> {
                val releasable = parent as Releasable
                val pool = key1 as PermitPool
                val token = key2 as PermitToken
                // Release runs once before the counter loop, whether or not the epoch still
                // matches.
                releasable.release()
                val state: AtomicInteger = pool.state as PermitState
                val epoch = token.epoch
                var current: Int
                // Bits 27..30 carry the epoch; only count down while it still matches.
                do {
                    // Retries until compareAndSet wins; on an epoch mismatch the same value is
                    // written back, which ends the loop with no change. Example: with epoch 2,
                    // current (2 shl 27) + 5 becomes (2 shl 27) + 4; with epoch 3 it stays (2 shl
                    // 27) + 5.
                    current = state.get()
                } while (!state.compareAndSet(current, if (((current ushr 27) and 0xf) == epoch) current - 1 else current))
                return Unit
            }
            2 -> {
                val commentSheet = parent as CommentSheetState
                val coroutineScope = key1 as CoroutineScope
                val isShowComment = key2 as MutableState<Boolean>
                // Does nothing when the sheet is not open, so isShowComment keeps its value in
                // that case.
                if (commentSheet.isOpen()) {
                    coroutineScope.launch(block = CommentSheetTask(commentSheet, null, 1))
                    isShowComment.value = false
                }
                return Unit
            }
            3 -> {
                val container = parent as ChildRevealNode
                var result: Any? = null
                // A null rect means there is nothing to bring into view, and the branch then
                // returns null.
                val rect = ChildRevealNode.localRect(container, key1 as NodeCoordinates, key2 as BoundsProvider)
                if (rect != null) {
                    val viewport = container.viewportNode
                    // A packed size of -1 marks a viewport that has not been sized yet; this is
                    // reported as an illegal state before any destination is computed.
                    if (PackedSize.equalTo(viewport.viewportSize, -1L)) {
                        InlineErrors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // xor with both sign bits negates the packed offset
                    result = rect.translate(
                        viewport.computeDestination(rect, viewport.containerSize(), 0L) xor -0x7FFFFFFF80000000L
                    )
                }
                // Returns the translated rect, or null when localRect found none.
                return result
            }
            4 -> {
                val feedAdsProvider = parent as FeedAdsProvider
                val context = key1 as Context
                val adId = key2 as String
                // Two callback variants, 0 and 1, wrap the same provider and are both handed to
                // the load task, which runs on the IO dispatcher.
                val primaryCallback = FeedAdCallback(feedAdsProvider, 0)
                val secondaryCallback = FeedAdCallback(feedAdsProvider, 1)
                feedAdsProvider.viewModelScope.launch(
                    Dispatchers.IO,
                    block = FeedAdLoadTask(context, adId, primaryCallback, secondaryCallback, null, 5)
                )
                return Unit
            }
            5 -> {
                val index = key2 as MutableState<List<Number>>
                val allIndex = parent as MutableIntState
                val dpOffset = key1 as MutableFloatState

                // The empty check avoids a modulo by zero. Example: size 3 and index 2 give (2 +
                // 1) % 3 = 0, so the offset wraps to the first entry.
                if (!index.value.isEmpty()) {
                    allIndex.intValue = (allIndex.intValue + 1) % index.value.size
                    dpOffset.floatValue = index.value[allIndex.intValue].toFloat()
                }
                return Unit
            }
            6 -> {
                val friendsViewModel = parent as ChumFriendsViewModel
                val navController = key1 as NavController
                val selectedFriendInfo = key2 as MutableState<FriendInfo?>

                // Without a selected friend, only friendMissing is raised and no navigation
                // happens.
                if (selectedFriendInfo.value == null) {
                    friendsViewModel.friendMissing.value = true
                } else {
                    val value = selectedFriendInfo.value!!
                    val userId = value.userId
                    // The route is the literal prefix followed by the string form of a params
                    // object built from the user id.
                    navController.navigate("chum_friends_message_history/" + ChatHistoryRoute(userId))
                }
                return Unit
            }
            7 -> {
                val resolver = parent as SpanResolver
                val cursorSource = key1 as CursorSource
                val window = key2 as TextWindow

                // Returns the layout range from the cursor's current offset to the end of the
                // window's selection, rather than Unit.
                return resolver.layout.rangeAt(cursorSource.offset(), window.selection.end)
            }
            8 -> {
                val obj = parent as ViewportScrollNode
                val scrollAnimation = key1 as ScrollAnimation
                val scrollSpec = key2 as ScrollSpec

                val bringIntoViewRequests = obj.bringIntoViewRequests
                // Settles pending requests from the newest end. Each one whose bounds are null or
                // already fully visible is removed and its continuation resumed. The first request
                // that is still not visible stops the loop and stays queued.
                while (true) {
                    val requests = bringIntoViewRequests.requests as RequestVector
                    var last = requests.size
                    if (last == 0) {
                        break
                    }
                    if (last == 0) {
                        VectorErrors.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    last--
                    val rect = (requests.content[last] as RevealRequest).currentBounds.invoke() as BoundsRect?
                    if (rect != null && !ViewportScrollNode.isMaxVisible(obj, rect, 0L, 0L, 3)) {
                        break
                    }
                    val pending = bringIntoViewRequests.requests as RequestVector
                    val continuation = (pending.removeAt(pending.size - 1) as RevealRequest).continuation
                    continuation.resume(Unit)
                }
                // Focus tracking is switched off once the focused child's bounds are fully
                // visible; if those bounds are null, tracking stays on.
                if (obj.trackingFocusedChild) {
                    val focused = obj.focusedChildBounds.invoke() as BoundsRect?
                    if (focused != null && ViewportScrollNode.isMaxVisible(obj, focused, 0L, 0L, 3)) {
                        obj.trackingFocusedChild = false
                    }
                }
                // The delta is recomputed after the queue is trimmed, so it reflects only the
                // requests still waiting.
                scrollAnimation.delta = obj.calculateScrollDelta(scrollSpec, 0L)
                return Unit
            }
            9 -> {
                val filteredList = parent as ArrayList<*>
                val pagerState = key1 as ControlPagerState
                val onSelect = key2 as (Any?) -> Any?

                val entity = filteredList.getOrNull(pagerState.currentPage()) as BaseControlItemEntity?
                if (entity != null) {
                    // getOrNull yields null when the current page lies beyond the filtered list,
                    // so onSelect fires only for an existing entity, with its id.
                    onSelect.invoke(entity.id)
                }
                return Unit
            }
            10 -> {
                val navController = parent as NavController
                val entry = key1 as SubscribeEntry?
                val shortcutsAddFlow = key2 as MutableState<Boolean>

                // The shortcut flag is cleared before navigating. The source passed on is the
                // entry's source, or null when no entry was given.
                shortcutsAddFlow.value = false
                val filterList = listOf("com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly")
                val fromShortcutSource = if (entry != null) entry.source else null
                navController.navigate("subscribe/" + SubscribeParams("diy_cutout", filterList, false, fromShortcutSource))
                return Unit
            }
            11 -> {
                val effectManager = parent as EffectManager
                val heartVisible = key2 as MutableState<Boolean>
                val transitionStartEnable = key1 as MutableState<Boolean>

                // Shows the heart, disables the transition start and re-enables editing in the
                // effect manager, in that order.
                heartVisible.value = true
                transitionStartEnable.value = false
                effectManager.setEditEnable(true)
                return Unit
            }
            12 -> {
                val tabIndex = parent as (Any?) -> Any?
                val ok = key1 as () -> Any?
                val items = key2 as MutableIntState

                // tabIndex is invoked with null only when the counter was nonzero. The counter is
                // then reset to 0 either way, and ok runs last.
                if (items.intValue != 0) {
                    tabIndex.invoke(null)
                }
                items.intValue = 0
                ok.invoke()
                return Unit
            }
            13 -> {
                val lottieDrawable = parent as LottieAnimationView?
                val editViewModel = key1 as DiyEditViewModel
                val showConclusion = key2 as MutableState<Boolean>

                // Hides the conclusion, rewinds a present animation view to progress 0 and resets
                // the view model's animation. A null view skips only the view calls.
                showConclusion.value = false
                if (lottieDrawable != null) {
                    lottieDrawable.d()
                }
                if (lottieDrawable != null) {
                    lottieDrawable.setProgress(0.0f)
                }
                editViewModel.resetAnimation()
                return Unit
            }
            14 -> {
                val strokeOption = parent as StrokeStyleItem
                val editViewModel = key2 as DiyEditViewModel
                val activity = key1 as Context

                val isFree = strokeOption.isFree
                val dialogState = editViewModel.strokeDialogVisible
                // Free options close the dialog and start DiyEditTask, but only when an image path
                // exists. Paid options close the dialog and show the subscribe hint instead.
                if (isFree) {
                    dialogState.value = false
                    val imagePath = editViewModel.imagePath
                    if (imagePath != null) {
                        editViewModel.viewModelScope.launch(
                            block = DiyEditTask(editViewModel, activity, imagePath, null, 23)
                        )
                    }
                } else {
                    dialogState.value = false
                    editViewModel.subscribeHintVisible.value = true
                }
                return Unit
            }
            15 -> {
                val editViewModel = parent as DiyEditViewModel
                val navController = key1 as NavController
                val strokeOption = key2 as StrokeStyleItem

                editViewModel.subscribeDialogVisible.value = false
                val filterList = listOf("com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly")
                // The stroke option's id becomes the source string in the subscribe route.
                val fromShortcutSource = strokeOption.id.toString()
                navController.navigate("subscribe/" + SubscribeParams("diy_stroke", filterList, false, fromShortcutSource))
                return Unit
            }
            16 -> {
                val requester = parent as WidgetEditViewModel
                val navController = key1 as NavController
                val scope = key2 as CoroutineScope
                // Dialogs are closed before saveAndExit is called with the given scope and a true
                // flag.
                requester.closeDialogs()
                WidgetEditNavigation.saveAndExit(requester, navController, scope, true)
                return Unit
            }
            17 -> {
                val commState = parent as WidgetEditViewModel
                val commStateState = key2 as MutableState<WidgetEditUiState>
                val navController = key1 as NavController
                // Nothing happens unless the exit dialog is showing.
                if (!commStateState.value.exitDialogVisible) {
                    return Unit
                }

                // This value is read before the update because the update resets exitConsumed to
                // false. The editor is exited only when the exit was not already consumed.
                val exitConsumed = commStateState.value.exitConsumed
                commState.uiState.update { it.copy(exitDialogVisible = false, exitConsumed = false) }

                if (!exitConsumed) {
                    WidgetEditNavigation.exitEditor(navController, true)
                }
                return Unit
            }
            18 -> {
                val placement = parent as AdPlacement
                val fallbackPlacement = key1 as AdPlacement?
                val key = key2 as String

                // Preloading is skipped entirely when ads are off. Otherwise, either the main
                // placement or the fallback placement being enabled is enough. The preload label
                // is the description of key followed by a fixed suffix.
                if (!AdGate.isAdFree()) {
                    if (AdPlacementConfig.isEnabled(placement) ||
                        fallbackPlacement != null && AdPlacementConfig.isEnabled(fallbackPlacement)
                    ) {
                        InterstitialAdManager.preload(AdLabels.describe(key) + "后补充预加载")
                    }
                }
                return Unit
            }
            19 -> {
                val flag = parent as FlagRef
                val lifecycle = key1 as Lifecycle
                val cardAdLabelState = key2 as MutableState<Boolean>
                // True only when the flag and the label state are both set and the lifecycle is at
                // least STARTED, that is STARTED or RESUMED.
                return flag.value && cardAdLabelState.value &&
                    lifecycle.currentState >= Lifecycle.State.STARTED
            }
            20 -> {
                val chatViewModel = parent as ChumChatViewModel
                val friendInfo = key1 as FriendInfo
                val delegate = key2 as MutableState<Boolean>

                // The friend is stored before the state flips, so anything reacting to delegate
                // already sees it.
                chatViewModel.selectedFriend = friendInfo
                delegate.value = true
                return Unit
            }
            21 -> {
                val registered = parent as FlagRef
                val connectivityManager = key1 as ConnectivityManager
                val networkCallback = key2 as NetworkStateCallback

                // Unregisters only when the registered flag is true; the flag itself is left
                // unchanged here.
                if (registered.value) {
                    AppLogger.instance()
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
                return Unit
            }
            22 -> {
                val adId = parent as String
                val errorCallback = key1 as () -> Any?
                val type = key2 as String

                AdLabels.describe(adId)
                val inscription = InterstitialAdManager
                val lifecycleOwner = ActivityTracker.currentActivity()

                // If there is no current activity that is in the foreground, not finishing, not
                // destroyed and at least STARTED, no ad is attempted and errorCallback runs.
                if (lifecycleOwner != null && AppVisibility.isForeground() && !lifecycleOwner.isFinishing &&
                    !lifecycleOwner.isDestroyed && lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED
                ) {
                    val cacheData = InterstitialAdManager.cachedAd
                    // Each fallback path ends in errorCallback, so the caller hears back when no
                    // ad is shown. In the ad-free case the manager is cleared. A cached ad that
                    // was already shown or has expired is destroyed and dropped. A missing cache,
                    // or another ad already showing, also falls back.
                    if (AdGate.isAdFree()) {
                        inscription.clear()
                        errorCallback.invoke()
                    } else if (cacheData != null && (cacheData.shown || cacheData.isExpired())) {
                        cacheData.destroy()
                        InterstitialAdManager.cachedAd = null
                        errorCallback.invoke()
                    } else if (cacheData == null) {
                        errorCallback.invoke()
                    } else if (ActivityTracker.adShowing) {
                        errorCallback.invoke()
                    } else {
                        val eCpm = cacheData.info.ecpm
                        Objects.toString(eCpm)
                        // The cached ad is taken out and adShowing is set before show is called,
                        // so a second call during display takes the adShowing fallback.
                        InterstitialAdManager.cachedAd = null
                        ActivityTracker.adShowing = true
                        val activityAdPresenter = ActivityAction(lifecycleOwner, 8)
                        // Two close-callback variants, 0 and 1, both wrap errorCallback and go
                        // with the presenter into the show listener.
                        val firstCloseCallback = AdCloseCallback(lifecycleOwner, errorCallback, 0)
                        val secondCloseCallback = AdCloseCallback(lifecycleOwner, errorCallback, 1)
                        cacheData.show(
                            lifecycleOwner,
                            adId,
                            type,
                            AdShowListener(activityAdPresenter, firstCloseCallback, secondCloseCallback, null, 38)
                        )
                    }
                } else {
                    errorCallback.invoke()
                }
                return Unit
            }
            23 -> {
                // Builds a new PagerItems from the two states' current values and the item count,
                // which arrives as a Number and is truncated by toInt.
                val contentState = key2 as MutableState<*>
                val onValueChange = parent as MutableState<*>
                val totalItems = key1 as () -> Any?

                return PagerItems(
                    contentState.value as PagerContent,
                    onValueChange.value as (Any?) -> Unit,
                    (totalItems.invoke() as Number).toInt()
                )
            }
            24 -> {
                val contentState = parent as DerivedContent
                val scrollState = key1 as LazyScrollState
                val itemScope = key2 as ListItemScope

                val content = contentState.value as IntervalContent
                val range = scrollState.position.nearestRange.value as IntRange
                // The key-index map covers only the scroll position's nearest range of the current
                // content.
                val keyIndexMap = RangeKeyIndexMap(range, content)
                return LazyItemProvider(scrollState, content, itemScope, keyIndexMap)
            }
            25 -> {
                val sheetState = parent as SheetStateHolder
                val coroutineScope = key1 as CoroutineScope
                val targetSheet = key2 as SheetStateHolder

                // The task is launched only if the drag state accepts the Expanded stage; the
                // branch returns true either way.
                if (sheetState.dragState.confirmValueChange.invoke(SheetStage.Expanded) as Boolean) {
                    coroutineScope.launch(block = SheetTask(targetSheet, null, 6))
                }
                return true
            }
            26 -> {
                val anchor = parent as CaretAnchor?
                val cursor = key1 as TextCursor
                val segmentStore = key2 as SegmentStore

                // With an anchor, the cursor moves by the anchor's offset minus its current
                // position, which places it on the anchor before segments are collected.
                if (anchor != null) {
                    cursor.update(cursor.offsetOf(anchor) - cursor.position)
                }
                val segments = SegmentCollector.collect(cursor, null, cursor.position, null)
                val lastSegment = segments.lastOrNull() as Segment?
                val lastEnd = if (lastSegment != null) lastSegment.end else null
                // Stored segments are fetched starting from the end of the last collected segment,
                // or from null when none was collected.
                var following = segmentStore.segmentsFrom(lastEnd)
                // When both lists have content, the first stored segment is rebuilt from its start
                // and lastEnd, the rest are kept, and all of them are appended after the collected
                // segments.
                if (lastEnd != null && !following.isEmpty()) {
                    val head = following.first() as Segment
                    val rest = following.drop(1)
                    following = listOf(Segment(head.start, null, lastEnd)) + rest
                }
                val combined = segments + following
                // hasMore is passed through unchanged from the store.
                return SegmentSnapshot(combined, segmentStore.hasMore())
            }
            27 -> {
                val product = parent as SubscriptionProduct
                val callback = key1 as PurchaseCallback
                val activity = key2 as Activity

                val offers = product.offers
                // Only the first offer's token is used. A null or empty token reports error code 5
                // to the callback and returns Unit.
                val token = if (offers != null) offers.firstOrNull()?.offerToken else null
                if (token != null && token.length != 0) {
                    // The callback is stored on SubscriptionBilling before the purchase flow is
                    // built.
                    SubscriptionBilling.purchaseCallback = callback
                    val params = ProductParamsBuilder(5, false)
                    params.product = product

                    // A one-time offer token is set first, but the non-empty first-offer token
                    // below overwrites it.
                    if (product.oneTimeOffer() != null) {
                        val input = product.oneTimeOffer()!!.offerToken
                        if (input != null) {
                            params.offerToken = input
                        }
                    }

                    if (!TextUtils.isEmpty(token)) {
                        params.offerToken = token
                        if (params.product != null) {
                            val list = listOf(ProductParams(params))
                            val productsList = ArrayList<ProductParams?>(list)
                            if (!productsList.isEmpty()) {
                                // Any null entry raises an argument error, and the branch returns
                                // null.
                                for (item in productsList) {
                                    if (item != null) {
                                        continue
                                    }
                                    ArgumentErrors.raise("ProductDetailsParams cannot be null.")
                                    return null
                                }

                                val flowParams = PurchaseFlowParams()
                                // packageNameSet is true when the product JSON has a non-empty
                                // packageName.
                                flowParams.packageNameSet =
                                    !productsList[0]!!.product.json.optString("packageName").isEmpty()
                                val hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                                val noExternalId = TextUtils.isEmpty(null)
                                if (hasOldPurchase && !noExternalId) {
                                    ArgumentErrors.raise(
                                        "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                                    )
                                    return null
                                }

                                flowParams.updateParams = SubscriptionUpdateParams(14)
                                flowParams.extraParams = ArrayList<Any?>()
                                flowParams.productParams = ImmutableLists.copyOf(productsList)

                                val result = SubscriptionBilling.billingClient.launchPurchase(activity, flowParams)
                                val code = result.responseCode
                                // Only a non-zero response code is reported to the callback,
                                // together with the client's debug message. Success returns Unit
                                // without calling the callback.
                                if (code != 0) {
                                    val message = result.debugMessage
                                    callback.onPurchaseError(code, message)
                                }
                                return Unit
                            }
                            ArgumentErrors.raise("Details of the products must be provided.")
                        } else {
                            NullArgumentErrors.raise("ProductDetails is required for constructing ProductDetailsParams.")
                        }
                    } else {
                        ArgumentErrors.raise("offerToken can not be empty")
                    }
                } else {
                    callback.onPurchaseError(5, "未找到可用的订阅商品 Offer")
                    return Unit
                }
                // Reached only after one of the argument errors raised above.
                return null
            }
            28 -> {
                val flag = parent as FlagRef
                val activity = key1 as ComponentActivity
                val request = key2 as AdDisplayRequest

                // True only when the flag is false and the display checks allow this request for
                // the activity.
                return !flag.value && AdDisplayChecks.canShow(activity, request)
            }
            else -> return SaveViewAction(capacity, parent, key1, key2).invoke()
        }
    }
}
