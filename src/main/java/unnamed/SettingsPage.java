/*
 * Builds the settings screen as a column: a header, then a scrolling body with an optional
 * subscribe banner, an extension grid card, an optional promotion banner, a setups grid card and a
 * version line. SettingsScreen gets a ProfileNavigator view model from the current
 * ViewModelStoreOwner, reads its promotion, subscription and control-center flows as state, and
 * starts two launched effects and one disposable effect with it. Click actions and the setups list
 * are kept in the composer's remembered slots and rebuilt only when their inputs change. Every
 * composable here opens a restart group, skips its body when its change flags allow, and registers
 * a lambda that calls it again with the same arguments.
 */
package unnamed;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.dalsaren.worldroid.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.billing.BillingState;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.EffectsKt;

/**
 * The settings page (Log2.SettingsScreen) with its header, subscribe banner and version line, moved out of the
 * Log2 grab-bag.
 */
public final class SettingsPage extends SettingsPageCalls {

    /**
     * The flags argument carries the caller's change bits: bits 1-2 describe navigation and bits
     * 4-5 describe onControlCenterClick, and this method adds its own instance checks to them
     * before deciding whether to skip.
     */
    public static final void SettingsScreen(NavHostController navigation, Function0 onControlCenterClick, Composer composer, int flags) {
        // Calling getClass() on each parameter throws a NullPointerException right away when it is
        // null, before any group is opened.
        navigation.getClass();
        onControlCenterClick.getClass();

        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1818553493);
        // Each parameter sets 4 or 32 when its instance changed and 2 or 16 when it did not; for
        // example, flags 0 with both unchanged gives 2 | 16 = 18.
        int changedFlags = flags | (composerImpl.changedInstance(navigation) ? 4 : 2) | (composerImpl.changedInstance(onControlCenterClick) ? 32 : 16);
        // Masking with 0x13 keeps bit 0 and the two "unchanged" bits. The result equals 18 only
        // when both parameters are unchanged and bit 0 is clear, so a changed parameter such as 4
        // | 16 (masked to 16) always makes the first argument true.
        if (composerImpl.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            int screenWidthDp = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp;

            // Remembered values are read slot by slot in call order, so every
            // rememberedValue/updateRememberedValue pair below must run in the same order on each
            // composition. Here the coroutine scope is created on the first composition, when the
            // slot still holds ComposeDefaults.EMPTY, and then reused.
            Object scopeObject = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (scopeObject == empty) {
                scopeObject = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeObject);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeObject;

            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            // With no owner the screen cannot get its view model, so the method stops after
            // reporting through Logger2.illegalState.
            if (owner == null) {
                Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = ControlCenterUtils.defaultFactory(owner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // The owner's own default creation extras are used when it offers them; otherwise the
            // empty extras are passed.
            CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelResolver.resolve(ProfileNavigator.class, owner, factory, creationExtras, composerImpl);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            ProfileNavigator profileNavigator = (ProfileNavigator) viewModel;

            // These three State objects feed the rest of the body: promotion decides the promotion
            // banner, subscription decides the remove-ad item and subscribe banner, and control
            // center decides the toggle icon.
            State promotionState = StateComposables.collectAsState(profileNavigator.promotionFlow, composerImpl, 0);
            State subscriptionState = StateComposables.collectAsState(profileNavigator.subscriptionFlow, composerImpl, 0);
            State controlCenterState = StateComposables.collectAsState(profileNavigator.controlCenterFlow, composerImpl, 0);

            // A remembered flag that starts at false and is shared only with the control-center
            // toggle action, so the action can read and set it across recompositions.
            Object togglingObject = composerImpl.rememberedValue();
            if (togglingObject == empty) {
                togglingObject = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(togglingObject);
            }
            MutableState toggling = (MutableState) togglingObject;

            Unit unit = Unit.INSTANCE;
            // The single | keeps both changed() calls running on every composition, which keeps
            // the slot reads in a fixed order. The effect is keyed on Unit, so it starts once when
            // the screen enters composition and is not restarted when a new ProfileShowTask
            // replaces the remembered one.
            boolean loadChanged = composerImpl.changedInstance(profileNavigator) | composerImpl.changedInstance(context);
            Object loadEffect = composerImpl.rememberedValue();
            if (loadChanged || loadEffect == empty) {
                loadEffect = new ProfileShowTask(profileNavigator, context, null);
                composerImpl.updateRememberedValue(loadEffect);
            }
            EffectsKt.LaunchedEffect(unit, (Function2) loadEffect, composerImpl, 0);

            boolean lifecycleChanged = composerImpl.changedInstance(profileNavigator) | composerImpl.changedInstance(context)
                    | composerImpl.changedInstance(lifecycleOwner);
            Object lifecycleEffect = composerImpl.rememberedValue();
            if (lifecycleChanged || lifecycleEffect == empty) {
                // The DisposableEffect is keyed on lifecycleOwner and context, so a change to
                // either disposes the old callback and runs the new one. A new navigator alone
                // only replaces the remembered lambda.
                lifecycleEffect = new EditCommandCallback(lifecycleOwner, profileNavigator, context, 6);
                composerImpl.updateRememberedValue(lifecycleEffect);
            }
            EffectsKt.DisposableEffect(lifecycleOwner, context, (Function1) lifecycleEffect, composerImpl, 0);

            boolean refreshChanged = composerImpl.changedInstance(profileNavigator);
            Object refreshEffect = composerImpl.rememberedValue();
            if (refreshChanged || refreshEffect == empty) {
                // Like the load effect, this Unit-keyed effect runs once per entry into
                // composition.
                refreshEffect = new ProfileAdTask(profileNavigator, null);
                composerImpl.updateRememberedValue(refreshEffect);
            }
            EffectsKt.LaunchedEffect(unit, (Function2) refreshEffect, composerImpl, 0);

            // A true control-center value picks the open icon; false picks the closed one. The
            // icon is recomputed on every composition and is not remembered.
            int controlIcon = ((Boolean) controlCenterState.getValue()).booleanValue() ? R.drawable.ic_setting_control_open
                    : R.drawable.ic_setting_control_close;
            // (changedFlags & 0x70) == 32 is true only when onControlCenterClick was reported
            // changed; for example, flags giving 16 in that field leave this part false. The
            // toggle is also rebuilt when the state object, navigator, context or scope changes.
            boolean toggleChanged = (changedFlags & 0x70) == 32 | (composerImpl.changed(controlCenterState) | composerImpl.changedInstance(profileNavigator)
                    | composerImpl.changedInstance(context) | composerImpl.changedInstance(coroutineScope));
            Object toggleAction = composerImpl.rememberedValue();
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new ControlCenterToggle(profileNavigator, context, coroutineScope, controlCenterState, toggling, onControlCenterClick);
                composerImpl.updateRememberedValue(toggleAction);
            }
            // The control item is rebuilt on every composition because its icon follows the
            // current state, while its action comes from the remembered slot.
            SetupsItem controlItem = new SetupsItem(R.string.control_center_tab, (Function0) toggleAction, controlIcon);

            boolean chargingChanged = composerImpl.changedInstance(navigation);
            Object chargingAction = composerImpl.rememberedValue();
            if (chargingChanged || chargingAction == empty) {
                chargingAction = new RouteAction(navigation, 2);
                composerImpl.updateRememberedValue(chargingAction);
            }
            SetupsItem chargingItem = new SetupsItem(R.string.charging, (Function0) chargingAction, R.drawable.ic_setting_charging);

            boolean todoChanged = composerImpl.changedInstance(navigation);
            Object todoAction = composerImpl.rememberedValue();
            if (todoChanged || todoAction == empty) {
                todoAction = new RouteAction(navigation, 3);
                composerImpl.updateRememberedValue(todoAction);
            }
            // The extension grid always holds exactly three items: control center, charging and
            // to-do list.
            SetupsItem[] extensionItems = new SetupsItem[3];
            extensionItems[0] = controlItem;
            extensionItems[1] = chargingItem;
            extensionItems[2] = new SetupsItem(R.string.to_do_list, (Function0) todoAction, R.drawable.ic_setting_todo);
            ArrayList extensions = ListUtils2.mutableListOf(extensionItems);
            composerImpl.startReplaceGroup(-187661555);
            composerImpl.endReplaceGroup();

            String privacyTitle = MediaComposeUtils.getStringResource(R.string.privacy_policy, composerImpl);
            String termsTitle = MediaComposeUtils.getStringResource(R.string.terms_of_users, composerImpl);
            // The cached list is rebuilt only when the subscription ordinal or either localized
            // title changes. Its actions keep the navigation and context that were current when it
            // was last built.
            boolean setupsChanged = composerImpl.changed(((BillingState) subscriptionState.getValue()).ordinal())
                    | composerImpl.changed(privacyTitle) | composerImpl.changed(termsTitle);
            Object setupsObject = composerImpl.rememberedValue();
            if (setupsChanged || setupsObject == empty) {
                // Seven items are always added, and remove_ad is added as an eighth when the user
                // is not subscribed, so the list holds 7 or 8 entries.
                List builder = ListBuilders.newBuilder();
                builder.add(new SetupsItem(R.string.tutorials, new RouteAction(navigation, 4), R.drawable.ic_setting_tutorials));
                builder.add(new SetupsItem(R.string.contribute, new ContextRouteAction(context, 18), R.drawable.ic_setting_contribute));
                builder.add(new SetupsItem(R.string.rate_us, new ContextRouteAction(context, 19), R.drawable.ic_setting_rate_us));
                builder.add(new SetupsItem(R.string.privacy_policy, new UrlRouteAction(navigation, privacyTitle, 1), R.drawable.ic_setting_privacy));
                builder.add(new SetupsItem(R.string.suggestions, new ContextRouteAction(context, 20), R.drawable.ic_setting_suggestions));
                builder.add(new SetupsItem(R.string.terms_of_users, new UrlRouteAction(navigation, termsTitle, 2), R.drawable.ic_setting_terms));
                builder.add(new SetupsItem(R.string.language, new RouteAction(navigation, 5), R.drawable.ic_setting_language));
                if ((BillingState) subscriptionState.getValue() != BillingState.InSubscribe) {
                    builder.add(new SetupsItem(R.string.remove_ad, new RouteAction(navigation, 6), R.drawable.ic_setting_remove_ad));
                }
                setupsObject = ListBuilders.build(builder);
                composerImpl.updateRememberedValue(setupsObject);
            }
            List setups = (List) setupsObject;

            // Grid heights: 3 columns of 82 for extensions, 4 columns of 92 for setups, plus padding.
            float extensionHeight = (extensions.size() + 2) / 3 * 82 + 12;
            // Both heights round the item count up to whole rows by integer division before
            // converting to float, then add 12. Three extensions give (3+2)/3 = 1 row, so 82 + 12
            // = 94. Eight setups give (8+3)/4 = 2 rows, so 2 * 92 + 12 = 196, and seven setups
            // also give 2 rows.
            float setupsHeight = (setups.size() + 3) / 4 * 92 + 12;

            Modifier fillModifier = ColorTokens3.FILL_MAX_SIZE;
            long pageBackground = ColorDefaults2.PAGE_BACKGROUND;
            Shape rectangle = WidgetUiUtils.RECTANGLE;
            Modifier rootModifier = BackgroundModifiers.background(fillModifier, pageBackground, rectangle);
            Alignment.Horizontal columnStart = Alignment.Companion.getStart();
            Arrangement.Vertical top = Arrangements.TOP;
            MeasurePolicy rootPolicy = ColumnLayouts.columnMeasurePolicy(top, columnStart, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = WidgetUtils4.materializeModifier(composerImpl, rootModifier);
            ComposeNodeOwner.COMPANION.getClass();
            ComposeApplier applier = ComposeNodeFactory.CONSTRUCTOR;
            // The root column's node is created only while the composer is inserting; on
            // recomposition the existing node is reused, and the setters below update its measure
            // policy, locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            ComposeSlot policySetter = ComposeNodeFactory.SET_MEASURE_POLICY;
            WidgetRenderer.set(composerImpl, rootPolicy, policySetter);
            ComposeSlot localMapSetter = ComposeNodeFactory.SET_LOCAL_MAP;
            WidgetRenderer.set(composerImpl, localMap, localMapSetter);
            Integer keyHash = hashCode;
            ComposeSlot keySetter = ComposeNodeFactory.SET_KEY_HASH;
            WidgetRenderer.set(composerImpl, keyHash, keySetter);
            ComposeUiNodeFunction keyUpdater = ComposeNodeFactory.UPDATE_KEY_HASH;
            WidgetRenderer.runUpdate(composerImpl, keyUpdater);
            ComposeSlot modifierSetter = ComposeNodeFactory.SET_MODIFIER;
            WidgetRenderer.set(composerImpl, rootMaterialized, modifierSetter);

            // Passing 0 gives the header no change information, so whether it runs is left to its
            // own shouldExecute check.
            AppHeader(0, composerImpl);

            // Weight 1 with fill lets this body take the root column's height left under the
            // header, and the remembered scroll state keeps the scroll position across
            // recompositions.
            Modifier scrollModifier = ScrollModifiers.verticalScroll(
                    BackgroundModifiers.background(ColorTokens3.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F), pageBackground, rectangle),
                    ScrollModifiers.rememberScrollState(composerImpl), false, 14);
            MeasurePolicy contentPolicy = ColumnLayouts.columnMeasurePolicy(top, columnStart, composerImpl, 0);
            int contentHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap contentLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = WidgetUtils4.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, contentPolicy, policySetter);
            WidgetRenderer.set(composerImpl, contentLocalMap, localMapSetter);
            // The content column's key hash goes through CarouselIndexWrapper.applyKeyHash with
            // the same setter and updater that the root column passed to WidgetRenderer directly.
            CarouselIndexWrapper.applyKeyHash(contentHashCode, composerImpl, keySetter, composerImpl, keyUpdater);
            WidgetRenderer.set(composerImpl, contentMaterialized, modifierSetter);

            EmptyModifier base = EmptyModifier.INSTANCE;
            Spacers.spacer(composerImpl, ColorTokens3.height(base, 6.0F));
            // Each branch opens a replace group with its own key, so showing or hiding the banner
            // keeps the slots of later content apart. The subscribed branch opens an empty group.
            if ((BillingState) subscriptionState.getValue() != BillingState.InSubscribe) {
                composerImpl.startReplaceGroup(983292571);
                // The banner's RouteAction is remembered and rebuilt only when the navigation
                // instance changes.
                boolean bannerChanged = composerImpl.changedInstance(navigation);
                Object bannerAction = composerImpl.rememberedValue();
                if (bannerChanged || bannerAction == empty) {
                    bannerAction = new RouteAction(navigation, 7);
                    composerImpl.updateRememberedValue(bannerAction);
                }
                SubscribeBanner((Function0) bannerAction, composerImpl, 0);
                Spacers.spacer(composerImpl, ColorTokens3.height(base, 12.0F));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(984005633);
                composerImpl.endReplaceGroup();
            }

            String extensionTitle = MediaComposeUtils.getStringResource(R.string.extension, composerImpl);
            Modifier extensionTitleModifier = WidgetUtils3.padding(base, 17.0F, 0.0F, 2);
            CompositionLocal typographyKey = AppInfo3Holder.LOCAL_TYPOGRAPHY;
            // The section title takes the typography's sectionTitleStyle and overrides only the
            // font size to 18sp and the line height to 24sp. The setups title below uses the same
            // values.
            TextStyle extensionTitleStyle = TextStyle3.copy(((ExtensionDefaults) composerImpl.consume(typographyKey)).sectionTitleStyle, 0L,
                    TextUnits.sp(18), null, null, null, 0L, null, TextUnits.sp(24), null, null, 16646141);
            CompositionLocal colorsKey = LocalColors.LOCAL;
            TextComposable.text(extensionTitle, extensionTitleModifier, ((ColorPalette) composerImpl.consume(colorsKey)).primaryText, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, extensionTitleStyle, composerImpl, 48, 0, 131064);
            Spacers.spacer(composerImpl, ColorTokens3.height(base, 10.0F));
            Modifier extensionCardModifier = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(base, 17.0F, 0.0F, 2), 1.0F);
            CardColors extensionBrush = BrushFactory.solid(((ColorPalette) composerImpl.consume(colorsKey)).cardBackground, composerImpl);
            Shape cardShape = Shapes2.rounded(12.0F);
            long cardBorder = ColorDefaults2.CARD_BORDER;
            // The grid gets the precomputed height and the extension list; the trailing int is 1
            // here and 0 for the setups card. The content lambda is held under a fixed key through
            // rememberLambdaHolder.
            UiSupport.card(extensionCardModifier, cardShape, extensionBrush, null, BorderStrokes.stroke(1.0F, cardBorder),
                    rememberLambdaHolder(1730461171, new GridContent(extensionHeight, extensions, 1), composerImpl), composerImpl, 221190, 8);

            Promotion promotion = (Promotion) promotionState.getValue();
            // unit is reused as a flag: it becomes null when there is no promotion and stays
            // Unit.INSTANCE otherwise. The check after this block reads it to pick the spacing.
            if (promotion == null) {
                composerImpl.startReplaceGroup(986743273);
                composerImpl.endReplaceGroup();
                unit = null;
            } else {
                composerImpl.startReplaceGroup(986743274);
                Spacers.spacer(composerImpl, ColorTokens3.height(base, 10.0F));
                PromotionLoader promotionLoader = profileNavigator.promotionLoader;
                Modifier promotionModifier = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(base, 17.0F, 0.0F, 2), 1.0F);
                boolean promotionChanged = composerImpl.changedInstance(profileNavigator) | composerImpl.changed(promotion);
                Object promotionAction = composerImpl.rememberedValue();
                if (promotionChanged || promotionAction == empty) {
                    // The click action is rebuilt when either the navigator or the promotion value
                    // changes, so a new promotion never keeps an old handler.
                    promotionAction = new PromotionClick(24, profileNavigator, promotion);
                    composerImpl.updateRememberedValue(promotionAction);
                }
                PromotionBanner.show(promotion, promotionLoader, 17, promotionModifier, null, (Function0) promotionAction, null, composerImpl, 3456, 80);
                Spacers.spacer(composerImpl, ColorTokens3.height(base, 12.0F));
                composerImpl.endReplaceGroup();
            }
            // Without a promotion, a 25 spacer sits between the extension card and the setups
            // title. With one, the banner's own 10 and 12 spacers take its place.
            if (unit == null) {
                composerImpl.startReplaceGroup(987202012);
                Spacers.spacer(composerImpl, ColorTokens3.height(base, 25.0F));
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-106717203);
                composerImpl.endReplaceGroup();
            }

            String setupsTitle = MediaComposeUtils.getStringResource(R.string.setups, composerImpl);
            Modifier setupsTitleModifier = WidgetUtils3.padding(base, 17.0F, 0.0F, 2);
            TextStyle setupsTitleStyle = TextStyle3.copy(((ExtensionDefaults) composerImpl.consume(typographyKey)).sectionTitleStyle, 0L,
                    TextUnits.sp(18), null, null, null, 0L, null, TextUnits.sp(24), null, null, 16646141);
            TextComposable.text(setupsTitle, setupsTitleModifier, ((ColorPalette) composerImpl.consume(colorsKey)).primaryText, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, setupsTitleStyle, composerImpl, 48, 0, 131064);
            Spacers.spacer(composerImpl, ColorTokens3.height(base, 10.0F));
            Modifier setupsCardModifier = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(base, 17.0F, 0.0F, 2), 1.0F);
            CardColors setupsBrush = BrushFactory.solid(((ColorPalette) composerImpl.consume(colorsKey)).cardBackground, composerImpl);
            // The setups card uses the same 12 corner radius, 1-wide border and card background as
            // the extension card, but with its own height and the 0 variant of GridContent.
            UiSupport.card(setupsCardModifier, Shapes2.rounded(12.0F), setupsBrush, null, BorderStrokes.stroke(1.0F, cardBorder),
                    rememberLambdaHolder(349630762, new GridContent(setupsHeight, setups, 0), composerImpl), composerImpl, 221190, 8);
            Spacers.spacer(composerImpl, ColorTokens3.height(base, 20.0F));
            Alignment.Horizontal columnCenter = Alignment.Companion.getCenterHorizontally();
            // The version line is centered horizontally in the content column through its
            // alignment modifier.
            AppVersionText(new AlignmentModifier(columnCenter), composerImpl, 0);
            Spacers.spacer(composerImpl, ColorTokens3.height(base, 15.0F));
            // The two endNode calls close the content column first and then the root column, in
            // reverse of the order the nodes were opened.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // When nothing relevant changed, the whole body is skipped and the output from the
            // previous composition is kept.
            composerImpl.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // registered lambda gets the caller's original flags, not the computed changedFlags.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RouteRecomposer(navigation, onControlCenterClick, flags, 12));
        }
    }

    /**
     * Draws a 66-high row with the app name in the typography's titleStyle. The int argument
     * serves as this composable's change flags.
     */
    public static final void AppHeader(int index, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-282815980);

        // A nonzero index always lets the header run; with 0, the decision rests on the second
        // argument and the composer.
        if (composerImpl.shouldExecute(index != 0, index & 1)) {
            // The modifiers wrap from the inside out: full width, then the page background, then
            // the status-bar padding, then the 66 height, then the padding. The background is
            // therefore applied before the inset padding.
            Modifier padding = WidgetUtils3.padding(
                    ColorTokens3.height(
                            WindowInsetsPadding_androidKt.statusBarsPadding(BackgroundModifiers.background(ColorTokens3.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F),
                                    ColorDefaults2.PAGE_BACKGROUND, WidgetUiUtils.RECTANGLE)),
                            66.0F),
                    13.0F, 0.0F, 2);

            Alignment.Vertical rowCenter = Alignment.Companion.getCenterVertically();
            // The row is start-arranged and centers its single text vertically.
            MeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowCenter, composerImpl, 48);

            int piece = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier baseModifier = WidgetUtils4.materializeModifier(composerImpl, padding);
            ComposeNodeOwner.COMPANION.getClass();
            ComposeApplier applier = ComposeNodeFactory.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }

            WidgetRenderer.set(composerImpl, measurePolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            WidgetRenderer.set(composerImpl, localMap, ComposeNodeFactory.SET_LOCAL_MAP);
            WidgetRenderer.set(composerImpl, piece, ComposeNodeFactory.SET_KEY_HASH);
            WidgetRenderer.runUpdate(composerImpl, ComposeNodeFactory.UPDATE_KEY_HASH);
            WidgetRenderer.set(composerImpl, baseModifier, ComposeNodeFactory.SET_MODIFIER);

            TextComposable.text(
                    MediaComposeUtils.getStringResource(R.string.app_name, composerImpl),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((ExtensionDefaults) composerImpl.consume(AppInfo3Holder.LOCAL_TYPOGRAPHY)).titleStyle,
                    composerImpl,
                    0,
                    0,
                    131070
            );

            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the same index, so a later recomposition of this scope draws
            // the header with the same flags.
            scope.updateScope(new IntArgLambda(index, 26));
        }
    }

    /**
     * Draws a clickable full-width box, 90 high, that holds a 77-high card and subscribe artwork.
     * The whole box calls onClick.
     */
    public static final void SubscribeBanner(Function0 onClick, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-945024728);

        // 4 marks a changed onClick instance and 2 an unchanged one, and the caller's bits are
        // OR'd in.
        int evaluatedMarker = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;

        // The body can be skipped only when (flags & 3) == 2, meaning onClick is unchanged and bit
        // 0 is clear; for example, a caller passing 0 with the same lambda gives 2.
        if (composerImpl.shouldExecute((evaluatedMarker & 3) != 2, evaluatedMarker & 1)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier clickableModifier = StateComposables.clickable(
                    ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.padding(base, 17.0F, 0.0F, 2), 1.0F), 90.0F),
                    onClick, 6);

            Alignment startAlignment = Alignment.Companion.getCenterStart();
            MeasurePolicy boxPolicy = BitmapUtils.boxMeasurePolicy(startAlignment, false);

            int compositionKey = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier finalContainerModifier = WidgetUtils4.materializeModifier(composerImpl, clickableModifier);
            ComposeNodeOwner.COMPANION.getClass();
            ComposeApplier applier = ComposeNodeFactory.CONSTRUCTOR;

            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(applier);
            } else {
                composerImpl.useNode();
            }

            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
            WidgetRenderer.set(composerImpl, localMap, ComposeNodeFactory.SET_LOCAL_MAP);
            WidgetRenderer.set(composerImpl, compositionKey, ComposeNodeFactory.SET_KEY_HASH);
            WidgetRenderer.runUpdate(composerImpl, ComposeNodeFactory.UPDATE_KEY_HASH);
            WidgetRenderer.set(composerImpl, finalContainerModifier, ComposeNodeFactory.SET_MODIFIER);

            // Card background, centered in the box and 77 high
            Alignment centerAlignment = Alignment.Companion.getCenter();
            BoxAligner aligner = BoxAligner.INSTANCE;
            // Centered in the 90-high box, the 77-high card leaves (90 - 77) / 2 = 6.5 free above
            // and below it.
            Modifier backgroundModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(aligner.align(base, centerAlignment), 1.0F), 77.0F);
            CardColors backgroundBrush = BrushFactory.solid(composerImpl.consume(LocalColors.LOCAL).cardBackground, composerImpl);
            UiSupport.card(backgroundModifier, Shapes2.rounded(12.0F), backgroundBrush, null, BorderStrokes.stroke(1.0F, ColorDefaults2.CARD_BORDER),
                    BackgroundModifiers.EMPTY_CONTENT, composerImpl, 221184, 8);

            // Subscribe artwork at the start of the box
            WidgetUiUtils.image(AdapterBase.painterResource(R.drawable.ic_more_subscribe, composerImpl, 0), null,
                    ColorTokens3.requiredSize(WidgetUtils3.paddingEach(aligner.align(base, startAlignment), 13.0F, 0.0F, 0.0F, 0.0F, 14), 82.0F),
                    null, null, 0.0F, null, composerImpl, 56, 120);

            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Recomposition calls the banner again with the same onClick and the caller's original
            // changed value.
            scope.updateScope(new FunctionArgLambda(onClick, changed, 7));
        }
    }

    /**
     * Shows the app name followed by "-v" and the version name, for example "Name-v1.2", in 12sp
     * caption style and the palette's secondary text colour.
     */
    public static final void AppVersionText(AlignmentModifier modifier, Composer composer, int flags) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-743616715);

        int updatedFlags = flags | (composerImpl.changed(modifier) ? 4 : 2);

        if (composerImpl.shouldExecute((updatedFlags & 3) != 2, updatedFlags & 1)) {
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Lazy versionLazy = PackageInfoHolder.VERSION_LAZY;

            String packageName = context.getPackageName();
            // getClass() throws a NullPointerException when the context returns no package name,
            // before the version is looked up.
            packageName.getClass();
            // The version name is looked up by this package's name through PackageInfoHolder.
            String version = PackageInfoHolder.getVersionName(packageName);

            String versionDisplay = MediaComposeUtils.getStringResource(R.string.app_name, composerImpl) + "-v" + version;

            TextStyle style = TextStyle3.copy(
                    ((ExtensionDefaults) composerImpl.consume(AppInfo3Holder.LOCAL_TYPOGRAPHY)).captionStyle,
                    0L,
                    TextUnits.sp(12),
                    null, null, null, 0L, null, 0L, null, null, 16777213);

            TextComposable.text(
                    versionDisplay,
                    modifier,
                    composerImpl.consume(LocalColors.LOCAL).secondaryText,
                    0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    style,
                    composerImpl,
                    updatedFlags << 3 & 0x70,
                    0,
                    131064
            );
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda calls the version line again with the same modifier and the
            // caller's original flags.
            scope.updateScope(new ArgIntLambda(modifier, flags, 18));
        }
    }

}
