/*
 * Decides whether a thrown exception or an HTTP response should be retried.
 */
package unnamed;

public interface RetryPolicy
{
    boolean isRetryableError(Exception exception);
    boolean isRetryableResponse(HttpResponse response);
}
