/*
 * Builder for VersionRequirement messages in protobuf-lite style. Each of six optional fields has
 * a presence bit in bitField (1, 2, 4, 8, 16, 32). mergeFrom copies a field and sets its bit only
 * where the source's bit in e is set, and buildPartial writes all six values back together with
 * those bits. Parsing from a MessageInput merges whatever was read, even when parsing fails, and
 * then rethrows. build additionally requires the result to be initialized.
 */
package unnamed;

public final class VersionRequirementBuilder extends MessageLiteBuilder implements BuilderApi {
    public int bitField;
    public int version;
    public int versionFull;
    public RequirementLevel severity;
    public int errorCode;
    public int errorLevel;
    public RequirementKind kind;

    @Override
    public final MessageLiteBuilder mergeFrom(MessageInput input, ExtensionLookup extensions) {
        try {
            VersionRequirement parsed = null;
            try {
                parsed = new VersionRequirement(input);
            } catch (MessageParseException e) {
                // Takes the partially parsed message from the exception, so fields read before the
                // failure are still merged by the finally block before the error propagates.
                parsed = (VersionRequirement) e.unfinishedMessage;
                throw e;
            } finally {
                // parsed stays null when the constructor failed with another exception type or the
                // exception carried no partial message, and in that case nothing is merged.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
            return this;
        } catch (Throwable e) {
            // Passes the original throwable out unchanged, including checked parse errors.
            throw rethrow(e);
        }
    }

    @Override
    public final MessageLiteBuilder mergeFromMessage(BaseMessage message) {
        mergeFrom((VersionRequirement) message);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void mergeFrom(VersionRequirement requirement) {
        // Identity check, so merging the shared default instance is a no-op, while an equal but
        // distinct instance is still merged.
        if (requirement == VersionRequirement.DEFAULT) {
            return;
        }
        // For example, a source with e = 0b000101 copies only version and severity and sets bits 1
        // and 4 here, leaving the other fields and bits untouched.
        if ((requirement.e & 1) == 1) {
            int i = requirement.i;
            this.bitField = 1 | this.bitField;
            this.version = i;
        }
        if ((requirement.e & 2) == 2) {
            int i2 = requirement.v;
            this.bitField |= 2;
            this.versionFull = i2;
        }
        if ((requirement.e & 4) == 4) {
            RequirementLevel level = requirement.w;
            // getClass forces a NullPointerException if the source marks severity present but
            // holds null.
            level.getClass();
            this.bitField |= 4;
            this.severity = level;
        }
        if ((requirement.e & 8) == 8) {
            int i3 = requirement.X;
            this.bitField |= 8;
            this.errorCode = i3;
        }
        if ((requirement.e & 16) == 16) {
            int i4 = requirement.Y;
            this.bitField |= 16;
            this.errorLevel = i4;
        }
        if ((requirement.e & 32) == 32) {
            RequirementKind requirementKind = requirement.Z;
            requirementKind.getClass();
            this.bitField |= 32;
            this.kind = requirementKind;
        }
        unknownFields = unknownFields.concat(requirement.unknownFields);
    }

    @Override
    public final LiteMessage build() {
        VersionRequirement buildPartial = buildPartial();
        if (!buildPartial.isInitialized()) {
            // Refuses to return a message that fails its own initialization check.
            throw new UninitializedException(10, (byte) 0);
        }
        return buildPartial;
    }

    public final VersionRequirement buildPartial() {
        VersionRequirement requirement = new VersionRequirement(this);
        int i = this.bitField;
        // All six values are copied whatever the bits say, and only the rebuilt e tells readers
        // which ones are present. For example, bitField 0b100010 gives e = 0b100010, marking only
        // versionFull and kind as present.
        int i2 = (i & 1) != 1 ? 0 : 1;
        requirement.i = this.version;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        requirement.v = this.versionFull;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        requirement.w = this.severity;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        requirement.X = this.errorCode;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        requirement.Y = this.errorLevel;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        requirement.Z = this.kind;
        requirement.e = i2;
        return requirement;
    }

    @Override
    public final Object clone() {
        VersionRequirementBuilder versionRequirementBuilder = new VersionRequirementBuilder();
        // The new builder starts from the ERROR and LANGUAGE_VERSION defaults, and the merge
        // overwrites them only where this builder's presence bits are set.
        versionRequirementBuilder.severity = RequirementLevel.ERROR;
        versionRequirementBuilder.kind = RequirementKind.LANGUAGE_VERSION;
        versionRequirementBuilder.mergeFrom(buildPartial());
        return versionRequirementBuilder;
    }
}
