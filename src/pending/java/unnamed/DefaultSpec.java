/*
 * Concrete BaseSpec with no members of its own; both constructors call the superclass constructor
 * with 0.
 */
package unnamed;

public class DefaultSpec extends BaseSpec {

    public DefaultSpec() {
        super(0);
    }

    public DefaultSpec(int flags) {
        super(0);
    }
}
