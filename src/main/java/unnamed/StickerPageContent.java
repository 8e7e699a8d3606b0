package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The sticker panel pager's page content (StickerEditorContent): page N shows module N's stickers
 * (StickerPanelPages.page). adding is the flag set while a tapped sticker's picture loads (the
 * first commit hands it in twice, as params and context), adWaiting the reward-ad wait.
 */
public final class StickerPageContent implements Function4 {
    public final MutableState modules;
    public final State adding;
    public final StickerViewModel viewModel;
    public final NavHostController navigator;
    public final State context;
    public final MutableState adWaiting;

    public StickerPageContent(MutableState modules, State adding, StickerViewModel viewModel, NavHostController navigator, State context, MutableState adWaiting) {
        this.modules = modules;
        this.adding = adding;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.context = context;
        this.adWaiting = adWaiting;
    }

    @Override
    public Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        StickerPanelPages.INSTANCE.page((Integer) page, this.modules, (MutableState) this.adding, this.viewModel, this.navigator, this.adWaiting, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
