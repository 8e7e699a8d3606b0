/*
 * Wraps a map from anchor keys to numeric positions and answers queries over it: the key nearest a
 * point (a), the nearest key on one side of a point (b), the smallest position (c), and one key's
 * position (d). The searches walk the entries in the map's iteration order, and on equal distances
 * the entry seen first is kept. An empty map yields null or NaN rather than an exception. equals
 * and hashCode delegate to the wrapped map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map a;

    public MapDraggableAnchors(Map anchors) {
        this.a = anchors;
    }

    /**
     * Linear scan that keeps the entry with the smallest absolute distance. For {A=0, B=100} and
     * position 60, A is 60 away and B is 40 away, so B is returned; an empty map returns null.
     */
    public final Object a(float position) {
        Iterator it = ((Iterable) this.a.entrySet()).iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                float minDistance = Math.abs(position - ((Number) ((Map.Entry) closest).getValue()).floatValue());
                do {
                    Object candidate = it.next();
                    float distance = Math.abs(position - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
                    // The comparison is strictly greater, so a later entry at the same distance
                    // does not replace the current one.
                    if (Float.compare(minDistance, distance) > 0) {
                        closest = candidate;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * With upwards true, only anchors at or above the position count (distance value - position);
     * otherwise only those at or below count. For {A=0, B=100} at position 60, upwards gives B and
     * downwards gives A.
     */
    public final Object b(float position, boolean upwards) {
        Iterator it = ((Iterable) this.a.entrySet()).iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                float value = ((Number) ((Map.Entry) closest).getValue()).floatValue();
                float minDistance = upwards ? value - position : position - value;
                // anchors on the wrong side never win
                if (minDistance < 0.0f) {
                    // If every anchor lies on the wrong side, all distances are infinite, none
                    // beats the first, and the first entry is still returned.
                    minDistance = Float.POSITIVE_INFINITY;
                }
                do {
                    Object candidate = it.next();
                    float candidateValue = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                    float distance = upwards ? candidateValue - position : position - candidateValue;
                    if (distance < 0.0f) {
                        distance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(minDistance, distance) > 0) {
                        closest = candidate;
                        minDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns the smallest anchor position, or NaN when there are no anchors; values may be any
     * Number.
     */
    public final float c() {
        Iterable iterable = (Iterable) this.a.values();
        iterable.getClass();
        Iterator it = iterable.iterator();
        Float min;
        if (!it.hasNext()) {
            min = null;
        } else {
            float value = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                value = Math.min(value, ((Number) it.next()).floatValue());
            }
            min = value;
        }
        return min != null ? min : Float.NaN;
    }

    /**
     * Returns NaN for a key that is not in the map; values must be Float here because the lookup
     * result is cast to Float.
     */
    public final float d(Object anchor) {
        Float f = (Float) this.a.get(anchor);
        return f != null ? f : Float.NaN;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof MapDraggableAnchors) && this.a.equals(((MapDraggableAnchors) other).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return HashHelper.appendAndClose(new StringBuilder("MapDraggableAnchors("), this.a, ')');
    }
}
