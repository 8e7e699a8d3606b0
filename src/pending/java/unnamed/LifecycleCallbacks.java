/*
 * Supplies empty default handlers for destroy, resume, start and stop, so implementers override
 * only the events they need.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleListener {
    default public void onDestroy(FlowHolder flowHolder) {

    }

    default public void onResume(FlowHolder flowHolder) {

    }

    default public void onStart(FlowHolder flowHolder) {

    }

    default public void onStop(FlowHolder flowHolder) {

    }

}
