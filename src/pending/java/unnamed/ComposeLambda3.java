/*
 * Bundles many different composable calls into one Function2 so that each can be stored and
 * invoked later as a plain lambda. kind selects the target call, first through fourth hold its
 * arguments, and changed holds its incoming flags. Each constructor fixes a kind and places its
 * arguments in the slots that the matching invoke case unpacks, so what a slot means depends on
 * kind. invoke takes the Composer as its first argument, and most kinds ignore the second.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.MediaControlItemEntity;
import com.dalsaren.worldroid.ui.MainStartParams;
import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeLambda3 implements Function2 {
    /**
     * Compose changed flags captured at construction. Most cases set the lowest bit and pass the
     * result through WidgetRenderUtils.interleaveBits. Kinds 2, 4, 7 and 9 hand the stored value
     * on unconverted.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Dispatch key for invoke. Values 0 to 9 have their own case, and any other value, such as 10,
     * falls to the HistoryList default. Kinds 0, 3, 4, 5 and the default can be produced only
     * through the generic constructor.
     */
    public final int kind;

    /**
     * The modifier goes into first rather than fourth because case 6 reads the modifier from first
     * and the entity from second.
     */
    public ComposeLambda3(MediaControlItemEntity item, ControlMediaState controlMediaState, ControlContext controlContext, Modifier parentModifier, int i) {
        this.kind = 6;
        this.second = item;
        this.third = controlMediaState;
        this.fourth = controlContext;
        this.first = parentModifier;
        this.changed = i;
    }

    public ComposeLambda3(ContentHost contentHost, ComposableLambdaImpl content, ContentState contentState, ComposableLambdaImpl trailing, int i) {
        this.kind = 1;
        this.first = contentHost;
        this.second = content;
        this.third = contentState;
        this.fourth = trailing;
        this.changed = i;
    }

    /**
     * Generic form used for kinds without a dedicated constructor. The first int is the flags and
     * the second is the kind, so swapping them silently selects a different case.
     */
    public ComposeLambda3(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    public ComposeLambda3(int i, CommonAppWidget commonAppWidget, WidgetSizeType widgetSizeType, WidgetContentState contentState, Context context) {
        this.kind = 2;
        this.changed = i;
        this.first = commonAppWidget;
        this.second = widgetSizeType;
        this.third = contentState;
        this.fourth = context;
    }

    /**
     * Only i2 is kept, as changed. Case 7 hands it to VersionSection.render as the trailing
     * argument.
     */
    public ComposeLambda3(Modifier modifier, ColumnContent $this$Column, String str, MainStartParams params, int i, int i2) {
        this.kind = 7;
        this.first = modifier;
        this.second = $this$Column;
        this.third = str;
        this.fourth = params;
        this.changed = i2;
    }

    public ComposeLambda3(String pkg, String cls, Modifier modifier, Function0 onClickCloudConnection, int i) {
        this.kind = 8;
        this.second = pkg;
        this.third = cls;
        this.first = modifier;
        this.fourth = onClickCloudConnection;
        this.changed = i;
    }

    /**
     * Here changed comes from i. Case 9 passes it to HelpScreen.helpList between the list and the
     * storage rather than as the flags argument.
     */
    public ComposeLambda3(ColumnContent $this$HelpScreen, Modifier modifier, List list, int i, BundleStorage bundleStorage, int i2) {
        this.kind = 9;
        this.second = $this$HelpScreen;
        this.first = modifier;
        this.third = list;
        this.fourth = bundleStorage;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                WifiCardComposables.cardContent((Modifier) first, (ImageStateHolder) second, (LongReducer) third, (ValueChangeHandler) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 1:
                WidgetUtils8.slotContent((ContentHost) first, (ComposableLambdaImpl) second, (ContentState) third, (ComposableLambdaImpl) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // This case reads obj2 as the Integer flags and returns the call's own result
                // instead of Unit. Kind 4 is the only other case that uses obj2.
                return CommonAppWidget.provideGlanceContent(this.changed, (CommonAppWidget) first, (WidgetSizeType) second, (WidgetContentState) third, (Context) fourth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                ((ComposableLambdaImpl) first).invoke(second, third, fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed) | 1);
                return Unit.INSTANCE;
            case 4:
                // Builds a fresh CutoutLimitDialog on every call and lets its invoke consume both
                // the Composer and the flags.
                return new CutoutLimitDialog((Function0) first, (MutableState) second, changed, (Function0) third, (Function0) fourth).invoke(obj, obj2);
            case 5:
                ControlItemStatusComposable.statusRow((Boolean) first, second, (FlowHolder) third, (Function1) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 6:
                MediaControlComposables.mediaControl((MediaControlItemEntity) second, (ControlMediaState) third, (ControlContext) fourth, (Modifier) first, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 7:
                Modifier modifier9 = (Modifier) first;
                ColumnContent columnContent = (ColumnContent) second;
                String version = (String) third;
                MainStartParams mainStartParams = (MainStartParams) fourth;
                // The flags argument here is always interleaveBits(1), whatever value is stored.
                // The stored value travels as the final argument instead.
                VersionSection.render(modifier9, columnContent, version, mainStartParams, (Composer) obj, WidgetRenderUtils.interleaveBits(1), this.changed);
                return Unit.INSTANCE;
            case 8:
                CarouselTypeParser.render((String) second, (String) third, (Modifier) first, (Function0) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 9:
                ColumnContent columnContent2 = (ColumnContent) second;
                Modifier modifier10 = (Modifier) first;
                List helpItems = (List) third;
                BundleStorage onClickHelpItem = (BundleStorage) fourth;
                Composer composer4 = (Composer) obj;
                HelpScreen.helpList(columnContent2, modifier10, helpItems, this.changed, onClickHelpItem, composer4, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 9.
                HistoryList.render((ColumnContent) first, (SelectionHandler) second, (ClientEvent) third, (Function1) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
        }
    }

}
