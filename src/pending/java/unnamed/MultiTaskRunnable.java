/*
 * Runs one of several deferred tasks chosen by kind, with owner, arg and extra cast to different
 * types in each branch. Branches serve or queue cookie-keyed requests, report batch upload status,
 * finish a job and send a format-changed analytics event. Others release an AudioTrack while
 * counting pending releases, post a callback and may start a screen controller, run a task under a
 * swapped trace span and relay a named event. Any other kind reports an action with extra string
 * parameters. toString differs from the default only for kind 6.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class MultiTaskRunnable implements Runnable {
   /**
    * Chooses the branch in run; every value other than 0 to 7 takes the default branch and its
    * casts.
    */
   public final int kind;
   public final Object owner;
   public final Object arg;
   public final Object extra;

   /**
    * kind comes last here, while the fields keep owner, arg and extra in the order given.
    */
   public MultiTaskRunnable(Object owner, Object arg, Object extra, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.arg = arg;
      this.extra = extra;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 6: {
            WrappedTask task = (WrappedTask) this.extra;
            int length = task.toString().length();
            // Capacity example: "propagating=[" has 13 characters and "]" one, so length + 14 fits
            // the text exactly.
            StringBuilder builder = new StringBuilder(length + 14);
            builder.append("propagating=[");
            builder.append(task);
            builder.append("]");
            return builder.toString();
         }
         default:
            return super.toString();
      }
   }

   @Override
   public void run() {
      int kind = this.kind;
      // Stays false unless arg is a WebView and a cookie manager is available, so other requests
      // use the false key.
      boolean thirdPartyCookies = false;
      switch (kind) {
         case 0: {
            CookieAwareLoader loader = (CookieAwareLoader) this.owner;
            Object view = this.arg;
            Pair request = (Pair) this.extra;
            if (view instanceof WebView) {
               Context context = loader.context;
               CookieHelper cookieHelper = ServiceRegistry.INSTANCE.cookieHelper;
               CookieManager manager = CookieHelper.getCookieManager();
               if (manager != null) {
                  thirdPartyCookies = manager.acceptThirdPartyCookies((WebView) view);
               }
            }
            HashMap cachedEntries = loader.cachedEntries;
            // The boolean mode is the key, so cached entries and waiting requests are kept apart
            // for each cookie mode.
            Boolean key = thirdPartyCookies;
            CookieEntry entry = (CookieEntry) cachedEntries.get(key);
            if (entry != null) {
               long currentTimeMillis = System.currentTimeMillis();
               // An entry is delivered only while expiresAt is still ahead of now; an expired
               // entry counts as missing and the request is queued.
               if (entry.expiresAt > currentTimeMillis) {
                  loader.deliver(entry, request, true);
                  return;
               }
            }
            // No fresh entry for this cookie mode yet: keep the request until one arrives.
            HashMap pendingRequests = loader.pendingRequests;
            List list = (List) pendingRequests.get(key);
            if (list == null) {
               // The list for a mode is created when the first request for that mode has to wait.
               list = new ArrayList<>();
               pendingRequests.put(key, list);
            }
            list.add(request);
            return;
         }
         case 1: {
            MeasurementServiceClient client = (MeasurementServiceClient) this.owner;
            AppInfo appInfo = (AppInfo) this.arg;
            UploadBatchResult result = (UploadBatchResult) this.extra;
            MeasurementScion scion = (MeasurementScion) client.scion;
            MeasurementService service = client.service;
            // With no bound service the status is logged as discarded and nothing is retried here.
            if (service == null) {
               MeasurementLogger logger = scion.logger;
               MeasurementScion.checkInitialized(logger);
               logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            } else {
               try {
                  service.updateUploadStatus(appInfo, result);
                  // onServiceCallDone runs only after a successful call, not when a
                  // RemoteException is caught.
                  client.onServiceCallDone();
               } catch (RemoteException ex) {
                  MeasurementLogger logger = scion.logger;
                  MeasurementScion.checkInitialized(logger);
                  logger.error.logWithArgs("[sgtm] Failed to update batch upload status, rowId, exception", result.rowId, ex);
               }
            }
            return;
         }
         case 2: {
            JobServiceHelper helper = (JobServiceHelper) this.owner;
            MeasurementLogger logger = (MeasurementLogger) this.arg;
            JobParameters params = (JobParameters) this.extra;
            logger.verbose.log("AppMeasurementJobService processed last upload request.");
            ((JobCompletionTarget) (Service) helper.service).jobFinished(params);
            return;
         }
         case 3: {
            EventForwarder forwarder = (EventForwarder) this.owner;
            TrackFormat format = (TrackFormat) this.arg;
            ReuseEvaluation evaluation = (ReuseEvaluation) this.extra;
            String label = BuildInfo.label;
            AnalyticsEventSender analytics = forwarder.owner.player.analytics;
            EventTimestamp eventTime = analytics.readingEventTime();
            // One eventTime is read and used both as the send time and inside the
            // FormatChangedEvent.
            analytics.sendEvent(eventTime, 1009, new FormatChangedEvent(eventTime, format, evaluation));
            return;
         }
         case 4: {
            // Releases the track, notifies the listener and shuts the release executor down after the last pending release.
            AudioTrack audioTrack = (AudioTrack) this.owner;
            Handler handler = (Handler) this.arg;
            ReleaseListener listener = (ReleaseListener) this.extra;
            try {
               audioTrack.flush();
               audioTrack.release();
            } catch (Throwable t) {
               // The listener is notified only while the handler's thread is alive; 1 marks a
               // failed release and 0 a successful one.
               if (handler.getLooper().getThread().isAlive()) {
                  handler.post(new ReleaseNotification(listener, 1));
               }
               // Both paths decrement the count under releaseLock, so a throwing release still
               // lowers it, and the field is cleared once the count reaches zero.
               synchronized (AudioReleaser.releaseLock) {
                  if (--AudioReleaser.pendingReleaseCount == 0) {
                     ExecutorService executor = AudioReleaser.releaseExecutor;
                     executor.shutdown();
                     AudioReleaser.releaseExecutor = null;
                  }
               }
               // Rethrown after the bookkeeping, so the failure still reaches whoever runs this
               // task.
               throw t;
            }
            if (handler.getLooper().getThread().isAlive()) {
               handler.post(new ReleaseNotification(listener, 0));
            }
            synchronized (AudioReleaser.releaseLock) {
               if (--AudioReleaser.pendingReleaseCount == 0) {
                  ExecutorService executor = AudioReleaser.releaseExecutor;
                  executor.shutdown();
                  AudioReleaser.releaseExecutor = null;
               }
            }
            return;
         }
         case 5: {
            ObjectBundle bundle = (ObjectBundle) this.owner;
            ResultCallback callback = (ResultCallback) this.arg;
            StateChange change = (StateChange) this.extra;
            // The callback is posted to the bundle's handler first, whatever the value of
            // change.state.
            DeferredCall call = new DeferredCall(6, callback);
            ((Handler) bundle.base).post(call);
            // Launching is skipped when the state is 2 or the host reference has been cleared.
            if (change.state != 2) {
               ComponentLauncher launcher = (ComponentLauncher) bundle.linked;
               Host host = (Host) launcher.hostRef.get();
               if (host != null) {
                  ObjectBundle component = (ObjectBundle) ((ComponentEntry) launcher.componentProvider.get()).component;
                  InstanceProvider baseProvider = (InstanceProvider) component.base;
                  CachedProvider stepProvider = CachedProvider.of(new FactoryStep(6, baseProvider));
                  InstanceProvider hostProvider = new InstanceProvider(host);
                  DelegateProvider delegate = new DelegateProvider(9, false);
                  InstanceProvider sameBase = (InstanceProvider) component.base;
                  CachedProvider thirdProvider = (CachedProvider) component.third;
                  ConfigProvider config = (ConfigProvider) component.extra;
                  CachedProvider firstProvider = (CachedProvider) component.first;
                  CompositeFactory innerFactory = new CompositeFactory(sameBase, stepProvider, thirdProvider, config, delegate, firstProvider, 6);
                  PairFactory pair = new PairFactory(3, stepProvider, innerFactory);
                  CachedProvider secondProvider = (CachedProvider) component.second;
                  CachedProvider controllerProvider = CachedProvider.of(new CompositeFactory(sameBase, secondProvider, stepProvider, firstProvider, hostProvider, pair, 5));
                  // The delegate is filled only once. If it is already set, onDelegateAlreadySet
                  // runs instead, and no controller is started or launched.
                  if ((CachedProvider) delegate.delegate == null) {
                     delegate.delegate = controllerProvider;
                     ScreenController controller = (ScreenController) delegate.get();
                     controller.started = true;
                     MainThread.handler.post(new LaunchTask(11, launcher, controller));
                  } else {
                     ProviderErrors.onDelegateAlreadySet();
                  }
               }
            }
            return;
         }
         case 6:
            // The task runs only while the guard has nothing pending; otherwise just warnDetached
            // is called.
            if (((TraceGuard) this.owner).pending == null) {
               TraceSpan span = (TraceSpan) this.arg;
               WrappedTask task = (WrappedTask) this.extra;
               TraceThreadState state = Tracer.currentState();
               // The previous span is restored after a normal run and, through finally, after the
               // thrown error has been attached and rethrown.
               TraceSpan previous = Tracer.swap(state, span);
               try {
                  task.run();
               } catch (Throwable t) {
                  try {
                     TraceErrors.attach(t);
                     throw t;
                  } finally {
                     Tracer.swap(state, previous);
                  }
               }
               Tracer.swap(state, previous);
            } else {
               TraceWarnings.warnDetached();
            }
            return;
         case 7: {
            EventBridge bridge = (EventBridge) this.owner;
            String name = (String) this.arg;
            HashMap params = (HashMap) this.extra;
            // With no listener the event is dropped without error.
            NamedEventSink sink = (NamedEventRelay) bridge.listener;
            if (sink != null) {
               sink.send(name, params);
            }
            return;
         }
         default: {
            String action = (String) this.arg;
            Pair[] pairs = (Pair[]) this.extra;
            ActionReporter reporter = (ActionReporter) this.owner;
            // Copying baseParams keeps the entries of this call out of the reporter's shared map.
            ConcurrentHashMap map = new ConcurrentHashMap<>(reporter.baseParams);
            if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
               map.put("action", action);
            }

            for (int index = 0; index < pairs.length; index++) {
               Pair pair = pairs[index];
               String first = (String) pair.first;
               String second = (String) pair.second;
               // Pairs with an empty key or value are skipped. Later pairs overwrite earlier ones,
               // so a pair ("action", "x") replaces the action added above.
               if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                  map.put(first, second);
               }
            }

            reporter.report(map, false);
            return;
         }
      }
   }
}
