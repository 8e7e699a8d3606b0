/*
 * Each call to a asks the held owner for a fresh g97 value; nothing is cached here.
 */
package unnamed;

public final class OwnerScopeProvider extends bk6 {
    public final gj owner;

    public OwnerScopeProvider(gj owner) {
        this.owner = owner;
    }

    @Override
    public final g97 a() {
        g97 scope = this.owner.d();
        return scope;
    }
}
