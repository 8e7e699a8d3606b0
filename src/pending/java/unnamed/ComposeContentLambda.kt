/*
 * Supplies composable content chosen by kind: kind 0 emits a Column layout node with top
 * arrangement and start alignment and runs the payload content in ColumnScope. Kind 1 emits a Box
 * node with a semantics modifier and runs the content lambda held in a MutableState payload, and
 * any other kind draws the payload string as Text. Each layout branch follows the same sequence:
 * compute the measure policy, key hash, locals and modifier, open a reusable node, set its
 * properties, emit children, then end the node.
 */
package unnamed

class ComposeContentLambda(private val kind: Int, private val payload: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val decorated = Modifier
        when (this.kind) {
            0 -> {
                val intValue = changed
                val composerImpl = composer as Composer
                // The body runs only when the changed flags allow it; for example, changed = 2
                // gives (2 and 3) == 2, so the second argument is false. A skipped call must jump
                // to the group end to keep the composition in step.
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val payload = this.payload as ComposableLambda3
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top, Alignment.Start,
                        composerImpl, 0
                    )
                    val contentHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl)
                    val compositionLocals = composerImpl.currentCompositionLocalMap
                    val hostNode = ComposedModifierKt.materializeModifier(composerImpl, decorated)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused and only its properties are set again.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composerImpl, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged node skips the update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                        ComposeDefaults.updateCompositeKeyHash(contentHash, composerImpl, contentHash, setKeyHash)
                    }
                    Updater.set(composerImpl, hostNode, ComposeUiNode.SetModifier)
                    val integer = 6
                    payload.invoke(ColumnScopeInstance, composerImpl, integer)
                    // Closes the node opened by startReusableNode; every start must be matched
                    // here before returning.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return
            }
            1 -> {
                val intValue = changed
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    var remembered: Any? = composerImpl.rememberedValue()
                    val factory = Composer.Empty
                    // Composer.Empty marks a slot with nothing remembered yet, so the holder is
                    // built once and kept across recompositions.
                    if (remembered == factory) {
                        remembered = Function1Holder(4)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val semanticsModifier = SemanticsModifierKt.semantics(decorated, false, remembered as Function1<*, *>)
                    val payload = this.payload as MutableState
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val contentHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl)
                    val compositionLocals = composerImpl.currentCompositionLocalMap
                    val hostNode = ComposedModifierKt.materializeModifier(composerImpl, semanticsModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composerImpl, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                        ComposeDefaults.updateCompositeKeyHash(contentHash, composerImpl, contentHash, setKeyHash)
                    }
                    Updater.set(composerImpl, hostNode, ComposeUiNode.SetModifier)
                    // Reads the state's current lambda during composition, so assigning a new
                    // value to it recomposes this content, and then closes the node.
                    ComposeContentHelper.invokeAndEndNode(0, payload.getValue() as Function2<*, *, *>, composerImpl, true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return
            }
        }
        val intValue = changed
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            TextComposable.text(
                this.payload as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composerImpl, 0, 0, 262142
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
