package unnamed;

/**
 * Shared instance without a stack trace.
 */
public final class PreallocatedFlowException extends BaseFlowException {

  public final static PreallocatedFlowException INSTANCE = new PreallocatedFlowException();

  static {
    // Runs once, so every throw of INSTANCE carries this same trace.
    INSTANCE.setStackTrace(NO_STACK_TRACE);
  }

}
