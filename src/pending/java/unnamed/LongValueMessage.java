/*
 * Lite message with three private fields whose shared default instance is registered at class
 * load. dynamicMethod turns a numeric request code into the initialized marker, schema info, a new
 * message, a builder or that default.
 */
package unnamed;

public final class LongValueMessage
    extends BaseLiteMessage
{

    public LongValueMessage()
    {
    }

    @Override
    public final Object dynamicMethod(int i)
    {
        // The code is shifted down by one: code 1 gives the byte 1, 3 the schema, 4 a new message,
        // 5 a builder and 6 the default instance.
        switch(i - 1)
        {
        case 0:
            return (byte)1;

        case 2:
        {
            Object aobj[] = {
                "", "", ""
            };
            return new MessageSchemaInfoSimple(DEFAULT_INSTANCE, "", aobj);
        }

        case 3:
            return new LongValueMessage();

        case 4:
            return new LongValueBuilder(DEFAULT_INSTANCE);

        case 5:
            return DEFAULT_INSTANCE;
        }
        // Codes 2, 7 and any other unmatched value end here, and throw null raises a
        // NullPointerException.
        throw null;
    }

    private static final LongValueMessage DEFAULT_INSTANCE = new LongValueMessage();
    private int bitField;
    private NestedValueType nestedField;
    private long timestamp;

    static
    {
        BaseLiteMessage.registerDefault(LongValueMessage.class, DEFAULT_INSTANCE);
    }
}
