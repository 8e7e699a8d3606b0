/*
 * Fetcher that starts its work as futures on executors and chains follow-up steps onto them.
 * fetchConfig and readCachedKeys both submit the same network fetcher task on that fetcher's own
 * executor, and fetchConfig adds a transform step. Response processing decodes bytes and then
 * hands the result and the request to a ResponseFunction: mode 0 for one payload, mode 1 for a
 * pair. Fetch and decode futures are passed to the event logger's trace with a numeric tag; the
 * future from initialize is not traced.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class FetchPipeline implements Fetcher {

    public final ByteFetcher networkFetcher;
    public final ByteFetcher diskFetcher;
    public final ByteFetcherProvider keyProvider;
    public final ByteFetcher memoryFetcher;
    public final File cacheDirectory;
    public final ExecutorService executor;
    public final ByteFetcher decoder;
    public final ByteFetcherProvider decoderProvider;
    public final TracerFactory eventLogger;

    public FetchPipeline(ByteFetcher byteFetcher, ByteFetcher byteFetcher2, ByteFetcherProvider byteFetcherProvider, ByteFetcher byteFetcher3, ByteFetcher byteFetcher4, ByteFetcherProvider byteFetcherProvider2, File file, ExecutorService executorService, TracerFactory tracerFactory) {
        this.networkFetcher = byteFetcher;
        this.diskFetcher = byteFetcher2;
        this.keyProvider = byteFetcherProvider;
        this.memoryFetcher = byteFetcher3;
        this.decoder = byteFetcher4;
        this.decoderProvider = byteFetcherProvider2;
        this.cacheDirectory = file;
        this.executor = executorService;
        this.eventLogger = tracerFactory;
    }

    @Override // unnamed.Fetcher
    public final Source initialize() {
        // Submits a task built from this whole pipeline onto the shared executor, so the work runs
        // off the caller's thread.
        return Futures.submit(new FetchCallable(11, this), this.executor);
    }

    @Override // unnamed.Fetcher
    public final Source fetchConfig() {
        ByteFetcher byteFetcher = this.networkFetcher;
        // getClass throws NullPointerException when networkFetcher is null, before anything is
        // submitted.
        byteFetcher.getClass();
        DecodeFuture submit = Futures.submit(new FetchCallable(8, byteFetcher), byteFetcher.executor);
        // The transform runs on DirectExecutor once the submitted fetch completes. The future that
        // is traced and returned is the transformed one, not the raw fetch.
        TransformFuture transform = Futures.transform(ObservableAdapter.wrap(submit), new FetchFunction(14, this), DirectExecutor.INSTANCE);
        this.eventLogger.trace(15314, transform);
        return transform;
    }

    @Override // unnamed.Fetcher
    public final Source processResponse(FetchRequest fetchRequest, byte[] bArr) {
        DecodeFuture decode = this.decoder.decode(bArr);
        this.eventLogger.trace(15305, decode);
        return Futures.transformAsync(ObservableAdapter.wrap(decode), new ResponseFunction(this, fetchRequest, 0), DirectExecutor.INSTANCE);
    }

    @Override // unnamed.Fetcher
    public final DecodeFuture readCachedKeys() {
        ByteFetcher byteFetcher = this.networkFetcher;
        byteFetcher.getClass();
        DecodeFuture submit = Futures.submit(new FetchCallable(8, byteFetcher), byteFetcher.executor);
        this.eventLogger.trace(15302, submit);
        return submit;
    }

    @Override // unnamed.Fetcher
    public final Source processEncryptedPair(FetchRequest fetchRequest, byte[] bArr, byte[] bArr2) {
        // The provider is looked up again on every call, and the fetcher it returns decodes only
        // the first array. The second array goes through the shared decoder, the same one
        // processResponse uses.
        ByteFetcher byteFetcher = (ByteFetcher) this.decoderProvider.get();
        DecodeFuture decode = byteFetcher.decode(bArr);
        this.eventLogger.trace(15307, decode);
        DecodeFuture decode2 = this.decoder.decode(bArr2);
        this.eventLogger.trace(15305, decode2);
        Source[] futureArr = {decode, decode2};
        // ResponseFunction mode 1 is chained onto the combination of both decode futures, not onto
        // either decode alone.
        return Futures.transformAsync(ObservableAdapter.wrap(new FutureCombiner(ImmutableLists.safeCopyOf(futureArr), true)), new ResponseFunction(this, fetchRequest, 1), DirectExecutor.INSTANCE);
    }
}
