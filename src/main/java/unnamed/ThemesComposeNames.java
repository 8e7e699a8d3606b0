package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/*
 * Compose and lifecycle functions under the names the theme preview's compiled code
 * (ThemePreviewUiKt) calls them by; each hands on to the real library function. PagerStates,
 * BackHandlers and ViewModelFactories.create stand in LibraryNamesPhoto.java, ComposerEnds in
 * LibraryNamesChumCompose.java.
 */

/** StateFlow.collectAsState and the Material3 Scaffold. */
final class FlowStates {
    static MutableState collectAsState(StateFlow flow, Composer composer, int changed) {
        return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }

    static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int fabPosition,
            long containerColor, long contentColor, Object windowInsets, Object content, Composer composer, int changed, int defaults) {
        ClickableModifierKt.Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
                (androidx.compose.foundation.layout.WindowInsets) windowInsets, content, composer, changed, defaults);
    }

    private FlowStates() {
    }
}

/** The composition's coroutine scope (rememberCoroutineScope) and LaunchedEffect. */
final class Effects {
    static CoroutineScope createCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    static void launchedEffect(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    private Effects() {
    }
}

/** Spacer(modifier). */
final class WifiCardComposables {
    static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** An installed app's row of the app select page (ThemeInstallScreens.kt's AppSelectRow). */
    static void AppItem(com.dalsaren.worldroid.ui.subject.app.AppInfo app, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        AppSelectRow.render(app, onClick, composer, changed);
    }

    private WifiCardComposables() {
    }
}

/** viewModel(modelClass, owner, factory, extras): the owner's ViewModel of that class. */
final class ViewModels {
    static ViewModel get(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return new ViewModelProvider(owner.getViewModelStore(), factory, extras).get(modelClass);
    }

    private ViewModels() {
    }
}

/**
 * HorizontalPager as ThemePreviewUiKt calls it (Pagers.horizontalPager): page spacing, beyond-viewport
 * page count, the pager's modifier, content padding, state and reverse layout; the other arguments
 * are the pager's defaults.
 */
final class Pagers {
    static void horizontalPager(float pageSpacing, int beyondViewportPageCount, int changed, int defaults, Object flingBehavior, Object key,
            Object pageContent, Composer composer, Object pageNestedScrollConnection, Object snapPosition, Modifier modifier, Object pageSize,
            androidx.compose.foundation.layout.PaddingValues contentPadding, PagerState state, Object verticalAlignment, Object overscrollEffect,
            boolean reverseLayout) {
        LibraryNamesThemesKt.ThemePagerHost(state, modifier, contentPadding, pageSpacing, beyondViewportPageCount, reverseLayout,
                (kotlin.jvm.functions.Function4) pageContent, composer, 0);
    }

    private Pagers() {
    }
}
