package unnamed;

/**
 * Subclasses always reach AbstractArgBase with 0 from either constructor.
 */
public abstract class AbstractZeroArgBase
        extends AbstractArgBase {

    public AbstractZeroArgBase() {
        super(0);
    }

    // The argument is ignored; the base always receives 0.
    public AbstractZeroArgBase(int ignored) {
        super(0);
    }

}
