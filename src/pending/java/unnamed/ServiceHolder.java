/*
 * Builds one q98 client from the given fg and keeps it for the holder's lifetime.
 */
package unnamed;

public final class ServiceHolder {
    public final q98 client;

    public ServiceHolder(fg arg) {
        client = new  q98(arg);
    }
}
