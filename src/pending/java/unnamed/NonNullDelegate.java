/*
 * Holds a TreePath; getClass() is called so that a null source throws NullPointerException in the
 * constructor.
 */
package unnamed;

public final class NonNullDelegate implements TypeParameter, ValueDelegate {

    public final TreePath source;

    public NonNullDelegate(TreePath source) {
        source.getClass();
        this.source = source;
    }
}
