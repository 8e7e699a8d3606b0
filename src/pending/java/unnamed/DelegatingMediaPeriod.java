/*
 * Wraps a media period that is created later by the factory, while accepting prepare calls
 * beforehand. prepare stores the callback and forwards only when a delegate already exists.
 * createPeriod builds the delegate at the pending seek position or the start position and prepares
 * it at once if a callback was already stored. Callbacks from the delegate are passed on with this
 * wrapper as the source, and most other calls go straight to the delegate.
 */
package unnamed;

public final class DelegatingMediaPeriod implements MediaPeriodInterface, PeriodCallback {
    public final hqd id;
    public final ky9 allocator;
    /**
     * Must be set before createPeriod runs, because the getClass check throws NullPointerException
     * when it is null.
     */
    public bpd factory;
    public MediaPeriodInterface delegate;
    public PeriodCallback callback;
    public long pendingSeekUs;
    public final long startPositionUs;

    public DelegatingMediaPeriod(hqd id, ky9 allocator, long startPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // This value marks "no pending seek"; every read compares against it and falls back to
        // startPositionUs.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override // vrd
    public final boolean a(yed loadingInfo) {
        vrd w = this.delegate;
        // Returns false instead of throwing while no delegate exists; n below does the same.
        return w != null && w.a(loadingInfo);
    }

    @Override // MediaPeriodInterface
    public final void prepare(PeriodCallback callbackArg, long positionUs) {
        this.callback = callbackArg;
        MediaPeriodInterface w = this.delegate;
        if (w != null) {
            long pos = this.pendingSeekUs;
            w.prepare(this, pos == -9223372036854775807L ? this.startPositionUs : pos);
        }
    }

    @Override // MediaPeriodInterface
    public final void discardTo(long positionUs) {
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        w.discardTo(positionUs);
    }

    @Override // MediaPeriodInterface
    public final long adjustSeekPosition(long positionUs, khd seekParameters) {
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.adjustSeekPosition(positionUs, seekParameters);
    }

    @Override // PeriodCallback
    public final void onPrepared(MediaPeriodInterface period) {
        PeriodCallback cb = this.callback;
        String emptyString = EmptyStringHolder.value;
        // Passes this rather than the delegate so the outer callback only sees the wrapper.
        cb.onPrepared(this);
    }

    @Override // MediaPeriodInterface
    public final long seekTo(long positionUs) {
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.seekTo(positionUs);
    }

    @Override // MediaPeriodInterface
    public final long readPosition() {
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.readPosition();
    }

    @Override // PeriodCallback
    public final void onLoadRequested(vrd loader) {
        MediaPeriodInterface period = (MediaPeriodInterface) loader;
        PeriodCallback cb = this.callback;
        String emptyString = EmptyStringHolder.value;
        cb.onLoadRequested(this);
    }

    @Override // vrd
    public final long i() {
        vrd w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.i();
    }

    @Override // vrd
    public final long j() {
        vrd w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.j();
    }

    @Override // MediaPeriodInterface
    public final long selectTracks(vtd[] selections, boolean[] flags, srd[] streams, boolean[] flags1, long positionUs) {
        long pos = this.pendingSeekUs;
        // The pending seek replaces the position only when the caller asks for the start position:
        // with pending 5_000_000 and start 0, a request for 0 becomes 5_000_000 and a request for
        // 1_000 stays 1_000. The pending value is cleared in both cases.
        long adjusted = pos != -9223372036854775807L && positionUs == this.startPositionUs ? pos : positionUs;
        this.pendingSeekUs = -9223372036854775807L;
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.selectTracks(selections, flags, streams, flags1, adjusted);
    }

    @Override // MediaPeriodInterface
    public final PeriodTracks getTracks() {
        MediaPeriodInterface w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        return w.getTracks();
    }

    @Override // vrd
    public final void m(long positionUs) {
        vrd w = this.delegate;
        String emptyString = EmptyStringHolder.value;
        w.m(positionUs);
    }

    @Override // vrd
    public final boolean n() {
        vrd w = this.delegate;
        return w != null && w.n();
    }

    public final void createPeriod(hqd periodId) {
        long pos = this.pendingSeekUs;
        if (pos == -9223372036854775807L) {
            pos = this.startPositionUs;
        }
        bpd v = this.factory;
        v.getClass();
        MediaPeriodInterface periodRef = v.c(periodId, this.allocator, pos);
        this.delegate = periodRef;
        // Covers prepare having been called before the delegate existed, which stored only the
        // callback.
        if (this.callback != null) {
            periodRef.prepare(this, pos);
        }
    }

    @Override // MediaPeriodInterface
    public final void maybeThrowError() {
        MediaPeriodInterface w = this.delegate;
        if (w != null) {
            w.maybeThrowError();
            return;
        }
        // With no delegate yet, the error check goes to the factory through r().
        bpd v = this.factory;
        if (v != null) {
            v.r();
        }
    }
}
