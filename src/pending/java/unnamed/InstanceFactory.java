/*
 * Creates a new factory object on each create() call, chosen by type: an element factory for 0, a
 * list factory for 1, a set factory for 2, and a map factory for any other value.
 */
package unnamed;

public final class InstanceFactory extends ViewListenerBase {
    public final int type;

    public InstanceFactory(int i) {
        super(17);
        this.type = i;
    }

    @Override
    public final Object create() {
        switch (this.type) {
            case 0:
                return new ElementFactory();
            case 1:
                return new ListFactory();
            case 2:
                return new SetFactory();
            default:
                return new MapFactory();
        }
    }
}
