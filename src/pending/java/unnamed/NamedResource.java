/*
 * BaseResource subclass that only forwards the adapter and the name to its parent constructor.
 */
package unnamed;

public final class NamedResource extends BaseResource {
    public NamedResource(WidgetConfigAdapter widgetConfigAdapter, String name) {
        super(widgetConfigAdapter, name);
    }
}
