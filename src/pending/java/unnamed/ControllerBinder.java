/*
 * Records the outcome of a load in AdShowManager's static fields. On failure it passes the failure
 * to the controller, clears the pending session and the config, and runs onDetached. On success it
 * marks the controller loaded, stores the session and the controller, and runs onAttached. Both
 * paths set isRunning to false before calling their listener, so the listener sees the state
 * already updated.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Load callback that stores the loaded session in {@link AdShowManager} and notifies listeners. */
public final class ControllerBinder extends LoadResultCallback {

  public final AdController controller;
  public final Function0 onAttached;
  public final Function0 onDetached;

  public ControllerBinder(
      final AdController controller,
      final Function0 onAttached,
      final Function0 onDetached) {
    this.controller = controller;
    this.onAttached = onAttached;
    this.onDetached = onDetached;
  }

  @Override
  public final void onFailed(final LoadFailure adManager) {
      controller.handleFailure(adManager);
      AdShowManager.pendingSession = null;
      AdShowManager.sessionConfig = null;
      AdShowManager.isRunning = false;
      onDetached.invoke();
  }

  @Override
  public final void onLoaded(Object result) {
      final AdSession session = (AdSession) result;
      // Throws NullPointerException on a null result before any static state changes.
      session.getClass();
      final AdController controller = this.controller;
      controller.markLoaded();
      AdShowManager.pendingSession = session;
      AdShowManager.sessionConfig = controller;
      AdShowManager.isRunning = false;
      onAttached.invoke();
  }
}
