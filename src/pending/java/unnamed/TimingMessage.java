/*
 * Defines a message in the generated lite-message pattern. A single default instance is created
 * and registered when the class loads. dispatchMethod answers the base class's requests by index.
 */
package unnamed;

/**
 * 生成的消息类，三个 long 字段默认为 -1。
 */
public final class TimingMessage extends GeneratedMessageBase {

    private static final TimingMessage DEFAULT_INSTANCE;

    static {
        // Registering at class load lets the base class look up the default for TimingMessage
        // before any instance is built by callers.
        TimingMessage defaultInstance = new TimingMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(TimingMessage.class, defaultInstance);
    }

    private long firstTime = -1L;
    private long secondTime = -1L;
    private long thirdTime = -1L;
    private int bitField;

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageBase instance) {
        // Index 0 returns byte 1, index 2 message info over the default, index 3 a fresh instance,
        // and index 4 a NewMessage over the default. Every other index, including 1, returns null.
        switch (StringConcatHelper.toMethodIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});
            case 3:
                return new TimingMessage();
            case 4:
                return new NewMessage(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
