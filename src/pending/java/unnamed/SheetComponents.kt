/*
 * Provides a shared tween spec for sheets and a composable drag handle written against the raw
 * composer API. dragHandle opens a restart group and skips its body when the changed flags allow.
 * Otherwise it emits a horizontally centered box node whose content is wrapped in a tooltip
 * showing the drag handle description. The tooltip placement and tooltip state survive
 * recomposition through rememberedValue and are rebuilt only when their keys change. The restart
 * scope gets a lambda that calls dragHandle again with the same arguments.
 */
package unnamed

import com.dalsaren.worldroid.R

object SheetComponents {
    /**
     * Exposed as a static field and built once, when the object initializes.
     */
    @JvmField
    val sheetSpec: TweenSpecification = AnimationSpecs.tweenWithDefaults(300, 2, Easings.defaultEasing)

    /**
     * Drag handle wrapped in a tooltip that shows its accessibility description.
     */
    @JvmStatic
    fun dragHandle(content: ComposableContent, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1033612924)
        // shouldExecute decides from the changed bits whether the body runs. When it does not,
        // skipToGroupEnd keeps the previous output.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val description =
                ResourceStrings.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composerImpl)
            val alignModifier = HorizontalAlignModifier(Alignments.centerHorizontally)
            val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
            val keyHash = SharedUtils.currentCompositeKeyHash(composerImpl)
            val locals = composerImpl.currentCompositionLocalMap()
            val modifier = ModifierSupport.materialize(composerImpl, alignModifier)
            val factory = UiNodeOps.nodeFactory
            // A node is created on first composition and reused afterwards. Its measure policy,
            // locals and modifier are then applied through the updaters.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updaters.set(composerImpl, measurePolicy, UiNodeOps.setMeasurePolicy)
            Updaters.set(composerImpl, locals, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setCompositeKeyHash
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updaters.set(composerImpl, modifier, UiNodeOps.setModifier)
            // The 4-unit spacing is converted to pixels with the current density and keys the
            // remembered TooltipPlacement, so a density change builds a new one.
            val spacingPx = (composerImpl.consume(CompositionLocals.density) as ScreenDensity).roundToPx(4.0f)
            val spacingChanged = composerImpl.changed(spacingPx)
            var positionProvider = composerImpl.rememberedValue()
            val empty = ComposerCompanion.empty
            if (spacingChanged || positionProvider === empty) {
                positionProvider = TooltipPlacement(spacingPx)
                composerImpl.updateRememberedValue(positionProvider)
            }
            val placement = positionProvider as TooltipPlacement
            val tooltip = ComposableLambdas.rememberLambda(2059851063, LabelLambda(2, description), composerImpl)
            val mutex = TooltipDefaults.globalMutex
            val stateChanged = composerImpl.changedBoolean(false) or composerImpl.changedInstance(mutex)
            var tooltipState = composerImpl.rememberedValue()
            // Tooltip state is rebuilt only when the changed checks report a change or nothing is
            // remembered yet.
            if (stateChanged || tooltipState === empty) {
                tooltipState = TooltipStateHolder(mutex)
                composerImpl.updateRememberedValue(tooltipState)
            }
            Tooltips.tooltipBox(
                placement,
                tooltip,
                tooltipState as TooltipStateHolder,
                null,
                false,
                content,
                composerImpl,
                100663344
            )
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        // When a scope is returned, its block is set to re-invoke dragHandle with the same content
        // and changed flags.
        if (scope != null) {
            scope.block = RestartLambda(content, changed, 1)
        }
    }
}
