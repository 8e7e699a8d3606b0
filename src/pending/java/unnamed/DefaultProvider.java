/*
 * A stateless ItemProvider2 with no members of its own, shared as INSTANCE.
 */
package unnamed;

public final class DefaultProvider implements ItemProvider2 {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
