/*
 * Handles a press of the wallpaper detail's download button as a no-argument function. The
 * constructor captures the pager, the state holders, the navigator, the view model, the scope and
 * the context. invoke first tracks a "save" action, then branches on the resource status of the
 * current UI state: ordinal 1 goes to the subscription screen, ordinal 2 to trackJiliClick, and
 * any other status saves the Uri stored for the current page to the album.
 */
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
    /**
     * Fields are kept as Object and cast back to their constructor parameter types in invoke, so a
     * change to a parameter's type must be matched by the cast there.
     */
    public final Object map;
    public final Object extra2;
    public final boolean flag;
    public final Object actionId;
    public final Object source;
    public final State busyFlow;
    public final State enabledFlow;
    public final NavHostController navigator;
    public final MutableState pendingFlow;
    public final Object maskView;
    public final Object coroutineScope;
    public final Object context;

    /**
     * State 2. extra2 is the pager state and maskView the view model.
     */
    public WallpaperSaveAction(ConcurrentHashMap map, PagerState configHolder, boolean flag, String actionId, String source, State busyFlow, State enabledFlow, NavHostController navigator, MutableState pendingFlow, WallpaperViewModel2 wallpaperViewModel, CoroutineScope coroutineScope, Context context) {

        this.flag = flag;

        this.busyFlow = busyFlow;
        this.enabledFlow = enabledFlow;

        this.navigator = navigator;
        this.pendingFlow = pendingFlow;

        this.map = map;
        this.extra2 = configHolder;

        this.actionId = actionId;
        this.source = source;

        this.maskView = wallpaperViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;

    }

    @Override
    public final Object invoke() {
                // The map is read with the Integer boxed from getCurrentPage, so it finds entries
                // only when they are stored under Integer page indexes.
                ConcurrentHashMap effectMap = (ConcurrentHashMap) this.map;

                PagerState pagerState = (PagerState) this.extra2;

                String page = (String) this.actionId;
                String filter = (String) this.source;
                WallpaperViewModel2 viewModel = (WallpaperViewModel2) this.maskView;
                CoroutineScope viewModelScope = (CoroutineScope) this.coroutineScope;
                Context baseContext = (Context) this.context;

                // Tracking runs before the status check, so every press is logged as "save",
                // whether it ends in a save, the subscription screen, trackJiliClick or the
                // failure toast.
                WallpaperScreens.trackWallpaperAction(pagerState, this.flag,
                        page, filter, this.busyFlow, "save");

                // Branches on the ordinal of resourceStatus in enabledFlow's value at the moment
                // of the press; reordering that enum's constants would change which branch each
                // status takes.
                switch (((WallpaperUiState) this.enabledFlow.getValue()).resourceStatus.ordinal()) {

                    case 1:

                        WallpaperScreens.navigateToSubscribe(pagerState, flag, navigator, busyFlow, true);
                        break;

                    // Ordinal 2 only records the click through trackJiliClick, with pendingFlow,
                    // the pager, busyFlow and the view model; nothing is saved on this path.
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

                            // The pending flag is set before the view model call, so it is already
                            // true when saveToAlbum receives the same pendingFlow holder.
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
