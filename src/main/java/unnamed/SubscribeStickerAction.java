/*
 * Navigates to the subscription screen when invoked. It builds the route from a fixed pair of
 * product ids, the source "diy_sticker" and the id of the stored resource, then returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;
import androidx.navigation.NavHostController;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeStickerAction
implements Function0 {
    public final NavHostController router;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public SubscribeStickerAction(NavHostController router, GeniusResp.GeniusRespItem.BasicModule.Resource resource) {
        this.router = router;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        List list = CollectionsKt.listOf(new String[]{"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"});
        // The route is "subscribe/" followed by the string form of the FirstNotStartRequest, so
        // that request's toString decides the path.
        String route = "subscribe/" + new FirstNotStartRequest(false, "diy_sticker", list, String.valueOf(this.resource.getId()));
        this.router.navigate(route);
        return Unit.INSTANCE;
    }
}
