/*
 * Record of five nullable Long fields, exposed as a HashMap keyed by position 0 to 4.
 */
package unnamed;

import java.util.HashMap;

public final class LongIndexMap extends Record {

    public Long first;
    public Long second;
    public Long third;
    public Long fourth;
    public Long fifth;

    @Override
    public final HashMap asIndexedMap() {
        // Null fields are still stored, so the map always holds exactly five keys.
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(0, first);
        map.put(1, second);
        map.put(2, third);
        map.put(3, fourth);
        map.put(4, fifth);
        return map;
    }

}
