/*
 * Static text helpers that prefix lines, remove common indentation, and strip a margin marker.
 * dedent and stripMargin both split the text into lines and drop the first and last line when they
 * are blank. They change each remaining line and join the results with a newline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public class TextIndent2 extends TextIndentBase {
    public TextIndent2() {
        super(0);
    }

    /**
     * Joins with newlines the results of mapping a TypedSequence over str through a
     * WorkQueryFunction that holds prefix.
     */
    public static String prefixLines(String str, String prefix) {
        return SequenceUtils.joinToString(SequenceUtils.map(new TypedSequence(5, str), new WorkQueryFunction(prefix, 23)), "\n", null, 62);
    }

    /**
     * The common indent is the smallest leading-whitespace count among non-blank lines, so blank
     * lines never lower it. Example: "\n    a\n      b\n" gives indents 4 and 6 and a minimum of
     * 4; the blank first and last lines are dropped, and the result is "a\n  b".
     */
    public static String dedent(String text) {
        List lines = StringsKt.lines(text);
        ArrayList nonBlankLines = new ArrayList();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!StringsKt.isBlank((String) next)) {
                nonBlankLines.add(next);
            }
        }
        ArrayList indents = new ArrayList(CollectionUtil.collectionSizeOrDefault(nonBlankLines));
        Iterator it2 = nonBlankLines.iterator();
        while (it2.hasNext()) {
            String line = (String) it2.next();
            int lineLength = line.length();
            int indent = 0;
            // index of the first non-whitespace character, or -1 when there is none
            while (true) {
                if (indent >= lineLength) {
                    indent = -1;
                    break;
                }
                if (!CharsKt.isWhitespace(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator it3 = indents.iterator();
        Comparable minIndent = null;
        if (it3.hasNext()) {
            minIndent = (Comparable) it3.next();
            while (it3.hasNext()) {
                Comparable comparable = (Comparable) it3.next();
                if (minIndent.compareTo(comparable) > 0) {
                    minIndent = comparable;
                }
            }
        }
        Integer num = (Integer) minIndent;
        // With no non-blank lines the indent is 0, so lines pass through unchanged apart from the
        // dropped blank ends.
        int commonIndent = num != null ? num : 0;
        StringBuilder sb = new StringBuilder(text.length());
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object obj : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            String line = (String) obj;
            String trimmed;
            // Interior blank lines are kept; only a blank line at index 0 or at the last index is
            // dropped.
            if ((index != 0 && index != lastIndex) || !StringsKt.isBlank(line)) {
                if (commonIndent < 0) {
                    Logger2.fail(FlashModeMapper.buildMessage(commonIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                // Cuts at most the line's own length, so a short interior blank line becomes empty
                // instead of throwing.
                int cut = line.length();
                if (commonIndent <= cut) {
                    cut = commonIndent;
                }
                trimmed = line.substring(cut);
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                result.add(trimmed);
            }
            index = nextIndex;
        }
        CollectionsKt.L(result, sb, "\n", null, null, null, 124);
        return sb.toString();
    }

    /**
     * Uses "|" as the margin. A kept line is cut just past the marker at its first non-whitespace
     * index when kotlin.text.c.n returns true for it. For example, "  |a" has start 2 and, if
     * accepted, becomes "a". Otherwise the line is kept whole.
     */
    public static String stripMargin(String text) {
        String value = "|";
        if (!StringsKt.isBlank(value)) {
            List lines = StringsKt.lines(text);
            int length = text.length();
            lines.size();
            int size = lines.size() - 1;
            ArrayList arrayList = new ArrayList();
            Iterator it = lines.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }
                String str = (String) next;
                // As in dedent, the first and last lines are dropped only when they are blank.
                if ((index != 0 && index != size) || !StringsKt.isBlank(str)) {
                    int lineLength = str.length();
                    int start = 0;
                    // index of the first non-whitespace character, or -1 when there is none
                    while (true) {
                        if (start >= lineLength) {
                            start = -1;
                            break;
                        }
                        if (!CharsKt.isWhitespace(str.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    String stripped;
                    // An interior all-whitespace line gives start -1 and is kept whole, not
                    // emptied.
                    if (start == -1 || !kotlin.text.c.n(str, start, value, false)) {
                        stripped = null;
                    } else {
                        stripped = str.substring(value.length() + start);
                    }
                    if (stripped != null) {
                        str = stripped;
                    }
                } else {
                    str = null;
                }
                if (str != null) {
                    arrayList.add(str);
                }
                index = nextIndex;
            }
            // Capacity is preset to the input length, since the output is never longer.
            StringBuilder sb = new StringBuilder(length);
            CollectionsKt.L(arrayList, sb, "\n", null, null, null, 124);
            return sb.toString();
        }
        Logger2.failArgument("marginPrefix must be non-blank string.");
        return null;
    }

    /**
     * Takes an int and ignores it, building the same state as the no-argument constructor.
     */
    public TextIndent2(int i) {
        super(0);
    }
}
