package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

/**
 * One three-argument composable body shared by four screens. Each constructor fixes kind and
 * spreads its captures over the generic slots, and a slot's meaning depends on kind. For example,
 * seventh holds the nickname state for kind 1 but the task scope for kind 0, so the casts in
 * invoke must match the constructor that set kind.
 */
public final class ProfileCardContent implements ComposableFunction3 {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final ValueHolder fifth;
    public final ValueHolder sixth;
    public final Object seventh;

    /**
     * Kind 1 is the profile editor: runner in first, viewModel in second, navigator in third, mode
     * in fourth, avatar URL in fifth, emoji data in sixth and nickname in seventh.
     */
    public ProfileCardContent(CoroutineRunner runner, MutableState modeState, MutableState avatarUrlState, MutableState emojiState, ThemeResourceViewModel viewModel, NavHostController navigator, MutableState nicknameState) {
        this.kind = 1;
        this.first = runner;
        this.fourth = modeState;
        this.fifth = avatarUrlState;
        this.sixth = emojiState;
        this.second = viewModel;
        this.third = navigator;
        this.seventh = nicknameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        EmptyModifier empty = EmptyModifier.INSTANCE;
        MultiModeAdapter emptySlot = ComposeDefaults.EMPTY;
        Object seventh = this.seventh;
        Object second = this.second;
        ValueHolder sixth = this.sixth;
        ValueHolder fifth = this.fifth;
        Object third = this.third;
        Object fourth = this.fourth;
        Object first = this.first;
        // kind tells which of the four screen bodies this lambda renders
        switch (kind) {
            case 0: {
                ChargingViewModel viewModel = (ChargingViewModel) first;
                NavHostController navigator = (NavHostController) third;
                ValueHolder settingState = (ValueHolder) fourth;
                Context context = (Context) second;
                TaskScope scope = (TaskScope) seventh;
                HolderBase boxScope = (HolderBase) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Only a null check: the scope argument is not otherwise used.
                boxScope.getClass();
                Modifier fillSize = SizeModifiers.FILL_SIZE;
                Composer impl = (Composer) composer;
                // The click action is cached in the composer slot and rebuilt only when a
                // different viewModel instance arrives or the slot is still empty on first
                // composition.
                boolean changed = impl.changedInstance(viewModel);
                Object onClick = impl.rememberedValue();
                if (changed || onClick == emptySlot) {
                    onClick = new ChargingClickAction(viewModel, 4);
                    impl.updateRememberedValue(onClick);
                }
                Modifier clickModifier = ClickModifiers.clickable(fillSize, null, false, (Function0) onClick, 15);
                LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CONTENT_ALIGN, false);
                // The composer's long key hash is folded to an int for the node.
                int keyHash = Long.hashCode(impl.getCompoundKeyHash());
                LocalsMap locals = impl.getCurrentCompositionLocalMap();
                Modifier materialized = WidgetUtils4.materialize(impl, clickModifier);
                ColorsHolder.COMPANION.getClass();
                ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
                // A new node is created while inserting (first composition) and the existing one
                // is reused otherwise. Every startReusableNode here must be closed by a matching
                // end(true).
                impl.startReusableNode();
                if (impl.getInserting()) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                // Order is measure policy, locals, key hash, key-hash apply, then modifier. The
                // same order is used for every node below.
                NodeUpdater.set(impl, boxPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                NodeUpdater.set(impl, locals, ComposeNodeFactory.SET_LOCAL_MAP);
                NodeUpdater.set(impl, keyHash, ComposeNodeFactory.SET_KEY_HASH);
                NodeUpdater.apply(impl, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUpdater.set(impl, materialized, ComposeNodeFactory.SET_MODIFIER);
                // The setting and both lists are read from their holders on every pass, and the
                // casts must match what the kind 0 constructor stored.
                ProfileCardSection.content(null, navigator, true, (ChargingSaveSetting) settingState.getValue(), (List) fifth.getValue(), (List) sixth.getValue(),
                        new ChargingSaveAction(viewModel, context, scope, 7), impl, 384, 1);
                // Closes the box node started above.
                impl.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineRunner runner = (CoroutineRunner) first;
                ValueHolder modeState = (ValueHolder) fourth;
                ThemeResourceViewModel viewModel = (ThemeResourceViewModel) second;
                NavHostController navigator = (NavHostController) third;
                ValueHolder nicknameState = (ValueHolder) seventh;
                Padding padding = (Padding) obj;
                Composer composer = (Composer) obj2;
                // Bits 2 and 4 say whether padding is known unchanged or changed. When the caller
                // set neither, the composer is asked and one of them is filled in.
                int flags = (Integer) obj3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                // Worked example: 0x13 keeps bits 1, 2 and 16. Flags 18 (unchanged padding plus
                // bit 16, bit 1 clear) is not dirty. Flags 20 masks to 16 and is dirty, and so
                // does 19 because bit 1 is set.
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = (Composer) composer;
                // When this returns false, skipToGroupEnd keeps the previous output and nothing
                // below is emitted.
                if (impl.shouldExecute(recomposeBit, dirty)) {
                    Modifier fillSize = SizeModifiers.FILL_SIZE;
                    Modifier paddedModifier = Utils.paddingValues(fillSize, padding);
                    BoxAlign boxAlign = Alignments.BOX_ALIGN;
                    LayoutPolicy rootPolicy = BoxLayout.measurePolicy(boxAlign, false);
                    int rootKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap rootLocals = impl.getCurrentCompositionLocalMap();
                    Modifier rootMaterialized = WidgetUtils4.materialize(impl, paddedModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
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
                    ShapeSpec rectShape = ImageKit.RECT_SHAPE;
                    Modifier columnModifier = WidgetUtils5.background(fillSize, backdrop, rectShape);
                    HorizontalAlign columnAlign = Alignments.COLUMN_ALIGN;
                    ArrangementSpec columnArrangement = Arrangements.COLUMN_ARRANGEMENT;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlign, impl, 0);
                    int columnKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap columnLocals = impl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = WidgetUtils4.materialize(impl, columnModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, columnPolicy, setPolicy);
                    NodeUpdater.set(impl, columnLocals, setLocals);
                    KeyHashUpdater.update(columnKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    NodeUpdater.set(impl, columnMaterialized, setModifier);
                    HorizontalAlign avatarAlign = Alignments.AVATAR_ALIGN;
                    // The avatar box is 80 high and clipped to a circle, with 38 and 34 of
                    // vertical padding around it.
                    Modifier avatarModifier = ClipModifiers.clip(SizeModifiers.height(Utils.paddingOptional(new HorizontalAlignModifier(avatarAlign), 0.0f, 38.0f, 0.0f, 34.0f, 5), 80.0f), RoundShapes.CIRCLE);
                    LayoutPolicy avatarPolicy = BoxLayout.measurePolicy(boxAlign, false);
                    int avatarKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap avatarLocals = impl.getCurrentCompositionLocalMap();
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
                    // Mode 0 shows the remote photo and mode 1 the emoji avatar; any other value
                    // leaves the box empty. Each branch opens its own group key, so switching
                    // modes replaces the content rather than reusing it.
                    int mode = ((Number) modeState.getValue()).intValue();
                    ResourceApi scale = ScaleDefaults.DEFAULT;
                    if (mode == 0) {
                        impl.startReplaceGroup(1895989294);
                        // The same default portrait is passed for both fallback painters, so a
                        // missing or failing URL shows that portrait.
                        ImageKit.image(ImagePainters.remoteImage((String) fifth.getValue(), PurchaseScreen.painterResource(R.drawable.ic_user_default_portrait, impl, 0),
                                PurchaseScreen.painterResource(R.drawable.ic_user_default_portrait, impl, 0), null, impl, 576, 1016), null, fillSize,
                                null, scale, 0.0f, null, impl, 25008, 104);
                        impl.endReplaceGroup();
                    } else if (((Number) modeState.getValue()).intValue() == 1) {
                        impl.startReplaceGroup(1896767363);
                        Modifier emojiModifier = HyperlinkHelper.shaped(fillSize, runner, 0.0f);
                        EmojiAvatarData emoji = (EmojiAvatarData) sixth.getValue();
                        String colorText;
                        ColorHolder color;
                        // The emoji's own background colour is used only when the emoji and its
                        // colour text are both present. Otherwise the theme panel colour is
                        // consumed.
                        if (emoji != null && (colorText = emoji.backgroundColor) != null) {
                            long parsed = PurchaseScreen.parseColor(colorText);
                            color = new ColorHolder(parsed);
                        } else {
                            color = null;
                        }
                        long emojiBackground;
                        if (color == null) {
                            impl.startReplaceGroup(-908633494);
                            emojiBackground = ((ColorPalette) impl.consume(LocalColors.CURRENT)).panelColor;
                            impl.endReplaceGroup();
                        } else {
                            // This branch opens and closes an empty group so both colour paths
                            // leave the same group structure.
                            impl.startReplaceGroup(-908637121);
                            impl.endReplaceGroup();
                            emojiBackground = color.value;
                        }
                        Modifier emojiBackgroundModifier = WidgetUtils5.background(emojiModifier, emojiBackground, rectShape);
                        LayoutPolicy emojiPolicy = BoxLayout.measurePolicy(boxAlign, false);
                        int emojiKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                        LocalsMap emojiLocals = impl.getCurrentCompositionLocalMap();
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
                        // The primary thumbnail is emitted before the secondary, so the secondary
                        // is the later child in the same box. Both fill it.
                        EmojiAvatarData emojiFirst = (EmojiAvatarData) sixth.getValue();
                        GeniusResp.GeniusRespItem.BasicModule.Resource firstResource;
                        if (emojiFirst != null) {
                            firstResource = emojiFirst.primaryResource;
                        } else {
                            firstResource = null;
                        }
                        // A missing resource still opens an empty group, keeping the slot layout
                        // the same whether or not an image is shown.
                        if (firstResource == null) {
                            impl.startReplaceGroup(-807519464);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-807519463);
                            ImageKit.image(ImagePainters.thumbnail(0, 62, impl, firstResource.getThumbnail()), null, fillSize, null, scale, 0.0f, null, impl, 25008, 104);
                            impl.endReplaceGroup();
                        }
                        EmojiAvatarData emojiSecond = (EmojiAvatarData) sixth.getValue();
                        GeniusResp.GeniusRespItem.BasicModule.Resource secondResource;
                        if (emojiSecond != null) {
                            secondResource = emojiSecond.secondaryResource;
                        } else {
                            secondResource = null;
                        }
                        if (secondResource == null) {
                            impl.startReplaceGroup(-806985768);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-806985767);
                            ImageKit.image(ImagePainters.thumbnail(0, 62, impl, secondResource.getThumbnail()), null, fillSize, null, scale, 0.0f, null, impl, 25008, 104);
                            impl.endReplaceGroup();
                        }
                        // Closes the emoji node, then the mode-1 replace group.
                        impl.endNode();
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1898338598);
                        impl.endReplaceGroup();
                    }
                    // Closes the avatar box node.
                    impl.endNode();
                    Modifier formModifier = WidgetUtils5.background(SizeModifiers.fillWidth(empty, 1.0f), ThemeTokens.colors(impl).cardColor, rectShape);
                    ColumnPolicy formPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlign, impl, 0);
                    int formKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap formLocals = impl.getCurrentCompositionLocalMap();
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
                    // A null nickname is shown as an empty field rather than passed on as null.
                    String nickname = value == null ? "" : value;
                    boolean nicknameChanged = impl.changedInstance(viewModel);
                    Object onNicknameChange = impl.rememberedValue();
                    if (nicknameChanged || onNicknameChange == emptySlot) {
                        onNicknameChange = new SettingsRowAction(viewModel, 0);
                        impl.updateRememberedValue(onNicknameChange);
                    }
                    ProfileEditComposables.InputField(nickname, (Function1) onNicknameChange, impl, 6);
                    Modifier headerModifier = Utils.padding(SizeModifiers.fillWidth(empty, 1.0f), 15.0f, 28.0f, 21.0f, 16.0f);
                    VerticalAlign rowAlign = Alignments.ROW_ALIGN;
                    RowPolicy headerPolicy = RowLayout.measurePolicy(Arrangements.HEADER_ARRANGEMENT, rowAlign, impl, 54);
                    int headerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap headerLocals = impl.getCurrentCompositionLocalMap();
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
                    TextStyle3 bodyStyle = ThemeTokens.typography(impl).bodyStyle;
                    long titleSize = FloatPacker.sp(15);
                    TextStyle3 titleStyle = TextStyle3.copy(bodyStyle, ThemeTokens.colors(impl).textColor, titleSize, null, null, null, 0L, null, 0L, null, null, 16777212);
                    TextComposable.text(avatarTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl, 0, 0, 131070);
                    // Toggle track of 137 by 29 with a 2 inset. If that inset takes 2 from each
                    // side, the two weight-1 buttons and the 3-wide spacer share 133, so each
                    // button gets (133 - 3) / 2 = 65.
                    Modifier toggleModifier = Utils.paddingAll(WidgetUtils5.background(SizeModifiers.size(empty, 137.0f, 29.0f), ThemeTokens.colors(impl).panelColor, RoundShapes.rounded(6.0f)), 2.0f);
                    RowPolicy togglePolicy = RowLayout.measurePolicy(Arrangements.TOGGLE_ARRANGEMENT, rowAlign, impl, 48);
                    int toggleKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap toggleLocals = impl.getCurrentCompositionLocalMap();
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
                    Modifier firstWeight = WeightModifiers.weight(empty, 1.0f);
                    Modifier fillHeight = SizeModifiers.FILL_HEIGHT;
                    Modifier firstButtonModifier = firstWeight.then(fillHeight);
                    Padding2 contentPadding = ComposeDefaults2.CONTENT_PADDING;
                    ButtonColorSet firstColors = ComposeDefaults2.colors(backdrop, ThemeTokens.colors(impl).accentColor, ThemeTokens.colors(impl).cardColor, ThemeTokens.colors(impl).textColor, impl, 0);
                    // The button for the current mode is disabled, so it reads as the selected
                    // one. A mode outside 0 and 1 leaves both buttons enabled.
                    boolean firstEnabled = ((Number) modeState.getValue()).intValue() != 0;
                    Padding2 firstPadding = new Padding2(0.0f, 0.0f, 0.0f, 0.0f);
                    RoundShape firstShape = RoundShapes.rounded(6.0f);
                    boolean firstChanged = impl.changedInstance(viewModel);
                    Object onFirstClick = impl.rememberedValue();
                    if (firstChanged || onFirstClick == emptySlot) {
                        onFirstClick = new SettingsRowAction2(viewModel, 0);
                        impl.updateRememberedValue(onFirstClick);
                    }
                    WidgetUtils2.button((Function0) onFirstClick, firstButtonModifier, firstEnabled, firstShape, firstColors, null, null, firstPadding, NodeUpdater.OPTION_ONE_CONTENT, impl, 817889280, 352);
                    SpacerComposables.spacer(impl, SizeModifiers.width(empty, 3.0f));
                    Modifier secondButtonModifier = WeightModifiers.weight(empty, 1.0f).then(fillHeight);
                    ButtonColorSet secondColors = ComposeDefaults2.colors(backdrop, ThemeTokens.colors(impl).accentColor, ThemeTokens.colors(impl).cardColor, ThemeTokens.colors(impl).textColor, impl, 0);
                    boolean secondEnabled = ((Number) modeState.getValue()).intValue() != 1;
                    Padding2 secondPadding = new Padding2(0.0f, 0.0f, 0.0f, 0.0f);
                    RoundShape secondShape = RoundShapes.rounded(6.0f);
                    boolean secondChanged = impl.changedInstance(viewModel);
                    Object onSecondClick = impl.rememberedValue();
                    if (secondChanged || onSecondClick == emptySlot) {
                        onSecondClick = new SettingsRowAction2(viewModel, 1);
                        impl.updateRememberedValue(onSecondClick);
                    }
                    WidgetUtils2.button((Function0) onSecondClick, secondButtonModifier, secondEnabled, secondShape, secondColors, null, null, secondPadding, NodeUpdater.OPTION_TWO_CONTENT, impl, 817889280, 352);
                    // Closes the toggle row, then the header row.
                    impl.endNode();
                    impl.endNode();
                    // Any mode other than 0, including one that shows no avatar, gets the emoji
                    // options.
                    if (((Number) modeState.getValue()).intValue() == 0) {
                        impl.startReplaceGroup(1281650617);
                        ProfileEditComposables.photoOptions(viewModel, navigator, impl, 0);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1281748360);
                        ProfileEditComposables.emojiOptions(viewModel, impl, 0);
                        impl.endReplaceGroup();
                    }
                    // Closes the form column, the outer column and the root box in one call.
                    JsonCodec.endNodes(impl, true, true, true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context2 = (Context) second;
                List list = (List) first;
                JobScope coroutineScope = (JobScope) third;
                TrackedValue firstValue = (TrackedValue) fourth;
                TrackedValue secondValue = (TrackedValue) fifth;
                ValueHolder nameState = (MutableState) sixth;
                MutableState isAddingBox = (MutableState) seventh;
                Padding padding = (Padding) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(recomposeBit, dirty)) {
                    Modifier fillSize = SizeModifiers.FILL_SIZE;
                    Modifier paddedModifier = Utils.paddingValues(fillSize, padding);
                    ColorsLocal colorsLocal = LocalColors.CURRENT;
                    Modifier backgroundModifier = WidgetUtils5.background(paddedModifier, ((ColorPalette) impl.consume(colorsLocal)).pageColor, ImageKit.RECT_SHAPE);
                    LayoutPolicy rootPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGN, false);
                    int rootKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    LocalsMap rootLocals = impl.getCurrentCompositionLocalMap();
                    Modifier rootMaterialized = WidgetUtils4.materialize(impl, backgroundModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier factory = ComposeNodeFactory.NODE_FACTORY;
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, rootPolicy, ComposeNodeFactory.SET_MEASURE_POLICY);
                    NodeUpdater.set(impl, rootLocals, ComposeNodeFactory.SET_LOCAL_MAP);
                    Integer boxedKeyHash = Integer.valueOf(rootKeyHash);
                    NodeUpdater.set(impl, boxedKeyHash, ComposeNodeFactory.SET_KEY_HASH);
                    NodeUpdater.apply(impl, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUpdater.set(impl, rootMaterialized, ComposeNodeFactory.SET_MODIFIER);
                    Modifier listModifier = WidgetUtils5.background(Utils.paddingAll(empty, 13.0f), ((ColorPalette) impl.consume(colorsLocal)).cardColor, RoundShapes.rounded(12.0f)).then(fillSize);
                    // Uses non-short-circuit | so both changedInstance checks always run and the
                    // composer's comparison sequence is the same on every pass.
                    boolean listChanged = impl.changedInstance(context2) | impl.changedInstance(list);
                    Object listContent = impl.rememberedValue();
                    if (listChanged || listContent == emptySlot) {
                        List listCopy = list;
                        Context contextCopy = context2;
                        // The item adapter is rebuilt only when the context or list instance
                        // changes. The state holders it captures are not compared.
                        listContent = new AdapterBase(listCopy, contextCopy, firstValue, secondValue, nameState, isAddingBox, 6);
                        list = listCopy;
                        context2 = contextCopy;
                        impl.updateRememberedValue(listContent);
                    }
                    BoxMeasurePolicy.lazyList(listModifier, null, null, null, null, null, false, null, (Function1) listContent, impl, 0, 510);
                    // The input dialog exists only while the adding flag is true. The other branch
                    // keeps an empty group in its place.
                    if (((Boolean) isAddingBox.getValue()).booleanValue()) {
                        impl.startReplaceGroup(-1408424882);
                        String dialogText = (String) nameState.getValue();
                        // The confirm action is rebuilt when the scope, list or context instance
                        // changes.
                        boolean dialogChanged = impl.changedInstance(coroutineScope) | impl.changedInstance(list) | impl.changedInstance(context2);
                        Object onConfirm = impl.rememberedValue();
                        if (dialogChanged || onConfirm == emptySlot) {
                            ProfileEditBinding binding = new ProfileEditBinding(coroutineScope, isAddingBox, list, context2, secondValue);
                            impl.updateRememberedValue(binding);
                            onConfirm = binding;
                        }
                        Function0 function = (Function0) onConfirm;
                        // The dismiss action has no key. It is created once for this slot and
                        // keeps the first adding-flag holder it captured.
                        Object onDismiss = impl.rememberedValue();
                        if (onDismiss == emptySlot) {
                            onDismiss = new LambdaHolder(23, isAddingBox);
                            impl.updateRememberedValue(onDismiss);
                        }
                        DialogComposables.inputDialog(dialogText, function, (Function0) onDismiss, impl, 384);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-1407815608);
                        impl.endReplaceGroup();
                    }
                    // Closes the root box node.
                    impl.endNode();
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PageState observedPosition = (PageState) first;
                JobScope coroutineScope2 = (JobScope) fourth;
                NavHostController navigator = (NavHostController) third;
                // Slot casts follow the kind 3 constructor: fifth holds the ScreenImage, sixth the
                // PageSelection and second the ImageListState.
                ValueHolder isEditMode = (MutableState) fifth;
                ValueHolder selectedIndex = (MutableState) sixth;
                ValueHolder imgListState = (MutableState) second;
                ColorTokens3 colorTokens = (ColorTokens3) seventh;
                Padding padding = (Padding) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(padding) ? 4 : 2;
                }
                boolean dirty = (flags & 0x13) != 18;
                int recomposeBit = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(recomposeBit, dirty)) {
                    Modifier paddedModifier = Utils.paddingValues(empty, padding);
                    ScreenImage image = (ScreenImage) isEditMode.getValue();
                    PageSelection selection = (PageSelection) selectedIndex.getValue();
                    ImageListState imageList = (ImageListState) imgListState.getValue();
                    // No key is compared here, so the provider keeps the colour tokens it was
                    // first built with.
                    Object imageProvider = impl.rememberedValue();
                    if (imageProvider == emptySlot) {
                        imageProvider = new TimedSeekMapHelper(colorTokens, 0);
                        impl.updateRememberedValue(imageProvider);
                    }
                    Function1 onImageProvider = (Function1) imageProvider;
                    // The navigate action is rebuilt when the scope or navigator instance changes.
                    boolean navigateChanged = impl.changedInstance(coroutineScope2) | impl.changedInstance(navigator);
                    Object onNavigate = impl.rememberedValue();
                    if (navigateChanged || onNavigate == emptySlot) {
                        onNavigate = new NavigateAction(coroutineScope2, navigator, 1);
                        impl.updateRememberedValue(onNavigate);
                    }
                    // This kind emits no node of its own; the pager content does all layout inside
                    // the padded modifier.
                    PagerScreen.content(paddedModifier, image, observedPosition, selection, imageList, onImageProvider, (Function1) onNavigate, impl, 196608);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 is the charging save screen: viewModel in first, context in second, navigator in
     * third, setting in fourth, the two lists in fifth and sixth, and scope in seventh.
     */
    public ProfileCardContent(ChargingViewModel viewModel, NavHostController navigator, MutableState settingState, MutableState firstListState, MutableState secondListState, Context context, RememberedTaskScope scope) {
        this.kind = 0;
        this.first = viewModel;
        this.third = navigator;
        this.fourth = settingState;
        this.fifth = firstListState;
        this.sixth = secondListState;
        this.second = context;
        this.seventh = scope;
    }

    /**
     * Kind 3 is the pager: page state in first, list state in second, navigator in third, scope in
     * fourth, image in fifth, selection in sixth and tokens in seventh.
     */
    public ProfileCardContent(PageState pageState, JobScope scope, NavHostController navigator, MutableState imageState, MutableState selectionState, MutableState listState, ColorTokens3 tokens) {
        this.kind = 3;
        this.first = pageState;
        this.fourth = scope;
        this.third = navigator;
        this.fifth = imageState;
        this.sixth = selectionState;
        this.second = listState;
        this.seventh = tokens;
    }

    /**
     * Kind 2 is the list with an add dialog: list in first, context in second, scope in third, the
     * two tracked values in fourth and fifth, name in sixth and adding flag in seventh.
     */
    public ProfileCardContent(Context context, List list, JobScope scope, TrackedValue firstValue, TrackedValue secondValue, MutableState nameState, MutableState addingState) {
        this.kind = 2;
        this.second = context;
        this.first = list;
        this.third = scope;
        this.fourth = firstValue;
        this.fifth = secondValue;
        this.sixth = nameState;
        this.seventh = addingState;
    }
}
