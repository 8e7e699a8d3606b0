/*
 * Outcome categories for a network call: success, server error, no connectivity, or anything else.
 */
package unnamed;

public enum NetworkResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
