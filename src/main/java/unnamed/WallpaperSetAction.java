/*
 * Applies the set-wallpaper panel's choice as a one-argument function. invoke unboxes the mode and
 * replaces the view model's pendingState with a copyMasked copy of its current value. It then
 * looks up the Uri stored for the pager's current page and, if one exists, marks loading and asks
 * the view model to set a still wallpaper in that mode.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The set-wallpaper panel's choice (ResourceListEffect's case 7, moved out of that multi-case
 * class with its constructor): the argument is the mode (1 lock screen, 2 home screen, else both).
 */
public final class WallpaperSetAction implements Function1 {
    /**
     * Kept as Object and cast back in invoke; the casts there must match the constructor's
     * parameter types.
     */
    public final Object viewModel;
    public final Object map;
    public final Object pagerState;
    public final Object isLoading;
    public final Object coroutineScope;
    public final Object context;

    /**
     * Case 7. The fields hold isLoading before coroutineScope, which differs from parameter
     * order but matches the reads in case 7.
     */
    public WallpaperSetAction(WallpaperViewModel2 viewModel, ConcurrentHashMap map, PagerState pagerState, CoroutineScope coroutineScope, MutableState isLoading, Context context) {
        this.viewModel = viewModel;
        this.map = map;
        this.pagerState = pagerState;
        this.coroutineScope = coroutineScope;
        this.isLoading = isLoading;
        this.context = context;
    }

    @Override
    public final Object invoke(Object argument) {
                WallpaperViewModel2 wallpaperViewModel2 = (WallpaperViewModel2) viewModel;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) map;
                PagerState configHolder3 = (PagerState) pagerState;
                CoroutineScope coroutineScope24 = (CoroutineScope) coroutineScope;
                MutableState mutableStateHolder3 = (MutableState) isLoading;
                Context context2 = (Context) context;
                // The argument must be a non-null Integer; anything else fails here with a
                // ClassCastException or NullPointerException, before any state changes.
                int intValue = ((Integer) argument).intValue();
                MutableStateFlow mutableStateFlow2 = wallpaperViewModel2.pendingState;
                // pendingState is updated before the Uri lookup, so it changes even when the
                // current page has no Uri.
                mutableStateFlow2.setValue(WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow2.getValue(), false, false, false, false, null, 55));
                Uri uri = (Uri) concurrentHashMap.get(configHolder3.getCurrentPage());
                // With no Uri the choice does nothing further: no loading flag and no message,
                // unlike the download button's failure toast.
                if (uri != null) {
                    // isLoading is set true before the call and is passed along to
                    // setStaticWallpaper with the Uri and mode.
                    WallpaperScreens.setStateValue(mutableStateHolder3, true);
                    wallpaperViewModel2.setStaticWallpaper(coroutineScope24, context2, uri, intValue, mutableStateHolder3);
                }
                return Unit.INSTANCE;
    }
}
