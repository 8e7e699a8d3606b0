/*
 * Function of a Composer and an int that runs BitmapSlotBinder.render with the arguments captured
 * at construction. invoke casts the first argument to Composer and unboxes the second without
 * using it. It then passes source, block, scope, handler, transform and sink on with adjusted
 * flags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FlowCollectorBlock extends LambdaBase implements Function2 {
    public final ComposableLambdaImpl sink;
    public final int flags;
    public final Function1 block;
    public final Pattern2 source;
    public final Modifier scope;
    public final ContentTransform transform;
    public final ContentHandler handler;

    public FlowCollectorBlock(Pattern2 source, Function1 block, Modifier scope, ContentHandler handler, ContentTransform transform, ComposableLambdaImpl sink, int flags) {
        // Arity 2 matches Function2.
        super(2);
        this.source = source;
        this.block = block;
        this.scope = scope;
        this.handler = handler;
        this.transform = transform;
        this.sink = sink;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        final Composer composer1 = (Composer) composer;
        ((Number) i).intValue();
        // The second argument must still be a Number or the unboxing above throws. Bit 0 of flags
        // is set before interleaveBits, so flags 6 becomes 7.
        final int i2 = ComposeRenderUtils.interleaveBits(this.flags | 1);
        BitmapSlotBinder.render(this.source, this.block, this.scope, this.handler, this.transform, this.sink, composer1, i2);
        return Unit.INSTANCE;
    }
}
