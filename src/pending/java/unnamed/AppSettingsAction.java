/*
 * A no-argument callback whose behavior depends on actionId. Id 0 sets the view model's checked
 * state to false and opens this app's system application-details settings page. Any other id logs
 * a theme-save analytics event when theme content is present, then launches a WallpaperTask on the
 * scope obtained for the view model. Both branches return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppSettingsAction implements Function0 {
    public final int actionId;
    public final ShortcutPinViewModel viewModel;
    public final Context context;

    public AppSettingsAction(ShortcutPinViewModel shortcutPinViewModel, Context context, int actionId) {
        this.actionId = actionId;
        this.viewModel = shortcutPinViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                MutableStateFlow mutableStateFlow2 = this.viewModel.checkedState;
                Boolean bl = Boolean.FALSE;
                // The checked state is set to false before the settings screen is started.
                mutableStateFlow2.updateState(null, bl);
                Context context = this.context;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI built from this app's own package name directs the details
                // screen to this app.
                context.startActivity(intent.setData(Uri.fromParts("package", context.getPackageName(), null)));
                return Unit.INSTANCE;
            }
            default: {
                ShortcutPinViewModel viewModel = this.viewModel;
                ThemeContent themeContent = viewModel.themeContent;
                // Without theme content no event is logged, but the wallpaper task below still
                // launches.
                if (themeContent != null) {
                    AnalyticsClient analytics = AnalyticsEventLogger.analytics;
                    AnalyticsEventLogger.logEvent("c000_theme_save", "wall", AnalyticsEventLogger.toSegmentName(themeContent.getLockType()), themeContent.getId(), "wall_tab", viewModel.shortcutId, null, null, null, 448);
                }
                WallpaperRequest request = new WallpaperRequest(29);
                ActionTask task = new ActionTask(12);
                Context context = this.context;
                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                Dispatchers2 dispatchers2 = DispatcherRegistry.DEFAULT;
                // The task runs on the scope returned for viewModel, with
                // ContextProvider.background as its coroutine context, carrying the context,
                // request and task built above.
                WidgetUiUtils.launchCoroutineWithDefaults(scope, ContextProvider.background, null, new WallpaperTask(viewModel, context, request, task, null, 9), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
