/*
 * Converts a value with access to a density scope, extending the base transformer.
 */
package unnamed;

public interface Transformer extends BaseTransformer {
    Object transform(DensityScope scope, Object value);
}
