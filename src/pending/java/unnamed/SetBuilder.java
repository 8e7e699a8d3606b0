package unnamed;

// Builder that collects elements and creates a set from them.
public final class SetBuilder extends BuilderBase {
    public SetBuilder(int capacity) {
        super(capacity);
    }

    @Override
    public final BuilderBase add(Object obj) {
        addElement(obj);
        return this;
    }


    public final ImmutableSetView build() {
        // built is set before the set is created from elements and size.
        this.built = true;
        return SetFactory.fromArray(elements, size);
    }

}
