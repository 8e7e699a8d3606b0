/*
 * Pairs an event-list string with a layout int, and defines two key strings, the base-36 forms of
 * 0 and 1, which are "0" and "1".
 */
package unnamed;

public final class FieldKey {
    public static final String KEY_EVENT_LIST;
    public static final String KEY_LAYOUT;
    public final String eventList;
    public final int layout;

    static {
        String info = PlatformInfo.SUMMARY;
        KEY_EVENT_LIST = Integer.toString(0, 36);
        KEY_LAYOUT = Integer.toString(1, 36);
    }

    public FieldKey(String str, int i) {
        this.eventList = str;
        this.layout = i;
    }
}
