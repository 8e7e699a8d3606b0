package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that reruns BitmapSlotBinder.render with the captured arguments and flags.
 */
public final class FlowCollectorBlock extends LambdaBase implements Function2 {
    public final ComposableLambda3 sink;
    public final int flags;
    public final Function1 block;
    public final Pattern2 source;
    public final Modifier2 scope;
    public final ContentTransform transform;
    public final ContentHandler handler;

    public FlowCollectorBlock(Pattern2 source, Function1 block, Modifier2 scope, ContentHandler handler, ContentTransform transform, ComposableLambda3 sink, int flags) {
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
        final ComposerHandle composer1 = (ComposerHandle) composer;
        ((Number) i).intValue();
        // Bit 0 is set on the captured flags before they pass through interleaveBits.
        final int i2 = ComposeRenderUtils.interleaveBits(this.flags | 1);
        BitmapSlotBinder.render(this.source, this.block, this.scope, this.handler, this.transform, this.sink, composer1, i2);
        return Unit.INSTANCE;
    }
}
