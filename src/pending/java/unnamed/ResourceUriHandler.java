/*
 * Handles a chosen Uri for the resource at position. It marks that position in selectedIndex, sets
 * previousIndex to -1 and passes the Uri, false and the resource id to the downloader. It then
 * launches a SelectIndexAction on the scope with the same flow and position, so both index updates
 * happen before the download call and the launch.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceUriHandler implements Function1 {
    public final int position;
    public final ThreeArgFunction downloader;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final xr1 scope;
    public final bo6 selectedIndex;
    public final bo6 previousIndex;
    public final q95 flow;

    public ResourceUriHandler(final int position, final ThreeArgFunction downloader, final GeniusResp.GeniusRespItem.BasicModule.Resource resource, final xr1 scope, final bo6 selectedIndex, final bo6 previousIndex, final q95 flow) {
        this.position = position;
        this.downloader = downloader;
        this.resource = resource;
        this.scope = scope;
        this.selectedIndex = selectedIndex;
        this.previousIndex = previousIndex;
        this.flow = flow;
    }

    @Override
    public final Object invoke(final Object o) {
        final Uri uri = (Uri) o;
        // A null Uri throws here, before either index changes.
        uri.getClass();
        this.selectedIndex.h(this.position);
        this.previousIndex.h(-1);
        this.downloader.handle(uri, Boolean.FALSE, this.resource.getId());
        pc0.K(this.scope, null, null, new SelectIndexAction(this.flow, this.position, null, 5), 3);
        return Unit.INSTANCE;
    }
}
