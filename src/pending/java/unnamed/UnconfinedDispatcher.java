/*
 * Single shared instance of this EventBase subclass, adding no behavior.
 */
package unnamed;

public final class UnconfinedDispatcher extends EventBase {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();
}
