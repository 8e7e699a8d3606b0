/*
 * Singleton constructor reference that wraps an AdConfig2 slot in a new AdKey; the metadata
 * strings describe that constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FeedAdSlotFactory extends kn3 implements Function1 {
    public static final FeedAdSlotFactory FACTORY = new FeedAdSlotFactory(1, AdKey.class, "<init>", "<init>(Lcom/dalsaren/worldroid/utils/ad/FeedAdSlot;)V", 0);

    public FeedAdSlotFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        AdConfig2 slot = (AdConfig2) p0;
        // The getClass call makes a null slot throw before any AdKey is built.
        slot.getClass();
        return new AdKey(slot);
    }
}
