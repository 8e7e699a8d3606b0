/*
 * Runs one of many parameterless actions against a bound receiver. invoke switches on callIndex
 * and casts the receiver to the type that case expects, so a receiver of the wrong type for its
 * index fails the cast. Cases 0 to 28 are explicit, and every other index goes to the final else.
 * Many cases update a state holder with a read, copy and compareAndSet retry loop. Several launch
 * tasks in the receiver's view model scope, first cancelling the previous job where one is kept.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.os.Build
import android.view.View
import android.widget.Toast

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlMediaNotificationListenerService
import com.dalsaren.worldroid.ui.diy.entity.StickerState

import kotlin.jvm.functions.Function0

/** Bound function reference; [callIndex] picks which receiver action [invoke] runs. */
class ScreenActionLambda(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callIndex: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    /**
     * Binds a DiyEditorViewModel with callIndex 20, so invoke runs the filter-parameter case for
     * that editor.
     */
    constructor(editor: DiyEditorViewModel) : this(
        0, editor, DiyEditorViewModel::class.java,
        "onFilterParamChangeFinished", "onFilterParamChangeFinished()V", 0, 20
    )

    /**
     * Case 0 yields a session holder or null, and case 13 a Boolean. Cases 5, 6, 8, 16 and 22
     * return whatever their delegate returns, and all other cases return Unit.
     */
    override fun invoke(): Any? = when (callIndex) {
        0 -> {
            val view = this.receiver as View
            // Content capture is enabled on API 30 and above before the session is read. A null
            // session gives a null result.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentCaptureCompat.enableContentCapture(view)
            }
            val session = view.contentCaptureSession
            if (session != null) ContentCaptureSessionHolder(6, session, view) else null
        }
        1 -> {
            val service = (this.receiver as GlobalActionTaskBase).service
            // The short failure toast appears only when performGlobalAction returns false, and it
            // uses the service as context.
            if (!service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT)) {
                Toast.makeText(service, R.string.control_screenshot_failed, Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        2 -> {
            (this.receiver as ControlMediaNotificationListenerService).refreshActiveSession()
            Unit
        }
        3 -> {
            val model = this.receiver as ControlThemeEditViewModel
            val state = model.uiState
            // With no selected item this case does nothing. Otherwise savedLayout from the state
            // replaces currentLayout before it is applied, so case 13 later compares against the
            // restored layout.
            if ((state.value as ControlThemeEditLayoutState).selectedItem != null) {
                model.previewJob?.cancel(null)
                model.currentLayout = (state.value as ControlThemeEditLayoutState).savedLayout
                model.applyLayout(model.currentLayout)
            }
            Unit
        }
        4 -> {
            val model = this.receiver as ControlThemeEditViewModel
            // Like case 3, but it applies initialLayout and leaves currentLayout unchanged. Case
            // 12 runs the same steps.
            if ((model.uiState.value as ControlThemeEditLayoutState).selectedItem != null) {
                model.previewJob?.cancel(null)
                model.applyLayout(model.initialLayout)
            }
            Unit
        }
        // Cases 5, 6 and 8 pass the receiver and index to ControlEditAction and return its result.
        5 -> ControlEditAction(this.receiver, callIndex).invoke()
        6 -> ControlEditAction(this.receiver, callIndex).invoke()
        7 -> {
            val state = (this.receiver as ControlThemeEditViewModel).uiState
            // Retries until compareAndSet succeeds against the value just read, so a concurrent
            // update is not overwritten with a copy of stale state.
            do {
                val current = state.value
            } while (!state.compareAndSet(
                    current,
                    ControlThemeEditLayoutState.copyWithMask(
                        current as ControlThemeEditLayoutState,
                        null, null, null, null, null, null, false, false, 1, false, 2559
                    )
                )
            )
            Unit
        }
        8 -> ControlEditAction(this.receiver, callIndex).invoke()
        9 -> {
            val model = this.receiver as ControlThemeEditViewModel
            val state = model.uiState
            val params: ControlThemeEditLayoutScreenParams? = model.screenParams
            // Nothing happens unless screenParams and theme are both present and the state is not
            // already saving.
            if (params != null) {
                val theme = model.theme
                if (theme != null && !(state.value as ControlThemeEditLayoutState).isSaving) {
                    // A selected item's preview is reverted first, as in case 3, so the save
                    // receives the restored currentLayout.
                    if ((state.value as ControlThemeEditLayoutState).selectedItem != null) {
                        model.previewJob?.cancel(null)
                        model.currentLayout = (state.value as ControlThemeEditLayoutState).savedLayout
                        model.applyLayout(model.currentLayout)
                    }
                    // The snapshot is read before the state update below, so the save task gets
                    // layoutItems from before that update.
                    val snapshot = state.value as ControlThemeEditLayoutState
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            ControlThemeEditLayoutState.copyWithMask(
                                current as ControlThemeEditLayoutState,
                                null, null, null, null, null, null, false, false, null, true, 2047
                            )
                        )
                    )
                    val items = model.availableItems
                    val layout = model.currentLayout
                    val layoutItems = snapshot.layoutItems
                    Coroutines.launch(
                        ViewModelScopes.scopeOf(model),
                        DispatcherHolder.io,
                        null,
                        SaveLayoutTask(params, theme, items, layout, layoutItems, model, null, 0),
                        2
                    )
                }
            }
            Unit
        }
        10 -> {
            val state = (this.receiver as ControlThemeEditViewModel).uiState
            do {
                val current = state.value
                val uiState = current as ControlThemeEditLayoutState
                // A dialogStep of 1 maps to 2. Any other step, including null, passes null.
                // Example: step 3 gives null.
                val step = uiState.dialogStep
            } while (!state.compareAndSet(
                    current,
                    ControlThemeEditLayoutState.copyWithMask(
                        uiState, null, null, null, null, null, null, false, false,
                        if (step == null || step != 1) null else 2, false, 3071
                    )
                )
            )
            Unit
        }
        11 -> {
            (this.receiver as ControlThemeEditViewModel).prev()
            Unit
        }
        12 -> {
            val model = this.receiver as ControlThemeEditViewModel
            if ((model.uiState.value as ControlThemeEditLayoutState).selectedItem != null) {
                model.previewJob?.cancel(null)
                model.applyLayout(model.initialLayout)
            }
            Unit
        }
        13 -> {
            val model = this.receiver as ControlThemeEditViewModel
            // True when savedLayoutSnapshot differs from a snapshot freshly built from
            // currentLayout.
            model.savedLayoutSnapshot != LayoutSnapshots.of(model.currentLayout)
        }
        14 -> {
            val state = (this.receiver as ControlSettingsViewModel).state
            do {
                val current = state.value
                val uiState = current as ControlSettingsUiState
            } while (!state.compareAndSet(current, ControlSettingsUiState.copyWithMask(uiState, false, 11)))
            Unit
        }
        15 -> {
            val model = this.receiver as ControlThemeDetailViewModel
            val loadingState = model.loadingState
            // The loading state is set before the ad is shown. The two callbacks share the model
            // and differ only by index 0 and 1.
            loadingState.updateState(null, true)
            RewardAdManager.instance.show("ctrltheme_jili", RewardAdCallback(model, 0), RewardAdCallback(model, 1))
            Unit
        }
        16 -> (this.receiver as PreviewController).onPreviewFinished()
        17 -> {
            val model = this.receiver as FilterEditViewModel
            model.isAdjusting = false
            val state = model.uiState.value as FilterEditUiState
            // A new apply job starts only when the filter or the intensity differs from the
            // applied pair. Example: applied intensity 0.5 with state intensity 0.7 starts one.
            // isAdjusting is cleared either way.
            if (state.filter != model.appliedFilter || state.intensity != model.appliedIntensity) {
                model.isApplied = false
                model.applyJob?.cancel(null)
                model.applyJob = Coroutines.launch(
                    ViewModelScopes.scopeOf(model), null, null, ApplyFilterTask(model, null, 1), 3
                )
            }
            Unit
        }
        18 -> {
            val editor = this.receiver as DiyEditorViewModel
            // Swaps the selected sticker with its predecessor. Example: [A, B, C] with index 2
            // becomes [A, C, B], and the selection moves to layer 1. An index of 0 or below
            // changes nothing.
            val index = Selections.indexOf((editor.editorState.value as DiyEditorUiState).selection)
            val documentState = editor.documentState
            // The swap is done on a mutable copy, and the selection update is nested inside this
            // loop. If the document compareAndSet fails, both run again against the fresh
            // document.
            do {
                val current = documentState.value
                var document = current as DiyDocument
                val list = document.stickers.toMutableList()
                if (index > 0 && index < list.size) {
                    val target = index - 1
                    val sticker = list[target] as StickerState
                    list[target] = list[index]
                    list[index] = sticker
                    val editorState = editor.editorState
                    do {
                        val currentEditor = editorState.value
                    } while (!editorState.compareAndSet(
                            currentEditor,
                            DiyEditorUiState.copyWithMask(
                                currentEditor as DiyEditorUiState,
                                false, false, null, null, null, false, false, false,
                                LayerSelection(target), false, null, 1791
                            )
                        )
                    )
                    // The document is replaced only after a swap. Otherwise compareAndSet writes
                    // back the same document it read.
                    document = DiyDocument.copyWithMask(document, null, null, list, null, false, 59)
                }
            } while (!documentState.compareAndSet(current, document))
            editor.hasChanges = true
            Unit
        }
        19 -> {
            val editor = this.receiver as DiyEditorViewModel
            // Mirror of case 18 toward the end of the list. Example: [A, B, C] with index 0
            // becomes [B, A, C] with layer 1 selected. Index 2 changes nothing.
            val index = Selections.indexOf((editor.editorState.value as DiyEditorUiState).selection)
            val documentState = editor.documentState
            do {
                val current = documentState.value
                var document = current as DiyDocument
                val list = document.stickers.toMutableList()
                if (index >= 0 && index < list.size - 1) {
                    val target = index + 1
                    val sticker = list[target] as StickerState
                    list[target] = list[index]
                    list[index] = sticker
                    val editorState = editor.editorState
                    do {
                        val currentEditor = editorState.value
                    } while (!editorState.compareAndSet(
                            currentEditor,
                            DiyEditorUiState.copyWithMask(
                                currentEditor as DiyEditorUiState,
                                false, false, null, null, null, false, false, false,
                                LayerSelection(target), false, null, 1791
                            )
                        )
                    )
                    document = DiyDocument.copyWithMask(document, null, null, list, null, false, 59)
                }
            } while (!documentState.compareAndSet(current, document))
            editor.hasChanges = true
            Unit
        }
        20 -> {
            val editor = this.receiver as DiyEditorViewModel
            val layer = editor.selectedLayerIndex()
            if (layer != -1) {
                val params = editor.filterParams.value as Map<*, *>
                // Empty parameters, or parameters equal to appliedFilterParams, launch nothing.
                // Otherwise the previous filterJob is replaced by a task carrying the layer index
                // and the map.
                if (params.isNotEmpty() && params != editor.appliedFilterParams) {
                    editor.filterJob?.cancel(null)
                    editor.filterJob = Coroutines.launch(
                        ViewModelScopes.scopeOf(editor), null, null, ApplyFilterParamsTask(editor, layer, params, null), 3
                    )
                }
            }
            Unit
        }
        21 -> {
            // Sends each node in pendingEvents a focus status. Afterwards it clears pendingEvents,
            // pendingTargets and isScheduled.
            val tracker = this.receiver as FocusInvalidationTracker
            val pendingTargets = tracker.pendingTargets
            val pendingEvents = tracker.pendingEvents
            val owner = tracker.owner
            val activeTarget = owner.activeTarget()
            // With no active target, every element still in pendingEvents receives Inactive.
            if (activeTarget == null) {
                val elements = pendingEvents.elements
                val metadata = pendingEvents.metadata
                // Metadata is scanned one 64-bit word at a time, one byte per slot. lastIndex is
                // the size minus 2, and a size below 2 skips the scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Words that fail this mask test are skipped without visiting their bytes.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 before lastIndex and 7 at it. With lastIndex 3: at i 0,
                            // (0 - 3).inv() is 2, shifted right by 31 gives 0, so count is 8. At i
                            // 3, (0).inv() is -1, shifted gives 1, so count is 7. The break below
                            // therefore only fires at lastIndex.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte below 128 marks an element, found at word index times 8
                                // plus the byte position.
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else if (activeTarget.isAttached) {
                // A pending active target is invalidated before its focus state is read.
                if (pendingTargets.contains(activeTarget)) {
                    activeTarget.invalidateFocus()
                }
                val status = activeTarget.focusState()
                if (!activeTarget.node.isAttached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }
                var node: ChainNode? = activeTarget.node
                var layoutNode: UiLayoutNode? = NodeLookup.requireLayoutNode(activeTarget)
                // Counts nodes with bit 0x400 from the target upward. A pending event node gets
                // the target's status while the count is at most 1, and ActiveParent once a second
                // such node has been passed.
                var focusedCount = 0
                while (layoutNode != null) {
                    // Layout nodes whose head aggregateChildKindSet has no bit of 0x1400 are
                    // passed over without walking their chain.
                    if (((layoutNode.nodes.head as ChainNode).aggregateChildKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kindSet = node.kindSet
                            if ((kindSet and 0x1400) != 0) {
                                if ((kindSet and 0x400) != 0) {
                                    focusedCount++
                                }
                                if (node is FocusEventNode && pendingEvents.contains(node)) {
                                    if (focusedCount <= 1) {
                                        node.onFocusEvent(status)
                                    } else {
                                        node.onFocusEvent(FocusStatus.ActiveParent)
                                    }
                                    // Removing handled nodes keeps them out of the Inactive pass
                                    // below.
                                    pendingEvents.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    layoutNode = layoutNode.parentNode()
                    // The walk continues from the tail of the parent layout node's chain, and a
                    // null parent ends it.
                    node = layoutNode?.nodes?.tail as TailNode?
                }
                // Same scan as the no-target branch: every pending node not reached above receives
                // Inactive.
                val elements = pendingEvents.elements
                val metadata = pendingEvents.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            if (owner.activeTarget() == null || owner.rootTarget.focusState() == FocusStatus.Inactive) {
                owner.resetFocus()
            }
            // Cleared in every outcome, including a detached active target, which sends no events.
            pendingTargets.clear()
            pendingEvents.clear()
            tracker.isScheduled = false
            Unit
        }
        22 -> FocusTarget.performRequestFocus((this.receiver as FocusNodeHost).focusTarget)
        23 -> {
            (this.receiver as BehaviorFlags).prefs.edit().putBoolean("behavior_cold_start_queued", true).commit()
            Unit
        }
        24 -> {
            (this.receiver as BehaviorFlags).prefs.edit().putBoolean("behavior_buy_flow_queued", true).commit()
            Unit
        }
        25 -> {
            // The cast only checks the receiver's type. startRewardedAd is called on the class,
            // not on this instance.
            this.receiver as RedeemViewModel
            RedeemViewModel.startRewardedAd()
            Unit
        }
        26 -> {
            (this.receiver as RedeemViewModel).onAdLoaded(false)
            Unit
        }
        27 -> {
            val model = this.receiver as RedeemViewModel
            // isRedeemStarted is set before the launch, so later calls launch nothing until case
            // 28 clears it.
            if (model.mode.value == PurchaseMode.Redeem && !model.isRedeemStarted) {
                model.isRedeemStarted = true
                Coroutines.launch(ViewModelScopes.scopeOf(model), DispatcherHolder.io, null, BackgroundTask(2, null, 19), 2)
            }
            Unit
        }
        28 -> {
            val model = this.receiver as RedeemViewModel
            // In any other mode this case does nothing. Here it also calls onAdLoaded(false), as
            // case 26 does.
            if (model.mode.value == PurchaseMode.Redeem) {
                model.isRedeemConfirmed = false
                model.isRedeemStarted = false
                val redeemState = model.redeemState
                val initial = RedeemUiState(null, 3)
                redeemState.updateState(null, initial)
                model.onAdLoaded(false)
            }
            Unit
        }
        else -> {
            // Handles every callIndex outside 0 to 28. isLoading is set before the launch, so
            // calls while it is true, or outside Redeem mode, do nothing.
            val model = this.receiver as RedeemViewModel
            val redeemState = model.redeemState
            if (model.mode.value == PurchaseMode.Redeem && !(redeemState.value as RedeemUiState).isLoading) {
                redeemState.updateState(null, RedeemUiState.withLoading(redeemState.value as RedeemUiState, true))
                Coroutines.launch(ViewModelScopes.scopeOf(model), DispatcherHolder.io, null, RedeemTask(model, null, 4), 2)
            }
            Unit
        }
    }
}
