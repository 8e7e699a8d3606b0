/*
 * Holds a protocol-buffer message with a track id and codec id that isInitialized requires, an
 * optional enabled flag and direction enum, repeated entry messages, repeated int indices,
 * repeated nested messages at field 100, extensions and preserved unknown bytes. The reader
 * constructor decodes wire tags into these fields, records which scalars arrived in presenceBits,
 * and freezes any list it filled. getSerializedSize caches both the total length and the packed
 * indices length, and writeTo calls it first because it needs the latter.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackConfigMessage extends BaseMessage {

    public static final MessageParser PARSER;
    public static final TrackConfigMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks trackId, 2 codecId, 4 enabled and 8 direction as present; only set bits are
     * counted in the size, written out, or accepted by isInitialized.
     */
    public int presenceBits;
    public int trackId;
    public int codecId;
    public TrackDirection direction;
    public boolean enabled;
    public List entries;
    public List indices;
    public List extensions;
    // Cached byte size of the packed indices field.
    public int packedSizeMemo = -1;
    public byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize first runs; nothing here clears it, so the cached size
     * reflects the field values at that first call.
     */
    public int memoizedSerializedSize = -1;
    public final ByteBlock unknownFields;

    @Override
    public final ProtoBuilder newBuilderForType() {
        return TrackConfigBuilder.create();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        PARSER = new MessageParser(25);
        // The default instance has presenceBits 0 and empty lists, so none of its own fields are
        // written.
        DEFAULT_INSTANCE = new TrackConfigMessage();
        DEFAULT_INSTANCE.trackId = 0;
        DEFAULT_INSTANCE.codecId = 0;
        DEFAULT_INSTANCE.enabled = false;
        DEFAULT_INSTANCE.direction = TrackDirection.INV;
        List list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.entries = list;
        list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.indices = list;
        list = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.extensions = list;
    }

    @Override
    public final ProtoBuilder toBuilder() {
        TrackConfigBuilder builder = TrackConfigBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        if ((this.presenceBits & 1) == 1) {
            size = ProtoWriter.computeInt32Size(1, this.trackId);
        } else {
            size = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += ProtoWriter.computeInt32Size(2, this.codecId);
        }
        if ((this.presenceBits & 4) == 4) {
            // A bool is encoded as its tag plus one varint byte holding 0 or 1, so it adds the tag
            // size + 1.
            size += ProtoWriter.computeTagSize(3) + 1;
        }
        if ((this.presenceBits & 8) == 8) {
            size += ProtoWriter.computeEnumSize(4, this.direction.code);
        }
        for (int index = 0; index < this.entries.size(); index++) {
            size += ProtoWriter.computeMessageSize(5, (ProtoMessage) this.entries.get(index));
        }
        // Indices form one packed field: dataSize sums each value's varint length, and a non-empty
        // list adds a one-byte tag (50, field 6 length-delimited) plus the varint of dataSize. For
        // indices [1, 300], dataSize is 1 + 2 = 3 and the field takes 3 + 1 + 1 = 5 bytes.
        int dataSize = 0;
        for (int index = 0; index < this.indices.size(); index++) {
            dataSize += ProtoWriter.computeInt32SizeNoTag(((Integer) this.indices.get(index)).intValue());
        }
        size += dataSize;
        if (!this.indices.isEmpty()) {
            size++;
            size += ProtoWriter.computeInt32SizeNoTag(dataSize);
        }
        this.packedSizeMemo = dataSize;
        for (int index = 0; index < this.extensions.size(); index++) {
            size += ProtoWriter.computeMessageSize(100, (ProtoMessage) this.extensions.get(index));
        }
        size = extensionsSerializedSize() + size;
        this.memoizedSerializedSize = this.unknownFields.size() + size;
        return this.memoizedSerializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Fields 1 and 2 must both be present; a message missing either fails whatever its lists
        // hold.
        if ((this.presenceBits & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.presenceBits & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int index = 0; index < this.entries.size(); index++) {
            if (!((TrackEntry) this.entries.get(index)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int index = 0; index < this.extensions.size(); index++) {
            if (!((StreamEntry) this.extensions.get(index)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        // Called for its side effect of filling packedSizeMemo, which the packed indices header
        // below needs.
        getSerializedSize();
        ListUpdateTask2 extensionWriter = new ListUpdateTask2(this);
        if ((this.presenceBits & 1) == 1) {
            output.writeInt32(1, this.trackId);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeInt32(2, this.codecId);
        }
        if ((this.presenceBits & 4) == 4) {
            boolean enabledValue = this.enabled;
            output.writeTag(3, 0);
            output.writeRawByte(enabledValue ? 1 : 0);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeEnum(4, this.direction.code);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(5, (ProtoMessage) this.entries.get(i));
        }
        // Writes raw tag 50 and the cached byte length once, then each index with no tag of its
        // own, forming one packed field; an empty list writes nothing.
        if (this.indices.size() > 0) {
            output.writeRawVarint32(50);
            output.writeRawVarint32(this.packedSizeMemo);
        }
        for (int i = 0; i < this.indices.size(); i++) {
            output.writeInt32NoTag(((Integer) this.indices.get(i)).intValue());
        }
        for (int i = 0; i < this.extensions.size(); i++) {
            output.writeMessage(100, (ProtoMessage) this.extensions.get(i));
        }
        // Output follows ascending field numbers: the regular fields, then what extensionWriter
        // emits up to the 1000 bound, then the unknown bytes verbatim.
        extensionWriter.writeUntil(1000, output);
        output.writeRawBytes(this.unknownFields);
    }

    // Parses a message from the reader, keeping unrecognised fields in unknownFields.
    public TrackConfigMessage(ProtoReader input, ExtensionLookup extensionRegistry) {
        try {
            this.trackId = 0;
            this.codecId = 0;
            this.enabled = false;
            this.direction = TrackDirection.INV;
            List list = Collections.EMPTY_LIST;
            this.entries = list;
            list = Collections.EMPTY_LIST;
            this.indices = list;
            list = Collections.EMPTY_LIST;
            this.extensions = list;
            // Unrecognised fields and unknown enum values are re-encoded into this buffer so a
            // later writeTo emits them again.
            ByteBlockOutput outputBuffer = new ByteBlockOutput(0);
            ProtoWriter unknownFieldsWriter = ProtoWriter.newInstance(outputBuffer, 1);
            // mutableBits 16, 32 and 64 record that entries, indices or extensions was replaced by
            // a new ArrayList, so the shared empty list is never added to and only replaced lists
            // are wrapped read-only at the end.
            int mutableBits = 0;
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is the field number times 8 plus the wire type: 8, 16, 24 and 32
                    // are fields 1 to 4 as varints, 42 is field 5 as a message, 48 and 50 are
                    // field 6 unpacked and packed, 802 is field 100 (100 × 8 + 2), and 0 ends
                    // input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.presenceBits |= 1;
                        this.trackId = input.readVarint32();
                    } else if (tag == 16) {
                        this.presenceBits |= 2;
                        this.codecId = input.readVarint32();
                    } else if (tag == 24) {
                        this.presenceBits |= 4;
                        this.enabled = input.readVarint64() != 0L;
                    } else if (tag == 32) {
                        int value = input.readVarint32();
                        TrackDirection trackDirection;
                        // Code 0 maps to IN, 1 to OUT and 2 to INV; any other code, say 7, is kept
                        // as tag 32 and 7 in the unknown bytes, and neither bit 8 nor direction
                        // changes.
                        if (value == 0) {
                            trackDirection = TrackDirection.IN;
                        } else if (value == 1) {
                            trackDirection = TrackDirection.OUT;
                        } else if (value != 2) {
                            trackDirection = null;
                        } else {
                            trackDirection = TrackDirection.INV;
                        }
                        if (trackDirection == null) {
                            unknownFieldsWriter.writeRawVarint32(tag);
                            unknownFieldsWriter.writeRawVarint32(value);
                        } else {
                            this.presenceBits |= 8;
                            this.direction = trackDirection;
                        }
                    } else if (tag == 42) {
                        if ((mutableBits & 16) != 16) {
                            this.entries = new ArrayList();
                            mutableBits |= 16;
                        }
                        this.entries.add(input.readMessage(TrackEntry.PARSER, extensionRegistry));
                    } else if (tag == 48) {
                        if ((mutableBits & 32) != 32) {
                            this.indices = new ArrayList();
                            mutableBits |= 32;
                        }
                        this.indices.add(Integer.valueOf(input.readVarint32()));
                    } else if (tag == 50) {
                        // The packed run is bounded by its length prefix; a zero-length run
                        // creates no list, and popLimit restores the outer bound afterwards.
                        int oldLimit = input.pushLimit(input.readVarint32());
                        if ((mutableBits & 32) != 32 && input.getBytesUntilLimit() > 0) {
                            this.indices = new ArrayList();
                            mutableBits |= 32;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.indices.add(Integer.valueOf(input.readVarint32()));
                        }
                        input.popLimit(oldLimit);
                    } else if (tag == 802) {
                        if ((mutableBits & 64) != 64) {
                            this.extensions = new ArrayList();
                            mutableBits |= 64;
                        }
                        this.extensions.add(input.readMessage(StreamEntry.PARSER, extensionRegistry));
                    } else if (!parseUnknownField(input, unknownFieldsWriter, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (ProtoParseException e) {
                // The partly built message is attached to the exception so callers can see what
                // was read before the failure; an IOException is wrapped and tagged the same way.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                ProtoParseException parseException = new ProtoParseException(e.getMessage());
                parseException.unfinishedMessage = this;
                throw parseException;
            } finally {
                // Runs on success and on failure, so an attached unfinished message already has
                // read-only lists and its unknown bytes set, even if the flush fails.
                if ((mutableBits & 16) == 16) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                if ((mutableBits & 32) == 32) {
                    this.indices = Collections.unmodifiableList(this.indices);
                }
                if ((mutableBits & 64) == 64) {
                    this.extensions = Collections.unmodifiableList(this.extensions);
                }
                try {
                    unknownFieldsWriter.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = outputBuffer.toByteBlock();
                    makeExtensionsImmutable();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, unchanged; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public TrackConfigMessage() {
        this.unknownFields = ByteBlock.EMPTY;
    }

    public TrackConfigMessage(TrackConfigBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // without wrapping.
        throw (T) thrown;
    }
}
