/*
 * JSON array node backed by an ArrayList of JsonValue elements and iterable over them. deepCopy
 * builds an independent array by copying each element in turn. The numeric and string accessors
 * treat the array as a wrapper around exactly one element and delegate to that element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArrayValue extends JsonValue implements Iterable {

    public final ArrayList values;

    public JsonArrayValue(int capacity) {
        values = new ArrayList(capacity);
    }

    public JsonArrayValue() {
        values = new ArrayList();
    }

    public JsonValue deepCopy() {
        ArrayList values = this.values;
        JsonArrayValue copy;
        // A non-empty array is copied into a list presized to its length; an empty one gets a
        // default-capacity list.
        if (!values.isEmpty()) {
            copy = new JsonArrayValue(values.size());
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
                JsonValue element = (JsonValue)iterator.next();

                JsonValue elementCopy = element.deepCopy();
                // A null element copy is replaced by EmptyVisibility.INSTANCE, so the copy keeps
                // the original's size and positions.
                if (elementCopy == null) {
                    elementCopy = EmptyVisibility.INSTANCE;
                }

                copy.values.add(elementCopy);
            }
        } else {
            copy = new JsonArrayValue();
        }

        return copy;
    }

    public final double asDouble() {
        return this.unwrapSingle().asDouble();
    }

    public final int asInt() {
        return this.unwrapSingle().asInt();
    }

    public boolean equals(Object other) {
        // Equality and hashCode both depend only on the element list, so arrays with equal
        // elements in the same order are equal.
        return other == this || other instanceof JsonArrayValue && ((JsonArrayValue)other).values.equals(this.values);
    }

    public final String asString() {
        return this.unwrapSingle().asString();
    }

    public int hashCode() {
        return values.hashCode();
    }

    public final Iterator iterator() {
        return values.iterator();
    }

    public final JsonValue unwrapSingle() {
        ArrayList values = this.values;
        int size = values.size();
        // Any other size, such as 0 or 3, sends that size to Logger2.fail, and then null is
        // returned.
        if (size == 1) {
            return (JsonValue) values.get(0);
        }

        StringBuilder message = new StringBuilder("Array must have size 1, but has size ");
        message.append(size);
        Logger2.fail(message.toString());
        return null;
    }
}
