/*
 * Collects audio offload flags and builds attributes only when the flags are consistent.
 */
package unnamed;

public final class OffloadAttributesBuilder {
    public int pcmEncoding = 0;
    public boolean formatSupported;
    public boolean secondaryFlagOne;
    public boolean secondaryFlagTwo;

    public OffloadAttributesBuilder() {
    }

    public OffloadAttributesBuilder(int i) {
    }

    public OffloadAttributes build() {
        // Building succeeds when the format is supported or neither secondary flag is set. A
        // secondary flag without format support logs a warning and returns null.
        if (this.formatSupported || (!this.secondaryFlagOne && !this.secondaryFlagTwo)) {
            return new OffloadAttributes(this);
        }
        CoroutineLog.warn("Secondary offload attribute fields are true but primary isFormatSupportedForOffload is false");
        return null;
    }
}
