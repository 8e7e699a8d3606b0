/*
 * Builds cursor anchor information for a Compose-hosted text field and sends it to the input
 * method. Callers store the text value, layout, visible and editor bounds, feature flags and a
 * matrix transform in the public fields. updateCursorAnchorInfo2 reads them only when the input
 * method manager reports the view as active. It then fills one reused builder with the screen
 * matrix, selection, optional insertion marker and composing character bounds, plus editor and
 * visible line bounds on newer API levels. Finally it sends the result and clears updatePending.
 * The value, layout, range tracker and both bounds fields must be set first, or the null checks
 * throw.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.AndroidComposeView;

public final class CursorAnchorUpdater {
    public final Object lock;
    public ScrollDelta textFieldValue;
    public TextLayoutState textLayout;
    public ContentSource innerBounds;
    public ContentSource insertionBounds;
    public boolean insertionMarkerEnabled;
    public boolean composingEnabled;
    public boolean editorBoundsEnabled;
    public boolean characterBoundsEnabled;
    /**
     * Writes the matrix values before they are mapped to screen; it starts as a default transform
     * until a caller replaces it.
     */
    public Function1 matrixTransform;
    public final AndroidComposeView hostView;
    public final ImmAccessor viewHolder;
    public final CursorAnchorInfo.Builder anchorInfoBuilder;
    /**
     * Reused buffer of matrix values, starting as the identity. Each active update hands it to the
     * transform and the host view, then copies it into matrix.
     */
    public final float[] matrixValues;
    public final Matrix matrix;
    public boolean dirtyFlag;
    public boolean updatePending;
    public TextLayoutResultData rangeTracker;

    public CursorAnchorUpdater(AndroidComposeView hostView, ImmAccessor viewHolder) {
        this.hostView = hostView;
        this.viewHolder = viewHolder;
        this.lock = new Object();
        this.matrixTransform = LambdaSwitchFunction2.DEFAULT_TRANSFORM;
        this.anchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = Matrix4.identity();
        this.matrix = new Matrix();
    }

    /**
     * Does nothing when the input method is not active for the view, so updatePending keeps its
     * value until a later call succeeds.
     */
    public final void updateCursorAnchorInfo2() {
        boolean active = ((InputMethodManager) this.viewHolder.inputMethodManager.getValue()).isActive((View) this.viewHolder.view);
        float[] values = this.matrixValues;
        if (active) {
            // The transform runs first, and the host view then maps the same values to screen
            // coordinates. The result is copied into the Android Matrix that the builder receives.
            this.matrixTransform.invoke(new Matrix4(values));
            this.hostView.transformToScreen(values);
            Matrix matrix = this.matrix;
            WidgetUtils.setMatrixValues(matrix, values);
            ScrollDelta scrollDelta = this.textFieldValue;
            scrollDelta.getClass();
            long selection = scrollDelta.selection;
            TextLayoutResultData textLayoutResultData = this.rangeTracker;
            textLayoutResultData.getClass();
            TextLayoutState textLayoutState = this.textLayout;
            textLayoutState.getClass();
            PainterParams painterParams = textLayoutState.paragraphs;
            ContentSource contentSource = this.innerBounds;
            contentSource.getClass();
            float boundsBottom = contentSource.bottom;
            float boundsTop = contentSource.top;
            ContentSource contentSource2 = this.insertionBounds;
            contentSource2.getClass();
            boolean insertionMarker = this.insertionMarkerEnabled;
            boolean composing = this.composingEnabled;
            boolean editorBounds = this.editorBoundsEnabled;
            boolean characterBounds = this.characterBoundsEnabled;
            CursorAnchorInfo.Builder builder = this.anchorInfoBuilder;
            // The builder is shared across calls, so reset clears the previous update's data
            // before anything is added.
            builder.reset();
            builder.setMatrix(matrix);
            TextRange textRange = scrollDelta.composition;
            int selectionStart = TextRange.getMin(selection);
            // The selection is sent as min and max, so a backwards selection such as 7 to 3 is
            // reported as 3 to 7.
            builder.setSelectionRange(selectionStart, TextRange.getMax(selection));
            if (insertionMarker && selectionStart >= 0) {
                textLayoutResultData.mapOffset(selectionStart);
                ContentSource cursorRect = textLayoutState.cursorRect(selectionStart);
                // The marker x is clamped between 0 and the layout width, read from the high 32
                // bits of size; a cursor at x = 250 in a layout 200 wide is reported at 200.
                float markerX = RangeUtils.clampFloat(cursorRect.left, 0.0f, (int) (textLayoutState.size >> 32));
                boolean topVisible = WidgetUtils2.containsPoint(contentSource, markerX, cursorRect.top);
                boolean bottomVisible = WidgetUtils2.containsPoint(contentSource, markerX, cursorRect.bottom);
                boolean rtl = textLayoutState.bidiDirection(selectionStart) == BidiDirection.Rtl;
                // 1: partly visible, 2: partly hidden, 4: right-to-left
                int markerFlags = (topVisible || bottomVisible) ? 1 : 0;
                if (!topVisible || !bottomVisible) {
                    markerFlags |= 2;
                }
                if (rtl) {
                    markerFlags |= 4;
                }
                // For example, a visible top with a hidden bottom gives 1 | 2 = 3. The cursor
                // bottom is passed as both the baseline and the bottom.
                builder.setInsertionMarkerLocation(markerX, cursorRect.top, cursorRect.bottom, cursorRect.bottom, markerFlags);
            }
            if (composing) {
                // Without a composition range both ends are -1 and the block is skipped; an empty
                // or reversed range is skipped as well.
                int composingStart = textRange != null ? TextRange.getMin(textRange.packed) : -1;
                int composingEnd = textRange != null ? TextRange.getMax(textRange.packed) : -1;
                if (composingStart >= 0 && composingStart < composingEnd) {
                    builder.setComposingText(composingStart, scrollDelta.text.value.subSequence(composingStart, composingEnd));
                    textLayoutResultData.mapOffset(composingStart);
                    textLayoutResultData.mapOffset(composingEnd);
                    // Holds four floats per composed character in left, top, right, bottom order.
                    // Composing 3 to 5 allocates 8 floats, and character 4 reads offsets 4 to 7.
                    float[] charBounds = new float[(composingEnd - composingStart) * 4];
                    painterParams.fillBoundingBoxes(PermissionDialogs.packRange(composingStart, composingEnd), charBounds);
                    int index = composingStart;
                    while (index < composingEnd) {
                        textLayoutResultData.mapOffset(index);
                        int offset = (index - composingStart) * 4;
                        float charLeft = charBounds[offset];
                        float charTop = charBounds[offset + 1];
                        float charRight = charBounds[offset + 2];
                        float charBottom = charBounds[offset + 3];
                        // 1 when the character overlaps the visible bounds
                        int charFlags = (contentSource.left < charRight ? 1 : 0) & (charLeft < contentSource.right ? 1 : 0)
                                & (boundsTop < charBottom ? 1 : 0) & (charTop < boundsBottom ? 1 : 0);
                        // Flag 2 is added when either the top-left or the bottom-right corner lies
                        // outside the visible bounds.
                        if (!WidgetUtils2.containsPoint(contentSource, charLeft, charTop) || !WidgetUtils2.containsPoint(contentSource, charRight, charBottom)) {
                            charFlags |= 2;
                        }
                        if (textLayoutState.bidiDirection(index) == BidiDirection.Rtl) {
                            charFlags |= 4;
                        }
                        builder.addCharacterBounds(index, charLeft, charTop, charRight, charBottom, charFlags);
                        index++;
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 33 && editorBounds) {
                EditorBoundsApi33.setEditorBounds(builder, contentSource2);
            }
            if (Build.VERSION.SDK_INT >= 34 && characterBounds && !contentSource.isEmpty()) {
                // A layout with no lines would give -1, so the upper limit is raised to 0 before
                // clamping.
                int lastLineIndex = painterParams.lineCount - 1;
                if (lastLineIndex < 0) {
                    lastLineIndex = 0;
                }
                int firstLine = RangeUtils.clampInt(painterParams.lineForY(boundsTop), 0, lastLineIndex);
                int lastLine = RangeUtils.clampInt(painterParams.lineForY(boundsBottom), 0, lastLineIndex);
                if (firstLine <= lastLine) {
                    while (true) {
                        LineBoundsApi34.addVisibleLineBounds(builder, textLayoutState.lineLeft(firstLine), painterParams.lineTop(firstLine), textLayoutState.lineRight(firstLine), painterParams.lineBottom(firstLine));
                        if (firstLine == lastLine) {
                            break;
                        } else {
                            firstLine++;
                        }
                    }
                }
            }
            ((InputMethodManager) this.viewHolder.inputMethodManager.getValue()).updateCursorAnchorInfo((View) this.viewHolder.view, builder.build());
            // Cleared only after the built info has been handed to the input method manager.
            this.updatePending = false;
        }
    }
}
