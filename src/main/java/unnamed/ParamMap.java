package unnamed;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, Object> {
    /**
     * A fixed serialVersionUID keeps serialized maps readable after the class changes.
     */
    private static final long serialVersionUID = -1L;

    /** The finished map (the builder is the map). */
    public ParamMap build() {
        return this;
    }
}
