/*
 * Receives media load and format callbacks and maps each reported period id onto the session held
 * by a ComponentHolder. It then posts a dispatch object with the result to the EventHub's handler.
 * Each callback follows the same path: resolveMediaPeriod runs first, and when it returns null the
 * event is dropped without posting. The windowIndex parameter is ignored; the posted pair carries
 * the holder's windowIndex instead.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A {@link MediaListener} and {@link SessionListener} which posts its events to the
 * handler of an {@link EventHub}.
 */
public final class MediaEventForwarder implements MediaListener, SessionListener {

    public final ComponentHolder sessionState;
    public final EventHub eventHub;

    public MediaEventForwarder(EventHub eventHub, ComponentHolder sessionState) {
        this.eventHub = eventHub;
        this.sessionState = sessionState;
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, MediaLoad mediaLoadData) {
        Pair mediaPeriodIdAndEventTime = resolveMediaPeriod(mediaPeriodId);
        if (mediaPeriodIdAndEventTime != null) {
            ((HandlerWrapper) this.eventHub.handler).post(
                    new MediaLoadDispatch(this, mediaPeriodIdAndEventTime, mediaLoadData, 27));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId,
                  LoadEvent loadEventInfo, MediaLoad mediaLoadData,
                  int retryCount) {
        Pair mediaPeriodIdAndEventTime = resolveMediaPeriod(mediaPeriodId);
        if (mediaPeriodIdAndEventTime != null) {
            ((HandlerWrapper) this.eventHub.handler).post(
                    new LoadStartedDispatch(this, mediaPeriodIdAndEventTime, loadEventInfo, mediaLoadData, retryCount));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId,
                  LoadEvent loadEventInfo, MediaLoad mediaLoadData) {
        Pair mediaPeriodIdAndEventTime = resolveMediaPeriod(mediaPeriodId);
        // Completed and canceled loads post the same LoadEventDispatch type, told apart only by
        // the final 0 or 1.
        if (mediaPeriodIdAndEventTime != null) {
            ((HandlerWrapper) this.eventHub.handler).post(
                    new LoadEventDispatch(this, mediaPeriodIdAndEventTime, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId,
                  LoadEvent loadEventInfo, MediaLoad mediaLoadData) {
        Pair mediaPeriodIdAndEventTime = resolveMediaPeriod(mediaPeriodId);
        if (mediaPeriodIdAndEventTime != null) {
            ((HandlerWrapper) this.eventHub.handler).post(
                    new LoadEventDispatch(this, mediaPeriodIdAndEventTime, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadError(
            int windowIndex,
            PeriodId mediaPeriodId,
            LoadEvent loadEventInfo,
            MediaLoad mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        Pair mediaPeriodIdAndEventTime = resolveMediaPeriod(mediaPeriodId);
        // Error events also pass the IOException and the wasCanceled flag to the dispatch
        // unchanged.
        if (mediaPeriodIdAndEventTime != null) {
            ((HandlerWrapper) this.eventHub.handler).post(
                    new LoadErrorDispatch(
                            this,
                            mediaPeriodIdAndEventTime,
                            loadEventInfo,
                            mediaLoadData,
                            error,
                            wasCanceled));
        }
    }

    /**
     * Maps a child period id to the matching active period id of the holder; returns null when
     * a non-null id has no active match.
     */
    public final Pair resolveMediaPeriod(PeriodId childPeriodId) {
        ComponentHolder holder = this.sessionState;
        PeriodId mediaPeriodId = null;
        // A null child id skips the search and yields a pair of the holder's windowIndex and a
        // null period id, so callers still post the event.
        if (childPeriodId != null) {
            int i = 0;
            while (true) {
                // A linear scan for the first active id whose windowSequenceNumber equals the
                // child's; the list and its size are read again on each pass.
                ArrayList activePeriodIds = holder.activePeriodIds;
                if (i < activePeriodIds.size()) {
                    if (((PeriodId) activePeriodIds.get(i)).windowSequenceNumber != childPeriodId.windowSequenceNumber) {
                        i++;
                        continue;
                    }
                    Object periodUid = childPeriodId.periodUid;
                    Object uid = holder.uid;
                    int marker = ConcatenatedTimeline.marker;
                    // The result is childPeriodId.copyWithPeriodUid given the pair (holder uid,
                    // child period uid). Example: active sequence numbers [3, 5] and child
                    // sequence 5 stop at i = 1 and return this copy.
                    mediaPeriodId = childPeriodId.copyWithPeriodUid(Pair.create(uid, periodUid));
                } else {
                    // Scanning past the end, for example child sequence 7 against [3, 5], leaves
                    // null, so the method returns null.
                    mediaPeriodId = null;
                }
                if (mediaPeriodId == null) {
                    return null;
                }
                break;
            }
        }
        return Pair.create(holder.windowIndex, mediaPeriodId);
    }
}
