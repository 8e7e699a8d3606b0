/*
 * Download callback for a catalog resource. It keeps the view model's isSaving flag in step with
 * the download and hands the finished file on to the download handler. Every progress report sets
 * the flag to true. An error clears the flag and shows the download_failed message. Success clears
 * the flag and passes the resource, the file Uri and the launch resource's id to
 * ResourceDownloadHandler.onDownloaded.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

public final class DownloadCallback2 implements Fetcher {
    public final FilterTabsViewModel viewModel;
    public final ResourceDownloadHandler downloadHandler;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final CatalogLaunchResource launchResource;

    public DownloadCallback2(
            FilterTabsViewModel viewModel,
            ResourceDownloadHandler downloadHandler,
            GeniusResp.GeniusRespItem.BasicModule.Resource resource,
            CatalogLaunchResource launchResource) {
        this.viewModel = viewModel;
        this.downloadHandler = downloadHandler;
        this.resource = resource;
        this.launchResource = launchResource;
    }

    @Override
    public final void onProgress(int progress) {
        // Runs on every progress report whatever its value, so the flag stays true until onError
        // or onSuccess clears it.
        viewModel.isSaving.setValue(Boolean.TRUE);
    }

    @Override
    public final void onError(String errorMessage) {
        viewModel.isSaving.setValue(Boolean.FALSE);
        MessageHelper.showMessageRes(R.string.download_failed);
    }

    @Override
    public final void onSuccess(Uri uri) {
        // getClass() only forces a NullPointerException for a null Uri, before any state changes.
        uri.getClass();
        viewModel.isSaving.setValue(Boolean.FALSE);
        Long id = launchResource.getId();
        downloadHandler.onDownloaded(resource, uri, id);
    }
}
