/*
 * Refuses a stream by writing REFUSED_STREAM to the given frame writer.
 */
package unnamed;

public final class RefusedStreamHandler extends StreamHandler {
    @Override
    public final void refuse(FrameWriter frameWriter) {
        frameWriter.writeError(ErrorCode.REFUSED_STREAM, null);
    }
}
