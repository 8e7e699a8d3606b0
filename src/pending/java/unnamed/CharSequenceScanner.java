/*
 * Finds separator positions in a CharSequence for a SplitCursor, in one of two modes chosen at
 * construction. Mode 0 treats delegate as a CharPredicate and tests one char at a time. Any other
 * mode treats delegate as a MatcherHolder and searches with its regex Matcher. indexOf returns
 * where the next separator starts at or after i, and following returns the index just past it.
 */
package unnamed;

import java.util.regex.Matcher;

public final class CharSequenceScanner extends SplitCursor {
    public final int mode;
    public final Object delegate;

    public CharSequenceScanner(CharSequence str, Object target, int mode) {
        super(str);
        this.mode = mode;
        this.delegate = target;
    }

    @Override
    public final int indexOf(int i) {
        int mode = this.mode;
        CharSequence text = this.input;
        Object target = this.delegate;
        switch (mode) {
            case 0:
                int length;
                length = text.length();
                // When i equals length the loop does not run and the result is -1.
                Checks.checkPositionIndex(i, length);
                for (int i2 = i; i2 < length; i2++) {
                    if (((CharPredicate) target).matches(text.charAt(i2))) {
                        return i2;
                    }
                }
                return -1;
            default:
                Matcher matcher = (Matcher) ((MatcherHolder) target).matcher;
                // find(i) resets the matcher and searches from i; for pattern "," in "a,b" with i
                // = 0 it returns 1.
                if (matcher.find(i)) {
                    return matcher.start();
                }
                return -1;
        }
    }

    @Override
    public final int following(int i) {
        switch (this.mode) {
            case 0: {
                // A matched separator is one char wide, so the next search starts at i + 1.
                return i + 1;
            }
            default: {
                Object target = this.delegate;
                Matcher matcher = (Matcher) ((MatcherHolder) target).matcher;
                // end() refers to the last match, so this must follow a successful indexOf on the
                // same matcher.
                return matcher.end();
            }
        }
    }
}
