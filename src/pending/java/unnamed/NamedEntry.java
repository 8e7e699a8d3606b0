/*
 * Message class with name and value strings and a detail field, where each setter records its
 * field's presence in a bit mask. A single static default instance, registered with g2a when the
 * class loads, backs the builder, the parser and the message info that q returns.
 */
package unnamed;

public final class NamedEntry extends g2a {
    private static volatile h4a PARSER;
    private static final NamedEntry DEFAULT_INSTANCE;
    /**
     * The presence bits are 1 for name, 2 for detail and 4 for value.
     */
    private int bitField0;
    private EntryDetail detail_;
    private String name_ = "";
    private String value_ = "";

    static {
        NamedEntry namedEntry = new NamedEntry();
        DEFAULT_INSTANCE = namedEntry;
        g2a.m(NamedEntry.class, namedEntry);
    }

    public static NamedEntryBuilder newBuilder() {
        return (NamedEntryBuilder) DEFAULT_INSTANCE.h();
    }

    // Dispatches the generated message operations by their index.
    @Override
    public final Object q(int i) {
        // Index 1 gives byte 1, 3 the message info, 4 a new instance, 5 a new builder, 6 the
        // default instance and 7 the parser. Any other index, 2 included, reaches throw null and
        // raises a NullPointerException.
        int step = i - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        if (step != 6) {
                            throw null;
                        }
                        h4a parser = PARSER;
                        // The check is repeated inside the lock, together with the volatile field,
                        // so only one parser is created even when threads race.
                        if (parser == null) {
                            synchronized (NamedEntry.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new f2a(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new NamedEntryBuilder(DEFAULT_INSTANCE);
            }
            return new NamedEntry();
        }
        return new m4a(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String name) {
        // A null name throws before the presence bit is set.
        name.getClass();
        this.bitField0 |= 1;
        this.name_ = name;
    }

    public final void setDetail(EntryDetail detail) {
        this.detail_ = detail;
        this.bitField0 |= 2;
    }

    public final void setValue(String value) {
        value.getClass();
        this.bitField0 |= 4;
        this.value_ = value;
    }
}
