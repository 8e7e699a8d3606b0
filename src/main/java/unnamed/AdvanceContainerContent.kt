/*
 * Draws the editor preview's advance container place. For the status action, the status text is
 * resolved at currentTime into an index, and the model at that index is drawn through
 * drawImageWidget inside a box at the container's origin, scaled by density. ContainerRestart
 * reruns the whole function with the same arguments when its scope is invalidated.
 * PlaceholderFormatter hands status resolution on to StatusResolver. Any other action draws
 * nothing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AdvanceContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import java.util.Date

/*
 * The editor preview's advance container place (WidgetPreview.renderPlace, as
 * ComposeDefaults.advanceContainerPlace): the first commit's drawAdvanceContainer, moved out of the
 * WidgetUtils3.kt grab-bag. A status container shows the one of its places its status names.
 */

fun drawAdvanceContainer(
    entity: AdvanceContainerPlaceEntity,
    size: Size,
    currentTime: Date,
    weatherEntities: Map<String, String>,
    density: Double,
    extras: EditWidgetPlaceInfo?,
    typeFaceMap: Map<String, String>?,
    composer: Composer,
    changed: Int
) {
    val composerState = composer
    composerState.startRestartGroup(1272926645)
    // Change flags for each parameter
    var dirty = if ((changed and 6) == 0) {
        (if (composerState.changedInstance(entity)) 4 else 2) or changed
    } else {
        changed
    }
    var placeSize = size
    // Each parameter has a three-bit slot after bit 0: entity takes bits 1–3, size bits 4–6, and
    // so on up to typeFaceMap at bits 19–21. When the caller leaves a slot at zero, the value is
    // compared here and 2 (same) or 4 (changed) is put in that slot, which for size is 16 or 32.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerState.changed(size)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerState.changedInstance(currentTime)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerState.changedInstance(weatherEntities)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerState.changed(density)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerState.changedInstance(extras)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerState.changedInstance(typeFaceMap)) 1048576 else 524288)
    }
    // 0x92493 picks bit 0 and each slot's low bit, and 599186 (0x92492) is every slot at 2. So the
    // body is skipped only when bit 0 is clear and all seven parameters read same.
    if (composerState.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
        val entitySize = entity.size
        // An empty entity size falls back to the caller's size.
        if (!SizeChecks.isEmptySize(Size.Companion, entitySize)) {
            placeSize = entity.size
        }

        val act = entity.action
        var model: BasePlace? = null
        // Any action string that ActionType does not know becomes null, and nothing is drawn.
        val action: ActionType? = if (act != null) {
            try {
                ActionType.valueOf(act)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (action == ActionType.status) {
            composerState.startReplaceGroup(1491926269)
            // The resolved text must be a whole number: "1" picks the second model. Text that is
            // not a number, a null result, or an index past the end of models leaves model null.
            val modelIndex: Int? = entity.status?.let { s ->
                PlaceholderFormatter.placeholderValue(s, currentTime, null, entity.chumEntity, 44)
            }?.toIntOrNull()
            if (modelIndex != null) {
                model = entity.models.getOrNull(modelIndex) as BasePlace?
            }
            // Origin and size are multiplied by density: origin (10, 4) at density 2.5 gives an
            // offset of (25, 10).
            val offsetX = (entity.origin.x * density).toFloat()
            val offsetY = (entity.origin.y * density).toFloat()
            val actionModifier1 = SizeModifiers.size(
                OffsetModifiers.offset(BaseModifier.instance, offsetX, offsetY),
                (placeSize.width * density).toFloat(),
                (placeSize.height * density).toFloat()
            )
            val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.defaultAlignment, false)
            val keyHash = composerState.compoundKeyHash.hashCode()
            val locals = composerState.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerState, actionModifier1)
            val factory = NodeSetters.nodeFactory
            composerState.startReusableNode()
            // A new layout node is created on first composition and the existing one is reused
            // otherwise. The setters below then write its measure policy, locals, key hash and
            // modifier.
            if (composerState.inserting) {
                composerState.createNode(factory)
            } else {
                composerState.useNode()
            }
            WidgetRenderer.setNodeValue(composerState, measurePolicy, NodeSetters.setMeasurePolicy)
            WidgetRenderer.setNodeValue(composerState, locals, NodeSetters.setLocals)
            WidgetRenderer.setNodeValue(composerState, keyHash, NodeSetters.setKeyHash)
            WidgetRenderer.applyNodeUpdate(composerState, NodeSetters.refreshNode)
            WidgetRenderer.setNodeValue(composerState, materialized, NodeSetters.setModifier)
            val place = model
            // The two group keys differ, so switching between no model and a model replaces the
            // content instead of reusing it. The box node is emitted either way.
            if (place == null) {
                composerState.startReplaceGroup(1671521421)
                composerState.endGroup(false)
            } else {
                composerState.startReplaceGroup(1671521422)
                // dirty and 0x3fff80 keeps bits 7–21, the flags of currentTime through
                // typeFaceMap, which sit in the same argument positions here. The first two slots
                // are cleared because place and placeSize are not the values those flags were
                // taken for.
                PlaceRenderer.drawImageWidget(
                    place,
                    placeSize,
                    currentTime,
                    weatherEntities,
                    density,
                    extras,
                    typeFaceMap,
                    composerState,
                    dirty and 0x3fff80
                )
                composerState.endGroup(false)
            }
            // Closes the box node, then the status replace group; the ends must match the starts
            // in this order.
            composerState.endGroup(true)
            composerState.endGroup(false)
        } else {
            composerState.startReplaceGroup(1492802701)
            composerState.endGroup(false)
        }
    } else {
        composerState.skipToGroupEnd()
    }
    val scope = composerState.endRestartGroup()
    if (scope != null) {
        // The restart keeps the caller's size and flags, not placeSize or dirty.
        scope.block = ContainerRestart(entity, size, currentTime, weatherEntities, density, extras, typeFaceMap, changed, 0)
    }
}

/*
 * Written (no first-commit body): the names the advance container place calls.
 */

/** A status text with its placeholders resolved at the date (the customize, the friend). */
object PlaceholderFormatter {
    /**
     * Only status, date, customize and chumEntity reach StatusResolver; defaults is dropped. A
     * null result leaves the container without a model.
     */
    @JvmStatic
    fun placeholderValue(
        status: String, date: Date, customize: com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize?,
        chumEntity: com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity?, defaults: Int,
    ): String? = StatusResolver.resolveStatus(status, date, customize, null, chumEntity, null)
}

/** The advance container's restart: the same place again. */
class ContainerRestart(
    private val entity: AdvanceContainerPlaceEntity,
    private val size: Size,
    private val currentTime: Date,
    private val imageDict: Map<String, String>,
    private val density: Double,
    private val extras: EditWidgetPlaceInfo?,
    private val holidayMap: Map<String, String>?,
    private val changed: Int,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Hands on the caller's flags with bit 0 set (changed or 1), which is the bit shouldExecute is
     * given first.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) =
        drawAdvanceContainer(entity, size, currentTime, imageDict, density, extras, holidayMap, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}
