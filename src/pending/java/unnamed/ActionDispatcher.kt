/*
 * Packs many unrelated UI and billing actions into one Function0, chosen by caseId and fed three
 * untyped captured values. Each case casts first, second and third to the types it needs, does its
 * work, and returns Unit, a computed object, true or null. Many cases launch a coroutine task,
 * update a MutableState, or navigate with a NavHostController route built by string concatenation.
 * Three cases dismiss a popup through PopupActions before doing anything else. Case 10 and case 12
 * hand the same three values to other callable classes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.TextUtils
import androidx.navigation.NavHostController
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.ranges.IntRange
import androidx.compose.foundation.lazy.LazyListState

/**
 * Runs one of several bundled actions, chosen by [caseId], on the three
 * captured values [first], [second] and [third].
 */
class ActionDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int,
) : Function0<Any?> {

    /**
     * The token goes into first and the owner and context follow it; case 5 reads them back in
     * that order.
     */
    constructor(viewModelStoreOwner: ViewModelOwner, context: Context, token: String) :
        this(token, viewModelStoreOwner, context, 5)

    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val adLocation = first as String
                val adUnitId = second as String
                val activity = third as SplashHost
                // The wrapper is started before the load, and the same wrapper goes to the
                // callback so the callback can use it.
                val adWrapper = SplashAdWrapper(adLocation, "splash", adUnitId)
                adWrapper.start()
                val requestBuilder = LoadRequestBuilder(0)
                SplashAdLoader.load(
                    activity,
                    adUnitId,
                    LoadRequest(requestBuilder),
                    SplashAdLoadCallback(adWrapper, activity, adLocation),
                )
                return Unit
            }

            1 -> {
                val viewModel = first as WidgetEditViewModel
                val context = second as Context
                val overlayState = third as MutableState
                // The value is flipped and then read back, so enabled is the new state. For
                // example, false becomes true and the task is launched with true.
                overlayState.setValue(!(overlayState.value as Boolean))
                val enabled = overlayState.value as Boolean
                SharedUtils.launch(ViewModelScopes.scopeOf(viewModel), ContextProvider.worker, null, OverlayToggleTask(viewModel, enabled, null, 4), 2)
                // The permission dialog appears only when the overlay was just turned on and
                // drawing is not permitted. overlayPrompted limits it to once for each view model.
                if (!viewModel.overlayPrompted && overlayState.value as Boolean && !Settings.canDrawOverlays(context)) {
                    viewModel.overlayPrompted = true
                    viewModel.showOverlayPermissionDialog()
                }
                return Unit
            }

            2 -> {
                val parentConnection = first as ButtonHolder
                val nestedScrollType = second as BundleStorage
                val consumed = third as GenerationRef
                // The parent connection is released before the counter is touched.
                parentConnection.release()
                val counter = nestedScrollType.counter as AtomicInteger
                val generation = consumed.generation
                // Decrement only while the counter still belongs to the same generation (bits 27..30).
                while (true) {
                    val current = counter.get()
                    // For example, with generation 3 and current 0x18000005, bits 27..30 read 3,
                    // so the new value is 0x18000004; a different generation leaves the value
                    // unchanged. The loop repeats whenever another thread changed the counter
                    // between get and compareAndSet.
                    val newValue = if ((current ushr 27 and 15) == generation) current - 1 else current
                    if (counter.compareAndSet(current, newValue)) {
                        break
                    }
                }
                return Unit
            }

            3 -> {
                val anchoredDraggableState = first as SheetController
                val scope = second as CoroutineScope
                val isVisible = third as MutableState
                // Nothing happens when the sheet is already hidden. isVisible is cleared at once,
                // without waiting for the launched hide task to finish.
                if (anchoredDraggableState.isVisible()) {
                    SharedUtils.launch(scope, null, null, SheetHideTask(anchoredDraggableState, null, 1), 3)
                    isVisible.setValue(false)
                }
                return Unit
            }

            4 -> {
                val child = first as ScrollIntoViewNode
                val bounds = ScrollIntoViewNode.childRectOf(child, second as LayoutHandle, third as RectSource)
                // A null rect from childRectOf yields null instead of a translated rect.
                if (bounds != null) {
                    val modifierNode = child.scroller
                    // A viewport size equal to the packed value -1 is treated as not yet measured,
                    // and it raises the error.
                    if (PackedSize.same(modifierNode.viewportSize, -1L)) {
                        IllegalStates.raise("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips the sign bits of both packed coordinates, negating the offset.
                    return bounds.translate(
                        modifierNode.scrollOffsetFor(bounds, modifierNode.containerSize(), 0L) xor -0x7fffffff80000000L,
                    )
                } else {
                    return null
                }
            }

            5 -> {
                val viewModelStoreOwner = second as ViewModelOwner
                val context = third as Context
                val token = first as String
                // Two callbacks are made for the same owner, told apart by their second argument
                // (0 and 1). Both go to the notification task, which runs on the worker in the
                // owner's scope.
                val isSubSuccess = ResultCallback(viewModelStoreOwner, 0)
                val willRecoverMode = ResultCallback(viewModelStoreOwner, 1)
                SharedUtils.launch(ViewModelScopes.scopeOf(viewModelStoreOwner), ContextProvider.worker, null, NotificationTask(context, token, isSubSuccess, willRecoverMode, null, 5), 2)
                return Unit
            }

            6 -> {
                val state: ObservableState = first as MutableState
                val widgetItemState = second as ParcelableIntState
                val alpha = third as ImageTransformer
                val previews = state.value as List<*>
                // On an empty list neither state changes, which also avoids a modulo by zero.
                if (previews.isNotEmpty()) {
                    // The index wraps around. For example, with 3 previews, index 2 becomes (2 +
                    // 1) % 3 = 0, and the alpha is then taken from previews[0].
                    widgetItemState.setIntValue((widgetItemState.getIntValue() + 1) % previews.size)
                    alpha.setFloatValue((previews[widgetItemState.getIntValue()] as Number).toFloat())
                }
                return Unit
            }

            7 -> {
                val chumShareViewModel = first as ChumShareViewModel
                val navigator = second as NavHostController
                val selectedFriend: ObservableState = third as MutableState
                val friend = selectedFriend.value as FriendInfo?
                if (friend == null) {
                    chumShareViewModel.noFriendSelected.updateState(null, true)
                } else {
                    // The route is the fixed prefix plus the string form of a ChatHistoryRoute
                    // built from the friend's user id.
                    NavHostController.navigate(navigator, "chum_friends_message_history/" + ChatHistoryRoute(friend.getUserId()), null, 6)
                }
                return Unit
            }

            8 -> {
                val holder = first as SourceHolder
                val provider = second as ItemProvider
                val selection = third as Selection
                val sourceDir = holder.store
                val sourceApk = provider.items()
                val destSplitApk = selection.target.key
                // Returns whatever the holder's store gives back when it combines the selection's
                // target key with the provider's items.
                return sourceDir.combine(destSplitApk, sourceApk)
            }

            9 -> {
                val scroller = first as ContentScroller
                val target = second as ScrollTarget
                val animation = third as ScrollAnimation
                val queue = scroller.requests
                // Resume every pending request whose bounds are already visible.
                while (true) {
                    val vector = queue.vector as ObjectVector
                    var size = vector.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        VectorErrors.throwEmpty("MutableVector is empty.")
                        return null
                    }
                    size--
                    val requestBounds = (vector.content[size] as ScrollRequest).boundsProvider.invoke() as Bounds?
                    if (requestBounds != null && !ContentScroller.fitsViewport(scroller, requestBounds, 0L, 0L, 3)) {
                        break
                    }
                    val pending = queue.vector as ObjectVector
                    // The request is removed before its continuation resumes, so it cannot be
                    // resumed twice.
                    val continuation = (pending.removeAt(pending.size - 1) as ScrollRequest).continuation
                    continuation.resumeWith(Unit)
                }
                // Focus tracking stops once the focused bounds fit the viewport; while they are
                // null or do not fit, it stays on.
                if (scroller.trackFocus) {
                    val focused = scroller.focusedBounds.invoke() as Bounds?
                    if (focused != null && ContentScroller.fitsViewport(scroller, focused, 0L, 0L, 3)) {
                        scroller.trackFocus = false
                    }
                }
                // The target is recomputed after the queue is drained, whether or not any request
                // was resumed.
                target.value = scroller.computeTarget(animation, 0L)
                return Unit
            }

            // Hands the same three values and caseId to ControlEditAddConfirm and returns its
            // result.
            10 -> return ControlEditAddConfirm(first, second, third, caseId).invoke()

            11 -> {
                val navigator = first as NavHostController
                val product = second as CutoutParams?
                val isLoginChecked = third as MutableState
                // The login flag is cleared before navigation, so the screen shown after returning
                // starts with it unset.
                isLoginChecked.setValue(false)
                val productIds = listOf("com.example.app.monthlytrial", "com.example.app.yearly")
                val source = "diy_cutout"
                // The subscribe route carries the two product ids, the source tag "diy_cutout" and
                // the cutout's resource id, or null when no product was given.
                NavHostController.navigate(navigator, "subscribe/" + FirstNotStartRequest(false, source, productIds, product?.resourceId), null, 6)
                return Unit
            }

            12 -> return CutoutEditAction(first, second, third).invoke()

            13 -> {
                val onChange = first as Function1<Any?, Unit>
                val essential = second as Function0<Unit>
                val editPanel = third as ParcelableIntState
                // onChange receives null only when a panel other than 0 was open; the panel is
                // then reset to 0 and essential runs in every case.
                if (editPanel.getIntValue() != 0) {
                    onChange.invoke(null)
                }
                editPanel.setIntValue(0)
                essential.invoke()
                return Unit
            }

            14 -> {
                val animationView = first as LottieAnimationView?
                val editorViewModel = second as DiyEditorViewModel
                val isLoading = third as MutableState
                isLoading.setValue(false)
                // A null animation view is skipped, and the loading flag and preview are still
                // reset.
                if (animationView != null) {
                    animationView.d()
                }
                if (animationView != null) {
                    animationView.setProgress(0.0f)
                }
                editorViewModel.stopPreview()
                return Unit
            }

            15 -> {
                val diyEditorViewModel = first as DiyEditorViewModel
                val navigator = second as NavHostController
                val errorReason = third as ErrorParams
                // The stroke tip is hidden before navigating. Then the error reason's code, as a
                // string, goes where case 11 puts the resource id.
                diyEditorViewModel.showStrokeTip.updateState(null, false)
                val productIds = listOf("com.example.app.monthlytrial", "com.example.app.yearly")
                val source = "diy_stroke"
                NavHostController.navigate(navigator, "subscribe/" + FirstNotStartRequest(false, source, productIds, errorReason.code.toString()), null, 6)
                return Unit
            }

            16 -> {
                val viewModel = first as WidgetEditViewModel
                val navigator = second as NavHostController
                val scope = third as CoroutineScope
                // The panels are closed before exitEditor runs.
                viewModel.closePanels()
                WidgetEditActions.exitEditor(viewModel, navigator, scope, true)
                return Unit
            }

            17 -> {
                val addFriendViewModel = first as AddFriendViewModel
                val friendInfo = second as FriendInfo
                val isConfirmVisible = third as MutableState
                // The friend is stored before the confirm dialog is shown, so it is already set
                // when the dialog appears.
                addFriendViewModel.pendingFriend = friendInfo
                isConfirmVisible.setValue(true)
                return Unit
            }

            18 -> {
                val isInitialized = first as BooleanFlag
                val connectivityManager = second as ConnectivityManager
                val networkCallback = third as NetworkWatcher
                // The network callback is unregistered only when the flag says setup happened.
                if (isInitialized.active) {
                    LegacyScrollHelper.getInstance()
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
                return Unit
            }

            19 -> {
                val table: ObservableState = first as MutableState
                val searchTable: ObservableState = second as MutableState
                val searchExtra = third as Function0<*>
                val table2 = table.value as ComposableFunction4?
                val searchTable2 = searchTable.value as Function1<*, *>?
                return CutoutResult(table2, searchTable2, (searchExtra.invoke() as Number).toInt())
            }

            20 -> {
                val shader = first as LazyShader
                val diyState = second as LazyListState
                val edge = third as ColorCell
                val content = shader.getValue() as ItemListContent
                // The key index covers only the range that the list state reports as visible at
                // this moment.
                val preloadRange = diyState.listState.visibleRange.getValue() as IntRange
                val keyIndex = ItemKeyIndex(preloadRange, content)
                return ItemListAdapter(diyState, content, edge, keyIndex)
            }

            21 -> {
                val sheetScene = first as PlaybackController
                val sheetScope = second as CoroutineScope
                val coroutineScope = third as PlaybackController
                // Expansion is launched only if the drag state's confirmChange accepts Expanded.
                // The case returns true either way.
                if (sheetScene.dragState.confirmChange.invoke(PanelValue.Expanded) as Boolean) {
                    SharedUtils.launch(sheetScope, null, null, PanelExpandTask(coroutineScope, null, 6), 3)
                }
                return true
            }

            22 -> {
                val anchor = first as ScrollAnchor?
                val pageWindow = second as PageWindow
                val segmentSource = third as SegmentSource
                if (anchor != null) {
                    // Moves the window so the anchor sits offset items below its start. For
                    // example, an anchor at 120 with offset 20 moves the window to 100.
                    pageWindow.moveTo(pageWindow.positionOf(anchor) - pageWindow.offset)
                }
                val top: List<*> = SharedUtils.buildSegments(pageWindow, null, pageWindow.offset, null)
                val last = top.lastOrNull() as ListSegment?
                val groupId = last?.groupId
                // A null groupId, meaning no top segments or a last segment without a group, skips
                // the merge below.
                var bottom: List<*> = segmentSource.segmentsAfter(groupId)
                // The first segment below continues the last group shown above.
                if (groupId != null && bottom.isNotEmpty()) {
                    val head = bottom.first() as ListSegment
                    val rest = bottom.drop(1)
                    // The head segment keeps its start index and takes the last top segment's
                    // groupId, with its middle field set to null.
                    bottom = listOf(ListSegment(head.startIndex, null, groupId)) + rest
                }
                val merged = top + bottom
                val hasMore = segmentSource.hasMore()
                return SegmentPage(merged, hasMore)
            }

            23 -> {
                val product = first as ProductInfo
                val listener = second as PurchaseListener
                val activity = third as Activity
                // Only the first offer's token is used; no offers or an empty token goes to the
                // failure branch with code 5.
                val offerToken = product.offers?.let { it.firstOrNull() as OfferInfo? }?.offerToken
                if (offerToken != null && offerToken.length != 0) {
                    // The listener is stored on BillingManager before the flow starts.
                    BillingManager.listener = listener
                    val paramsBuilder = ProductParamsBuilder(3, false)
                    paramsBuilder.productDetails = product

                    val oneTimeToken = product.oneTimeOffer()?.token
                    if (oneTimeToken != null) {
                        // A one-time token is applied first. The non-empty offerToken assigned
                        // just below replaces it.
                        paramsBuilder.offerToken = oneTimeToken
                    }

                    if (!TextUtils.isEmpty(offerToken)) {
                        paramsBuilder.offerToken = offerToken

                        if (paramsBuilder.productDetails != null) {
                            val newParamsList = listOf(ProductParams(paramsBuilder))

                            val paramsList = ArrayList(newParamsList)
                            if (paramsList.isNotEmpty()) {
                                for (params in paramsList) {
                                    // Every entry is checked before any flow parameters are built.
                                    if (params == null) {
                                        Errors.illegalArgument("ProductDetailsParams cannot be null.")
                                        return null
                                    }
                                }

                                val flowParams = FlowParams()
                                // hasPackageName is true when the first product's JSON has a
                                // non-empty "packageName".
                                flowParams.hasPackageName = !(paramsList[0] as ProductParams).productDetails.json.optString("packageName").isEmpty()

                                val hasOldSku = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
                                val noExternalId = TextUtils.isEmpty(null)
                                if (hasOldSku && !noExternalId) {
                                    Errors.illegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                                    return null
                                }
                                flowParams.updateParams = ResourceApi()
                                flowParams.extraParams = ArrayList<Any?>()
                                flowParams.productParamsList = ProductDetailsList.copyOf(paramsList)

                                val billingResult = BillingManager.billingClient.launchFlow(activity, flowParams)
                                val responseCode = billingResult.responseCode
                                // Any response code other than 0 goes to the listener together
                                // with the debug message. The case still returns Unit.
                                if (responseCode != 0) {
                                    ax@ listener.onFailure(responseCode, billingResult.debugMessage)
                                }
                                return Unit
                            }

                            Errors.illegalArgument("Details of the products must be provided.")
                        } else {
                            NullChecks.fail("ProductDetails is required for constructing ProductDetailsParams.")
                        }
                    } else {
                        Errors.illegalArgument("offerToken can not be empty")
                    }
                } else {
                    listener.onFailure(5, "未找到可用的订阅商品 Offer")
                    return Unit
                }
                // This return is reached only after one of the three error calls above.
                return null
            }

            24 -> {
                val searchViewModel = first as SearchViewModel
                val model = second as Rewindable
                val themeType = third as ThemeDispatcher
                PopupActions.dismiss(model, themeType)
                val state = searchViewModel.uiState
                // The popup is dismissed first. The last keyword is searched again only when the
                // state is ERROR and a keyword exists.
                if ((state.value as ThemeState).status == LoadStatus.ERROR) {
                    val keyword = (state.value as ThemeState).keyword
                    if (keyword != null) {
                        searchViewModel.search(keyword)
                    }
                }
                return Unit
            }

            25 -> {
                val applyUpdater = first as Rewindable
                val themeType = second as ThemeDispatcher
                val coreState = third as MutableState
                // The popup is dismissed before the core state is set to true.
                PopupActions.dismiss(applyUpdater, themeType)
                coreState.setValue(true)
                return Unit
            }

            26 -> {
                val navigator = first as NavHostController
                val model = second as Rewindable
                val themeType = third as ThemeDispatcher
                // The popup is dismissed before the navigator goes back.
                PopupActions.dismiss(model, themeType)
                navigator.goBack()
                return Unit
            }

            27 -> {
                val slot = first as SubscribeSlot
                val resourceLoader = second as FirstNotStartRequest
                val navigator = third as NavHostController
                // The subscribe screen opens only while the slot's ready state is true.
                if (slot.ready.value as Boolean) {
                    AppHelpers.openSubscribe(resourceLoader, navigator)
                }
                return Unit
            }

            else -> {
                // Any caseId outside 0 to 27, negative values included, lands here. The steps
                // built from the pending request and dispatcher are published through applyResult.
                val viewModel = first as ShortcutPinViewModel
                val pendingRequest = second as List<*>
                val dispatcher = third as ThemeDispatcher2
                viewModel.applyResult.updateState(
                    null,
                    ThemeApplySteps.build(pendingRequest, AdPlacement.APPLY_THEME, 2, dispatcher, 3, 3, 1, ApplyDefaults.NO_OP),
                )
                return Unit
            }
        }
    }
}
