/*
 * A protobuf-lite style message with presence bits, scalars, two strings and a repeated list.
 * dynamicMethod maps the requested operation to its result. Operation 1 gives 1 (initialized), 3
 * the field MessageInfo, 4 a new instance, 5 a builder, 6 the shared default instance, and 7 the
 * parser. Any other value, including 2, reaches throw null and raises NullPointerException. The
 * static block registers the default instance, which the builder, parser and schema all reuse.
 */
package unnamed;

import java.util.List;

public final class ProfileMessage extends ProtoMessage {
    private static final ProfileMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked lock in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits: bit 2 marks title, bit 3 subtitle and bit 4 ratio.
     */
    private int bitField0_;
    private boolean enabled_;
    private double ratio_;
    private int status_;
    private String title_;
    private ProtoList items_;
    private String subtitle_;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        int index = methodToInvoke - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    ProtoParser parser;
                    if (index == 4) {
                        return new ProfileMessageBuilder(DEFAULT_INSTANCE);
                    }
                    if (index == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (index == 6) {
                        parser = PARSER;
                        // The parser is checked again inside the lock, so concurrent callers
                        // create only one.
                        if (parser == null) {
                            Class<ProfileMessage> cls = ProfileMessage.class;
                            synchronized (cls) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new LiteParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return new ProfileMessage();
            }
            Object[] objects = new Object[]{"", "", StatusVerifier.INSTANCE, "", ProfileMessage.class, "", "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasTitle() {
        // Example: bitField0_ 20 (binary 10100) shifted by 2 is 5, and 5 & 1 is 1, so title is
        // present. Shifted by 3 it is 2, so subtitle is absent. Shifted by 4 it is 1, so ratio is
        // present.
        return ((this.bitField0_ >> 2) & 1) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasSubtitle() {
        return ((this.bitField0_ >> 3) & 1) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasRatio() {
        return ((this.bitField0_ >> 4) & 1) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final int getStatus() {
        // Stored values 0 to 4 map to 1 to 5, and any other value maps to 0, which the return
        // turns into 1. So the result is always 1 to 5: stored 2 gives 3, and stored 9 gives 1.
        int res = this.status_;
        switch (res) {
            case 0:
                res = 1;
                break;
            case 1:
                res = 2;
                break;
            case 2:
                res = 3;
                break;
            case 3:
                res = 4;
                break;
            case 4:
                res = 5;
                break;
            default:
                res = 0;
                break;
        }
        return res == 0 ? 1 : res;
    }

    static {
        // Registering the default instance here lets the runtime find it for this class before any
        // parse or build.
        ProfileMessage instance = new ProfileMessage();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(ProfileMessage.class, instance);
    }

    public ProfileMessage() {
        // Fields start as the shared empty list and empty strings, so the getters return non-null
        // values on a fresh message.
        ProtoList protoList = ProtoArrayList.EMPTY;
        this.items_ = protoList;
        this.title_ = "";
        this.subtitle_ = "";
    }
}
