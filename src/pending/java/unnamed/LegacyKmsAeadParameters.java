/*
 * Value object for AEAD parameters made of a key URI and a prefix variant, compared, hashed and
 * printed by those two fields.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends Parameters {
    public final String keyUri;
    public final KmsAeadVariant variant;

    public LegacyKmsAeadParameters(String keyUri, KmsAeadVariant variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX requires a key id.
        return this.variant != KmsAeadVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LegacyKmsAeadParameters) {
            LegacyKmsAeadParameters legacyKmsAeadParameters = (LegacyKmsAeadParameters) obj;
            return legacyKmsAeadParameters.keyUri.equals(this.keyUri) && legacyKmsAeadParameters.variant == this.variant;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the class object together with both fields keeps hashCode consistent with
        // equals, which compares the URI by content and the variant by identity.
        return Objects.hash(new Object[]{LegacyKmsAeadParameters.class, this.keyUri, this.variant});
    }

    @Override
    public final String toString() {
        String variantName = this.variant.name;
        String uri = this.keyUri;
        // The capacity is exact: 45 counts the two fixed labels of 34 and 11 characters, and the
        // final 1 counts the closing parenthesis.
        StringBuilder sb = new StringBuilder(String.valueOf(uri).length() + 45 + variantName.length() + 1);
        sb.append("LegacyKmsAead Parameters (keyUri: ");
        sb.append(uri);
        sb.append(", variant: ");
        sb.append(variantName);
        sb.append(")");
        return sb.toString();
    }
}
