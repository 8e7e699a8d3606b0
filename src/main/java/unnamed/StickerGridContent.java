/*
 * Fills one lazy grid with a tile for each sticker resource of a single module. invoke casts the
 * six captured objects back to the types the tile needs. It then registers resources.size() items,
 * keyed by resource id, whose content is a StickerTileContent wrapped as a restartable composable
 * lambda. The grid calls that lambda once for each visible index.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

/**
 * The sticker panel page's grid content (StickerPageContent), moved out of the ResourceListEffect
 * grab-bag (its case 8): one cell per resource of the module (StickerTileContent).
 */
public final class StickerGridContent implements Function1 {
    /**
     * The fields are stored as plain Objects and cast back in invoke, so the constructor order
     * matters: module, StickerViewModel, NavHostController, the billing State, the MutableState
     * handed to the lock action, then the page State. A wrong type fails with ClassCastException
     * at the first invoke.
     */
    public final Object module;
    public final Object viewModel;
    public final Object navigator;
    public final Object fourth;
    public final Object fifth;
    public final Object pageState;

    public StickerGridContent(Object module, Object viewModel, Object navigator, Object fourth, Object fifth, Object pageState) {
        this.module = module;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.fourth = fourth;
        this.fifth = fifth;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object argument) {
        Object pageStateValue = this.pageState;
        Object fifth = this.fifth;
        Object navigatorValue = this.navigator;
        Object viewModelValue = this.viewModel;
        Object moduleValue = this.module;
        Object fourth = this.fourth;
        GeniusResp.GeniusRespItem.BasicModule module = (GeniusResp.GeniusRespItem.BasicModule) moduleValue;
        StickerViewModel viewModel = (StickerViewModel) viewModelValue;
        NavHostController navigator = (NavHostController) navigatorValue;
        State observableInt = (State) fourth;
        MutableState mutableStateHolder4 = (MutableState) fifth;
        State pageState = (State) pageStateValue;
        LazyGridScope LazyHorizontalGrid = (LazyGridScope) argument;
        // The count and the tile both read this same list, so an index from the grid always fits
        // it; an empty module gives an empty grid.
        List<GeniusResp.GeniusRespItem.BasicModule.Resource> resources = module.getResources();
        int size7 = resources.size();
        // Item keys are resource ids, and Compose requires them to be unique in the grid, so two
        // resources with the same id in one module would break it.
        ResourceKeyFunction resourceKeyFunction = new ResourceKeyFunction(9, resources);
        StickerTileContent resourceListContent2 = new StickerTileContent(resources, viewModel, navigator, observableInt, mutableStateHolder4, pageState);
        ComposableLambdaImpl composableLambdaImpl9 = new ComposableLambdaImpl(-1942245546, true, resourceListContent2);
        // The arguments are count, key, span, content type and item content: a null span leaves
        // one cell per item, and content type is null for every index.
        LazyHorizontalGrid.items(size7, resourceKeyFunction, null, (Function1) index -> null, (Function4) composableLambdaImpl9);
        return Unit.INSTANCE;
    }
}
