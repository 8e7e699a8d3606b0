/*
 * Immutable value pairing a config key with a flag, compared and hashed by both fields.
 */
package unnamed;

public final class KeyFlagPair {
    public final ConfigKey2 key;
    public final boolean enabled;

    public KeyFlagPair(ConfigKey2 key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyFlagPair)) {
            return false;
        }
        KeyFlagPair keyFlagPair = (KeyFlagPair) obj;
        // Both pairs need a non-null key, because equals is called on the other pair's key.
        return keyFlagPair.key.equals(this.key) && keyFlagPair.enabled == this.enabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the key's hash with 1000003 before XOR-ing in the flag's hash, so equal pairs
        // always hash equally.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
