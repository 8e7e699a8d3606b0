/*
 * Builds the scaffold body for the control-theme install screen from the scaffold's padding. It
 * emits a padded, full-size box with a themed background, containing a column that stacks a tab
 * row above a horizontal pager, and then a loading indicator driven by the saving state. The
 * constructor captures the states, pager state, coroutine scope, navigation controller, context
 * and view model. invoke reads them on every composition and passes most of them to the per-page
 * ControlThemeInstallContent lambda. The tab row and the pager receive the same PagerState
 * instance, and each startReusableNode call is closed by a matching endNode, box last.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * control_theme_install's scaffold content (ControlThemeInstallScreen's ScreenContentLambda): the tab
 * row over the pager of the control-centre and wallpaper pages, and the loading indicator. Case 0 of
 * the ThemeInstallContent grab-bag (its default case is the sticker editor's), moved out.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function3 {
    public final Object tabs;
    public final State widgetState;
    public final State hiddenState;
    public final State sizeState;
    public final State stickerStates;
    public final State savingState;
    public final MutableState modules;
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Object params;
    public final NavHostController navigator;
    public final Object context;
    public final MutableState bottomState;
    public final Object callback;

    /**
     * The callback field carries the WallpaperViewModel and the context field a Context, so invoke
     * casts them back to those types. screenActive (the screen's back handler state) is not read.
     */
    public ScreenContentLambda(boolean screenActive, PagerState pagerState, List tabs, CoroutineScope scope, ControlThemeInstallScreenParams controlThemeInstallScreenParams, MutableState widgetState, MutableState hiddenState, NavHostController navigator, Context context, MutableState modules, WallpaperViewModel wallpaperViewModel, MutableState bottomState, MutableState sizeState, MutableState stickerStates, MutableState savingState) {
        this.pagerState = pagerState;
        this.tabs = tabs;
        this.scope = scope;
        this.params = controlThemeInstallScreenParams;
        this.widgetState = widgetState;
        this.hiddenState = hiddenState;
        this.navigator = navigator;
        this.context = context;
        this.modules = modules;
        this.callback = wallpaperViewModel;
        this.bottomState = bottomState;
        this.sizeState = sizeState;
        this.stickerStates = stickerStates;
        this.savingState = savingState;
    }

    /**
     * Called by the scaffold with its content padding, the Composer and the change bit flags. The
     * casts rely on the constructor having stored a List, the screen params, a Context and a
     * WallpaperViewModel in the Object-typed fields. It always returns Unit.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        Object callbackValue = this.callback;
        Object contextValue = this.context;
        Object paramsValue = this.params;
        State selectedState = this.savingState;
        Object listValue = this.tabs;
                List list = (List) listValue;
                ControlThemeInstallScreenParams controlThemeInstallScreenParams = (ControlThemeInstallScreenParams) paramsValue;
                Context context = (Context) contextValue;
                WallpaperViewModel wallpaperViewModel = (WallpaperViewModel) callbackValue;
                PaddingValues paddingValues = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // When neither bit in 6 is set, the caller has not said whether the padding
                // changed, so the composer is asked. It adds 4 if the padding changed and 2 if it
                // is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // Rendering is skippable only when the masked bits equal 18. For example, 22 & 19
                // = 18 may skip, while 20 & 19 = 16 must render. shouldExecute gets the final say,
                // with bit 1 passed as a separate flag.
                boolean shouldRender = (intValue & 19) != 18;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRender, intValue & 1)) {
                    // Padding comes before fill-max-size and the background, so the scaffold's
                    // insets lie outside the coloured area. The colour is the primary entry from
                    // the current LocalColors.
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier paddedModifier = PaddingKt.padding(emptyModifier, paddingValues);
                    Modifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Modifier backgroundModifier = BackgroundModifiers.background(paddedModifier.then(fillMaxSize), composerImpl.consume(LocalColors.Current).primary, WidgetUiUtils.defaultShape);
                    MeasurePolicy boxPolicy = BoxMeasurePolicy.boxMeasurePolicy(Alignments.topStart, false);
                    // The compound key hash, the current locals and the materialized modifier are
                    // captured before the node starts, so they describe this call site.
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap currentLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl, backgroundModifier);
                    ComposeUiNodeFunction composeApplier = ComposeNodeFactory.nodeConstructor;
                    // On first composition a new layout node is created. On recomposition the
                    // existing node at this slot is reused and only updated.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSlot setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    // These setters write the box's measure policy, locals, key hash and modifier
                    // onto the node. The same setter slots are reused for the column below.
                    NodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
                    ComposeSlot setLocalMap = ComposeNodeFactory.setLocalMap;
                    NodeUpdater.set(composerImpl, currentLocalMap, setLocalMap);
                    Integer keyHash = hashCode;
                    ComposeSlot setKeyHash = ComposeNodeFactory.setKeyHash;
                    NodeUpdater.set(composerImpl, keyHash, setKeyHash);
                    NodeAction keyHashAction = ComposeNodeFactory.keyHashAction;
                    NodeUpdater.apply(composerImpl, keyHashAction);
                    ComposeSlot setModifier = ComposeNodeFactory.setModifier;
                    NodeUpdater.set(composerImpl, materialized, setModifier);
                    // The column uses top arrangement and start alignment, so the tab row sits at
                    // the top with the pager directly beneath it.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignments.start, composerImpl, 0);
                    int columnHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
                    NodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
                    // For the column, the key-hash write and its follow-up action are combined in
                    // one helper, instead of the separate set and apply calls used for the box.
                    CompositeKeys.update(columnHashCode, composerImpl, setKeyHash, composerImpl, keyHashAction);
                    NodeUpdater.set(composerImpl, columnModifier, setModifier);
                    // The tab row spans the full width with fixed side and top padding, and
                    // receives the tab list and scope so it can work with the shared pager state.
                    Modifier tabsModifier = PaddingKt.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 26.0f, 18.0f, 26.0f, 0.0f, 8);
                    PagerState pagerStateHolder = this.pagerState;
                    ControlThemeInstallScreenKt.TabsRow(tabsModifier, pagerStateHolder, list, this.scope, composerImpl, 6);
                    // The pager fills the remaining size and shares pagerStateHolder with the tab
                    // row. Each page is rendered by a ControlThemeInstallContent wrapped in a
                    // composable lambda with a fixed key, so the composer can match it across
                    // recompositions.
                    PagerHelpers.horizontalPager(0.0f, 0, 48, 16380, null, null,
                            ComposableLambdas.composableLambda(-459180551,
                            new ControlThemeInstallContent(controlThemeInstallScreenParams, this.widgetState, this.hiddenState, this.navigator, context, this.modules, wallpaperViewModel, this.bottomState, this.sizeState, this.stickerStates), composerImpl),
                            composerImpl, null, null, fillMaxSize, null, null, pagerStateHolder, null, null, false);
                    // This closes the column. The loading indicator below is therefore a second
                    // child of the box and is composed after the column, which places it above the
                    // tabs and pager.
                    composerImpl.endNode();
                    // The savingState is read as a Boolean loading flag.
                    LoadingOverlay.renderLoadingIndicator((Boolean) selectedState.getValue(), composerImpl, 0);
                    // This closes the outer box, balancing the first startReusableNode.
                    composerImpl.endNode();
                } else {
                    // When nothing relevant changed, the previous output for this group is kept
                    // without re-running any of the node code.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
