/*
 * A connect plan for a route that is already connected: isReady always returns true and getRoute
 * returns the route, while connect, newConnection, cancel and retry each throw
 * IllegalStateException.
 */
package unnamed;

public final class ConnectedPlan implements ConnectPlan {
    public final ConnectionRoute route;

    public ConnectedPlan(ConnectionRoute route) {
        this.route = route;
    }

    @Override
    public final ConnectResult connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final ConnectResult newConnection() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final ConnectPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public final ConnectionRoute getRoute() {
        return this.route;
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
