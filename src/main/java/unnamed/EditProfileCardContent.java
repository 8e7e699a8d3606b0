/*
 * Composes the profile editor's scaffold body: a padded root box holds a full-size column with the
 * circular avatar. Below the avatar, a card-colored form column holds the nickname field, an
 * avatar header row with a two-button mode toggle, and the section for the current mode. The value
 * of modeState decides three things: which avatar is drawn, which toggle button is enabled and
 * which section follows. avatarUrlState, emojiState and nicknameState feed the avatar and the
 * field. Callbacks live in composer slots and are rebuilt only when the view model instance
 * changes. Each layout node opened with startReusableNode is closed by a matching endNode, in
 * strict nesting order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SpacerKt;

/**
 * The edit_person screen's card (its scaffold content): the avatar (photo or emoji), the nickname field, the
 * photo/emoji switch and that page's options. Kind 1 of the first commit's ProfileCardContent merged lambda,
 * moved out (the other kinds are other screens' bodies).
 */
public final class EditProfileCardContent implements Function3 {
    /**
     * Always 1 for instances built by the constructor below, and invoke never reads it.
     */
    public final int kind;
    /**
     * Captures are held as Object and cast back in invoke, and the constructor's parameter types
     * make those casts succeed.
     */
    public final Object viewModel;
    public final Object avatarLayer;
    public final Object navigator;
    public final Object modeState;
    /**
     * Read only in photo mode (mode 0), as the URL handed to ImagePainters.remoteImage.
     */
    public final MutableState avatarUrlState;
    /**
     * Holds EmojiAvatarData or null, and is read in emoji mode for the background color, the
     * appearance thumbnail and the expression thumbnail. Each of those reads tolerates null.
     */
    public final MutableState emojiState;
    /**
     * Holds a String or null, and a null value is shown as an empty field.
     */
    public final Object nicknameState;

    /**
     * Kind 1 is the profile editor: the layer the emoji avatar is drawn into, the view model, the navigator, the
     * photo/emoji mode, the avatar URL, the emoji data and the nickname.
     */
    EditProfileCardContent(GraphicsLayer avatarLayer, MutableState modeState, MutableState avatarUrlState, MutableState emojiState, ThemeResourceViewModel viewModel, NavHostController navigator, MutableState nicknameState) {
        // Only stores the captures; nothing is composed until invoke runs with a composer.
        this.kind = 1;
        this.avatarLayer = avatarLayer;
        this.modeState = modeState;
        this.avatarUrlState = avatarUrlState;
        this.emojiState = emojiState;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.nicknameState = nicknameState;
    }

    /**
     * Called by Compose with the scaffold's PaddingValues, the Composer and the changed-flags int,
     * and returns Unit once the tree has been emitted or skipped.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // Fields are copied into locals once so the body below works on casts of these values
        // only.
        Modifier empty = Modifier.Companion;
        Object emptySlot = ComposeDefaults.EMPTY;
        Object seventh = this.nicknameState;
        Object second = this.viewModel;
        MutableState sixth = this.emojiState;
        MutableState fifth = this.avatarUrlState;
        Object third = this.navigator;
        Object fourth = this.modeState;
        Object first = this.avatarLayer;
        {
                GraphicsLayer runner = (GraphicsLayer) first;
                MutableState modeState = (MutableState) fourth;
                ThemeResourceViewModel viewModel = (ThemeResourceViewModel) second;
                NavHostController navigator = (NavHostController) third;
                MutableState nicknameState = (MutableState) seventh;
                PaddingValues padding = (PaddingValues) paddingArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // Throws NullPointerException when padding is null, before any composer call is
                // made.
                padding.getClass();
                // When the caller left the padding bits (mask 6) unset, the composer is asked. The
                // bit worth 4 is added when padding changed, and the bit worth 2 when it did not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(padding) ? 4 : 2;
                }
                // Worked trace: if padding changed, the bit worth 2 is clear, so the masked value
                // cannot equal 18 and the body runs. With padding unchanged, the body is skippable
                // only when the bit worth 16 is set and the force bit worth 1 is clear.
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = composer;
                // A false result jumps to skipToGroupEnd below, which keeps the previously emitted
                // tree untouched.
                if (impl.shouldExecute(dirty, recomposeBit)) {
                    Modifier fillSize = SizeModifiers.FILL_SIZE;
                    // The root fills the available size and applies the scaffold's padding, so
                    // everything inside sits within the bars.
                    Modifier paddedModifier = Utils.paddingValues(fillSize, padding);
                    Alignment boxAlign = Alignments.BOX_ALIGN;
                    MeasurePolicy rootPolicy = BoxLayout.measurePolicy(boxAlign, false);
                    int rootKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap rootLocals = impl.getCurrentCompositionLocalMap();
                    Modifier rootMaterialized = WidgetUtils4.materialize(impl, paddedModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
                    // Node sequence used for every layout node here: startReusableNode, then
                    // createNode on first composition or useNode to reuse the existing node. The
                    // setters then push the measure policy, composition locals, key hash and
                    // materialized modifier onto it.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
                    NodeUpdater.set(impl, rootPolicy, setPolicy);
                    NodeSetter setLocals = ComposeNodeFactory.SET_LOCAL_MAP;
                    NodeUpdater.set(impl, rootLocals, setLocals);
                    Integer boxedKeyHash = Integer.valueOf(rootKeyHash);
                    NodeSetter setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
                    NodeUpdater.set(impl, boxedKeyHash, setKeyHash);
                    KeyHashSetter applyKeyHash = ComposeNodeFactory.APPLY_KEY_HASH;
                    NodeUpdater.apply(impl, applyKeyHash);
                    NodeSetter setModifier = ComposeNodeFactory.SET_MODIFIER;
                    NodeUpdater.set(impl, rootMaterialized, setModifier);
                    long backdrop = ColorHolder.BACKDROP;
                    Shape rectShape = ImageKit.RECT_SHAPE;
                    // The outer column fills the root, paints BACKDROP behind itself and stacks
                    // children from the top, centered horizontally.
                    Modifier columnModifier = LottieAnimationKt.background(fillSize, backdrop, rectShape);
                    Alignment.Horizontal columnAlign = Alignment.Companion.getCenterHorizontally();
                    Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlign, impl, 0);
                    int columnKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = WidgetUtils4.materialize(impl, columnModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, columnPolicy, setPolicy);
                    NodeUpdater.set(impl, columnLocals, setLocals);
                    // Same key-hash set-and-apply step as the root node, folded into one helper
                    // call.
                    KeyHashUpdater.update(columnKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, columnMaterialized, setModifier);
                    Alignment.Horizontal avatarAlign = Alignment.Companion.getCenterHorizontally();
                    // The avatar box is centered horizontally, given height 80 and clipped to
                    // RoundShapes.CIRCLE, so both avatar variants below are drawn as a circle.
                    Modifier avatarModifier = ClipModifiers.clip(SizeModifiers.height(Utils.paddingOptional(new HorizontalAlignElement(avatarAlign), 0.0f, 38.0f, 0.0f, 34.0f, 5), 80.0f), RoundShapes.CIRCLE);
                    MeasurePolicy avatarPolicy = BoxLayout.measurePolicy(boxAlign, false);
                    int avatarKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap avatarLocals = impl.getCurrentCompositionLocalMap();
                    Modifier avatarMaterialized = WidgetUtils4.materialize(impl, avatarModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, avatarPolicy, setPolicy);
                    NodeUpdater.set(impl, avatarLocals, setLocals);
                    KeyHashUpdater.update(avatarKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, avatarMaterialized, setModifier);
                    // Each branch opens its own replace group with a distinct key, so switching
                    // mode replaces the avatar content instead of reusing slots from the other
                    // branch. Any mode other than 0 or 1 takes the final branch, an empty group,
                    // and draws no avatar.
                    int mode = ((Number) modeState.getValue()).intValue();
                    ContentScale scale = ScaleDefaults.DEFAULT;
                    if (mode == 0) {
                        impl.startReplaceGroup(1895989294);
                        // Photo mode loads the URL from avatarUrlState and passes the default
                        // portrait drawable as both of the other painters. The image fills the
                        // circle with the default content scale.
                        ImageKit.image(ImagePainters.remoteImage((String) fifth.getValue(), PurchaseScreen.painterResource(R.drawable.ic_user_default_portrait, impl, 0),
                                PurchaseScreen.painterResource(R.drawable.ic_user_default_portrait, impl, 0), null, impl, 576, 1016), null, fillSize,
                                null, scale, 0.0f, null, impl, 25008, 104);
                        impl.endReplaceGroup();
                    } else if (((Number) modeState.getValue()).intValue() == 1) {
                        impl.startReplaceGroup(1896767363);
                        // Emoji mode draws through the captured GraphicsLayer, which
                        // HyperlinkHelper.shaped receives here.
                        Modifier emojiModifier = HyperlinkHelper.shaped(fillSize, runner, 0.0f);
                        EmojiAvatarData emoji = (EmojiAvatarData) sixth.getValue();
                        String colorText;
                        ColorHolder color;
                        // Example: a null emoji or a null background string leaves color null, and
                        // the theme's panelColor is used. A background string such as one read
                        // from the data is parsed by PurchaseScreen.parseColor and its value is
                        // used instead.
                        if (emoji != null && (colorText = emoji.getBackground()) != null) {
                            long parsed = PurchaseScreen.parseColor(colorText);
                            color = new ColorHolder(parsed);
                        } else {
                            color = null;
                        }
                        long emojiBackground;
                        if (color == null) {
                            // The two keyed groups keep the slot layout distinct between the
                            // themed path, which consumes a composition local, and the parsed
                            // path, which consumes nothing.
                            impl.startReplaceGroup(-908633494);
                            emojiBackground = impl.consume(LocalColors.CURRENT).panelColor;
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-908637121);
                            impl.endReplaceGroup();
                            emojiBackground = color.value;
                        }
                        // The background goes beneath an inner box. Its two children stack, so the
                        // expression, emitted second, draws over the appearance.
                        Modifier emojiBackgroundModifier = LottieAnimationKt.background(emojiModifier, emojiBackground, rectShape);
                        MeasurePolicy emojiPolicy = BoxLayout.measurePolicy(boxAlign, false);
                        int emojiKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap emojiLocals = impl.getCurrentCompositionLocalMap();
                        Modifier emojiMaterialized = WidgetUtils4.materialize(impl, emojiBackgroundModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(factory);
                        } else {
                            impl.useNode();
                        }
                        NodeUpdater.set(impl, emojiPolicy, setPolicy);
                        NodeUpdater.set(impl, emojiLocals, setLocals);
                        KeyHashUpdater.update(emojiKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        NodeUpdater.set(impl, emojiMaterialized, setModifier);
                        // emojiState is read again per layer. A null emoji or a null resource
                        // opens an empty group and draws nothing for that layer.
                        EmojiAvatarData emojiFirst = (EmojiAvatarData) sixth.getValue();
                        GeniusResp.GeniusRespItem.BasicModule.Resource firstResource;
                        if (emojiFirst != null) {
                            firstResource = emojiFirst.getAppearance();
                        } else {
                            firstResource = null;
                        }
                        if (firstResource == null) {
                            impl.startReplaceGroup(-807519464);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-807519463);
                            // Draws the appearance resource's thumbnail to fill the emoji box.
                            ImageKit.image(ImagePainters.thumbnail(0, 62, impl, firstResource.getThumbnail()), null, fillSize, null, scale, 0.0f, null, impl, 25008, 104);
                            impl.endReplaceGroup();
                        }
                        EmojiAvatarData emojiSecond = (EmojiAvatarData) sixth.getValue();
                        GeniusResp.GeniusRespItem.BasicModule.Resource secondResource;
                        if (emojiSecond != null) {
                            secondResource = emojiSecond.getExpression();
                        } else {
                            secondResource = null;
                        }
                        if (secondResource == null) {
                            impl.startReplaceGroup(-806985768);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-806985767);
                            // Draws the expression resource's thumbnail over the appearance.
                            ImageKit.image(ImagePainters.thumbnail(0, 62, impl, secondResource.getThumbnail()), null, fillSize, null, scale, 0.0f, null, impl, 25008, 104);
                            impl.endReplaceGroup();
                        }
                        // Closes the emoji box, before the replace group ends, to keep nesting
                        // intact.
                        impl.endNode();
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1898338598);
                        impl.endReplaceGroup();
                    }
                    // Closes the avatar box for every branch, including the empty one.
                    impl.endNode();
                    // The form column spans the full width on the theme's card color, with the
                    // outer column's arrangement and alignment.
                    Modifier formModifier = LottieAnimationKt.background(SizeModifiers.fillWidth(empty, 1.0f), ThemeTokens.colors(impl).cardColor, rectShape);
                    MeasurePolicy formPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlign, impl, 0);
                    int formKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap formLocals = impl.getCurrentCompositionLocalMap();
                    Modifier formMaterialized = WidgetUtils4.materialize(impl, formModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, formPolicy, setPolicy);
                    NodeUpdater.set(impl, formLocals, setLocals);
                    KeyHashUpdater.update(formKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, formMaterialized, setModifier);
                    String value = (String) nicknameState.getValue();
                    // A null nickname becomes an empty string, so the field never receives null.
                    String nickname = value == null ? "" : value;
                    // The callback is rebuilt when the view model instance changed or the slot
                    // still holds the empty marker ComposeDefaults.EMPTY, that is on first
                    // composition. Otherwise the stored callback is reused.
                    boolean nicknameChanged = impl.changedInstance(viewModel);
                    Object onNicknameChange = impl.rememberedValue();
                    if (nicknameChanged || onNicknameChange == emptySlot) {
                        onNicknameChange = new SettingsRowAction(viewModel, 0);
                        impl.updateRememberedValue(onNicknameChange);
                    }
                    // The field shows the current nickname, and edits go to SettingsRowAction with
                    // index 0 on the view model.
                    ProfileEditComposables.InputField(nickname, (Function1) onNicknameChange, impl, 6);
                    // The header row spans the width and pushes the avatar title and the toggle to
                    // opposite ends, vertically centered.
                    Modifier headerModifier = Utils.padding(SizeModifiers.fillWidth(empty, 1.0f), 15.0f, 28.0f, 21.0f, 16.0f);
                    Alignment.Vertical rowAlign = Alignment.Companion.getCenterVertically();
                    MeasurePolicy headerPolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getSpaceBetween(), rowAlign, impl, 54);
                    int headerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap headerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = WidgetUtils4.materialize(impl, headerModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, headerPolicy, setPolicy);
                    NodeUpdater.set(impl, headerLocals, setLocals);
                    KeyHashUpdater.update(headerKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, headerMaterialized, setModifier);
                    String avatarTitle = StringResources.stringResource(R.string.avatar, impl);
                    TextStyle bodyStyle = ThemeTokens.typography(impl).bodyStyle;
                    long titleSize = TextUnits.sp(15);
                    // The title style is the body style recolored with the theme's text color and
                    // sized at 15 sp.
                    TextStyle titleStyle = TextStyle3.copy(bodyStyle, ThemeTokens.colors(impl).textColor, titleSize, null, null, null, 0L, null, 0L, null, null, 16777212);
                    TextComposable.text(avatarTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 131070);
                    // The toggle container is 137 by 29, panel-colored with 6-rounded corners and
                    // padded by 2 inside.
                    Modifier toggleModifier = Utils.paddingAll(LottieAnimationKt.background(SizeModifiers.size(empty, 137.0f, 29.0f), ThemeTokens.colors(impl).panelColor, RoundShapes.rounded(6.0f)), 2.0f);
                    MeasurePolicy togglePolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), rowAlign, impl, 48);
                    int toggleKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap toggleLocals = impl.getCurrentCompositionLocalMap();
                    Modifier toggleMaterialized = WidgetUtils4.materialize(impl, toggleModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, togglePolicy, setPolicy);
                    NodeUpdater.set(impl, toggleLocals, setLocals);
                    KeyHashUpdater.update(toggleKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, toggleMaterialized, setModifier);
                    // Both buttons take weight 1 and fill the height, so they split the width left
                    // after the 3-wide spacer equally.
                    Modifier firstWeight = WeightModifiers.weight(empty, 1.0f);
                    Modifier fillHeight = SizeModifiers.FILL_HEIGHT;
                    Modifier firstButtonModifier = firstWeight.then(fillHeight);
                    PaddingValues contentPadding = ComposeDefaults2.CONTENT_PADDING;
                    ButtonColors firstColors = ComposeDefaults2.colors(backdrop, ThemeTokens.colors(impl).accentColor, ThemeTokens.colors(impl).cardColor, ThemeTokens.colors(impl).textColor, impl, 0);
                    // Enabled states invert the mode. Mode 0 disables the first button and enables
                    // the second, mode 1 does the reverse, and any other mode enables both.
                    boolean firstEnabled = ((Number) modeState.getValue()).intValue() != 0;
                    PaddingValues firstPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    Shape firstShape = RoundShapes.rounded(6.0f);
                    boolean firstChanged = impl.changedInstance(viewModel);
                    Object onFirstClick = impl.rememberedValue();
                    if (firstChanged || onFirstClick == emptySlot) {
                        // The first button's click goes to SettingsRowAction2 with index 0, and
                        // the second button's click uses index 1. Both are remembered like the
                        // nickname callback.
                        onFirstClick = new SettingsRowAction2(viewModel, 0);
                        impl.updateRememberedValue(onFirstClick);
                    }
                    WidgetUtils2.button((Function0) onFirstClick, firstButtonModifier, firstEnabled, firstShape, firstColors, null, null, firstPadding, NodeUpdater.OPTION_ONE_CONTENT, impl, 817889280, 352);
                    SpacerKt.Spacer(SizeModifiers.width(empty, 3.0f), impl, 0);
                    Modifier secondButtonModifier = WeightModifiers.weight(empty, 1.0f).then(fillHeight);
                    ButtonColors secondColors = ComposeDefaults2.colors(backdrop, ThemeTokens.colors(impl).accentColor, ThemeTokens.colors(impl).cardColor, ThemeTokens.colors(impl).textColor, impl, 0);
                    boolean secondEnabled = ((Number) modeState.getValue()).intValue() != 1;
                    PaddingValues secondPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    Shape secondShape = RoundShapes.rounded(6.0f);
                    boolean secondChanged = impl.changedInstance(viewModel);
                    Object onSecondClick = impl.rememberedValue();
                    if (secondChanged || onSecondClick == emptySlot) {
                        onSecondClick = new SettingsRowAction2(viewModel, 1);
                        impl.updateRememberedValue(onSecondClick);
                    }
                    WidgetUtils2.button((Function0) onSecondClick, secondButtonModifier, secondEnabled, secondShape, secondColors, null, null, secondPadding, NodeUpdater.OPTION_TWO_CONTENT, impl, 817889280, 352);
                    // These two endNode calls close the toggle row and then the header row.
                    impl.endNode();
                    impl.endNode();
                    // Mode 0 shows the photo upload section, which also gets the navigator. Every
                    // other value shows the appearance section, including values for which the
                    // avatar above draws nothing.
                    if (((Number) modeState.getValue()).intValue() == 0) {
                        impl.startReplaceGroup(1281650617);
                        ProfileEditComposables.PhotoUploadSection(viewModel, navigator, impl, 0);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1281748360);
                        ProfileEditComposables.AppearanceSection(viewModel, impl, 0);
                        impl.endReplaceGroup();
                    }
                    // The form column, the outer column and the root box are still open at this
                    // point and are closed here, in that nesting.
                    ComposerEnds.endNodes(impl, true, true, true);
                } else {
                    // Skipping keeps the previous output and its slots, so no remembered callback
                    // is rebuilt.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
