/*
 * Builds the content for one page of the control-theme install screen as a Compose lambda taking a
 * scope, a page index and a Composer. Page 0 shows ControlPreviewCard and any other index shows
 * WallpaperPreview. Each click or action callback is cached in the Composer's slot table and
 * rebuilt only when one of its captured inputs changes, so recompositions reuse the same function
 * objects. The states held in the fields are read during composition, so their values reach the
 * child composables.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.billing.BillingState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ControlThemeInstallContent implements Function4 {
    public final Context context;
    public final ControlThemeInstallScreenParams params;
    public final State previewState;
    public final State state;
    public final MutableState installState;
    public final WallpaperViewModel themeLauncher;
    public final MutableState viewModel;
    public final State onAction;
    public final NavHostController navigator;
    public final State titleState;

    /**
     * Arguments do not arrive in field order: for example, the sixth argument becomes viewModel
     * and the eighth becomes installState.
     */
    public ControlThemeInstallContent(ControlThemeInstallScreenParams d, State e, State i,
                               NavHostController v, Context w, MutableState ey,
                               WallpaperViewModel fl, MutableState ey1, State v0,
                               State w0) {
        this.params = d;
        this.state = e;
        this.onAction = i;
        this.navigator = v;
        this.context = w;
        this.viewModel = ey;
        this.themeLauncher = fl;
        this.installState = ey1;
        this.previewState = v0;
        this.titleState = w0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object scope = obj;
        int target = (Integer) obj2;
        Composer g = (Composer) obj3;
        // Throws NullPointerException if the scope is null; the scope is not otherwise used.
        scope.getClass();
        ControlThemeInstallScreenParams params = this.params;
        NavHostController navigator = this.navigator;
        Context context = this.context;
        WallpaperViewModel themeLauncher = this.themeLauncher;
        // rememberedValue returns this sentinel for a slot that has never been filled, which
        // forces each callback to be built on the first composition.
        Object empty = ComposerCompanion.EMPTY;
        // Index 0 selects the control preview card; every other index, including negative ones,
        // selects the wallpaper preview.
        if (target == 0) {
            Composer composer = g;
            // Each branch opens its own replace group with a distinct key, so the remembered slots
            // of one page never line up with those of the other.
            composer.startReplaceGroup(23250869);
            ControlModel previewValue = (ControlModel) this.previewState.getValue();
            State state = this.state;
            BillingState stateValue = (BillingState) state.getValue();
            // The non-short-circuit | makes every changed/changedInstance call run on each
            // composition, so the slot positions they read and write stay in the same order.
            boolean changed = composer.changedInstance(params) | composer.changed(state);
            State onAction = this.onAction;
            boolean changed2 = changed | composer.changed(onAction) | composer.changedInstance(navigator);
            Object it = composer.rememberedValue();
            // The callback is rebuilt when any captured input differs from the last composition,
            // or when the slot is still empty.
            if (changed2 || it == empty) {
                it = new ControlInstallActions(params, navigator, state, onAction, 7);
                composer.updateRememberedValue(it);
            }
            Function0 function = (Function0) it;

            // This callback is keyed on the same onAction state as the first, plus context,
            // viewModel and themeLauncher, because it captures all four.
            boolean changed3 = composer.changed(onAction) | composer.changedInstance(context);
            MutableState viewModel = this.viewModel;
            boolean changed4 = changed3 | composer.changed(viewModel) | composer.changedInstance(themeLauncher);
            Object installAction = composer.rememberedValue();
            if (changed4 || installAction == empty) {
                installAction = new ControlInstallActions(context, onAction, viewModel, themeLauncher);
                composer.updateRememberedValue(installAction);
            }
            Function0 function2 = (Function0) installAction;

            MutableState installState = this.installState;
            boolean changed5 = composer.changed(installState);
            Object tutorialAction = composer.rememberedValue();
            if (changed5 || tutorialAction == empty) {
                // Depends only on installState, so a change to the other inputs leaves the cached
                // tutorial callback in place.
                tutorialAction = new ShowTutorialAction(10, installState);
                composer.updateRememberedValue(tutorialAction);
            }
            Function0 function3 = (Function0) tutorialAction;

            boolean changed6 = composer.changedInstance(navigator);
            Object previewAction = composer.rememberedValue();
            if (changed6 || previewAction == empty) {
                previewAction = new ControlPreviewNavigation(navigator, 1);
                composer.updateRememberedValue(previewAction);
            }
            ControlThemeInstallScreenKt.ControlPreviewCard(previewValue, stateValue, function, function2, function3, (Function1) previewAction, composer, 0);
            composer.endReplaceGroup();
        } else {
            Composer composer = g;
            composer.startReplaceGroup(27341536);
            String titleValue = (String) this.titleState.getValue();
            // The title text is passed directly to WallpaperPreview, so only the params instance
            // decides whether the report callback is rebuilt.
            boolean changed = composer.changedInstance(params);
            Object saveReport = composer.rememberedValue();
            if (changed || saveReport == empty) {
                saveReport = new ControlSaveReport(11, params);
                composer.updateRememberedValue(saveReport);
            }
            Function0 function4 = (Function0) saveReport;

            // The set and save callbacks both capture themeLauncher and context, so each is
            // rebuilt under the same condition but keeps its own slot.
            boolean changed2 = composer.changedInstance(themeLauncher) | composer.changedInstance(context);
            Object setWallpaperAction = composer.rememberedValue();
            if (changed2 || setWallpaperAction == empty) {
                setWallpaperAction = new ControlWallpaperSet(9, themeLauncher, context);
                composer.updateRememberedValue(setWallpaperAction);
            }
            ComposableFunction3 callback = (ComposableFunction3) setWallpaperAction;

            boolean changed3 = composer.changedInstance(themeLauncher) | composer.changedInstance(context);
            Object saveAction = composer.rememberedValue();
            if (changed3 || saveAction == empty) {
                saveAction = new ControlWallpaperSave(14, themeLauncher, context);
                composer.updateRememberedValue(saveAction);
            }
            ControlThemeInstallScreenKt.WallpaperPreview(navigator, titleValue, function4, callback, (Function2) saveAction, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
