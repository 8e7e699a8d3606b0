/*
 * Value object holding an AES-GCM-SIV key size and output prefix variant, with equality, hashing
 * and text form built from exactly those two fields.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends Parameters {
    public final int keySizeBytes;
    public final Variant variant;

    public AesGcmSivParameters(int keySizeBytes, Variant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX requires a key id.
        return this.variant != Variant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof AesGcmSivParameters) && ((AesGcmSivParameters) obj).keySizeBytes == this.keySizeBytes && ((AesGcmSivParameters) obj).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Including the class object keeps this hash apart from other parameter types built from
        // the same size and variant.
        return Objects.hash(AesGcmSivParameters.class, Integer.valueOf(this.keySizeBytes), this.variant);
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.variant);
        int i = this.keySizeBytes;
        // The capacity is exact: 33 covers the text before the variant plus the ", " separator,
        // and 10 covers "-byte key)". Variant X with size 16 gives "AesGcmSiv Parameters (variant:
        // X, 16-byte key)".
        StringBuilder sb = new StringBuilder(str.length() + 33 + String.valueOf(i).length() + 10);
        sb.append("AesGcmSiv Parameters (variant: ").append(str).append(", ").append(i).append("-byte key").append(")");
        return sb.toString();
    }
}
