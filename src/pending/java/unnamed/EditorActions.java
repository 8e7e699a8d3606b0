package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * kind 0 moves strokeIndex back one step, 1 moves it forward, 2 selects the brush and any other
 * value selects the eraser.
 */
public final class EditorActions implements Function0 {
    public final int kind;

    public final MaskPaintView editor;

    public final MutableState modeState;

    public EditorActions(MaskPaintView maskPaintView, MutableState state, int kind) {
        this.kind = kind;
        this.editor = maskPaintView;
        this.modeState = state;
    }

    @Override
    public final Object invoke() {
        Object active;
        switch (kind) {

            case 0:
                active = modeState.getValue();
                // The guard lets strokeIndex fall to -1 at the lowest. The value in modeState must
                // be a Boolean for this cast.
                if (((Boolean) active).booleanValue() && editor.strokeIndex >= 0) {
                    MaskPaintView maskPaintView = editor;
                    maskPaintView.strokeIndex = maskPaintView.strokeIndex - 1;
                    editor.redraw();
                    // The callback is optional and, when present, must be a TypedBundle.
                    if (editor.callback != null) {
                        ((TypedBundle)(editor.callback)).refreshEnabledState();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                active = modeState.getValue();
                // Keeps strokeIndex at most strokeHistory.size() - 1.
                if (((Boolean) active).booleanValue() && editor.strokeIndex + 1 < editor.strokeHistory.size()) {
                    MaskPaintView maskPaintView = editor;
                    maskPaintView.strokeIndex = maskPaintView.strokeIndex + 1;
                    editor.redraw();
                    if (editor.callback != null) {
                        ((TypedBundle)(editor.callback)).refreshEnabledState();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                modeState.setValue(PaintTool.BRUSH);
                editor.setMode(EditMode2.DRAW);
                return Unit.INSTANCE;
            default:
                modeState.setValue(PaintTool.ERASER);
                editor.setMode(EditMode2.ERASER);
                return Unit.INSTANCE;
        }
    }
}
