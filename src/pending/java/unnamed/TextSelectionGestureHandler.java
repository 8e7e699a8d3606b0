/*
 * Turns a drag gesture over text into selection changes on a shared SelectionController. onStart
 * either places a collapsed cursor when the press misses the text layout or computes a selection
 * at the press point. onDrag then extends the selection from the start position by the accumulated
 * drag delta. onStop and onCancel both run resetSelection, which clears the drag state and decides
 * whether handles or the cursor are shown. previousSelection carries the latest computed range
 * between calls, fromCursor records whether the selection still matches the range chosen at start,
 * and onSelectionChange holds the adjustment passed to onStart.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

public final class TextSelectionGestureHandler implements GestureCallbacks {
    public final SelectionController textState;
    /**
     * Cleared when onStart places a cursor outside the text or a drag moves the selection away
     * from cursorRange; resetSelection reports cursorRange only while this is true.
     */
    public boolean fromCursor = true;
    /**
     * The latest range from onStart or onDrag; resetSelection prefers it over the controller's
     * current selection.
     */
    public SelectionRange previousSelection;
    public ThrowHelper onSelectionChange;

    public TextSelectionGestureHandler(SelectionController selectionController) {
        this.textState = selectionController;
        this.onSelectionChange = DeviceStateManager.ADJUST_NONE;
    }

    @Override
    public final void onStart(long position, ThrowHelper adjustment) {
        ConstructorParameters layout;
        // The gesture starts only when the controller is enabled and no handle is being dragged;
        // otherwise all later state stays untouched.
        if (this.textState.isEnabled() && (SelectionHandle) this.textState.handleState.getValue() == null) {
            this.textState.setHandleState(SelectionHandle.SelectionEnd);
            // Per-gesture state is reset before the press point is examined.
            this.textState.selectionIndex = -1;
            this.fromCursor = true;
            this.previousSelection = null;
            this.onSelectionChange = adjustment;
            this.textState.refresh();
            SessionProvider sessionProvider = this.textState.provider;
            if (sessionProvider == null || (layout = sessionProvider.getTextLayout()) == null || !layout.contains(position)) {
                SessionProvider currentProvider = this.textState.provider;
                if (currentProvider != null) {
                    ConstructorParameters currentLayout = currentProvider.getTextLayout();
                    if (currentLayout != null) {
                        // Outside the text, the press point is mapped to one offset, and the
                        // collapsed range (offset, offset) is selected and sent through
                        // onValueChange, with haptic feedback when a handler exists.
                        int offset = currentLayout.getOffset(true, position);
                        this.textState.layoutData.setLayoutOffset(offset);
                        ScrollDelta selectedValue = SelectionController.selectRange(this.textState.getValue().annotated, TextRanges.packRange(offset, offset));
                        this.textState.setDragging(false);
                        HapticHandler haptics = this.textState.haptics;
                        if (haptics != null) {
                            ((HapticPerformer) haptics).perform(0);
                        }
                        this.textState.onValueChange.invoke(selectedValue);
                        this.textState.pendingRange = new SelectionRange(selectedValue.selection);
                    }
                }
                // A cursor placed this way is not reported by resetSelection.
                this.fromCursor = false;
            } else {
                // For empty text onStart returns here, before the render mode, start offset and
                // drag position are set.
                if (this.textState.getValue().annotated.text.length() == 0) {
                    return;
                }
                this.textState.setDragging(false);
                // Inside the text, the selection is computed at the press position from a copy of
                // the value carrying SelectionRange.ZERO, using the adjustment given to onStart;
                // the result becomes both cursorRange and previousSelection.
                long selection = this.textState.updateSelection(ScrollDelta.copy(this.textState.getValue(), null, SelectionRange.ZERO, 5), position, true, false, this.onSelectionChange, true, new AdjustmentMode(0));
                this.textState.cursorRange = new SelectionRange(selection);
                this.previousSelection = new SelectionRange(selection);
            }
            this.textState.setRenderMode(SelectionState.None);
            // Later drags are measured from this position, with dragDelta starting at zero.
            this.textState.startOffset = position;
            this.textState.setDragPosition(new Timeout(position));
            this.textState.dragDelta = 0L;
        }
    }

    @Override
    public final void onDrag(long delta) {
        long selection;
        // Ignored when the controller is disabled or the text is empty.
        if (this.textState.isEnabled() && this.textState.getValue().annotated.text.length() != 0) {
            // Each delta is added to a running total, and the drag position is always startOffset
            // plus that total rather than a moved point.
            this.textState.dragDelta = Timeout.add(this.textState.dragDelta, delta);
            SessionProvider sessionProvider = this.textState.provider;
            if (sessionProvider != null) {
                ConstructorParameters layout = sessionProvider.getTextLayout();
                if (layout != null) {
                    long dragPosition = Timeout.add(this.textState.startOffset, this.textState.dragDelta);
                    this.textState.setDragPosition(new Timeout(dragPosition));
                    if (this.textState.cursorRange == null && !layout.contains(this.textState.getDragPosition().packed)) {
                        // Dragging outside the text without a cursor range selects by word.
                        int startOffset = layout.getOffset(true, this.textState.startOffset);
                        this.textState.layoutData.setLayoutOffset(startOffset);
                        int endOffset = layout.getOffset(true, this.textState.getDragPosition().packed);
                        this.textState.layoutData.setLayoutOffset(endOffset);
                        // Example: start and drag mapping to offsets 3 and 3 use ADJUST_NONE,
                        // while 3 and 7 use ADJUST_WORD.
                        ThrowHelper adjust = startOffset == endOffset ? DeviceStateManager.ADJUST_NONE : DeviceStateManager.ADJUST_WORD;
                        selection = this.textState.updateSelection(this.textState.getValue(), this.textState.getDragPosition().packed, false, false, adjust, true, new AdjustmentMode(9));
                    } else {
                        SelectionRange cursorRange = this.textState.cursorRange;
                        int anchorOffset;
                        if (cursorRange != null) {
                            // The anchor is the upper 32 bits of the packed range; packed
                            // 0x0000000500000009 gives 5.
                            anchorOffset = (int) (cursorRange.packed >> 32);
                        } else {
                            anchorOffset = layout.getOffset(false, this.textState.startOffset);
                        }
                        int dragOffset = layout.getOffset(false, this.textState.getDragPosition().packed);
                        // Without a cursor range, a drag that has not left the starting offset
                        // changes nothing.
                        if (this.textState.cursorRange == null && anchorOffset == dragOffset) {
                            return;
                        }
                        selection = this.textState.updateSelection(this.textState.getValue(), this.textState.getDragPosition().packed, false, false, this.onSelectionChange, true, new AdjustmentMode(9));
                    }
                    this.previousSelection = new SelectionRange(selection);
                    // Any result that differs from cursorRange means the selection is no longer
                    // the one chosen at start.
                    if (!SelectionRange.equalsPacked(selection, this.textState.cursorRange)) {
                        this.fromCursor = false;
                    }
                }
            }
            // Handles stay hidden while dragging; resetSelection shows them again.
            this.textState.setShowHandles(false);
        }
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onCancel() {
        resetSelection();
    }

    @Override
    public final void onUp() {
    }

    @Override
    public final void onStop() {
        resetSelection();
    }

    public final void resetSelection() {
        // Clears the handle and drag position so a new onStart can begin.
        this.textState.setHandleState(null);
        this.textState.setDragPosition(null);
        this.onSelectionChange = DeviceStateManager.ADJUST_NONE;
        this.textState.setShowHandles(true);
        SelectionRange selectionRange = this.previousSelection;
        long range = selectionRange != null ? selectionRange.packed : this.textState.getValue().selection;
        // A collapsed range renders as a cursor; any other range renders as a selection.
        boolean collapsed = SelectionRange.isCollapsed(range);
        this.textState.setRenderMode(collapsed ? SelectionState.Cursor : SelectionState.Selection);
        SessionProvider sessionProvider = this.textState.provider;
        if (sessionProvider != null) {
            // The start and end handles appear only for a non-collapsed range and the cursor only
            // for a collapsed one, each also subject to SelectionChecks.isSelectable.
            sessionProvider.startHandleVisible.setValue(!collapsed && SelectionChecks.isSelectable(this.textState, true));
        }
        SessionProvider endProvider = this.textState.provider;
        if (endProvider != null) {
            endProvider.endHandleVisible.setValue(!collapsed && SelectionChecks.isSelectable(this.textState, false));
        }
        SessionProvider cursorProvider = this.textState.provider;
        if (cursorProvider != null) {
            cursorProvider.cursorVisible.setValue(collapsed && SelectionChecks.isSelectable(this.textState, true));
        }
        if (this.fromCursor) {
            this.textState.notifyRange(this.textState.cursorRange);
        }
        // Cleared so the next gesture starts without a cursor range.
        this.textState.cursorRange = null;
    }
}
