/*
 * Builds static CMAC key tooling once, at class load: one converter from SerializedKeyData to
 * CmacParameters and one to CmacKey, each using its parse function, plus a key type entry for the
 * AES-CMAC type URL.
 */
package unnamed;

public abstract class KeyTemplates {
    public static final KeyConverter parametersConverter;
    public static final KeyConverter keyConverter;
    public static final KeyTypeEntry aesCmacKeyTemplate;

    static {
        Class<SerializedKeyData> serializedClass = SerializedKeyData.class;
        Class<CmacParameters> parametersClass = CmacParameters.class;
        ParametersParseFunction parametersParser = ParametersParseFunction.INSTANCE;
        parametersConverter = new KeyConverter(serializedClass, parametersClass, parametersParser);
        Class<SerializedKeyData> serializedKeyClass = SerializedKeyData.class;
        Class<CmacKey> keyClass = CmacKey.class;
        KeyParseFunction keyParser = KeyParseFunction.INSTANCE;
        keyConverter = new KeyConverter(serializedKeyClass, keyClass, keyParser);
        // Runs before the entry is built, so registration has happened by the time any caller can
        // read aesCmacKeyTemplate.
        CmacProtoRegistry.ensureRegistered();
        aesCmacKeyTemplate = new KeyTypeEntry(2, CmacKey.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
