package unnamed;

/**
 * Adds nothing to ModelBase; the config goes straight to its constructor.
 */
public final class DiyModel extends ModelBase {
    public DiyModel(final BuilderConfig config) {
        super(config);
    }
}
