/*
 * A SourceFunction whose id picks the lazily held object that supplies the Source. Id 1 returns
 * the stream list's list(), and every other id returns the search page's stream(). The input is
 * only cast and never read, so it must be a StreamResponse for id 1 and a Boolean otherwise.
 */
package unnamed;

public final class ProviderFactory4 implements SourceFunction {
	public final int id;
	public final LazyDelegateAdapter owner;

	public ProviderFactory4(final LazyDelegateAdapter os, final int id) {
		this.id = id;
		this.owner = os;
	}

	@Override
	public final Source provide(Object input) {
		LazyDelegateAdapter os = this.owner;
		switch (this.id) {
			case 0: {
				final Boolean flag = (Boolean) input;
				return ((SearchPage) os.searchPages.get()).stream();
			}
			case 1: {
				final StreamResponse response = (StreamResponse) input;
				return ((StreamList) os.streamLists.get()).list();
			}
			default: {
				final Boolean flag = (Boolean) input;
				return ((SearchPage) os.searchPages.get()).stream();
			}
		}
	}
}
