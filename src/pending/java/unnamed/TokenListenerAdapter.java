/*
 * Implements RetryPolicy by forwarding results to a ListenerHolder. A response is delivered as a
 * TokenResult only when its status is 4, the ExpiryChecker does not ask for a refresh, and it
 * carries a token. Every exception is passed to the listener's fail method and reported as
 * retryable.
 */
package unnamed;

public final class TokenListenerAdapter implements RetryPolicy {
    public final ExpiryChecker tokenFilter;

    public final ListenerHolder listener;

    public TokenListenerAdapter(ExpiryChecker tokenFilter, ListenerHolder listener) {
        this.tokenFilter = tokenFilter;
        this.listener = listener;
    }

    @Override
    public final boolean isRetryableResponse(TokenEntry response) {
        // Any other status, or a response that still needs refreshing, returns false without
        // notifying the listener.
        if (response.status == 4 && !this.tokenFilter.needsRefresh(response)) {
            String token = response.token;
            if (token != null) {
                long expires = response.expiresIn;
                long lastCheckedAt = response.issuedAt;
                // The TokenResult is built from expiresIn, issuedAt and the token, in that order.
                TokenResult resetToken = new TokenResult(expires, lastCheckedAt, token);
                this.listener.deliver(resetToken);
                return true;
            } else {
                // A status-4 response with no token is reported and treated as not retryable, and
                // the listener hears nothing.
                NullCheckLogger.report("Null token");
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean isRetryableError(Exception e) {
        // The listener is notified of the failure before true is returned, whatever the exception
        // is.
        this.listener.fail(e);
        return true;
    }
}
