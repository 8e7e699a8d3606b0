package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One of Compose UI's node functions (ComposeUiNode.Constructor, its setters, an update block) as the
 * compiled Compose code holds it: its locals name the function type NodeSetter, ComposeSlot,
 * NodeFactory and so on; each of those names is this type.
 */
public interface UiNodeFunction extends Function0, Function1, Function2 {
}
