/*
 * A JSON object node that maps member names to JsonElement values in a LinkedTreeMap. Equality and
 * hashing depend only on those members. deepCopy builds a new object by deep-copying each value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class JsonObject extends JsonElement {
    public final LinkedTreeMap members;

    public JsonObject() {
        KeyOrder naturalOrder = LinkedTreeMap.NATURAL_ORDER;
        this.members = new LinkedTreeMap(false);
    }

    @Override
    public final boolean equals(Object where) {
        return where == this || (where instanceof JsonObject && ((JsonObject) where).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    public final void addMember(String key, JsonElement value) {
        // A null value is stored as JsonNull.INSTANCE, so a stored member is never a Java null.
        JsonElement valueOrNull = value == null ? JsonNull.INSTANCE : value;
        this.members.put(key, valueOrNull);
    }

    @Override // unnamed.JsonElement
    public final JsonObject deepCopy() {
        JsonObject copy = new JsonObject();
        Iterator<Map.Entry<String, JsonElement>> it = this.members.entrySet().iterator();
        while (((EntryIterator) it).hasNext()) {
            Map.Entry<String, JsonElement> entry = ((EntryNext) it).nextEntry();
            copy.addMember(entry.getKey(), entry.getValue().deepCopy());
        }
        return copy;
    }

    public final JsonElement getMember(String string) {
        return (JsonElement) this.members.get(string);
    }
}
