/*
 * Composes the theme preview's top bar. Each call reads the theme content from the shared state,
 * then draws TitledCard with the theme's name, a remembered click handler and the resources
 * button. The constructor keeps the screen's params, view model, navigator, state and scope as
 * plain fields, and invoke casts them back before composing.
 */
package unnamed;

import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

/**
 * The theme preview's top bar (ThemePreviewUiKt's TopBarLambda): the theme's name with the back
 * arrow, and the resources button. Kind 1 of ThemePreviewLambda, moved out of that two-screen lambda.
 */
public final class TopBarLambda implements Function2 {
    /**
     * The fields are held as Object and cast back in invoke; the constructor's parameter types fix
     * what each must hold.
     */
    public final Object screenParams;
    public final Object sourceTabId;
    public final Object entryType;
    public final Object viewModel;
    public final boolean fromSearch;
    public final Object navigator;
    public final Object contentState;
    public final Object scope;

    public TopBarLambda(ThemePreviewScreenParams themePreviewScreenParams, Long sourceTabId, EntryType entryType, ThemePreviewViewModel viewModel, boolean fromSearch, NavHostController navigator, MutableState contentState, CoroutineScope scope) {
        this.screenParams = themePreviewScreenParams;
        this.sourceTabId = sourceTabId;
        this.entryType = entryType;
        this.viewModel = viewModel;
        this.fromSearch = fromSearch;
        this.navigator = navigator;
        this.contentState = contentState;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        {
                ThemePreviewScreenParams themePreviewScreenParams = (ThemePreviewScreenParams) this.screenParams;
                Long sourceTabId = (Long) this.sourceTabId;
                EntryType entryType = (EntryType) this.entryType;
                ThemePreviewViewModel viewModel = (ThemePreviewViewModel) this.viewModel;
                NavHostController navigator = (NavHostController) this.navigator;
                State state = (State) this.contentState;
                CoroutineScope scope = (CoroutineScope) this.scope;
                Composer composer2 = (Composer) first;
                int flags = (Integer) second;
                // When the low two flag bits equal 2, the inputs are marked unchanged and the
                // composer may skip the body; otherwise the body must run.
                boolean active = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(active, lowBit)) {
                    ThemeContent themeContent = (ThemeContent) state.getValue();
                    // Missing theme content or a null name gives an empty title.
                    String name = themeContent != null ? themeContent.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    // The non-short-circuit | makes every changed call run each time, which keeps
                    // the composer's stored comparisons in the same order. A null entryType is
                    // compared as -1.
                    boolean changed = composerImpl.changedInstance(themePreviewScreenParams) | composerImpl.changed(sourceTabId) | composerImpl.changed(entryType == null ? -1 : entryType.ordinal()) | composerImpl.changedInstance(viewModel) | composerImpl.changed(this.fromSearch) | composerImpl.changedInstance(navigator);
                    Object remembered = composerImpl.rememberedValue();
                    // The click handler is rebuilt only when an input changed or nothing was
                    // remembered yet, so recompositions reuse the same instance.
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ThemeLoader(themePreviewScreenParams, sourceTabId, entryType, viewModel, this.fromSearch, navigator, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The trailing content is a ThemeResourcesButton built with kind 1 and
                    // remembered under a fixed key. It shares this bar's state, view model, scope,
                    // navigator and tab id.
                    WidgetUtils.TitledCard(name, 0L, (Function0) remembered, ComposableLambdas.remember(-1387235530, new ThemeResourcesButton(state, viewModel, scope, navigator, sourceTabId, 1), composerImpl), composerImpl, 3072, 2);
                } else {
                    // When skipped, skipToGroupEnd leaves this group's previous output in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
