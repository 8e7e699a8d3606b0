/*
 * Loads the theme editor's document and both control models, sizes a row grid large enough for
 * every item, checks that the placements fit, and publishes the outcome to a sheet controller. The
 * work inside runCatching builds an EditorLoadResult, which runResult copies into the sheet's
 * fields and then its state. Any exception during loading sends a LoadFailedEvent and skips
 * runResult. A generic helper runs a block under a holder's mutex for a prioritized owner.
 */
package unnamed

import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlin.math.ceil

/**
 * Loads the editor document and both control models, checks that the document's placements
 * fit into the row grid and publishes the result to the sheet. If loading fails, a
 * [LoadFailedEvent] is sent instead.
 */
internal suspend fun loadThemeEditLayout(
    params: ControlThemeEditLayoutScreenParams,
    sheet: SheetController,
) {
    val result = runCatching {
    val document = EditorLoader.load(
        params.sourceFolderPath,
        params.workingFolderPath,
        params.editStatePath,
    )

    val source = ControlModelCache.get(params.sourceFolderPath)
        ?: throw IllegalArgumentException("Required value was null.")
    val themed = ControlModelCache.get(params.workingFolderPath)
        ?: throw IllegalArgumentException("Required value was null.")

    // Calculate currentRows from grid layout bounding
    val layoutBottom = themed.design.height - themed.grid.layout.y
    // A layout placed below the design height gives a negative difference, which is clamped to
    // zero rows of content.
    val contentY = if (layoutBottom < 0) 0 else layoutBottom
    val rowStride = 72 + themed.grid.verticalGap
    // Adding one gap lets the last row count without a trailing gap, e.g. height 800, y 80, gap 8
    // gives (720 + 8) / 80 = 9.1, rounded up to 10 rows.
    val currentRows = ceil((contentY + themed.grid.verticalGap).toDouble() / rowStride).toInt()

    // An empty item list falls back to currentRows, so it never lowers the maximum below.
    val etalRows = source.items.maxOfOrNull { it.rowPosition + it.height } ?: currentRows
    val themedRows = themed.items.maxOfOrNull { it.rowPosition + it.height } ?: currentRows

    val maxRows = maxOf(currentRows, etalRows, themedRows)

    val engine = EngineHolder(3)
    engine.rowCount = maxRows
    val placements = document.entries.map { it.placement }
    // A failed placement throws IllegalArgumentException, which runCatching turns into a
    // LoadFailedEvent.
    require(engine.tryPlaceAll(placements))

    val combinedEntities = (source.items + themed.items)

    // On duplicate ids associateBy keeps the last entity, so a themed item replaces a source item.
    val map = combinedEntities.associateBy { entity -> entity.id }

    val config = ConfigKeys.store(AppContextHolder.get())
    val configData = config.data.firstValue()
    val tutorialShown = configData.read(ConfigKeys.TUTORIAL_SHOWN) == true
    EditorLoadResult(
        document = document,
        model = themed,
        entities = map,
        placements = placements,
        engine = engine,
        tutorialShown = tutorialShown,
    )
    }.getOrElse {
        sheet.events.send(LoadFailedEvent)
        return
    }
    runResult(sheet, result)
}

private suspend fun runResult(sheet: SheetController, result: EditorLoadResult) {
    sheet.document = result.document
    sheet.entries = result.document.entries
    sheet.engine = result.engine
    sheet.placements = result.placements
    sheet.initialPlacements = result.placements.copyList()
    if (!result.tutorialShown) {
        SettingsEditor.edit(ConfigKeys.store(AppContextHolder.get())) { settings ->
            settings.write(ConfigKeys.TUTORIAL_SHOWN, true)
        }
    }
    // The tutorial flag is saved before this state is published, and tutorialStep 1 is set only on
    // a first load.
    sheet.state.value = UnitResultState(
        model = result.model,
        entities = result.entities,
        placements = result.placements,
        dragState = result.document.dragStates,
        tutorialStep = if (result.tutorialShown) null else 1,
    )
}

/**
 * Registers an owner with [priority] for the current job, then runs [block] on [receiver]
 * while holding the holder's mutex. The owner is cleared and the mutex released afterwards.
 */
internal suspend fun <T, R> SourceHolder.runLocked(
    priority: LockPriority,
    receiver: T,
    block: suspend T.() -> R,
): R = coroutineScope {
    val owner = LockOwner(priority, coroutineContext[Job]!!)
    takeOver(owner)
    mutex.lock()
    try {
        receiver.block()
    } finally {
        // compareAndSet clears the owner only if it is still this one, so an owner that took over
        // in the meantime is kept.
        currentOwner.compareAndSet(owner, null)
        mutex.unlock()
    }
}
