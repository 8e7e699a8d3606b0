/*
 * Declares a single-method contract for objects that can be dismissed.
 */
package unnamed;

public interface Dismissible
{

    public abstract void dismiss();
}
