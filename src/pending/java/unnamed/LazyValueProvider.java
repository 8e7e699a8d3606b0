/*
 * Creates ProvidedEntry records for a local whose default comes from a Function0. Kind 0 uses the
 * STRUCTURAL policy and true, any other kind uses a null policy and false, and each entry records
 * whether the key is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValueProvider extends ProvidableLocal {
	public final int kind;

	public LazyValueProvider(int i, Function0 function0) {
		super(function0);
		this.kind = i;
	}

	@Override
	public final ProvidedEntry provide(Object key) {
		switch (kind) {
			case 0:
				{
					ProvidedEntry entry = new ProvidedEntry(this, key, key == null, EqualityPolicies.STRUCTURAL, true);
					return entry;
				}
			default:
				{
					ProvidedEntry entry = new ProvidedEntry(this, key, key == null, null, false);
					return entry;
				}
		}
	}
}
