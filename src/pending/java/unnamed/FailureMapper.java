/*
 * Shared handler whose apply never returns normally. It rethrows an ExecutionFailure as a
 * MappedException carrying the failure's status code, its message and the failure itself as the
 * cause.
 */
package unnamed;

public final class FailureMapper implements FailureHandler {

    public static final FailureMapper instance = new FailureMapper();

    @Override // unnamed.FailureHandler
    public final Source apply(Object obj) {
        ExecutionFailure executionFailure = (ExecutionFailure) obj;
        throw new MappedException(executionFailure.status.code, executionFailure.getMessage(), executionFailure);
    }
}
