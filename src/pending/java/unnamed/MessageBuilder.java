/*
 * Builder for NestedMessage in the protobuf-lite style. Five scalar fields each have a presence
 * bit in bitField (1 count, 2 index, 4 mode, 8 options, 0x10 limit). Bits 0x20 and 0x40 instead
 * mark that the builder owns a mutable copy of entries or names. mergeFrom sets fields and appends
 * lists from another message, buildPartial copies them out and freezes the lists, and build adds
 * the isInitialized check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends MessageLiteBuilder implements NestedMessageOrBuilder {

    public MessageBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public OptionsMessage options;
    public int limit;
    public List entries;
    public int bitField;
    public int count;
    public int index;
    public List names;
    public TriState mode;

    public MessageBuilder() {
    }

    /**
     * Use this rather than the no-argument constructor, which leaves mode, options and both lists
     * null; mergeFrom calls isEmpty on this builder's lists whenever the other message has entries
     * or names.
     */
    public static MessageBuilder newBuilder() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.mode = TriState.TRUE;
        messageBuilder.options = OptionsMessage.DEFAULT_INSTANCE;
        messageBuilder.names = Collections.EMPTY_LIST;
        messageBuilder.entries = Collections.EMPTY_LIST;
        return messageBuilder;
    }


    public NestedMessage buildPartial() {
        NestedMessage message;
        int bits;
        int fromBits;
        message = new NestedMessage(this);
        fromBits = this.bitField;
        // Values are copied whether or not their bit is set; the bits only carry presence over to
        // the message. For example, bitField 0x45 yields message bits 0x05, freezes names and
        // leaves the builder at 0x05.
        int toBits = 1;
        if ((fromBits & 1) != 1) {
            toBits = 0;
        }
        message.count = this.count;
        bits = toBits;
        if ((fromBits & 2) == 2) {
            bits = toBits | 2;
        }
        message.index = index;
        toBits = bits;
        if ((fromBits & 4) == 4) {
            toBits = bits | 4;
        }
        message.mode = mode;
        bits = toBits;
        if ((fromBits & 8) == 8) {
            bits = toBits | 8;
        }
        message.options = options;
        toBits = bits;
        if ((fromBits & 0x10) == 16) {
            toBits = bits | 0x10;
        }
        message.limit = limit;
        // Wrapping the owned list and clearing its bit hands the list to the message read-only; a
        // later mergeFrom on this builder then copies it before appending, so the built message
        // never changes.
        if ((fromBits & 0x20) == 32) {
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= 0xFFFFFFDF;
        }
        message.entries = this.entries;

        if ((fromBits & 0x40) == 64) {
            this.names = Collections.unmodifiableList(this.names);
            this.bitField &= 0xFFFFFFBF;
        }
        message.names = this.names;
        message.bitField = toBits;
        return message;

    }

    @Override
    public Object clone() {
        // buildPartial freezes this builder's owned lists as a side effect, so the clone and the
        // original share those lists read-only and each copies them on its next append.
        MessageBuilder m = newBuilder();
        ((MessageBuilder) m).mergeFrom(buildPartial());
        return m;
    }

    @Override
    public MessageLite build() {
        NestedMessage message;
        message = this.buildPartial();
        if (!message.isInitialized()) {
            // A message that fails isInitialized is never returned from here; buildPartial still
            // gives partial results.
            throw new EnumBase(10, (byte) 0);
        }
        return message;
    }

    public void mergeFrom(NestedMessage message) {
        OptionsMessage otherOptions;
        if (message == NestedMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = message.bitField;
        if ((bits & 1) == 1) {
            int otherCount = message.count;
            this.bitField |= 1;
            this.count = otherCount;
        }
        if ((bits & 2) == 2) {
            this.index = message.index;
            this.bitField |= 2;
        }
        if ((bits & 4) == 4) {
            TriState otherMode = message.mode;
            if (otherMode == null) {
                throw new NullPointerException();
            }
            this.bitField |= 4;
            this.mode = otherMode;
        }
        if ((message.bitField & 8) == 8) {
            otherOptions = message.options;
            // Existing non-default options are merged field by field with the incoming ones;
            // otherwise the incoming options replace them outright.
            if ((this.bitField & 8) == 8 && (this.options != OptionsMessage.DEFAULT_INSTANCE)) {
                OptionsMessageBuilder optionsBuilder = OptionsMessage.newBuilder(this.options);
                optionsBuilder.mergeFrom(otherOptions);
                this.options = optionsBuilder.buildPartial();
            } else {
                this.options = otherOptions;
            }
            this.bitField |= 8;
        }
        if ((message.bitField & 0x10) == 16) {
            int otherLimit = message.limit;
            this.bitField |= 16;
            this.limit = otherLimit;
        }
        if (!message.entries.isEmpty()) {
            // An empty builder list simply shares the other message's list and drops ownership. A
            // non-empty one is copied into an ArrayList once, marked as owned and then appended
            // to, so the other message's list is never modified.
            if (this.entries.isEmpty()) {
                this.entries = message.entries;
                this.bitField &= 0xFFFFFFDF;
            } else {
                if ((this.bitField & 0x20) != 32) {
                    this.entries = new ArrayList(this.entries);
                    this.bitField |= 32;
                }
                this.entries.addAll(message.entries);
            }
        }
        if (!message.names.isEmpty()) {
            if (this.names.isEmpty()) {
                this.names = message.names;
                this.bitField &= 0xFFFFFFBF;
            } else {
                if ((this.bitField & 0x40) != 64) {
                    this.names = new ArrayList(this.names);
                    this.bitField |= 64;
                }
                this.names.addAll(message.names);
            }
        }
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }

    @Override
    public MessageLiteBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
        NestedMessage partial = null;
        NestedMessage parsed;
        try {
            try {
                parsed = new NestedMessage(input, registry);
            }
            catch (MessageParseException e) {
                // Keep whatever was read before the failure.
                partial = (NestedMessage) e.unfinishedMessage;
                throw e;
            }
        }
        catch (Throwable e) {
            // partial is set only in the MessageParseException branch, so for any other throwable
            // nothing is merged before the rethrow.
            if (partial != null) {
                this.mergeFrom(partial);
            }
            throw sneakyThrow(e);
        }
        this.mergeFrom(parsed);
        return this;
    }

    @Override
    public MessageLiteBuilder mergeFromMessage(AbstractMessage other) {
        this.mergeFrom((NestedMessage) other);
        return this;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, propagates unchanged;
     * callers write throw only to satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
