/*
 * Pairs an owner with a growable list of names, seeded with one name.
 */
package unnamed;

import java.util.ArrayList;

public final class NameChain {
    public final ArrayList names = new ArrayList();
    public final o7a owner;

    public NameChain(o7a owner, String str) {
        this.owner = owner;
        this.names.add(str);
    }
}
