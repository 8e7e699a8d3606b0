/*
 * A SequenceLoader that forwards continueLoading, both position queries, reevaluateBuffer and
 * isLoading to one wrapped loader and returns its answers unchanged. It also holds the given list
 * as an ImmutableList built at construction.
 */
package unnamed;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceLoader {

    public final SequenceLoader loader;
    public final ImmutableList<?> loaders;

    public CompositeSequenceableLoader(SequenceLoader loader, List<?> loaders) {
        this.loader = loader;
        this.loaders = ImmutableList.copyOf(loaders);
    }

    @Override
    public final boolean continueLoading(LoadingParams loadingParams) {
        return loader.continueLoading(loadingParams);
    }

    @Override
    public final long getBufferedPositionUs() {
        return loader.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return loader.getNextLoadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        loader.reevaluateBuffer(positionUs);
    }

    @Override
    public final boolean isLoading() {
        return loader.isLoading();
    }
}
