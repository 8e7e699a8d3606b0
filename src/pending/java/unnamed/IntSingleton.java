/*
 * Dimension2 subclass with one shared DEFAULT instance built from the value 3.
 */
package unnamed;

public final class IntSingleton extends Dimension2 {

    public static final IntSingleton DEFAULT = new IntSingleton(3);

    public IntSingleton(int i) {
        super(i);
    }
}
