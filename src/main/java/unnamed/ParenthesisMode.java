/*
 * Three parenthesizing modes, each holding two flags, where the int constructor derives only the
 * unless-empty flag.
 */
package unnamed;

public enum ParenthesisMode {
    NO_ARGUMENTS(3),
    UNLESS_EMPTY(2),
    ALWAYS_PARENTHESIZED(true, true);
    
    public final boolean alwaysParenthesize;
    public final boolean parenthesizeUnlessEmpty;

    private ParenthesisMode(boolean parenthesizeUnlessEmpty, boolean alwaysParenthesize) {
        this.parenthesizeUnlessEmpty = parenthesizeUnlessEmpty;
        this.alwaysParenthesize = alwaysParenthesize;
    }

    ParenthesisMode(int defaults) {
        // Bit 0 clear sets the unless-empty flag, so 3 gives false and 2 gives true, while the
        // always flag stays false.
        this((defaults & 1) == 0, false);
    }
}
