/*
 * Reads a reflected field's value from a receiver fixed at construction; the arguments only pass
 * through checkArguments, and access failures surface as IllegalAccessException.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor extends MemberCaller implements BoundCaller {
    public final Object receiver;

    public FieldAccessor(final Field field, final Object receiver) {
        super(field, false);
        this.receiver = receiver;
    }

    @Override
    public final Object call(final Object[] array) throws IllegalAccessException {
        this.checkArguments(array);
        return ((Field) this.member).get(this.receiver);
    }
}
