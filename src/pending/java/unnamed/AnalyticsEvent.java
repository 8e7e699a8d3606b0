/*
 * An event message with seven optional fields. Each setter records the field's presence in
 * bitField0. dynamicMethod maps an operation code to the default instance, a new instance, a
 * builder, schema info or the shared parser. One default instance is built and registered in the
 * static initializer, and newBuilder and dynamicMethod derive their objects from it.
 */
package unnamed;

public final class AnalyticsEvent extends GeneratedMessageBase {
    /**
     * Presence bits are 1 start time, 2 end time, 4 type, 8 session id, 16 package name, 32
     * duration and 64 app version. Setters only ever set bits and never clear them.
     */
    private int bitField0;
    private long startTimeMillis;
    private long endTimeMillis;
    private int type;
    private String sessionId;
    private String packageName;
    private long durationMillis;
    private String appVersion;
    private static final AnalyticsEvent DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;

    public final void setStartTimeMillis(long l) {
        this.bitField0 |= 1;
        this.startTimeMillis = l;
    }

    public final void setEndTimeMillis(long l) {
        this.bitField0 |= 2;
        this.endTimeMillis = l;
    }

    public final void setSessionId(String string2) {
        this.bitField0 |= 8;
        this.sessionId = string2;
    }

    public final void setPackageName(String string2) {
        // getClass() throws NullPointerException for null, so a null name is rejected before bit
        // 16 or the field changes.
        string2.getClass();
        this.bitField0 |= 16;
        this.packageName = string2;
    }

    public final void setDurationMillis(long l) {
        this.bitField0 |= 32;
        this.durationMillis = l;
    }

    public final void setAppVersion(String string2) {
        this.bitField0 |= 64;
        this.appVersion = string2;
    }

    public final void setType(int n) {
        // Stores one less than the argument, so setType(1) stores 0 and setType(3) stores 2.
        this.type = n - 1;
        this.bitField0 |= 4;
    }

    public static DelegatingBuilder newBuilder() {
        return (DelegatingBuilder)DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageBase generatedMessageBase) {
        // The code is first mapped through FlashModeMapper.toIndex. Index 0 returns the byte 1, 3
        // a new empty instance, 4 a builder over DEFAULT_INSTANCE and 5 the default itself, while
        // 6 falls through to the parser lookup below.
        switch (FlashModeMapper.toIndex(n)) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] arrobject = new Object[]{"", "", "", "", EventTypeVerifier.INSTANCE, "", "", "", ""};
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", arrobject);
            }
            case 3: {
                return new AnalyticsEvent();
            }
            case 4: {
                return new DelegatingBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: 
        }
        // Double-checked locking: the volatile PARSER is read once without a lock, then checked
        // again under the class lock, so only one LazyParser is created and published even when
        // threads race.
        ProtoParser parser = PARSER;
        if (parser == null) {
            synchronized (AnalyticsEvent.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyParser(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
        }
        return parser;
    }

    static {
        // The default must exist before it is registered, because the register call and several
        // dynamicMethod cases use it.
        DEFAULT_INSTANCE = new AnalyticsEvent();
        GeneratedMessageBase.registerDefaultInstance(AnalyticsEvent.class, DEFAULT_INSTANCE);
    }

    public AnalyticsEvent() {
        // String fields start as non-null empty strings, not null.
        this.sessionId = "";
        this.packageName = "";
        this.appVersion = "";
    }
}
