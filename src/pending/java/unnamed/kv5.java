/*
 * Tree node built on ob0. It records a time value and two lists: v holds lv5 leaves and w holds
 * kv5 child containers. l and n look up a child in those lists by id, and toString prints the node
 * with both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class kv5 extends ob0 {
    public final long i;
    public final ArrayList v;
    public final ArrayList w;

    public kv5(int nId, long timeMillis) {
        super(nId, 2);
        this.i = timeMillis;
        this.v = new ArrayList();
        this.w = new ArrayList();
    }

    /**
     * Scans a snapshot array of w and returns the first child whose e equals nId. It returns null
     * when nothing matches, including when w is empty.
     */
    public final kv5 l(int nId) {
        Object[] array = this.w.toArray();
        int length = array.length;

        for (int i = 0; i < length; i++) {
            kv5 container = (kv5) array[i];
            if (container.e == nId) {
                return container;
            }
        }

        return null;
    }

    /**
     * Scans v in the same way, so a duplicate id yields the earliest leaf added.
     */
    public final lv5 n(int nId) {
        Object[] array = this.v.toArray();
        int length = array.length;

        for (int i = 0; i < length; i++) {
            lv5 leaf = (lv5) array[i];
            if (leaf.e == nId) {
                return leaf;
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        return new StringBuilder(ob0.b(this.e))
                .append(" leaves: ")
                .append(Arrays.toString(this.v.toArray()))
                .append(" containers: ")
                .append(Arrays.toString(this.w.toArray()))
                .toString();
    }
}
