/*
 * Singleton one-argument constructor reference: each invoke casts its argument to AdSlot and
 * returns a new FeedAdItem for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FeedAdViewFactory extends CallableRef implements Function1 {
    public static final FeedAdViewFactory INSTANCE = new FeedAdViewFactory(1, FeedAdItem.class, "<init>", "<init>(Lcom/dalsaren/worldroid/utils/ad/FeedAdSlot;)V", 0);

    @Override
    public final Object invoke(Object obj) {
        AdSlot adSlot = (AdSlot) obj;
        return new FeedAdItem(adSlot);
    }

    public FeedAdViewFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
