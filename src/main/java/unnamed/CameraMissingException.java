/*
 * Checked exception carrying the id of a camera that could not be found, wrapping the
 * IllegalArgumentException that reported it.
 */
package unnamed;

public final class CameraMissingException extends Exception {

    public final int cameraId;

    public CameraMissingException(int cameraId, IllegalArgumentException cause) {
        super("Expected camera missing from device.", cause);
        this.cameraId = cameraId;
    }
}
