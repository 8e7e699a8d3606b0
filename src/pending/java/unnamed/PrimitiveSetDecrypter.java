/*
 * Decrypts by trying, in iteration order, each entry that PrefixIndex.findMatches returns for the
 * ciphertext, and returns the first plaintext that succeeds.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;

public final class PrimitiveSetDecrypter implements Decrypter {
    public final PrefixIndex primitives;

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        Iterator iterator = primitives.findMatches(ciphertext).iterator();
        while (iterator.hasNext()) {
            PrimitiveEntry entry = (PrimitiveEntry) iterator.next();
            try {
                // A GeneralSecurityException from one candidate is swallowed so the next match
                // gets a try; decryption failed is reported only when every match fails or none
                // match.
                return entry.primitive.decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
            }
        }
        ErrorUtil.fail("decryption failed");
        return null;
    }

    public PrimitiveSetDecrypter(PrefixIndex prefixIndex) {
        this.primitives = prefixIndex;
    }
}
