package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * A compiled composable lambda of four arguments (here: the lazy or pager item scope, the index, the
 * Composer, the changed flags); invoking it renders the item.
 */
public interface ComposableFunction4 extends Function4 {
}
