/*
 * Pairs key-size parameters with key material. create accepts the pair only when the declared
 * keySize equals the material's byte length.
 */
package unnamed;

public final class SizedKeyHolder extends MediaUtils {
    public final KeySizeParameters keyParameters;
    public final KeyMaterial keyData;

    public SizedKeyHolder(KeySizeParameters parameters, KeyMaterial material) {
        this.keyParameters = parameters;
        this.keyData = material;
    }

    public static SizedKeyHolder create(KeySizeParameters parameters, KeyMaterial material) {
        if (parameters.keySize == ((ByteArrayHolder) material.bytes).data.length) {
            return new SizedKeyHolder(parameters, material);
        }
        // On a mismatch, SecurityErrors.raise is called with a message. null is returned only if
        // raise returns normally.
        SecurityErrors.raise("Key size mismatch");
        return null;
    }

    @Override
    public final ParametersBase getSpec() {
        return this.keyParameters;
    }

    @Override
    public final Integer getCount() {
        return null;
    }
}
