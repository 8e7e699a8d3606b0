/*
 * Signing contract: fetch configuration, sign or verify bytes with a key, and expose a key pair.
 */
package unnamed;

public interface SignerApi {
   Source fetchConfig();

   Source sign(SigningKey key, byte[] data);

   Source verify(SigningKey key, byte[] data, byte[] signature);

   KeyPairHolder getKeyPair();
}
