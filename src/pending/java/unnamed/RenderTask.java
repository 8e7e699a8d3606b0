/*
 * Composable lambda that renders annotated text with the arguments captured at construction. Each
 * invoke reads all thirteen fields into locals and passes them, with the composer, to
 * TextComposable.render, so every recomposition draws the same text with the same settings.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class RenderTask implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are kept as raw long values and handed to
     * render unchanged.
     */
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * The inline content map and the layout callback are passed to render as the same instances on
     * every call.
     */
    public final Map inlineContent;
    public final Function1 onTextLayout;
    public final TextStyle3 style;

    public RenderTask(
            AnnotatedString annotatedString,
            Modifier modifier2,
            long color,
            long fontSize,
            long letterSpacing,
            long lineHeight,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            Map map,
            Function1 function1,
            TextStyle3 textStyle3,
            int flags
    ) {
        this.text = annotatedString;
        this.modifier = modifier2;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = map;
        this.onTextLayout = function1;
        this.style = textStyle3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument is cast only to check its type; render always gets the fixed value
        // 385 run through interleaveBits, whatever the caller reported as changed.
        int iInterleaveBits = WidgetRenderUtils.interleaveBits(385);
        AnnotatedString annotatedString = this.text;
        Modifier modifier = this.modifier;
        long j = this.color;
        long j2 = this.fontSize;
        long j3 = this.letterSpacing;
        long j4 = this.lineHeight;
        int i = this.overflow;
        boolean z = this.softWrap;
        int i2 = this.maxLines;
        int i3 = this.minLines;
        Map map = this.inlineContent;
        Function1 function1 = this.onTextLayout;
        TextStyle3 textStyle = this.style;
        TextComposable.render(annotatedString, modifier, j, j2, j3, j4, i, z, i2, i3, map, function1, textStyle, composer, iInterleaveBits);
        return Unit.INSTANCE;
    }
}
