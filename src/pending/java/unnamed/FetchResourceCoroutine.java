/*
 * Runs one download for a Genius resource by passing its id and URL to DownloadStatus.download and
 * returning that call's result. i makes a fresh copy of the task with the same resource bound to a
 * new continuation; s builds that copy and runs its n with Unit; n first passes its argument to
 * a30.V, then downloads.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchResourceCoroutine extends nc8 implements Function2 {

    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    public FetchResourceCoroutine(GeniusResp.GeniusRespItem.BasicModule.Resource resource, of1 continuation) {
        super(2, continuation);
        this.resource = resource;
    }

    @Override
    public final of1 i(of1 continuation, Object obj) {
        return new FetchResourceCoroutine(this.resource, continuation);
    }

    @Override
    public final Object s(Object obj, Object obj2) {
        ho1 scope = (ho1) obj;
        return ((FetchResourceCoroutine) i((of1) obj2, scope)).n(Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        a30.V(obj);
        return DownloadStatus.INSTANCE.download(this.resource.getId(), this.resource.getUrl());
    }
}
