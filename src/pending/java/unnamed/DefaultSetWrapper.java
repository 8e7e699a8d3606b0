/*
 * BaseSetWrapper over a given set whose flush only logs at the WARNING level.
 */
package unnamed;

import java.util.Set;

public final class DefaultSetWrapper extends BaseSetWrapper implements Flushable {

    @Override
    public final void flush() {
        this.log(TaskDispatcher5.WARNING);
    }

    public DefaultSetWrapper(Set values) {
        super(values);
    }
}
