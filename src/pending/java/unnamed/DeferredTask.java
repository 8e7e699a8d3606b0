/*
 * Deferred work that runs later as a Runnable; each constructor fixes a kind (0, 1 or 2) together
 * with a timestamp, a context object and a payload. Kind 0 keeps app session state in
 * SessionTracker's static fields, kind 1 logs an ad event id through AdEventLogger, and kind 2
 * sends a surface event to a video player. Callers choose the kind by which constructor they call,
 * and each constructor takes its arguments in a different order.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class DeferredTask implements Runnable {
    public final Object context;
    public final long timestamp;
    public final Object payload;
    /**
     * 0 means session tracking and 1 means ad event logging; any other value takes the player
     * surface path. The constructors only ever set 0, 1 or 2.
     */
    public final int kind;

    public DeferredTask(long timestamp, String payload, Context context) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.payload = payload;
        this.context = context;
    }

    public DeferredTask(Context context, long timestamp, PanelStateHolder payload) {
        this.kind = 1;
        this.context = context;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public DeferredTask(PlayerRequest payload, Object context, long timestamp) {
        this.kind = 2;
        this.payload = payload;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long timestamp = this.timestamp;
                String packageName = (String) this.payload;
                // The payload is read as the package name and the context as an Android Context;
                // the casts fail if a different constructor's types are used.
                Context context = (Context) this.context;

                Long lastStart = null;
                SessionRecord current = SessionTracker.current;
                if (current != null) {
                    lastStart = (Long) current.start;
                }
                // With no current session, a new record starts at this timestamp and an app
                // activation is logged.
                if (SessionTracker.current == null) {
                    SessionTracker.current = new SessionRecord(Long.valueOf(timestamp), null);
                    String entryPoint = SessionTracker.sourceId;
                    // getClass throws NullPointerException here when context is null, before it
                    // reaches the logger.
                    context.getClass();
                    WidgetLayoutHelper.logActivateApp(context, packageName, entryPoint);
                } else if (lastStart != null) {
                    long duration = timestamp - lastStart;
                    ScheduledExecutorService executor = SessionTracker.executor;
                    RemoteConfig config = RemoteConfigManager.getConfig(AppContext.get());
                    // The timeout is multiplied by 1000 to match the gap's units and is 60 when no
                    // config is loaded. For example, with 60 a gap of 60001 ends the old session
                    // with a deactivation log, logs a new activation and starts a fresh record.
                    if (duration > (config == null ? 60 : config.sessionTimeout) * 1000) {
                        WidgetLayoutHelper.logDeactivateApp(packageName, SessionTracker.current, SessionTracker.sourceId);
                        String entryPoint = SessionTracker.sourceId;
                        context.getClass();
                        WidgetLayoutHelper.logActivateApp(context, packageName, entryPoint);
                        SessionTracker.current = new SessionRecord(Long.valueOf(timestamp), null);
                    } else if (duration > 1000L) {
                        SessionRecord current2 = SessionTracker.current;
                        if (current2 != null) {
                            current2.count++;
                        }
                    }
                }

                // Update the last start time
                SessionRecord current3 = SessionTracker.current;
                if (current3 != null) {
                    current3.start = timestamp;
                }
                // Each path ends by setting the start to this timestamp and then flushing, so the
                // flush sees the new start and any change to the count, and the next call measures
                // its gap from here.
                SessionRecord current4 = SessionTracker.current;
                if (current4 != null) {
                    current4.flush();
                }
                return;
            }

            case 1: {
                Context ctx = (Context) this.context;
                long ts = this.timestamp;
                PanelStateHolder rustState = (PanelStateHolder) this.payload;
                // The call is skipped once AdEventLogger's class is in ErrorReporter.reported; any
                // Throwable it throws goes to ErrorReporter.report instead of escaping run.
                if (!ErrorReporter.reported.contains(AdEventLogger.class)) {
                    try {
                        AdEventLogger.logId(AdEventLogger.INSTANCE, ctx, ts, rustState, null, 8);
                    } catch (Throwable t) {
                        ErrorReporter.report(AdEventLogger.class, t);
                    }
                }
                return;
            }

            default: {
                PlayerRequest request = (PlayerRequest) this.payload;
                Object surface = this.context;
                long position = this.timestamp;
                // The request's secondary object must be a ServiceHolder, or the cast throws.
                ServiceHolder holder = (ServiceHolder) request.secondary;
                String tag = Names.DEFAULT_TAG;
                VideoPlayer player = holder.player;
                Transport transport = player.transport;
                Token token = transport.newToken();
                // The surface and position go to the transport with code 26 under a new token.
                transport.send(token, 26, new SurfaceEvent(token, surface, position));
                // Listeners are told only when the player's current surface is this very object,
                // since the check compares references.
                if (player.surface == surface) {
                    player.listeners.notify(26, new Coroutines(15));
                }
                return;
            }
        }
    }
}
