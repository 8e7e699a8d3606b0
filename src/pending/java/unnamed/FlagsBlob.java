/*
 * Decodes a versioned binary record into a payload message and a header. parse reads a version and
 * rejects anything above 1, skips one integer, and reads a length-delimited payload under a pushed
 * limit. It then reads the header either by inflating a length-delimited section or by feeding a
 * bytes field to the Inflater held by a ResourceHolder. The holder's Inflater is reset after each
 * header parse, and the holder is closed on both success and failure. DEFAULT pairs the empty
 * header with the payload type's default instance.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class FlagsBlob {

    public static final FlagsBlob DEFAULT = new FlagsBlob(FlagsHeader.EMPTY, ProtoRecord.getDefaultInstance());
    public final FlagsHeader header;
    public final ProtoRecord payload;

    /**
     * The header must be non-null, since getClass throws NullPointerException on null; the payload
     * is stored without a check.
     */
    public FlagsBlob(FlagsHeader header, ProtoRecord payload) {
        header.getClass();
        this.header = header;
        this.payload = payload;
    }



    public static FlagsBlob parse(CodedInput input, boolean compressed) throws IOException {


        // Versions 0 and 1 are accepted. Version 2, for example, reports "Unsupported version: 2.
        // Current version is: 1" and parse returns null instead of throwing; the builder is sized
        // as the digit count plus 44 for the fixed text.
        int version = input.readUInt32();
        if (version > 1) {
            int length = String.valueOf(version).length();
            VersionErrors.report(StringTemplates.format(new StringBuilder(length + 44), "Unsupported version: ", version, ". Current version is: 1"));
            return null;
        }

        // Read only to advance the input; the value is discarded.
        input.readUInt32();
        int limit1 = input.readRawVarint32();
        // pushLimit returns the previous limit, which popLimit restores after the payload, so the
        // payload parser cannot read past its declared length.
        int limit2 = input.pushLimit(limit1);
        ExtensionRegistry registry = ExtensionRegistry.generated;
        int runtimeFlags = ProtoRuntime.flags;
        ProtoRecord payloadRecord = ProtoRecord.parseFrom(input, ExtensionRegistry.empty);
        input.popLimit(limit2);

        FlagsHeader header;
        ResourceHolder resourceHolder = new ResourceHolder();
        try {
            // Taken before branching, so both branches work on the same Inflater from the holder.
            final Object inflater = resourceHolder.resource;
            if (compressed) {
                int limit3 = input.readRawVarint32();
                int limit4 = input.pushLimit(limit3);
                int available = input.getBytesUntilLimit();
                int suggestedInflaterBufferSize;
                // A negative count means no known limit. Otherwise the buffer never exceeds the
                // bytes left: 300 remaining gives 300, and 10000 gives 4096.
                if (available < 0) {
                    suggestedInflaterBufferSize = 4096;
                } else {
                    suggestedInflaterBufferSize = Math.min(available, 4096);
                }

                StreamFactoryInput sfInput = new StreamFactoryInput(resourceHolder, input);
                try {
                    InflaterInputStream inflater1 = new InflaterInputStream(sfInput, (Inflater) inflater, suggestedInflaterBufferSize);
                    CodedInput wrappedStream = CodedInput.newInstance(inflater1, 4096);
                    FlagsHeader header1 = FlagsHeader.parseFrom(wrappedStream);
                    header = header1;


                } finally {
                    ((Inflater) resourceHolder.resource).reset();
                }

                // The inflated header must consume its whole section; leftover bytes throw
                // FlagsParseException before the outer limit is restored.
                if (input.getBytesUntilLimit() != 0) {
                    throw new FlagsParseException("Unexpected bytes remaining after FlagsBlob parsing.");
                }
                input.popLimit(limit4);

            } else {
                ((Inflater) inflater).setInput(input.readBytes());
                // In this branch the whole bytes field has become the Inflater's input, and the
                // header is read through a stream built over the holder.
                StreamFactoryInput inp2 = new StreamFactoryInput(resourceHolder, 2);
                try {
                    CodedInput inflaterWrapper = CodedInput.newInstance(inp2, 4096);
                    FlagsHeader header1 = FlagsHeader.parseFrom(inflaterWrapper);
                    header = header1;

                } finally {
                    ((Inflater) resourceHolder.resource).reset();
                }
            }

        } catch (Throwable tw) {
            // On any failure the holder is closed, and a failure from close is attached as
            // suppressed, so the original error is the one rethrown.
            try {
                resourceHolder.close();
            } catch (Throwable tw2) {
                tw.addSuppressed(tw2);
            }
            throw tw;
        }

        // Closed on the success path as well, only after the header has been fully read.
        resourceHolder.close();

        FlagsBlob blob = new FlagsBlob(header, payloadRecord);
        return blob;
    }

}
