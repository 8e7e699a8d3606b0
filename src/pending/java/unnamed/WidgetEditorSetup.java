/*
 * Builds the lazy list for the widget editor. Given a LazyListScope, it checks each feature of the
 * WidgetModel and some view-model state in a fixed order, and for each enabled one passes the
 * scope a ComposableLambdaImpl section. Each section wraps a content class that gets the view
 * model plus whichever captured states, flows, navigator, context, scope or widget id it needs.
 * itemGroupState and adConfigState are read through getValue at build time. The footer is passed
 * after all the checks.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.widget.entity.widget.WidgetDetailEntity;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

public final class WidgetEditorSetup implements Function1 {
    public final WidgetModel widgetModel;
    public final WidgetEditViewModel viewModel;
    public final MutableState editState;
    public final Long widgetId;
    public final SnapshotFlow imageFlow;
    public final NavHostController navigator;
    public final Context context;
    public final State itemGroupState;
    public final CoroutineScope scope;
    public final State todoState;
    public final State chumState;
    public final State audioState;
    public final SnapshotFlow backgroundFlow;
    public final State adConfigState;

    public WidgetEditorSetup(WidgetModel widgetModel, WidgetEditViewModel viewModel, MutableState editState, Long widgetId, SnapshotFlow imageFlow, NavHostController navigator, Context context, MutableState itemGroupState, CoroutineScope scope, MutableState todoState, MutableState chumState, MutableState audioState, SnapshotFlow backgroundFlow, MutableState adConfigState) {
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
        // These locals are shared by several sections below.
        boolean supportCommonReplaceImage = widgetModel.isSupportCommonReplaceImage();
        WidgetEditViewModel widgetEditViewModel = this.viewModel;
        MutableState mutableStateHolder = this.editState;
        Long l = this.widgetId;
        NavHostController appController = this.navigator;
        // The replace-image section also gets imageFlow and is built only when the model supports
        // common image replacement.
        if (supportCommonReplaceImage) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-852720609, true, new ReplaceImageContent(widgetModel, widgetEditViewModel, mutableStateHolder, l, this.imageFlow, appController)), 3);
        }
        // The album section uses SwitchingContentLambda variant 8 with the context.
        if (widgetModel.containAlbum()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(960230088, true, new SwitchingContentLambda(widgetEditViewModel, this.context, l, mutableStateHolder, appController, 8)), 3);
        }
        ItemGroup itemGroup = (ItemGroup) this.itemGroupState.getValue();
        // A null group, or one with zero items (turned into null first), produces no section.
        if (itemGroup != null) {
            if (itemGroup.items.isEmpty()) {
                itemGroup = null;
            }
            if (itemGroup != null) {
                LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(78705459, true, new ComposableLambdaWrapper2(23, itemGroup, widgetEditViewModel)), 3);
            }
        }
        // The sticker section reuses SwitchingContentLambda, here variant 9 with the captured
        // coroutine scope.
        if (widgetModel.isSupportAddSticker()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-494095193, true, new SwitchingContentLambda(widgetEditViewModel, mutableStateHolder, l, this.scope, appController, 9)), 3);
        }
        // ColorPanelContent serves four sections: border uses 2, panel editing 3, text font 0 and
        // text colour 1.
        if (widgetModel.panelBorderCustomizable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-1948420474, true, new ColorPanelContent(widgetEditViewModel, 2)), 3);
        }
        if (widgetModel.panelEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(892221541, true, new ColorPanelContent(widgetEditViewModel, 3)), 3);
        }
        if (widgetModel.textReplaceable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-562103740, true, new ComposableLambdaWrapper2(24, widgetModel, widgetEditViewModel)), 3);
        }
        if (widgetModel.todoWidget()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-2016429021, true, new EditorSectionContent(widgetEditViewModel, appController, this.todoState)), 3);
        }
        WidgetDetailEntity widgetDetailEntity = widgetEditViewModel.widgetDetail;
        // Built only for a template widget with at least two photos; a null widgetDetail or a
        // one-photo template skips it.
        if (widgetDetailEntity != null && widgetDetailEntity.isTemplate() && widgetEditViewModel.photoList.size() > 1) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(824212994, true, new ComposeLambda4(widgetEditViewModel, mutableStateHolder, l, 6)), 3);
        }
        if (widgetModel.chumModule()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-630112287, true, new EditorSectionContent(widgetEditViewModel, this.chumState, appController)), 3);
        }
        // The single-audio and multi-audio checks are independent, so a model can get both
        // sections.
        if (widgetModel.isSupportSingleDesktopAudio()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-2084437568, true, new EditorSectionContent(appController, widgetEditViewModel, this.audioState)), 3);
        }
        if (widgetModel.isSupportMultiDesktopAudio()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(1893894620, true, new ComposableLambdaWrapper2(21, appController, widgetEditViewModel)), 3);
        }
        if (widgetModel.textFontEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(439569339, true, new ColorPanelContent(widgetEditViewModel, 0)), 3);
        }
        if (widgetModel.textColorEditable()) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(-1014755942, true, new ColorPanelContent(widgetEditViewModel, 1)), 3);
        }
        if (widgetModel.backgroundEditable()) {
            // The background section also gets backgroundFlow and the widget id.
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(1825886073, true, new ComposeContentLambda2(widgetEditViewModel, mutableStateHolder, l, this.backgroundFlow, 8)), 3);
        }
        AdConfig2 adConfig2 = (AdConfig2) this.adConfigState.getValue();
        // The ad section is built only while adConfigState holds a config.
        if (adConfig2 != null) {
            LazyListScope.b0(lazyListScope, null, new ComposableLambdaImpl(2069480245, true, new ComposableLambdaWrapper2(22, adConfig2, widgetEditViewModel)), 3);
        }
        // Passed with no condition, so when every check fails the footer is the only section
        // passed.
        LazyListScope.b0(lazyListScope, null, ClickableModifierKt.footerContent, 3);
        return Unit.INSTANCE;
    }
}
