/*
 * Keeps its six captured values as plain Object fields and casts them back to their real types on
 * every call, so only the constructor's parameter types check them. The argument must be a
 * WallPaperResp.Content.Detail, or the cast fails. Both outcomes return Unit.INSTANCE, and the
 * click is logged even when no snapshot can be built.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * A charging animation tapped in a home widget-tab section (catalog type 6): logs the click, builds
 * the detail page's snapshot from the section's details (entered from the home widget tab) and starts
 * the tapped one's download, whose callback (ThemeInstallScope 16) opens charging_animation_detail.
 * Case 9 (the default branch) of the first commit's ResourceListEffect merged lambda, moved out (its
 * other cases are other screens' list bodies).
 */
public final class ChargingClickHandler implements Function1<Object, Unit> {
    /**
     * These fields are typed only through the constructor, and invoke casts each one back to the
     * type the constructor took.
     */
    public final Object catalogLaunchResource;
    public final Object catalogContent;
    public final Object viewModel;
    public final Object source;
    public final Object coroutineScope;
    public final Object navigator;

    /**
     * The parameters come in a different order from the fields, and none is checked for null here.
     */
    public ChargingClickHandler(String source, CatalogLaunchResource catalogLaunchResource, CatalogContent catalogContent, CatalogMenuViewModel viewModel, CoroutineScope coroutineScope, NavHostController navigator) {
        this.source = source;
        this.catalogLaunchResource = catalogLaunchResource;
        this.catalogContent = catalogContent;
        this.viewModel = viewModel;
        this.coroutineScope = coroutineScope;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke(Object argument) {
        Object navigatorValue = this.navigator;
        Object coroutineScopeValue = this.coroutineScope;
        Object viewModelValue = this.viewModel;
        Object catalogContentValue = this.catalogContent;
        Object catalogLaunchResourceValue = this.catalogLaunchResource;
        Object sourceValue = this.source;
                String source = (String) sourceValue;
                CatalogLaunchResource catalogLaunchResource = (CatalogLaunchResource) catalogLaunchResourceValue;
                CatalogContent catalogContent = (CatalogContent) catalogContentValue;
                CatalogMenuViewModel viewModel = (CatalogMenuViewModel) viewModelValue;
                CoroutineScope coroutineScope = (CoroutineScope) coroutineScopeValue;
                NavHostController navigator = (NavHostController) navigatorValue;
                // The tapped item's lock type, detail id, thumbnail and download URL all feed the
                // steps below.
                WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) argument;
                AnalyticsHolder tracker = AnalyticsEventLogger.analytics;
                // This is logged before the snapshot is built, so a click is recorded even when no
                // download starts. The lock type goes through toSegmentName first.
                AnalyticsEventLogger.logEvent("c000_material_cli", source, AnalyticsEventLogger.toSegmentName(detail.getLockType()), detail.getTheme_detail_id(), "widget_tab", detail.getThumbnail(), catalogLaunchResource.getId(), null, null, 384);
                // Takes all of the section's details, the tapped one and the launch resource's id,
                // marked as entered from home.
                ChargingDetailSnapshot createState = ChargingAnimationHelper.createState(catalogContent.getDetails(), detail, EntryType.ENTER_HOME, catalogLaunchResource.getId());
                // With no snapshot there is nothing to give the install scope, so a
                // download-failed toast takes the place of the download.
                if (createState == null) {
                    ToastUtils.showToast(com.dalsaren.worldroid.R.string.download_failed);
                    return Unit.INSTANCE;
                }
                // The load is keyed by the detail id. The scope carries the view model, coroutine
                // scope, navigator and snapshot into the load's callback.
                WallpaperLoader.INSTANCE.loadWallpaper(detail.getTheme_detail_id(), detail.getDownload(), new ThemeInstallScope(viewModel, coroutineScope, navigator, createState, 16));
                return Unit.INSTANCE;
    }
}
