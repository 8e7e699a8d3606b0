/*
 * Result codes whose numeric code, 0 to 3, equals each constant's ordinal.
 */
package unnamed;

public enum ResultCode2 {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    private ResultCode2(int code) {
        this.code = code;
    }
}
