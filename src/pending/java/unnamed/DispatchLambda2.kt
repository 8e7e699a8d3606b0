/*
 * Routes one argument to one of many handlers, picked by the integer kind fixed at construction.
 * invoke casts the bound receiver and p1 to the types that kind expects, then returns the
 * handler's result or Unit. The DiyEditorViewModel constructor takes the reference name and
 * signature from kind through the companion lookups, so those lookups must agree with the kinds
 * passed to it. Many DIY editor kinds update a state flow through compareAndSet retry loops, so a
 * concurrent writer forces a re-read instead of a lost update. A receiver or argument of the wrong
 * type for the chosen kind fails with a ClassCastException.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import android.os.RemoteException
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

/**
 * Function reference whose behaviour is selected by [kind]; each kind forwards
 * its single argument to a different handler on the bound receiver.
 */
class DispatchLambda2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature),
    Function1<Any?, Any?> {

        /**
         * Both lookups list the same kinds. Any other kind, including 17 and 23, falls through to
         * the onFilterImageClick entry, so name and signature stay paired.
         */
        companion object {
            private fun referenceSignature(kind: Int): String = when (kind) {
                18 -> "onStickerSelect(I)V"
                19 -> "removeSticker(I)V"
                20 -> "flipSticker(I)V"
                21 -> "onStickerTapEnterEdit(I)V"
                22 -> "onImageTapEnterPhoto(I)V"
                24 -> "onImageClick(I)V"
                else -> "onFilterImageClick(I)V"
            }

            private fun referenceName(kind: Int): String = when (kind) {
                18 -> "onStickerSelect"
                19 -> "removeSticker"
                20 -> "flipSticker"
                21 -> "onStickerTapEnterEdit"
                22 -> "onImageTapEnterPhoto"
                24 -> "onImageClick"
                else -> "onFilterImageClick"
            }
        }

    /**
     * Builds a reference with arity 1 and flags 0 for a DiyEditorViewModel receiver. For example,
     * kind 20 yields the name "flipSticker" and the signature "flipSticker(I)V".
     */
    constructor(
        receiver: DiyEditorViewModel,
        kind: Int,
    ) : this(
        1,
        receiver,
        DiyEditorViewModel::class.java,
        referenceName(kind),
        referenceSignature(kind),
        0,
        kind,
    )

    /**
     * Any kind not matched below, including negative values, reaches the else branch, which treats
     * the receiver as a NameLookup.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val accessor = receiver as TileAccessor
                // A key that cannot be derived from p1 ends the call with null before any set or
                // policy lookup.
                val key = TileAccessor.keyOf(p1) ?: return null
                val mode: AccessMode
                // readOnlyKeys is checked first, so a key present in both sets gets READ_ONLY. A
                // key in neither set returns null.
                if (ComponentSets.readOnlyKeys.contains(key)) {
                    mode = AccessMode.READ_ONLY
                } else if (ComponentSets.mutableKeys.contains(key)) {
                    mode = AccessMode.MUTABLE
                } else {
                    return null
                }

                // A result is produced only when the looked-up policy is neither IGNORE nor
                // blocked. Otherwise the caller gets null.
                val policy = (accessor.settings.policyLookup as ImeStateData).invoke(key) as ComponentPolicy

                return if (policy != ComponentPolicy.IGNORE && !policy.isBlocked()) {
                    WithMigrationStatus(
                        mode,
                        policy.isBlocked()
                    )
                } else {
                    null
                }
            }
            1 -> {
                val booleanValue = p1 as Boolean
                val editor = receiver as EditorViewModel
                val pending = editor.pendingRefs
                // A true argument only activates the editor. The dispatch and reset below run only
                // for false.
                if (booleanValue) {
                    editor.activate()
                } else {
                    // Pending references are dispatched only while an attachment exists. The
                    // clearing at the end of this branch runs either way.
                    if (editor.attachment != null) {
                        // Walk the occupied slots of the pending set and dispatch each reference.
                        val elements = pending.elements
                        var group: Long
                        val metadata = pending.metadata
                        // Metadata is read one Long group of eight slot bytes at a time. A
                        // metadata array of length 1 gives lastIndex -1, so the scan is skipped.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var groupIndex = 0
                            while (true) {
                                group = metadata[groupIndex]
                                // When the masked group matches the constant in every bit of it,
                                // the whole group is passed over without inspecting its slots.
                                val masked = (group.inv() shl 7) and group
                                if ((masked and -9187201950435737472L) != -9187201950435737472L) {
                                    // For groupIndex 0 and lastIndex 2, (0 - 2).inv() is 1, and 1
                                    // ushr 31 is 0, so 8 slots are read. For groupIndex equal to
                                    // lastIndex, 0.inv() is -1, and -1 ushr 31 is 1, giving 7.
                                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A low byte below 128 marks a slot whose element is
                                        // dispatched. Group 2, slot 3 reads elements[19].
                                        if ((group and 255) < 128) {
                                            val ref = elements[(groupIndex shl 3) + slot] as ElementRef
                                            launchCoroutineWithDefaults(
                                                editor.scope(),
                                                null,
                                                null,
                                                ElementCommand(
                                                    editor,
                                                    ref,
                                                    null,
                                                    0,
                                                ),
                                                3,
                                            )
                                        }
                                        // Shifting by one byte brings the next slot's metadata
                                        // into the low byte for the next test.
                                        group = group shr 8
                                    }
                                    // Only a full eight-slot group lets the scan continue, so the
                                    // shorter final group also ends it.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break
                                } else {
                                    groupIndex++
                                }
                            }
                        }

                        // The current reference is dispatched after all pending ones, with 1 in
                        // place of 0 as the command's last argument.
                        val currentRef = editor.currentRef
                        if (currentRef != null) {
                            launchCoroutineWithDefaults(
                                editor.scope(),
                                null,
                                null,
                                ElementCommand(
                                    editor,
                                    currentRef,
                                    null,
                                    1,
                                ),
                                3,
                            )
                        }
                    }

                    // Clearing happens after the launches, because each ElementCommand already
                    // holds its reference.
                    pending.clear()
                    editor.currentRef = null
                    editor.deactivate()
                }
                return Unit
            }
            2 -> {
                return ContentIdCodec.encode(p1 as String)
            }
            3 -> {
                // The platform call returns null for a network it does not know, and that null is
                // passed straight back.
                return (receiver as ConnectivityManager).getNetworkCapabilities(p1 as Network)
            }
            // Kinds 4 to 7 each build a fresh wrapper with the same receiver and kind, then return
            // whatever that wrapper returns for p1.
            4 -> return ControlEditRemove(receiver, kind).invoke(p1)
            5 -> return ControlEditRestore(receiver, kind).invoke(p1)
            6 -> return ControlEditDragStart(receiver, kind).invoke(p1)
            7 -> return ControlEditRestore(receiver, kind).invoke(p1)
            8 -> {
                return (receiver as ContentRepository).fetch(
                    p1 as String
                )
            }
            9 -> {
                return (receiver as CatalogRepository).find(p1 as Name)
            }
            10 -> {
                // Each call creates a new paging source bound to this repository and product id.
                return CatalogPagingSource(
                    receiver as CatalogRepository,
                    p1 as ProductId
                )
            }
            11 -> {
                // Taking any Number and converting it to Float accepts boxed Int, Double or Float.
                // Kinds 11 to 15 differ only in SliderEdit's first argument, and each passes true.
                val floatValue = (p1 as Number).toFloat()
                (receiver as SliderViewModel).updateStyle(
                    SliderEdit(
                        1,
                        floatValue
                    ), true
                )
                return Unit
            }
            12 -> {
                val floatValue = (p1 as Number).toFloat()
                (receiver as SliderViewModel).updateStyle(
                    SliderEdit(
                        2,
                        floatValue
                    ), true
                )
                return Unit
            }
            13 -> {
                val floatValue = (p1 as Number).toFloat()
                (receiver as SliderViewModel).updateStyle(
                    SliderEdit(
                        4,
                        floatValue
                    ), true
                )
                return Unit
            }
            14 -> {
                val floatValue = (p1 as Number).toFloat()
                (receiver as SliderViewModel).updateStyle(
                    SliderEdit(
                        3,
                        floatValue
                    ), true
                )
                return Unit
            }
            15 -> {
                val floatValue = (p1 as Number).toFloat()
                (receiver as SliderViewModel).updateStyle(
                    SliderEdit(
                        0,
                        floatValue
                    ), true
                )
                return Unit
            }
            16 -> {
                // The colour kind is the only slider kind that sends a Tick and passes false.
                val color = (p1 as ColorHolder).value
                (receiver as SliderViewModel).updateStyle(
                    Tick(
                        5,
                        color
                    ), false
                )
                return Unit
            }
            17 -> {
                val intValue = (p1 as Number).toInt()
                val viewModel = (receiver as DiyEditorViewModel)
                // Selecting the index that is already selected does nothing, so no cache clearing
                // and no job launch take place.
                if (intValue != viewModel.getSelectedIndex()) {
                    val flow = viewModel.stateFlow
                    // The copy is rebuilt from a fresh read whenever compareAndSet loses to
                    // another writer.
                    while (true) {
                        val state = flow.value

                        if (flow.compareAndSet(
                                state,
                                state.copy(
                                    selection = SelectionTarget.StickerAt(
                                        intValue
                                    ),
                                )
                            )
                        ) {
                            break
                        }
                    }
                    // Once the new selection is published, the resource cache and the cutout job
                    // are cleared and the bitmap for the chosen index is released. Only then is
                    // the filter job launched.
                    viewModel.resourceCache.clear()
                    viewModel.clearCutoutJob()
                    viewModel.releaseStickerBitmap(
                        intValue
                    )

                    launchCoroutineWithDefaults(
                        viewModel.viewModelScope,
                        null,
                        null,
                        DiyFilterJob(
                            false,
                            intValue,
                            viewModel,
                            null,
                        ),
                        3,
                    )
                }
                return Unit
            }
            18 -> {
                (receiver as DiyEditorViewModel).setStyleIndex(
                    (p1 as Number).toInt()
                )
                return Unit
            }
            19 -> {
                val intValue = (p1 as Number).toInt()
                val viewModel = receiver as DiyEditorViewModel
                val diyFlow = viewModel.diyStateFlow
                // The whole removal is recomputed from a fresh diyFlow value whenever the final
                // compareAndSet fails.
                while (true) {
                    val current = diyFlow.value
                    var next = current

                    val stickers = current.stickers.toMutableList()
                    // With an out-of-range index, next stays equal to current, so the stickers are
                    // unchanged, but hasEdits is still set afterwards.
                    if (intValue >= 0 && intValue < stickers.size) {
                        val removed: StickerState = stickers.removeAt(intValue)

                        // The matching XmlElement is found by layoutIndex and marked not added. If
                        // no element matches, nothing is marked.
                        val sticker =
                            viewModel.stickerElements.firstOrNull {
                                (it as XmlElement.Sticker).layoutIndex == removed.layoutIndex
                            } as XmlElement.Sticker?
                        sticker?.haveAdd = false

                        // Removing index 2 from three stickers leaves two, and 2 is not less than
                        // 2, so the selection becomes IndexSelection(1). Removing index 0 from
                        // three gives IndexSelection(0). Removing the only sticker gives
                        // NoSelection.
                        val selection: SelectionTarget = if (stickers.isEmpty()) {
                            NoSelection
                        } else if (intValue < stickers.size) {
                            IndexSelection(intValue)
                        } else {
                            IndexSelection(stickers.size - 1)
                        }
                        val flow = viewModel.stateFlow
                        // The selection is written to stateFlow before diyFlow is committed. If
                        // the outer compareAndSet fails, the loop computes and writes the
                        // selection again.
                        while (true) {
                            val state = flow.value
                            if (flow.compareAndSet(state, state.copy(selection = selection))) {
                                break
                            }
                        }
                        next = current.copy(stickers = stickers)
                    }

                    if (diyFlow.compareAndSet(current, next)) {
                        break
                    }
                }
                viewModel.hasEdits = true
                return Unit
            }
            20 -> {
                val viewModel = receiver as DiyEditorViewModel
                // This kind alone launches on ContextProvider.dispatcher and passes 2 instead of
                // 3, then returns without waiting for the job.
                launchCoroutineWithDefaults(
                    viewModel.viewModelScope,
                    ContextProvider.dispatcher,
                    null,
                    StickerMoveJob(
                        viewModel, (p1 as Number).toInt(), null
                    ),
                    2,
                )
                return Unit
            }
            21 -> {
                val intValue = (p1 as Number).toInt()
                val flow = (receiver as DiyEditorViewModel).stateFlow
                while (true) {
                    val state = flow.value
                    // Edit mode and selection change in one copy, so observers never see
                    // StickerEdit with the old selection.
                    val updated = state.copy(
                        editMode = EditMode.StickerEdit,
                        selection = IndexSelection(
                            intValue
                        ),
                    )
                    if (flow.compareAndSet(state, updated)) {
                        break
                    }
                }
                return Unit
            }
            22 -> {
                val intValue = (p1 as Number).toInt()
                val flow = (receiver as DiyEditorViewModel).stateFlow
                while (true) {
                    val state = flow.value
                    // Enters Photo mode and selects the index as a StickerAt target in a single
                    // compareAndSet.
                    if (flow.compareAndSet(
                            state,
                            state.copy(
                                editMode = EditMode.Photo,
                                selection = SelectionTarget.StickerAt(
                                    intValue
                                ),
                            )
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            // This kind behaves exactly like kind 18 and forwards the index to setStyleIndex.
            23 -> {
                (receiver as DiyEditorViewModel).setStyleIndex(
                    (p1 as Number).toInt()
                )
                return Unit
            }
            24 -> {
                val intValue = (p1 as Number).toInt()
                val flow = (receiver as DiyEditorViewModel).stateFlow
                // Unlike kind 17, the selection is written even when it is unchanged, and no
                // caches are cleared and no job is launched.
                while (true) {
                    val state = flow.value
                    if (flow.compareAndSet(
                            state,
                            state.copy(
                                selection = SelectionTarget.StickerAt(
                                    intValue
                                ),
                            )
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            25 -> {
                val image = p1 as ImageRef
                val loader = receiver as ImageLoader
                val task = ImageTask(3, image, loader)

                // On the main thread the task runs at once. From any other thread it is posted to
                // the loader's main handler, so it still runs on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.invoke()
                } else {
                    loader.mainHandler.post(
                        PostRunnable(
                            12,
                            task
                        )
                    )
                }
                return Unit
            }
            26 -> {
                val set = p1 as Set<Int>
                val holder = receiver as RoomHolder
                val lock: ReentrantLock = holder.lock

                lock.lock()

                // The observer list is copied while the lock is held, and the lock is released in
                // finally. Notifications below then run without holding it.
                val observers = try {
                    holder.keys.values.toList()
                } finally {
                    lock.unlock()
                }

                for (observer in observers) {

                    val set1: Set<String>
                    // numbers and names are parallel by position. With numbers [4, 7], names [a,
                    // b] and a changed set {7}, the result is {b}.
                    when (observer.numbers.size) {
                        0 -> {
                            set1 = emptySet()
                        }

                        1 -> {
                            // With a single number, the observer's whole keys set is used when
                            // that number changed.
                            if (set.contains(observer.numbers[0])) {
                                set1 = observer.keys
                            } else set1 = emptySet()
                        }

                        else -> {
                            set1 = buildSet {
                                var index = 0
                                for (number in observer.numbers) {
                                    if (set.contains(number)) {
                                        add(observer.names[index])
                                    }
                                    index += 1
                                }
                            }
                        }
                    }
                    if (set1.isNotEmpty()) {
                        val client = observer.descriptor.client as DisplayingItemsAnimator
                        // A stopped client is skipped, and the loop moves on to the next observer.
                        if ((client.stopped as AtomicBoolean).get()) continue
                        // A RemoteException from one client is swallowed, so the remaining
                        // observers are still notified.
                        try {
                            val service = client.service as RemoteService?
                            if (service != null) {
                                service.notifyChanged(client.clientId, set1.toTypedArray())
                            }
                        } catch (ignored: RemoteException) {
                        }
                    }
                }
                return Unit
            }
            27 -> {
                val cause = p1 as Throwable
                val jobNodeBase = receiver as JobNodeBase
                // The failure cause is handed to the job node, and Unit is returned.
                jobNodeBase.onFailure(cause)
                return Unit
            }
            28 -> {
                val request = p1 as RenderRequest

                // The renderer's result for this request is returned unchanged.
                return (receiver as Renderer).render(request)
            }
            else -> {
                // The fallback branch returns the lookup result for p1 cast to Name.
                return (receiver as NameLookup).lookup(p1 as Name)
            }
        }
    }
}
