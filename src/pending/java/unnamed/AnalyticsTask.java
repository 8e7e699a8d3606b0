/*
 * Runnable that logs one analytics event for the owner's session, choosing a fixed event code and
 * dispatcher object by its stage value. Each constructor fixes the stage: the String constructor
 * gives 0, the single-long one gives 2, the int-and-two-longs one gives 3, and the Object
 * constructor takes the stage directly; their other arguments are not stored. run reads the logger
 * from owner.session.context.analytics, asks it for the current session id, and passes that id,
 * the code and the dispatcher to log.
 */
package unnamed;

public final class AnalyticsTask implements Runnable {

    public final int stage;

    public final AnalyticsHost owner;

    public AnalyticsTask(AnalyticsHost owner, int code, long first, long second) {
        // Stage 3 selects the branch that logs with TaskDispatcher5.
        this.stage = 3;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int stage = this.stage;
        AnalyticsHost owner = this.owner;
        // Dereferencing owner here makes a null owner fail at once with a NullPointerException,
        // before any branch runs.
        owner.getClass();
        switch (stage) {
            case 0: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1008, new TaskDispatcher2(22));
                return;
            }
            case 1: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1032, new TaskDispatcher3(20));
                return;
            }
            case 2: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1010, new TaskDispatcher4(23));
                return;
            }
            case 3: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1011, new TaskDispatcher5(23));
                return;
            }
            case 4: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1012, new TaskDispatcher6(23, (byte) 0));
                return;
            }
            case 5: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1014, new TaskDispatcher7(20));
                return;
            }
            case 6: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1029, new TaskDispatcher8(20, (byte) 0));
                return;
            }
            case 7: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1031, new TaskDispatcher2(20));
                return;
            }
            // Any stage outside 0 to 7 falls through to this branch, so an unexpected stage still
            // logs an event rather than being dropped.
            default: {
                String str = EmptyStringHolder.EMPTY;
                AnalyticsLogger logger = owner.session.context.analytics;
                logger.log(logger.sessionId(), 1007, new TaskDispatcher9(22));
                return;
            }
        }
    }

    public AnalyticsTask(AnalyticsHost owner, long time) {
        this.stage = 2;
        this.owner = owner;
    }

    /**
     * Only this constructor can produce stages 1 and 4 through 7, or values outside 0 to 7 that
     * reach the default branch.
     */
    public AnalyticsTask(AnalyticsHost owner, Object value, int stage) {
        this.stage = stage;
        this.owner = owner;
    }

    public AnalyticsTask(AnalyticsHost owner, String name, long first, long second) {
        this.stage = 0;
        this.owner = owner;
    }
}
