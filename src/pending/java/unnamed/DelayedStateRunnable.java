/*
 * Runnable that applies one of several playback actions to a screen's player state, chosen by an
 * index fixed at construction. Every action re-reads the screen's player state when it runs, so it
 * does nothing if the state has gone away by then.
 */
package unnamed;

import android.os.Handler;

public final class DelayedStateRunnable implements Runnable {
    public final int caseIndex;
    public final PlayerScreen action;

    public DelayedStateRunnable(PlayerScreen playerScreen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = playerScreen;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                PlayerState playerState = this.action.playerState;
                if (playerState != null) {
                    playerState.refresh();
                }
                return;
            }
            case 1: {
                PlayerState playerState = this.action.playerState;
                if (playerState != null) {
                    ProgressTask progressTask = playerState.progressTask;
                    // The progress task is marked inactive and any pending copy is removed before
                    // reposting, so only one instance waits 250 ms on the main handler. A queue
                    // task is then posted right behind it.
                    progressTask.active = false;
                    Handler mainHandler = Utils.mainHandler;
                    mainHandler.removeCallbacks(progressTask);
                    mainHandler.postDelayed(progressTask, 250L);
                    mainHandler.post(new QueueTask(playerState, 0));
                }
                return;
            }
            case 2: {
                PlayerState playerState = this.action.playerState;
                if (playerState != null) {
                    playerState.pause();
                    // Released through a fresh read of the screen's field after pausing.
                    this.action.playerState.release();
                }
                return;
            }
            case 3: {
                PlayerState playerState = this.action.playerState;
                if (playerState != null) {
                    // The prepared flag makes preparation happen at most once per screen; later
                    // runs only start playback.
                    if (!this.action.prepared) {
                        playerState.prepare();
                        this.action.prepared = true;
                    }
                    this.action.playerState.start();
                }
                return;
            }
            // Any index other than 0 to 3, including negatives, only pauses.
            default: {
                PlayerState playerState = this.action.playerState;
                if (playerState != null) {
                    playerState.pause();
                }
            }
        }
    }
}
