/*
 * Builds an RSA PKCS#1 v1.5 signer from a CRT private key, after checking the environment, the
 * hash choice and the key parameters. It keeps the key, the signature algorithm name that
 * SignatureAlgorithms gives for the hash, and the given salt, info, key format and provider.
 * Construction either finishes with every field set or throws.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.interfaces.RSAPrivateCrtKey;

public final class RsaPkcs1Signer implements PublicKeySigner {
    public final String signatureAlgorithm;
    public final byte[] salt;
    public final byte[] info;
    public final PublicKeyVerifier keyFormat;
    public final Provider provider;
    public final RSAPrivateCrtKey privateKey;
    public static final byte[] ZERO = new byte[]{0};
    public static final byte[] SAMPLE = new byte[]{1, 2, 3};
    public static final byte[] EMPTY = new byte[0];

    public RsaPkcs1Signer(RSAPrivateCrtKey privateKey, HashType hashType, byte[] salt, byte[] info, PublicKeyVerifier keyFormat, Provider provider) throws GeneralSecurityException {
        if (!FipsSupport.isCompatible(2)) {
            SecurityErrors.fail("Can not use RSA PKCS1.5 in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        // Only SHA256, SHA384 and SHA512 pass. Any other value, SHA1 for example, throws with
        // "Unsupported hash: " followed by that value.
        if (hashType != HashType.SHA256 && hashType != HashType.SHA384 && hashType != HashType.SHA512) {
            throw new GeneralSecurityException("Unsupported hash: ".concat(String.valueOf(hashType)));
        }
        // Modulus size and public exponent are checked before any field is assigned, so a rejected
        // key never yields a partly built signer.
        KeyValidators.validateModulusSize(privateKey.getModulus().bitLength());
        KeyValidators.validatePublicExponent(privateKey.getPublicExponent());
        this.privateKey = privateKey;
        this.signatureAlgorithm = SignatureAlgorithms.forHash(hashType);
        // salt and info are stored as the given array references, not copies.
        this.salt = salt;
        this.info = info;
        this.keyFormat = keyFormat;
        this.provider = provider;
    }
}
