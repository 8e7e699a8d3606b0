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
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Case 7. The state holder goes in fourth and the scope in fifth, which differs from parameter
     * order but matches the reads in case 7.
     */
    public WallpaperSetAction(WallpaperViewModel2 wallpaperViewModel, ConcurrentHashMap concurrentHashMap, PagerState configHolder3, CoroutineScope coroutineScope2, MutableState mutableStateHolder, Context context) {
        this.first = wallpaperViewModel;
        this.second = concurrentHashMap;
        this.third = configHolder3;
        this.fifth = coroutineScope2;
        this.fourth = mutableStateHolder;
        this.sixth = context;
    }

    @Override
    public final Object invoke(Object argument) {
                WallpaperViewModel2 wallpaperViewModel2 = (WallpaperViewModel2) first;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) second;
                PagerState configHolder3 = (PagerState) third;
                CoroutineScope coroutineScope24 = (CoroutineScope) fifth;
                MutableState mutableStateHolder3 = (MutableState) fourth;
                Context context2 = (Context) sixth;
                int intValue = ((Integer) argument).intValue();
                MutableStateFlow mutableStateFlow2 = wallpaperViewModel2.pendingState;
                // pendingState is reset through copy with mask 55 before anything else, even when
                // no URI is stored for the key.
                mutableStateFlow2.setValue(WallpaperUiState.copyMasked((WallpaperUiState) mutableStateFlow2.getValue(), false, false, false, false, null, 55));
                // With no URI for this key, no load starts and the loading flag is left unchanged.
                Uri uri = (Uri) concurrentHashMap.get(configHolder3.getCurrentPage());
                if (uri != null) {
                    // Loading is set before the launch, and the coroutine is handed the same
                    // holder.
                    WallpaperScreens.setStateValue(mutableStateHolder3, true);
                    wallpaperViewModel2.setStaticWallpaper(coroutineScope24, context2, uri, intValue, mutableStateHolder3);
                }
                return Unit.INSTANCE;
    }
}
