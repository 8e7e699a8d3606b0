package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * kind 0 moves historyIndex back one step, 1 moves it forward, 2 selects the brush and any other
 * value selects the eraser.
 */
public final class EditorActions implements Function0 {
    public final int kind;

    public final MaskPaintView editor;

    public final MutableState state;

    public EditorActions(MaskPaintView maskPaintView, MutableState state, int kind) {
        this.kind = kind;
        this.editor = maskPaintView;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object active;
        switch (kind) {

            case 0:
                active = state.getValue();
                // The guard lets historyIndex fall to -1 at the lowest. The value in state must
                // be a Boolean for this cast.
                if (((Boolean) active).booleanValue() && editor.historyIndex >= 0) {
                    MaskPaintView maskPaintView = editor;
                    maskPaintView.historyIndex = maskPaintView.historyIndex - 1;
                    editor.redraw();
                    // The callback is optional (the editor's MaskEditListener).
                    if (editor.callback != null) {
                        editor.callback.onStrokesChanged();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                active = state.getValue();
                // Keeps historyIndex at most strokes.size() - 1.
                if (((Boolean) active).booleanValue() && editor.historyIndex + 1 < editor.strokes.size()) {
                    MaskPaintView maskPaintView = editor;
                    maskPaintView.historyIndex = maskPaintView.historyIndex + 1;
                    editor.redraw();
                    if (editor.callback != null) {
                        editor.callback.onStrokesChanged();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                state.setValue(DrawTool.BRUSH);
                editor.setMode(DrawMode.DRAW);
                return Unit.INSTANCE;
            default:
                state.setValue(DrawTool.ERASER);
                editor.setMode(DrawMode.ERASER);
                return Unit.INSTANCE;
        }
    }
}
