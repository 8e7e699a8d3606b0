/*
 * Mutable property that forwards setter lookup and set calls to the object its LazyReference
 * resolves. That object must be a MutableProperty, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyMap extends LazyReference implements MutableProperty {
    public LazyMap(Function0 function0) {
        super(function0);
    }

    @Override
    public final PropertySetter getSetter() {
        return ((MutableProperty) resolve()).getSetter();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((MutableProperty) resolve()).set(obj, obj2);
    }
}
