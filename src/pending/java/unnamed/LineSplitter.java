/*
 * Suspendable layout step that measures each word and packs the resulting items greedily into rows
 * no wider than maxWidth, with spacing between neighbours. Rows come back as SearchHistoryRow
 * objects, whose boolean marks the row that should carry the overflow marker of width
 * overflowWidth. limitLines decides whether packing stops after two rows, and wrapEnabled decides
 * whether any marker is placed at all. create copies the captured settings for a new continuation,
 * and invokeWithScope runs that copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LineSplitter extends SuspendLambda implements Function2 {
    public final List words;
    public final boolean limitLines;
    public final boolean wrapEnabled;
    public final WrapLayoutParams params;

    public LineSplitter(WrapLayoutParams params, List words, boolean limitLines, boolean wrapEnabled, Continuation continuation) {
        super(2, continuation);
        this.params = params;
        this.words = words;
        this.limitLines = limitLines;
        this.wrapEnabled = wrapEnabled;
    }

    @Override
    public final Object invokeWithScope(Object scope, Object continuation) {
        return ((LineSplitter) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new LineSplitter(this.params, this.words, this.limitLines, this.wrapEnabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(result);
        CoroutineContext context = this.context;
        WrapLayoutParams params = this.params;
        AnalyticsHolder analyticsHolder = new AnalyticsHolder(params.style, params.resolver, params.metrics, 24);
        int maxWidth = params.maxWidth;
        int spacing = params.spacing;
        int overflowWidth = params.overflowWidth;
        CaptureLambda measure = new CaptureLambda(20, params, analyticsHolder);
        List list = this.words;
        // No words, or a width that is not positive, gives an empty result before any measuring.
        if (list.isEmpty() || maxWidth <= 0) {
            return EmptyList.INSTANCE;
        }
        ArrayList lines = new ArrayList();
        ArrayList line = new ArrayList();
        int lineWidth = 0;
        int placed = 0;
        for (Object word : list) {
            BitmapLoader2.ensureActive(context);
            MeasuredItem item = (MeasuredItem) measure.invoke((String) word);
            int width = item.width;
            // The first item on a row pays no spacing; each later item pays spacing before it.
            int needed = width + (line.isEmpty() ? 0 : spacing);
            // An item that alone exceeds maxWidth still lands on an empty row, because this check
            // needs the row to be non-empty.
            if (!line.isEmpty() && lineWidth + needed > maxWidth) {
                lines.add(line);
                // Without limitLines only two lines are collected.
                if (!this.limitLines && lines.size() == 2) {
                    // Breaking here leaves the current word unplaced, which is what makes
                    // truncated true; with limitLines set the loop never breaks.
                    break;
                }
                line = new ArrayList();
                lineWidth = 0;
            }
            if (!line.isEmpty()) {
                lineWidth += spacing;
            }
            line.add(item);
            lineWidth += width;
            placed++;
        }
        // After a break, line still refers to the second row already in lines, so the size check
        // stops it being added twice.
        if ((this.limitLines || lines.size() < 2) && !line.isEmpty()) {
            lines.add(line);
        }
        // Example: five words with a break on the fourth word give placed 3, so truncated is true.
        boolean truncated = placed < list.size();
        // Without wrapping every row is flagged false, even when words were dropped.
        if (!this.wrapEnabled) {
            ArrayList rows = new ArrayList(CollectionUtil.capacityOf(lines));
            for (Object row : lines) {
                rows.add(new SearchHistoryRow(CollectionsKt.h0((List) row), false));
            }
            return rows;
        }
        if (!this.limitLines && !truncated) {
            ArrayList rows = new ArrayList(CollectionUtil.capacityOf(lines));
            for (Object row : lines) {
                rows.add(new SearchHistoryRow(CollectionsKt.h0((List) row), false));
            }
            return rows;
        }
        // Reached only when two rows were collected and some words did not fit.
        if (!this.limitLines) {
            // Drop items from the last line until the overflow marker fits after it.
            List lastLine = (List) CollectionsKt.O(lines);
            while (!lastLine.isEmpty()) {
                int sum = 0;
                for (Object element : lastLine) {
                    sum += ((MeasuredItem) element).width;
                }
                int gaps = lastLine.size() - 1;
                if (gaps < 0) {
                    gaps = 0;
                }
                // Example: maxWidth 100, spacing 4, overflowWidth 20 and widths 30, 30, 30 give 90
                // + 8 + 4 + 20 = 122, which is too wide, so one item goes. Then 60 + 4 + 4 + 20 =
                // 88 fits.
                if ((spacing * gaps) + sum + spacing + overflowWidth <= maxWidth) {
                    break;
                }
                BitmapLoader2.ensureActive(context);
                lastLine.remove(lastLine.size() - 1);
            }
            ArrayList<SearchHistoryRow> rows = new ArrayList(CollectionUtil.capacityOf(lines));
            int index = 0;
            for (Object row : lines) {
                int next = index + 1;
                if (index < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }
                // Only the final row gets true, marking it as the place for the overflow marker.
                rows.add(new SearchHistoryRow(CollectionsKt.h0((List) row), index == lines.size() - 1));
                index = next;
            }
            return rows;
        }

        // The overflow marker goes on the last line if it fits, otherwise on an extra row.
        List lastLine = (List) CollectionsKt.O(lines);
        int sum = 0;
        for (Object element : lastLine) {
            sum += ((MeasuredItem) element).width;
        }
        int gaps = lastLine.size() - 1;
        if (gaps < 0) {
            gaps = 0;
        }
        // With the numbers above, a last row of 30, 30 fits the marker in place, while 30, 30, 30
        // needs the extra row.
        if ((spacing * gaps) + sum + spacing + overflowWidth <= maxWidth) {
            ArrayList<SearchHistoryRow> rows = new ArrayList(CollectionUtil.capacityOf(lines));
            int index = 0;
            for (Object row : lines) {
                int next = index + 1;
                if (index < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }
                rows.add(new SearchHistoryRow(CollectionsKt.h0((List) row), index == lines.size() - 1));
                index = next;
            }
            return rows;
        }
        ArrayList<SearchHistoryRow> rows = new ArrayList(CollectionUtil.capacityOf(lines));
        for (Object row : lines) {
            rows.add(new SearchHistoryRow(CollectionsKt.h0((List) row), false));
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        // The added row holds an empty list and is the only one flagged true.
        return CollectionsKt.V(rows, new SearchHistoryRow(emptyList, true));
    }

}
