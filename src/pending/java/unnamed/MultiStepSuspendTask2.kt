/*
 * Bundles many unrelated suspend blocks into one two-argument task object, with an integer label
 * that picks which body invokeSuspend runs. A caller builds a template through one of the three
 * constructors. invokeBlock then calls create to make a fresh copy bound to the completion and,
 * for some labels, to the receiver, and runs invokeSuspend on that copy. firstArg and secondArg
 * hold the captured values, and each branch casts them to the types it expects, so pairing a label
 * with the wrong arguments fails with a ClassCastException. The bodies range from bitmap and file
 * work to view model state updates, builder edits and launching further tasks.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.State
import androidx.glance.session.SessionWorker
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.app.AppResult
import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor

// One class for several coroutine blocks; `label` selects the block to run.
class MultiStepSuspendTask2 : SuspendTask, Function2<Any?, Any?, Any?> {
    /**
     * Set at construction and never changed afterwards. create copies it into the new task so the
     * copy runs the same branch. Label 14 and any value outside 0 to 28 fall to the else branch of
     * invokeSuspend.
     */
    @JvmField
    val label: Int

    /**
     * Captured when the block is created and read-only, so create hands it to the copy unchanged;
     * firstArg below is mutable because create fills it with the receiver for some labels.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Constructor used only for the PNG-saving block. It fixes the label at 18 and stores the file
     * in secondArg and the bitmap in firstArg, the reverse of the parameter order.
     */
    constructor(file: File, bitmap: Bitmap, completion: TaskContinuation?) : super(2, completion) {
        label = 18
        secondArg = file
        firstArg = bitmap
    }

    /**
     * Used for blocks whose first argument arrives later as the receiver. firstArg stays null
     * until create sets it.
     */
    constructor(captured: Any?, completion: TaskContinuation?, label: Int) : super(2, completion) {
        this.label = label
        secondArg = captured
    }

    /**
     * Captures both values up front. create uses this constructor for every label that is neither
     * in its receiver list nor 18.
     */
    constructor(first: Any?, second: Any?, completion: TaskContinuation?, label: Int) : super(2, completion) {
        this.label = label
        firstArg = first
        secondArg = second
    }

    /**
     * Leaves this instance untouched and returns a new one. value becomes firstArg only for the
     * receiver-taking labels; for label 18 and all others it is ignored and both captured fields
     * are copied. Example: a label 12 template holding an ObservableInt yields a copy whose
     * firstArg is the scope passed as value.
     */
    override fun create(completion: TaskContinuation?, value: Any?): TaskContinuation {
        return when (label) {
            // These blocks take the receiver as their first argument
            8, 10, 11, 12, 13, 17, 19, 21, 27 -> {
                val task = MultiStepSuspendTask2(secondArg, completion, label)
                task.firstArg = value
                task
            }

            // Label 18 keeps its own constructor, so the file and bitmap are cast back to their
            // types and land in the same fields again.
            18 -> MultiStepSuspendTask2(secondArg as File, firstArg as Bitmap, completion)
            else -> MultiStepSuspendTask2(firstArg, secondArg, completion, label)
        }
    }

    /**
     * completion is cast to TaskContinuation, and the fresh copy from create executes
     * invokeSuspend with Unit as its result. For label 18 the caller always gets true, which
     * matches what that body returns.
     */
    override fun invokeBlock(receiver: Any?, completion: Any?): Any? {
        when (label) {
            13 -> {
                (create(completion as TaskContinuation?, receiver) as MultiStepSuspendTask2).invokeSuspend(Unit)
                throw NullPointerException()
            }

            18 -> {
                (create(completion as TaskContinuation?, receiver) as MultiStepSuspendTask2).invokeSuspend(Unit)
                return true
            }

            else -> {
                return (create(completion as TaskContinuation?, receiver) as MultiStepSuspendTask2).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            // Label 0 builds a two-colour mask from firstArg and returns the pair of an immutable
            // copy of secondArg and that mask.
            0 -> {
                val bitmap = secondArg as Bitmap
                val xfermode = intArrayOf(0, Color.argb(128, 255, 55, 55))
                val intArray = intArrayOf(0, Color.argb(255, 255, 55, 55))
                val destColor = intArray[1]
                val input = firstArg as Bitmap?
                val mBitmap: Bitmap
                // Without a source bitmap, the mask is an empty ARGB_8888 bitmap of the main
                // bitmap's size. With a source, the mask takes the source's size instead.
                if (input != null) {
                    val width = input.width
                    val height = input.height
                    // getPixels fills one packed ARGB int per pixel, row by row, using the width
                    // as the stride.
                    val pixels = IntArray(width * height)
                    input.getPixels(pixels, 0, width, 0, 0, width, height)
                    val newPixels = IntArray(width * height)
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    var i = 0
                    while (i < width * height) {
                        // Alpha is ignored. Example: 0xFF808080 gives 128 per channel, an average
                        // of 128, which is not above 128, so the pixel turns transparent;
                        // 0xFF818181 averages 129 and takes destColor. Integer division drops the
                        // remainder.
                        val red = (pixels[i] shr 16) and 0xff
                        val green = (pixels[i] shr 8) and 0xff
                        val blue = pixels[i] and 0xff
                        val avgPixel = (red + green + blue) / 3
                        newPixels[i] = if (avgPixel > 128) destColor else Color.TRANSPARENT
                        i++
                    }

                    mBitmap.setPixels(newPixels, 0, width, 0, 0, width, height)
                } else {
                    mBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                }
                // copy falls back to ARGB_8888 when the source config is null. The false flag
                // makes the copy immutable.
                val mainBitmap: Bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                return Pair(mainBitmap, mBitmap)
            }

            1 -> {
                // Label 1: indexOfFirst gives -1 when no common font has this resource id, and
                // that -1 is still passed to updateValue.
                val fontResId = firstArg as Int
                val index = CommonFontRegistry.COMMON_FONTS.indexOfFirst { it.fontResId == fontResId }
                (secondArg as ShortcutStateHolder).updateValue(index)
                return Unit
            }

            2 -> {
                (firstArg as TextPathCallback).invoke(secondArg as TextPathData)
                return Unit
            }

            // Label 3 saves through the application context, wraps exportPath in a File, and
            // returns whatever saveExport returns.
            3 -> {
                val app = AppGlobals.application()
                val export = firstArg as ExportParams
                return FileUtils5Bridge.saveExport(
                    app,
                    export.exportName,
                    export.exportType,
                    File(export.exportPath),
                    secondArg as Map<*, *>
                )
            }

            4 -> {
                (firstArg as HomeParamsCallback).invoke(secondArg as HomeParams)
                return Unit
            }

            5 -> {
                // Label 5: the state value must be a Number. toInt truncates it, so 2.9 becomes 2.
                val state = firstArg as State
                (secondArg as ShortcutStateHolder).updateValue((state.value as Number).toInt())
                return Unit
            }

            6 -> {
                val viewModel = firstArg as WidgetEditViewModel
                // Label 6 loads widget data at most while loadedInfo is null. Nothing is launched
                // once info is loaded, or when no StickerRequest was captured.
                if (viewModel.loadedInfo != null) {
                    return Unit
                }
                val widgetInfo = secondArg as StickerRequest?
                if (widgetInfo != null) {
                    CoroutineLaunchers.launchDefault(
                        ViewModelScopes.of(viewModel),
                        BackgroundDispatcher.INSTANCE,
                        null,
                        WidgetDataLoadTask(viewModel, widgetInfo, null),
                        2
                    )
                }
                return Unit
            }

            7 -> {
                val viewModel = secondArg as WidgetEditViewModel
                val stickerState = viewModel.customizeState
                val s = firstArg as String?
                if (!s.isNullOrBlank()) {
                    val oldResult = JsonHelpers.parse(
                        WidgetAddStickerResult::class.java,
                        Gson(),
                        s
                    ) as WidgetAddStickerResult
                    // A blank or missing bitmapPath leaves stickerPath null here, not the empty
                    // string the clearing branch uses.
                    val previewPath = oldResult.bitmapPath?.takeIf { it.isNotBlank() }
                        ?.let { WidgetEditViewModel.toAbsolutePath(it) }
                    // Both branches change a defaults-applied copy of the current customize and
                    // then assign it to customizeState.
                    val newCustomize = WidgetUtils5.copyWithDefaults(viewModel.getCustomize())
                    newCustomize.stickerPath = previewPath
                    newCustomize.stickerJson = oldResult.stickerJson
                    stickerState.value = newCustomize
                } else {
                    val newCustomize = WidgetUtils5.copyWithDefaults(viewModel.getCustomize())
                    newCustomize.stickerPath = ""
                    newCustomize.stickerJson = ""
                    stickerState.value = newCustomize
                }
                // Runs after either branch has stored the new customize in the state.
                viewModel.publishCustomize(viewModel.getCustomize())
                return Unit
            }

            // Label 8 first writes the set of receiver class names, then maps each receiver's key
            // to its provider's canonical name. It returns null, discarding the builder, when a
            // receiver or provider class has no canonical name, as with anonymous or local
            // classes.
            8 -> {
                val builder = (firstArg as FeatureToggle).toBuilder()
                val widgets = secondArg as ArrayList<*>
                // The set uses binary names, with $ for nested classes, while the keys and values
                // put below come from canonical names, with dots.
                val clsNames = widgets.map { (it as WidgetInfoEntry).javaClass.name }
                builder.set(ReceiverRegistry.RECEIVER_CLASSES_KEY, clsNames.toSet())
                for (e in widgets) {
                    val entry = e as WidgetInfoEntry
                    val className = entry.javaClass.canonicalName
                    if (className == null) {
                        Logger2.log("no receiver name")
                        return null
                    }
                    val leClass = ReceiverNames.keyFor(className)
                    val pfClass = entry.provider().javaClass.canonicalName
                    if (pfClass == null) {
                        Logger2.log("no provider name")
                        return null
                    }
                    builder.put(leClass, pfClass)
                }
                val ret = builder.build()
                return ret
            }

            9 -> {
                // compareAndSet lets only the first caller with a session message code flip the
                // flag, so the home-show event is logged at most once while the flag stays true.
                GapTelemetry.session?.msgCode?.let { msgcode ->
                    if (AnalyticsEventLogger.homeShowLogged.compareAndSet(false, true)) {
                        AnalyticsEventLogger.logEvent(
                            eventName = "f000_hp_show",
                            msgcode = msgcode
                        )
                    }
                }

                val vm = firstArg as HomeScreenViewModel
                // hasCoupon is set before the launch, so the sticker count update and the start
                // task happen once per view model.
                if (vm.hasCoupon) {
                    return Unit
                }
                val context = secondArg as Context
                vm.hasCoupon = true
                val store = WidgetStickerStore.INSTANCE
                val sticker = WidgetStickerStore.current
                // An unfinished sticker gets its count raised by one and saved; a finished one is
                // left as it is.
                if (!sticker.finished) {
                    sticker.count++
                    store.save(sticker)
                }
                CoroutineLaunchers.launchDefault(
                    ViewModelScopes.of(vm),
                    null,
                    null,
                    HomeStartTask(vm, context, null),
                    3
                )
                return Unit
            }

            10 -> {
                val tmpCoroutineScope = firstArg as CoroutineScope
                val context = tmpCoroutineScope.context()
                val function = secondArg as () -> Any?
                // Runs the block so that cancelling the job interrupts the calling thread
                try {
                    val threadState = BlockingCallState()
                    threadState.cancelHandle =
                        JobUtils.invokeOnCompletion(JobUtils.jobOf(context), true, threadState)
                    // Reads the state with a volatile load. State 0 goes through a
                    // compare-and-swap and the loop retries if that fails; states 2 and 3 go
                    // straight to the call; any other value goes to invalidState.
                    while (true) {
                        val unsafe = UnsafeAccess.UNSAFE
                        val offset = BlockingCallState.STATE_OFFSET
                        val state = unsafe.getIntVolatile(threadState, offset)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                BlockingCallState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!unsafe.compareAndSwapInt(threadState, offset, state, 0)) {
                            continue
                        }
                        try {
                            return function.invoke()
                        } finally {
                            // Called whether the function returns or throws, before control leaves
                            // this block.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            11 -> {
                // Label 11 rebuilds an icon map message: it keeps the revision, drops every entry,
                // and adds one entry for each icon id whose value is in enabledIds. Example:
                // iconIds {a=1, b=2} with enabledIds {2} yields only b=2.
                val message = firstArg as IconMapProto
                // 5 asks the message for a new builder
                val builder = message.dynamicMethod(5) as ProtoBuilder
                if (!builder.defaultInstance.equals(message)) {
                    // The merge is skipped when the message equals the default instance, since a
                    // new builder already holds that content. copyOnWrite precedes every write to
                    // a builder's instance.
                    builder.copyOnWrite()
                    ProtoBuilder.mergeInstance(builder.instance, message)
                }
                val iconMap = secondArg as WidgetIconMap
                // The revision is read and written back unchanged before the entries are cleared.
                val revision = (builder.instance as IconMapProto).getRevision()
                builder.copyOnWrite()
                (builder.instance as IconMapProto).setRevision(revision)
                builder.copyOnWrite()
                (builder.instance as IconMapProto).clearEntries()
                for ((key, value) in iconMap.iconIds) {
                    val intValue = (value as Number).toInt()
                    if (iconMap.enabledIds.contains(intValue)) {
                        val entryBuilder = IconEntryProto.newBuilder()
                        entryBuilder.copyOnWrite()
                        (entryBuilder.instance as IconEntryProto).setKey(key)
                        entryBuilder.copyOnWrite()
                        (entryBuilder.instance as IconEntryProto).setValue(intValue)
                        builder.copyOnWrite()
                        (builder.instance as IconMapProto).addEntry(entryBuilder.build() as IconEntryProto)
                    }
                }
                return builder.build()
            }

            // Label 12 attaches the observable to its lifecycle when the current state compares at
            // or above INITIALIZED. A lower state cancels the scope's job instead.
            12 -> {
                val tmpCoroutineScope = firstArg as CoroutineScope
                val observable = secondArg as ObservableInt
                val lifecycle = observable.lifecycle
                if (lifecycle.currentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observable)
                } else {
                    JobUtils.cancel(tmpCoroutineScope.context(), null)
                }
                return Unit
            }

            13 -> {
                throw NullPointerException()
            }

            15 -> {
                val viewModel = firstArg as WidgetEditorViewModel
                val widget = secondArg as BigWidget
                viewModel.widgetState.update(widget)
                return Unit
            }

            // Label 16 does nothing when the photo has no crop path. A failed load stores a blank
            // 56 by 56 ARGB_8888 bitmap instead of null.
            16 -> {
                val albumPhoto = firstArg as AlbumPhoto
                val cropPath = albumPhoto.cropPath
                if (cropPath != null) {
                    val state = secondArg as StateHolder
                    val previewBitmap = BitmapLoader.loadBitmap(cropPath, 0, 6)
                    state.value = previewBitmap ?: Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888)
                }
                return Unit
            }

            // Label 17 starts the captured block undispatched on the scope's interceptor, then
            // blocks this thread on the deferred result. It returns blockOn's result, or
            // completedValue when the job is already done before waiting starts.
            17 -> {
                val tmpCoroutineScope = firstArg as CoroutineScope
                val continuation = secondArg as Function2<*, *, *>
                val context = tmpCoroutineScope.context()[ContinuationInterceptor] as ContinuationInterceptor
                val job = DeferredResult()
                CoroutineLaunchers.launch(
                    BillingManager.INSTANCE,
                    context,
                    StartMode.UNDISPATCHED,
                    ThemeTaskCoroutine(job, continuation, null, 16)
                )
                while (!job.isDone()) {
                    try {
                        return WidgetRenderUtils2.blockOn(context, WaiterNode(job, null, 29))
                    } catch (e: InterruptedException) {
                        // interrupted while waiting: try again until the result is done
                    }
                }
                return job.completedValue()
            }

            // Label 18 replaces any existing file, creates missing parent directories, and writes
            // the bitmap as PNG. PNG is lossless, so the quality value of 100 does not change the
            // output. use closes the stream even if compress throws.
            18 -> {
                val target = secondArg as File
                if (target.exists()) {
                    target.delete()
                }
                val parent = target.parentFile
                if (parent != null) {
                    parent.mkdirs()
                }
                target.createNewFile()
                val bitmap = firstArg as Bitmap
                FileOutputStream(target).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                return true
            }

            // Label 19 stores the sticker, serialized to JSON with Gson, under the widget sticker
            // key.
            19 -> {
                val builder = firstArg as ShareBuilder
                builder.set(
                    DataStores.WIDGET_STICKER_KEY,
                    Gson().toJson(secondArg as WidgetSticker)
                )
                return Unit
            }

            20 -> {
                val tmpMutableState = secondArg as StateHolder
                // Label 20 starts the ad policy manager only while the flag is false, then sets it
                // to true so later runs skip the start.
                if (!(tmpMutableState.value as Boolean)) {
                    AdPolicyManager.start(firstArg as AdPolicyManager)
                    tmpMutableState.value = true
                }
                return Unit
            }

            21 -> {
                val sessionManager = firstArg as SessionRegistry
                // Label 21 returns the session stored under the worker's k value.
                val name = (secondArg as SessionWorker).k
                return sessionManager.sessions.get(name)
            }

            22 -> {
                val list = firstArg as ArrayList<*>
                // Labels 22 and 23 differ only in their listener. Each requests details for the
                // captured list and hands the same list to the listener it builds.
                BillingDataSource.requestDetails(list, BillingListener2(22, secondArg as SplashInteractor, list))
                return Unit
            }

            23 -> {
                val items = firstArg as List<*>
                val repository = secondArg as PageViewModel
                BillingDataSource.requestDetails(items, PageBillingListener(24, repository, items))
                return Unit
            }

            24 -> {
                val a = firstArg as String
                val vm = secondArg as ContentViewModel
                val allItems = vm.items
                // Label 24 keeps apps whose name equals the query ignoring case, an exact match
                // rather than a substring. Example: "clock" keeps "Clock" but not "Clock Pro". A
                // blank query restores the full list.
                val filtered = if (!a.isBlank()) {
                    allItems.filter { app ->
                        (app as AppInfo).appName.equals(a, ignoreCase = true)
                    }
                } else {
                    allItems
                }
                vm.itemsState.update(filtered)
                return Unit
            }

            25 -> return ThemeInstallLoad(firstArg, secondArg).invoke()

            26 -> return AppSelectResultTask(firstArg, secondArg).invoke()

            27 -> {
                val widgetSizeState = firstArg as WidgetSizeState
                val widgetModel = secondArg as WidgetModel
                // Label 27: a LARGE widget uses a width of 122.0 and every other size 80.0.
                // fitSize combines that width with the size spec for the same type.
                val width = when (widgetModel.sizeType) {
                    WidgetSizeType.LARGE -> 122.0
                    else -> 80.0
                }
                widgetSizeState.value =
                    WidgetRenderer.fitSize(
                        width,
                        WidgetUtils7.sizeSpecOf(
                            widgetModel.sizeType
                        ),
                        null,
                        null
                    )
                return Unit
            }

            28 -> {
                val params = firstArg as ThemeResourcesScreenParams?
                val xf = params?.themeContent
                // Label 28 logs the show event on every run whose params carry theme content,
                // before the init guard below. The load task launches only once, guarded by
                // isInitialized, and never for null params.
                if (xf != null) {
                    AnalyticsEventLogger.logEvent(
                        eventName = "f000_themeresource_show",
                        themeId = xf.id,
                        position = params.sourceTabId
                    )
                }
                val viewModel = secondArg as ThemeResourceViewModel3
                if (viewModel.isInitialized || params == null) {
                    return Unit
                }
                viewModel.isInitialized = true
                CoroutineLaunchers.launchDefault(
                    ViewModelScopes.of(viewModel),
                    BackgroundDispatcher.INSTANCE,
                    null,
                    ThemeResourceLoadTask(viewModel, params, null),
                    2
                )
                return Unit
            }

            else -> {
                // Any other label, including 14, calls the captured callback only when firstArg
                // equals OptionState(null, null, 15). A null state does nothing.
                val state = firstArg as OptionState?
                if (state == null) {
                    return Unit
                }
                if (state.equals(OptionState(null, null, 15))) {
                    (secondArg as (Any?) -> Any?).invoke(state)
                }
                return Unit
            }
        }
    }
}
