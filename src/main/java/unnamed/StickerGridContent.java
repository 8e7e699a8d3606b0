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
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public StickerGridContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object argument) {
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        GeniusResp.GeniusRespItem.BasicModule basicModule = (GeniusResp.GeniusRespItem.BasicModule) first;
        StickerViewModel stickerViewModel = (StickerViewModel) second;
        NavHostController navigator = (NavHostController) third;
        State observableInt = (State) fourth;
        MutableState mutableStateHolder4 = (MutableState) fifth;
        State observableInt2 = (State) sixth;
        LazyGridScope LazyHorizontalGrid = (LazyGridScope) argument;
        // One grid cell per resource of the module.
        List<GeniusResp.GeniusRespItem.BasicModule.Resource> resources = basicModule.getResources();
        int size7 = resources.size();
        ResourceKeyFunction resourceKeyFunction = new ResourceKeyFunction(9, resources);
        StickerTileContent resourceListContent2 = new StickerTileContent(resources, stickerViewModel, navigator, observableInt, mutableStateHolder4, observableInt2);
        ComposableLambdaImpl composableLambdaImpl9 = new ComposableLambdaImpl(-1942245546, true, resourceListContent2);
        LazyHorizontalGrid.items(size7, resourceKeyFunction, null, (Function1) index -> null, (Function4) composableLambdaImpl9);
        return Unit.INSTANCE;
    }
}
