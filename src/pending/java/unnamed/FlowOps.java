/*
 * Holds a shared atomic counter starting at zero and a helper that appends a
 * ConfigurableNodeElement, built from a handler and an enabled flag, after the existing elements
 * of a Modifier chain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class FlowOps {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final Modifier wrap(Modifier $this$wrap, boolean enabled, Function1 handler) {
        return $this$wrap.then(new ConfigurableNodeElement(handler, enabled));
    }
}
