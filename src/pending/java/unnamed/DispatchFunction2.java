/*
 * A two-argument composable callback that stores up to three objects and two ints and, by
 * switchIndex, forwards them to one of five render calls. invoke takes the Composer as arg1 and a
 * boxed Integer as arg2, whose value is dropped. Each branch builds its last flag argument by
 * passing one stored int, with its low bit set, through WidgetRenderUtils.interleaveBits.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DispatchFunction2 implements Function2 {
    /**
     * 0 and 1 come from the first two constructors and 4 from the third; the last constructor
     * takes any index, of which only 2 and 3 have their own branches.
     */
    public final int switchIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArg;
    public final int resultFlags;

    /**
     * intArg is taken from the third parameter and resultFlags from the fifth.
     */
    public DispatchFunction2(ColorCell colorCell, AnimationHolder animationHolder, int resultFlags, ComposableLambdaImpl composableLambda3, int interleaveBits) {
        this.switchIndex = 1;
        this.firstArg = colorCell;
        this.secondArg = animationHolder;
        this.intArg = resultFlags;
        this.thirdArg = composableLambda3;
        this.resultFlags = interleaveBits;
    }

    public DispatchFunction2(Modifier modifier2, Key2 key2, ComposableLambdaImpl composableLambda3, int resultFlags, int interleaveBits) {
        this.switchIndex = 0;
        this.firstArg = modifier2;
        this.secondArg = key2;
        this.thirdArg = composableLambda3;
        this.intArg = resultFlags;
        this.resultFlags = interleaveBits;
    }

    /**
     * Index 4 has no case of its own and reaches the default branch.
     */
    public DispatchFunction2(int resultFlags, InstallStateViewModel installStateViewModel, List list, EditingItemState editingItemState, int interleaveBits) {
        this.switchIndex = 4;
        this.intArg = resultFlags;
        this.firstArg = installStateViewModel;
        this.secondArg = list;
        this.thirdArg = editingItemState;
        this.resultFlags = interleaveBits;
    }

    /**
     * Any index outside 0 to 3 ends in the default branch, which casts firstArg to
     * InstallStateViewModel and thirdArg to EditingItemState.
     */
    public DispatchFunction2(Object obj, int resultFlags, Object item, ComposableLambdaImpl listener, int interleaveBits, int dispatchIndices) {
        this.switchIndex = dispatchIndices;
        this.intArg = resultFlags;
        this.firstArg = obj;
        this.secondArg = item;
        this.thirdArg = listener;
        this.resultFlags = interleaveBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Every branch unboxes arg2 only as a cast check, so it must be an Integer, and casts arg1
        // to Composer.
        switch (this.switchIndex) {
            case 0:
                Modifier modifier2 = (Modifier) this.firstArg;
                Key2 key2 = (Key2) this.secondArg;
                ComposableLambdaImpl composableLambda3 = (ComposableLambdaImpl) this.thirdArg;
                ((Integer) arg2).intValue();
                Composer composer = (Composer) arg1;
                // Only case 0 sets the low bit on intArg and passes resultFlags unchanged: intArg
                // 6 gives interleaveBits(7).
                int resultFlags = WidgetRenderUtils.interleaveBits(this.intArg | 1);
                ChannelFactory.renderKeyed(modifier2, key2, composableLambda3, composer, resultFlags, this.resultFlags);
                return Unit.INSTANCE;
            case 1:
                ColorCell colorCell = (ColorCell) this.firstArg;
                AnimationHolder animationHolder = (AnimationHolder) this.secondArg;
                ComposableLambdaImpl composableLambda32 = (ComposableLambdaImpl) this.thirdArg;
                ((Integer) arg2).intValue();
                Composer composer2 = (Composer) arg1;
                // Cases 1 to 4 do the reverse: resultFlags with its low bit set goes through
                // interleaveBits, and intArg is passed as a plain argument; resultFlags 0 gives
                // interleaveBits(1).
                int resultFlags2 = WidgetRenderUtils.interleaveBits(this.resultFlags | 1);
                UiHelper.renderCell(colorCell, animationHolder, this.intArg, composableLambda32, composer2, resultFlags2);
                return Unit.INSTANCE;
            case 2:
                Object obj = this.firstArg;
                ContentState contentState = (ContentState) this.secondArg;
                ComposableLambdaImpl composableLambda33 = (ComposableLambdaImpl) this.thirdArg;
                ((Integer) arg2).intValue();
                Composer composer3 = (Composer) arg1;
                int resultFlags3 = WidgetRenderUtils.interleaveBits(this.resultFlags | 1);
                // firstArg is passed on uncast as an Object.
                WidgetUtils6.renderStateful(obj, this.intArg, contentState, composableLambda33, composer3, resultFlags3);
                return Unit.INSTANCE;
            case 3:
                Modifier modifier22 = (Modifier) this.firstArg;
                PagerState pagerState = (PagerState) this.secondArg;
                ComposableLambdaImpl composableLambda34 = (ComposableLambdaImpl) this.thirdArg;
                ((Integer) arg2).intValue();
                Composer composer4 = (Composer) arg1;
                int resultFlags4 = WidgetRenderUtils.interleaveBits(this.resultFlags | 1);
                ThemePreviewUiKt.ThemeCarouselItem(modifier22, this.intArg, pagerState, composableLambda34, composer4, resultFlags4);
                return Unit.INSTANCE;
            default:
                InstallStateViewModel installStateViewModel = (InstallStateViewModel) this.firstArg;
                List list = (List) this.secondArg;
                EditingItemState editingItemState = (EditingItemState) this.thirdArg;
                ((Integer) arg2).intValue();
                Composer composer5 = (Composer) arg1;
                int resultFlags5 = WidgetRenderUtils.interleaveBits(this.resultFlags | 1);
                WidgetUiUtils.ShowCategoryList(this.intArg, installStateViewModel, list, editingItemState, composer5, resultFlags5);
                return Unit.INSTANCE;
        }
    }
}
