/*
 * Renders one font entry as a two-argument callback. The constructor used fixes caseId, and invoke
 * casts its first argument to g91 and calls either WidgetHelpers.FontSelectorItem (case 0) or
 * WidgetUtils5.FontItem (case 1) with the stored modifier, font info, selection flag and click
 * callback.
 */
package unnamed;

import com.dalsaren.worldroid.ui.theme.CommonFontInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FontPreviewLambda implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final int variant;
    public final CommonFontInfo fontInfo;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * Case 1: variant is not passed on as an argument of its own; it is ORed with 1 and run
     * through interleaveBits for FontItem.
     */
    public FontPreviewLambda(Modifier modifier2, CommonFontInfo commonFontInfo, boolean selected, Function0 function0, int variant) {
        this.caseId = 1;
        this.modifier = modifier2;
        this.fontInfo = commonFontInfo;
        this.selected = selected;
        this.onClick = function0;
        this.variant = variant;
    }

    /**
     * Case 0: variant goes to FontSelectorItem as its own argument, and that call always receives
     * interleaveBits(1).
     */
    public FontPreviewLambda(Modifier modifier2, int variant, CommonFontInfo commonFontInfo, boolean selected, Function0 function0, int flags) {
        this.caseId = 0;
        this.modifier = modifier2;
        this.variant = variant;
        this.fontInfo = commonFontInfo;
        this.selected = selected;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.caseId;
        g91 composer = (g91) first;
        switch (i) {
            case 0:
                int interleaveBits = WidgetRenderUtils.interleaveBits(1);
                WidgetHelpers.FontSelectorItem(this.modifier, this.variant, this.fontInfo, this.selected, this.onClick, composer, interleaveBits);
                return Unit.INSTANCE;
            default:
                // For example, variant 4 yields interleaveBits(5), while variant 1 stays
                // interleaveBits(1).
                int interleaveBits2 = WidgetRenderUtils.interleaveBits(this.variant | 1);
                WidgetUtils5.FontItem(this.modifier, this.fontInfo, this.selected, this.onClick, composer, interleaveBits2);
                return Unit.INSTANCE;
        }
    }
}
