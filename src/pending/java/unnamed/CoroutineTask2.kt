/*
 * Packs many small two-argument suspend blocks into one class: caseId picks the block that runs,
 * and two slots hold the values it works on. A call goes through invoke, which uses create to
 * build a fresh instance for the same case and then runs invokeSuspend on it with Unit. For some
 * cases create copies both captured slots. For others it keeps only secondArg and puts the call's
 * value into firstArg, so the block works on the value passed at call time. Each branch of
 * invokeSuspend rethrows a failed result, does its work without suspending, and returns a value or
 * Unit.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.os.Environment
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeParamsSnapshot
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity
import java.io.File
import java.util.ArrayList

// Several suspend blocks share this class; caseId selects the block that runs.
class CoroutineTask2 : SuspendTask, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. It selects both the casts in create and the branch in invokeSuspend.
     * An id with no branch of its own falls to the else arms, and create rebuilds it as 29.
     */
    val caseId: Int
    /**
     * Mutable because create assigns it after construction in the cases that take the call's value
     * (0, 6, 10, 12, 16, 22, 26, 28).
     */
    var firstArg: Any? = null
    /**
     * Captured value, never replaced after construction; invokeSuspend reads it once into a local.
     */
    val secondArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, completion: TaskContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Leaves firstArg null; create fills it right after with the value the block is invoked with.
     */
    constructor(secondArg: Any?, completion: TaskContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = secondArg
    }

    /**
     * Every arm casts to nullable types, so a null slot passes through, but a value of another
     * type throws ClassCastException here. For example, a case-28 task holding a bitmap becomes a
     * new case-28 task holding the same bitmap, with the call's value in firstArg. The else arm
     * rebuilds any unlisted id as 29.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation = when (caseId) {
        28 -> {
            val task = CoroutineTask2(secondArg as Bitmap?, completion, 28)
            task.firstArg = value
            task
        }
        27 -> CoroutineTask2(firstArg as EditorParams?, secondArg as DiyStrokeViewModel?, completion, 27)
        26 -> {
            val task = CoroutineTask2(secondArg as ImageResult2?, completion, 26)
            task.firstArg = value
            task
        }
        25 -> CoroutineTask2(firstArg as PreviewBitmapCallback?, secondArg as Bitmap?, completion, 25)
        24 -> CoroutineTask2(firstArg as MultiLambda?, secondArg as String?, completion, 24)
        23 -> CoroutineTask2(firstArg as ScreenNavigator?, secondArg as CutoutParams?, completion, 23)
        22 -> {
            val task = CoroutineTask2(secondArg as StateHolder2?, completion, 22)
            task.firstArg = value
            task
        }
        21 -> CoroutineTask2(firstArg as WaveformViewModel?, secondArg as ShareOptionsHolder?, completion, 21)
        20 -> CoroutineTask2(firstArg as SuspendLambda2Holder?, secondArg as ExoPlayer?, completion, 20)
        19 -> CoroutineTask2(firstArg as SourceImage?, secondArg as ScreenNavigator?, completion, 19)
        16 -> {
            val task = CoroutineTask2(secondArg as BooleanFlag?, completion, 16)
            task.firstArg = value
            task
        }
        15 -> CoroutineTask2(firstArg as ControlThemeInstallScreenParams?, secondArg as ControlThemeInstallScreenParamsHolder?, completion, 15)
        13 -> CoroutineTask2(firstArg as MutableState?, secondArg as MutableState?, completion, 13)
        12 -> {
            val task = CoroutineTask2(secondArg as ScreenNavigator?, completion, 12)
            task.firstArg = value
            task
        }
        11 -> CoroutineTask2(firstArg as ControlThemeEditViewModel?, secondArg as ControlThemeEditLayoutScreenParams?, completion, 11)
        10 -> {
            val task = CoroutineTask2(secondArg as ControlModelRequest?, completion, 10)
            task.firstArg = value
            task
        }
        9 -> CoroutineTask2(firstArg as ControlCenterAssetsViewModel?, secondArg as Context?, completion, 9)
        8 -> CoroutineTask2(firstArg as CalendarWeekPlaceEntity?, secondArg as Map<*, *>?, completion, 8)
        7 -> CoroutineTask2(firstArg as CalendarPlaceEntity?, secondArg as Map<*, *>?, completion, 7)
        6 -> {
            val task = CoroutineTask2(secondArg as StatusOwner?, completion, 6)
            task.firstArg = value
            task
        }
        5 -> CoroutineTask2(firstArg as MutableState?, secondArg as State?, completion, 5)
        4 -> CoroutineTask2(firstArg as PendingItem?, secondArg as ViewModelOwner?, completion, 4)
        3 -> CoroutineTask2(firstArg as Context?, secondArg as ChargingSaveSetting?, completion, 3)
        2 -> CoroutineTask2(firstArg as Picture?, secondArg as BitmapConfigHolder?, completion, 2)
        1 -> CoroutineTask2(firstArg as EditDesktopAudio?, secondArg as MutableState?, completion, 1)
        0 -> {
            val task = CoroutineTask2(secondArg as AFUserInfo?, completion, 0)
            task.firstArg = value
            task
        }
        else -> CoroutineTask2(firstArg as NavigationCallback?, secondArg as DiyStrokeResultParams?, completion, 29)
    }

    /**
     * o is the call's value and o1 the continuation. The new task runs at once with Unit, so the
     * block's return value becomes invoke's return value.
     */
    override fun invoke(o: Any?, o1: Any?): Any? = (create(o1 as TaskContinuation?, o) as CoroutineTask2)
        .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val o2 = secondArg
        when (caseId) {
            28 -> {
                // Rethrows when result carries a failure; with the Unit passed by invoke the check
                // passes and the copy proceeds.
                ResultUtils.throwIfFailure(result)
                val bitmap = o2 as Bitmap
                val o3: Any?
                try {
                    // A recycled bitmap cannot be copied, so it yields null instead of a copy.
                    if (bitmap.isRecycled) {
                        o3 = null
                    } else {
                        val config = bitmap.config
                        // Keeps the source config, or uses ARGB_8888 when the bitmap reports none;
                        // false makes the copy immutable.
                        o3 = bitmap.copy(config ?: Bitmap.Config.ARGB_8888, false)
                    }
                } catch (throwable: Throwable) {
                    // Any throwable from the copy is wrapped rather than thrown, so this branch
                    // returns either a bitmap or null.
                    o3 = ResultFailure(throwable)
                }
                if (o3 !is ResultFailure) {
                    return o3
                }
                return null
            }

            27 -> {
                ResultUtils.throwIfFailure(result)
                // May be null. In that case no event is logged and the block returns before
                // touching the view model.
                val mh = firstArg as EditorParams?
                if (mh != null) {
                    AnalyticsEventLogger.logEvent(
                        "f000_diywallpaper_third_show",
                        if (mh.type == DiyStrokeEnterType.PHOTO) "diy_photo" else "diy_sticker",
                        "stroke",
                        mh.itemId,
                        null,
                        if (mh.isLive) "diy_livewallpaper" else "diy_wallpaper",
                        null,
                        null,
                        null,
                        464
                    )
                }
                val ai = o2 as DiyStrokeViewModel
                val e1 = ai.styleParams
                val c = ai.uiState
                // Skips the reset while a load is in progress. The analytics event above has
                // already been sent by then.
                if ((c.value as DiyStrokeUiState).loading || mh == null) {
                    return Unit
                }
                // Original image taken from the shared cache. The cached mask is used only when
                // the params say a mask exists.
                val j: Bitmap? = DiyBitmapCache.original
                // Cleared first so a white base from a previous run is not kept when this run uses
                // a cached mask.
                ai.baseBitmap = null
                val bitmapCopy: Bitmap? =
                    if (mh.hasMask) DiyBitmapCache.mask else null
                var bitmapCopy2 = bitmapCopy
                // Without a mask, a blank mask the size of the original is made and kept as
                // baseBitmap. Example: a 1080×1920 original with hasMask false gives a 1080×1920
                // bitmap filled with color -1, which as an ARGB int is opaque white. A recycled
                // original leaves the mask null.
                if (bitmapCopy == null && j != null) {
                    val bitmap2 =
                        if (j.isRecycled) {
                            null
                        } else {
                            val bitmap3 =
                                Bitmap.createBitmap(j.width, j.height, Bitmap.Config.ARGB_8888)
                            Canvas(bitmap3).drawColor(-1)
                            bitmap3
                        }
                    bitmapCopy2 = if (bitmap2 != null) {
                        ai.baseBitmap = bitmap2
                        bitmap2
                    } else {
                        null
                    }
                }
                // True whenever no cached mask was used, whether a white one was generated or none
                // exists; passed to prepare.
                val v02 = bitmapCopy == null
                // Per-style params and the edited flag are reset so nothing from the previous
                // image survives; saved values are restored below.
                e1.clear()
                ai.edited = false
                ai.target = mh.target
                val e: DiyStrokeSavedState? = mh.savedState
                val h = (c.value as DiyStrokeUiState).styles
                var list =
                    ArrayList<Any?>(
                        CollectionUtil.sizeOrDefault(
                            h
                        )
                    )
                // Collects the style of every available item so the saved style can be checked
                // against them.
                val iterator = h.iterator()
                while (iterator.hasNext()) {
                    list.add(
                        iterator.next()
                            .style
                    )
                }
                val set = list.toSet()
                val j2 = (c.value as DiyStrokeUiState).stylesEnabled
                val styleName: Any?
                val l: Long?
                val i: Any?
                if (e != null) {
                    // With styles enabled, a saved style no longer in the list falls back to None.
                    // With styles disabled, the saved style is kept as is.
                    val styleName2 =
                        if (j2 && !set.contains(e.selectedStyle)) {
                            StrokeStyle.None
                        } else {
                            e.selectedStyle
                        }
                    val next =
                        h.firstOrNull { x: StrokeStyleItem ->
                            x.style == styleName2
                        }
                    // Id of the first item with the chosen style, or null when no item has it.
                    l = if (next != null) {
                        next.id
                    } else {
                        null
                    }
                    // Saved params are keyed by style name. When present, they are restored into
                    // the live map, with the color converted from colorValue's Int form.
                    val styleParamsSnapshot =
                        e.styleParams[styleName2.name] as DiyStrokeParamsSnapshot?
                    if (styleParamsSnapshot != null) {
                        e1[styleName2] =
                            StrokeParams(
                                styleParamsSnapshot.width,
                                styleParamsSnapshot.padding,
                                styleParamsSnapshot.opacity,
                                styleParamsSnapshot.position,
                                styleParamsSnapshot.offset,
                                ColorConverter.toColor(styleParamsSnapshot.colorValue.toInt())
                            )
                    }
                    styleName = styleName2
                    // Uses the restored params when present, otherwise the defaults for that
                    // style.
                    i = e1.get(styleName2) ?: AppUtils.defaultParams(styleName2)
                } else {
                    // No saved state: with styles enabled a default item is picked from the list;
                    // otherwise a None item with null id is used.
                    val a = if (j2) {
                        DiyStrokeViewModel.pickDefaultStyle(h)
                    } else {
                        StrokeStyleItem(
                            null,
                            StrokeStyle.None,
                            null,
                            null
                        )
                    }
                    i = AppUtils.defaultParams(a.style)
                    l = a.id
                    styleName = a.style
                }
                // Publishes the whole new state at once. The last two booleans record whether a
                // saved state existed and whether both original and mask are present.
                c.updateState(
                    null,
                    DiyStrokeUiState(
                        mh.type,
                        mh.content,
                        mh.hasMask,
                        j,
                        bitmapCopy2,
                        styleName,
                        i,
                        (c.value as DiyStrokeUiState).styles,
                        l,
                        (c.value as DiyStrokeUiState).stylesEnabled,
                        e != null,
                        j != null && bitmapCopy2 != null,
                        358400
                    )
                )
                // Work on the stroke starts only when both bitmaps exist. Both flags passed are
                // the same "no cached mask" condition.
                if (j != null && bitmapCopy2 != null) {
                    ai.prepare(
                        j,
                        bitmapCopy2,
                        v02,
                        bitmapCopy == null
                    )
                }
                return Unit
            }

            26 -> {
                ResultUtils.throwIfFailure(result)
                // True only when firstArg is a FilterResult whose level is at most the other
                // result's level. Example: levels 2 and 3 give true, 4 and 3 give false, and a
                // null firstArg gives false.
                val l2 = firstArg as ImageResult2?
                return l2 is FilterResult && l2.level <= (o2 as ImageResult2).level
            }

            25 -> {
                ResultUtils.throwIfFailure(result)
                (firstArg as PreviewBitmapCallback).invoke(o2 as Bitmap)
                return Unit
            }

            24 -> {
                ResultUtils.throwIfFailure(result)
                (firstArg as MultiLambda).invoke(o2 as String)
                return Unit
            }

            23 -> {
                ResultUtils.throwIfFailure(result)
                val st = o2 as CutoutParams
                // The route is "cutout_operation/" followed by the string form of a PlaceEditable
                // built from the params' source and options.
                ScreenNavigator.navigate(
                    firstArg as ScreenNavigator,
                    "cutout_operation/" + PlaceEditable(st.source, st.options, 4),
                    null,
                    6
                )
                return Unit
            }

            22 -> {
                ResultUtils.throwIfFailure(result)
                val ho = firstArg as CoroutineScope
                val er = o2 as StateHolder2
                // Atomically takes the current job and empties the slot, so only one caller
                // receives the previous downloader. It is handed to the new background task.
                val andSet = er.currentJob.getAndSet(null) as Downloader?
                val v7 = er.currentJob
                val o3 = CoroutineLauncher.launch(ho, null, null, BackgroundTaskLambda(andSet, er, null, 10), 3)
                // Tries to install the new job in the empty slot. It returns true on success and
                // false if another job got there first. If the swap fails while the slot is null
                // again, it retries.
                while (true) {
                    if (v7.compareAndSet(null, o3)) {
                        return true
                    }
                    if (v7.get() != null) {
                        return false
                    }
                }
            }

            21 -> {
                ResultUtils.throwIfFailure(result)
                val pq = firstArg as WaveformViewModel
                // Guard so the background work for this view model is started only once. Later
                // calls return right away.
                if (pq.started) {
                    return Unit
                }
                pq.started = true
                val a2 = (o2 as ShareOptionsHolder).path
                // Runs on the IO dispatcher within the view model's scope, passing the path from
                // the share options.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(pq),
                    IoDispatcher,
                    null,
                    BackgroundTaskLambda(pq, a2, null, 9),
                    2
                )
                return Unit
            }

            20 -> {
                ResultUtils.throwIfFailure(result)
                val sight = firstArg as SuspendLambda2Holder
                val xVideoPlayer = o2 as ExoPlayer
                // Ordinal 0 pauses playback and 1 resumes it through setPlayWhenReady. Any other
                // ordinal goes to the unreachable handler and returns null.
                when (sight.ordinal) {
                    0 -> (xVideoPlayer as VideoPlayer).setPlayWhenReady(false)
                    1 -> (xVideoPlayer as VideoPlayer).setPlayWhenReady(true)
                    else -> {
                        CalendarErrors.unreachable()
                        return null
                    }
                }
                return Unit
            }

            19 -> {
                ResultUtils.throwIfFailure(result)
                // Scales the source image down with a limit of 512 before saving it, so the temp
                // file stays small.
                val bitmap4 =
                    BitmapScaler.scaleDown(
                        Wallpaper.toBitmap(
                            firstArg as SourceImage
                        ), 512
                    )
                // A millisecond timestamp makes names from calls made at different times differ.
                val sb = StringBuilder()
                sb.append("crop_temp_")
                sb.append(System.currentTimeMillis())
                val s = ImageFiles.saveTemp(bitmap4, sb.toString()).toString()
                val navigator = o2 as ScreenNavigator
                val j2 = navigator.previousEntry()
                if (j2 != null) {
                    // The saved file path goes to the previous screen under
                    // "crop_temp_bitmap_uri"; that screen reads it after popBackStack. With no
                    // previous entry, the file is saved but not handed on.
                    val bf = j2.savedValues()
                    bf?.put(s, "crop_temp_bitmap_uri")
                }
                navigator.popBackStack()
                return Unit
            }

            16 -> {
                val tx = firstArg as ShareBuilder
                ResultUtils.throwIfFailure(result)
                val k = o2 as BooleanFlag
                val dp = DataStores.SHOWN_KEY
                // First-run flag. If the stored value is not true, shouldShow becomes true and
                // true is stored. Example: first call shows and writes true; every later call sees
                // true and sets shouldShow false.
                val o3 = tx.get(dp)
                val z = o3 == true
                k.shouldShow = !z
                if (!z) {
                    tx.store(dp, true)
                }
                return Unit
            }

            15 -> {
                ResultUtils.throwIfFailure(result)
                val params = firstArg as ControlThemeInstallScreenParams?
                if (params != null) {
                    val themeContent = params.themeContent
                    if (themeContent != null) {
                        val pe = o2 as ControlThemeInstallScreenParamsHolder
                        val q = AnalyticsEventLogger.lockTypeName(themeContent.lockType)
                        val id = themeContent.id
                        AnalyticsEventLogger.logEvent(
                            "f000_theme_show",
                            null,
                            q,
                            id,
                            if (pe.currentPage() == 0) "control_tab" else "wall_tab",
                            params.sourceTabId,
                            null,
                            null,
                            null,
                            450
                        )
                    }
                }
                return Unit
            }

            13 -> {
                ResultUtils.throwIfFailure(result)
                val ey = firstArg as MutableState
                // One-shot guard held in Compose state. A second run while the flag is true
                // changes nothing.
                if (ey.value as Boolean) {
                    return Unit
                }
                ey.value = true
                val record = AnalyticsHolder.record
                // The usage count is raised and saved only when the record is not locked. The
                // state below is refreshed in both cases.
                if (!record.locked) {
                    record.count++
                    AnalyticsHolder.save(record)
                }
                (o2 as MutableState).value =
                    AnalyticsHolder.stateOf(UsageFeature.CONTROL_THEME)
                return Unit
            }

            12 -> {
                ResultUtils.throwIfFailure(result)
                val yj = firstArg as LayoutSaveResult?
                val navigator = o2 as ScreenNavigator
                // On success, the previous screen gets "control_theme_layout_saved" = true before
                // this screen is popped. On failure, a toast is shown and the screen stays. Any
                // other value goes to the unreachable handler and returns null.
                if (yj == LayoutSaveSuccess) {
                    val j2 = navigator.previousEntry()
                    if (j2 != null) {
                        val bf = j2.savedValues()
                        bf?.put(
                            true, "control_theme_layout_saved"
                        )
                    }
                    navigator.popBackStack()
                    return Unit
                }
                if (yj == LayoutSaveFailure) {
                    AppToast.show(R.string.control_layout_save_failed)
                    return Unit
                }
                CalendarErrors.unreachable()
                return null
            }

            10 -> {
                ResultUtils.throwIfFailure(result)
                val hl = o2 as ControlModelRequest
                val o3: Any?
                try {
                    // Any throwable from loading is wrapped, and then turned into a null result
                    // instead of being thrown.
                    o3 = ControlModelLoader.load(hl.key)
                } catch (throwable1: Throwable) {
                    o3 = ResultFailure(throwable1)
                }
                if (o3 !is ResultFailure) {
                    return o3
                }
                return null
            }

            9 -> {
                ResultUtils.throwIfFailure(result)
                val qg = firstArg as ControlCenterAssetsViewModel
                // App-specific Downloads directory. The platform returns null when that storage is
                // unavailable, and then the path stays null.
                val file =
                    (o2 as Context).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                val file2 = if (file != null) File(file, "control_test") else null
                val absolutePath = if (file2 != null) {
                    file2.absolutePath
                } else {
                    null
                }
                // Skips a reload when loading already started for the same path. A changed path,
                // including a change to or from null, restarts it.
                if (qg.started && absolutePath == qg.assetsPath) {
                    return Unit
                }
                qg.started = true
                qg.assetsPath = absolutePath
                // The previous load is cancelled before the loading state is published. The new
                // job is kept so the next restart can cancel it.
                val d4 = qg.loadJob
                if (d4 != null) {
                    d4.cancel(null)
                }
                qg.state.updateState(null, ControlCenterAssetsUiState(true, null, 6))
                qg.loadJob = CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(qg),
                    null,
                    null,
                    SuspendLambda2(qg, file2, null, 24),
                    3
                )
                return Unit
            }

            8 -> {
                ResultUtils.throwIfFailure(result)
                // The week background key is looked up in the map to find the image string. The
                // result is a loaded bitmap, or null when either the key or its mapping is
                // missing.
                val currentWeekBgImage = (firstArg as CalendarWeekPlaceEntity).entity.currentWeekBgImage
                if (currentWeekBgImage != null) {
                    val s2 = (o2 as Map<*, *>)[currentWeekBgImage] as String?
                    if (s2 != null) {
                        return BitmapLoader.load(
                            s2,
                            0,
                            6
                        )
                    }
                    return null
                }
                return null
            }

            7 -> {
                ResultUtils.throwIfFailure(result)
                // Same lookup as the week case, using the today background key instead.
                val todayBgImage = (firstArg as CalendarPlaceEntity).entity.todayBgImage
                if (todayBgImage != null) {
                    val s3 = (o2 as Map<*, *>)[todayBgImage] as String?
                    if (s3 != null) {
                        return BitmapLoader.load(
                            s3,
                            0,
                            6
                        )
                    }
                    return null
                }
                return null
            }

            6 -> {
                val tx = firstArg as ShareBuilder
                ResultUtils.throwIfFailure(result)
                val gplayDataStoreBean =
                    (o2 as StatusOwner).status
                val dp = DataStores.STATUS_KEY
                // Stores 1 when the status differs from DEFAULT, otherwise 0.
                val flag = if (gplayDataStoreBean.value != StatusValues.DEFAULT) 1 else 0
                tx.put(dp, flag)
                return Unit
            }

            5 -> {
                ResultUtils.throwIfFailure(result)
                // Forwards the current numeric state as a Float to the controller, when a
                // controller is set; otherwise does nothing.
                val value0 = (firstArg as MutableState).value as ValueController?
                if (value0 != null) {
                    value0.update(((o2 as State).value as Number).toFloat())
                }
                return Unit
            }

            4 -> {
                ResultUtils.throwIfFailure(result)
                // A null item does nothing and leaves started unset, so a later run with an item
                // can still start the work.
                val cu = firstArg as PendingItem?
                if (cu != null) {
                    val ku: ViewModelOwner = o2 as ViewModelOwner
                    // Launches the IO task at most once per owner.
                    if (ku.started) {
                        return Unit
                    } else {
                        ku.started = true
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(
                                ku
                            ), IoDispatcher, null, ViewModelTask(
                                cu,
                                ku,
                                null,
                                11
                            ), 2
                        )
                        return Unit
                    }
                }

                return Unit
            }

            3 -> {
                ResultUtils.throwIfFailure(result)
                // Shows with the captured context and setting, passing false as the last argument.
                AdPolicyManager.show(firstArg as Context, o2 as ChargingSaveSetting, false)
                return Unit
            }

            2 -> {
                ResultUtils.throwIfFailure(result)
                val picture = firstArg as Picture
                // Renders the picture into a new bitmap of the picture's own width and height,
                // using the config from the holder.
                return Bitmap.createBitmap(
                    picture,
                    picture.width,
                    picture.height,
                    (o2 as BitmapConfigHolder).config
                )
            }

            1 -> {
                ResultUtils.throwIfFailure(result)
                val ey = o2 as MutableState
                val e = firstArg as EditDesktopAudio?
                var cover: Any? = null
                // The cover is loaded only when the audio entry and its notificationCover both
                // exist. Otherwise null is written, which clears any earlier cover.
                if (e != null) {
                    val notificationCover = e.notificationCover
                    if (notificationCover != null) {
                        cover = BitmapLoader.load(
                            notificationCover,
                            0,
                            6
                        )
                    }
                }
                ey.value = cover
                return Unit
            }

            0 -> {
                val tx = firstArg as ShareBuilder
                ResultUtils.throwIfFailure(result)
                // Serialized with Gson; a null AFUserInfo is stored as the JSON text "null".
                tx.put(DataStores.AF_USER_INFO_KEY, Gson().toJson(o2 as AFUserInfo?))
                return Unit
            }

            else -> {
                // Reached for id 29 and any other id without its own branch. It forwards the
                // result params to the navigation callback.
                ResultUtils.throwIfFailure(result)
                (firstArg as NavigationCallback).invoke(o2 as DiyStrokeResultParams)
                return Unit
            }
        }
    }
}
