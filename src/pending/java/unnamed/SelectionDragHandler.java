/*
 * Drives a cursor-handle drag for the text state held in owner. onStart turns the handle position
 * into layout coordinates and records it as the drag origin, with the running distance set to
 * zero. onDrag adds each delta to that distance and maps origin plus distance to a text offset.
 * When the collapsed selection at that offset differs from the current one, onDrag emits a new
 * value through onValueChange, with haptic feedback when enabled. onStop and onRelease both clear
 * the active handle and the drag position.
 */
package unnamed;

public final class SelectionDragHandler implements DragObserver {
    public final ResourceRequest2 owner;

    public SelectionDragHandler(ResourceRequest2 resourceRequest2) {
        this.owner = resourceRequest2;
    }

    @Override // unnamed.DragObserver
    public final void onStop() {
        ResourceRequest2 resourceRequest2 = this.owner;
        resourceRequest2.setActiveHandle(null);
        resourceRequest2.setDragPosition(null);
    }

    @Override // unnamed.DragObserver
    public final void onRelease() {
        ResourceRequest2 resourceRequest2 = this.owner;
        resourceRequest2.setActiveHandle(null);
        resourceRequest2.setDragPosition(null);
    }

    @Override // unnamed.DragObserver
    public final void onDown() {
    }

    @Override // unnamed.DragObserver
    public final void onStart(long positionOnScreen, ThrowHelper throwHelper) {
        TextLayoutProxy layout;
        ResourceRequest2 resourceRequest2 = this.owner;
        long handlePosition = PositionMath.adjust(resourceRequest2.getHandlePosition(true));
        SessionProvider sessionProvider = resourceRequest2.textState;
        // With no text state or no layout, the drag does not start, so dragStart and the active
        // handle keep their earlier values.
        if (sessionProvider == null || (layout = sessionProvider.getLayout()) == null) {
            return;
        }
        long innerPosition = layout.toInnerPosition(handlePosition);
        resourceRequest2.dragStart = innerPosition;
        resourceRequest2.setDragPosition(new Timeout(innerPosition));
        resourceRequest2.dragDistance = 0L;
        resourceRequest2.setActiveHandle(HandleType.Cursor);
        resourceRequest2.updateToolbar(false);
    }

    @Override // unnamed.DragObserver
    public final void onDrag(long delta) {
        TextLayoutProxy layout;
        ResourceRequest2 resourceRequest2 = this.owner;
        // The distance builds up even when no layout is available, so later deltas are still
        // measured from the same origin.
        resourceRequest2.dragDistance = Timeout.plus(resourceRequest2.dragDistance, delta);
        SessionProvider sessionProvider = resourceRequest2.textState;
        if (sessionProvider == null || (layout = sessionProvider.getLayout()) == null) {
            return;
        }
        resourceRequest2.setDragPosition(new Timeout(Timeout.plus(resourceRequest2.dragStart, resourceRequest2.dragDistance)));
        int offset = layout.offsetForPosition(true, resourceRequest2.getDragPosition().packedValue);
        TextLayoutResultData textLayoutResultData = resourceRequest2.offsetMap;
        offset = textLayoutResultData.toOriginalOffset(offset);
        // The offset is mapped back into the original text and packed as both start and end,
        // giving a collapsed selection; offset 5 gives the range (5, 5).
        long range = PermissionDialogs.packRange(offset, offset);
        // Nothing happens while the cursor stays at the current selection, which avoids repeated
        // callbacks and haptics during small moves.
        if (lk8.b(range, resourceRequest2.getFieldValue().selection)) {
            return;
        }
        SessionProvider sessionProvider2 = resourceRequest2.textState;
        // Haptics run when there is no text state at all, or when touch mode is on.
        if (sessionProvider2 == null || ((Boolean) sessionProvider2.touchMode.getValue()).booleanValue()) {
            FeedbackPerformer feedback = resourceRequest2.haptics;
            if (feedback != null) {
                ((ViewFeedbackPerformer) feedback).perform(9);
            }
        }
        resourceRequest2.onValueChange.invoke(ResourceRequest2.createValue(resourceRequest2.getFieldValue().text, range));
        // Remembers the range just emitted as the last selection.
        resourceRequest2.lastSelection = new lk8(range);
    }

    @Override // unnamed.DragObserver
    public final void onCancel() {
    }
}
