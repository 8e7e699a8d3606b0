/*
 * Enumerates four outcomes: success, partial failure, failure and not found.
 */
package unnamed;

public enum ResultCode {
    Success,
    PartialFailure,
    Failure,
    NotFound
}
