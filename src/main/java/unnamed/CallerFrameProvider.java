package unnamed;

/**
 * Provides access to the caller frame.
 */
public interface CallerFrameProvider {
  CallerFrameProvider getCallerFrame();
}
