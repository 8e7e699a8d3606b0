/*
 * No-argument callback that marks a Compose state true and then asks AdShowManager to show the
 * "widget_sticker_jili" ad. It hands over two StickerAdCallback objects built from the same
 * resource, state and view model, and returns Unit as Function0 requires.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StickerJiliAction implements Function0 {
    public final StickerViewModel callback;
    public final MutableState state;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public StickerJiliAction(GeniusResp.GeniusRespItem.BasicModule.Resource resource, MutableState mutableStateHolder, StickerViewModel stickerViewModel) {
        this.resource = resource;
        this.state = mutableStateHolder;
        this.callback = stickerViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is set before show is called, so it is already true when both callbacks are
        // built and passed on.
        this.state.setValue(Boolean.TRUE);
        // The two callbacks differ only in constructor argument order, which selects which
        // StickerAdCallback constructor runs.
        AdShowManager.INSTANCE.show("widget_sticker_jili", new StickerAdCallback(this.resource, this.state, this.callback), new StickerAdCallback(this.callback, this.resource, this.state));
        return Unit.INSTANCE;
    }
}
