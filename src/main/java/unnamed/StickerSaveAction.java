/*
 * Handles the sticker screen's save tap. It reads the canvas margin and checks that a widget is
 * selected and the canvas has a size. It then either finishes at once or starts rendering the
 * stickers on the IO dispatcher. Every outcome is reported through one ResultCallback, which
 * navigates back only when the save succeeded.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * widget_add_sticker's Save (BackgroundTask kind 23, moved out of that grab-bag): the stickers
 * placed on the canvas are drawn into the widget's sticker picture (StickerCreateLambda) and
 * handed back to the editor (ResultCallback kind 1). margin holds the canvas's side margin (Dp)
 * around the widget.
 */
public final class StickerSaveAction implements Function0 {
    public final Object scope;
    public final Object navigator;
    public final Object viewModel;
    public final Object margin;

    public StickerSaveAction(StickerViewModel viewModel, State margin, Object scope, NavHostController navigator) {
        this.viewModel = viewModel;
        this.margin = margin;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        StickerViewModel viewModel5 = (StickerViewModel) this.viewModel;
        State marginState = (State) this.margin;
        CoroutineScope viewModelScope2 = (CoroutineScope) this.scope;
        NavHostController navigator = (NavHostController) this.navigator;
        // The Dp is unwrapped to its plain float dp value, because the render task takes the
        // margin as a number.
        float sizeDp = ((Dp) marginState.getValue()).getValue();
        ResultCallback resultCallback2 = new ResultCallback(viewModelScope2, navigator, 1);
        BigWidget bigWidget = viewModel5.selectedWidget.getValue();
        // The packed size holds width in the high 32 bits and height in the low 32 bits. It is
        // zero only when both are 0, which means the canvas has no size to render from.
        if (bigWidget != null && StickerSavePartsKt.getLastSizePacked(viewModel5) != 0L) {
            List list = (List) viewModel5.elementList.getValue();
            if (list.isEmpty()) {
                // With no stickers, the save succeeds with a null JSON, so the callback goes back
                // without writing a result to the previous entry.
                resultCallback2.onCallback(Boolean.TRUE, null);
            } else {
                CoroutineScope stickerScope = ViewModelScopes.getViewModelScope(viewModel5);
                CoroutineDispatcher background = Dispatchers.getIO();
                // Rendering and the file write run on Dispatchers.IO in the model's scope;
                // StickerCreateLambda reports its outcome through resultCallback2.
                CoroutineLauncher.launch(stickerScope, background, null, new StickerCreateLambda(viewModel5, sizeDp, bigWidget, list, resultCallback2, null), 2);
            }
        } else {
            // With no widget or a zero canvas size, the save reports failure, which ResultCallback
            // ignores, so the screen stays open.
            resultCallback2.onCallback(Boolean.FALSE, null);
        }
        return Unit.INSTANCE;
    }
}
