package unnamed;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams;
import com.dalsaren.worldroid.ui.recommend.SavedResultType;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** save_complete/{data}: the page shown after a save (moved out of the ComposeScreens grab-bag). */
public abstract class SaveCompleteScreen {

    /**
     * Gets a SaveResultViewModel from the LocalViewModelStoreOwner, using the Hilt factory and the owner's
     * default creation extras when it has them (empty ones otherwise), then reads its
     * SaveCompleteParams and five state holders and passes everything to SaveCompletePage together with two
     * composable-lambda blocks and an optional ad block.
     */
    public static final void SaveCompleteDialog(NavHostController compositionTarget, Composer composer, int changed) {
        // getClass() acts as a null check: a null compositionTarget throws NullPointerException
        // before any composer call is made.
        compositionTarget.getClass();
        Composer comp = composer;
        comp.startRestartGroup(871754634);
        int dirty = changed | (comp.changedInstance(compositionTarget) ? 4 : 2);
        if (comp.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            comp.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                // Without an owner the screen throws at once, so the group ends and the restart
                // scope at the end are not reached on this path.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, comp, 0);
            comp.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel model = ViewModelKt.viewModel(SaveResultViewModel.class, owner, null, factory, extras, comp, 0, 0);
            comp.endReplaceableGroup();
            comp.endReplaceableGroup();
            SaveResultViewModel viewModel = (SaveResultViewModel) model;
            SaveCompleteParams params = viewModel.getSaveResult();
            AdPlacement adSource = params.getSaveAdSource();
            if (adSource != null) {
                // Only ad sources whose ordinal is 8 through 12 are kept; every other constant is
                // turned into null. A kept source, say ordinal 9, goes to SaveNativeAd together with
                // params.getResourceId(), while null takes the branch that only opens and closes
                // its group.
                switch (adSource.ordinal()) {
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        break;
                    default:
                        adSource = null;
                        break;
                }
            } else {
                adSource = null;
            }
            if (adSource == null) {
                comp.startReplaceGroup(-1224736692);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-1224736691);
                SaveCompleteContentKt.SaveNativeAd(false, adSource, params.getResourceId(), comp, 0);
                comp.endReplaceGroup();
            }
            Context context = comp.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            State actionState = SnapshotStateKt.collectAsState(viewModel.getErrorFlow(), null, comp, 0, 1);
            State itemsState = SnapshotStateKt.collectAsState(viewModel.getItemsFlow(), null, comp, 0, 1);
            State flagState = SnapshotStateKt.collectAsState(viewModel.isLoadingFlow(), null, comp, 0, 1);
            State resultState = SnapshotStateKt.collectAsState(viewModel.isSavingFlow(), null, comp, 0, 1);
            State adState = SnapshotStateKt.collectAsState(viewModel.getProgressFlow(), null, comp, 0, 1);
            // saveClicked and closeClicked are made with mutableStateOf(false) only when nothing is
            // remembered yet, and nothing rebuilds them later, so the SaveResultHeader and SaveResultActions blocks below
            // always capture the same two states.
            Object remembered = comp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                comp.updateRememberedValue(remembered);
            }
            MutableState saveClicked = (MutableState) remembered;
            Object rememberedClose = comp.rememberedValue();
            if (rememberedClose == empty) {
                rememberedClose = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                comp.updateRememberedValue(rememberedClose);
            }
            MutableState closeClicked = (MutableState) rememberedClose;
            // THEME and CONTROL_THEME both select save_complete_theme_successfully as titleRes
            // below; every other SavedResultType gets save_complete_saved_successfully.
            boolean isTheme = params.getType() == SavedResultType.THEME
                    || params.getType() == SavedResultType.CONTROL_THEME;
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            boolean modelChanged = comp.changedInstance(viewModel);
            Object resultCallback = comp.rememberedValue();
            // The SaveResultCallback is rebuilt whenever a different viewModel comes in, so the
            // function handed to the launcher always captures the current model; the SaveEventEffect is
            // rebuilt when either viewModel or launcher differs and is launched keyed on
            // viewModel.
            if (modelChanged || resultCallback == empty) {
                resultCallback = new SaveResultCallback(2, viewModel);
                comp.updateRememberedValue(resultCallback);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, comp, 0);
            boolean effectChanged = comp.changedInstance(viewModel) | comp.changedInstance(launcher);
            Object effect = comp.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SaveEventEffect(viewModel, launcher, null, 25);
                comp.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(viewModel, (Function2) effect, comp, 0);
            SavedContent screenContext = viewModel.getContentState();
            String origin = params.getOrigin();
            List items = (List) itemsState.getValue();
            int titleRes = isTheme ? R.string.save_complete_theme_successfully
                    : R.string.save_complete_saved_successfully;
            boolean flag = (Boolean) flagState.getValue();
            SlotInfo ad = (SlotInfo) adState.getValue();
            ComposableLambda adContent;
            // adContent stays null until adState holds a SlotInfo; then a SaveAdContent block with viewModel,
            // params and that ad is wrapped as a composable lambda, and SaveCompletePage receives it instead of null.
            if (ad == null) {
                comp.startReplaceGroup(-1223186072);
                comp.endReplaceGroup();
                adContent = null;
            } else {
                comp.startReplaceGroup(-1223186071);
                adContent = ComposableLambdas.rememberComposableLambda(1279568014, new SaveAdContent(14, viewModel, params, ad), comp);
                comp.endReplaceGroup();
            }
            // Only compositionTarget's field, dirty & 0xe, is forwarded to SaveCompletePage, combined with
            // the constant 0x6c00000; the SaveResultHeader block holds params, viewModel, context, both click
            // flags and resultState, and the SaveResultActions block adds compositionTarget and actionState.
            SaveCompleteContentKt.SaveCompletePage(compositionTarget, screenContext, origin, items, titleRes, flag, adContent,
                    ComposableLambdas.rememberComposableLambda(-1542992812, new SaveResultHeader(params, viewModel, context, saveClicked, closeClicked, resultState),
                            comp),
                    ComposableLambdas.rememberComposableLambda(880238997, new SaveResultActions(params, compositionTarget, viewModel, context, closeClicked, saveClicked,
                            actionState), comp),
                    comp, 0x6c00000 | dirty & 0xe);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveCompleteRestart(compositionTarget, changed, 17));
        }
    }
}
