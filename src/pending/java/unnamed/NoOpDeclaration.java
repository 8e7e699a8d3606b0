/*
 * Fixed-answer hc7 implementation: it reports a null name, 0 from e, false from every boolean
 * query and cw4.INSTANCE from i. Its only state is the parent and a scope derived once from the
 * source through s9a.y.
 */
package unnamed;

public final class NoOpDeclaration extends hc7 {
    public final dc7 parent;
    public final q1 scope;

    public NoOpDeclaration(dc7 parent, uu4 source) {
        super();
        this.parent = parent;
        // Computed once here, so p returns the same object on every call.
        this.scope = s9a.y(source);
    }

    public boolean D() {
        return false;
    }

    public dc7 b() {
        return this.parent;
    }

    public boolean c() {
        return false;
    }

    public int e() {
        return 0;
    }

    public String getName() {
        return null;
    }

    public cw4 i() {
        return cw4.INSTANCE;
    }

    public lw4 p() {
        return this.scope;
    }

    public boolean x() {
        return false;
    }
}
