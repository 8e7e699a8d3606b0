/*
 * Runnable with two modes chosen by kind. Kind 0 uses the owner's atomic flag so that only the
 * first run posts a kind-1 task to the camera engine's executor. Kind 1 reopens the camera only
 * while the engine is in state 9: it sets state 8 and calls the device callback's reopen. In any
 * other state it logs the state's name and does nothing else.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReopenTask implements Runnable {
    public final int kind;
    public final ImmAccessor owner;

    public CameraReopenTask(ImmAccessor immAccessor, int kind) {
        this.kind = kind;
        this.owner = immAccessor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        ImmAccessor immAccessor = this.owner;
        switch (kind) {
            case 0:
                // only the first caller schedules the reopen
                if (!((AtomicBoolean) immAccessor.started).getAndSet(true)) {
                    ((CameraEngine) ((ListUpdateTask2) immAccessor.target).camera).executor.execute(new CameraReopenTask(immAccessor, 1));
                }
                return;
            // Any nonzero kind ends up here; kind 0 posts kind 1, so this branch runs on the
            // engine's executor.
            default:
                int state = ((CameraEngine) ((ListUpdateTask2) immAccessor.target).camera).state;
                ListUpdateTask2 listUpdateTask2 = (ListUpdateTask2) immAccessor.target;
                // Reopening happens only from state 9, which the log message reports as an error
                // timeout; setState(8) comes before reopen, so the engine is already in state 8
                // when reopen is called.
                if (state != 9) {
                    CameraEngine camera = (CameraEngine) listUpdateTask2.camera;
                    camera.log("Camera skip reopen at state: ".concat(FlashModeMapper.cameraStateName(camera.state)));
                } else {
                    ((CameraEngine) listUpdateTask2.camera).log("Camera onError timeout, reopen it.");
                    ((CameraEngine) ((ListUpdateTask2) immAccessor.target).camera).setState(8);
                    ((CameraEngine) ((ListUpdateTask2) immAccessor.target).camera).deviceCallback.reopen();
                }
                return;
        }
    }
}
