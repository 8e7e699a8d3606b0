/*
 * Implements a protobuf-style message with two repeated fields: field 1 holds nested EntryMessage
 * values and field 5 holds int32 values. The stream constructor decodes both fields and keeps
 * unrecognized fields as raw bytes. getSerializedSize computes and caches the encoded length and
 * the byte count of the packed int32 run. writeTo relies on that cached run length, which is why
 * it calls getSerializedSize before writing. Field 5 is always written in packed form but is read
 * in either form.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends AbstractMessage {
    /**
     * A parser built with 3 as its argument, used by callers to decode this message type.
     */
    public static final MessageParser PARSER = new MessageParser(3);
    public List entries;
    public List packedValues;

    public final UnknownFieldSet unknownFields;
    /**
     * -1 means the value has not been computed yet; once cached it is never recomputed, so the
     * lists must not change afterwards.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Holds the byte length of the packed int32 run, set by getSerializedSize and read by writeTo
     * as the length prefix.
     */
    public int packedDataSize = -1;
    public byte memoizedIsInitialized = -1;
    public static final RepeatedMessage defaultInstance = new RepeatedMessage();

    static {
        // The default instance shares one immutable empty list for both repeated fields.
        List list = Collections.emptyList();
        defaultInstance.entries = list;
        defaultInstance.packedValues = list;
    }

    public RepeatedMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public RepeatedMessage(RepeatedMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Each list starts as the shared empty list and becomes an ArrayList on its first element.
     * mutableBits records which list was replaced, with bit 1 for entries and bit 2 for
     * packedValues.
     */
    public RepeatedMessage(JournallingCodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // parse errors are checked exceptions that are rethrown without being declared
        try {
            this.entries = Collections.emptyList();
            this.packedValues = Collections.emptyList();
            UnknownFieldsBuilder builder = new UnknownFieldsBuilder(0);
            // Unknown fields that skipField copies are written through this stream into the
            // builder, which becomes unknownFields at the end.
            CodedOutputStream newSafeStream = CodedOutputStream.newInstance(builder, 1);
            boolean done = false;
            int mutableBits = 0;
            try {
                while (!done) {
                    try {
                        if (false) {
                            throw (InvalidProtocolException) null;
                        }
                        // A tag is (field number << 3) | wire type, and a tag of 0 means the input
                        // has ended.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // 10 = (1 << 3) | 2, so this is field 1 as a length-delimited nested
                            // message.
                            if (tag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    this.entries = new ArrayList();
                                    mutableBits |= 1;
                                }
                                this.entries.add(codedInputStream.readMessage(EntryMessage.PARSER, extensionRegistryLite));
                            } else if (tag == 40) {
                                if ((mutableBits & 2) != 2) {
                                    this.packedValues = new ArrayList();
                                    mutableBits |= 2;
                                }
                                this.packedValues.add(Integer.valueOf(codedInputStream.readInt32()));
                            } else if (tag == 42) {
                                // The read length becomes a temporary limit, so the loop below
                                // stops exactly at the end of the packed run. popLimit then
                                // restores the outer limit.
                                int limit = codedInputStream.pushLimit(codedInputStream.readInt32());
                                // A zero-length run allocates nothing. If unpacked values were
                                // already read, packed values are appended to the same list, so
                                // both encodings merge in arrival order.
                                if ((mutableBits & 2) != 2 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.packedValues = new ArrayList();
                                    mutableBits |= 2;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.packedValues.add(Integer.valueOf(codedInputStream.readInt32()));
                                }
                                codedInputStream.popLimit(limit);
                            } else if (!codedInputStream.skipField(tag, newSafeStream)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolException e) {
                        // The partly filled message is attached to the error so callers can
                        // inspect what was decoded before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e.getMessage());
                        invalidProtocolException.unfinishedMessage = this;
                        throw invalidProtocolException;
                    }
                }
            } finally {
                // This runs even when parsing fails, so the lists of the message attached to the
                // error are already read-only.
                if ((mutableBits & 1) == 1) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                if ((mutableBits & 2) == 2) {
                    this.packedValues = Collections.unmodifiableList(this.packedValues);
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Flushing pushes buffered unknown-field bytes into the builder before build
                    // is called. A flush failure is ignored so that unknownFields is still set.
                    newSafeStream.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = builder.build();
                }
            }
        } catch (Throwable thrown) {
            // Checked parse exceptions escape here unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int entriesSize = 0;
        for (int i = 0; i < this.entries.size(); i++) {
            // computeMessageSize includes the field-1 tag and the length prefix of each entry.
            entriesSize += CodedOutputStream.computeMessageSize(1, (SerializableMessage) this.entries.get(i));
        }
        int dataSize = 0;
        for (int i = 0; i < this.packedValues.size(); i++) {
            dataSize += CodedOutputStream.computeInt32SizeNoTag((Integer) this.packedValues.get(i));
        }
        int total = entriesSize + dataSize;
        // The extra 1 is the single tag byte 42, followed by the varint length. For example,
        // values [1, 300] take 1 + 2 = 3 data bytes, so the run adds 3 + 1 + 1 = 5 bytes.
        if (!this.packedValues.isEmpty()) {
            total = total + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        this.packedDataSize = dataSize;
        int size = this.unknownFields.size() + total;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // This message has no required fields to check, so the first call caches 1 and every later
        // call returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageLiteBuilder newBuilderForType() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder();
        // A new builder starts with both lists set to the shared immutable empty list.
        builder.entries = builder.packedValues = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageLiteBuilder toBuilder() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder();
        builder.entries = builder.packedValues = Collections.EMPTY_LIST;
        // The builder starts empty and then copies this message's lists and unknown fields through
        // mergeFrom.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // This call is needed for its side effect, which sets packedDataSize before the length
        // prefix is written below.
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutputStream.writeMessage(1, (SerializableMessage) this.entries.get(i));
        }
        // No tag or length is written for an empty list, which matches the size computed by
        // getSerializedSize.
        if (this.packedValues.size() > 0) {
            codedOutputStream.writeRawVarint32(42);
            codedOutputStream.writeRawVarint32(this.packedDataSize);
        }
        for (int i2 = 0; i2 < this.packedValues.size(); i2++) {
            codedOutputStream.writeInt32NoTag((Integer) this.packedValues.get(i2));
        }
        // Unknown fields are written back unchanged after the known fields.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown as is without the compiler
     * requiring a throws clause for checked types. The RuntimeException return type lets call
     * sites write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
