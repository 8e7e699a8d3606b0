/*
 * Ties each of three kinds to a WorkSpec constraint flag and a slot number, and builds a
 * channel-backed flow whose producing coroutine is started with this object. Kind 0 checks
 * batteryNotLow with slot 6, kind 1 checks storageNotLow with slot 5, and any other kind checks
 * charging with slot 9.
 */
package unnamed;

import kotlin.coroutines.g;

public final class FlowProducer implements Producer {
    public final int kind;
    public final FlowSource source;

    public final int getSlot() {
        switch (this.kind) {
            case 0:
                return 6;
            case 1:
                return 5;
            default:
                return 9;
        }
    }

    @Override
    public final boolean matches(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.batteryNotLow;
            case 1:
                return workSpec.constraints.storageNotLow;
            default:
                return workSpec.constraints.charging;
        }
    }

    @Override
    public final ChannelFlow produce(ProducerScope producerScope) {
        g context = g.a;
        ProduceCoroutine produceCoroutine = new ProduceCoroutine(this, null, 8);
        return new ChannelFlow(produceCoroutine, context, -2, BufferOverflow.SUSPEND);
    }

    public FlowProducer(FlowSource flowSource, int kind) {
        this.kind = kind;
        this.source = flowSource;
    }

    /**
     * Every kind takes the same path: the argument must be a Boolean or a ClassCastException
     * follows, and its inverse is returned, so true gives false.
     */
    public final boolean negate(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                z = ((Boolean) obj).booleanValue();
                break;
            case 1:
                z = ((Boolean) obj).booleanValue();
                break;
            default:
                z = ((Boolean) obj).booleanValue();
                break;
        }
        return !z;
    }
}
