/*
 * Map view over a dmc map with a fixed size count; both fields are transient. Values come from a
 * ValuesView built over this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class FixedSizeMapView extends AbstractZeroArgBase implements Serializable {
    public transient EntrySetView entrySetCache;
    public final transient dmc map;
    public final transient int size;

    public FixedSizeMapView(dmc map, int size) {
        super(0);
        this.map = map;
        this.size = size;
        Object[] emptyArray = CollectionBase.EMPTY_ARRAY;
    }

    @Override
    public final Collection createValues() {
        return new ValuesView(this);
    }

    @Override
    public final Map createEntrySet() {
        // Entry-set creation is unsupported here and fails with an AssertionError if it is ever
        // reached.
        throw new AssertionError("should never be called");
    }

    @Override
    public final boolean containsValue(Object obj) {
        // null is never reported as contained; any other value goes to the base check.
        return obj != null && super.containsValue(obj);
    }

    @Override
    public Map getMap() {
        return this.map;
    }
}
