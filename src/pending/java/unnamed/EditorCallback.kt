/*
 * Adapts many single-argument callbacks onto one function object: each instance stores a receiver
 * and a kind number, and invoke casts the receiver and the argument to the types that kind expects
 * before acting. Most kinds forward straight to one receiver method. Several kinds edit view-model
 * state inline with compare-and-set retry loops, so a concurrent writer's update is never lost.
 * The first constructor serves only DiyEditorViewModel receivers and derives the method name and
 * signature from the kind, while the second takes them all explicitly. A kind paired with the
 * wrong receiver or argument type fails with ClassCastException at the first cast.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.RemoteException

import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements Function1 so one instance can be passed wherever a single-argument callback is
 * expected, while the FunctionReference parent holds the receiver, owner, name and signature.
 */
class EditorCallback : FunctionReference, Function1<Any?, Any?> {
    /**
     * Picks the branch that invoke runs; it is set once at construction and never changes.
     */
    val kind: Int

    /**
     * Builds a one-argument reference bound to viewModel with flags 0; any kind not listed in the
     * two when blocks gets the onFilterImageClick name and signature.
     */
    constructor(viewModel: DiyEditorViewModel, kind: Int) : super(
        1,
        0,
        DiyEditorViewModel::class.java,
        viewModel,
        when (kind) {
            19 -> "onStickerSelect"
            20 -> "removeSticker"
            21 -> "flipSticker"
            22 -> "onStickerTapEnterEdit"
            23 -> "onImageTapEnterPhoto"
            25 -> "onImageClick"
            else -> "onFilterImageClick"
        },
        when (kind) {
            19 -> "onStickerSelect(I)V"
            20 -> "removeSticker(I)V"
            21 -> "flipSticker(I)V"
            22 -> "onStickerTapEnterEdit(I)V"
            23 -> "onImageTapEnterPhoto(I)V"
            25 -> "onImageClick(I)V"
            else -> "onFilterImageClick(I)V"
        },
    ) {
        this.kind = kind
    }

    /**
     * Takes arity, flags, owner, name and signature from the caller and only reorders them for the
     * superclass.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.kind = kind
    }

    /**
     * Action branches return Unit, lookup branches return the computed value, and kind 8 returns
     * whether an item was restored.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0 maps an annotation to mutability info: a null name, or a name in neither the
            // read-only nor the mutable set, yields null, and a known name also yields null when
            // its report level is IGNORE; otherwise the info is flagged with the level's isWarning.
            0 -> {
                val resolver = receiver as QualifierResolver
                val name = QualifierResolver.nameOf(p1)
                if (name != null) {
                    val mutability: Mutability
                    if (MutabilityAnnotations.readOnly.contains(name)) {
                        mutability = Mutability.READ_ONLY
                    } else {
                        if (!MutabilityAnnotations.mutable.contains(name)) {
                            return null
                        }
                        mutability = Mutability.MUTABLE
                    }
                    // The report level comes from the settings' lookup, cast to
                    // ReportLevelProvider and called with the name.
                    val level = (resolver.settings.reportLevelLookup as ReportLevelProvider).invoke(name) as AnnotationReportLevel
                    if (level != AnnotationReportLevel.IGNORE) {
                        return MutabilityInfo(mutability, level.isWarning())
                    }
                }
                return null
            }
            // Kind 1 switches the node between active and inactive; deactivation always clears the
            // tracked key presses and the current press, and when an interaction source is set it
            // first launches one InteractionTask per tracked press and one for the current press.
            1 -> {
                val isActive = p1 as Boolean
                val node = receiver as BaseSurfaceNode
                val keyPresses = node.keyPresses
                if (isActive) {
                    node.onActivated()
                } else {
                    if (node.interactionSource != null) {
                        // Walks the occupied slots of the key press table, eight slots per metadata word
                        val values = keyPresses.values
                        val metadata = keyPresses.metadata
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // A whole group is skipped when this test shows that none of its
                                // eight bytes marks an occupied slot.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group but the last scans eight slots and the last
                                    // scans seven: with lastGroup 2, group 0 gives (-2).inv() = 1,
                                    // shifted to 0, so 8, while group 2 gives (0).inv() = -1,
                                    // shifted to 1, so 7.
                                    val count = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // The low byte of slots describes slot j; a value below
                                        // 128 marks an occupied slot, whose press sits at index
                                        // group * 8 + j.
                                        if ((slots and 0xffL) < 128L) {
                                            val pressed = values[(group shl 3) + j] as KeyPress
                                            CoroutineBuilders.launch(node.coroutineScope(), null, null, InteractionTask(node, pressed, null, 0), 3)
                                        }
                                        // Shifting by eight brings the next slot's byte into the
                                        // low position.
                                        slots = slots shr 8
                                    }
                                    // Only the last group scans fewer than eight slots, so the
                                    // scan ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // The current press gets its own InteractionTask, built with a different
                        // last argument than the tracked presses.
                        val press = node.currentPress
                        if (press != null) {
                            CoroutineBuilders.launch(node.coroutineScope(), null, null, InteractionTask(node, press, null, 1), 3)
                        }
                    }
                    // Clearing happens whether or not an interaction source exists, so no press
                    // survives deactivation.
                    keyPresses.clear()
                    node.currentPress = null
                    node.onDeactivated()
                }
                return Unit
            }
            // Kind 2 hands the string to StringConverter and returns its result.
            2 -> {
                val text = p1 as String
                return StringConverter.convert(text)
            }
            // Kind 3 passes a DispatchEffectTask for the effect to ThreadUtils.runOnMainThread.
            3 -> {
                val effect = p1 as Effect
                val dispatcher = receiver as EffectDispatcher
                val mainHandler: Handler = MainThread.handler
                ThreadUtils.runOnMainThread(DispatchEffectTask(dispatcher, effect))
                return Unit
            }
            // Kind 4 returns the capabilities of the given network, which may be null.
            4 -> {
                val network = p1 as Network
                return (receiver as ConnectivityManager).getNetworkCapabilities(network)
            }
            // Kind 5 starts removing a board item only when the board is not busy, nothing is
            // being edited, the id is not already being removed and an item with that id exists.
            5 -> {
                val id = p1 as String
                val model = receiver as BoardViewModel
                val state = model.state
                val current = state.value as BoardUiState
                if (!current.isBusy && current.editingId == null && !current.removingIds.contains(id)) {
                    if (model.items.any { it.id == id }) {
                        // The item leaves the model's items and placements before the state
                        // update.
                        model.items = model.items.filter { it.id != id }
                        model.placements = model.placements.filter { it.id != id }
                        // Retries from the latest state until compareAndSet succeeds; each pass
                        // adds the id to removingIds, drops it from highlightedIds and puts it at
                        // the front of hiddenIds, so hidden [a, b] plus c gives [c, a, b], and an
                        // id already hidden appears only once.
                        do {
                            val expected = state.value
                            val old = expected as BoardUiState
                            val removing = SetUtils.plus(old.removingIds, id)
                            val highlighted = SetUtils.minus(old.highlightedIds, id)
                            val front = ListUtils.listOf(id)
                            val rest = old.hiddenIds.filter { it != id }
                        } while (!state.compareAndSet(expected, BoardUiState.copyOf(old, null, front + rest, removing, highlighted, null, null, false, false, null, false, 4039)))
                        // BoardTask for this id is launched in the model's view-model scope only
                        // after the state shows the id as removing.
                        CoroutineBuilders.launch(ViewModelScopes.of(model), null, null, BoardTask(model, id, null, 28), 3)
                    }
                }
                return Unit
            }
            // Kind 6 drops the id from highlightedIds with the same retry loop.
            6 -> {
                val id = p1 as String
                val model = receiver as BoardViewModel
                val state = model.state
                do {
                    val expected = state.value
                    val old = expected as BoardUiState
                } while (!state.compareAndSet(expected, BoardUiState.copyOf(old, null, null, null, SetUtils.minus(old.highlightedIds, id), null, null, false, false, null, false, 4063)))
                return Unit
            }
            // Kind 7 opens an item for editing only when the board is not busy, nothing is being
            // removed and no edit is under way; an id without a placement is ignored.
            7 -> {
                val id = p1 as String
                val model = receiver as BoardViewModel
                val state = model.state
                val current = state.value as BoardUiState
                if (!current.isBusy && current.removingIds.isEmpty() && current.editingId == null) {
                    val placement = model.placements.firstOrNull { it.id == id }
                    if (placement != null) {
                        // The current placements are saved in placementsBeforeEdit and
                        // pendingPlacements is reset before the state records the edited id and
                        // its placement.
                        model.placementsBeforeEdit = model.placements
                        model.pendingPlacements = null
                        do {
                            val expected = state.value
                        } while (!state.compareAndSet(expected, BoardUiState.copyOf(expected as BoardUiState, null, null, null, null, id, placement, false, false, null, false, 3903)))
                    }
                }
                return Unit
            }
            // Kind 8 puts a hidden item back on the board and returns true only when it was
            // placed; it needs the id in hiddenIds, a snapshot item with that id, and grid bounds.
            8 -> {
                val id = p1 as String
                val model = receiver as BoardViewModel
                val state = model.state
                val current = state.value as BoardUiState
                var added = false
                if (current.hiddenIds.contains(id)) {
                    val snapshot = model.snapshot
                    if (snapshot != null) {
                        val snapshotItems = snapshot.items
                        if (snapshotItems != null) {
                            val item = snapshotItems.firstOrNull { it.id == id }
                            if (item != null) {
                                val placement = item.placement
                                val bounds = model.gridBounds
                                if (bounds != null) {
                                    val placements = model.placements
                                    val columnSpan = placement.columnSpan
                                    var updated: List<GridPlacement>? = null
                                    // Packs the current cells into a four-column grid, then takes the first free slot
                                    // for the item or appends it below the lowest cell
                                    if (columnSpan > 0 && placement.rowSpan > 0 && columnSpan <= 4) {
                                        // Reached only for positive spans at most four columns
                                        // wide; any other item is left out and kind 8 returns
                                        // false.
                                        val packer = GridPacker(bounds.rowCount, 4)
                                        var packed = true
                                        // If any existing cell fails packer.fits at its own row
                                        // and column, packing stops and nothing is added.
                                        for (cell in placements) {
                                            if (!packer.fits(cell, cell.row, cell.column)) {
                                                packed = false
                                                break
                                            }
                                            packer.occupy(cell)
                                        }
                                        if (packed) {
                                            val rows = bounds.rowCount
                                            var slot: Pair<Int, Int>? = null
                                            // Searches row by row, left to right, so the item
                                            // takes the topmost and then leftmost slot that fits.
                                            search@ for (row in 0 until rows) {
                                                for (column in 0 until 4) {
                                                    if (packer.fits(placement, row, column)) {
                                                        slot = Pair(row, column)
                                                        break@search
                                                    }
                                                }
                                            }
                                            // With no free slot the item goes to column 0 just
                                            // below the lowest cell: cells ending at rows 3 and 5
                                            // give row 5, and an empty board gives row 0.
                                            if (slot == null) {
                                                val bottom = placements.maxOfOrNull { it.row + it.rowSpan }
                                                slot = Pair(bottom ?: 0, 0)
                                            }
                                            val row = slot.first
                                            // moveTo takes the column before the row.
                                            val moved = GridPlacement.moveTo(placement, slot.second, row)
                                            // The shared bounds object grows in place to cover the
                                            // item, before any state update: row span 2 at row 5
                                            // raises rowCount to at least 7.
                                            bounds.rowCount = maxOf(bounds.rowCount, moved.row + moved.rowSpan)
                                            updated = placements + moved
                                        }
                                    }
                                    if (updated != null) {
                                        // The snapshot item is appended to items, and placements
                                        // takes the list that includes the moved cell.
                                        model.items = model.items + BoardItem.copyOf(item, 0, null, placement, 47)
                                        model.placements = updated
                                        // The id leaves hiddenIds and joins highlightedIds, and
                                        // the state takes the updated placements.
                                        do {
                                            val expected = state.value
                                            val old = expected as BoardUiState
                                            val remaining = old.hiddenIds.filter { it != id }
                                            val highlighted = SetUtils.plus(old.highlightedIds, id)
                                        } while (!state.compareAndSet(expected, BoardUiState.copyOf(old, updated, remaining, null, highlighted, null, null, false, false, null, false, 3539)))
                                        added = true
                                    }
                                }
                            }
                        }
                    }
                }
                return added
            }
            // Kinds 9 to 11 forward to KeyResolver and InputProcessor; kind 11 wraps the request
            // in a new InputSession.
            9 -> {
                val it = p1 as String
                return (receiver as KeyResolver).resolve(it)
            }
            10 -> {
                val text = p1 as KeyInput
                return (receiver as InputProcessor).process(text)
            }
            11 -> {
                val request = p1 as InputRequest
                return InputSession(receiver as InputProcessor, request)
            }
            // Kinds 12 to 16 pass the number as a Float to the same apply call, each with a
            // different FloatAdjustment second argument and true; kind 17 passes the packed colour
            // in a ColorAdjustment with false.
            12 -> {
                val v = (p1 as Number).toFloat()
                (receiver as AdjustmentViewModel).apply(FloatAdjustment(v, 1), true)
                return Unit
            }
            13 -> {
                val v = (p1 as Number).toFloat()
                (receiver as AdjustmentViewModel).apply(FloatAdjustment(v, 2), true)
                return Unit
            }
            14 -> {
                val v = (p1 as Number).toFloat()
                (receiver as AdjustmentViewModel).apply(FloatAdjustment(v, 4), true)
                return Unit
            }
            15 -> {
                val v = (p1 as Number).toFloat()
                (receiver as AdjustmentViewModel).apply(FloatAdjustment(v, 3), true)
                return Unit
            }
            16 -> {
                val v = (p1 as Number).toFloat()
                (receiver as AdjustmentViewModel).apply(FloatAdjustment(v, 0), true)
                return Unit
            }
            17 -> {
                val it = (p1 as ColorValue).packed
                (receiver as AdjustmentViewModel).apply(ColorAdjustment(it, 5), false)
                return Unit
            }
            // Kind 18 switches the edited image; choosing the image already selected does nothing.
            18 -> {
                val index = (p1 as Number).toInt()
                val viewModel = receiver as DiyEditorViewModel
                if (index != viewModel.selectedImageIndex()) {
                    val uiState = viewModel.uiState
                    do {
                        val previous = uiState.value
                    } while (!uiState.compareAndSet(previous, EditorUiState.copyOf(previous as EditorUiState, false, false, null, null, null, false, false, false, ImageSelection(index), false, null, 1791)))
                    // Order: the selection is stored first, then the cache is cleared, edits are
                    // reset and the image is loaded, and finally ImageChangeTask is launched for
                    // the index.
                    viewModel.selectionCache.clear()
                    viewModel.resetEdits()
                    viewModel.loadImage(index)
                    CoroutineBuilders.launch(ViewModelScopes.of(viewModel), null, null, ImageChangeTask(false, index, viewModel, null), 3)
                }
                return Unit
            }
            19 -> {
                val p0 = (p1 as Number).toInt()
                (receiver as DiyEditorViewModel).onStickerSelect(p0)
                return Unit
            }
            // Kind 20 deletes the sticker at an index inside a compare-and-set loop on
            // canvasState; an out-of-range index leaves the canvas as it was, but hasChanges is
            // still set.
            20 -> {
                val p0 = (p1 as Number).toInt()
                val viewModel = receiver as DiyEditorViewModel
                val canvasState = viewModel.canvasState
                do {
                    val expected = canvasState.value
                    var canvas = expected as CanvasState
                    val stickers = canvas.stickers.toMutableList()
                    if (p0 >= 0 && p0 < stickers.size) {
                        val itemToDelete = stickers.removeAt(p0) as StickerState
                        // The sticker element with the same layoutIndex is flagged as no longer
                        // added; if none matches, this step is skipped.
                        val element = viewModel.stickerElements.firstOrNull {
                            it.layoutIndex == itemToDelete.layoutIndex
                        } as XmlElement.Sticker?
                        element?.haveAdd = false

                        // The selection stays at the same index, which now holds the following
                        // sticker, or moves to the new last one: removing index 0 of 3 selects 0,
                        // removing index 2 of 3 selects 1, and removing the only sticker clears
                        // it.
                        val nextHeroInt: Selection = when {
                            stickers.isEmpty() -> NoSelection
                            p0 < stickers.size -> StickerSelection(p0)
                            else -> StickerSelection(stickers.size - 1)
                        }

                        // Runs inside the canvas loop, so a failed canvas compareAndSet repeats
                        // this uiState update and the element flag.
                        val uiState = viewModel.uiState
                        do {
                            val previous = uiState.value
                        } while (!uiState.compareAndSet(previous, EditorUiState.copyOf(previous as EditorUiState, false, false, null, null, null, false, false, false, nextHeroInt, false, null, 1791)))
                        canvas = CanvasState.copyOf(canvas, null, null, stickers, null, false, 59)
                    }
                } while (!canvasState.compareAndSet(expected, canvas))
                viewModel.hasChanges = true
                return Unit
            }
            // Kind 21 launches FlipStickerTask for the index on WorkDispatcher.instance and
            // returns at once.
            21 -> {
                val index = (p1 as Number).toInt()
                val viewModel = receiver as DiyEditorViewModel
                val viewModelScope = ViewModelScopes.of(viewModel)
                val defaultDispatcher = DispatcherDefaults.default
                CoroutineBuilders.launch(viewModelScope, WorkDispatcher.instance, null, FlipStickerTask(viewModel, index, null), 2)
                return Unit
            }
            // Kind 22 enters StickerEdit mode with the sticker selected; kind 23 enters Photo mode
            // with the image selected.
            22 -> {
                val p0 = (p1 as Number).toInt()
                val uiState = (receiver as DiyEditorViewModel).uiState
                do {
                    val previous = uiState.value
                } while (!uiState.compareAndSet(previous, EditorUiState.copyOf(previous as EditorUiState, false, false, null, null, EditorMode.StickerEdit, false, false, false, StickerSelection(p0), false, null, 1775)))
                return Unit
            }
            23 -> {
                val index = (p1 as Number).toInt()
                val uiState = (receiver as DiyEditorViewModel).uiState
                do {
                    val previous = uiState.value
                } while (!uiState.compareAndSet(previous, EditorUiState.copyOf(previous as EditorUiState, false, false, null, null, EditorMode.Photo, false, false, false, ImageSelection(index), false, null, 1775)))
                return Unit
            }
            // Kind 24 makes the same call as kind 19.
            24 -> {
                val p0 = (p1 as Number).toInt()
                (receiver as DiyEditorViewModel).onStickerSelect(p0)
                return Unit
            }
            // Kind 25 selects the image without the EditorMode argument that kind 23 passes.
            25 -> {
                val p0 = (p1 as Number).toInt()
                val uiState = (receiver as DiyEditorViewModel).uiState
                do {
                    val previous = uiState.value
                } while (!uiState.compareAndSet(previous, EditorUiState.copyOf(previous as EditorUiState, false, false, null, null, null, false, false, false, ImageSelection(p0), false, null, 1791)))
                return Unit
            }
            // Kind 26 tells each observer which of the changed tables it watches, through its
            // client's invalidation service.
            26 -> {
                val tables = p1 as Set<*>
                val registry = receiver as TableObserverRegistry
                val lock = registry.lock
                lock.lock()
                // Observers are copied under the lock and handled after it is released, so
                // broadcasting never holds the lock.
                val entries = try {
                    registry.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in entries) {
                    val tableIds = entry.tableIds
                    // Names are matched by position, tableNames[i] for tableIds[i]: ids [4, 7]
                    // with changed tables {7} give only tableNames[1], and a single-table observer
                    // reuses its prepared set.
                    val names: Set<String> = when (tableIds.size) {
                        0 -> EmptyNameSet
                        1 -> if (tables.contains(tableIds[0])) entry.singleTableSet else EmptyNameSet
                        else -> {
                            val builder = NameSetBuilder()
                            var i = 0
                            for (tableId in tableIds) {
                                val next = i + 1
                                if (tables.contains(tableId)) {
                                    builder.add(entry.tableNames[i])
                                }
                                i = next
                            }
                            SetBuilders.build(builder)
                        }
                    }
                    if (names.isNotEmpty()) {
                        val client = entry.observer.client as InvalidationClient
                        // Stopped clients are skipped, and a client without a service gets
                        // nothing.
                        if ((client.stopped as AtomicBoolean).get()) {
                            continue
                        }
                        try {
                            val service = client.service as InvalidationService?
                            if (service != null) {
                                service.broadcastInvalidation(names.toTypedArray(), client.clientId)
                            }
                        } catch (e: RemoteException) {
                            // A failed broadcast is ignored
                        }
                    }
                }
                return Unit
            }
            // Kinds 27 and 28 forward to FailureHandler and SessionHandler; every other kind goes
            // to InputModeHandler.
            27 -> {
                val p0 = p1 as Throwable
                (receiver as FailureHandler).onFailure(p0)
                return Unit
            }
            28 -> {
                val request = p1 as SessionRequest
                return (receiver as SessionHandler).handle(request)
            }
            else -> {
                val inputMode = p1 as KeyInput
                return (receiver as InputModeHandler).handle(inputMode)
            }
        }
    }
}
