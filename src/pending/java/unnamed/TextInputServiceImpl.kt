/*
 * Keeps an Android view's input method in step with an editor's text state. Requests to start,
 * stop, show or hide input are added to commandQueue and handled later by a single runner posted
 * through the Choreographer-backed executor. pendingRunnable marks that a runner is already
 * scheduled, so later requests only join the queue. updateState pushes each new value into the
 * weakly held connections, then either reports selection and extracted text to the
 * InputMethodManager or restarts input, depending on what changed. updateTextLayout fills the
 * cursor anchor controller's fields under its lock, and updateState clears them.
 */
package unnamed

import android.graphics.Rect
import android.view.Choreographer
import android.view.View

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Android side of text input: queues keyboard commands for the next frame, keeps the
 * open input connections in sync with the editor state and reports selection and
 * cursor changes to the InputMethodManager.
 */
class TextInputServiceImpl(
    val view: View,
    owner: HostView
) : TextInputBridge {

    val imeBridge: ImmAccessor = ImmAccessor(view)

    /**
     * Choreographer.getInstance() returns the calling thread's choreographer, so this service must
     * be built on a thread with a Looper, normally the UI thread.
     */
    val choreographerExecutor: ChoreographerExecutor = ChoreographerExecutor(1, Choreographer.getInstance())

    /**
     * Replaced by startInput and swapped for the stopped variants in stopInput.
     */
    var onEditCommand: Function1<*, *> = NoOpCallbacks.onEditCommandDefault

    var onImeAction: Function1<*, *> = NoOpCallbacks.onImeActionDefault

    var textFieldValue: ImeStateData = ImeStateData("", SelectionRange.ZERO, 4)

    var imeOptions: ImeSettings = ImeSettings.DEFAULT

    // Weakly held input connections that are kept in sync with textFieldValue.
    val inputConnections: ArrayList<WeakReference<TrackedInputConnection>> = ArrayList()

    val inputMethodManager: LazyValue<*> = LazyFactory.create(LazyMode.NONE, IndexedLambda(23, this))

    val cursorAnchorInfoController: CursorAnchorUpdater = CursorAnchorUpdater(owner, imeBridge)

    // Commands collected until the scheduled runner handles them.
    val commandQueue: CommandQueue<TextInputCommand> = CommandQueue(arrayOfNulls<TextInputCommand>(16))

    /**
     * enqueueCommand posts a new runner only while this is null, so at most one runner is
     * scheduled until this field is cleared again.
     */
    var pendingRunnable: DeferredTaskRunner? = null
    var started: Boolean = false
    /**
     * Set by notifyFocusedRect and cleared by stopInput.
     */
    var focusedRect: Rect? = null

    override fun startInputAtFocus() {
        enqueueCommand(TextInputCommand.StartInput)
    }

    override fun startInput(
        value: ImeStateData,
        imeOptions: ImeSettings,
        onEditCommand: EditCommandCallback,
        onImeAction: ImeActionCallback
    ) {
        // The new value, options and callbacks are stored before StartInput is queued, so the
        // runner sees them whenever it runs.
        started = true
        textFieldValue = value
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction
        enqueueCommand(TextInputCommand.StartInput)
    }

    override fun showSoftwareKeyboard() {
        enqueueCommand(TextInputCommand.ShowKeyboard)
    }

    override fun stopInput() {
        started = false
        // Swapping the callbacks means edits that arrive after stopping no longer reach the
        // previous field's handlers.
        onEditCommand = NoOpCallbacks.onEditCommandStopped
        onImeAction = NoOpCallbacks.onImeActionStopped
        focusedRect = null
        enqueueCommand(TextInputCommand.StopInput)
    }

    override fun updateTextLayout(
        value: ImeStateData,
        state: TextLayoutResultData,
        layout: TextLayoutState,
        matrixTransform: MatrixTransform,
        innerBounds: LayoutBounds,
        insertionBounds: LayoutBounds
    ) {
        val controller = cursorAnchorInfoController
        // The same lock guards the controller's other readers and writers. A cursor anchor update
        // is sent only if one was requested or the data is marked dirty.
        synchronized(controller.lock) {
            controller.textFieldValue = value
            controller.textLayout = state
            controller.rangeTracker = layout
            controller.matrixTransform = matrixTransform
            controller.innerBounds = innerBounds
            controller.insertionBounds = insertionBounds
            if (controller.updatePending || controller.dirtyFlag) {
                controller.updateCursorAnchorInfo2()
            }
        }
    }

    override fun updateState(
        oldValue: ImeStateData?,
        newValue: ImeStateData
    ) {
        // Both comparisons use the previous textFieldValue, so they must run before it is
        // overwritten below.
        val isSameSelection = SelectionRange.areEqual(textFieldValue.packed, newValue.packed)
        val hasCompositionChanges = textFieldValue.composition != newValue.composition

        textFieldValue = newValue

        // Dead weak references are skipped but not removed from the list.
        for (index in inputConnections.indices) {
            val wrapper = inputConnections[index].get()
            wrapper?.currentValue = newValue
        }

        val controller = cursorAnchorInfoController
        // The stored layout describes the old value, so it is cleared here until updateTextLayout
        // supplies new data.
        synchronized(controller.lock) {
            controller.textFieldValue = null
            controller.textLayout = null
            controller.rangeTracker = null
            controller.matrixTransform = TransformDefaults.NO_OP
            controller.innerBounds = null
            controller.insertionBounds = null
        }

        // When the caller's old and new values are equal, only the selection and composition are
        // reported. For example, if the stored selection was 2..2 and the new one is 5..5 with no
        // composition, updateSelection gets 5, 5, -1, -1.
        if (oldValue == newValue) {
            if (!isSameSelection || hasCompositionChanges) {
                imeBridge.inputMethodManager.value.updateSelection(
                    imeBridge.view,
                    SelectionRange.min(newValue.packed),
                    SelectionRange.max(newValue.packed),
                    textFieldValue.composition?.let { SelectionRange.min(it.packedValue) } ?: -1,
                    textFieldValue.composition?.let { SelectionRange.max(it.packedValue) } ?: -1
                )
            }
        } else if (oldValue == null || (oldValue.content.text == newValue.content.text && (!SelectionRange.areEqual(oldValue.packed, newValue.packed) || oldValue.composition == newValue.composition))) {
            // This branch runs when there is no old value, or when the text is unchanged and
            // either the selection differs or the composition is equal. Each active connection
            // gets the new state, its extracted text if the IME is monitoring it, and the
            // selection.
            for (index in inputConnections.indices) {
                val wrapper = inputConnections[index].get()
                wrapper?.takeIf { it.isActive }?.let { connection ->
                    val state = textFieldValue
                    val bridge = imeBridge
                    if (connection.isActive) {
                        connection.currentValue = state
                        if (connection.extractedTextMonitoring) {
                            val token = connection.extractedTextToken
                            val extractedText = state.toExtractedText()
                            bridge.inputMethodManager.value.updateExtractedText(bridge.view, token, extractedText)
                        }
                        val packed = state.packed
                        bridge.inputMethodManager.value.updateSelection(
                            bridge.view,
                            SelectionRange.min(packed),
                            SelectionRange.max(packed),
                            state.composition?.let { SelectionRange.min(it.packedValue) } ?: -1,
                            state.composition?.let { SelectionRange.max(it.packedValue) } ?: -1
                        )
                    }
                }
            }
        } else {
            // Any other change, such as new text, makes the IME's copy stale, so input is
            // restarted and the IME reads the state again.
            imeBridge.inputMethodManager.value.restartInput(imeBridge.view)
        }
    }

    override fun hideSoftwareKeyboard() {
        enqueueCommand(TextInputCommand.HideKeyboard)
    }

    override fun notifyFocusedRect(bounds: LayoutBounds) {
        // Each edge is rounded to whole pixels.
        focusedRect = Rect(
            DensityUtils.roundToInt(bounds.left),
            DensityUtils.roundToInt(bounds.top),
            DensityUtils.roundToInt(bounds.right),
            DensityUtils.roundToInt(bounds.bottom)
        )
        // The view is scrolled only while no input connection is open. It gets a copy of the
        // rectangle, so the stored focusedRect stays the same whatever the call does with its
        // argument.
        if (inputConnections.isEmpty()) {
            focusedRect?.let { rect ->
                view.requestRectangleOnScreen(Rect(rect))
            }
        }
    }

    /**
     * The command is always queued, and a runner is created and posted only if none is pending.
     */
    fun enqueueCommand(command: TextInputCommand) {
        commandQueue.add(command)
        if (pendingRunnable == null) {
            val runner = DeferredTaskRunner(14, this)
            choreographerExecutor.execute(runner)
            pendingRunnable = runner
        }
    }
}
