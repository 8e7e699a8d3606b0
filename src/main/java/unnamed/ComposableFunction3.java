package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A compiled composable lambda of three arguments (here: PaddingValues, Composer, changed flags) whose
 * body the compiled code names renderContent; invoking it renders the content.
 */
public interface ComposableFunction3 extends Function3 {
    Object renderContent(Object obj, Object obj2, Object obj3);

    @Override
    default Object invoke(Object obj, Object obj2, Object obj3) {
        return renderContent(obj, obj2, obj3);
    }
}
