/*
 * Holds an initial state of zero and tags a logger when the class loads.
 */
package unnamed;

public abstract class StorageNotLowConstants {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        WorkLogger.tagWithPrefix("StorageNotLowTracker");
    }
}
