/*
 * Zero-argument callback that passes a resource's local Uri to onSuccess straight from
 * ResourceCache when the unlocked state is true. Otherwise it starts a download, handing the same
 * states and onSuccess to a listener. The two variants differ only in which listener class they
 * build, and both return Unit.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResourceDownloadAction implements Function0 {
    public final int variant;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final StateHolder isUnlocked;
    public final Function1 onSuccess;
    public final StateHolder isPending;
    public final StateHolder isDone;

    public ResourceDownloadAction(GeniusResp.GeniusRespItem.BasicModule.Resource resource, StateHolder mutableState, Function1 function1, StateHolder mutableState2, StateHolder mutableState3, int i) {
        this.variant = i;
        this.resource = resource;
        this.isUnlocked = mutableState;
        this.onSuccess = function1;
        this.isPending = mutableState2;
        this.isDone = mutableState3;
    }

    @Override
    public final Object invoke() {
        GeniusResp.GeniusRespItem.BasicModule.Resource resource = this.resource;
        switch (this.variant) {
            case 0:
                // Unboxing the state's value throws if it holds null, so the holder must contain a
                // Boolean.
                if ((Boolean) this.isUnlocked.getValue()) {
                    Uri uri = ResourceCache.instance.getCachedUri(resource.getId(), resource.getUrl());
                    // When getCachedUri returns null, onSuccess is not called and no download
                    // starts.
                    if (uri != null) {
                        this.onSuccess.invoke(uri);
                    }
                } else {
                    // Both states are updated before download is called, so they already hold
                    // false and true if the listener runs at once.
                    this.isPending.setValue(Boolean.FALSE);
                    this.isDone.setValue(Boolean.TRUE);
                    ResourceCache.instance.download(resource.getId(), resource.getUrl(), new DownloadListener(this.isPending, this.isDone, this.onSuccess, this.isUnlocked));
                }
                return Unit.INSTANCE;
            default:
                if ((Boolean) this.isUnlocked.getValue()) {
                    Uri uri2 = ResourceCache.instance.getCachedUri(resource.getId(), resource.getUrl());
                    if (uri2 != null) {
                        this.onSuccess.invoke(uri2);
                    }
                } else {
                    this.isPending.setValue(Boolean.FALSE);
                    this.isDone.setValue(Boolean.TRUE);
                    // Same flow as variant 0, but any variant other than 0 uses
                    // ResourceDownloadListener.
                    ResourceCache.instance.download(resource.getId(), resource.getUrl(), new ResourceDownloadListener(this.isPending, this.isDone, this.onSuccess, this.isUnlocked));
                }
                return Unit.INSTANCE;
        }
    }
}
