package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.navigation.NavHostController;

/**
 * A widget-tab theme's load done (ThemeLoadContinuation's themeApplier, called with the downloaded
 * picture and the theme's resources): a picture without a path is a failed download, else the
 * preview opens through ThemePreviewNavigation. The default case of the merged lambda ComposeLambda,
 * moved out so the widget tab's theme tap joins without that class's other screens.
 */
public final class ThemePreviewDownloadCallback implements Function2 {
   public final Object scope;
   public final Object target;
   public final Object theme;
   public final Object resource;
   public final Object navigator;

   public ThemePreviewDownloadCallback(CoroutineScope scope, PreviewTargets target, ThemeContent theme, CatalogLaunchResource resource, NavHostController navigator) {
      this.scope = scope;
      this.target = target;
      this.theme = theme;
      this.resource = resource;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object value, Object extra) {
      Object navigatorValue = this.navigator;
      Object resourceValue = this.resource;
      Object themeValue = this.theme;
      Object targetValue = this.target;
      Object scopeValue = this.scope;
      switch (0) {
         default: {
            CoroutineScope scope = (CoroutineScope) scopeValue;
            PreviewTargets target = (PreviewTargets) targetValue;
            ThemeContent theme = (ThemeContent) themeValue;
            CatalogLaunchResource resource = (CatalogLaunchResource) resourceValue;
            NavHostController navigator = (NavHostController) navigatorValue;
            Uri uri = (Uri) value;
            List list = (List) extra;
            uri.getClass();
            list.getClass();
            if (TextUtils.isEmpty(uri.getPath())) {
               Animator2.showToast(com.dalsaren.worldroid.R.string.download_failed);
            } else {
               CoroutineDispatcher dispatchers2 = Dispatchers.getDefault();
               WidgetUiUtils.launchCoroutineWithDefaults(scope, MainDispatcher.getDispatcher(), null, new ThemePreviewNavigation(target, theme, list, resource, navigator, null), 2);
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
