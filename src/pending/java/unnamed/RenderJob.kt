package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import java.io.File

/**
 * variant picks the branch in create and invokeSuspend. target and extra are untyped here and are
 * cast per variant, so each must match the types create expects for its variant or a
 * ClassCastException follows.
 */
class RenderJob(
    val variant: Int,
    completion: of1?,
    val target: Any?,
    val extra: Any?,
    val flag: Boolean,
) : nc8(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 on first entry. It is set to 1 just before the one suspending call, so a resumed call
     * skips the work and only finishes (variant 2 still runs reload). Any other value is rejected
     * as an illegal resume.
     */
    var label = 0

    /**
     * Builds the runnable copy with the same variant and flag, and with target and extra cast to
     * that variant's types. value is not used, and any variant other than 0 or 1 is rebuilt as 2.
     */
    override fun create(completion: of1?, value: Any?): of1 {
        val variant = this.variant
        val extra = this.extra
        val target = this.target
        when (variant) {
            0 -> return RenderJob(0, completion, target as DiyEditorViewModel, extra as SwitchContinuation, flag)
            1 -> return RenderJob(1, completion, target as LocalDatabase, extra as Array<String>, flag)
            else -> return RenderJob(2, completion, target as TodoEntity, extra as InstallStateViewModel, flag)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val variant = this.variant
        val extra = this.extra
        val flag = this.flag
        val target = this.target
        when (variant) {
            0 -> {
                val viewModel = target as DiyEditorViewModel
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                val label = this.label
                // A resumed call with label 1 lands here and returns Unit without repeating the
                // image load or the dispatch.
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a30.throwIfFailed(obj)
                } else {
                    a30.throwIfFailed(obj)
                    // With no selected type or a negative index, q0b.sourceBitmap and
                    // q0b.maskBitmap are left as they were. Only the event step below runs, and it
                    // produces a null event.
                    val type = viewModel.selectedType
                    if (type != null) {
                        val index = viewModel.selectedIndex
                        if (index >= 0) {
                            val path = viewModel.imagePathOf(type, index)
                            val bitmap: Bitmap?
                            if (path != null) {
                                val application: Application = WidgetUtils3.getApplication()
                                if (!path.isBlank()) {
                                    if (path.startsWith("content://") || path.startsWith("file://")) {
                                        bitmap = a30.loadSampledBitmap(Uri.parse(path), application, 2048, 2048)
                                    } else {
                                        val file = File(path)
                                        if (file.exists()) {
                                            val sampled = a30.loadSampledBitmap(Uri.fromFile(file), application, 2048, 2048)
                                            if (sampled == null) {
                                                // Fall back to decoding the file directly, capped at 2048px on the longer side
                                                val decoded = ImageFiles.decode(path)
                                                if (decoded != null) {
                                                    // A recycled bitmap counts as longest side 0, so it
                                                    // is passed through unscaled.
                                                    val longest = if (decoded.isRecycled) 0 else Math.max(decoded.width, decoded.height)
                                                    if (longest > 2048) {
                                                        // Scales so the longer side becomes exactly 2048: a
                                                        // 4000x3000 decode gets scale 0.512 and becomes
                                                        // 2048x1536.
                                                        val scale = 2048.0f / longest
                                                        val width = MathUtils.roundToInt(decoded.width * scale)
                                                        // Each side is clamped to at least 1 px. A 10000x2
                                                        // image scales to 2048x0.41, which rounds to 0 and
                                                        // is raised to 1.
                                                        val scaledWidth = if (width < 1) 1 else width
                                                        val height = MathUtils.roundToInt(decoded.height * scale)
                                                        val scaled = Bitmap.createScaledBitmap(decoded, scaledWidth, if (height < 1) 1 else height, true)
                                                        // The original is recycled only when a distinct
                                                        // scaled bitmap was returned, so the bitmap that is
                                                        // kept is not recycled.
                                                        if (scaled !== decoded) {
                                                            decoded.recycle()
                                                        }
                                                        bitmap = scaled
                                                    } else {
                                                        bitmap = decoded
                                                    }
                                                } else {
                                                    bitmap = null
                                                }
                                            } else {
                                                bitmap = sampled
                                            }
                                        } else {
                                            bitmap = null
                                        }
                                    }
                                } else {
                                    bitmap = null
                                }
                            } else {
                                bitmap = null
                            }
                            // Published even when null, replacing any previous source bitmap.
                            q0b.sourceBitmap = bitmap
                            var mask: Bitmap? = null
                            // A mask is only looked for when flag is set and a source bitmap
                            // loaded; otherwise maskBitmap is set to null below.
                            if (flag && bitmap != null) {
                                val key = viewModel.maskKeyOf(type, index)
                                if (key != null) {
                                    // A recycled cache entry is treated as missing.
                                    var cached = viewModel.maskBitmaps[key] as Bitmap?
                                    if (cached != null && cached.isRecycled) {
                                        cached = null
                                    }
                                    if (cached != null) {
                                        val width = bitmap.width
                                        val height = bitmap.height
                                        val config = Bitmap.Config.ARGB_8888
                                        // Works on an immutable ARGB_8888 copy, so the cached
                                        // bitmap itself is not recycled in this method.
                                        val copy = cached.copy(config, false)
                                        // A copy already matching the source size becomes the mask
                                        // directly. Otherwise it is scaled to the source size and
                                        // drawn onto a new ARGB_8888 bitmap.
                                        if (copy.isRecycled || copy.width == width && copy.height == height) {
                                            mask = copy
                                        } else {
                                            val scaled = Bitmap.createScaledBitmap(copy, width, height, true)
                                            val canvasBitmap = Bitmap.createBitmap(width, height, config)
                                            val canvas = Canvas(canvasBitmap)
                                            // Black background under the mask scaled to the source size
                                            canvas.drawColor(-16777216)
                                            // Paint(2) is Paint.FILTER_BITMAP_FLAG.
                                            canvas.drawBitmap(scaled, 0.0f, 0.0f, Paint(2))
                                            if (scaled !== copy) {
                                                scaled.recycle()
                                            }
                                            mask = canvasBitmap
                                        }
                                        // The copy is freed unless it became the mask itself.
                                        if (mask !== copy) {
                                            copy.recycle()
                                        }
                                    }
                                }
                            }
                            // Null when flag is off, the source failed to load, or there is no
                            // mask key or no usable cached mask.
                            q0b.maskBitmap = mask
                        }
                    }
                    val uiState = viewModel.uiState
                    val currentType = viewModel.selectedType
                    var event: EditorParams? = null
                    if (currentType != null) {
                        val currentIndex = viewModel.selectedIndex
                        if (currentIndex >= 0) {
                            // Ordinal 0 reads the views list and 1 reads the stickers list.
                            // getOrNull makes an out-of-range index give a null stroke state, and
                            // any other ordinal ends the job with null.
                            val ordinal = currentType.ordinal
                            val strokeSavedState: DiyStrokeSavedState?
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    BranchErrors.unmatched()
                                    return null
                                }
                                val state = (uiState.value as DiyEditorState).stickers.getOrNull(currentIndex) as StickerState?
                                strokeSavedState = state?.strokeSavedState
                            } else {
                                val state = (uiState.value as DiyEditorState).views.getOrNull(currentIndex) as DiyViewState?
                                strokeSavedState = state?.strokeSavedState
                            }
                            val template = viewModel.template
                            val templateId = if (template != null) template.id.toString() else null
                            val maskKey = viewModel.maskKeyOf(currentType, currentIndex)
                            event = EditorParams(currentType, currentIndex, flag, templateId, strokeSavedState, maskKey, null, false)
                        }
                    }
                    // event is null when nothing is selected.
                    val task = MultiStepSuspendTask2(extra as SwitchContinuation, event, null, 4)
                    // label is set before the call so a resume goes to the label-1 branch.
                    this.label = 1
                    if (WidgetUtils5.switchContext(MainDispatcher.dispatcher, task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val database = target as LocalDatabase
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a30.throwIfFailed(obj)
                } else {
                    a30.throwIfFailed(obj)
                    val manager = database.connectionManager
                    val tables = extra as Array<String>
                    val task = ConnectionTask(database, flag, tables, null)
                    this.label = 1
                    // If withConnection suspends, the suspend marker is returned straight up;
                    // otherwise the job finishes with Unit.
                    if (manager.connectionPool.withConnection(false, task, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspendSignal.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a30.throwIfFailed(obj)
                } else {
                    a30.throwIfFailed(obj)
                    val todoEntity = target as TodoEntity
                    val currentTimeMillis = System.currentTimeMillis()
                    val todoEntityCopy = TodoEntity.copyWithDefaults(todoEntity, null, flag, currentTimeMillis, 15)
                    this.label = 1
                    // reload runs after the update finishes, whether the update returned directly
                    // or the job resumed with label 1.
                    if (TodoRepository.update(todoEntityCopy, this) === suspended) {
                        return suspended
                    }
                }
                (extra as InstallStateViewModel).reload()
                return Unit
            }
        }
    }

    /**
     * p1 is cast to ScopeHandle and handed to create, which ignores it. Each call runs a new
     * instance starting at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val scope = p1 as ScopeHandle?
        val completion = p2 as of1?
        when (variant) {
            0 -> return (create(completion, scope) as RenderJob).invokeSuspend(Unit)
            1 -> return (create(completion, scope) as RenderJob).invokeSuspend(Unit)
            else -> return (create(completion, scope) as RenderJob).invokeSuspend(Unit)
        }
    }
}
