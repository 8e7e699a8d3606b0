/*
 * A one-method mapping from one object to another, redeclaring equals.
 */
package unnamed;

public interface ValueMapper {
    public Object apply(Object value);

    @Override
    public boolean equals(Object other);
}
