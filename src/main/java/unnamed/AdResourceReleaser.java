/*
 * Declares one no-argument close operation for implementers to release what they hold.
 */
package unnamed;

public interface AdResourceReleaser {
    void close();
}
