/*
 * Holds a GeneratedMessageBase as its delegate; construction only stores it and adds no parsing
 * logic of its own.
 */
package unnamed;

public final class ConfigHolder4 implements ProtoParser
{
    public final GeneratedMessageBase delegate;

    static
    {
        ProtoDefaults defaults = ProtoDefaults.INSTANCE;
        int defaultFlags = ProtoConstants.DEFAULT_FLAGS;
    }

    public ConfigHolder4(GeneratedMessageBase delegate)
    {
        this.delegate = delegate;
    }
}
