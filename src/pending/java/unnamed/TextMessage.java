/*
 * A message type with one string field, text, built on BuilderConfig. A single default instance is
 * registered at class load and serves as the prototype for builders and for parsing, while
 * dispatch answers BuilderConfig's requests by method id.
 */
package unnamed;

import java.util.Objects;

public final class TextMessage extends BuilderConfig {
    /**
     * Declared before the static block, so it is already built when the block registers it.
     */
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private String text = "";

    static {
        BuilderConfig.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    public static TextMessageBuilder newBuilder() {
        return (TextMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TextMessage parseFrom(ProtoInput input, ProtoExtensions extensionRegistry) {
        return (TextMessage) BuilderConfig.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Rejects null with a NullPointerException, so text never becomes null.
     */
    public final void setText(String value) {
        Objects.requireNonNull(value);
        this.text = value;
    }

    @Override
    public final Object dispatch(int method, BuilderConfig builderConfig) {
        // The id from StringConcatHelper.methodId picks the result: 0 gives byte 1, 2 gives schema
        // info over DEFAULT_INSTANCE, 3 a new message, 4 a builder on the default instance, and
        // any other id null.
        int methodId = StringConcatHelper.methodId(method);
        if (methodId != 2) {
            if (methodId == 0) {
                return (byte) 1;
            }
            if (methodId != 3) {
                if (methodId != 4) {
                    return null;
                }
                return new TextMessageBuilder(TextMessage.DEFAULT_INSTANCE);
            }
            return new TextMessage();
        }
        Object[] objects = {""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
    }

    public final String getText() {
        return this.text;
    }
}
