package unnamed;

/**
 * Implements three session interfaces. The constructor keeps the context and builds a
 * RendererBuilder with default settings and a new SessionState as its source, stored as renderer.
 */
public final class SessionController implements SessionCallback, SessionHandler, SessionObserver {
    public final SessionContext context;
    public final SessionController self = this;
    public final SessionRenderer renderer;

    public SessionController(final SessionContext context) {
        this.context = context;
        SessionState state = new SessionState();
        RendererBuilder builder = new RendererBuilder();
        builder.defaults = RendererBuilder.DEFAULT;
        builder.source = state;
        this.renderer = builder;
    }
}
