/*
 * A composable lambda that draws a TitledCard. The card's title is the current theme's name, and
 * its click handler is a ThemeBackAction built from the captured params, sourceTabId, entryPoint,
 * fromSearch and navigator. The handler is kept in the composer's remembered slot and rebuilt only
 * when one of those inputs changes or nothing is remembered yet. themeState is read on each run,
 * so the title follows the theme held in that state.
 */
package unnamed;

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

public final class ControlThemeTopBar implements Function2 {
    public final Object params;
    public final Object sourceTabId;
    public final Object entryPoint;
    public final Object navigator;
    /**
     * The field is set from a MutableState, but invoke reads it only through State.getValue, so
     * this bar never writes the theme.
     */
    public final Object themeState;
    public final boolean fromSearch;

    /**
     * The control theme preview's header bar: kind 0 of ComposeLambda5, moved out of that
     * three-screen lambda.
     */
    public ControlThemeTopBar(ControlThemePreviewScreenParams controlThemePreviewScreenParams, Long sourceTabId, EntryType entryPoint, boolean fromSearch, NavHostController navigator, MutableState themeState) {
        this.params = controlThemePreviewScreenParams;
        this.sourceTabId = sourceTabId;
        this.entryPoint = entryPoint;
        this.fromSearch = fromSearch;
        this.navigator = navigator;
        this.themeState = themeState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object empty = ComposerDefaults.EMPTY;
        {
                ControlThemePreviewScreenParams params = (ControlThemePreviewScreenParams) this.params;
                Long sourceTabId = (Long) this.sourceTabId;
                EntryType entryPoint = (EntryType) this.entryPoint;
                NavHostController navigator = (NavHostController) this.navigator;
                State themeState = (State) this.themeState;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = composer;
                // The first argument is false when the low two bits of changed equal 2, for
                // example changed 6 gives 6 & 3 = 2, which lets the composer skip the body; when
                // it skips, skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeContent theme = (ThemeContent) themeState.getValue();
                    String name = theme != null ? theme.getName() : null;
                    // A null theme or a null name becomes an empty title, so TitledCard never
                    // receives null.
                    String title = name == null ? "" : name;
                    // entryPoint is compared by ordinal, with -1 for null, so a null entry point
                    // differs from every real one. The non-short-circuit | makes every changed()
                    // call run on each composition.
                    boolean argsChanged = composerImpl.changed(params) | composerImpl.changed(sourceTabId) | composerImpl.changed(entryPoint == null ? -1 : entryPoint.ordinal());
                    boolean fromSearch = this.fromSearch;
                    boolean invalid = composerImpl.changed(fromSearch) | argsChanged | composerImpl.changed(navigator);
                    Object onClick = composerImpl.rememberedValue();
                    // The EMPTY sentinel means nothing has been remembered yet, as on first
                    // composition, so a handler is built even when no input changed.
                    if (invalid || onClick == empty) {
                        onClick = new ThemeBackAction(params, sourceTabId, entryPoint, fromSearch, navigator, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    WidgetUtils.TitledCard(title, 0L, (Function0) onClick, null, composerImpl, 0, 10);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
