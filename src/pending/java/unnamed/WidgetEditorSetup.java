package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetEditorSetup implements Function1 {
    public final WidgetModel widgetModel;
    public final WidgetEditViewModel viewModel;
    public final MutableStateHolder editState;
    public final Long widgetId;
    public final SnapshotFlow imageFlow;
    public final Navigator navigator;
    public final Context context;
    public final ObservableInt itemGroupState;
    public final CoroutineScope2 scope;
    public final ObservableInt todoState;
    public final ObservableInt chumState;
    public final ObservableInt audioState;
    public final SnapshotFlow backgroundFlow;
    public final ObservableInt adConfigState;

    public WidgetEditorSetup(WidgetModel widgetModel, WidgetEditViewModel viewModel, MutableStateHolder editState, Long widgetId, SnapshotFlow imageFlow, Navigator navigator, Context context, MutableStateHolder itemGroupState, CoroutineScope2 scope, MutableStateHolder todoState, MutableStateHolder chumState, MutableStateHolder audioState, SnapshotFlow backgroundFlow, MutableStateHolder adConfigState) {
        this.widgetModel = widgetModel;
        this.viewModel = viewModel;
        this.editState = editState;
        this.widgetId = widgetId;
        this.imageFlow = imageFlow;
        this.navigator = navigator;
        this.context = context;
        this.itemGroupState = itemGroupState;
        this.scope = scope;
        this.todoState = todoState;
        this.chumState = chumState;
        this.audioState = audioState;
        this.backgroundFlow = backgroundFlow;
        this.adConfigState = adConfigState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        WidgetModel widgetModel = this.widgetModel;
        boolean supportCommonReplaceImage = widgetModel.isSupportCommonReplaceImage();
        WidgetEditViewModel widgetEditViewModel = this.viewModel;
        MutableStateHolder mutableStateHolder = this.editState;
        Long l = this.widgetId;
        Navigator appController = this.navigator;
        if (supportCommonReplaceImage) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ReplaceImageContent(widgetModel, widgetEditViewModel, mutableStateHolder, l, this.imageFlow, appController), true, -852720609), 3);
        }
        if (widgetModel.containAlbum()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new SwitchingContentLambda(widgetEditViewModel, this.context, l, mutableStateHolder, appController, 8), true, 960230088), 3);
        }
        ItemGroup itemGroup = (ItemGroup) this.itemGroupState.getValue();
        if (itemGroup != null) {
            if (itemGroup.items.isEmpty()) {
                itemGroup = null;
            }
            if (itemGroup != null) {
                LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposableLambdaWrapper2(23, itemGroup, widgetEditViewModel), true, 78705459), 3);
            }
        }
        if (widgetModel.isSupportAddSticker()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new SwitchingContentLambda(widgetEditViewModel, mutableStateHolder, l, this.scope, appController, 9), true, -494095193), 3);
        }
        if (widgetModel.panelBorderCustomizable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ColorPanelContent(widgetEditViewModel, 2), true, -1948420474), 3);
        }
        if (widgetModel.panelEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ColorPanelContent(widgetEditViewModel, 3), true, 892221541), 3);
        }
        if (widgetModel.textReplaceable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposableLambdaWrapper2(24, widgetModel, widgetEditViewModel), true, -562103740), 3);
        }
        if (widgetModel.todoWidget()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new EditorSectionContent(widgetEditViewModel, appController, this.todoState), true, -2016429021), 3);
        }
        WidgetDetailEntity widgetDetailEntity = widgetEditViewModel.widgetDetail;
        if (widgetDetailEntity != null && widgetDetailEntity.isTemplate() && widgetEditViewModel.photoList.size() > 1) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposeLambda4(widgetEditViewModel, mutableStateHolder, l, 6), true, 824212994), 3);
        }
        if (widgetModel.chumModule()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new EditorSectionContent(widgetEditViewModel, this.chumState, appController), true, -630112287), 3);
        }
        if (widgetModel.isSupportSingleDesktopAudio()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new EditorSectionContent(appController, widgetEditViewModel, this.audioState), true, -2084437568), 3);
        }
        if (widgetModel.isSupportMultiDesktopAudio()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposableLambdaWrapper2(21, appController, widgetEditViewModel), true, 1893894620), 3);
        }
        if (widgetModel.textFontEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ColorPanelContent(widgetEditViewModel, 0), true, 439569339), 3);
        }
        if (widgetModel.textColorEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ColorPanelContent(widgetEditViewModel, 1), true, -1014755942), 3);
        }
        if (widgetModel.backgroundEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposeContentLambda2(widgetEditViewModel, mutableStateHolder, l, this.backgroundFlow, 8), true, 1825886073), 3);
        }
        AdConfig2 adConfig2 = (AdConfig2) this.adConfigState.getValue();
        if (adConfig2 != null) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambda3(new ComposableLambdaWrapper2(22, adConfig2, widgetEditViewModel), true, 2069480245), 3);
        }
        LazyListScope.b0(lazyListScope, null, ClickableModifierKt.footerContent, 3);
        return Unit.INSTANCE;
    }
}
