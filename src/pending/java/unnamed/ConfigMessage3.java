/*
 * Protobuf-lite style message with scalar fields, nested configs, strings and repeated lists,
 * whose set fields are tracked as bits in bitField. dynamicMethod supplies a builder, a new
 * instance, the shared default instance or a lazily created parser. Every list starts as the
 * shared immutable EMPTY instance, and setItem replaces it with a mutable copy the first time it
 * writes.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage3 extends LiteMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int bitField;
    private long durationMs;
    private int priority;
    private boolean enabled;
    private ConfigPolicy policy;
    private ConfigSettings settings;
    private ConfigTrigger trigger;
    private ConfigInfo header;
    private ConfigMetadata metadata;
    private String name = "";
    private ProtoList defaultList = ProtoArrayList.EMPTY;
    /**
     * Field initializers run in declaration order, so defaultList is already set here, and
     * itemList, tagList, ruleList and extraList all start on the same EMPTY list.
     */
    private ProtoList itemList = defaultList;
    private ProtoList tagList = defaultList;
    private String description = "";
    private ProtoList ruleList = defaultList;
    private ProtoList extraList = defaultList;
    private String extraText = "";
    private String summary = "";
    private ProtoIntList flagList = ProtoIntArrayList.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is built, because static initializers run in source order.
        LiteMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getRuleCount() {
        return ruleList.size();
    }

    public final ProtoList getExtraList() {
        return extraList;
    }

    public final String getExtraText() {
        return extraText;
    }

    public final boolean hasPolicy() {
        // Bit 0x80 marks policy as set; getPolicy does not read this bit and falls back to the
        // default instance when the field is null, so it never returns null.
        return (bitField & 0x80) != 0;
    }

    public final ConfigPolicy getPolicy() {
        ConfigPolicy policy = this.policy;
        return policy == null ? ConfigPolicy.getDefaultInstance() : policy;
    }

    public final boolean hasTrigger() {
        return (bitField & 0x200) != 0;
    }

    public final ConfigTrigger getTrigger() {
        ConfigTrigger trigger = this.trigger;
        return trigger == null ? ConfigTrigger.getDefaultInstance() : trigger;
    }

    public final ProtoIntList getFlagList() {
        return flagList;
    }

    public final void setItem(int index, ConfigEntry value) {
        ProtoList items = this.itemList;
        // Copy-on-write: an immutable list, such as the shared EMPTY one, is replaced by a mutable
        // copy before set, so other messages holding that list are untouched.
        if (!((ProtoListBase) items).mutable) {
            items = ProtoLists.mutableCopy(items);
            this.itemList = items;
        }
        items.set(index, value);
    }

    public final void clearTagList() {
        // Assigns EMPTY rather than clearing in place, so a list returned earlier by getTagList
        // keeps its contents.
        tagList = ProtoArrayList.EMPTY;
    }

    public final void clearRuleList() {
        ruleList = ProtoArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method - 1: method 1 gives byte 1, 3 the schema table, 4 a new empty
        // message, 5 a builder, 6 the default instance and 7 the parser, while 2 and every other
        // value fall to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // field layout for the message schema
                Object[] objects = {"", "", "", "", "", ConfigDefault.class, "", ConfigEntry.class, "", ConfigAction.class, "",
                        "", "", ConfigWrapper.class, "", ConfigBlock.class, "", "", "", "", "", "", "", ""};
                return new MessageInfoTable(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: PARSER is volatile, so the unlocked read sees a fully
                // built parser, and the locked re-read stops two threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // throw null raises a NullPointerException for any unsupported method code.
                throw null;
        }
    }

    public final boolean hasDurationMs() {
        // Bit 1 marks durationMs and bit 2 marks name; their getters return the raw field whether
        // or not the bit is set.
        return (bitField & 1) != 0;
    }

    public final long getDurationMs() {
        return durationMs;
    }

    public final boolean hasName() {
        return (bitField & 2) != 0;
    }

    public final String getName() {
        return name;
    }

    public final ProtoList getDefaultList() {
        return defaultList;
    }

    public final int getItemCount() {
        return itemList.size();
    }

    public final ConfigEntry getItem(int index) {
        return (ConfigEntry) itemList.get(index);
    }

    public final List getTagList() {
        return tagList;
    }

    public final ProtoList getRuleList() {
        return ruleList;
    }
}
