package unnamed;

/**
 * Callback that receives a ValueSource together with an integer index.
 */
public interface ValueListener {
    void onValue(ValueSource source, int index);
}
