package unnamed;

/**
 * Default value for each field kind: zero or false for the scalar kinds, empty text or bytes for
 * the string kinds, and null for ENUM and MESSAGE.
 */
public enum FieldDefault {
    INT(Integer.valueOf(0)),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldDefault(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
