package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs the click action for one resource, chosen by the ordinal of its ChargingButtonStatus: one
 * ordinal plays, another downloads, and every other ordinal goes through ResourceUnlocker with the
 * three a66 values and the cancel callback.
 */
public final class ResourceActionHandler implements Function0 {
    public final ChargingButtonStatus status;
    public final Function1 onPlayCallback;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final Function1 onPlayResource;
    public final Function1 onDownloadCallback;
    public final Function1 onDownloadResource;
    public final a66 stateA;
    public final Function1 onCancelCallback;
    public final a66 stateB;
    public final a66 stateC;

    public ResourceActionHandler(ChargingButtonStatus chargingButtonStatus, Function1 function1, GeniusResp.GeniusRespItem.BasicModule.Resource resource, Function1 function1_2, Function1 function1_3, Function1 function1_4, a66 mutableState, Function1 function1_5, a66 mutableState_2, a66 mutableState_3) {
        status = chargingButtonStatus;
        onPlayCallback = function1;
        this.resource = resource;
        onPlayResource = function1_2;
        onDownloadCallback = function1_3;
        onDownloadResource = function1_4;
        stateA = mutableState;
        onCancelCallback = function1_5;
        stateB = mutableState_2;
        stateC = mutableState_3;
    }

    @Override public final Object invoke() {
        // Ordinals 1 and 2 each call an id callback first and then a resource callback, in that
        // order; ordinal 0 and any ordinal above 2 fall to the default and unlock.
        switch (status.ordinal()) {
            case 1 -> {
                onPlayCallback.invoke(this.resource.getId());
                onPlayResource.invoke(this.resource);
            }
            case 2 -> {
                onDownloadCallback.invoke(this.resource.getId());
                onDownloadResource.invoke(this.resource);
            }
            default -> ResourceUnlocker.unlock(this.resource, stateA, onCancelCallback, stateB, stateC);
        }
        // Always returns Unit, so the caller learns nothing about which branch ran.
        return Unit.INSTANCE;
    }
}
