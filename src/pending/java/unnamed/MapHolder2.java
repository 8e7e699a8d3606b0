/*
 * Map view over MapUtils with a shared EMPTY instance; getMap returns the inherited map field.
 */
package unnamed;

import java.util.Map;

public final class MapHolder2 extends FixedSizeMapView {
    public static final MapHolder2 EMPTY = new MapHolder2(MapUtils.EMPTY, 0);

    public MapHolder2(MapUtils mapUtils, int i) {
        super(mapUtils, i);
    }

    @Override
    public final Map getMap() {
        return this.map;
    }
}
