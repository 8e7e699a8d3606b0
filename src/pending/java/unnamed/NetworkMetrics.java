/*
 * A protobuf-lite style message that holds network timings and counts. Each setter stores its
 * value and sets its own bit in bitField0 to mark the field present. Unset fields keep their
 * defaults of 0, -1 or 1000. dynamicMethod is the runtime's dispatch hook: it returns the
 * initialized flag, schema info, new instances, a builder, the shared default instance, or a
 * lazily created parser. Instances are built through newBuilder(), which starts from
 * DEFAULT_INSTANCE.
 */
package unnamed;

public final class NetworkMetrics extends GeneratedMessageBase {
    private static final NetworkMetrics DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER = null;
    /**
     * Presence bits, one per setter: for example, startMillis uses 1, avgLatency 8, sampleType 64
     * and fifthEndMillis 262144.
     */
    private int bitField0;
    private long firstCount;
    private long secondCount;
    private long startMillis = -1;
    private long endMillis = -1;
    private long firstSample = -1;
    private long avgLatency = -1;
    private long isValidated = -1;
    private long lastSample = -1;
    /**
     * Holds the number passed to setSampleType minus one; 1000 until it is set.
     */
    private int sampleType = 1000;
    private long maxLatency = -1;
    private long secondStartMillis = -1;
    private long secondEndMillis = -1;
    private int secondSampleType = 1000;
    private long thirdStartMillis = -1;
    private long thirdEndMillis = -1;
    private long fourthStartMillis = -1;
    private long fourthEndMillis = -1;
    private long fifthStartMillis = -1;
    private long fifthEndMillis = -1;
    private long sixthStartMillis = -1;
    private long sixthEndMillis = -1;

    static {
        // Registering the default instance with the base class lets the runtime find it by class.
        NetworkMetrics defaultInstance = new NetworkMetrics();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(NetworkMetrics.class, defaultInstance);
    }

    public final void setStartMillis(long j) {
        this.bitField0 |= 1;
        this.startMillis = j;
    }

    public final void setEndMillis(long j) {
        this.bitField0 |= 2;
        this.endMillis = j;
    }

    public final void setFirstSample(long j) {
        this.bitField0 |= 4;
        this.firstSample = j;
    }

    public final void setAvgLatency(long j) {
        this.bitField0 |= 8;
        this.avgLatency = j;
    }

    public final void clearAvgLatency() {
        // ~8 clears only the avgLatency presence bit; the field then goes back to its -1 default.
        this.bitField0 &= ~8;
        this.avgLatency = -1;
    }

    public final void setIsValidated(long j) {
        this.bitField0 |= 16;
        this.isValidated = j;
    }

    public final void setLastSample(long j) {
        this.bitField0 |= 32;
        this.lastSample = j;
    }

    public final void setMaxLatency(long j) {
        this.bitField0 |= 128;
        this.maxLatency = j;
    }

    public final void setSecondStartMillis(long j) {
        this.bitField0 |= 256;
        this.secondStartMillis = j;
    }

    public final void setSecondEndMillis(long j) {
        this.bitField0 |= 512;
        this.secondEndMillis = j;
    }

    public final void setThirdStartMillis(long j) {
        this.bitField0 |= 2048;
        this.thirdStartMillis = j;
    }

    public final void setThirdEndMillis(long j) {
        this.bitField0 |= 4096;
        this.thirdEndMillis = j;
    }

    public final void setFourthStartMillis(long j) {
        this.bitField0 |= 8192;
        this.fourthStartMillis = j;
    }

    public final void setFourthEndMillis(long j) {
        this.bitField0 |= 16384;
        this.fourthEndMillis = j;
    }

    public final void setFirstCount(long j) {
        this.bitField0 |= 32768;
        this.firstCount = j;
    }

    public final void setSecondCount(long j) {
        this.bitField0 |= 65536;
        this.secondCount = j;
    }

    public final void setFifthStartMillis(long j) {
        this.bitField0 |= 131072;
        this.fifthStartMillis = j;
    }

    public final void setFifthEndMillis(long j) {
        this.bitField0 |= 262144;
        this.fifthEndMillis = j;
    }

    public final void setSampleType(int i) {
        // Stores i - 1, so setSampleType(1) stores 0, and marks the field present with bit 64.
        this.sampleType = i - 1;
        this.bitField0 |= 64;
    }

    public final void setSecondSampleType(int i) {
        this.secondSampleType = i - 1;
        this.bitField0 |= 1024;
    }

    public static NetworkMetricsBuilder newBuilder() {
        return (NetworkMetricsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        // ordinalOf maps the method code to a case. Case 0 reports the message as initialized by
        // returning 1; a code with no case, such as 1, reaches throw null, which throws
        // NullPointerException.
        switch (StringFormat.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            default:
                throw null;
            case 2: {
                EnumValueVerifier verifier;
                // The same EnumValueVerifier instance fills two slots of the schema array passed
                // to ProtoInfoBuilder.
                Object[] objects = {"", "", "", "", "", "", "", "", verifier = EnumValueVerifier.INSTANCE, "", "", "",
                        "", verifier, "", "", "", "", "", "", "", "", "", ""};
                return new ProtoInfoBuilder(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                // A new, empty message with all defaults and no presence bits set.
                return new NetworkMetrics();
            case 4:
                return new NetworkMetricsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so the unlocked read sees either null or a fully built
                // parser. The second read under the class lock keeps two threads from each
                // creating one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkMetrics.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ConfigHolder4(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
