/*
 * A runnable with two modes, selected by kind. Kind 0 releases a PlayerSession: it moves the
 * session to state 2 and finishes a close or a release according to its current state, then links
 * one shared release result to the callback. Any other kind reports to the callback whether the
 * session's repeating session is attached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseTask implements Runnable {
    public final PlayerSession session;
    public final ResultCallback callback;
    public final int kind;

    @Override
    public final void run() {
        boolean flag = false;
        switch (kind) {
            case 0: {
                // The release result is created once and stored on the session, so repeated
                // releases share it. In state 1 it is an immediate null result, and otherwise a
                // future from SessionResolver.
                PendingResult releaseResult = session.releaseResult;
                if (releaseResult == null) {
                    if (session.state != 1) {
                        releaseResult = ResolverFutures.getFuture(new SessionResolver(session, 2));
                        session.releaseResult = releaseResult;
                    } else {
                        releaseResult = ImmediateResult.NULL_RESULT;
                        session.releaseResult = releaseResult;
                    }
                }
                // The state is mapped through FlashModeMapper.toIndex before the cases are
                // matched.
                switch (FlashModeMapper.toIndex(session.state)) {
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // The session can be closed right away unless a pending reopen is still running.
                        if (!session.stateCallback.cancelReopen()) {
                            ImmAccessor pending = (ImmAccessor) session.reopenTracker.current;
                            if (pending != null && !((AtomicBoolean) pending.cancelled).get()) {
                                flag = true;
                            }
                        } else {
                            flag = true;
                        }
                        // The tracker is reset and the state set to 2 whether or not the close
                        // finishes now.
                        session.reopenTracker.reset();
                        session.setState(2);
                        if (flag) {
                            StateChecks.checkState(null, session.pendingSessions.isEmpty());
                            session.finishClose();
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // flag is still false at this point, so the check passes only when the
                        // session has no device.
                        StateChecks.checkState(null, session.device == null ? true : flag);
                        session.setState(2);
                        StateChecks.checkState(null, session.pendingSessions.isEmpty());
                        session.finishClose();
                        break;
                    case 9:
                    case 10:
                        session.setState(2);
                        session.finishRelease();
                        break;
                    default:
                        session.log("release() ignored due to being in state: ".concat(FlashModeMapper.stateName(session.state)));
                        break;
                }
                // The shared result is linked to the callback on every path, including the logged
                // and ignored one.
                BitmapLoader2.propagate(releaseResult, callback);
                return;
            }
            default: {
                // Reports false unless a repeating session exists and its id is attached.
                RepeatingSession repeatingSession = session.repeatingSession;
                if (repeatingSession != null) {
                    String id = PlayerSession.idOf(repeatingSession);
                    flag = session.attachState.isAttached(id);
                }
                callback.set(flag);
                return;
            }
        }
    }

    public ReleaseTask(PlayerSession playerSession, ResultCallback resultCallback, int n) {
        this.kind = n;
        this.session = playerSession;
        this.callback = resultCallback;
    }
}
