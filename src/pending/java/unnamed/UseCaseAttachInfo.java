/*
 * Pairs a use case's session config, use case config, stream spec and capture types with two
 * mutable flags, attached and active, which are false at construction. toString prints all six.
 */
package unnamed;

import java.util.List;

public final class UseCaseAttachInfo {
    /**
     * Callers set these flags directly; the four configs are fixed at construction.
     */
    public boolean attached = false;
    public boolean active = false;
    public final AttachSessionConfig sessionConfig;
    public final AttachUseCaseConfig useCaseConfig;
    public final AttachStreamSpec streamSpec;
    public final List captureTypes;

    public UseCaseAttachInfo(AttachSessionConfig sessionConfig, AttachUseCaseConfig useCaseConfig, AttachStreamSpec streamSpec, List captureTypes) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }

    @Override
    public final String toString() {
        // The final active value and the closing brace are added through
        // BuilderHelpers.appendLast.
        return BuilderHelpers.appendLast(new StringBuilder("UseCaseAttachInfo{mSessionConfig=").append(sessionConfig).append(", mUseCaseConfig=")
                .append(useCaseConfig).append(", mStreamSpec=").append(streamSpec).append(", mCaptureTypes=").append(captureTypes)
                .append(", mAttached=").append(attached).append(", mActive="), active, '}');
    }
}
