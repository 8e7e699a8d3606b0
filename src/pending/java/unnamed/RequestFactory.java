/*
 * Single-method factory that builds a PendingRequest from a ClassIdentifier.
 */
package unnamed;

public interface RequestFactory {
    PendingRequest create(ClassIdentifier info);
}
