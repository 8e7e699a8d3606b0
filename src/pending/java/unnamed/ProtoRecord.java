/*
 * Protocol-buffer-style message holding a version, a map, a name, a byte block and a description,
 * with a shared default instance registered with the base class in the static block. Parsing takes
 * a new instance from the default and merges the input into it with the schema found for the
 * class. It then finishes the merge and passes the message to g2a.p before returning it. Accessors
 * return the fields directly, except the map, which is exposed read-only.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ProtoRecord extends g2a {
    private static volatile MessageParser PARSER;
    /**
     * Serves as the template for parsing and as the value of getDefaultInstance; its fields start
     * at the empty constants and zero.
     */
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    private int bitField0;
    private long version;
    private LiteMap map_ = LiteMap.EMPTY;
    private String name_ = "";
    private ByteBlock data_ = ByteBlock.EMPTY;
    private String description_ = "";

    static {
        g2a.m(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    /**
     * Exceptions are normalised. Parse errors flagged needsRewrap are wrapped once more, and
     * missing-field errors are converted. IOExceptions become InvalidProtoException unless their
     * cause already is one, and runtime exceptions are unwrapped only when caused by
     * InvalidProtoException.
     */
    public static ProtoRecord parseFrom(InputSource data, ExtensionTable extensionRegistry) throws InvalidProtoException {
        g2a message = DEFAULT_INSTANCE.g();
        try {
            SchemaHandler schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            InputReader reader = (InputReader) data.reader;
            // Reuses a reader already attached to the input source and creates a new one only when
            // there is none.
            if (reader == null) {
                reader = new InputReader(data);
            }
            schema.mergeFrom(message, reader, extensionRegistry);
            schema.finishMerge(message);
        } catch (InvalidProtoException e) {
            if (e.needsRewrap) {
                throw new InvalidProtoException(e.getMessage(), e);
            }
            throw e;
        } catch (MissingFieldsException e2) {
            throw e2.toInvalidProtoException();
        } catch (IOException e3) {
            if (e3.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e3.getCause());
            }
            throw new InvalidProtoException(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e4.getCause());
            }
            throw e4;
        }
        g2a.p(message);
        return (ProtoRecord) message;
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object q(int i) {
        // Dispatches on the operation code minus one. Code 1 returns the byte 1, 3 a field layout,
        // 4 a new empty instance, 5 a wrapper around the default, 6 the default itself and 7 the
        // lazily built parser. Code 2 and any other code throw a NullPointerException through
        // throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", RecordMapEntry.DEFAULT});
            case 3:
                return new ProtoRecord();
            case 4:
                return new LazyMessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field, so concurrent first calls create
                // only one parser.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoRecord.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBase(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final ByteBlock getData() {
        return this.data_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final Map getMapMap() {
        // Callers get an unmodifiable view, so they cannot change the map through this accessor.
        return Collections.unmodifiableMap(this.map_);
    }

    public final int getMapCount() {
        return this.map_.size();
    }

    public final String getName() {
        return this.name_;
    }

    public final long getVersion() {
        return this.version;
    }
}
