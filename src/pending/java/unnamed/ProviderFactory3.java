/*
 * Builds a Provider from a ProviderRequest.
 */
package unnamed;

public interface ProviderFactory3 {

    Provider create(ProviderRequest request);
}
