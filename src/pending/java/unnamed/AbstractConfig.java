/*
 * Abstract attachable modifier node whose subclasses share one static default configuration
 * instance.
 */
package unnamed;

public abstract class AbstractConfig extends ModifierNode implements Attachable {
    public static final Defaults3 defaultConfig = new Defaults3(17);
}
