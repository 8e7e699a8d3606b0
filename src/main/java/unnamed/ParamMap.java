package unnamed;

import java.util.HashMap;

public final class ParamMap extends HashMap {
    /**
     * A fixed serialVersionUID keeps serialized maps readable after the class changes.
     */
    private static final long serialVersionUID = -1L;
}
