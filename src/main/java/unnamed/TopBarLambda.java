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
    public final Object screenParams;
    public final Object themeId;
    public final Object themeType;
    public final Object viewModel;
    public final boolean enabled;
    public final Object navigator;
    public final Object contentState;
    public final Object scope;

    public TopBarLambda(ThemePreviewScreenParams themePreviewScreenParams, Long themeId, EntryType entryType, ThemePreviewViewModel geniusViewModel, boolean enabled, NavHostController navigator, MutableState mutableStateHolder, CoroutineScope coroutineScope2) {
        this.screenParams = themePreviewScreenParams;
        this.themeId = themeId;
        this.themeType = entryType;
        this.viewModel = geniusViewModel;
        this.enabled = enabled;
        this.navigator = navigator;
        this.contentState = mutableStateHolder;
        this.scope = coroutineScope2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        {
                ThemePreviewScreenParams themePreviewScreenParams = (ThemePreviewScreenParams) this.screenParams;
                Long themeId = (Long) this.themeId;
                EntryType entryType = (EntryType) this.themeType;
                ThemePreviewViewModel geniusViewModel = (ThemePreviewViewModel) this.viewModel;
                NavHostController navigator = (NavHostController) this.navigator;
                State state = (State) this.contentState;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                Composer composer2 = (Composer) first;
                int flags = (Integer) second;
                boolean active = (flags & 3) != 2;
                int lowBit = flags & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(active, lowBit)) {
                    ThemeContent themeContent = (ThemeContent) state.getValue();
                    String name = themeContent != null ? themeContent.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    boolean changed = composerImpl.changedInstance(themePreviewScreenParams) | composerImpl.changed(themeId) | composerImpl.changed(entryType == null ? -1 : entryType.ordinal()) | composerImpl.changedInstance(geniusViewModel) | composerImpl.changed(this.enabled) | composerImpl.changedInstance(navigator);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ThemeLoader(themePreviewScreenParams, themeId, entryType, geniusViewModel, this.enabled, navigator, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    WidgetUtils.TitledCard(name, 0L, (Function0) remembered, ComposableLambdas.remember(-1387235530, new ThemeResourcesButton(state, geniusViewModel, coroutineScope2, navigator, themeId, 1), composerImpl), composerImpl, 3072, 2);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
