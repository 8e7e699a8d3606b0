/*
 * Adapts a click on a resource into a call of the given callback with that resource's id, so a
 * no-argument action can report which item was chosen.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResourceClickAction implements Function0 {
    public final Function1 callback;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;

    @Override
    public final Object invoke() {
        // The id is read when the action runs, not when it is built.
        final Long id = this.resource.getId();
        this.callback.invoke(id);
        return Unit.INSTANCE;
    }

    public ResourceClickAction(Function1 callback, GeniusResp.GeniusRespItem.BasicModule.Resource resource) {
        this.callback = callback;
        this.resource = resource;
    }
}
