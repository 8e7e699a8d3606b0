/*
 * Interface for checking whether two objects count as equivalent and for adding EquivalenceRule
 * instances.
 */
package unnamed;

public interface EquivalenceRegistry {
    boolean isEquivalent(Object a, Object b);

    void register(EquivalenceRule equivalence);
}
