/*
 * Runs one of nine suspend bodies chosen by variant, each written out as a resumable state
 * machine. The variants save an edited control theme layout, forward or run image requests and
 * fill a memory cache, queue telemetry records, crop and outline a bitmap, run blocks as
 * prioritised mutations under a mutex, load and publish catalog menu contents, and emit the
 * animator duration scale when a setting changes. A call goes through invoke, which uses create to
 * build a fresh copy holding the same captured values, then starts it with invokeSuspend(Unit).
 * Each body stores the locals it still needs into first..fifth and receiver and sets label before
 * every suspending call. When a call returns COROUTINE_SUSPENDED the body returns that marker, and
 * on resumption it rebuilds its locals from those fields according to label.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import com.melbelio.gap.telemetry.events.common.GapRecord
import com.melbelio.gap.telemetry.queue.GapQueueEntity
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WallpaperThemeDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Suspend block shared by several features; [variant] selects which body runs and
 * [first]..[sixth] hold the values captured for that body.
 */
class MergedSuspendLambda : im8, (Any?, Any?) -> Any? {
    /**
     * Resume point of the running body: 0 on the first pass, then set just before each suspending
     * call so the next invokeSuspend knows which stage to continue. Any value a body does not
     * expect ends in the branch that calls q00.m and returns null.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set once per instance and read by create, invoke and invokeSuspend. Values 0 to 7 have their
     * own branches; any other value takes the else branches, and create always turns those into an
     * instance with variant 8.
     */
    @JvmField
    val variant: Int

    /**
     * Its meaning depends on variant; bodies 5, 6 and 7 also reuse it to keep the mutator or a
     * pending job across a suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * In variants 5 and 6, create stores the scope here; the body then overwrites it with the
     * mutation object before its first suspension.
     */
    @JvmField
    var third: Any? = null

    /**
     * Variant 7 keeps the loaded widget theme list here between its third and fourth stages.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Variant 7 keeps the finished contents map here before its last suspension, so the resumed
     * call can still return it.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * The only captured slot besides variant that cannot be reassigned, so bodies read it on every
     * stage but never use it to save state.
     */
    @JvmField
    val sixth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Usually holds the value handed to create. Bodies clear it before suspending once it is no
     * longer needed, or reuse it for a collector, block or mutator.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Variant 1 takes its data argument here and not from create, which is why create passes
     * receiver along for this variant.
     */
    constructor(
        engine: g33?,
        componentRef: ya7?,
        sourceRef: ya7?,
        request: ve4?,
        data: Any?,
        eventRef: ya7?,
        listener: s53?,
        completion: ej1,
    ) : super(2, completion) {
        // The ya7 arguments are kept as holders; their a fields are read only when the body runs.
        variant = 1
        first = engine
        second = componentRef
        third = sourceRef
        fourth = request
        receiver = data
        fifth = eventRef
        sixth = listener
    }

    /**
     * Variant 2 takes its data argument here as well; event, listener, cache key and placeholder
     * are kept for the post-processing after engine.b.
     */
    constructor(
        engine: g33?,
        request: ve4?,
        data: Any?,
        event: mj6?,
        listener: s53?,
        cacheKey: qw5?,
        placeholder: nw1?,
        completion: ej1,
    ) : super(2, completion) {
        variant = 2
        first = engine
        second = request
        receiver = data
        third = event
        fourth = listener
        fifth = cacheKey
        sixth = placeholder
    }

    /**
     * Used for variants 5 and 6. Only fourth, fifth and sixth are filled here; create puts the
     * scope in third, and first, second and receiver stay null until the body saves its locals
     * there.
     */
    constructor(
        priority: g66?,
        mutator: Any?,
        block: ((Any?) -> Any?)?,
        completion: ej1,
        variant: Int,
    ) : super(2, completion) {
        // The caller chooses between 5 and 6, so one constructor serves both the priority-checked
        // body and the plain one.
        this.variant = variant
        fourth = priority
        fifth = mutator
        sixth = block
    }

    /**
     * The observer variant is always numbered 8. first stays null here and later holds the
     * iterator across suspensions.
     */
    constructor(
        resolver: ContentResolver?,
        uri: Uri?,
        observer: h1a?,
        signals: ze0?,
        context: Context?,
        completion: ej1,
    ) : super(2, completion) {
        variant = 8
        second = resolver
        third = uri
        fourth = observer
        fifth = signals
        sixth = context
    }

    /**
     * Variant 7 needs only the menu; the scope arrives through create into receiver.
     */
    constructor(menu: CatalogMenu?, completion: ej1) : super(2, completion) {
        variant = 7
        sixth = menu
    }

    /**
     * General form used by create for variants 0, 3 and 4, copying all six slots as given.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: ej1,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Builds a new instance with the same captured values, so each run starts at label 0 with its
     * own fields. Where value goes depends on the variant: variants 0, 3, 4, 7 and else put it in
     * receiver, 5 and 6 put it in third, and 1 and 2 ignore it and carry receiver over.
     */
    override fun create(value: Any?, completion: ej1): ej1 {
        val variant = this.variant
        // Read once so every branch casts the same captured value.
        val sixth = this.sixth
        when (variant) {
            0 -> {
                val lambda = MergedSuspendLambda(
                    first as ControlThemeEditLayoutScreenParams?,
                    second as gm1?,
                    third as List<*>?,
                    fourth as List<*>?,
                    fifth as List<*>?,
                    sixth as zn1?,
                    completion,
                    0,
                )
                // The new value becomes receiver; variant 0 never reads it, but invoke still casts
                // it to xr1.
                lambda.receiver = value
                return lambda
            }
            // Variants 1 and 2 discard value, because their data argument was fixed when the
            // original instance was constructed.
            1 -> return MergedSuspendLambda(
                first as g33?,
                second as ya7?,
                third as ya7?,
                fourth as ve4?,
                receiver,
                fifth as ya7?,
                sixth as s53?,
                completion,
            )
            2 -> return MergedSuspendLambda(
                first as g33?,
                second as ve4?,
                receiver,
                third as mj6?,
                fourth as s53?,
                fifth as qw5?,
                sixth as nw1?,
                completion,
            )
            3 -> {
                val lambda = MergedSuspendLambda(
                    first as kv3?,
                    second as GapRecord?,
                    third as uu3?,
                    fourth as (() -> Any?)?,
                    fifth as AtomicBoolean?,
                    sixth as ((Any?) -> Any?)?,
                    completion,
                    3,
                )
                lambda.receiver = value
                return lambda
            }
            4 -> {
                val lambda = MergedSuspendLambda(
                    first as ss1?,
                    second as ji?,
                    third as g97?,
                    fourth as h97?,
                    fifth as v25?,
                    sixth as k82?,
                    completion,
                    4,
                )
                lambda.receiver = value
                return lambda
            }
            // Only the last three slots are copied. The scope goes into third, which the variant 5
            // body reads as xr1 before replacing it with the mutation.
            5 -> {
                val lambda = MergedSuspendLambda(
                    fourth as g66?,
                    fifth as vm4?,
                    sixth as ((Any?) -> Any?)?,
                    completion,
                    5,
                )
                lambda.third = value
                return lambda
            }
            // Same layout as variant 5, but with a k66 mutator, which the variant 6 body requires.
            6 -> {
                val lambda = MergedSuspendLambda(
                    fourth as g66?,
                    fifth as k66?,
                    sixth as ((Any?) -> Any?)?,
                    completion,
                    6,
                )
                lambda.third = value
                return lambda
            }
            7 -> {
                val lambda = MergedSuspendLambda(sixth as CatalogMenu?, completion)
                lambda.receiver = value
                return lambda
            }
            else -> {
                // Any variant outside 0 to 7 ends here and becomes variant 8 through the observer
                // constructor.
                val lambda = MergedSuspendLambda(
                    second as ContentResolver?,
                    third as Uri?,
                    fourth as h1a?,
                    fifth as ze0?,
                    sixth as Context?,
                    completion,
                )
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Entry point for the two-argument function type: p1 is the received value and p2 the
     * completion. A fresh copy is created and started with Unit, so its body always begins at
     * label 0. Variant 4 and the else variants cast p1 to ii3 because their bodies use receiver as
     * the collector; the others cast it to xr1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0, 1, 2, 3, 5, 6, 7 -> (create(p1 as xr1?, p2 as ej1) as MergedSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as ii3?, p2 as ej1) as MergedSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Continues the body selected by variant at the stage stored in label. result is Unit on the
     * first pass and afterwards the value of the suspending call that just finished. Returning
     * COROUTINE_SUSPENDED gives control back until the continuation is resumed.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            // Saves the edited control theme layout and reports the outcome on the main dispatcher.
            0 -> {
                // The marker is compared by identity with the return value of each suspending
                // call.
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                if (label == 0) {
                    z02.W(result)
                    val screenParams = first as ControlThemeEditLayoutScreenParams
                    val editState = second as gm1
                    val items = third as List<*>?
                    val groups = fourth as List<*>?
                    val groupItems = fifth as List<*>?
                    val outcome = runCatching {
                        // runCatching keeps any exception from em1.d inside this body. Only
                        // whether it failed matters: success passes 0 as the last argument of xn1
                        // and sets label 1, failure passes 1 and sets label 2.
                        em1.d(
                            screenParams.workingFolderPath,
                            screenParams.editStatePath,
                            editState.a,
                            items,
                            groups,
                            groupItems,
                        )
                    }
                    val popup = sixth as zn1?
                    if (outcome.exceptionOrNull() == null) {
                        // receiver is cleared before suspending because neither resume path reads
                        // it.
                        receiver = null
                        this.label = 1
                        if (pc0.R(in5.a, xn1(popup, null, 0), this) === suspended) {
                            return suspended
                        }
                    } else {
                        receiver = null
                        this.label = 2
                        if (pc0.R(in5.a, xn1(popup, null, 1), this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 finish the same way, so after the reporting call resumes,
                    // only z02.W(result) remains before Unit is returned.
                    if (label != 1 && label != 2) {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    z02.W(result)
                }
                return Unit
            }
            // Forwards every captured argument to engine.a and returns its value unchanged. A
            // suspended marker from engine.a is passed straight through, and the later resume at
            // label 1 returns that call's result.
            1 -> {
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label == 1) {
                        z02.W(result)
                        outcome = result
                    } else {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    z02.W(result)
                    val engine = first as g33
                    // The holders' a fields are read here and not at construction, so a value put
                    // into a holder before the body starts is the one that gets used.
                    val component = (second as ya7).a as ua8?
                    val source = (third as ya7).a as s71?
                    val request = fourth as ve4?
                    val data = receiver
                    val event = (fifth as ya7).a as mj6?
                    val listener = sixth as s53?
                    this.label = 1
                    // label is already 1 at this point, so the resumed call takes the label 1
                    // branch and returns result.
                    outcome = engine.a(component, source, request, data, event, listener, this)
                }
                return outcome
            }
            // Runs the image request, then writes a sampled bitmap result to the memory cache.
            2 -> {
                // Runs engine.b, then registers callbacks and optionally caches the bitmap. The
                // code after the call runs both on the direct path and after a resume at label 1.
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    z02.W(result)
                    outcome = result
                } else {
                    z02.W(result)
                    val engine = first as g33
                    val request = second as ve4?
                    val data = receiver
                    val event = third as mj6?
                    val listener = fourth as s53?
                    this.label = 1
                    // If this suspends, the whole post-processing below runs later, when the body
                    // is resumed with the a33 result.
                    outcome = engine.b(request, data, event, listener, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Fields of the a33 result used below: a is the drawable, b is stored as the
                // sampled flag, c is passed as the data source, and d is the disk cache key, which
                // may be null.
                val executeResult = outcome as a33
                val callbacks = (first as g33).b
                // Under the callbacks lock, when the owner obtained from callbacks.a.get() exists,
                // its context is registered only the first time, while callbacks.b is still null.
                // When the owner is gone, callbacks.b() is called.
                synchronized(callbacks) {
                    val owner = callbacks.a.get() as d87?
                    if (owner != null) {
                        if (callbacks.b == null) {
                            val context = owner.a
                            callbacks.b = context
                            context.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.b()
                    }
                }
                val cacheHolder = (first as g33).d
                val cacheKey = fifth as qw5?
                var cached = false
                // The bitmap is written to the memory cache only when request.m.b is true, a g87
                // cache exists, a cache key was captured and the drawable is a BitmapDrawable. In
                // any other case cached stays false.
                if ((second as ve4).m.b) {
                    val memoryCache = (cacheHolder.a as d87).c.value as g87?
                    if (memoryCache != null && cacheKey != null) {
                        val bitmap = (executeResult.a as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            // The metadata always holds the sampled flag and holds the disk cache
                            // key only when it is non-null. The key extras and the metadata both
                            // pass through f12.N before being stored.
                            val metadata = LinkedHashMap<String, Any>()
                            metadata["coil#is_sampled"] = executeResult.b
                            val diskCacheKey = executeResult.d
                            if (diskCacheKey != null) {
                                metadata["coil#disk_cache_key"] = diskCacheKey
                            }
                            val memory = memoryCache.a
                            // A new qw5 key is built from the captured key's a and its extras,
                            // rather than storing the captured key object itself.
                            val keyExtras = f12.N(cacheKey.b)
                            memory.q(qw5(cacheKey.a, keyExtras), bitmap, f12.N(metadata))
                            cached = true
                        }
                    }
                }
                val drawable = executeResult.a
                val request = second as ve4
                val dataSource = executeResult.c
                // The key is reported only if the write really happened. A drawable that is not a
                // BitmapDrawable therefore gives a null stored key even when a key was captured.
                val storedKey = if (cached) fifth as qw5? else null
                val diskCacheKey = executeResult.d
                val isSampled = executeResult.b
                // The flag is true only for a non-null placeholder whose b is set.
                val placeholder = sixth as nw1?
                val placeholderCached = placeholder != null && placeholder.b
                return zj8(drawable, request, dataSource, storedKey, diskCacheKey, isSampled, placeholderCached)
            }
            // Queues a telemetry record and triggers an immediate send for high priority records.
            3 -> {
                // Read before the label check, because both the first pass and the resume after
                // the insert need the priority.
                val priority = third as uu3?
                val queue = first as kv3
                // label 1 resumes after the insert and label 2 after the high-priority send. The
                // send only needs Unit returned.
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                val inserted: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            z02.W(result)
                            return Unit
                        }
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume after the insert, a CancellationException is rethrown so
                    // cancellation still propagates. Any other exception ends the body with Unit
                    // and skips the callbacks and the send.
                    inserted = try {
                        z02.W(result)
                        result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return Unit
                    }
                } else {
                    z02.W(result)
                    inserted = try {
                        // Serialises the record through queue.a.h and stamps the entity with the
                        // current wall-clock time. If no priority was captured, priority!! throws
                        // a NullPointerException, which the generic catch turns into a quiet
                        // return of Unit.
                        val payload = queue.a.h(second as GapRecord?)
                        val dao = queue.d
                        val entity = GapQueueEntity(
                            payloadJson = payload,
                            priority = priority!!.a,
                            createdAtEpochMs = System.currentTimeMillis(),
                        )
                        // label is set before o67.T, so a suspended insert resumes in the label 1
                        // branch and reads the inserted row id from result.
                        this.label = 1
                        val database = dao as av3
                        // The insert goes through o67.T with the database's a and an xg2 that
                        // carries the entity. Its value is either the suspended marker or the
                        // inserted row id.
                        val rowId = o67.T(this, database.a, false, true, xg2(15, database, entity))
                        if (rowId === suspended) {
                            return suspended
                        }
                        rowId
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return Unit
                    }
                }
                // A result that is not a Number fails the cast, and the generic catch then ends
                // the body with Unit before any callback runs.
                val rowId = try {
                    (inserted as Number).toLong()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Unit
                }
                // The saved-callback runs inside runCatching, so a failure there does not stop the
                // kv3.a call or the high-priority send.
                val onSaved = fourth as (() -> Any?)?
                runCatching {
                    onSaved?.invoke()
                }
                // kv3.a is called with true after every insert that returned a numeric row id.
                kv3.a(fifth as AtomicBoolean?, sixth as ((Boolean) -> Unit)?, true)
                // Only HIGH records go on to an immediate send. For example, a record of any other
                // priority returns here after being inserted and after the callbacks have run.
                if (priority != uu3.HIGH) {
                    return Unit
                }
                receiver = null
                this.label = 2
                // The send passes the new row id through iv3. If it suspends, the resume at label
                // 2 simply returns Unit.
                if (queue.d(vu3.HIGH_PRIORITY, iv3(queue, rowId, null), this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Crops the image to the given bounds, draws the path outline on it and emits it.
            4 -> {
                // receiver holds the collector because invoke passes an ii3 for this variant.
                val cropStyle = first as ss1
                val collector = receiver as ii3
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    z02.W(result)
                } else {
                    z02.W(result)
                    val image = second as ji
                    val bounds = third as g97
                    // The source bitmap comes from mr.t(image) and is never recycled by this body.
                    val source = mr.t(image)
                    val left = bounds.a
                    val top = bounds.b
                    // The crop rectangle is x = a, y = b, width = c - a and height = d - b, each
                    // truncated by toInt. For bounds 10.7, 20.2, 110.9, 70.5 that gives x 10, y
                    // 20, width 100 and height 50. The rectangle must fit inside the source, or
                    // createBitmap throws.
                    val cropped = Bitmap.createBitmap(
                        source,
                        left.toInt(),
                        top.toInt(),
                        (bounds.c - left).toInt(),
                        (bounds.d - top).toInt(),
                    )
                    // A mutable ARGB_8888 copy is made because the canvas draws into it. If
                    // copying throws, the crop is freed unless createBitmap returned the source
                    // itself.
                    val copy: Bitmap? = try {
                        cropped.copy(Bitmap.Config.ARGB_8888, true)
                    } catch (e: Throwable) {
                        if (cropped !== source) {
                            cropped.recycle()
                        }
                        throw e
                    }
                    // The intermediate crop is recycled only when it is neither the source nor the
                    // very object copy returned.
                    if (cropped !== source && cropped !== copy) {
                        cropped.recycle()
                    }
                    // copy may return null, and in that case the q00.m branch runs and the body
                    // returns null without emitting anything.
                    if (copy == null) {
                        q00.m("Failed to copy cropped bitmap")
                        return null
                    }
                    // All drawing below targets this new image, so the cropped copy, not the
                    // source, ends up emitted.
                    val output = ji(copy)
                    val paint = cropStyle.a
                    val path = jj.a()
                    // The path is filled from qnd.k with offset 0 and bounds.f(). It is then drawn
                    // by canvas.a with cropStyle.b, while the other canvas calls use cropStyle.a.
                    gj.b(path, qnd.k(0L, bounds.f()))
                    val canvas = qf.a(output)
                    val clipBounds = canvas.a.clipBounds
                    canvas.h(zbd.C(clipBounds), paint)
                    canvas.a(path, cropStyle.b)
                    canvas.l(output, 0L, paint)
                    canvas.p()
                    // Only label 2 is ever set in this body. The resume branch accepts 1 or 2 and
                    // just returns Unit.
                    receiver = null
                    this.label = 2
                    if (collector.e(output, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Runs the block as a mutation, cancelling a running mutation of lower priority.
            5 -> {
                // Runs sixth as a mutation: it claims the mutator slot by priority, takes the
                // mutator's lock, runs the block, then clears the slot and unlocks.
                var mutator = fifth as vm4
                val suspended = yr1.COROUTINE_SUSPENDED
                val mutation: um4
                val mutex: Mutex
                val value: Any?
                when (label) {
                    // Labels 0 and 1 share the block-running code. Label 0 claims the slot and
                    // locks first, while label 1 comes back after the lock call suspended.
                    0, 1 -> {
                        val block: (Any?) -> Any?
                        if (label == 0) {
                            z02.W(result)
                            val scope = third as xr1
                            val priority = fourth as g66
                            // The new um4 pairs the captured priority with the job taken from the
                            // scope's context.
                            val job = scope.R().f(b08.g) as qq4
                            mutation = um4(priority, job)
                            val current = mutator.a
                            // Claim loop: if the running mutation's priority compares higher than
                            // the new one, CancellationException is thrown before the lock is
                            // touched. Equal priorities pass, so a newer mutation of the same
                            // priority replaces the running one. A failed compareAndSet retries
                            // while the slot still holds previous, and goes back to the priority
                            // check if another mutation took the slot.
                            claim@ while (true) {
                                val previous = current.get() as um4?
                                if (previous != null && mutation.a.compareTo(previous.a) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                                do {
                                    if (current.compareAndSet(previous, mutation)) {
                                        if (previous != null) {
                                            // The displaced mutation's b.a(null) is called only
                                            // after the slot holds the new mutation.
                                            previous.b.a(null)
                                        }
                                        break@claim
                                    }
                                } while (current.get() === previous)
                            }
                            // Locals go into fields before lock.a, so a resume at label 1 can
                            // rebuild mutation, mutex, block and mutator.
                            val lock = mutator.b
                            block = sixth as (Any?) -> Any?
                            third = mutation
                            first = lock
                            receiver = block
                            second = mutator
                            label = 1
                            if (lock.a(this) === suspended) {
                                return suspended
                            }
                            mutex = lock
                        } else {
                            mutator = second as vm4
                            block = receiver as (Any?) -> Any?
                            mutex = first as Mutex
                            mutation = third as um4
                            z02.W(result)
                        }
                        // Before the block runs, the fields are rearranged for label 2: receiver
                        // now holds the mutator and second is cleared.
                        value = try {
                            third = mutation
                            first = mutex
                            receiver = mutator
                            second = null
                            label = 2
                            // The block receives this body as its continuation. If it suspends,
                            // the resume comes back at label 2 with the block's result.
                            block(this)
                        } catch (error: Throwable) {
                            // On failure the slot is cleared only while it still holds this
                            // mutation, and the error is rethrown. The outer catch sees that
                            // rethrow and unlocks before propagating, so every failure releases
                            // the lock.
                            try {
                                val current = mutator.a
                                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                                }
                                throw error
                            } catch (failure: Throwable) {
                                mutex.b(null)
                                throw failure
                            }
                        }
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Resume after the block suspended. A failed result gets the same
                    // clear-and-unlock handling as a direct failure.
                    2 -> {
                        mutator = receiver as vm4
                        mutex = first as Mutex
                        mutation = third as um4
                        value = try {
                            z02.W(result)
                            result
                        } catch (error: Throwable) {
                            try {
                                val current = mutator.a
                                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                                }
                                throw error
                            } catch (failure: Throwable) {
                                mutex.b(null)
                                throw failure
                            }
                        }
                    }
                    else -> {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Normal finish: the slot is cleared only if it still holds this mutation, then
                // the lock is released and the block's value is returned. If clearing throws, the
                // lock is released before the error is rethrown.
                try {
                    val current = mutator.a
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                } catch (error: Throwable) {
                    mutex.b(null)
                    throw error
                }
                mutex.b(null)
                return value
            }
            // Registers the block as the current mutation and runs it under the mutex.
            6 -> {
                // Same lock, run, clear and unlock structure as variant 5. The difference is that
                // the mutation is handed to mutator.b(mutation) rather than put through the
                // priority-checked claim loop, so this body throws no priority
                // CancellationException itself.
                var mutator = fifth as k66
                val suspended = yr1.COROUTINE_SUSPENDED
                val mutation: i66
                val mutex: Mutex
                val value: Any?
                when (label) {
                    0, 1 -> {
                        val block: (Any?) -> Any?
                        if (label != 0) {
                            mutator = second as k66
                            block = receiver as (Any?) -> Any?
                            mutex = first as Mutex
                            mutation = third as i66
                            z02.W(result)
                        } else {
                            z02.W(result)
                            val scope = third as xr1
                            val priority = fourth as g66
                            val job = scope.R().f(b08.g) as qq4
                            mutation = i66(priority, job)
                            // This call happens before the lock is requested, so the mutation is
                            // registered even while this body waits for the mutex.
                            mutator.b(mutation)
                            val lock = mutator.b
                            block = sixth as (Any?) -> Any?
                            third = mutation
                            first = lock
                            receiver = block
                            second = mutator
                            label = 1
                            if (lock.a(this) === suspended) {
                                return suspended
                            }
                            mutex = lock
                        }
                        // Fields are rearranged for the label 2 resume exactly as in variant 5. A
                        // failure clears the slot only while it still holds this mutation, and
                        // always unlocks.
                        value = try {
                            third = mutation
                            first = mutex
                            receiver = mutator
                            second = null
                            label = 2
                            block(this)
                        } catch (error: Throwable) {
                            try {
                                val current = mutator.a
                                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                                }
                                throw error
                            } catch (failure: Throwable) {
                                mutex.b(null)
                                throw failure
                            }
                        }
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    // Resume after the block suspended, with the same failure handling as the
                    // direct call.
                    2 -> {
                        mutator = receiver as k66
                        mutex = first as Mutex
                        mutation = third as i66
                        value = try {
                            z02.W(result)
                            result
                        } catch (error: Throwable) {
                            try {
                                val current = mutator.a
                                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                                }
                                throw error
                            } catch (failure: Throwable) {
                                mutex.b(null)
                                throw failure
                            }
                        }
                    }
                    else -> {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The slot is cleared and the lock released on the normal path as well, so the
                // mutex is never left held after the block returns.
                try {
                    val current = mutator.a
                    while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                    }
                } catch (error: Throwable) {
                    mutex.b(null)
                    throw error
                }
                mutex.b(null)
                return value
            }
            // Loads the contents of every resource of the menu and publishes them to the catalog state.
            7 -> {
                // Loads three kinds of resources for the menu, builds its contents and publishes
                // them. It then merges them into the catalog state and reports how many resources
                // loaded.
                val menu = sixth as CatalogMenu
                val suspended = yr1.COROUTINE_SUSPENDED
                val resumedLabel = label
                // Stages 0 to 4 are valid. Any other label ends in the q00.m branch.
                if (resumedLabel < 0 || resumedLabel > 4) {
                    q00.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val loaded: Map<*, *>
                // Label 4 means the publishing call suspended; the finished contents were kept in
                // fifth so the merge below can use them.
                if (resumedLabel == 4) {
                    loaded = fifth as LinkedHashMap<*, *>
                    z02.W(result)
                } else {
                    var widgetThemesJob: b72? = null
                    var wallpaperThemesJob: b72? = null
                    var materials: List<*>? = null
                    var widgetThemes: List<*>? = null
                    var stageResult: Any? = null
                    // Each case restores what earlier stages saved and puts the awaited value in
                    // stageResult. The if-chains below continue from there, so a resume at 2 skips
                    // the materials wait and a resume at 3 skips both earlier waits.
                    when (resumedLabel) {
                        0 -> {
                            z02.W(result)
                            // Ids of each source are gathered from that source's resources and
                            // de-duplicated through a LinkedHashSet, which keeps first-seen order.
                            // For example, [5, 3] and [3, 7] give [5, 3, 7].
                            val scope = receiver as xr1?
                            val materialIds = is0.b(menu)
                                .filter { it.source == fs0.MATERIALS }
                                .flatMap { it.resourceIds }
                                .toMutableSet()
                                .toList()
                            val widgetThemeIds = is0.b(menu)
                                .filter { it.source == fs0.WIDGET_THEMES }
                                .flatMap { it.widgetThemeIds }
                                .toMutableSet()
                                .toList()
                            val themeDetailIds = is0.b(menu)
                                .filter { it.source == fs0.WALLPAPER_THEMES }
                                .flatMap { it.themeDetailIds }
                                .toMutableSet()
                                .toList()
                            val params = yw9(materialIds, widgetThemeIds, themeDetailIds)
                            // All three pc0.l jobs are created before any of them is awaited.
                            // Their results are then taken in the order materials, widget themes,
                            // wallpaper themes, and the sv9 selector is 0, 2 and 1 respectively.
                            val materialsJob = pc0.l(scope, null, sv9(params, null, 0), 3)
                            widgetThemesJob = pc0.l(scope, null, sv9(params, null, 2), 3)
                            wallpaperThemesJob = pc0.l(scope, null, sv9(params, null, 1), 3)
                            receiver = null
                            // Only the two jobs still to be awaited are saved, because the
                            // materials result arrives as result on resume.
                            first = widgetThemesJob
                            second = wallpaperThemesJob
                            label = 1
                            stageResult = materialsJob.v(this)
                            if (stageResult === suspended) {
                                return suspended
                            }
                        }
                        // Resume after the materials wait, so result is the materials list.
                        1 -> {
                            wallpaperThemesJob = second as b72
                            widgetThemesJob = first as c72
                            z02.W(result)
                            stageResult = result
                        }
                        2 -> {
                            materials = third as List<*>?
                            wallpaperThemesJob = second as b72
                            z02.W(result)
                            stageResult = result
                        }
                        3 -> {
                            widgetThemes = fourth as List<*>?
                            materials = third as List<*>?
                            z02.W(result)
                            stageResult = result
                        }
                    }
                    // Stages 0 and 1 continue here: the materials list is saved in third, and the
                    // body waits for the widget themes job.
                    if (resumedLabel <= 1) {
                        materials = stageResult as List<*>?
                        receiver = null
                        first = null
                        second = wallpaperThemesJob
                        third = materials
                        label = 2
                        stageResult = widgetThemesJob!!.b(this)
                        if (stageResult === suspended) {
                            return suspended
                        }
                    }
                    // Stages up to 2 continue here: the widget themes are saved in fourth, and the
                    // body waits for the wallpaper themes job.
                    if (resumedLabel <= 2) {
                        widgetThemes = stageResult as List<*>?
                        receiver = null
                        first = null
                        second = null
                        third = materials
                        fourth = widgetThemes
                        label = 3
                        stageResult = wallpaperThemesJob!!.b(this)
                        if (stageResult === suspended) {
                            return suspended
                        }
                    }
                    // Reached directly or on a resume at 3. A null list from any job makes every
                    // resource of that source get null content.
                    val wallpaperThemes = stageResult as List<*>?
                    val directory = (xv9.e_2.value as hs0).a as CatalogDirectory?
                    val visibleResources = directory?.menus
                        ?.firstOrNull { it.id == menu.id }
                        ?.let { is0.b(it) }
                        ?: emptyList()
                    // Each resource of the menu gets an entry. The entry is null when is0.c
                    // rejects the resource against visibleResources or when its source list is
                    // null, so the final count sees every miss.
                    val contents = LinkedHashMap<Long, CatalogContent?>()
                    for (resource in is0.b(menu)) {
                        val id = resource.id
                        // visibleResources comes from the menu with the same id in the current
                        // directory, and is empty when the directory is null or has no such menu.
                        val content: CatalogContent? = if (is0.c(resource, visibleResources)) {
                            when (resource.source) {
                                fs0.MATERIALS -> if (materials != null) {
                                    CatalogContent(
                                        id = resource.id,
                                        type = resource.type,
                                        nestedItems = (is0.d(materials, resource.resourceIds, p(21)) as Iterable<*>)
                                            .map { (it as ResourceDto).toNestedItem() },
                                    )
                                } else {
                                    null
                                }
                                fs0.WIDGET_THEMES -> if (widgetThemes != null) {
                                    CatalogContent(
                                        id = resource.id,
                                        type = resource.type,
                                        themes = (is0.d(widgetThemes, resource.widgetThemeIds, p(22)) as Iterable<*>)
                                            .map { (it as WidgetThemeDto).toThemeContent() },
                                    )
                                } else {
                                    null
                                }
                                fs0.WALLPAPER_THEMES -> if (wallpaperThemes != null) {
                                    // Details of all wallpaper themes are flattened first and then
                                    // picked by the resource's themeDetailIds.
                                    val details = wallpaperThemes.flatMap { (it as WallpaperThemeDto).details }
                                    CatalogContent(
                                        id = resource.id,
                                        type = resource.type,
                                        walls = (is0.d(details, resource.themeDetailIds, p(23)) as Iterable<*>)
                                            .map { (it as ThemeDetailDto).toWallpaperDetail() },
                                    )
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                        contents[id] = content
                    }
                    // Only non-null contents are published, each keyed by es0.a(gs0.WIDGET, id).
                    val keyedContents = contents
                        .mapNotNull { (id, content) ->
                            if (content != null) es0.a(gs0.WIDGET, id) to content else null
                        }
                        .toMap()
                    receiver = null
                    first = null
                    second = null
                    third = null
                    fourth = null
                    // Every other field is cleared and the contents are kept in fifth, so the
                    // resume at 4 holds only what the merge needs.
                    fifth = contents
                    label = 4
                    if (es0.a.f(keyedContents, this) === suspended) {
                        return suspended
                    }
                    loaded = contents
                }
                // Retries until catalogState.k(current, ...) returns true, rebuilding the merged
                // map from a fresh value on each pass.
                val catalogState = xv9.g
                while (true) {
                    val current = catalogState.value
                    val snapshot = current as Map<*, *>
                    // Visibility is recomputed on each pass from the directory value read in that
                    // pass, so both the filter and qnd.B use the same directory.
                    val directory = (xv9.e_2.value as hs0).a as CatalogDirectory?
                    val visibleResources = directory?.menus
                        ?.firstOrNull { it.id == menu.id }
                        ?.let { is0.b(it) }
                        ?: emptyList()
                    // Entries whose resource now fails is0.c are turned into null here, even if
                    // they loaded.
                    val visibleContents = loaded.mapValues { entry ->
                        val id = (entry.key as Number).toLong()
                        val content = entry.value as CatalogContent?
                        val resource = is0.b(menu).first { it.id == id }
                        if (is0.c(resource, visibleResources)) content else null
                    }
                    val merged = LinkedHashMap<Any?, Any?>(snapshot)
                    for ((key, content) in visibleContents) {
                        val id = (key as Number).toLong()
                        // A loaded content becomes hs0(6, content). A null one becomes hs0(2, ...)
                        // carrying the content of the entry already stored for that id, if any, so
                        // an earlier load is kept.
                        merged[id] = if (content != null) {
                            hs0(6, content)
                        } else {
                            hs0(2, (merged[id] as hs0?)?.a as CatalogContent?)
                        }
                    }
                    if (catalogState.k(current, qnd.B(merged, visibleResources))) {
                        val values = loaded.values
                        // The outcome comes from the count of non-null loaded contents: all of
                        // them gives Success, none gives Failure, and anything else
                        // PartialFailure. For example, 3 of 4 gives PartialFailure, while an empty
                        // menu has 0 of 0 and matches the first case, giving Success.
                        val loadedCount = values.count { it != null }
                        return when {
                            loadedCount == values.size -> ks0.Success
                            loadedCount == 0 -> ks0.Failure
                            else -> ks0.PartialFailure
                        }
                    }
                }
            }
            // Emits the animator duration scale each time the observed setting changes.
            else -> {
                // Watches a settings Uri and emits the animator duration scale once for each
                // signal the iterator yields, unregistering the observer whenever the body ends.
                val observer = fourth as h1a
                val resolver = second as ContentResolver
                val suspended = yr1.COROUTINE_SUSPENDED
                val label = this.label
                val collector: ii3
                val iterator: we0
                var hasNext: Any? = null
                var fetchNext = true
                // On resume, a throw from z02.W(result), such as one caused by cancellation while
                // suspended, unregisters the observer before it propagates.
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        q00.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = first as we0
                    collector = receiver as ii3
                    try {
                        z02.W(result)
                    } catch (error: Throwable) {
                        resolver.unregisterContentObserver(observer)
                        throw error
                    }
                    // Label 1 means the wait on iterator.b finished, so its result is used
                    // directly instead of asking again. Label 2 means an emit finished, and the
                    // loop fetches the next signal.
                    if (label == 1) {
                        hasNext = result
                        fetchNext = false
                    }
                } else {
                    z02.W(result)
                    collector = receiver as ii3
                    // The observer is registered before the iterator is built; if building the we0
                    // fails, the observer is unregistered again.
                    resolver.registerContentObserver(third as Uri, false, observer)
                    iterator = try {
                        we0(fifth as ze0?)
                    } catch (error: Throwable) {
                        resolver.unregisterContentObserver(observer)
                        throw error
                    }
                }
                // Each pass waits on iterator.b, stops when it yields false, calls iterator.c(),
                // reads the setting and emits it. Any exception unregisters the observer, and so
                // does the normal end after the loop.
                try {
                    while (true) {
                        if (fetchNext) {
                            receiver = collector
                            first = iterator
                            this.label = 1
                            hasNext = iterator.b(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                        fetchNext = true
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        iterator.c()
                        val context = sixth as Context
                        // The value is read with the captured context's resolver rather than the
                        // resolver the observer was registered with, and 1.0 is used when the
                        // setting is absent.
                        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                        receiver = collector
                        first = iterator
                        this.label = 2
                        // Collector and iterator are saved and label is set to 2 first, so a
                        // suspended emit resumes into the loop and then fetches the next signal.
                        if (collector.e(scale, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (error: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw error
                }
                // Reached when iterator.b yields false, which is the only normal way out of the
                // loop.
                resolver.unregisterContentObserver(observer)
                return Unit
            }
        }
    }
}
