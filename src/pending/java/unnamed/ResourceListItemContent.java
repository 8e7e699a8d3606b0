/*
 * Lazy-list item lambda that renders the resource at a given index through
 * ModuleSelectionScreens.ResourceItem. It first works out whether scope or index changed from the
 * incoming flags, and lets the composer skip the body when nothing did. Otherwise it reads the
 * current video options state and remembers three callbacks keyed on the handler, the click
 * handlers and the item. It also remembers one callback keyed on the page module. Loading state is
 * queried fresh on every run.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class ResourceListItemContent implements ComposableFunction4 {
    public final List<GeniusResp.GeniusRespItem.BasicModule.Resource> $items;
    public final Resource resourceHandler;
    public final Function1 $onItemClick;
    public final Function1 $onItemLongClick;
    public final Function1 $isItemLoading;
    public final int $ratio;
    public final PageModule pageModule;
    public final State $banVideoOptions;

    public ResourceListItemContent(List<GeniusResp.GeniusRespItem.BasicModule.Resource> list, Resource resource, Function1 function1, Function1 function12, Function1 function13, int i, PageModule pageModule, State stateValue) {
        this.$items = list;
        this.resourceHandler = resource;
        this.$onItemClick = function1;
        this.$onItemLongClick = function12;
        this.$isItemLoading = function13;
        this.$ratio = i;
        this.pageModule = pageModule;
        this.$banVideoOptions = stateValue;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        lz4 scope = (lz4) scopeArg;
        int index = ((Number) indexArg).intValue();
        g91 composer = (g91) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller gave no information for scope (bits 6 both zero), the composer's
        // g(scope) decides: 4 if it changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (((fp3) composer).g(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same rule for index in bits 48: 32 if it changed, 16 if it is the same.
        if ((changed & 48) == 0) {
            dirty |= ((fp3) composer).e(index) ? 32 : 16;
        }
        // 147 masks the force bit, both parameter slots and bit 128. Only the exact pattern 146
        // (2|16|128) counts as unchanged. For example, dirty 178 has index changed and is not
        // skippable.
        boolean notSkipping = (dirty & 147) != 146;
        int forceFlag = dirty & 1;
        fp3 composerImpl = (fp3) composer;
        if (composerImpl.Y(forceFlag, notSkipping)) {
            GeniusResp.GeniusRespItem.BasicModule.Resource resource = this.$items.get(index);
            // Opens a group with this key, closed by r(false) after ResourceItem. Both must stay
            // paired or the slot table goes out of step.
            composerImpl.i0(-1807582324);
            VideoOptions videoOptions = (VideoOptions) this.$banVideoOptions.getValue();
            Resource handler = this.resourceHandler;
            // Each remember step reads the next slot with T and builds a new lambda only when an
            // input changed or the slot is empty. It then stores the lambda with s0. The order of
            // these reads must stay the same between runs.
            boolean handlerChanged = composerImpl.g(handler) | composerImpl.i(resource);
            Object selectAction = composerImpl.T();
            // The marker that T returns for a slot that has never been filled.
            n89 empty = f91.a;
            if (handlerChanged || selectAction == empty) {
                selectAction = new ResourceSelectAction(handler, resource);
                composerImpl.s0(selectAction);
            }
            Function1 function1 = (Function1) selectAction;
            Function1 onItemClick = this.$onItemClick;
            boolean clickChanged = composerImpl.g(onItemClick) | composerImpl.i(resource);
            Object clickAction = composerImpl.T();
            if (clickChanged || clickAction == empty) {
                clickAction = new ItemClickAction(onItemClick, resource);
                composerImpl.s0(clickAction);
            }
            Function0 function0 = (Function0) clickAction;
            Function1 onItemLongClick = this.$onItemLongClick;
            boolean longClickChanged = composerImpl.g(onItemLongClick) | composerImpl.i(resource);
            Object longClickAction = composerImpl.T();
            if (longClickChanged || longClickAction == empty) {
                longClickAction = new ItemLongClickAction(onItemLongClick, resource);
                composerImpl.s0(longClickAction);
            }
            Function0 function02 = (Function0) longClickAction;
            Long resourceId = resource.getId();
            // Not remembered: isItemLoading is called with the item's id on every run of this
            // body.
            pa7 loadState = (pa7) this.$isItemLoading.invoke(resourceId);
            PageModule module = this.pageModule;
            long moduleId = module.f;
            // Keyed only on the module, so the DispatchFunction is rebuilt only when the module
            // instance changes.
            boolean moduleChanged = composerImpl.i(module);
            Object moduleCallback = composerImpl.T();
            if (moduleChanged || moduleCallback == empty) {
                moduleCallback = new DispatchFunction(12, module);
                composerImpl.s0(moduleCallback);
            }
            Function1 function13 = (Function1) moduleCallback;
            // Passes 0 as the changed flags, so ResourceItem compares all its own inputs itself.
            ModuleSelectionScreens.ResourceItem(resource, videoOptions, function1, function0, function02, loadState, this.$ratio, moduleId, function13, composerImpl, 0);
            composerImpl.r(false);
        } else {
            // Skipping path: the composer reuses the previous output for this item.
            composerImpl.b0();
        }
        return Unit.INSTANCE;
    }
}
