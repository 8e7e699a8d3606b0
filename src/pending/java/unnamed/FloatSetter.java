/*
 * Writes one fixed float into the target; invoke casts its argument, so any non-FloatTarget throws
 * ClassCastException.
 */
package unnamed;

public final class FloatSetter implements Setter {
    public final float value;

    public FloatSetter(float value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object target) {
        ((FloatTarget) target).setValue(this.value);
    }
}
