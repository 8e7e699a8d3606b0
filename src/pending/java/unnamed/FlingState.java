/*
 * Holds a finished flag, a FlingScroller and a start time, with no logic of its own.
 */
package unnamed;

public final class FlingState extends ScopeUtil {
    public boolean finished;
    public FlingScroller scroller;
    public long startTime;
}
