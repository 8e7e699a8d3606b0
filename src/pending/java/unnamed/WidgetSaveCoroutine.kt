/*
 * Runs as a suspending block that either saves the selected widget's customization to a stored
 * record or, in theme mode, exports a copy of it as JSON without saving. It first checks
 * preconditions in order: the detail entity, then the selected widget, then the chum gate. For a
 * save, it parses the previously stored customization and persists the entity's current one with
 * progress callbacks. It then patches the album or bubbles config and inserts or updates the
 * record through WidgetRepository. On success it deletes cache files that the old customization
 * used and the new one dropped, counts the save, and launches the post-save work; panelState's
 * chumFlag stays true while this runs.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.EditWidgetEntity
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Saves the widget being edited, or in theme mode hands its customization
 * over as JSON instead of saving it.
 */
class WidgetSaveCoroutine(
    private val viewModel: WidgetEditViewModel,
    private val skipChum: Boolean,
    private val listener: WidgetSaveListener,
    private val resultHandler: SaveResultHandler
) : suspend (CoroutineScope) -> Unit {

    /**
     * Because the class implements suspend (CoroutineScope) -> Unit, an instance can be passed
     * directly wherever such a block is expected. Every early return below leaves chumFlag
     * untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel

        // Nothing can be saved without the detail entity or a selected widget.
        if (vm.customizeBase == null) {
            // Listener callbacks are switched to Dispatchers.Main, since invoke itself may run on
            // another dispatcher.
            withContext(Dispatchers.Main) { listener.onMissingDetail() }
            return
        }

        val selected = vm.selectedWidget.value
        val entity = selected?.getWidgetEntity()
        if (entity == null) {
            withContext(Dispatchers.Main) { listener.onMissingWidget() }
            return
        }

        // Chum gate: if this widget requires a "chum" configure step and one
        // has not been set yet, abort and flag the UI.
        if (!skipChum && entity.chumModule() && vm.lastWidget.value == null) {
            // Only raises chumRequired and stops, so a later run passes this gate once skipChum is
            // true or lastWidget holds a value.
            val currentStatus = vm.panelState.value
            vm.panelState.value = currentStatus.copy(chumRequired = true)
            return
        }

        // Theme mode: serialize a copy of the customization and hand it over
        // instead of saving it.
        if (vm.screenMode == ScreenMode.theme) {
            // The export is built from WidgetCustomizeCopier's result rather than the entity's own
            // object, and it is null when the entity has no customization.
            var exportCustomize: WidgetCustomize? = entity.getCustomize()?.let { WidgetCustomizeCopier.copy(it) }

            // Ordinal 24 is the album widget type, 25 the bubbles one.
            when (entity.getWidgetType().ordinal) {
                // When the entity has no customization but has an album place, an empty
                // WidgetCustomize is created so the album config is still exported. albumNum is
                // the count of photo paths, e.g. 3 paths give 3.
                24 -> {
                    val photoEntity = AlbumPlacer.albumPlaceOf(entity)
                    if (photoEntity != null) {
                        val photoPath = photoEntity.getPhotoPaths()
                        exportCustomize = (exportCustomize ?: WidgetCustomize()).apply {
                            setAlbumConfig(
                                AlbumConfig(
                                    albumCategory = photoEntity.getAlbumSubCategory()?.name,
                                    androidFilpAnimType = photoEntity.getAndroidAnimType(),
                                    albumNum = photoPath.size
                                )
                            )
                        }
                    }
                }

                // The theme export always resets the bubbles, whichever item is selected. For
                // example, 4 states become [false, false, false, false], currentItem becomes 0,
                // and enableDate becomes today's date in ISO form.
                25 -> {
                    val cfg = exportCustomize?.getBubblesConfig()
                    if (cfg != null) {
                        exportCustomize?.setBubblesConfig(
                            cfg.copy(
                                bubblesState = MutableList(cfg.getBubblesState().size) { false },
                                currentItem = 0,
                                enableDate = LocalDate.now().toString()
                            )
                        )
                    }
                }
            }

            // With no customization left, the handler is still called, with a null string.
            val resultStr = exportCustomize?.let { Gson().toJson(it) }
            withContext(Dispatchers.Main) { resultHandler.onThemeJson(vm, resultStr) }
            return
        }

        // Record the widget as used.
        if (vm.screenMode == ScreenMode.homeWidgets || vm.screenMode == ScreenMode.search) {
            // pendingPath must parse as a Long, e.g. "123" gives 123. Null or non-numeric text
            // skips recording.
            val ts = vm.pendingPath?.toLongOrNull()
            if (ts != null) vm.tasks.recordUse(ts, "widget")
        }

        // Stays true for the whole save and is cleared at the end of invoke on both the success
        // and failure paths.
        vm.panelState.value = vm.panelState.value.copy(chumFlag = true)

        // Parse the previously-saved customization (to diff against).
        val loaded = vm.loadedInfo
        // The old customization is null for a new widget or when no JSON was stored. It drives the
        // diff in persistCustomize, the bubbles decision below and cache cleanup.
        val customize: WidgetCustomize? = if (loaded != null && loaded.customizeJson != null) {
            AlbumContainer.fromJson(
                WidgetCustomize::class.java,
                Gson(),
                loaded.customizeJson
            )
        } else null

        // Persist customization & photos.
        val custFromEntity = entity.getCustomize()
        var saved: WidgetCustomize? = if (custFromEntity != null) {
            // Relies on the customizeBase check at the start of invoke. Progress is forwarded to
            // the listener without switching to Main.
            val baseId = vm.customizeBase!!.getId()
            FileCopier.persistCustomize(custFromEntity, baseId, customize) { progress ->
                listener.onProgress(vm, progress)
            }
        } else null

        // Same album and bubbles patching as the theme branch, but applied to the persisted
        // customization.
        when (entity.getWidgetType().ordinal) {
            24 -> {
                val photoEntity = AlbumPlacer.albumPlaceOf(entity)
                if (photoEntity != null) {
                    val photoPath = photoEntity.getPhotoPaths()
                    saved = (saved ?: WidgetCustomize()).apply {
                        setAlbumConfig(
                            AlbumConfig(
                                albumCategory = photoEntity.getAlbumSubCategory()?.name,
                                androidFilpAnimType = photoEntity.getAndroidAnimType(),
                                albumNum = photoPath.size
                            )
                        )
                    }
                }
            }

            // For example, with initialIndex 2 and an old config that had bubbles, selectedIndex 2
            // keeps the states and only refreshes enableDate. Selectedindex 3 resets them all.
            25 -> {
                // Keep the bubbles' state only when the same item is saved again.
                val sameItem = vm.selectedIndex == vm.initialIndex
                val hadBubbles = customize?.getBubblesConfig() != null
                val cfg = saved?.getBubblesConfig()
                if (cfg != null) {
                    if (sameItem && hadBubbles) {
                        saved?.setBubblesConfig(cfg.copy(enableDate = LocalDate.now().toString()))
                    } else {
                        saved?.setBubblesConfig(
                            cfg.copy(
                                bubblesState = MutableList(cfg.getBubblesState().size) { false },
                                currentItem = 0,
                                enableDate = LocalDate.now().toString()
                            )
                        )
                    }
                }
            }
        }

        val info = vm.loadedInfo
        // An update reuses the loaded record's path. A new record takes the path of the template
        // item at selectedIndex, which must be in range and be an EditWidgetEntity, or the index
        // or cast throws.
        val path = if (info != null) {
            info.absPath
        } else {
            (vm.customizeBase!!.getTemplateWidgetEntity().getItems()[vm.selectedIndex] as EditWidgetEntity).getAbsPath()
        }

        // Computed once, so the same key goes to saveNew and, on success, to rawPath.
        val resourceKey = resolvePath(vm)

        // Insert a new record, or update the one that was loaded.
        val existing = vm.loadedInfo
        // A new record takes its identity, template and lock fields from customizeBase and the
        // view model.
        val allOk: Boolean = if (existing == null) {
            val absPath = vm.customizeBase!!.getTemplateWidgetEntity().getAbsPath()
            val localResourceId = vm.customizeBase!!.getLocalResourceId()
            val id = vm.customizeBase!!.getId()
            val resourceName = vm.customizeBase!!.getResourceName()
            val isTemplate = vm.customizeBase?.isTemplate() == true
            val locked = vm.locked
            val unlockCount = vm.unlockCount
            // An explicitly set lockType wins. Otherwise LockTypeResolver derives one from locked,
            // lockInfo and unlockCount.
            val lockType: ResourceLockType = vm.lockType ?: LockTypeResolver.resolve(locked, vm.lockInfo, unlockCount)
            WidgetRepository.saveNew(
                entity,
                localResourceId,
                id,
                resourceName,
                absPath,
                isTemplate,
                path,
                saved,
                locked,
                unlockCount,
                lockType,
                resourceKey
            )
        } else {
            // An update passes only the new customization and path; the loaded record supplies the
            // rest.
            WidgetRepository.saveExisting(existing, saved, path)
        }

        if (allOk) {
            // rawPath changes only after a successful write.
            vm.rawPath = resourceKey
            // Cleanup needs the parsed old customization, so a first save deletes nothing.
            customize?.let { cleanupCaches(it, saved) }
            val prefState = DiyPreferences.state
            // The save counter is incremented and persisted only while the preference state is not
            // disabled.
            if (!prefState.disabled) {
                prefState.saveCount++
                DiyPreferences.save(prefState)
            }
            // Hands vm.onSaved and the listener's completion callback to vm.tasks as two separate
            // blocks.
            vm.tasks.launch({ vm.onSaved() }, { listener.onComplete(vm) })
        } else {
            // A failed insert or update reports on Main and still falls through to clear chumFlag.
            withContext(Dispatchers.Main) { listener.onFailure() }
        }

        // update applies the copy atomically against the current panelState value.
        vm.panelState.update { it.copy(chumFlag = false) }
    }

    /**
     * Resolve the resource key — reuse the one of the loaded record if set,
     * or mint a fresh UUID for a new widget.
     */
    private fun resolvePath(vm: WidgetEditViewModel): String {
        // Returns an existing key for updates, so repeated saves of one record keep the same key.
        return vm.loadedInfo?.resourceKey ?: UUID.randomUUID().toString()
    }

    /**
     * Garbage-collect cache files that are no longer referenced — any
     * photos, audio files, or background images from the *old* customization
     * that are not present in the *new* one.
     */
    private fun cleanupCaches(cust: WidgetCustomize, saved: WidgetCustomize?) {
        // Delete previous photos the saved customization no longer uses.
        cust.getPhotoMap()?.forEach { (_, photoPath) ->
            val stillReferenced = saved?.getPhotoMap()?.containsValue(photoPath) == true
            // Photo maps are compared by value, not key, so a photo that moved to a different key
            // is kept.
            if (!stillReferenced) CacheFiles.delete(photoPath)
        }

        // Background image (colours start with '#').
        cust.getBackgroundColor()?.let { bg ->
            if (!bg.startsWith("#") && saved?.getBackgroundColor() != bg) CacheFiles.delete(bg)
        }

        // Single-shot desktop audio.
        cust.getSingleDesktopAudio()?.let { single ->
            val newSingle = saved?.getSingleDesktopAudio()
            // newSingle is null when the saved customization has no single audio, so the old cover
            // and audio are compared against null.
            FileCopier.deleteIfChanged(single.getNotificationCover(), newSingle?.getNotificationCover())
            FileCopier.deleteIfChanged(single.getAudioPath(), newSingle?.getAudioPath())
        }

        // Multi-shot desktop audio.
        cust.getMultiDesktopAudioMap()?.forEach { (key, audio) ->
            val newAudio = saved?.getMultiDesktopAudioMap()?.get(key)
            // Each old entry is compared only with the new entry under the same key.
            FileCopier.deleteIfChanged(audio.getNotificationCover(), newAudio?.getNotificationCover())
            FileCopier.deleteIfChanged(audio.getAudioPath(), newAudio?.getAudioPath())
        }

        // Stickers & album photos.
        cust.getStickerPath()?.let { sticker ->
            FileCopier.deleteIfChanged(sticker, saved?.getStickerPath())
        }

        // The sets are built once so each old photo is a set lookup. When saved is null they are
        // empty, and every old album file is deleted.
        val existingOrigins = saved?.getAlbumPhotoList()?.mapNotNull { it.getOriginPath() }?.toSet().orEmpty()
        val existingCrops = saved?.getAlbumPhotoList()?.mapNotNull { it.getCropPath() }?.toSet().orEmpty()

        cust.getAlbumPhotoList()?.forEach { photo ->
            photo.getOriginPath()?.let { p ->
                if (!existingOrigins.contains(p)) CacheFiles.delete(p)
            }
            // Origin and crop are checked independently, so a photo that kept its origin but
            // changed its crop loses only the old crop file.
            photo.getCropPath()?.let { p ->
                if (!existingCrops.contains(p)) CacheFiles.delete(p)
            }
        }
    }
}
