/*
 * Mutable holder for a result or error, with a ready flag, index and start time.
 */
package unnamed;

public final class ResultHolder2
{
    public Object result;
    public boolean ready;
    public int index;
    public long startTime;

    public Object error;
}
