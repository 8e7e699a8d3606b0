package unnamed;

import com.dalsaren.worldroid.control.entity.ControlModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// The rest of ControlEditItemKt (its tile, DeleteButton and snapOffset are in the build): the editor's
// overlay, which hands the panel content ControlPanelContent (pending) to a BoxWithConstraints. It joins
// ControlEditItemKt once ControlPanelContent and GridItemsContent compile.
public abstract class ControlEditItemKt {
    public static final void EditItemOverlay(
            ControlModel model,
            Map itemScope,
            List itemEntities,
            Set activeIds,
            Set imageIds,
            String editSource,
            LayoutBox dragOriginBox,
            boolean hasDragMoved,
            boolean isSaving,
            boolean isMoveMode,
            boolean isEditMode,
            Function1 onOpenMediaPicker,
            Function1 onResize,
            Function1 onUpdateTitle,
            ComposableFunction4 editPalette,
            Function0 clearEdit,
            Function0 saveLayout,
            it5 modifier,
            g91 composer,
            int changed
    ) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(itemScope, "itemScope");
        Intrinsics.checkNotNullParameter(itemEntities, "itemEntities");
        Intrinsics.checkNotNullParameter(activeIds, "activeIds");
        Intrinsics.checkNotNullParameter(imageIds, "imageIds");
        Intrinsics.checkNotNullParameter(onOpenMediaPicker, "onOpenMediaPicker");
        Intrinsics.checkNotNullParameter(onResize, "onResize");
        Intrinsics.checkNotNullParameter(onUpdateTitle, "onUpdateTitle");
        Intrinsics.checkNotNullParameter(editPalette, "editPalette");
        Intrinsics.checkNotNullParameter(clearEdit, "clearEdit");
        Intrinsics.checkNotNullParameter(saveLayout, "saveLayout");
        fp3 fp = (fp3) composer;
        fp.k0(1330626673);
        // Each parameter takes a 3-bit slot above bit 0, holding the higher value when the
        // composer reports a change and the lower when not. The caller's changed bits are ORed in
        // but never used to skip a check.
        int dirty = changed | (fp.i(model) ? 4 : 2) | (fp.i(itemScope) ? 32 : 16) | (fp.i(itemEntities) ? 256 : 128)
                | (fp.i(activeIds) ? 2048 : 1024) | (fp.i(imageIds) ? 16384 : 8192);
        dirty |= fp.g(editSource) ? 131072 : 65536;
        dirty |= fp.g(dragOriginBox) ? 1048576 : 524288;
        dirty |= (fp.h(hasDragMoved) ? 8388608 : 4194304) | (fp.h(isSaving) ? 67108864 : 33554432)
                | (fp.h(isMoveMode) ? 536870912 : 268435456);
        // Parameters from isEditMode on start a second flag word at slot 0.
        int dirty1 = (fp.h(isEditMode) ? 4 : 2) | (fp.i(onOpenMediaPicker) ? 32 : 16) | (fp.i(onResize) ? 256 : 128)
                | (fp.i(onUpdateTitle) ? 2048 : 1024) | (fp.i(editPalette) ? 16384 : 8192)
                | (fp.i(clearEdit) ? 131072 : 65536) | (fp.i(saveLayout) ? 1048576 : 524288)
                | (fp.g(modifier) ? 8388608 : 4194304);
        // 306783378 is 0x12492492 and 4793490 is 0x492492, the masks without bit 0. The body is
        // skipped only when every slot reads unchanged and bit 0 is clear.
        if (fp.Y(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            fp.d0();
            if ((changed & 1) != 0 && !fp.E()) {
                fp.b0();
            }
            fp.s();
            h45.e(modifier.d(nw7.c), null,
                    pu9.W(1405035591,
                    new ControlPanelContent(model, hasDragMoved, itemEntities, editSource, isMoveMode, isEditMode,
                    isSaving, itemScope, activeIds, imageIds, dragOriginBox, onOpenMediaPicker, onResize,
                    onUpdateTitle, editPalette, clearEdit, saveLayout), fp), fp, 3072, 6);
        } else {
            fp.b0();
        }
        // The restart lambda reruns this function with the same arguments and the caller's
        // original flags.
        i07 scope = fp.w();
        if (scope != null) {
            scope.d = new EditItemOverlayRestart(model, itemScope, itemEntities, activeIds, imageIds, editSource,
                    dragOriginBox, hasDragMoved, isSaving, isMoveMode, isEditMode, onOpenMediaPicker, onResize,
                    onUpdateTitle, editPalette, clearEdit, saveLayout, modifier, changed);
        }
    }
}
