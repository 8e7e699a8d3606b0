/*
 * Protobuf-lite style message holding a repeated item list. A single default instance is
 * registered when the class loads. dynamicMethod answers the runtime's numbered requests: an
 * initialization flag, schema info, a new instance, a builder wrapper, the default instance and a
 * lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ItemMessage extends MessageBase {
    private static final ItemMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list, so getItems and getItemCount work on a fresh instance.
     */
    private ProtoList3 items_ = EmptyLists.EMPTY;

    static {
        ItemMessage defaultInstance = new ItemMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(ItemMessage.class, defaultInstance);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.MessageBase
    public final Object dynamicMethod(int method) {
        MessageParser parser;
        byte value = (byte) 1;
        // Request codes are 1-based, so code 1 lands on case 0 and returns the flag value 1.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(value);
            case 1:
            default:
                // Code 2 and any unknown code throw NullPointerException.
                throw null;
            case 2:
                Object[] objects = {"", ItemType.class};
                ItemMessage itemMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(itemMessage, "", objects);
            case 3:
                return new ItemMessage();
            case 4:
                return new LazyMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is re-read under the class lock so
                // only one parser is created.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ItemMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBase(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
        }
        // Only code 7 reaches here, with parser assigned.
        return parser;
    }

    public final List getItems() {
        return this.items_;
    }

    public final int getItemCount() {
        return this.items_.size();
    }
}
