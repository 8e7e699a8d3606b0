package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlGridLayout;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.control.entity.ControlStatusBarEntity;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class HomeComposeLambda implements ContentLambda {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean highlighted;
    public final boolean interactive;

    public HomeComposeLambda(List list, boolean highlighted, boolean interactive, Function1 onItemClick) {
        this.kind = 2;
        this.first = list;
        this.highlighted = highlighted;
        this.interactive = interactive;
        this.second = onItemClick;
    }

    public HomeComposeLambda(ControlModel controlModel, ActionHandler actionHandler, boolean highlighted, boolean interactive) {
        this.kind = 0;
        this.first = controlModel;
        this.second = actionHandler;
        this.highlighted = highlighted;
        this.interactive = interactive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean highlighted = this.highlighted;
        EmptySentinel empty = ComposerConstants.EMPTY;
        ModifierRoot root = ModifierRoot.INSTANCE;
        switch (kind) {
            case 0: {
                ControlModel controlModel = (ControlModel) this.first;
                ActionHandler actionHandler = (ActionHandler) this.second;
                ConstraintsScope scope = (ConstraintsScope) scopeArg;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 6) == 0) {
                    changed |= ((ComposeContextImpl) composer).changed(scope) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                ComposeContextImpl impl = (ComposeContextImpl) composer;
                if (impl.shouldExecute(changed & 1, shouldRun)) {
                    double maxWidth = scope.getMaxWidth();
                    double maxHeight = scope.getMaxHeight();
                    int designWidth = controlModel.getDesign().getWidth();
                    // Scale factor from the design width to the available width
                    double scale = !(maxWidth <= 0.0) && designWidth > 0 ? maxWidth / designWidth : 1.0;
                    Object[] effectKeys = {maxWidth, maxHeight, controlModel.getDesign().getWidth(), controlModel.getDesign().getHeight()};
                    boolean keysChanged = impl.changedDouble(maxWidth) | impl.changedDouble(maxHeight) | impl.changedInstance(controlModel);
                    Object effect = impl.rememberedValue();
                    if (keysChanged || effect == empty) {
                        effect = new DesignSizeEffect(maxWidth, maxHeight, controlModel, null);
                        impl.updateRememberedValue(effect);
                    }
                    AndroidAutoEncryptHintsBase.rememberLatestEffectArray(effectKeys, (Function2) effect, impl);
                    FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
                    BoxAlignment topStart = Alignments.topStart;
                    MeasurePolicy outerPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                    int outerKeyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalMap outerLocals = impl.currentLocalMap();
                    Modifier outerModifier = ModifierMaterializer.materialize(impl, fillMaxSize);
                    NodeConstructor nodeFactory = UiNodeSetters.nodeFactory;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    AbstractSkippableComposable.set(impl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                    AbstractSkippableComposable.set(impl, outerLocals, setLocalMap);
                    Integer outerHash = outerKeyHash;
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    AbstractSkippableComposable.set(impl, outerHash, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeSetters.applyKeyHash;
                    AbstractSkippableComposable.updateKeyHash(impl, applyKeyHash);
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    AbstractSkippableComposable.set(impl, outerModifier, setModifier);
                    ColorConverter.drawBackground(controlModel.getBackground(), fillMaxSize, impl, 48);
                    ControlStatusBarEntity statusBar = controlModel.getStatusBar();
                    if (statusBar == null || !statusBar.getVisible()) {
                        statusBar = null;
                    }
                    if (statusBar == null) {
                        impl.startReplaceGroup(-1580851073);
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceGroup(-1580851072);
                        ScaledBounds bounds = LayoutScaler.scale(statusBar.getLayout(), scale);
                        StatusBarComposable.statusBar(statusBar, scale,
                                SizeModifiers.size(Offsets.offset(root, (float) bounds.x, (float) bounds.y), (float) bounds.width, (float) bounds.height), impl, 0);
                        impl.endGroup(false);
                    }
                    ControlGridLayout gridLayout = controlModel.getGrid().getLayout();
                    double gridX = gridLayout.getX() * scale;
                    int gridY = gridLayout.getY();
                    double gridWidth = gridLayout.getWidth() * scale;
                    Modifier gridBoxModifier = Paddings.padding(fillMaxSize, 0.0F, (float) (gridY * scale), 0.0F, 0.0F, 13);
                    MeasurePolicy innerPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                    int innerKeyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalMap innerLocals = impl.currentLocalMap();
                    Modifier innerModifier = ModifierMaterializer.materialize(impl, gridBoxModifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    AbstractSkippableComposable.set(impl, innerPolicy, setMeasurePolicy);
                    AbstractSkippableComposable.set(impl, innerLocals, setLocalMap);
                    KeyHashUpdater.update(innerKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    AbstractSkippableComposable.set(impl, innerModifier, setModifier);
                    ControlGridLayoutPainter.grid(controlModel, scale, actionHandler,
                            SizeModifiers.width(Offsets.offsetWithDefaults(root, (float) gridX, 0.0F, 2), (float) gridWidth).then(SizeModifiers.fillMaxHeight),
                            this.highlighted, this.interactive, impl, 0);
                    impl.endGroup(true);
                    impl.endGroup(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) this.first;
                Function1 onItemClick = (Function1) this.second;
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                boolean shouldRun = (changed & 0x11) != 16;
                ComposeContextImpl impl = (ComposeContextImpl) composer;
                if (impl.shouldExecute(changed & 1, shouldRun)) {
                    SpacerWidgets.spacer(impl, SizeModifiers.height(root, 23.0F));
                    String title = StringResources.stringResource(R.string.search_recommend_title, impl);
                    Modifier titleModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(root, 1.0F), 15.0F, 0.0F, 2);
                    FontFamilyRef fontFamily = FontFamilies.defaultFamily;
                    FontWeightValue fontWeight = FontWeightValue.semiBold;
                    long fontSize = TextUnits.sp(15);
                    SearchBarComposable.titleRow(title, R.drawable.ic_search_hot_title, titleModifier,
                            new TextStyle3(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, 0L, null, 16777177), impl, 384, 0);
                    SpacerWidgets.spacer(impl, SizeModifiers.height(root, 12.0F));
                    PaddingSpec contentPadding = Paddings.paddingValues(15.0F, 0.0F, 2);
                    Close2 arrangement = new Close2(12.0F, true, new CalendarErrors(25));
                    boolean listChanged = impl.changedInstance(list) | impl.changedBoolean(highlighted);
                    boolean interactive = this.interactive;
                    boolean keysChanged = listChanged | impl.changedBoolean(interactive) | impl.changed(onItemClick);
                    Object content = impl.rememberedValue();
                    if (keysChanged || content == empty) {
                        content = new ListBuilderCallback(list, highlighted, interactive, onItemClick);
                        impl.updateRememberedValue(content);
                    }
                    LazyRowWidgets.lazyRow(null, null, contentPadding, arrangement, null, null, false, null, (Function1) content, impl, 24960, 491);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
