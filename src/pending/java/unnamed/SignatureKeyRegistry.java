/*
 * Builds, once at class initialization, the shared key managers and key registrations for an
 * Ed25519 signer and verifier pair. Each manager pairs a key class with its proto class and
 * factory. Each registration pairs a proto class with a primitive-type number and a type URL. All
 * six static finals are assigned exactly once in the static block below, in the order written.
 */
package unnamed;

public abstract class SignatureKeyRegistry {
    public static final KeyManager verifierKeyManager;
    public static final KeyManager signerKeyManager;

    public static final PrivateKeyRegistration privateKeyRegistration;
    public static final PublicKeyRegistration publicKeyRegistration;

    public static final MarkerConstants signerKeyFormatFactory;
    public static final KeyFormat verifierKeyFormatFactory;

    static {
        Class keyClass = SignerKey.class;
        Class protoClass = PrivateKeyProto.class;
        SignerKeyFactory signerFactory = SignerKeyFactory.INSTANCE;
        // The signer manager links SignerKey to the private key proto.
        signerKeyManager = new KeyManager(keyClass, protoClass, signerFactory);

        keyClass = VerifierKey.class;
        protoClass = PublicKeyProto.class;
        VerifierKeyFactory verifierFactory = VerifierKeyFactory.INSTANCE;
        // The verifier manager links VerifierKey to the public key proto.
        verifierKeyManager = new KeyManager(keyClass, protoClass, verifierFactory);

        PrivateKeyMessage.getDefaultInstance();
        int primitiveType = 3;
        keyClass = PrivateKeyProto.class;
        privateKeyRegistration = new PrivateKeyRegistration(primitiveType, keyClass, "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");

        PublicKeyMessage.getDefaultInstance();
        primitiveType = 4;
        keyClass = PublicKeyProto.class;
        publicKeyRegistration = new PublicKeyRegistration(primitiveType, keyClass, "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");

        signerKeyFormatFactory = MarkerConstants.MARKER_F;
        verifierKeyFormatFactory = KeyFormat.DEFAULT;
    }
}
