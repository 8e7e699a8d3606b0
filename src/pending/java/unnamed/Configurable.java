/*
 * A Component that exposes its Config and state and can copy itself.
 */
package unnamed;

public interface Configurable extends Component {
    Config getConfig();
    ComponentState getState();
    Configurable copy();
}
