package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws one resource tile. The modifier gets a fixed aspect ratio, and a TapHandler wrapping onTap
 * and the resource is reused through T() and s0() unless either of them reports a change.
 * ResourceItemLayout.show then receives that handler with the enabled and selected flags.
 */
public final class ResourceItemContent implements FourArgFunction {
    public final boolean enabled;
    public final boolean selected;
    public final TapAction onTap;

    public ResourceItemContent(final boolean enabled, final boolean selected, final TapAction onTap) {
        this.enabled = enabled;
        this.selected = selected;
        this.onTap = onTap;
    }

    @Override
    public final Object apply(Object res, Object modifierArg, Object composerArg, Object flags) {
        GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) res;
        ComposableFold modifier = (ComposableFold) modifierArg;
        pc1 composer = (pc1) composerArg;
        int flags2 = (Integer) flags;
        ComposableFold sizedModifier = ModifierHelper.aspectRatio(modifier, 0.4576923F);
        pu3 impl = (pu3) composer;
        TapAction onTap = this.onTap;
        // Using | rather than || makes both g(onTap) and i(resource) run on every call.
        boolean invalid = impl.g(onTap) | impl.i(resource);
        Object cached = impl.T();
        if (invalid || cached == ComposerEmpty.EMPTY) {
            cached = new TapHandler(15, onTap, resource);
            impl.s0(cached);
        }
        Function0 onClick = (Function0) cached;
        // flags2 << 6 & 0x380 moves bits 1 to 3 of the incoming flags up to bits 7 to 9; flags 6
        // becomes 0x180.
        ResourceItemLayout.show(sizedModifier, this.enabled, resource, this.selected, onClick, impl, flags2 << 6 & 0x380);
        return Unit.INSTANCE;
    }
}
