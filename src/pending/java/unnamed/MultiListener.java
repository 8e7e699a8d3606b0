/*
 * Implements many listener interfaces in one class. target is the object each callback acts on,
 * cast to the type that method expects. Where one method covers several cases, type picks the
 * branch. Callbacks cover insets propagation, SEI and caption parsing, codec ranking, tooltip
 * refresh, watcher registration, ad delegate lifecycle, image arrival, log-event database upkeep
 * and task completion.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiListener implements ResultCallback, FormatScorer, ImageAvailableListener, EventHandler, TimestampListener, IconStateListener, CriticalSection, Registration, OnInsetsListener, OnCompleteListener {
    public final int type;
    public final Object target;

    public MultiListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot snapshot) {
        InsetsTracker tracker = (InsetsTracker) this.target;
        ArrayList arrayList = tracker.listeners;
        InsetsImpl impl = snapshot.impl;
        // Reads both visible and visibility-ignoring insets for the same two type masks.
        InsetsValue insets = InsetsValue.of(impl.getInsets(519), impl.getInsets(64));
        InsetsValue ignoredInsets = InsetsValue.of(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Observers are touched only when either value changed, so repeated identical snapshots
        // cause no relayout.
        if (!insets.equals(tracker.startInsets) || !ignoredInsets.equals(tracker.endInsets)) {
            tracker.startInsets = insets;
            tracker.endInsets = ignoredInsets;
            // Walks listeners from last to first; each observer gets both values before its
            // applyLayout runs.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsObserver observer = (InsetsObserver) arrayList.get(size);
                observer.startInsets = insets;
                observer.endInsets = ignoredInsets;
                observer.applyLayout();
            }
        }
        // The snapshot is returned unchanged; no insets are consumed.
        return snapshot;
    }

    @Override
    public final void onTimestamp(long j, PacketBuffer buffer) {
        switch (this.type) {
            // Type 7 parses SEI messages; any other type parses caption data. Both write into the
            // reader's outputs.
            case 7:
                MediaComposeUtils.parseSeiMessages(j, buffer, ((SeiReader) this.target).outputs);
                return;
            default:
                MediaComposeUtils.parseCaptionData(j, buffer, ((SeiReader) this.target).outputs);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        ((EntrySink) this.target).add((Entry) obj);
    }

    @Override
    public final int rank(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        TrackFormat format = (TrackFormat) this.target;
        String str = codecInfo.mimeType;
        // A codec qualifies by MIME type if it equals the format's own or its alternative type. It
        // then ranks 1 only if it also matches and supports the format, otherwise 0.
        if (str.equals(format.sampleMimeType) || str.equals(CodecMimeUtil.alternativeMimeType(format))) {
            if (codecInfo.matchesFormat(format, false) && codecInfo.supportsFormat(format)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final void onStateChanged() {
        CheckableImageButton checkableImageButton = ((TextInputStartIconLayout) this.target).startIconView;
        // Reapplies the tooltip from the current content description so the two stay in step.
        BitmapUtils.setTooltip(checkableImageButton, checkableImageButton.getContentDescription());
    }

    public final void registerListener() {
        // Type 8 adds a result watcher and then notifies watchers. Other types add a change
        // watcher without notifying.
        switch (this.type) {
            case 8:
                ResultHandler handler = (ResultHandler) this.target;
                synchronized (WatcherRegistry.lock) {
                    // The list is reassigned while holding WatcherRegistry.lock.
                    WatcherRegistry.resultWatchers = CollectionsKt.R(WatcherRegistry.resultWatchers, handler);
                }
                // Notification runs after the lock is released.
                WatcherRegistry.notifyWatchers();
                break;
            default:
                Function2 function2 = (Function2) this.target;
                synchronized (WatcherRegistry.lock) {
                    WatcherRegistry.changeWatchers = CollectionsKt.R(WatcherRegistry.changeWatchers, function2);
                }
                break;
        }
    }

    public final float scaleByDensity(float f) {
        // Multiplies by the density currently held by the target.
        return f * ((ScaleSource) this.target).density.get();
    }

    @Override
    public final void handle(Payload payload) {
        Function1 function1 = (Function1) this.target;
        RemoteDelegate delegate = payload.delegate;
        // onStart and onResume are tried separately, so a RemoteException from the first still
        // lets the second run. Failures are logged at level 5, and the payload is passed on
        // regardless.
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.onStart();
            } catch (RemoteException e) {
                AdLog.log(5);
            }
        }
        if (delegate != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.onResume();
            } catch (RemoteException e) {
                AdLog.log(5);
            }
        }
        // Runs even when no delegate is present.
        function1.invoke(payload);
    }

    @Override
    public final void onImageAvailable(ImageSource source) {
        switch (this.type) {
            // Type 3 counts the image as pending under the processor lock before handling it.
            case 3:
                ImageProcessor processor = (ImageProcessor) this.target;
                synchronized (processor.lock) {
                    processor.pendingCount++;
                }
                processor.handleImage(source);
                break;
            default:
                ZslController controller = (ZslController) this.target;
                controller.getClass();
                try {
                    // A null frame is skipped; an IllegalStateException from acquireLatest is
                    // logged and swallowed.
                    ImageFrame frame = source.acquireLatest();
                    if (frame != null) {
                        controller.imageQueue.enqueue(frame);
                        break;
                    }
                } catch (IllegalStateException e) {
                    e.getMessage();
                    WidgetUtils4.logError("ZslControlImpl");
                    break;
                }
                break;
        }
    }

    @Override
    public final Object execute() {
        switch (this.type) {
            // Type 17 clears dropped-event rows and stamps the last metrics upload time in one
            // transaction. If either statement throws, endTransaction in finally runs without the
            // success mark, so neither change is kept.
            case 17:
                TaskContext taskContext = (TaskContext) this.target;
                EventStore store = (EventStore) taskContext.store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The store clock's time is concatenated into the SQL as a number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    break;
                } finally {
                    database.endTransaction();
                }
            default:
                // Other types reschedule an upload for every context the query returns, passing 1
                // and false.
                ThemeInstallScope themeInstallScope = (ThemeInstallScope) this.target;
                for (EventContext context : (Iterable<EventContext>) ((EventStore) themeInstallScope.store).runQuery(new ThrowHelper(9))) {
                    ((UploadScheduler) themeInstallScope.scheduler).schedule(context, 1, false);
                }
                break;
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.type) {
            // Type 19 finishes the intent, type 20 completes the holder with null, and other types
            // cancel the scheduled future without interrupting it if it is running.
            case 19:
                Yielder.finish((Intent) this.target);
                break;
            case 20:
                ((TaskHolder) this.target).completion.complete(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public final void onResult(Object obj) {
        ((ResultHandler) this.target).invoke((ResultData) obj);
    }
}
