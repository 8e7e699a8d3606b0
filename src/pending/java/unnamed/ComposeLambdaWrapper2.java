/*
 * Implements a three-argument function whose body is picked by kind, which is fixed at
 * construction. invoke switches on kind and either runs the body inline, calls one private method
 * (kinds 15 to 18 and 20 to 26), or builds another object to do the work (kinds 6 and 9). Most
 * bodies are Compose content lambdas that take a scope or value, a Composer and a changed-flags
 * int. From the flags they either skip or emit layout nodes, remembering click callbacks in the
 * composer's slot table and keying each one on the captured values. The other kinds are plain
 * callbacks: a zoom-and-offset update, a date-string conversion, a save-result handler, a pager
 * settle choice, a typeface span and two modifier factories. The captured values are cast on every
 * call to types that depend on kind, so every creator must pair a kind with matching objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.widget.converts.DateStringConverter;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

/**
 * Three-argument lambda shared by many screens; {@link #kind} selects which body runs
 * with the two captured values.
 */
public final class ComposeLambdaWrapper2 implements TriFunction {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 26 (negative ones included)
     * falls through to the default branch, which renders a section row, so a wrong kind shows a
     * wrong screen rather than an error.
     */
    public final int kind;
    /**
     * Typed only as Object; each branch casts it to its own type. Nothing checks this at
     * construction, so a mismatched pair fails with ClassCastException on the first invoke, not
     * when the object is built.
     */
    public final Object capturedFirst;
    public final Object capturedSecond;

    /**
     * Builds the kind-6 variant. The String parameter is stored in capturedSecond and the holder
     * in capturedFirst, which matches case 6 casting second to String and first to MutableState;
     * swapping the stores would break that cast.
     */
    public ComposeLambdaWrapper2(String capturedSecond, MutableValueHolder capturedFirst) {
        this.kind = 6;
        this.capturedSecond = capturedSecond;
        this.capturedFirst = capturedFirst;
    }

    /**
     * General constructor: n becomes kind, o is stored as capturedFirst and o2 as capturedSecond,
     * without any type or null check.
     */
    public ComposeLambdaWrapper2(int n, Object o, Object o2) {
        this.kind = n;
        this.capturedFirst = o;
        this.capturedSecond = o2;
    }

    /**
     * Dispatches on kind. For the composable kinds p2 is the Composer and p3 the boxed
     * changed-flags int; the other kinds read their own argument types. Most branches return
     * Unit.INSTANCE. Case 14 returns a Float, cases 16 and 18 return a Modifier, and cases 6, 9
     * and 10 return whatever their delegate returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These locals are shared by all branches. sameFlag is the unchanged marker used by case
        // 13, settled is case 14's result, and flingDirection doubles as the 0 in the
        // default branch.
        int kind = this.kind;
        Modifier rootModifier = Modifier.Companion;
        float settled = 0.0F;
        int sameFlag = 2;
        // Marker that composer.rememberedValue() returns when the current slot has never been
        // written. Every remember step below compares against it to tell a first composition from
        // a later one.
        EmptySlot empty = SlotMarkers.empty;
        int flingDirection = 0;
        Object second = this.capturedSecond;
        Object first = this.capturedFirst;
        // Each branch reads the slot table in a fixed order. A branch must call rememberedValue
        // and updateRememberedValue the same number of times, in the same order, on every
        // recomposition, or later slots would be read back as the wrong types.
        switch (kind) {
            case 0:
                {
                    // uiState holds an AssetUiState, read through getValue(). Reading it inside
                    // composition lets the runtime recompose this body when the value changes.
                    ValueHolder uiState = (ValueHolder) first;
                    AssetViewModel viewModel = (AssetViewModel) second;
                    InnerPadding padding = (InnerPadding) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    // getClass() is used only as a null check: a null padding throws
                    // NullPointerException here, before any composer call has changed the slot
                    // table.
                    padding.getClass();
                    // Bits 2, 4 and 8 describe padding. When all three are clear the caller did
                    // not know whether padding changed, so the composer is asked, and it stores
                    // padding for the next comparison. The result is 4 for changed or 2 for the
                    // same.
                    if ((flags & 6) == 0) {
                        flags |= ((Composer) composerHandle).changed(padding) ? 4 : 2;
                    }
                    // The mask 0x13 keeps bit 1 (force), bit 2 (padding same) and bit 16. Only 18,
                    // meaning padding same, bit 16 set and force clear, counts as unchanged.
                    // Example: incoming flags 16 with padding unchanged gives 18 and so no change,
                    // while flags 17 gives 19 and forces the body to run.
                    boolean changed = (flags & 0x13) != 18;
                    Composer composer = (Composer) composerHandle;
                    // When shouldExecute is false, skipToGroupEnd keeps the nodes from the
                    // previous composition unchanged. When it is true the whole body below must
                    // run so that the slot table is rewritten in full.
                    if (composer.shouldExecute(changed, flags & 1)) {
                        SizeElement fillAll = SizeModifiers.fillAll;
                        // Fills the available space, insets it by the scaffold padding, then
                        // paints the theme background colour with a rectangle shape. Because
                        // padding comes before background, the background covers only the inset
                        // area.
                        Modifier padded = PaddingModifiers.padding(fillAll, padding);
                        LocalKey colorsKey = ColorLocals.colors;
                        Modifier background = Backgrounds.background(padded,
                                ((Palette) composer.consume(colorsKey)).background, UiHelpers.rectangle);
                        BoxPolicy policy = BoxLayout.policy(Defaults3.topStart, false);
                        // The compound key hash, the current composition locals and the
                        // materialized modifier are all taken before startNode. They describe the
                        // node that is about to be opened and are pushed into it just after it is
                        // created or reused.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, background);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        // An inline layout node. On first composition (getInserting true) a new
                        // node is made from the factory, and on later ones the existing node is
                        // reused. The setters then push the measure policy, the locals, the key
                        // hash and the modifier, and the matching endNode closes it after its
                        // children.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
                        WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
                        WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
                        // The hook runs after the key hash has been set and before the modifier is
                        // applied, the same order used for every node in this class.
                        WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
                        WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
                        // Three display states in priority order: loading wins even when assets is
                        // non-empty. Only a finished, empty list shows the message, and everything
                        // else shows the list. Example: loading false with zero assets shows "No
                        // assets found".
                        if (((AssetUiState) uiState.getValue()).loading) {
                            // Each branch opens its own replace group under a distinct key, so
                            // when the state flips from loading to the list the composer replaces
                            // the old branch's slots instead of reading them as the new branch's.
                            composer.startReplaceGroup(-1648029644);
                            LoadingIndicators.spinner(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0);
                            composer.endReplaceGroup();
                        } else if (((AssetUiState) uiState.getValue()).assets.isEmpty()) {
                            composer.startReplaceGroup(-1648027264);
                            TextComposable.text("No assets found", null, ((Palette) composer.consume(colorsKey)).primaryText,
                                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    ((ExtensionDefaults) composer.consume(TypographyLocals.typography)).body, composer, 6, 0,
                                    131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1648019748);
                            // A non-short-circuit | is used so that both changed calls always run.
                            // Each one stores its argument in the slot table, and skipping the
                            // second would shift every later slot.
                            boolean inputsChanged = composer.changed(uiState) | composer.changedInstance(viewModel);
                            Object listSlot = composer.rememberedValue();
                            // The list-content lambda is rebuilt only when uiState or the view
                            // model changes identity. Otherwise the same instance is reused, which
                            // lets the lazy column treat its content as unchanged.
                            if (inputsChanged || listSlot == empty) {
                                listSlot = new ListBuilder(15, uiState, viewModel);
                                composer.updateRememberedValue(listSlot);
                            }
                            // The remembered ListBuilder is passed as the column's content
                            // function, and fillAll makes the list occupy the whole box.
                            LazyLists.column(fillAll, null, null, null, null, null, false, null, (Function1) listSlot,
                                    composer, 6, 510);
                            composer.endReplaceGroup();
                        }
                        // Closes the box opened by startNode above. Every startNode in this class
                        // is paired with exactly one endNode on the same path.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function0 onAlbumClick = (Function0) first;
                    AlbumLauncher launcher = (AlbumLauncher) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // The mask 0x11 keeps only the force bit (1) and bit 16, and the scope's own
                    // bits are ignored. The value equals 16 only when force is clear and bit 16 is
                    // set. Example: flags 16 may skip, while 17 or 0 always run the body.
                    boolean changed = (flags & 0x11) != 16;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        Modifier base = Modifier.Companion;
                        // Start padding 8 and end padding 3 are applied first, then a width of 44
                        // and a full-height fill. The padding therefore sits outside the 44 width.
                        Modifier sized = SizeModifiers.width(
                                PaddingModifiers.paddingDefault(base, 8.0F, 0.0F, 3.0F, 0.0F, 10), 44.0F)
                                .then(SizeModifiers.heightFill);
                        // The click lambda captures both the callback and the launcher, so it is
                        // rebuilt when either changes. changed compares the callback by equality
                        // and changedInstance compares the launcher by identity.
                        boolean inputsChanged = composer.changed(onAlbumClick) | composer.changedInstance(launcher);
                        Object clickSlot = composer.rememberedValue();
                        if (inputsChanged || clickSlot == empty) {
                            clickSlot = new AlbumClick(onAlbumClick, launcher, 0);
                            composer.updateRememberedValue(clickSlot);
                        }
                        // Clickable wraps the sized area, so the whole 44-wide column, not just
                        // the icon, takes the tap.
                        Modifier clickable = Clickables.clickableDefault(sized, null, false, (Function0) clickSlot, 15);
                        HorizontalAlign centerHorizontally = Defaults3.centerH;
                        // A column centred both ways holds the album icon above its label.
                        ColumnPolicy policy = ColumnLayout.policy(Arrangements.columnCenter, centerHorizontally, composer, 54);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, clickable);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
                        WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
                        WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
                        WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
                        WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
                        UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_album, composer, 0), null, null, null, null, 0.0F,
                                null, composer, 56, 124);
                        String label = MediaComposeUtils.getStringResource(R.string.album, composer);
                        // The label is 9 sp in the theme's secondary text colour, with a top
                        // padding of 5 that separates it from the icon.
                        long fontSize = FloatMath.sp(9);
                        long color = ((Palette) composer.consume(ColorLocals.colors)).secondaryText;
                        TextComposable.text(label, PaddingModifiers.paddingDefault(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), color,
                                fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ChargingController controller = (ChargingController) first;
                    ChargingSaveSetting setting = (ChargingSaveSetting) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(changed, flags & 1)) {
                        Modifier base = Modifier.Companion;
                        // A 52 by 52 tile holds the "no charging style" option.
                        Modifier sized = SizeModifiers.size(base, 52.0F);
                        // Only the controller keys the remembered click. The setting is not
                        // captured by the lambda and is read directly each time the body runs, so
                        // its changes still reach the selection mark.
                        boolean controllerChanged = composer.changedInstance(controller);
                        Object clickSlot = composer.rememberedValue();
                        if (controllerChanged || clickSlot == empty) {
                            clickSlot = new ChargingClick(controller, 0);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Modifier clickable = ClickModifiers.clickable(sized, (Function0) clickSlot, 6);
                        BoxAlign center = Defaults3.center;
                        BoxPolicy outerPolicy = BoxLayout.policy(center, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, clickable);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setters and the key-hash hook are held in locals so that the inner
                        // box below can reuse the same instances.
                        NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
                        WidgetRenderer.set(composer, outerPolicy, setPolicy);
                        NodeSetter setLocals = ComposeNodeFactory.setLocals;
                        WidgetRenderer.set(composer, locals, setLocals);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
                        WidgetRenderer.set(composer, boxedHash, setKeyHash);
                        ApplyLambda keyHashHook = ComposeNodeFactory.keyHashHook;
                        WidgetRenderer.runHook(composer, keyHashHook);
                        NodeSetter setModifier = ComposeNodeFactory.setModifier;
                        WidgetRenderer.set(composer, materialized, setModifier);
                        // The inner box is pushed down by 6 at the top and kept square by aspect
                        // ratio 1, so the icon keeps its proportions inside the 52 tile.
                        Modifier inner = UiHelpers.aspect(PaddingModifiers.paddingDefault(base, 0.0F, 6.0F, 0.0F, 0.0F, 13),
                                1.0F);
                        BoxPolicy innerPolicy = BoxLayout.policy(center, false);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier innerMaterialized = WidgetUtils4.materialize(composer, inner);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, innerPolicy, setPolicy);
                        WidgetRenderer.set(composer, innerLocals, setLocals);
                        // Does for the inner node the same key-hash set and hook run that the
                        // outer node did with separate calls.
                        Utils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashHook);
                        WidgetRenderer.set(composer, innerMaterialized, setModifier);
                        UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_charging_style_none, composer, 0), null,
                                SizeModifiers.fillAll, null, null, 0.0F, null, composer, 440, 120);
                        // The selection mark is on exactly when the saved style index is -1, the
                        // value this tile stands for.
                        ChargingStyles.selectionMark(setting.getStyleIndex() == -1, 0.0F, composer, 0);
                        // The first endNode closes the inner square and the second closes the
                        // clickable outer tile; the order matters because nodes nest.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AsyncPainter painter = (AsyncPainter) first;
                    WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) second;
                    BoxContent scope = (BoxContent) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        SizeElement fillAll = SizeModifiers.fillAll;
                        // The tile is first painted with the theme surface colour, and the outer
                        // box is aligned with Defaults3.middle.
                        long surface = ((Palette) composer.consume(ColorLocals.colors)).surface;
                        ShapeValue rectangle = UiHelpers.rectangle;
                        Modifier background = Backgrounds.background(fillAll, surface, rectangle);
                        BoxPolicy outerPolicy = BoxLayout.policy(Defaults3.middle, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, background);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
                        WidgetRenderer.set(composer, outerPolicy, setPolicy);
                        NodeSetter setLocals = ComposeNodeFactory.setLocals;
                        WidgetRenderer.set(composer, locals, setLocals);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
                        WidgetRenderer.set(composer, boxedHash, setKeyHash);
                        ApplyLambda keyHashHook = ComposeNodeFactory.keyHashHook;
                        WidgetRenderer.runHook(composer, keyHashHook);
                        NodeSetter setModifier = ComposeNodeFactory.setModifier;
                        WidgetRenderer.set(composer, materialized, setModifier);
                        // A nested box with a fixed ARGB fill sits under the loaded image; its
                        // policy uses top-start alignment.
                        Modifier placeholderBackground = Backgrounds.background(fillAll, ColorMath.fromArgb(4294376446L),
                                rectangle);
                        BoxPolicy innerPolicy = BoxLayout.policy(Defaults3.topStart, false);
                        int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier innerMaterialized = WidgetUtils4.materialize(composer, placeholderBackground);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, innerPolicy, setPolicy);
                        WidgetRenderer.set(composer, innerLocals, setLocals);
                        Utils.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashHook);
                        WidgetRenderer.set(composer, innerMaterialized, setModifier);
                        // A 32-unit placeholder icon drawn with ContentScales.inside sits inside
                        // the tinted box, so it is scaled down only if it would not fit.
                        UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_placeholder, composer, 0), "Place Holder",
                                SizeModifiers.size(rootModifier, 32.0F), null, ContentScales.inside, 0.0F, null, composer,
                                25016, 104);
                        // The placeholder box is closed before the loaded image is emitted. The
                        // image is therefore the later sibling in the outer box and, cropped to
                        // fill it, covers the placeholder once the painter has content.
                        composer.endNode();
                        UiHelpers.image(painter, "Loaded Image", fillAll, null, ContentScales.crop, 0.0F, null, composer,
                                25008, 104);
                        // The superscript badge is shown for any lock type other than PAY,
                        // including when getLockType() returns null. The PAY branch still opens an
                        // empty group so that both outcomes have stable group keys.
                        if (detail.getLockType() != ResourceLockType.PAY) {
                            composer.startReplaceGroup(-629003535);
                            UiHelpers.superscript(detail.getSuperscript(), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-628939148);
                            composer.endReplaceGroup();
                        }
                        // Calling equals on the literal makes a null label give false rather than
                        // throw, so an unlabelled detail simply gets no live-photo badge.
                        if ("livephoto".equals(detail.getLabel())) {
                            composer.startReplaceGroup(-628864872);
                            UiHelpers.livePhotoBadge(0, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-628807212);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PageRouter router = (PageRouter) first;
                    SectionModel section = (SectionModel) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        Modifier base = Modifier.Companion;
                        // Padding of 15 at the start and 16 at the end is applied first, then full
                        // width and a height of 42, so the banner's tap area covers the padded
                        // width.
                        Modifier sized = SizeModifiers.height(SizeModifiers.fillWidth(
                                PaddingModifiers.paddingDefault(base, 15.0F, 0.0F, 16.0F, 0.0F, 10), 1.0F), 42.0F);
                        // The click lambda captures the router and the section, and both are
                        // compared by identity to decide whether to rebuild it.
                        boolean inputsChanged = composer.changedInstance(router) | composer.changedInstance(section);
                        Object clickSlot = composer.rememberedValue();
                        if (inputsChanged || clickSlot == empty) {
                            clickSlot = new FriendClick(router, section);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Modifier clickable = ClickModifiers.clickable(sized, (Function0) clickSlot, 6);
                        BoxPolicy policy = BoxLayout.policy(Defaults3.center, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, clickable);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
                        WidgetRenderer.set(composer, policy, setPolicy);
                        NodeSetter setLocals = ComposeNodeFactory.setLocals;
                        WidgetRenderer.set(composer, locals, setLocals);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
                        WidgetRenderer.set(composer, boxedHash, setKeyHash);
                        ApplyLambda keyHashHook = ComposeNodeFactory.keyHashHook;
                        WidgetRenderer.runHook(composer, keyHashHook);
                        NodeSetter setModifier = ComposeNodeFactory.setModifier;
                        WidgetRenderer.set(composer, materialized, setModifier);
                        PainterRef background = PurchaseScreen.painter(R.drawable.bg_home_add_friend, composer, 0);
                        SizeElement fillAll = SizeModifiers.fillAll;
                        // The background drawable is cropped to fill the whole banner behind the
                        // row that follows.
                        UiHelpers.image(background, null, fillAll, null, ContentScales.crop, 0.0F, null, composer, 25016, 104);
                        VerticalAlign centerVertically = Defaults3.centerV;
                        // The row starts at the left and centres its children vertically; it too
                        // fills the banner so its contents line up with the background.
                        RowPolicy rowPolicy = RowLayout.policy(Arrangements.rowStart, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = WidgetUtils4.materialize(composer, fillAll);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, rowPolicy, setPolicy);
                        WidgetRenderer.set(composer, rowLocals, setLocals);
                        Utils.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashHook);
                        WidgetRenderer.set(composer, rowMaterialized, setModifier);
                        // A start padding of 6 is applied before a fixed size of 40 wide and 34
                        // high for the smile icon.
                        UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_home_add_freind_smile, composer, 0), null,
                                SizeModifiers.dimensions(PaddingModifiers.paddingDefault(base, 6.0F, 0.0F, 0.0F, 0.0F, 14),
                                        40.0F, 34.0F), null, null, 0.0F, null, composer,
                                440, 120);
                        String hint = MediaComposeUtils.getStringResource(R.string.add_friends_here, composer);
                        FontFamilyImpl family = FontFamilies.standard;
                        WeightValue bold = WeightValue.bold;
                        long fontSize = FloatMath.sp(13);
                        long color = ColorTokens2.lightText;
                        // Colour, 13 sp size, bold weight and the standard family go into the
                        // style rather than the separate text parameters, which are passed as 0 or
                        // null.
                        TextComposable.text(hint, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                new TextStyle3(color, fontSize, bold, null, family, 0L, 0, 0L, null, 16777176), composer, 0, 0,
                                131070);
                        // A spacer with a TextWrapper(1.0F, true) modifier sits between the hint
                        // and the arrow icon, and the arrow gets 14 of end padding.
                        WifiCardComposables.spacer(composer, new TextWrapper(1.0F, true));
                        UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_home_add_freind_arrow, composer, 0), null,
                                PaddingModifiers.paddingDefault(base, 0.0F, 0.0F, 14.0F, 0.0F, 11), null, null, 0.0F, null,
                                composer, 440, 120);
                        composer.endNode();
                        // The row is closed before the outer box because the row was opened inside
                        // it.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ZoomState zoom = (ZoomState) first;
                    MutableValueHolder offsetState = (MutableValueHolder) second;
                    float zoomFactor = (Float) p1;
                    PackedOffset pan = (PackedOffset) p2;
                    ((Float) p3).getClass();
                    // The new scale is the old scale times zoomFactor, held between 1 and 5.
                    // Example: scale 4 with factor 1.5 gives 6, which is clamped to 5, while
                    // factor 0.1 from scale 2 gives 0.2, which becomes 1. p3 is only checked for
                    // null.
                    zoom.setScale(Ranges.clamp(zoom.scale() * zoomFactor, 1.0F, 5.0F));
                    // The pan is added to the stored offset and a new PackedOffset is written
                    // back, so the holder gets a new object instead of a changed one.
                    long moved = PackedOffset.add(((PackedOffset) offsetState.getValue()).packed, pan.packed);
                    offsetState.setValue(new PackedOffset(moved));
                    return Unit.INSTANCE;
                }
            case 6:
                // A fresh CaptionFieldDecoration is built on every call and invoked at once with
                // the same three arguments; no instance is kept between calls.
                return new CaptionFieldDecoration((String) second, (MutableState) first).invoke(p1, p2, p3);
            case 7:
                {
                    Function1 onSelect = (Function1) first;
                    SelectionIndex selection = (SelectionIndex) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        // The "none" option shows as selected exactly when the selection index is
                        // -1. The index is read each time the body runs rather than captured by
                        // the click lambda.
                        boolean noneSelected = selection.get() == -1;
                        boolean callbackChanged = composer.changed(onSelect);
                        Object clickSlot = composer.rememberedValue();
                        // Only onSelect keys the remembered SelectClick, so a change of selection
                        // alone keeps the same click instance.
                        if (callbackChanged || clickSlot == empty) {
                            clickSlot = new SelectClick(onSelect, 3);
                            composer.updateRememberedValue(clickSlot);
                        }
                        OptionItems.noneOption(null, null, noneSelected, (Function0) clickSlot, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Function1 builder = (Function1) first;
                    RenderTarget target = (RenderTarget) second;
                    BoxContent scope = (BoxContent) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        // The collector has no keys and is created once per place in the
                        // composition, then reused on every recomposition.
                        Object collectorSlot = composer.rememberedValue();
                        if (collectorSlot == empty) {
                            collectorSlot = new ItemCollector();
                            composer.updateRememberedValue(collectorSlot);
                        }
                        ItemCollector collector = (ItemCollector) collectorSlot;
                        // The list is cleared before builder runs, so each recomposition renders
                        // exactly what builder adds this time; without the clear, items from
                        // earlier passes would pile up.
                        collector.items.clear();
                        builder.invoke(collector);
                        // The filled collector draws into the captured target with the same
                        // composer, after the builder has finished.
                        collector.render(target, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                // A new ControlWallpaperSet of kind 9 receives both captured values and does all
                // the rendering; this class adds nothing around it.
                return new ControlWallpaperSet(9, first, second).renderContent(p1, p2, p3);
            case 10:
                {
                    Date date = (Date) first;
                    Map map = (Map) second;
                    String key = (String) p1;
                    String expression = (String) p2;
                    Date current = (Date) p3;
                    // All three arguments are checked for null with getClass(), so a null key or
                    // date throws here even though the conversion below reads only the expression.
                    key.getClass();
                    expression.getClass();
                    current.getClass();
                    // The converter is built from the captured date and map on every call, and
                    // dynamicCall evaluates the expression string against them.
                    return new DateStringConverter(date, null, map).dynamicCall(expression);
                }
            case 11:
                {
                    ViewModelScope scope = (ViewModelScope) first;
                    PageRouter router = (PageRouter) second;
                    boolean saved = (Boolean) p1;
                    String path = (String) p2;
                    long timestamp = (Long) p3;
                    // Success needs saved true and a non-null, non-empty path. Example: saved true
                    // with path "" shows the failure toast and starts nothing.
                    if (saved && path != null && path.length() != 0) {
                        Toasts.show(R.string.save_successfully);
                        // The coroutine is launched in the captured scope with the path, the
                        // timestamp and the router. The toast is shown first, before the record
                        // task starts.
                        UiHelpers.launchCoroutine(scope, null, null, new SaveRecordTask(path, timestamp, router, null, 0), 3);
                    } else {
                        Toasts.show(R.string.save_failure);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    TextPathEditor editor = (TextPathEditor) first;
                    SelectionIndex selection = (SelectionIndex) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        Modifier base = Modifier.Companion;
                        // End padding of 2 is applied first, then a minimum width of 44 and a
                        // fixed height of 44, so wider content can grow the tile sideways but not
                        // vertically.
                        Modifier sized = SizeModifiers.height(SizeModifiers.widthIn(
                                PaddingModifiers.paddingDefault(base, 0.0F, 0.0F, 2.0F, 0.0F, 11), 44.0F, 0.0F, 2), 44.0F);
                        // Only the editor keys the remembered PathClick. The selection is captured
                        // when the lambda is first made and is not part of the key.
                        boolean editorChanged = composer.changedInstance(editor);
                        Object clickSlot = composer.rememberedValue();
                        if (editorChanged || clickSlot == empty) {
                            clickSlot = new PathClick(29, editor, selection);
                            composer.updateRememberedValue(clickSlot);
                        }
                        Modifier clickable = Clickables.clickableDefault(sized, null, false, (Function0) clickSlot, 15);
                        BoxPolicy policy = BoxLayout.policy(Defaults3.center, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, clickable);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
                        WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
                        WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
                        WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
                        WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
                        PainterRef icon = PurchaseScreen.painter(R.drawable.ic_diy_text_path_none, composer, 0);
                        BoxAlign topCenter = Defaults3.topCenter;
                        BoxAligner aligner = BoxAligner.instance;
                        // The 23-unit icon is aligned to the top centre and the label to the
                        // bottom centre of the same box, which stacks them without a column.
                        UiHelpers.image(icon, null, SizeModifiers.size(aligner.align(base, topCenter), 23.0F), null, null, 0.0F,
                                null, composer, 56, 120);
                        String label = MediaComposeUtils.getStringResource(R.string.none, composer);
                        long color = ((Palette) composer.consume(ColorLocals.colors)).secondaryText;
                        // Copies the theme label style with the size set to 10 sp, and the colour
                        // is passed separately as the theme's secondary text colour.
                        TextStyle3 style = TextStyle3.copy(((ExtensionDefaults) composer.consume(TypographyLocals.typography)).label,
                                0L, FloatMath.sp(10), null, null, null, 0L, null, 0L, null, null,
                                16777213);
                        TextComposable.text(label, aligner.align(base, Defaults3.bottomCenter), color, 0L, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, style, composer, 0,
                                0, 131064);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Both holders are read with getValue() inside composition: the text decides
                    // whether the hint shows and the flag picks which hint.
                    ValueHolder textState = (MutableValueHolder) first;
                    ValueHolder errorMode = (MutableValueHolder) second;
                    Function2 innerField = (Function2) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    innerField.getClass();
                    // Same change test as case 0, but innerField is compared by identity, and 2
                    // (sameFlag) records that it is unchanged.
                    if ((flags & 6) == 0) {
                        flags |= ((Composer) composerHandle).changedInstance(innerField) ? 4 : sameFlag;
                    }
                    // Only 18 (innerField same, bit 16 set, force clear) counts as unchanged; for
                    // example flags 16 with the same field gives 18.
                    boolean changed = (flags & 0x13) != 18;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        Modifier fullWidth = SizeModifiers.fillWidth(rootModifier, 1.0F);
                        BoxPolicy policy = BoxLayout.policy(Defaults3.center, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = WidgetUtils4.materialize(composer, fullWidth);
                        ColorsHolder.instance.getClass();
                        NodeFactory nodeFactory = ComposeNodeFactory.createNode;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
                        WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
                        WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
                        WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
                        WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
                        // The hint is drawn only while the text is empty, and its box is full
                        // width with centred content.
                        if (((String) textState.getValue()).length() == 0) {
                            composer.startReplaceGroup(-1920802042);
                            // errorMode true shows the program-error hint and false the suggestion
                            // hint, both at 15 sp in the theme's hint colour.
                            TextComposable.text(MediaComposeUtils.getStringResource(((Boolean) errorMode.getValue()).booleanValue()
                                    ? R.string.score_program_error_hint
                                    : R.string.score_suggestion_hint, composer), null,
                                    ((Palette) composer.consume(ColorLocals.colors)).hintText, 0L, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyle3.copy(((ExtensionDefaults) composer.consume(TypographyLocals.typography)).hint, 0L,
                                            FloatMath.sp(15), null, null, null, 0L, null, 0L, null,
                                            null, 16777213), composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1920294634);
                            composer.endReplaceGroup();
                        }
                        // flags & 0xe keeps just innerField's three change bits (2, 4 and 8) and
                        // passes them on, so the field's own skip logic sees whether it changed.
                        TextFieldHelpers.finishField(flags & 0xe, innerField, composer, true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Chooses which page bound to settle on after a fling or a release.
                    PagerScroll pager = (PagerScroll) first;
                    // layoutDirection only matters for horizontal pagers.
                    Direction layoutDirection = (Direction) second;
                    float velocity = (Float) p1;
                    float lowerBound = (Float) p2;
                    float upperBound = (Float) p3;
                    // For a horizontal pager in a layout direction other than left-to-right the
                    // sense of forward is flipped; a vertical pager keeps the value from
                    // isScrollingForward.
                    boolean forward = Effects.isScrollingForward(pager, velocity);
                    if (pager.layoutInfo().orientation != Axis.Vertical && layoutDirection != Direction.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pager.layoutInfo().pageSize;
                    float pageOffset;
                    // A zero page size gives an offset of 0 instead of dividing by zero.
                    if (pageSize == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = Effects.scrollOffset(pager) / pageSize;
                    }
                    // The cast to int truncates toward zero, so this is the signed fractional
                    // part. Example: pageOffset 1.75 gives 0.75 and -1.75 gives -0.75.
                    float fraction = pageOffset - (int) pageOffset;
                    ScreenDensity density = pager.density;
                    // A fling is any speed at or above 400 density-independent units converted to
                    // pixels; at density 2 that is 800. Below it flingDirection stays 0, the
                    // positional rules decide, and a positive speed picks 1, otherwise 2.
                    if (!(Math.abs(velocity) < density.toPx(400.0F))) {
                        if (velocity > 0.0F) {
                            flingDirection = 1;
                        } else {
                            flingDirection = 2;
                        }
                    }
                    if (flingDirection == 0) {
                        // More than half a page past a boundary settles on the bound ahead:
                        // upperBound when forward and lowerBound otherwise. Example: fraction 0.75
                        // while moving forward gives upperBound.
                        if (Math.abs(fraction) > 0.5F) {
                            if (!forward) {
                                settled = lowerBound;
                            } else {
                                settled = upperBound;
                            }
                        } else {
                            float absOffset = Math.abs(pageOffset);
                            ScreenDensity currentDensity = pager.density;
                            PagerConfig config = PagerSettings.config;
                            // The threshold is the smaller of 56 units in pixels and half the
                            // page, as a share of the page size. Example: density 2 and a
                            // 1000-pixel page give min(112, 500)/1000 = 0.112. At offset 0.25 the
                            // forward flag decides, and forward gives lowerBound. Below the
                            // threshold the bound with the smaller magnitude wins, so lower -0.2
                            // against upper 0.8 picks lowerBound.
                            if (absOffset >= Math.abs(Math.min(currentDensity.toPx(56.0F), pager.pageSizePx() / 2.0F)
                                    / pager.pageSizePx()) ? forward
                                    : Math.abs(lowerBound) < Math.abs(upperBound)) {
                                settled = lowerBound;
                            } else {
                                settled = upperBound;
                            }
                        }
                    } else if (flingDirection != 1) {
                        // A backward fling settles on lowerBound, and a forward fling
                        // (flingDirection 1) on upperBound. Example: velocity -1200 at density 2
                        // exceeds 800 and gives lowerBound.
                        if (flingDirection == 2) {
                            settled = lowerBound;
                        }
                    } else {
                        settled = upperBound;
                    }
                    // Each path above assigns either lowerBound or upperBound, so the initial 0 is
                    // never returned; the result is boxed as a Float.
                    return settled;
                }
            case 15:
                // These helpers read capturedFirst and capturedSecond themselves and cast them to
                // their own types, so only kind decides which pair of types is expected.
                return renderSearchFeedback(p1, p2, p3);
            case 16:
                return createAnimatedModifier(p1, p2, p3);
            case 17:
                return applyTypefaceSpan(p1, p2, p3);
            case 18:
                return bindPointerInput(p1, p2, p3);
            case 19:
                {
                    String selected = (String) first;
                    Function1 onSelect = (Function1) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    boolean changed = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changed)) {
                        boolean noneSelected = selected == null;
                        boolean callbackChanged = composer.changed(onSelect);
                        Object clickSlot = composer.rememberedValue();
                        if (callbackChanged || clickSlot == empty) {
                            clickSlot = new SelectClick(onSelect, 16);
                            composer.updateRememberedValue(clickSlot);
                        }
                        OptionItems.noneOption(null, null, noneSelected, (Function0) clickSlot, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                return renderBadge(p1, p2, p3);
            case 21:
                return renderHeader(p1, p2, p3);
            case 22:
                return renderTitleText(p1, p2, p3);
            case 23:
                return renderDialog(p1, p2, p3);
            case 24:
                return renderPlaceList(p1, p2, p3);
            case 25:
                return renderPlaceItem(p1, p2, p3);
            case 26:
                return renderCatalogItem(p1, p2, p3);
            default:
                {
                    // Reached by kind 27 and by any other value not listed, so its casts to
                    // SectionEntry and SectionModel fail if an unlisted kind carries other
                    // objects.
                    SectionEntry entry = (SectionEntry) first;
                    SectionModel section = (SectionModel) second;
                    ContentScope scope = (ContentScope) p1;
                    Composer composerHandle = (Composer) p2;
                    int flags = (Integer) p3;
                    scope.getClass();
                    // Same test as the 0x11 branches above, turned into 1 or 0 and then back into
                    // a boolean for shouldExecute.
                    int changedFlag = (flags & 0x11) != 16 ? 1 : flingDirection;
                    int forceFlag = flags & 1;
                    Composer composer = (Composer) composerHandle;
                    if (composer.shouldExecute(forceFlag, changedFlag != 0)) {
                        CardItem item = entry.item;
                        ItemLabel label = section.label;
                        Modifier modifier = PaddingModifiers.paddingSymmetricDefault(
                                SizeModifiers.fillWidth(rootModifier, 1.0F), 15.0F, 0.0F, 2);
                        // The section is compared by identity and the entry by equality; either
                        // change rebuilds the handler.
                        boolean inputsChanged = composer.changedInstance(section) | composer.changed(entry);
                        Object clickSlot = composer.rememberedValue();
                        if (inputsChanged || clickSlot == empty) {
                            // ActionHandler with mode 2 captures the section and the entry, while
                            // renderPlaceItem builds the same handler with mode 1.
                            clickSlot = new ActionHandler(2, section, entry);
                            composer.updateRememberedValue(clickSlot);
                        }
                        // The row shows the entry's item with the section's label and no subtitle,
                        // and the remembered handler becomes its click action.
                        HelpScreen.itemRow(item, label, 15, modifier, null, (Function0) clickSlot, null, composer, 3456, 80);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Renders an empty-search view: an icon with a "no results" line, a gap whose height depends
     * on whether suggestions exist, then a prompt and a tappable bordered row that calls
     * onFeedbackClick. capturedFirst must be a List and capturedSecond a Function0.
     */
    private final Object renderSearchFeedback(Object p1, Object p2, Object p3) {
        Collection suggestions = (List) this.capturedFirst;
        Function0 onFeedbackClick = (Function0) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            Modifier modifier = Modifier.Companion;
            // Full width with 15 of horizontal padding, shared by the header column and the prompt
            // column below so their edges line up.
            Modifier headerModifier = PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillWidth(modifier, 1.0F),
                    15.0F, 0.0F, 2);
            HorizontalAlign centerHorizontally = Defaults3.centerH;
            ColumnArrangement top = Arrangements.columnTop;
            // The header column is top-arranged and centred horizontally, so the icon and the text
            // sit in the middle.
            ColumnPolicy headerPolicy = ColumnLayout.policy(top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = WidgetUtils4.materialize(composer, headerModifier);
            ColorsHolder.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeFactory.createNode;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
            WidgetRenderer.set(composer, headerPolicy, setPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            WidgetRenderer.set(composer, locals, setLocals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            WidgetRenderer.set(composer, boxedHash, setKeyHash);
            ApplyLambda keyHashHook = ComposeNodeFactory.keyHashHook;
            WidgetRenderer.runHook(composer, keyHashHook);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composer, headerMaterialized, setModifier);
            // The illustration has a fixed size of 167 by 168, followed by a 6-unit gap before the
            // text.
            UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_search_no_results, composer, 0), null,
                    SizeModifiers.dimensions(modifier, 167.0F, 168.0F), null, null, 0.0F, null,
                    composer, 440, 120);
            WifiCardComposables.spacer(composer, SizeModifiers.height(modifier, 6.0F));
            String noResults = MediaComposeUtils.getStringResource(R.string.search_no_results, composer);
            long noResultsColor = ColorTokens2.subtleText;
            FontFamilyImpl fontFamily = FontFamilies.standard;
            WeightValue titleWeight = WeightValue.semiBold;
            // Size, weight and family go through separate text parameters here instead of a
            // TextStyle3 as elsewhere in this class.
            TextComposable.text(noResults, null, noResultsColor, FloatMath.sp(13), titleWeight, fontFamily, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 14180736, 0, 261930);
            // Closes the header column before the spacer, so the spacer is emitted in the
            // enclosing scope rather than inside the column.
            composer.endNode();
            // The gap is 22 when suggestions is non-empty and 60 when it is empty. isEmpty() is
            // called on the list, so a null list throws here.
            WifiCardComposables.spacer(composer, SizeModifiers.height(modifier, !suggestions.isEmpty() ? 22.0F : 60.0F));
            Modifier promptModifier = PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillWidth(modifier, 1.0F),
                    15.0F, 0.0F, 2);
            // The prompt column is top-arranged and start-aligned, unlike the centred header.
            ColumnPolicy promptPolicy = ColumnLayout.policy(top, Defaults3.startH, composer, 0);
            int promptKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap promptLocals = composer.getCurrentCompositionLocalMap();
            Modifier promptMaterialized = WidgetUtils4.materialize(composer, promptModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, promptPolicy, setPolicy);
            WidgetRenderer.set(composer, promptLocals, setLocals);
            Utils.applyKeyHash(promptKeyHash, composer, setKeyHash, composer, keyHashHook);
            WidgetRenderer.set(composer, promptMaterialized, setModifier);
            String prompt = MediaComposeUtils.getStringResource(R.string.search_feedback_prompt, composer);
            long promptColor = ColorTokens2.darkText;
            WeightValue bodyWeight = WeightValue.medium;
            TextComposable.text(prompt, null, promptColor, FloatMath.sp(15), bodyWeight, fontFamily, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 14180736, 0, 261930);
            WifiCardComposables.spacer(composer, SizeModifiers.height(modifier, 12.0F));
            // Built inside out: full width with a minimum height of 54 and no maximum (NaN), a
            // 1-unit border with 12-unit rounded corners, a click that calls onFeedbackClick
            // directly, then inner padding of 12 and 11. Because the padding comes after the
            // click, the whole bordered area responds.
            Modifier emailModifier = PaddingModifiers.paddingSymmetric(ClickModifiers.clickable(WidgetRenderer.border(
                    SizeModifiers.heightIn(SizeModifiers.fillWidth(modifier, 1.0F), 54.0F, Float.NaN), 1.0F,
                    ColorTokens2.borderColor, CornerShapes.rounded(12.0F)), onFeedbackClick, 6),
                    12.0F, 11.0F);
            // Children are spaced 6 apart and the arrangement is wrapped around the horizontal
            // centring; the row centres them vertically.
            RowPolicy emailPolicy = RowLayout.policy(new SpacedAligned(6.0F, true,
                    new AlignmentAdapter(1, centerHorizontally)), Defaults3.centerV, composer, 54);
            int emailKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap emailLocals = composer.getCurrentCompositionLocalMap();
            Modifier emailMaterialized = WidgetUtils4.materialize(composer, emailModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, emailPolicy, setPolicy);
            WidgetRenderer.set(composer, emailLocals, setLocals);
            Utils.applyKeyHash(emailKeyHash, composer, setKeyHash, composer, keyHashHook);
            WidgetRenderer.set(composer, emailMaterialized, setModifier);
            UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_search_feedback_email, composer, 0), null,
                    SizeModifiers.size(modifier, 31.0F), null, null, 0.0F, null, composer,
                    440, 120);
            // The email label gets a TextWrapper(1.0F, false) modifier and is drawn 14 sp in the
            // accent colour with the body weight.
            TextComposable.text(MediaComposeUtils.getStringResource(R.string.search_feedback_email, composer),
                    new TextWrapper(1.0F, false), ColorTokens2.accentText, FloatMath.sp(14), bodyWeight, fontFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, composer, 14180736, 0, 261928);
            composer.endNode();
            // The first endNode closes the email row and the second closes the prompt column, in
            // reverse order of opening.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a Modifier through modifierFactory from an animated offset. The target comes from
     * targetProvider, the animated value starts at the target's first value, an effect is started
     * with both of them, and the factory receives a function that reads the animation state. All
     * four remember steps sit in one replace group and must keep their order.
     */
    private final Object createAnimatedModifier(Object p1, Object p2, Object p3) {
        Function0 targetProvider = (Function0) this.capturedFirst;
        Function1 modifierFactory = (Function1) this.capturedSecond;
        Modifier modifier = (Modifier) p1;
        Composer composerHandle = (Composer) p2;
        ((Integer) p3).getClass();
        Composer composer = (Composer) composerHandle;
        // The replace group encloses every remember below, so their slots stay together for each
        // call site.
        composer.startReplaceGroup(759876635);
        Object targetSlot = composer.rememberedValue();
        EmptySlot empty = SlotMarkers.empty;
        // No key guards this slot, so the derived target is made once from the first
        // targetProvider and kept for the life of this composition slot.
        if (targetSlot == empty) {
            targetSlot = LazyProvider.derived(targetProvider);
            composer.updateRememberedValue(targetSlot);
        }
        ValueHolder target = (ValueHolder) targetSlot;
        Object animatableSlot = composer.rememberedValue();
        // The initial value is read from the target only when the animated value is first created,
        // and later recompositions reuse it without reading again.
        if (animatableSlot == empty) {
            PackedOffset initial = (PackedOffset) target.getValue();
            long initialPacked = initial.packed;
            ValueConverter converter = OffsetConversions.converter;
            long thresholdPacked = OffsetConversions.threshold;
            PackedOffset threshold = new PackedOffset(thresholdPacked);
            animatableSlot = new AnimatedValue(initial, converter, threshold, 8);
            composer.updateRememberedValue(animatableSlot);
        }
        AnimatedValue animatable = (AnimatedValue) animatableSlot;
        Unit unit = Unit.INSTANCE;
        // The animatable comes from a keyless remember and so is normally the same instance, which
        // keeps this coroutine lambda stable.
        boolean animatableChanged = composer.changedInstance(animatable);
        Object effectSlot = composer.rememberedValue();
        if (animatableChanged || effectSlot == empty) {
            effectSlot = new ThemeTaskCoroutine(target, animatable, null, 19);
            composer.updateRememberedValue(effectSlot);
        }
        // The effect key is Unit, a constant, so the key itself never changes between
        // recompositions.
        Effects.launchedEffect(composer, unit, (Function2) effectSlot);
        AnimValueState state = animatable.state;
        boolean stateChanged = composer.changed(state);
        Object readerSlot = composer.rememberedValue();
        // The reader is rebuilt only when the animation state object changes.
        if (stateChanged || readerSlot == empty) {
            readerSlot = new ValueReader(state, 3);
            composer.updateRememberedValue(readerSlot);
        }
        // The factory receives a function, not the current value, so it can read the animated
        // offset whenever it runs that function; the modifier it returns is the result.
        Modifier result = (Modifier) modifierFactory.invoke((Function0) readerSlot);
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Resolves a typeface from a text style and marks the range from start to end of the captured
     * Spannable with it. The dispatcher's engine provides the font provider and holds a chain of
     * pending results.
     */
    private final Object applyTypefaceSpan(Object p1, Object p2, Object p3) {
        Spannable spannable = (Spannable) this.capturedFirst;
        LambdaDispatcher3 dispatcher = (LambdaDispatcher3) this.capturedSecond;
        TextStyleHolder textStyleHolder = (TextStyleHolder) p1;
        int start = (Integer) p2;
        int end = (Integer) p3;
        FontFamilyBase family = textStyleHolder.fontFamily;
        WeightValue weight = textStyleHolder.fontWeight;
        // Missing style attributes get defaults before resolution: a null weight becomes normal
        // and a null style becomes 0. A null synthesis becomes 65535.
        WeightValue resolvedWeight = weight == null ? WeightValue.normal : weight;
        Weight fontStyle = textStyleHolder.fontStyle;
        int styleValue = fontStyle != null ? fontStyle.value : 0;
        Elevation synthesis = textStyleHolder.fontSynthesis;
        int synthesisValue = synthesis != null ? synthesis.value : 65535;
        FontEngine fontEngine = (FontEngine) dispatcher.engine;
        FontResult fontResult = ((FontProvider) fontEngine.provider).resolve(family, resolvedWeight, styleValue, synthesisValue);
        Typeface typeface;
        // A result that is not a FontSuccess is wrapped in a new PendingFont linked to the
        // previous one and stored on the engine, and that PendingFont's value is used as the
        // typeface. A success uses its loaded value directly.
        if (!(fontResult instanceof FontSuccess)) {
            PendingFont previous = fontEngine.pending;
            Object value = (fontEngine.pending = new PendingFont(fontResult, previous)).value;
            // The null check throws NullPointerException if the pending font has no value yet, so
            // no span is added in that case.
            value.getClass();
            typeface = (Typeface) value;
        } else {
            Object loaded = ((FontSuccess) fontResult).value;
            loaded.getClass();
            typeface = (Typeface) loaded;
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is
        // not included in the span.
        spannable.setSpan(new SwitchLambda6(1, typeface), start, end, 33);
        return Unit.INSTANCE;
    }

    /**
     * Returns a pointer-input modifier keyed on the captured key. A coroutine scope and a
     * press-state holder are remembered once, the latest handler state is kept current, a
     * disposable effect is tied to the key, and the event handler is rebuilt whenever its inputs
     * change. The incoming modifier p1 is only cast; the returned chain starts from
     * Modifier.Companion.
     */
    private final Object bindPointerInput(Object p1, Object p2, Object p3) {
        HandlerState handlerState = (HandlerState) this.capturedFirst;
        InputKey key = (InputKey) this.capturedSecond;
        Modifier modifier = (Modifier) p1;
        Composer composerHandle = (Composer) p2;
        ((Integer) p3).getClass();
        Composer composer = (Composer) composerHandle;
        composer.startReplaceGroup(-102778667);
        Object scopeSlot = composer.rememberedValue();
        EmptySlot empty = SlotMarkers.empty;
        // The coroutine scope is remembered without keys, so it lives as long as this slot and is
        // shared by every handler rebuilt later.
        if (scopeSlot == empty) {
            scopeSlot = Effects.rememberScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(scopeSlot);
        }
        ViewModelScope viewModelScope = (ViewModelScope) scopeSlot;
        Object holderSlot = composer.rememberedValue();
        // The press state starts as null and, like the scope, is created only once.
        if (holderSlot == empty) {
            holderSlot = WidgetUtils7.mutableOf(null);
            composer.updateRememberedValue(holderSlot);
        }
        MutableValueHolder pressState = (MutableValueHolder) holderSlot;
        // Called on every run with the current handlerState, so the handler can read the newest
        // state through this holder without being rebuilt for each new value.
        MutableValueHolder latestHandler = WidgetUtils7.rememberUpdated(handlerState, composer);
        boolean keyChanged = composer.changed(key);
        Object disposeSlot = composer.rememberedValue();
        // The disposable callback captures the press state and the key and is rebuilt when the key
        // changes; the effect is keyed on the same key.
        if (keyChanged || disposeSlot == empty) {
            disposeSlot = new WaiterNode(29, pressState, key);
            composer.updateRememberedValue(disposeSlot);
        }
        Effects.disposableEffect(key, (Function1) disposeSlot, composer);
        // Non-short-circuit | again, so each changed call records its value. The handler is
        // rebuilt when the scope, the key or the updated holder changes.
        boolean inputsChanged = composer.changedInstance(viewModelScope) | composer.changed(key) | composer.changed(latestHandler);
        Object handlerSlot = composer.rememberedValue();
        if (inputsChanged || handlerSlot == empty) {
            handlerSlot = new PointerHandler(viewModelScope, pressState, key, latestHandler);
            composer.updateRememberedValue(handlerSlot);
        }
        PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) handlerSlot;
        // The key is passed to pointerInput as well, so a new key gives a modifier with a new key
        // for the handler.
        Modifier result = PointerModifiers.pointerInput(Modifier.Companion, key, pointerInputEventHandler);
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Renders a padded column holding a toolbar built from the state's leading and trailing parts,
     * followed by a gap. capturedFirst must be a ToolbarState, and capturedSecond may be null.
     */
    private final Object renderBadge(Object p1, Object p2, Object p3) {
        ToolbarState toolbarState = (ToolbarState) this.capturedFirst;
        CardItem item = (CardItem) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            float defaultGap = 13.0F;
            // Full width with 13 of horizontal padding; the same 13 is the gap used when no item
            // is present.
            Modifier padded = PaddingModifiers.paddingSymmetricDefault(fullWidth, 13.0F, 0.0F, 2);
            ColumnPolicy policy = ColumnLayout.policy(Arrangements.columnTop, Defaults3.startH, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composer, padded);
            ColorsHolder.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeFactory.createNode;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            WidgetRenderer.set(composer, policy, ComposeNodeFactory.setPolicy);
            WidgetRenderer.set(composer, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composer, keyHash, ComposeNodeFactory.setKeyHash);
            WidgetRenderer.runHook(composer, ComposeNodeFactory.keyHashHook);
            WidgetRenderer.set(composer, materialized, ComposeNodeFactory.setModifier);
            ToolbarKt.toolbar(toolbarState.leading, toolbarState.trailing, composer, 0);
            // The gap below the toolbar is 10 when an item is present and 13 when item is null.
            WifiCardComposables.spacer(composer, SizeModifiers.height(modifier, item != null ? 10.0F : defaultGap));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the header for the captured router and detail, or skips it when the flags report no
     * change.
     */
    private final Object renderHeader(Object p1, Object p2, Object p3) {
        PageRouter router = (PageRouter) this.capturedFirst;
        AwaitMarker detail = (AwaitMarker) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            WidgetUtils4Header.header(router, detail, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one item row whose label and subtitle come from the captured detail and whose click
     * runs a LambdaWrapper over the detail and the item.
     */
    private final Object renderTitleText(Object p1, Object p2, Object p3) {
        CardItem item = (CardItem) this.capturedFirst;
        AwaitMarker detail = (AwaitMarker) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            ItemLabel label = detail.label;
            Modifier modifier = SizeModifiers.fillWidth(
                    PaddingModifiers.paddingDefault(Modifier.Companion, 15.0F, 5.0F, 15.0F, 0.0F, 8), 1.0F);
            String subtitle = detail.subtitle;
            // The detail is compared by identity and the item by equality; either change rebuilds
            // the click lambda.
            boolean inputsChanged = composer.changedInstance(detail) | composer.changed(item);
            Object clickSlot = composer.rememberedValue();
            if (inputsChanged || clickSlot == SlotMarkers.empty) {
                clickSlot = new LambdaWrapper(29, detail, item);
                composer.updateRememberedValue(clickSlot);
            }
            // Unlike the default branch, this row passes the detail's subtitle.
            HelpScreen.itemRow(item, label, 15, modifier, subtitle, (Function0) clickSlot, null, composer, 384, 64);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a permission dialog for the captured tip content. Its callback is a SwitchLambda2 over
     * the detail, rebuilt when the detail changes identity.
     */
    private final Object renderDialog(Object p1, Object p2, Object p3) {
        TipContent tipContent = (TipContent) this.capturedFirst;
        AwaitMarker detail = (AwaitMarker) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            boolean detailChanged = composer.changedInstance(detail);
            Object callbackSlot = composer.rememberedValue();
            if (detailChanged || callbackSlot == SlotMarkers.empty) {
                callbackSlot = new SwitchLambda2(detail, 6);
                composer.updateRememberedValue(callbackSlot);
            }
            PermissionDialogs.dialog(null, tipContent, (Function1) callbackSlot, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the widget model's places as a full-width list. The models are fetched from the
     * widget model each time the body runs, and the item callback is remembered per detail.
     */
    private final Object renderPlaceList(Object p1, Object p2, Object p3) {
        WidgetModel widgetModel = (WidgetModel) this.capturedFirst;
        AwaitMarker detail = (AwaitMarker) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            Modifier fullWidth = SizeModifiers.fillWidth(Modifier.Companion, 1.0F);
            // getModels() is not remembered, so a changed list is picked up on the next
            // recomposition of this body.
            List<BasePlace> models = widgetModel.getModels();
            boolean detailChanged = composer.changedInstance(detail);
            Object callbackSlot = composer.rememberedValue();
            if (detailChanged || callbackSlot == SlotMarkers.empty) {
                callbackSlot = new SwitchLambda3(2, detail);
                composer.updateRememberedValue(callbackSlot);
            }
            WidgetUtils8.placeList(fullWidth, models, (Function2) callbackSlot, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one item row like the default branch, with the same keys and row layout, but builds
     * ActionHandler with mode 1 instead of 2.
     */
    private final Object renderPlaceItem(Object p1, Object p2, Object p3) {
        ItemEntry entry = (ItemEntry) this.capturedFirst;
        SectionModel sectionModel = (SectionModel) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            CardItem item = entry.item;
            ItemLabel label = sectionModel.label;
            Modifier modifier = PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillWidth(Modifier.Companion, 1.0F),
                    15.0F, 0.0F, 2);
            boolean inputsChanged = composer.changedInstance(sectionModel) | composer.changed(entry);
            Object clickSlot = composer.rememberedValue();
            if (inputsChanged || clickSlot == SlotMarkers.empty) {
                clickSlot = new ActionHandler(1, sectionModel, entry);
                composer.updateRememberedValue(clickSlot);
            }
            HelpScreen.itemRow(item, label, 15, modifier, null, (Function0) clickSlot, null, composer, 3456, 80);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders a catalog header and then a row with the resource name on the left. A "more" link on
     * the right is added only when the resource has a category id.
     */
    private final Object renderCatalogItem(Object p1, Object p2, Object p3) {
        CatalogHeader catalogHeader = (CatalogHeader) this.capturedFirst;
        CatalogLaunchResource catalogLaunchResource = (CatalogLaunchResource) this.capturedSecond;
        ContentScope scope = (ContentScope) p1;
        Composer composerHandle = (Composer) p2;
        int flags = (Integer) p3;
        scope.getClass();
        boolean changed = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composer = (Composer) composerHandle;
        if (composer.shouldExecute(forceFlag, changed)) {
            // The header is drawn before, and outside, the row node opened below.
            ScreenManager.header(catalogHeader, composer, 0);
            Modifier base = Modifier.Companion;
            Modifier padded = PaddingModifiers.paddingDefault(SizeModifiers.fillWidth(base, 1.0F), 15.0F, 4.0F, 10.0F, 0.0F,
                    8);
            VerticalAlign centerVertically = Defaults3.centerV;
            RowArrangement rowStart = Arrangements.rowStart;
            RowPolicy rowPolicy = RowLayout.policy(rowStart, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composer, padded);
            ColorsHolder.instance.getClass();
            NodeFactory nodeFactory = ComposeNodeFactory.createNode;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeFactory.setPolicy;
            WidgetRenderer.set(composer, rowPolicy, setPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            WidgetRenderer.set(composer, locals, setLocals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            WidgetRenderer.set(composer, boxedHash, setKeyHash);
            ApplyLambda keyHashHook = ComposeNodeFactory.keyHashHook;
            WidgetRenderer.runHook(composer, keyHashHook);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composer, materialized, setModifier);
            String name = catalogLaunchResource.getName();
            LocalKey colorsKey = ColorLocals.colors;
            // The name uses the theme title style at 18 sp in the primary text colour.
            TextComposable.text(name, null, ((Palette) composer.consume(colorsKey)).primaryText, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    TextStyle3.copy(((ExtensionDefaults) composer.consume(TypographyLocals.typography)).title, 0L,
                            FloatMath.sp(18), null, null, null, 0L, null, 0L, null, null, 16777213),
                    composer, 0, 0, 131066);
            // A spacer with a TextWrapper(1.0F, true) modifier sits between the name and the
            // optional "more" link.
            WifiCardComposables.spacer(composer, new TextWrapper(1.0F, true));
            Number categoryId = catalogLaunchResource.getCategoryId();
            // A null category id still opens an empty replace group so that the with-id and
            // without-id layouts keep separate group keys.
            if (categoryId == null) {
                composer.startReplaceGroup(-626047527);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-626047526);
                long longValue = categoryId.longValue();
                // The id is unboxed to a long and compared by value, while the resource is
                // compared by identity; either change rebuilds the launch task.
                boolean inputsChanged = composer.changedInstance(catalogLaunchResource) | composer.changed(longValue);
                Object clickSlot = composer.rememberedValue();
                if (inputsChanged || clickSlot == SlotMarkers.empty) {
                    clickSlot = new CatalogLaunchTask(catalogLaunchResource, longValue, 1);
                    composer.updateRememberedValue(clickSlot);
                }
                Modifier clickable = ClickModifiers.clickable(base, (Function0) clickSlot, 6);
                RowPolicy moreRowPolicy = RowLayout.policy(rowStart, centerVertically, composer, 48);
                int moreKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap moreLocals = composer.getCurrentCompositionLocalMap();
                Modifier moreMaterialized = WidgetUtils4.materialize(composer, clickable);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                WidgetRenderer.set(composer, moreRowPolicy, setPolicy);
                WidgetRenderer.set(composer, moreLocals, setLocals);
                Utils.applyKeyHash(moreKeyHash, composer, setKeyHash, composer, keyHashHook);
                WidgetRenderer.set(composer, moreMaterialized, setModifier);
                String stringResource = MediaComposeUtils.getStringResource(R.string.home_more, composer);
                long moreColor = ((Palette) composer.consume(colorsKey)).secondaryText;
                FontFamilyImpl fontFamily = FontFamilies.standard;
                WeightValue normal = WeightValue.normal;
                long fontSize = FloatMath.sp(14);
                // The style carries only 14 sp, normal weight and the standard family, and the
                // colour is passed separately as the theme's secondary text colour.
                TextComposable.text(stringResource, null, moreColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        new TextStyle3(0L, fontSize, normal, null, fontFamily, 0L, 0, 0L, null, 16777177), composer, 0, 0,
                        131066);
                UiHelpers.image(PurchaseScreen.painter(R.drawable.ic_home_widget_more, composer, 0), null,
                        SizeModifiers.size(PaddingModifiers.paddingDefault(base, 2.0F, 0.0F, 0.0F, 0.0F, 14), 14.0F), null,
                        null, 0.0F, null, composer, 440, 120);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the name row. On the id path the "more" row and its replace group are already
            // closed inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
