/*
 * Packs many two-argument callbacks into one class: an integer mode picks the branch, and two
 * captured objects hold that branch's state. Most branches are Compose content lambdas that take a
 * Composer and an Integer of changed flags, and either skip their group or emit a node or screen.
 * Mode 4 is a subcompose measure step that wraps its content in a new instance with mode 5, which
 * then runs it. Mode 10 stores each context element it receives into an array at a shared running
 * index. Modes 0, 6, 14, 15, 19 and 24 pass the same captured pair to another switch class and
 * return its result.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallPreviewScreenParams;
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.ui.diy.entity.XmlElement;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.reflect.KFunction;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

/**
 * Modes 0 to 28 each have their own case; every other value reaches the default branch.
 */
public final class LambdaSwitchFunction implements Function2 {

    /**
     * Selects the branch in invoke; the types that first, second and both arguments must have
     * depend on this value.
     */
    public final int switching_field;

    /**
     * Its cast type depends on the mode, so pairing the wrong object with a mode fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;

    /**
     * Second captured object, cast per mode like first; in the default branch it is the navigator
     * rather than the state object.
     */
    public final Object second;

    /**
     * Argument order here is mode first, then the two captured objects.
     */
    public LambdaSwitchFunction(int mode, Object first, Object second) {
        this.switching_field = mode;
        this.first = first;
        this.second = second;
    }

    // The third argument is not used.
    public LambdaSwitchFunction(Object first, Object second, int unused, int mode) {
        // Only the mode and the two objects are kept; unlike the other constructor, the mode comes
        // last here.
        this.switching_field = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // EMPTY is the marker rememberedValue returns for a slot that holds nothing yet; the
        // branches compare against it to build their remembered lambda on first composition.
        MultiModeAdapter empty = ComposeDefaults.EMPTY;
        Object secondValue = this.second;
        Object firstValue = this.first;
        int mode = this.switching_field;
        switch (mode) {
            case 0:
                // Mode 0 delegates to a BulletinBannerContent in its mode 0 built from the same
                // pair, returning whatever that call returns.
                return new BulletinBannerContent(0, firstValue, secondValue).invoke(arg1, arg2);
            case 1: {
                Context context = (Context) firstValue;
                ObservableValue uiState = (ObservableValue) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                // The low two bits of the changed flags equal 2 when nothing is reported changed;
                // for example flags 2 give shouldRun false, while flags 0 or 3 give true.
                boolean shouldRun = (intValue & 3) != 2;
                // Bit 0 goes with shouldRun into shouldExecute, which decides between running the
                // body and skipToGroupEnd; flags 3 give changedBit 1 and shouldRun true.
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    String selectedPath = ((ControlCenterAssetsUiState) uiState.getValue()).selectedPath;
                    DefaultModifierElement defaultModifier = ColorTokens3.defaultModifier;
                    // Save is enabled only once a path has been selected; a null selectedPath
                    // leaves it disabled.
                    boolean enabled = selectedPath != null;
                    // The click lambda captures both context and selectedPath, so it is rebuilt
                    // when either changes or the slot is empty; the non-short-circuit | makes both
                    // change checks run every time.
                    boolean changed = composerImpl.changedInstance(context) | composerImpl.changed(selectedPath);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new LambdaDispatcher(17, context, selectedPath);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The remembered click lambda and the enabled flag feed into the modifier used
                    // for the box node.
                    BrushAlphaElement semanticsNode = TutorialScreen.semanticsNode(defaultModifier, null, enabled, (Function0) rememberedValue, 14);
                    MeasurePolicy boxMeasurePolicy = BoxMeasurePolicy.boxMeasurePolicy(Defaults3.centerAlignment, false);
                    // The long compound key hash is folded to an int with Long.hashCode before it
                    // is set on the node.
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
                    BrushAlphaElement materialize = WidgetUtils4.materialize(composerImpl, semanticsNode);
                    ColorsHolder.instance.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeApplier.constructor;
                    // startReusableNode opens the node; a new node is created only while
                    // inserting, otherwise the existing one is reused, and endGroup(true) below
                    // closes it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, composition locals, key hash, reconcile effect and
                    // materialized modifier are applied to the node opened above.
                    WidgetRenderer.setComposeValue(composerImpl, boxMeasurePolicy, ComposeApplier.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositionLocalScope, ComposeApplier.setResolvedCompositionLocals);
                    WidgetRenderer.setComposeValue(composerImpl, hashCode, ComposeApplier.setCompositeKeyHash);
                    WidgetRenderer.recordSideEffect(composerImpl, ComposeApplier.reconcile);
                    WidgetRenderer.setComposeValue(composerImpl, materialize, ComposeApplier.setModifier);
                    // The label keeps labelColor unless a path is selected, in which case the
                    // theme's accent color is read instead.
                    long color = ColorTokens2.labelColor;
                    if (selectedPath == null) {
                        // Each color path opens its own replaceable group key, so switching
                        // between a null and a non-null path keeps their slots apart; the null
                        // path consumes nothing.
                        composerImpl.startReplaceableGroup(1860843849);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(1860925906);
                        color = ((ColorPalette) composerImpl.consume(LocalColors.key)).accent;
                        composerImpl.endGroup(false);
                    }
                    TextComposable.Text("Save", null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ExtensionDefaults) composerImpl.consume(ExtensionLocals.Local)).labelStyle, composerImpl, 6, 0, 131066);
                    composerImpl.endGroup(true);
                } else {
                    // Nothing changed and skipping is allowed, so the earlier output of this group
                    // is kept.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ModuleScope moduleScope = (ModuleScope) firstValue;
                BrushAlphaElement modifier = (BrushAlphaElement) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // Plays the video on a TextureView surface in zoom mode, with the theme's
                    // primary color passed into the modifier conversion.
                    WidgetUtils7.VideoPlayer(moduleScope, ModifierUtils.toModifier(modifier.withBrush(ColorTokens3.defaultModifier), ((ColorPalette) composerImpl.consume(LocalColors.key)).primary, WidgetUiUtils.scratchBuffer), VideoSurfaceType.TextureView, VideoScaleMode.Zoom, 0L, true, false, null, false, false, composerImpl, 200064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                InstallStateViewModel installStateViewModel = (InstallStateViewModel) firstValue;
                MutableState holder = (MutableState) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    BrushAlphaElement padAround = WidgetUtils3.padAround(ColorTokens3.withAlpha(ColorTokens3.base, 3), 15.0f, 0.0f, 2);
                    // Only the view model is checked for change; holder is captured too, but a new
                    // holder instance alone does not rebuild the remembered click lambda.
                    boolean changed = composerImpl.changedInstance(installStateViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new PlayerHandle(22, installStateViewModel, holder);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    BrushAlphaElement clickable = ClickableModifierKt.clickable(padAround, (Function0) rememberedValue, 6);
                    MeasurePolicy boxMeasurePolicy = BoxMeasurePolicy.boxMeasurePolicy(Defaults3.centerAlignment, false);
                    int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap currentCompositionLocalScope = composerImpl.getCurrentCompositionLocalMap();
                    BrushAlphaElement materialize = WidgetUtils4.materialize(composerImpl, clickable);
                    ColorsHolder.instance.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeApplier.constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, boxMeasurePolicy, ComposeApplier.setMeasurePolicy);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositionLocalScope, ComposeApplier.setResolvedCompositionLocals);
                    WidgetRenderer.setComposeValue(composerImpl, hashCode, ComposeApplier.setCompositeKeyHash);
                    WidgetRenderer.recordSideEffect(composerImpl, ComposeApplier.reconcile);
                    WidgetRenderer.setComposeValue(composerImpl, materialize, ComposeApplier.setModifier);
                    // The label text is read from the category string resource and drawn in the
                    // secondary text color with a copied section-title style.
                    TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.category, composerImpl), null, ColorTokens2.secondaryTextColor, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, TextStyle3.copy(((ExtensionDefaults) composerImpl.consume(ExtensionLocals.Local)).sectionTitle, 0L, FloatPacker.dp(12), null, null, null, 0L, null, FloatPacker.dp(15), null, null, 16646141), composerImpl, 384, 0, 130042);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MeasurePolicy measurePolicy = (MeasurePolicy) firstValue;
                ComposableLambdaImpl content = (ComposableLambdaImpl) secondValue;
                MeasureScope measureScope = (MeasureScope) arg1;
                MeasureConstraints measureConstraints = (MeasureConstraints) arg2;
                // Mode 4 runs during measurement: arg1 is the measure scope and arg2 the
                // constraints, which are bundled with the scope so the content can read them.
                ScopeConstraints scopeConstraints = new ScopeConstraints(measureScope, measureConstraints.value);
                // Unit is the one slot id, so every measure pass subcomposes into the same slot
                // instead of adding new ones.
                Unit slotId = Unit.INSTANCE;
                // The content is wrapped in a new mode-5 instance that, when composed, runs it
                // with the bundle built above.
                LambdaSwitchFunction scopedContent = new LambdaSwitchFunction(5, content, scopeConstraints);
                // The measurables that subcompose returns go to the captured policy together with
                // the same constraints value.
                return measurePolicy.measure(measureScope, measureScope.subcompose(slotId, new ComposableLambdaImpl(-431986394, true, scopedContent)), measureConstraints.value);
            }
            case 5: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) firstValue;
                ScopeConstraints scopeConstraints = (ScopeConstraints) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // Runs the wrapped content with the scope and constraints bundle as its
                    // receiver and changed flags 0.
                    content.invoke(scopeConstraints, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6:
                // Mode 6 delegates to a WallpaperDetailItemRestart built from the same pair.
                return new WallpaperDetailItemRestart(firstValue, secondValue, 0).invoke(arg1, arg2);
            case 7: {
                NavHostController navigator = (NavHostController) firstValue;
                ObservableValue userState = (ObservableValue) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    UserInfo userInfo = (UserInfo) userState.getValue();
                    String nickname;
                    // A missing user or a null nickname both show an empty title instead of null.
                    if (userInfo == null || (nickname = userInfo.getNickname()) == null) {
                        nickname = "";
                    }
                    // The navigation action is rebuilt only when the navigator instance changes or
                    // the slot is empty.
                    boolean changedInstance = composerImpl.changedInstance(navigator);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changedInstance || rememberedValue == empty) {
                        rememberedValue = new NavigatorAction(navigator, 5);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    WidgetUtils.TitledSection(nickname, 0L, (Function0) rememberedValue, null, composerImpl, 0, 10);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                NavHostController navigator = (NavHostController) firstValue;
                ShareEntry shareEntry = (ShareEntry) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // In this and the similar branches below, the incoming flags Integer is only
                // null-checked through getClass; the callee always receives interleaveBits(1),
                // whatever the flags were.
                AppUtils2.ShareEntryScreen(navigator, shareEntry, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 9: {
                NavHostController navigator = (NavHostController) firstValue;
                PhotographParams photographParams = (PhotographParams) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                WidgetUiUtils2.showPhotographScreen(navigator, photographParams, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Each call stores the element at the counter's current position and then advances
                // it; with the index at 2, the element lands in contexts[2] and the index becomes
                // 3.
                CoroutineContext[] contexts = (CoroutineContext[]) firstValue;
                IndexCounter index = (IndexCounter) secondValue;
                Unit unit = (Unit) arg1;
                CoroutineContext.Element element = (CoroutineContext.Element) arg2;
                // These getClass calls only force a NullPointerException on a null accumulator or
                // element.
                unit.getClass();
                element.getClass();
                // The array must have room for every element handed in, or this store throws
                // ArrayIndexOutOfBoundsException.
                contexts[index.value++] = element;
                return Unit.INSTANCE;
            }
            case 11: {
                ItemScope itemScope = (ItemScope) firstValue;
                ContentFn contentFn = (ContentFn) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Runs the captured content function inside the item scope.
                itemScope.Content(contentFn, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 12: {
                NavHostController navigator = (NavHostController) firstValue;
                ControlThemeEditLayoutScreenParams params = (ControlThemeEditLayoutScreenParams) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ControlHelpers.ControlThemeEditScreen(navigator, params, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 13: {
                NavHostController navigator = (NavHostController) firstValue;
                ControlThemeInstallPreviewScreenParams params = (ControlThemeInstallPreviewScreenParams) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                FloatPacker.ControlThemeInstallPreviewScreen(navigator, params, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 14:
                // Mode 14 delegates to a ControlWallpaperSave in its mode 14 with the same pair.
                return new ControlWallpaperSave(14, firstValue, secondValue).invoke(arg1, arg2);
            case 15:
                // Mode 15 delegates to a ControlThemePreviewRestart in its mode 15.
                return new ControlThemePreviewRestart(firstValue, secondValue, 0, 15).invoke(arg1, arg2);
            case 16: {
                NavHostController navigator = (NavHostController) firstValue;
                CropImageRoute imageSource = (CropImageRoute) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                WidgetUtils5.WidgetScreen(navigator, imageSource, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 17: {
                NavHostController navigator = (NavHostController) firstValue;
                CropPanelState cropPanelState = (CropPanelState) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                MediaComposeUtils.CropVideoPanel(navigator, cropPanelState, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 18: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) firstValue;
                ArrayList list = (ArrayList) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // Runs the wrapped content with the captured list as its receiver and changed
                    // flags 0.
                    content.invoke(list, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19:
                // Mode 19 delegates to a CutoutScreenRestart in its mode 19.
                return new CutoutScreenRestart(firstValue, secondValue, 0, 19).invoke(arg1, arg2);
            case 20: {
                NavHostController navigator = (NavHostController) firstValue;
                ShareOptions shareOptions = (ShareOptions) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                AdapterBase.ShareOptionsPanel(navigator, shareOptions, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 21: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) firstValue;
                ClickHandler clickHandler = (ClickHandler) secondValue;
                Composer composer = (Composer) arg1;
                int intValue = ((Integer) arg2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changedBit, shouldRun)) {
                    // The property wrapper around the holder's data getter is rebuilt only when
                    // the holder changes; the getValue call below reads the current menu items
                    // through it on each run.
                    boolean changed = composerImpl.changed(viewModelHolder);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = LazyProvider.wrapProperty(new NullaryFunctionReference(0, viewModelHolder, ViewModelHolder.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 16));
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    TextContextMenuKt.TextContextMenu(clickHandler, (ContentItems) ((ObservableValue) rememberedValue).getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ClickHandler clickHandler = (ClickHandler) firstValue;
                ContentItems contentItems = (ContentItems) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Mode 22 shows the same context menu but with items passed in directly rather
                // than read from a holder.
                TextContextMenuKt.TextContextMenu(clickHandler, contentItems, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 23: {
                ImageBitmap imageBitmap = (ImageBitmap) firstValue;
                XmlElement.Picture picture = (XmlElement.Picture) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                BitmapRenderer.drawPicture(imageBitmap, picture, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 24:
                // Mode 24 delegates to a StrokeStyleContent built from the same pair.
                return new StrokeStyleContent(firstValue, secondValue).invoke(arg1, arg2);
            case 25: {
                NavHostController navigator = (NavHostController) firstValue;
                StickerEvent stickerEvent = (StickerEvent) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ProfileScreen.ViewModelContent(navigator, stickerEvent, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 26: {
                Long longValue = (Long) firstValue;
                DatabaseConfig databaseConfig = (DatabaseConfig) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The Long id is passed on as is, and may be null.
                DiyTextComponents.WidgetScreen(longValue, databaseConfig, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 27: {
                Integer number = (Integer) firstValue;
                Function1 onSelect = (Function1) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                DiyTextComponents.ColorDot(number, onSelect, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            case 28: {
                NavHostController navigator = (NavHostController) firstValue;
                Analytics analytics = (Analytics) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                DiyScreenKt.DiyScreen(navigator, analytics, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            default: {
                // Every mode outside 0 to 28 lands here; first and second are the view model and
                // then the navigator, the reverse of the navigator-first order in the other screen
                // branches.
                ThemeResourceViewModel themeResourceViewModel = (ThemeResourceViewModel) firstValue;
                NavHostController navigator = (NavHostController) secondValue;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ProfileEditComposables.PhotoUploadSection(themeResourceViewModel, navigator, composer, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
        }
    }
}
