/*
 * Runnable that delivers one named event and its payload while never letting a failure escape.
 * Kind 0 logs the event through Analytics2, and any other kind forwards it through EventBridge.
 * Each step is skipped when its class is in ErrorReporter.disabledClasses. Any Throwable is passed
 * to ErrorReporter.report under the class that failed.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SafeLogTask implements Runnable {
    public final int kind;
    public final String eventName;
    public final EventPayload payload;

    public SafeLogTask(String str, EventPayload payload, int i) {
        this.kind = i;
        this.eventName = str;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        EventPayload payload = this.payload;
        String eventName = this.eventName;
        switch (kind) {
            case 0:
                if (!ErrorReporter.disabledClasses.contains(Analytics2.class)) {
                    try {
                        Analytics2.INSTANCE.logEvent(eventName, payload);
                    } catch (Throwable th) {
                        ErrorReporter.report(Analytics2.class, th);
                    }
                }
                return;

            default: {
                Set disabled = ErrorReporter.disabledClasses;
                // Forwarding needs both EventForwarder and EventBridge to be absent from the
                // disabled set.
                if (!disabled.contains(EventForwarder.class)) {
                    try {
                        // The payload becomes a one-element argument list for the channel.
                        List arguments = ListUtils.listOf(payload);
                        EventBridge bridge = EventBridge.INSTANCE;
                        if (!disabled.contains(EventBridge.class)) {
                            try {
                                EventBridge.channel.send(2, eventName, arguments);
                            } catch (Throwable th2) {
                                // An EventBridge failure is reported here under EventBridge and
                                // never reaches the outer EventForwarder catch.
                                ErrorReporter.report(EventBridge.class, th2);
                            }
                        }
                    } catch (Throwable th3) {
                        ErrorReporter.report(EventForwarder.class, th3);
                    }
                }
                return;
            }
        }
    }
}
