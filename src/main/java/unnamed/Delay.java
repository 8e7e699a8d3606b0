package unnamed;

/** The pending delay RouteAction 8 drops on leaving the widget editor (written from that caller; nothing in the build sets it). */
final class Delay {
    static Object pending;

    private Delay() {
    }
}
