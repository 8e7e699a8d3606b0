/*
 * Checked IOException subtype that attaches an integer error code to a failure, with an optional
 * message and an optional wrapped cause.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException(int code, Exception e) {
        super(e);
        this.errorCode = code;
    }

    public ErrorCodeException(String message, Exception e, int code) {
        super(message, e);
        this.errorCode = code;
    }

    public ErrorCodeException(int code) {
        this.errorCode = code;
    }
}
