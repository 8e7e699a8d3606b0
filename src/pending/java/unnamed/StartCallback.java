package unnamed;

import kotlin.Unit;

/**
 * Lifecycle callback that resumes a waiting continuation with Unit when the observed source
 * starts.
 */
public final class StartCallback implements LifecycleCallbacks {
  public final PendingContinuation continuation;

  public StartCallback(PendingContinuation pendingContinuation) {
    this.continuation = pendingContinuation;
  }

  @Override
  public final void onStart(LifecycleSource owner) {
    ResultCompanion companion = ResultWrapper.companion;
    // The lifecycle owner is not inspected; any start event resumes the continuation.
    this.continuation.resumeWith((Object) Unit.INSTANCE);
  }
}
