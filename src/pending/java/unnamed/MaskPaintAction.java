/*
 * Handles toolbar clicks for a mask-painting canvas. Undo and redo move canvas.undoIndex within
 * the stroke history, redraw, and notify the canvas listener when one is set. Brush and eraser
 * store the tool in modeState and switch the canvas draw mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * 画笔 / 橡皮擦 / 撤销 / 重做按钮的点击 action。
 * 按 kind 分发：0=undo, 1=redo, 2=brush, 3=eraser。
 */
public final class MaskPaintAction implements Function0 {

    /**
     * kind:
     * 0 = undo
     * 1 = redo
     * 2 = brush
     * 3 = eraser
     */
    public final int kind;
    public final MaskPaintView canvas;
    public final MutableState modeState;

    public MaskPaintAction(MaskPaintView canvas, MutableState modeState, int kind) {
        this.kind = kind;
        this.canvas = canvas;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // undoIndex stops at -1, meaning no stroke is applied. For example, index 0
                // becomes -1 and a further undo does nothing.
                if ((Boolean) modeState.getValue() && canvas.undoIndex >= 0) {
                    canvas.undoIndex--;
                    canvas.redraw();
                    // The listener is called after the redraw, so it observes the updated index.
                    ChangeListener listener = canvas.callback;
                    if (listener != null) {
                        ((ChangeNotifier) listener).onChanged();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Redo is allowed only while a later stroke exists. With 3 strokes, index 1 passes
                // (2 < 3) and becomes 2; at index 2 the check 3 < 3 fails.
                if ((Boolean) modeState.getValue() && canvas.undoIndex + 1 < canvas.redoStrokes.size()) {
                    canvas.undoIndex++;
                    canvas.redraw();
                    ChangeListener listener = canvas.callback;
                    if (listener != null) {
                        ((ChangeNotifier) listener).onChanged();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                modeState.setValue(ToolType.BRUSH);
                canvas.setMode(DrawMode.DRAW);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 selects the eraser.
            default:
                modeState.setValue(ToolType.ERASER);
                canvas.setMode(DrawMode.ERASER);
                return Unit.INSTANCE;
        }
    }
}
