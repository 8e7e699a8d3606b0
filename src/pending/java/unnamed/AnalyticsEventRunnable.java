/*
 * Runnable that sends one analytics event for a player host, chosen by step. Each constructor
 * overload fixes the step. run then reaches the host's analytics dispatcher and sends a numbered
 * event together with a matching listener object. Steps 3 and 4 use the event time of the period
 * being read, and all other steps use the current event time.
 */
package unnamed;

public final class AnalyticsEventRunnable implements Runnable {
    public final int step;
    public final PlayerEventSource host;

    /**
     * This overload gives step 0.
     */
    public AnalyticsEventRunnable(PlayerEventSource host, String name, long initializedTimestamp, long initializationDuration) {
        step = 0;
        this.host = host;
    }

    /**
     * (host, long, int) gives step 4, while (host, int, long) gives step 3, so argument order
     * alone decides which event is sent.
     */
    public AnalyticsEventRunnable(PlayerEventSource host, long time, int count) {
        step = 4;
        this.host = host;
    }

    public AnalyticsEventRunnable(PlayerEventSource host, int count, long time) {
        step = 3;
        this.host = host;
    }

    @Override
    public void run() {
        int step = this.step;
        final PlayerEventSource host = this.host;
        switch (step) {
            case 0:
                // Every branch follows the same pattern: reach the dispatcher through
                // player.internal, pick an event time, then send one event code with its listener
                // object.
                PlayerCore player = host.player;
                String info = TimeUtil.info;
                AnalyticsDispatcher analytics = player.internal.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1016, new ListenerEvent(22));
                break;
            case 1:
                PlayerCore player1 = host.player;
                String info1 = TimeUtil.info;
                AnalyticsDispatcher analytics1 = player1.internal.analytics;
                analytics1.sendEvent(analytics1.currentEventTime(), 1030, new ListenerEvent(4));
                break;
            case 2:
                PlayerCore player2 = host.player;
                String info2 = TimeUtil.info;
                AnalyticsDispatcher analytics2 = player2.internal.analytics;
                analytics2.sendEvent(analytics2.currentEventTime(), 1019, new ListenerEvent(11));
                break;
            case 3:
                PlayerCore player3 = host.player;
                String info3 = TimeUtil.info;
                AnalyticsDispatcher analytics3 = player3.internal.analytics;
                // Timed against the period currently being read, not the current time.
                // periodQueue.readingPeriodId is cast to MediaPeriodKey, so it must hold that
                // type.
                analytics3.sendEvent(analytics3.eventTimeFor((MediaPeriodKey) analytics3.periodQueue.readingPeriodId), 1018, new ListenerEvent(25));
                break;
            case 4:
                PlayerCore player4 = host.player;
                String info4 = TimeUtil.info;
                AnalyticsDispatcher analytics4 = player4.internal.analytics;
                analytics4.sendEvent(analytics4.eventTimeFor((MediaPeriodKey) analytics4.periodQueue.readingPeriodId), 1021, new ListenerEvent(26));
                break;
            case 5:
                PlayerCore player5 = host.player;
                String info5 = TimeUtil.info;
                AnalyticsDispatcher analytics5 = player5.internal.analytics;
                // Step 5 and the default branch build a ListenerCallback instead of a
                // ListenerEvent.
                analytics5.sendEvent(analytics5.currentEventTime(), 1015, new ListenerCallback(15));
                break;
            // Handles step 6 and any value outside 0 to 5, which all send the same event.
            default:
                PlayerCore player6 = host.player;
                String info6 = TimeUtil.info;
                AnalyticsDispatcher analytics6 = player6.internal.analytics;
                analytics6.sendEvent(analytics6.currentEventTime(), 1017, new ListenerCallback(11));
                break;
        }
    }

    /**
     * This overload gives step 6, which run handles in its default branch.
     */
    public AnalyticsEventRunnable(PlayerEventSource host, DecoderFormat format, DecoderReuseInfo reuseInfo) {
        step = 6;
        this.host = host;
    }

    /**
     * The only way to get steps 1, 2 and 5, or any other explicit step value.
     */
    public AnalyticsEventRunnable(PlayerEventSource host, Object argument, int step) {
        this.step = step;
        this.host = host;
    }
}
