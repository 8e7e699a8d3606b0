package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The wallpaper detail's download button (GuardedActionTask's state 2, moved out of that
 * multi-case class with its constructor): saves the current page's wallpaper, or sends a PAY
 * wallpaper to the paywall and an AD wallpaper to its reward ad.
 */
public final class WallpaperSaveAction implements Function0 {
    public final Object extra1;
    public final Object extra2;
    public final boolean flag;
    public final Object extra3;
    public final Object extra4;
    public final State busyFlow;
    public final State enabledFlow;
    public final NavHostController navigator;
    public final MutableState pendingFlow;
    public final Object maskView;
    public final Object imageJob;
    public final Object transformer;

    /**
     * State 2. extra1 is the URI map, extra2 the pager state, extra3 and extra4 the tracked
     * strings, maskView the view model, imageJob the scope and transformer the context.
     */
    public WallpaperSaveAction(ConcurrentHashMap map, PagerState configHolder, boolean flag, String variant, String conversation, State busyFlow, State enabledFlow, NavHostController navigator, MutableState pendingFlow, WallpaperViewModel2 wallpaperViewModel, CoroutineScope coroutineScope, Context context) {

        this.flag = flag;

        this.busyFlow = busyFlow;
        this.enabledFlow = enabledFlow;

        this.navigator = navigator;
        this.pendingFlow = pendingFlow;

        this.extra1 = map;
        this.extra2 = configHolder;

        this.extra3 = variant;
        this.extra4 = conversation;

        this.maskView = wallpaperViewModel;
        this.imageJob = coroutineScope;
        this.transformer = context;

    }

    @Override
    public final Object invoke() {
                ConcurrentHashMap effectMap = (ConcurrentHashMap) this.extra1;

                PagerState pagerState = (PagerState) this.extra2;

                String page = (String) this.extra3;
                String filter = (String) this.extra4;
                WallpaperViewModel2 viewModel = (WallpaperViewModel2) this.maskView;
                CoroutineScope viewModelScope = (CoroutineScope) this.imageJob;
                Context baseContext = (Context) this.transformer;

                // The save action is tracked before the status branch, so it is recorded even when
                // the user is sent to subscribe or no URI exists.
                WallpaperScreens.trackWallpaperAction(pagerState, this.flag,
                        page, filter, this.busyFlow, "save");

                // Any status ordinal other than 1 or 2 falls through to the save path.
                switch (((WallpaperUiState) this.enabledFlow.getValue()).resourceStatus.ordinal()) {

                    case 1:

                        WallpaperScreens.navigateToSubscribe(pagerState, flag, navigator, busyFlow, true);
                        break;

                    case 2: {
                        WallpaperScreens.trackJiliClick(flag, pendingFlow,
                                pagerState, busyFlow, viewModel);
                        break;
                    }

                    default: {

                        // The map is keyed by the current page. A missing entry shows the
                        // download-failure message instead of starting the task.
                        Uri uri = (Uri) effectMap.get(pagerState.getCurrentPage());

                        if (uri != null) {

                            // pendingFlow is raised before the coroutine starts, and the same
                            // holder is handed to the task.
                            WallpaperScreens.setStateValue(pendingFlow, true);

                            viewModel.saveToAlbum(viewModelScope, baseContext, uri, pendingFlow);

                        } else {
                            ToastUtils.show(R.string.download_wallpaper_fail);
                        }

                        break;
                    }

                }

                return Unit.INSTANCE;
    }
}
