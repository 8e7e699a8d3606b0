/*
 * An exception that carries a Play services Status, passed straight up to BaseApiException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends BaseApiException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
