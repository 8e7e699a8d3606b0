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
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   public ThemePreviewDownloadCallback(CoroutineScope first, PreviewTargets second, ThemeContent third, CatalogLaunchResource fourth, NavHostController fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke(Object value, Object extra) {
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (0) {
         default: {
            CoroutineScope coroutineScope2 = (CoroutineScope) first;
            PreviewTargets floatPacker = (PreviewTargets) second;
            ThemeContent themeContent = (ThemeContent) third;
            CatalogLaunchResource catalogLaunchResource = (CatalogLaunchResource) fourth;
            NavHostController navigator3 = (NavHostController) fifth;
            Uri uri = (Uri) value;
            List list = (List) extra;
            uri.getClass();
            list.getClass();
            if (TextUtils.isEmpty(uri.getPath())) {
               Animator2.showToast(com.dalsaren.worldroid.R.string.download_failed);
            } else {
               CoroutineDispatcher dispatchers2 = Dispatchers.getDefault();
               WidgetUiUtils.launchCoroutineWithDefaults(coroutineScope2, MainDispatcher.getDispatcher(), null, new ThemePreviewNavigation(floatPacker, themeContent, list, catalogLaunchResource, navigator3, null), 2);
            }
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
