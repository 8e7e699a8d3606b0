/*
 * Action that passes a two-argument Kotlin function unchanged to BaseAction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Action extends BaseAction {
    public Function2Action(Function2 value) {
        super(value);
    }
}
