/*
 * Declares a BaseProvider that yields a ProvidedValue for a given ProvisionScope.
 */
package unnamed;

public interface ViewModelProvider extends BaseProvider {

	ProvidedValue provide(ProvisionScope scope);

}
