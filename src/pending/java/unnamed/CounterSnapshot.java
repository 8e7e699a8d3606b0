/*
 * Holds five nullable Long values and maps each one to its index, 0 to 4.
 */
package unnamed;

import java.util.HashMap;

// Five optional values, exposed as a map keyed by index.
public final class CounterSnapshot extends CounterBase {
    public Long metric0;
    public Long metric1;
    public Long metric2;
    public Long metric3;
    public Long metric4;

    @Override
    public final HashMap toMap() {
        // Every key from 0 to 4 is put even when its value is null, so the map always has five
        // entries.
        HashMap<Integer, Object> map = new HashMap<>();
        map.put(0, metric0);
        map.put(1, metric1);
        map.put(2, metric2);
        map.put(3, metric3);
        map.put(4, metric4);
        return map;
    }
}
