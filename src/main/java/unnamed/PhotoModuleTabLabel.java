package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A photo tab's label (the module's name); the first commit constructs it but has no body for it. */
final class ModuleTabContent implements Function3 {
    private final GeniusResp.GeniusRespItem.BasicModule module;

    ModuleTabContent(GeniusResp.GeniusRespItem.BasicModule module, PagerState pager, int position) {
        this.module = module;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        PhotoModuleTabPartsKt.ModuleTabLabel(module.getName(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
