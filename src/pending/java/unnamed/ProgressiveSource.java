/*
 * Media source for one progressive stream. createPeriod builds a ProgressivePeriod that reads the
 * entry's URI through a new DataReader. The source republishes its timeline whenever
 * updatePosition reports a change in duration, seekability or timestamp state. prepareSource
 * stores the transfer observer for later periods and publishes the first timeline, and
 * releasePeriod tears down a period's buffers, sessions and loader. The timeline entry is read and
 * replaced under the instance lock.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveSource
extends MediaSourceBase {
    public final LoadMetrics metrics;
    public MediaEntry timeline;
    public final LoadEventDispatcher eventDispatcher;
    public final ProviderHolder drmSessionManagerProvider;
    public final DataSourceFactory dataSourceFactory;
    public boolean seekable;
    public long pendingResetPositionUs;
    public final int continueLoadingCheckIntervalBytes;
    public final LoadErrorPolicy loadErrorHandlingPolicy;
    public boolean timelineFinite;
    public boolean hasTimestamp;
    public TransferObserver transferListener;

    public ProgressiveSource(MediaEntry entry, DataSourceFactory dataSourceFactory, ProviderHolder providerHolder, LoadErrorPolicy errorPolicy, LoadEventDispatcher dispatcher, int n, LoadMetrics loadMetrics) {
        this.timeline = entry;
        this.dataSourceFactory = dataSourceFactory;
        this.drmSessionManagerProvider = providerHolder;
        this.loadErrorHandlingPolicy = errorPolicy;
        this.eventDispatcher = dispatcher;
        this.continueLoadingCheckIntervalBytes = n;
        this.metrics = loadMetrics;
        this.timelineFinite = true;
        // -9223372036854775807, which is Long.MIN_VALUE + 1, marks an unset duration. When
        // updatePosition receives this value, it keeps the stored one.
        this.pendingResetPositionUs = -9223372036854775807L;
    }

    @Override
    public final void maybeThrowSourceError() {
    }

    @Override
    public final PeriodHandle createPeriod(PeriodId periodId, AnalyticsHolder analyticsHolder, long l) {
        // Every period gets its own DataReader. The observer is attached only if prepareSource has
        // already stored one.
        DataReader dataReader = this.dataSourceFactory.createDataSource();
        TransferObserver observer = this.transferListener;
        if (observer != null) {
            dataReader.addTransferObserver(observer);
        }
        EntryProperties properties = this.getTimeline().properties;
        // These getClass calls act as null checks: they throw NullPointerException when properties
        // or ownerToken is null.
        properties.getClass();
        Object defaults = ProgressivePeriod.defaults;
        Uri uri = properties.uri;
        this.ownerToken.getClass();
        ComponentFactory factory = (ComponentFactory)this.drmSessionManagerProvider.factory;
        AnalyticsHolder analyticsHolder2 = new AnalyticsHolder(4, factory);
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmEventDispatcher.listeners;
        // Both dispatcher views reuse the source's listener lists, scoped to this periodId.
        EventDispatcherView drmDispatcher = new EventDispatcherView(copyOnWriteArrayList, 0, periodId);
        CopyOnWriteArrayList sourceListeners = this.sourceEventDispatcher.listeners;
        EventDispatcherView sourceDispatcher = new EventDispatcherView(sourceListeners, 0, periodId);
        // The entry's duration is converted from milliseconds to microseconds for the period.
        long l2 = TimeUtil.msToUs(properties.durationMs);
        LoadErrorPolicy errorPolicy = this.loadErrorHandlingPolicy;
        LoadEventDispatcher dispatcher = this.eventDispatcher;
        int n = this.continueLoadingCheckIntervalBytes;
        LoadMetrics loadMetrics = this.metrics;
        return new ProgressivePeriod(uri, dataReader, analyticsHolder2, errorPolicy, drmDispatcher, dispatcher, sourceDispatcher, this, analyticsHolder, n, loadMetrics, l2, null);
    }

    @Override
    public final synchronized MediaEntry getTimeline() {
        return this.timeline;
    }

    @Override
    public final void prepareSource(TransferObserver observer) {
        this.transferListener = observer;
        // Throws if the calling thread has no Looper.
        Looper.myLooper().getClass();
        this.ownerToken.getClass();
        this.refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(PeriodHandle periodHandle) {
        ProgressivePeriod period = (ProgressivePeriod)periodHandle;
        // Sample buffers are handled only once the period is prepared. Each buffer is discarded
        // and its session released with the buffer's events, then the session and format are
        // cleared.
        if (period.prepared) {
            for (SampleBuffer buffer : period.sampleBuffers) {
                buffer.discard();
                SessionHandle session = buffer.session;
                if (session != null) {
                    session.release(buffer.events);
                    buffer.session = null;
                    buffer.currentFormat = null;
                }
            }
        }
        AnalyticsHolder loader = period.loader;
        LoaderExecutor executor = (LoaderExecutor)loader.primary;
        PendingRelease pending = (PendingRelease)loader.secondary;
        // A pending load is cancelled first. The release runnable is then queued, and only after
        // that does the executor's shutdown action run.
        if (pending != null) {
            pending.cancel(true);
        }
        executor.execute(new ReleaseRunnable(14, period));
        ((ReportingConsumer)executor.shutdownAction).accept(executor.target);
        // Dropping posted messages and detaching the callback keeps anything from reaching the
        // period after release.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    public final void releaseSource() {
    }

    @Override
    public final synchronized void setTimeline(MediaEntry entry) {
        this.timeline = entry;
    }

    public final void refreshSourceInfo() {
        TimelineBase timelineBase;
        long l = this.pendingResetPositionUs;
        boolean bl = this.seekable;
        boolean bl2 = this.hasTimestamp;
        MediaEntry entry = this.getTimeline();
        FixedTimeline fixedTimeline = new FixedTimeline(l, bl, bl2, entry);
        // While timelineFinite is still true, that is before the first updatePosition that changes
        // state, the fixed timeline is wrapped in WrappedTimeline.
        if (this.timelineFinite) {
            timelineBase = new WrappedTimeline(fixedTimeline);
        } else {
            timelineBase = fixedTimeline;
        }
        this.publishTimeline(timelineBase);
    }

    public final void updatePosition(long l, SeekMapInfo seekMapInfo, boolean bl) {
        if (l == -9223372036854775807L) {
            l = this.pendingResetPositionUs;
        }
        boolean bl2 = seekMapInfo.isSeekable();
        // The first call always republishes because timelineFinite starts true. Later calls return
        // early when the position, seekable and hasTimestamp are unchanged, so a repeated 10 s
        // seekable report publishes nothing.
        if (!this.timelineFinite && this.pendingResetPositionUs == l && this.seekable == bl2 && this.hasTimestamp == bl) {
            return;
        }
        this.pendingResetPositionUs = l;
        this.seekable = bl2;
        this.hasTimestamp = bl;
        this.timelineFinite = false;
        this.refreshSourceInfo();
    }
}
