/*
 * Holds the click handlers of the control theme install screen's pages as small function objects.
 * Each keeps the values it needs in fields and acts only when invoked. ControlInstallActions picks
 * its branch by kind. Kind 7 logs an analytics event, then opens the layout editor for subscribers
 * or the subscription page for everyone else. Any other kind starts the install once read
 * permission is granted, and otherwise raises a dialog flag. The wallpaper handlers read the
 * model's path and either call the caller's fallback at once or launch a coroutine on the IO
 * dispatcher in the model's scope, which reports back through the callbacks passed in.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.dalsaren.worldroid.billing.BillingState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

/*
 * The actions of control_theme_install's two pages (ControlThemeInstallContent), moved out of the
 * grab-bags that held them: BackgroundTask 7 (edit layout, or the paywall) and 8 (install after the
 * read permission), StateValueGetter 10 (how-to-apply tutorial), NavigationCallback 1 (layout
 * preview), ComposeLambdaWrapper2 9 (set the wallpaper) and LambdaSwitchFunction 14 (save it to the
 * album).
 */

/** The control-centre page's edit-layout (7) and install (8) chips. */
final class ControlInstallActions implements Function0 {
    /**
     * Selects the branch in invoke: 7 runs the edit-layout chip, and every other value runs the
     * install branch.
     */
    final int kind;
    /**
     * The four slots hold different types for each kind and are cast in invoke. For kind 7, scope
     * is the NavHostController, state the billing state, extra the session state, and subject the
     * install params, which may be null. For the install branch, scope is the Context, state the
     * session state, subject the dialog flag and extra the wallpaper view model.
     */
    final Object scope;
    final Object extra;
    final Object subject;
    final Object state;

    /**
     * Builds the install handler. kind is fixed at 8, so invoke only ever reaches its default
     * branch.
     */
    ControlInstallActions(Context context, State sessionState, MutableState showStorageDialog, WallpaperViewModel viewModel) {
        this.kind = 8;
        this.scope = context;
        this.state = sessionState;
        this.subject = showStorageDialog;
        this.extra = viewModel;
    }

    /**
     * General form. The caller must pass objects that match the casts of the branch its kind
     * selects, or invoke throws ClassCastException.
     */
    ControlInstallActions(Object subject, Object scope, State state, State extra, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.scope = scope;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7: {
        ControlThemeInstallScreenParams controlThemeInstallScreenParams = (ControlThemeInstallScreenParams) this.subject;
        NavHostController navigator2 = (NavHostController) this.scope;
        State subscriptionState = (State) this.state;
        State sessionState = (State) this.extra;
        if (controlThemeInstallScreenParams != null) {
            ThemeContent themeContent = controlThemeInstallScreenParams.getThemeContent();
            if (themeContent != null) {
                AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
                // The event is logged before the billing check, so it fires whether the user goes
                // on to the editor or to the paywall. With null params or null theme content,
                // nothing is logged.
                AnalyticsEventLogger.logEvent("c000_theme_save", "control_edit", AnalyticsEventLogger.toSegmentName(themeContent.getLockType()), themeContent.getId(), "control_tab", controlThemeInstallScreenParams.getSourceTabId(), null, null, null, 448);
            }
        }
        // Only the InSubscribe billing state opens the editor. A subscriber with no session yet
        // gets no navigation at all.
        if ((BillingState) subscriptionState.getValue() == BillingState.InSubscribe) {
            ControlThemeSession controlThemeSession = (ControlThemeSession) sessionState.getValue();
            if (controlThemeSession != null) {
                // The route is the prefix followed by the params object's string form, built from
                // the session's source folder, theme folder and edit-state paths.
                navigator2.navigate("control_theme_edit_layout/" + new ControlThemeEditLayoutScreenParams(controlThemeSession.getSourceFolderPath(), controlThemeSession.getThemeFolderPath(), controlThemeSession.getEditStatePath()), null, null);
            }
        } else {
            StringBuilder builder = new StringBuilder("subscribe/");
            List productIds = CollectionsKt.listOf(new String[]{"com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"});
            String themeId;
            ThemeContent themeContent2;
            // The theme id goes into the request as text, or as null when the params or their
            // theme content are missing.
            if (controlThemeInstallScreenParams != null && (themeContent2 = controlThemeInstallScreenParams.getThemeContent()) != null) {
                themeId = String.valueOf(themeContent2.getId());
            } else {
                themeId = null;
            }
            // Follows the same pattern as the editor route: the request object's string form is
            // appended to the subscribe/ prefix.
            navigator2.navigate(builder.append(new FirstNotStartRequest(false, "ctrltheme_edit_layout", productIds, themeId)).toString(), null, null);
        }
        return Unit.INSTANCE;
            }
            default: {
        Context context3 = (Context) this.scope;
        State sessionState2 = (State) this.state;
        MutableState showStorageDialog = (MutableState) this.subject;
        WallpaperViewModel wallpaperViewModel = (WallpaperViewModel) this.extra;
        // Without a session the chip does nothing. With a session, missing read permission raises
        // the storage dialog flag instead of installing, and the install starts only once
        // permission is granted.
        if ((ControlThemeSession) sessionState2.getValue() != null) {
            if (!PermissionUtils.readPermissionState(context3).granted) {
                showStorageDialog.setValue(Boolean.TRUE);
            } else {
                ControlInstallScreen.startInstall(wallpaperViewModel, context3);
            }
        }
        return Unit.INSTANCE;
            }
        }
    }
}

/** The how-to-apply line: shows the tutorial (StateValueGetter 10). */
final class ShowTutorialAction implements Function0 {
    final MutableState tutorialVisible;

    /**
     * kind is not kept; the handler always shows the tutorial.
     */
    ShowTutorialAction(int kind, MutableState tutorialVisible) {
        this.tutorialVisible = tutorialVisible;
    }

    @Override
    public Object invoke() {
        this.tutorialVisible.setValue(true);
        return Unit.INSTANCE;
    }
}

/** The control preview icon: the layout preview route (NavigationCallback 1). */
final class ControlPreviewNavigation implements Function1 {
    final NavHostController navigator;

    ControlPreviewNavigation(NavHostController navigator, int action) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object obj) {
        NavHostController navigator = this.navigator;
        // The argument must be a ControlModel, and its folder path becomes the preview route's
        // params.
        ControlModel controlModel = (ControlModel) obj;
        navigator.navigate("control_theme_install_preview/" + new ControlThemeInstallPreviewScreenParams(controlModel.getFolderPath()), null, null);
        return Unit.INSTANCE;
    }
}

/** The wallpaper page's set-wallpaper choice (ComposeLambdaWrapper2 9): index = where, then onDone or onMissing. */
final class ControlWallpaperSet implements ComposableFunction3 {
    final Object viewModel;
    final Object context;

    ControlWallpaperSet(int kind, Object viewModel, Object context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object renderContent(Object p1, Object p2, Object p3) {
        Object contextValue = this.context;
        Object viewModelValue = this.viewModel;
        WallpaperViewModel viewModel = (WallpaperViewModel) viewModelValue;
        Context context = (Context) contextValue;
        // p1 is unboxed, so a null index throws NullPointerException.
        int index = (Integer) p1;
        Function0 onDone = (Function0) p2;
        Function0 onMissing = (Function0) p3;
        // Calling getClass on each argument throws NullPointerException at once if any of them is
        // null, before any work starts.
        onDone.getClass();
        onMissing.getClass();
        context.getClass();
        String value = viewModel.getPathState().getValue();
        // A null or blank path, including one of only whitespace, calls onMissing at once.
        // Otherwise SaveTask runs on the IO dispatcher in the model's scope and gets the index and
        // both callbacks. This method returns before that task finishes.
        if (value != null && !StringsKt.isBlank(value)) {
            CoroutineScope scope = ViewModelScopes.viewModelScope(viewModel);
            CoroutineLauncher.launch(scope, LibraryNamesControlKt.getIoDispatcher(), null,
                    new SaveTask(viewModel, value, context, index, onDone, onMissing, null), 2);
        } else {
            onMissing.invoke();
        }
        return Unit.INSTANCE;
    }
}

/** The wallpaper page's save to album (LambdaSwitchFunction 14): onResult with the saved Uri, or onSkip. */
final class ControlWallpaperSave implements Function2 {
    final Object viewModel;
    final Object context;

    /**
     * mode is not kept.
     */
    ControlWallpaperSave(int mode, Object viewModel, Object context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Object contextValue = this.context;
        Object viewModelValue = this.viewModel;
        WallpaperViewModel wallpaperViewModel = (WallpaperViewModel) viewModelValue;
        Context context = (Context) contextValue;
        Function1 onResult = (Function1) arg1;
        Function0 onSkip = (Function0) arg2;
        onResult.getClass();
        onSkip.getClass();
        context.getClass();
        // Reads getPathFlow, not getPathState as the set handler does.
        String path = wallpaperViewModel.getPathFlow().getValue();
        // A null or blank path calls onSkip straight away. Otherwise CutoutCoroutine is launched
        // on the IO dispatcher with both callbacks, so the result arrives later through onResult
        // or onSkip.
        if (path == null || StringsKt.isBlank(path)) {
            onSkip.invoke();
        } else {
            CoroutineScope viewModelScope = ViewModelScopes.viewModelScope(wallpaperViewModel);
            CoroutineLauncher.launch(viewModelScope, LibraryNamesControlKt.getIoDispatcher(), null, new CutoutCoroutine(wallpaperViewModel, context, path, onSkip, onResult, null, 3), 2);
        }
        return Unit.INSTANCE;
    }
}
