/*
 * Supplies an ObjectTypeAdapter built with the stored mode when the token's a field is
 * Object.class, and null for every other token.
 */
package unnamed;

import com.google.gson.Gson;

public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int mode;

    public ObjectAdapterFactory(int i) {
        this.mode = i;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.a == Object.class) {
            return new ObjectTypeAdapter(gson, this.mode);
        }
        return null;
    }
}
