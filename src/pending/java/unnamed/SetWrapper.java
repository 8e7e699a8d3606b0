/*
 * BaseSetWrapper over a given set, adding nothing of its own.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends BaseSetWrapper {

    public SetWrapper(Set values) {
        super(values);
    }
}
