/*
 * Handles taps on the search screen, chosen by kind. Kinds 0 and 3 delegate to SearchTabSelect.
 * Kind 1 takes a tapped ThemeEntry. It dismisses through the dispatcher, then, only when the tab
 * state has loaded successfully, either selects a theme or records a click and starts loading a
 * resource, wallpaper or charging item. Any other kind takes ThemeContent, dismisses the same way,
 * and selects it when its kind can be parsed.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeEventHandler implements Function1 {
   public final int kind;
   public final SearchViewModel viewModel;
   public final Rewindable rewindable;
   public final ThemeDispatcher dispatcher;

   public ThemeEventHandler(SearchViewModel viewModel, Rewindable rewindable, ThemeDispatcher dispatcher, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.rewindable = rewindable;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke(Object value) {
      ThemeDispatcher dispatcher = this.dispatcher;
      Rewindable rewindable = this.rewindable;
      SearchViewModel viewModel = this.viewModel;
      switch (this.kind) {
         // Kinds 0 and 3 (a result tab or kind tapped) moved out: SearchTabSelect.java.
         case 0:
         case 3:
            return new SearchTabSelect(viewModel, rewindable, dispatcher, this.kind).invoke(value);
         case 1: {
            ThemeEntry entry = (ThemeEntry)value;
            // Dismissal runs before the load-status check, so it happens even when the tap is then
            // ignored.
            ScopeUtil.dismiss(rewindable, dispatcher);
            Unit result;
            // Taps while the tab state is not SUCCESS do nothing more.
            if (((ThemeState)viewModel.tabState.getValue()).loadStatus == LoadStatus.SUCCESS) {
               boolean isResource = entry instanceof ResourceThemeItem;
               ResourceThemeItem resourceItem;
               // widget resources are only handled for the small, medium and large sizes
               if (!isResource || (resourceItem = (ResourceThemeItem)entry).tab != ThemeKind.WIDGET
                       || ArrayUtils.asList(new SearchTab[]{SearchTab.SMALL, SearchTab.MEDIUM, SearchTab.LARGE}).contains(resourceItem.kind)) {
                  // Theme items are selected directly with their content and kind, with no click
                  // tracking.
                  if (entry instanceof ThemeItem) {
                     ThemeItem themeItem = (ThemeItem)entry;
                     viewModel.selectTheme(themeItem.content, themeItem.kind);
                  } else {
                     // result stays null only on the unknown-entry path below.
                     result = null;
                     if (isResource) {
                        ResourceThemeItem resourceEntry = (ResourceThemeItem)entry;
                        GeniusResp.GeniusRespItem.BasicModule.Resource resource = resourceEntry.resource;
                        // Click category: the widget tab gives widget, otherwise DIY_LIVE gives
                        // diylive, and anything else gives diywall.
                        SearchViewModel.trackClick(resourceEntry.tab == ThemeKind.WIDGET ? "widget" : resourceEntry.kind == SearchTab.DIY_LIVE ? "diylive" : "diywall",
                                resource.getLockType(), resource.getId(), resource.getThumbnail());
                        // The install work is handed to loadMore as an object built from the entry
                        // and the view model.
                        viewModel.loadMore(new InstallResourceSuspend(resourceEntry, viewModel, null));
                     } else if (entry instanceof WallpaperThemeItem) {
                        WallpaperThemeItem wallpaperItem = (WallpaperThemeItem)entry;
                        WallPaperResp.Content.Detail detail = wallpaperItem.detail;
                        SearchViewModel.trackClick("wall", detail.getLockType(), detail.getTheme_detail_id(), detail.getThumbnail());
                        viewModel.loadMore(new WallpaperApplyContinuation(wallpaperItem, viewModel, null));
                     } else {
                        // An entry that is none of the four known types calls CalendarErrors.raise
                        // and returns null.
                        if (!(entry instanceof ChargingThemeItem)) {
                           CalendarErrors.raise();
                           return result;
                        }

                        ChargingThemeItem chargingItem = (ChargingThemeItem)entry;
                        WallPaperResp.Content.Detail detail = chargingItem.detail;
                        SearchViewModel.trackClick("charging", detail.getLockType(), detail.getTheme_detail_id(), detail.getThumbnail());
                        viewModel.loadMore(new ChargingCoroutine(viewModel, chargingItem, null));
                     }
                  }
               }
            }

            result = Unit.INSTANCE;
            return result;
         }
         default: {
            ThemeContent content = (ThemeContent)value;
            ScopeUtil.dismiss(rewindable, dispatcher);
            // A null kind means the content is ignored apart from the dismissal.
            SearchTab themeKind = ThemeTypeParser.kindOf(content);
            if (themeKind != null) {
               viewModel.selectTheme(content, themeKind);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
