/*
 * Serves as the two-argument composable lambda for a modal bottom sheet. Each run emits one box
 * node that fills the available size, then composes the scrim and the sheet content inside that
 * box. The constructor captures everything the scrim and the sheet need, and invoke only forwards
 * these values. When the changed flags and the composer allow it, the whole group is skipped. The
 * scrim is told the sheet is visible whenever the sheet's current position is anything other than
 * Hidden.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Composable body that lays out a full-size box holding the scrim and the sheet.
 */
class ComposableContent(
    val scrimColor: Long,
    val onDismissRequest: Function0<*>,
    val sheetState: BottomSheetState,
    val properties: SheetProperties,
    val sheetAnimatable: SheetAnimatable,
    val scope: CoroutineScope,
    val onSettle: Function1<*, *>,
    val modifier: Modifier,
    val sheetMaxWidth: Float,
    val gesturesEnabled: Boolean,
    val shape: SheetShape,
    val containerColor: Long,
    val contentColor: Long,
    val dragHandle: Function2<*, *, *>,
    val windowInsets: Function2<*, *, *>,
    val content: ComposableBlock
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The low two bits decide rendering. For example, changed=2 gives shouldRender=false with
        // forceFlag=0, while changed=3 gives shouldRender=true with forceFlag=1, and the composer
        // makes the final decision from both.
        val changedFlags = (changed as Number).toInt()
        val shouldRender = (changedFlags and 3) != 2
        val forceFlag = changedFlags and 1
        val composerImpl = composer as SlotComposer
        if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
            val baseModifier = fillMaxSize(BaseModifier.Empty)
            // The semantics block is created only when the slot is still empty and is stored back,
            // so later recompositions reuse the same instance.
            var semanticsBlock = composerImpl.rememberedValue()
            if (semanticsBlock === ComposerDefaults.Empty) {
                semanticsBlock = SemanticsBlock(3)
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            val boxModifier = applySemantics(baseModifier, false, semanticsBlock as Function1<*, *>)
            val measurePolicy = boxMeasurePolicy(Alignments.TopStart, false)
            val keyHash = compositeKeyHash(composerImpl)
            val localMap = composerImpl.currentLocalMap()
            val materialized = materialize(composerImpl, boxModifier)

            // Emit the layout node for the box
            val nodeConstructor = UiNodeOps.Constructor
            // The first composition creates the box node and later ones reuse it; this must stay
            // paired with end(true) below.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            setNodeValue(composerImpl, measurePolicy, UiNodeOps.SetMeasurePolicy)
            setNodeValue(composerImpl, localMap, UiNodeOps.SetCompositionLocals)
            val setKeyHash = UiNodeOps.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value differs,
            // which avoids resetting it on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            setNodeValue(composerImpl, materialized, UiNodeOps.SetModifier)

            // Reading the draggable state's current value here makes this group recompose when the
            // sheet moves into or out of Hidden.
            val isVisible =
                (sheetState.draggableState.currentValueState.value as SheetPosition) != SheetPosition.Hidden
            ModalSheetScrim(0, scrimColor, composerImpl, onDismissRequest, isVisible)
            // Arguments are passed by position, so their order must match the parameter list of
            // ModalSheetContent exactly.
            ModalSheetContent(
                sheetAnimatable,
                scope,
                onDismissRequest,
                onSettle,
                modifier,
                sheetState,
                sheetMaxWidth,
                gesturesEnabled,
                shape,
                containerColor,
                contentColor,
                0.0f,
                dragHandle,
                windowInsets,
                content,
                composerImpl,
                70
            )
            // Closes the node opened by startReusableNode; skipping this call would leave the
            // composer's group structure unbalanced.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        // Unit is returned to satisfy the (Any?, Any?) -> Any? type.
        return Unit
    }
}
