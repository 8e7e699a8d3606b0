/*
 * Streams values as JSON through an Android JsonWriter, serving both as the field writer handed to
 * object encoders and as a plain value writer. writeValue picks a form by runtime type and
 * recurses into arrays, collections and maps, while writeNamedValue writes a field name first and
 * applies the skipNulls rule. Encoders get this same writer, so nested objects they produce go
 * into the one JsonWriter stream. Both encoder maps are looked up by exact class, so a subclass
 * does not match an encoder registered for its parent.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldWriter, ValueWriter {

    /**
     * Encoders whose output is wrapped in beginObject/endObject, keyed by the value's exact class.
     */
    public final Map encoders;
    /**
     * Encoders that write straight into the current position with no wrapping object, tried only
     * when encoders has no entry.
     */
    public final Map inlineEncoders;
    /**
     * When true, a null field is dropped with its name; when false it is written as name: null.
     */
    public final boolean skipNulls;
    public final JsonWriter writer;
    public final ObjectEncoder objectEncoder;
    public final boolean open = true;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap hashMap, HashMap inlineHashMap, FallbackObjectEncoder fallbackEncoder, boolean z) {
        writer = new JsonWriter(bufferedWriter);
        encoders = hashMap;
        inlineEncoders = inlineHashMap;
        objectEncoder = fallbackEncoder;
        skipNulls = z;
    }

    /**
     * Goes through writeNamedValue so skipNulls applies; the int and long overloads below write
     * name and value directly, since a primitive cannot be null.
     */
    @Override
    public final FieldWriter add(FieldName fieldName, Object obj) throws IOException {
        writeNamedValue(obj, fieldName.name);
        return this;
    }

    @Override
    public final ValueWriter add(String str) throws IOException {
        checkOpen();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueWriter add(boolean z) throws IOException {
        checkOpen();
        writer.value(z);
        return this;
    }

    @Override
    public final FieldWriter add(FieldName fieldName, int i) throws IOException {
        String str = fieldName.name;
        checkOpen();
        JsonWriter jw = writer;
        jw.name(str);
        checkOpen();
        jw.value(i);
        return this;
    }

    @Override
    public final FieldWriter add(FieldName fieldName, long j) throws IOException {
        String str = fieldName.name;
        checkOpen();
        JsonWriter jw = writer;
        jw.name(str);
        checkOpen();
        jw.value(j);
        return this;
    }

    /**
     * Checks run in a fixed order: null, Number, arrays, Collection, Map, registered encoder,
     * inline encoder, Enum, fallback. Because Number comes first, an encoder registered for a
     * Number subclass is never used, and an enum class with a registered encoder is written by
     * that encoder rather than by its name.
     */
    public final void writeValue(Object obj) throws IOException {
        JsonWriter jw = writer;
        if (obj == null) {
            jw.nullValue();
            return;
        }
        boolean isNumber = obj instanceof Number;
        if (isNumber) {
            jw.value((Number) obj);
            return;
        }
        Class<?> componentType = obj.getClass();

        if (componentType.isArray()) {
            if (obj instanceof byte[]) {
                checkOpen();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one unbroken string, e.g. {1, 2,
                // 3} is written as "AQID".
                jw.value(Base64.encodeToString((byte[]) obj, 2));
                return;
            } else {
                jw.beginArray();
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        jw.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        checkOpen();
                        jw.value(value);
                    }
                } else if (obj instanceof double[]) {
                    for (double v : (double[]) obj) {
                        jw.value(v);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean v : (boolean[]) obj) {
                        jw.value(v);
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed numbers go back through writeValue one by one, so a null element
                    // becomes JSON null.
                    for (Number number : (Number[]) obj) {
                        writeValue(number);
                    }
                } else {
                    for (Object o : (Object[]) obj) {
                        writeValue(o);
                    }
                }
                jw.endArray();
                return;
            }
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jw.beginArray();
            for (Object o : collection) {
                writeValue(o);
            }
            jw.endArray();
            return;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jw.beginObject();
            // Each entry is written through writeNamedValue, so with skipNulls the map {"a": null,
            // "b": 1} is written as {"b":1}.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // A key that is not a String fails the cast and is rethrown as
                    // EncodingException naming the key and its class.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            jw.endObject();
        } else {
            Encoder encoder = (ObjectEncoder) encoders.get(obj.getClass());
            if (encoder != null) {
                jw.beginObject();
                encoder.encode(obj, this);
                jw.endObject();
            } else {
                Encoder inlineEncoder = (ValueEncoder) inlineEncoders.get(obj.getClass());
                if (inlineEncoder != null) {
                    // Inline encoders write at the current position with no object wrapper, e.g. a
                    // single string value.
                    inlineEncoder.encode(obj, this);
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    checkOpen();
                    jw.value(name);
                } else {
                    // With no registered encoder and no enum, the fallback encoder writes the
                    // object's content inside a new JSON object.
                    jw.beginObject();
                    objectEncoder.encode(obj, this);
                    jw.endObject();
                }
            }
        }
    }

    /**
     * With skipNulls, a null value returns before the name is written, so no dangling name is left
     * in the object; otherwise a null gets an explicit nullValue after its name.
     */
    public final void writeNamedValue(Object obj, String str) throws IOException {
        if (skipNulls) {
            if (obj == null) {
                return;
            }
            checkOpen();
            JsonWriter jw = writer;
            jw.name(str);
            writeValue(obj);
            return;
        }
        checkOpen();
        JsonWriter jw = writer;
        jw.name(str);
        if (obj == null) {
            jw.nullValue();
            return;
        }
        writeValue(obj);
    }

    /**
     * Called before writes go to the JsonWriter; it only reports when open is false.
     */
    public final void checkOpen() {
        if (!open) {
            CoroutineLog.report("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
