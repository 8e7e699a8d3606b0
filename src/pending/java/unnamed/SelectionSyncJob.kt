/*
 * Tracks the selected pointer item across a gesture. Each round waits for a Main-pass event and
 * decides from it whether the gesture is finished. It then waits for the Final pass and updates
 * selectedHolder and fallbackHolder. The local step drives the loop: 0 waits for Main, 1 inspects
 * Main and waits for Final, 2 updates the holders. scope, pendingEvent and done are written to
 * fields before each suspension and read back on resume by label. The job returns Unit at the top
 * of a round once done is nonzero.
 */
package unnamed

class SelectionSyncJob(
    val changedFlag: BooleanFlag,
    val selectedHolder: ResourceDownloader,
    val fallbackHolder: ResourceDownloader,
    completion: of1?,
) : i97(completion), Function2<Any?, Any?, Any?> {
    /**
     * The PointerScope given to create; it is written back before each await so a resume can
     * restore it.
     */
    var scope: Any? = null
    /**
     * The Main-pass event, kept across the Final wait because step 2 reads its items.
     */
    var pendingEvent: SnapshotHolder? = null
    var done = 0
    /**
     * 1 while awaiting the Main pass, 2 while awaiting the Final pass.
     */
    var label = 0

    override fun create(completion: of1?, value: Any?): of1 {
        val job = SelectionSyncJob(changedFlag, selectedHolder, fallbackHolder, completion)
        job.scope = value
        return job
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = SuspendSignal.COROUTINE_SUSPENDED
        val label = this.label
        var done: Int
        var event: SnapshotHolder? = null
        var resumedScope: PointerScope? = null
        var finalEvent: Any? = null
        var currentScope: PointerScope? = null
        var mainEvent: Any? = null
        var step: Int
        // Resuming at label 1 continues at step 1 with obj as the Main event. Resuming at label 2
        // continues at step 2 with obj as the Final event and the saved scope as resumedScope.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                done = this.done
                event = this.pendingEvent
                resumedScope = this.scope as PointerScope?
                a30.throwIfFailed(obj)
                finalEvent = obj
                step = 2
            } else {
                done = this.done
                currentScope = this.scope as PointerScope?
                a30.throwIfFailed(obj)
                mainEvent = obj
                step = 1
            }
        } else {
            a30.throwIfFailed(obj)
            currentScope = this.scope as PointerScope?
            done = 0
            step = 0
        }
        while (true) {
            when (step) {
                0 -> {
                    if (done != 0) {
                        return Unit
                    }
                    this.scope = currentScope
                    this.pendingEvent = null
                    this.done = done
                    this.label = 1
                    mainEvent = currentScope!!.awaitEvent(EventPass.Main, this)
                    if (mainEvent === suspended) {
                        return suspended
                    }
                    step = 1
                }
                1 -> {
                    event = mainEvent as SnapshotHolder
                    val items = event.items
                    val size = items.size
                    var index = 0
                    // done becomes 1 when every item is released, which includes an empty item
                    // list.
                    while (true) {
                        if (index >= size) {
                            done = 1
                            break
                        }
                        if (!WidgetUtils3.isReleased(items[index] as WidgetItem)) {
                            break
                        }
                        index++
                    }
                    val allItems = event.items
                    val allSize = allItems.size
                    for (position in 0 until allSize) {
                        val item = allItems[position] as WidgetItem
                        // Any handled item, or any item outside the host size extended by
                        // extendedPadding, also sets done.
                        if (item.isHandled() || WidgetUtils3.isOutsideBounds(item, currentScope!!.host.size, currentScope.extendedPadding())) {
                            done = 1
                            break
                        }
                    }
                    // Type 2 events set changedFlag and mark the gesture done.
                    if (event.type == 2) {
                        changedFlag.value = true
                        done = 1
                    }
                    this.scope = currentScope
                    this.pendingEvent = event
                    this.done = done
                    this.label = 2
                    finalEvent = currentScope!!.awaitEvent(EventPass.Final, this)
                    if (finalEvent === suspended) {
                        return suspended
                    }
                    resumedScope = currentScope
                    step = 2
                }
                else -> {
                    val finalItems = (finalEvent as SnapshotHolder).items
                    val finalSize = finalItems.size
                    // A handled item in the Final pass also sets done.
                    for (position in 0 until finalSize) {
                        if ((finalItems[position] as WidgetItem).isHandled()) {
                            done = 1
                            break
                        }
                    }
                    val selected = selectedHolder
                    // When isItemReleased reports the selected id in the Main event, selection
                    // moves to the first active item there. If there is none, done is set and the
                    // next round returns.
                    val released = WidgetUtils6.isItemReleased(event, (selected.value as WidgetItem).id)
                    val items = event!!.items
                    val fallback = fallbackHolder
                    if (released) {
                        val size = items.size
                        var index = 0
                        var found: Any?
                        while (true) {
                            if (index >= size) {
                                found = null
                                break
                            }
                            found = items[index]
                            if ((found as WidgetItem).active) {
                                break
                            }
                            index++
                        }
                        val item = found as WidgetItem?
                        if (item == null) {
                            done = 1
                            currentScope = resumedScope
                            step = 0
                            continue
                        }
                        // Selected and fallback both point at the new active item.
                        selected.value = item
                        fallback.value = item
                    } else {
                        // Otherwise fallback is set to the Main-event item whose id matches the
                        // selection, or null if none does.
                        val size = items.size
                        var index = 0
                        while (true) {
                            val candidate: Any?
                            if (index < size) {
                                candidate = items[index]
                                if (!ItemIds.same((candidate as WidgetItem).id, (selected.value as WidgetItem).id)) {
                                    index++
                                    continue
                                }
                            } else {
                                candidate = null
                            }
                            fallback.value = candidate
                            break
                        }
                    }
                    // The next round starts at step 0, which exits if any check above set done.
                    currentScope = resumedScope
                    step = 0
                }
            }
        }
    }

    /**
     * p1 becomes the scope of a fresh instance, which then starts from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as PointerScope?
        return (create(p2 as of1?, pointerScope) as SelectionSyncJob).invokeSuspend(Unit)
    }
}
