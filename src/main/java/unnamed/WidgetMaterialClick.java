package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A widget tapped in the home widget tab's rows (CatalogSectionContent): logs the material click
 * and downloads the widget's pack, then MaterialDownloadCallback opens it in the editor. Moved out
 * of BackgroundTask (its kind 25), whose slots it keeps: subject = the widget, scope = its launch
 * resource, extra = the tab's view model, state = the tab's click handler.
 */
public final class WidgetMaterialClick implements Function0 {
    public final Object scope;
    public final Object extra;
    public final Object subject;
    public final Object state;

    public WidgetMaterialClick(Object subject, Object scope, Object extra, Object state) {
        this.subject = subject;
        this.scope = scope;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) this.subject;
        CatalogLaunchResource bundle = (CatalogLaunchResource) this.scope;
        CatalogMenuViewModel viewModel6 = (CatalogMenuViewModel) this.extra;
        WidgetClickHandler tabSelection = (WidgetClickHandler) this.state;
        AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
        AnalyticsEventLogger.logEvent("c000_material_cli", "widget", AnalyticsEventLogger.toSegmentName(resource.getLockType()), resource.getId(), "widget_tab",
                resource.getThumbnail(), bundle.getId(), null, null, 384);
        // The click is logged before the download starts. MaterialDownloadCallback
        // receives the view model, tab selection, resource and bundle.
        ResourceDownloader.downloader.download(resource.getId(), resource.getUrl(), null, new MaterialDownloadCallback(viewModel6, tabSelection, resource, bundle));
        return Unit.INSTANCE;
    }
}
