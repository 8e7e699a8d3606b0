/*
 * Wraps a string key and delegates equality and hashing to it. A null key makes hashCode, and
 * equals against another holder, throw NullPointerException. toString renders the holder as
 * OpaqueKey(key=...).
 */
package unnamed;

public final class KeyHolder {
    public final String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof KeyHolder) && this.key.equals(((KeyHolder) obj).key);
        }
        return true;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        return CarouselIndexWrapper.concat(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
