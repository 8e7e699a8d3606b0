package unnamed;

import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

public final class ThemePreviewLambda implements Function2 {
    public final int kind;
    public final Object screenParams;
    public final Object themeId;
    public final Object themeType;
    public final Object viewModel;
    public final boolean enabled;
    public final Object navigator;
    public final Object contentState;
    public final Object scope;

    public ThemePreviewLambda(boolean enabled, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Modifier modifier2, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.screenParams = function0;
        this.themeId = function02;
        this.themeType = function03;
        this.viewModel = function04;
        this.navigator = function05;
        this.contentState = function06;
        this.scope = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Function0 function0 = (Function0) this.screenParams;
                Function0 function02 = (Function0) this.themeId;
                Function0 function03 = (Function0) this.themeType;
                Function0 function04 = (Function0) this.viewModel;
                Function0 function05 = (Function0) this.navigator;
                Function0 function06 = (Function0) this.contentState;
                Modifier modifier2 = (Modifier) this.scope;
                g91 composer = (g91) first;
                ((Integer) second).getClass();
                int changedFlags = WidgetRenderUtils.interleaveBits(12582913);
                PermissionDialogs.PermissionDialogScreen(this.enabled, function0, function02, function03, function04, function05, function06, modifier2, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ThemePreviewScreenParams themePreviewScreenParams = (ThemePreviewScreenParams) this.screenParams;
                Long themeId = (Long) this.themeId;
                EntryType entryType = (EntryType) this.themeType;
                GeniusViewModel geniusViewModel = (GeniusViewModel) this.viewModel;
                NavHostController navigator = (NavHostController) this.navigator;
                o48 state = (o48) this.contentState;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                g91 composer2 = (g91) first;
                int flags = (Integer) second;
                boolean active = (flags & 3) != 2;
                int lowBit = flags & 1;
                fp3 composerImpl = (fp3) composer2;
                if (composerImpl.Y(lowBit, active)) {
                    ThemeContent themeContent = (ThemeContent) state.getValue();
                    String name = themeContent != null ? themeContent.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    boolean changed = composerImpl.i(themePreviewScreenParams) | composerImpl.g(themeId) | composerImpl.e(entryType == null ? -1 : entryType.ordinal()) | composerImpl.i(geniusViewModel) | composerImpl.h(this.enabled) | composerImpl.i(navigator);
                    Object remembered = composerImpl.T();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ThemeLoader(themePreviewScreenParams, themeId, entryType, geniusViewModel, this.enabled, navigator, 0);
                        composerImpl.s0(remembered);
                    }
                    WidgetUtils.TitledCard(name, 0L, (Function0) remembered, Log2.wrapLambda(-1387235530, new ComposeLambda(state, geniusViewModel, coroutineScope2, navigator, themeId, 1), composerImpl), composerImpl, 3072, 2);
                } else {
                    composerImpl.b0();
                }
                return Unit.INSTANCE;
        }
    }

    public ThemePreviewLambda(ThemePreviewScreenParams themePreviewScreenParams, Long themeId, EntryType entryType, GeniusViewModel geniusViewModel, boolean enabled, NavHostController navigator, MutableState mutableStateHolder, CoroutineScope coroutineScope2) {
        this.kind = 1;
        this.screenParams = themePreviewScreenParams;
        this.themeId = themeId;
        this.themeType = entryType;
        this.viewModel = geniusViewModel;
        this.enabled = enabled;
        this.navigator = navigator;
        this.contentState = mutableStateHolder;
        this.scope = coroutineScope2;
    }
}
