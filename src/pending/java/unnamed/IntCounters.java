/*
 * Mutable holder that pairs a CounterState with five int counters, each starting at zero.
 */
package unnamed;

public final class IntCounters {
    public final CounterState counters = new CounterState();
    public int counterB;
    public int counterC;
    public int counterD;
    public int counterE;
    public int counterF;
}
