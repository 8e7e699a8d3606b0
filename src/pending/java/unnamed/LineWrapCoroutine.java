/*
 * Lays out a list of strings as measured chips in lines no wider than params.e, as one cancellable
 * coroutine step. Chips are placed greedily, and a new line starts when the next chip plus spacing
 * would overflow; without softWrap at most two lines are kept and the rest are dropped. With
 * splitTrailing, room is made for an overflow marker of width params.g by trimming chips, flagging
 * the final line, or appending an empty flagged TextLine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LineWrapCoroutine extends im8 implements Function2 {
    public final boolean splitTrailing;
    public final boolean softWrap;
    public final List texts;
    public final v54 params;

    public LineWrapCoroutine(v54 params, List texts, boolean softWrap, boolean splitTrailing, ContinuationImpl continuation) {
        super(2, continuation);
        this.params = params;
        this.texts = texts;
        this.softWrap = softWrap;
        this.splitTrailing = splitTrailing;
    }

    @Override
    public final ContinuationImpl create(Object obj, ContinuationImpl continuation) {
        v54 params = this.params;
        List texts = this.texts;
        boolean softWrap = this.softWrap;
        boolean splitTrailing = this.splitTrailing;
        return new LineWrapCoroutine(params, texts, softWrap, splitTrailing, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LineWrapCoroutine) create((xr1) obj, (ContinuationImpl) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yr1 suspended = yr1.COROUTINE_SUSPENDED;
        z02.W(obj);
        CoroutineContext coroutineContext = getContext();
        v54 params = this.params;
        rkc measurer = new rkc(19, params.a, params.b, params.c);
        int maxWidth = params.e;
        int spacing = params.f;
        int overflowWidth = params.g;
        xg2 measure = new xg2(20, params, measurer);
        List texts = this.texts;
        if (!texts.isEmpty() && maxWidth > 0) {
            ArrayList lines = new ArrayList();
            ArrayList currentLine = new ArrayList();
            Iterator it = texts.iterator();
            int lineWidth = 0;
            int placedCount = 0;
            while (it.hasNext()) {
                String str = (String) it.next();
                // The context is checked before each measurement, so cancellation stops the loop
                // between strings.
                CoroutineUtils.ensureActive(coroutineContext);
                SearchHistoryChip chip = (SearchHistoryChip) measure.invoke(str);
                int chipWidth = chip.widthPx;
                // Spacing counts only between chips: with maxWidth 100, spacing 4 and chips 40,
                // 40, 30, the third needs 34 and 84 + 34 = 118 > 100, so it opens a new line.
                int neededWidth = chipWidth + (currentLine.isEmpty() ? 0 : spacing);
                if (!currentLine.isEmpty() && lineWidth + neededWidth > maxWidth) {
                    lines.add(currentLine);
                    // Without soft wrap at most two lines are laid out
                    if (!this.softWrap && lines.size() == 2) {
                        // The chip that triggered the break is never placed, so placedCount stays
                        // below texts.size() and marks the result as truncated.
                        break;
                    }
                    currentLine = new ArrayList();
                    lineWidth = 0;
                }
                if (!currentLine.isEmpty()) {
                    lineWidth += spacing;
                }
                currentLine.add(chip);
                lineWidth += chipWidth;
                placedCount++;
            }
            // After a two-line break the current list is already the second entry of lines, so it
            // is not added a second time.
            if ((this.softWrap || lines.size() < 2) && !currentLine.isEmpty()) {
                lines.add(currentLine);
            }
            boolean truncated = placedCount < texts.size();
            // Without splitTrailing every line is returned unflagged and no room is kept for a
            // marker.
            if (!this.splitTrailing) {
                ArrayList textLines = new ArrayList(CollectionSizeHelper.size(lines));
                Iterator it2 = lines.iterator();
                while (it2.hasNext()) {
                    textLines.add(new TextLine(CollectionsKt.h0((Iterable) it2.next()), false));
                }
                return textLines;
            }
            // Up to two lines that hold every text need no marker, so nothing is trimmed or
            // flagged.
            if (!this.softWrap && !truncated) {
                ArrayList textLines = new ArrayList(CollectionSizeHelper.size(lines));
                Iterator it3 = lines.iterator();
                while (it3.hasNext()) {
                    textLines.add(new TextLine(CollectionsKt.h0((Iterable) it3.next()), false));
                }
                return textLines;
            }
            if (!this.softWrap) {
                // Drop items from the last line until the overflow marker fits
                List textList = (List) CollectionsKt.O(lines);
                while (!textList.isEmpty()) {
                    Iterator it4 = textList.iterator();
                    int totalWidth = 0;
                    while (it4.hasNext()) {
                        totalWidth += ((SearchHistoryChip) it4.next()).widthPx;
                    }
                    // Room exists when the gaps, the chips, one extra gap and the marker fit: with
                    // maxWidth 100, spacing 4, marker 20 and chips 30, 30, 30 the sum is 122, one
                    // removal gives 88, and trimming stops there.
                    if (Math.max(textList.size() - 1, 0) * spacing + totalWidth + spacing + overflowWidth <= maxWidth) {
                        break;
                    }
                    CoroutineUtils.ensureActive(coroutineContext);
                    textList.remove(textList.size() - 1);
                }
                ArrayList textLines = new ArrayList(CollectionSizeHelper.size(lines));
                int position = 0;
                for (Object line : lines) {
                    int index = position + 1;
                    // Guards the running index against int overflow before it is used.
                    if (position < 0) {
                        ArrayListFactory.throwIndexOverflow();
                    }
                    // Only the final line carries true, marking where the marker belongs.
                    textLines.add(new TextLine(CollectionsKt.h0((Iterable) line), position == lines.size() - 1));
                    position = index;
                }
                return textLines;
            }
            // With softWrap every text was placed; the same width test decides whether the marker
            // shares the final line or needs a line of its own.
            List lastLine = (List) CollectionsKt.O(lines);
            int totalWidth2 = 0;
            Iterator it5 = lastLine.iterator();
            while (it5.hasNext()) {
                totalWidth2 += ((SearchHistoryChip) it5.next()).widthPx;
            }
            if (Math.max(lastLine.size() - 1, 0) * spacing + totalWidth2 + spacing + overflowWidth <= maxWidth) {
                ArrayList textLines2 = new ArrayList(CollectionSizeHelper.size(lines));
                int position = 0;
                for (Object line : lines) {
                    int index = position + 1;
                    if (position < 0) {
                        ArrayListFactory.throwIndexOverflow();
                    }
                    textLines2.add(new TextLine(CollectionsKt.h0((Iterable) line), position == lines.size() - 1));
                    position = index;
                }
                return textLines2;
            }
            ArrayList textLines3 = new ArrayList(CollectionSizeHelper.size(lines));
            Iterator it7 = lines.iterator();
            while (it7.hasNext()) {
                textLines3.add(new TextLine(CollectionsKt.h0((Iterable) it7.next()), false));
            }
            EmptyLists emptySet = EmptyLists.a;
            // The marker gets an extra empty TextLine flagged true, so the result is one line
            // longer than the chip lines.
            return CollectionsKt.V(textLines3, new TextLine(emptySet, true));
        }
        // Empty input or a non-positive maxWidth returns an empty result without measuring
        // anything.
        return EmptyLists.a;
    }
}
