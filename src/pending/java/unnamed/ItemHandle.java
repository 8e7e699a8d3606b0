/*
 * Gives access to an item's key, its spec and a replaceable state, and applies the item.
 */
package unnamed;

public interface ItemHandle {
    Object getKey();

    n53 getSpec();

    id1 getState();

    void setState(id1 state);

    void apply();
}
