/*
 * Exception for integrity API failures whose Status carries the numeric code and a message built
 * from lookup tables; it also keeps a separate cause, which getCause returns.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class IntegrityApiException extends StatusException {
    public final Throwable cause;

    public IntegrityApiException(final int i, final Throwable throwable) {
        super(new Status(i, buildMessage(i), null, null));
        // The Status is built before this check, so a zero code still goes through buildMessage.
        // Checks.fail then runs, and if it returns, throw null raises a NullPointerException.
        if (i == 0) {
            Checks.fail("ErrorCode should not be 0.");
            throw null;
        } else {
            this.cause = throwable;
        }
    }

    private static String buildMessage(final int i) {
        final Locale root = Locale.ROOT;
        String str = "";
        final HashMap descriptions = IntegrityErrorCodes.descriptions;
        final Integer value = i;
        // The description and link are added only when both tables hold the code; otherwise the
        // text part is empty, so code 7 gives "Integrity API error (7): .".
        if (descriptions.containsKey(value)) {
            final HashMap anchors = IntegrityErrorCodes.anchors;
            if (anchors.containsKey(value)) {
                final String description = (String) descriptions.get(value);
                final String anchor = (String) anchors.get(value);
                final StringBuilder sb = new StringBuilder();
                sb.append(description);
                sb.append(" (https://developer.android.com/google/play/integrity/reference/com/google/android/play/core/integrity/model/IntegrityErrorCode.html#");
                sb.append(anchor);
                sb.append(")");
                str = sb.toString();
            }
        }
        return "Integrity API error (" + i + "): " + str + ".";
    }

    @Override
    public final synchronized Throwable getCause() {
        return this.cause;
    }
}
