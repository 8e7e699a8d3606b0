package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Base64

import androidx.compose.ui.platform.LocalContext

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.Objects

import kotlin.coroutines.EmptyCoroutineContext

import org.json.JSONException
import org.json.JSONObject
import androidx.compose.foundation.lazy.LazyListState

abstract class WidgetUtils {
    abstract fun build(p0: BuildInput, p1: BuildOptions): BuildResult

    abstract fun collectInto(p0: ArrayList<Any?>)

    companion object {
        // getDynamiteClassLoader fills this cache. Once it is non-null, later calls return it at
        // once without touching thread groups. A null result is stored too, so the lookup runs
        // again on the next call.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // Holds the thread found or started by the first lookup. Its context class loader is read
        // while holding that thread's monitor.
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmField
        val cachedLambda: ComposableBlock = ComposableBlock(1490748037, StaticContent(11), false)

        // These four specs are built once and shared. The helpers below wrap them in a new
        // WrappedModifier on each call rather than caching the wrapper.
        @JvmField
        val minSizeModifier: SizeModifierSpec = SizeModifierSpec(28)

        @JvmField
        val maxSizeModifier: SizeModifierSpec = SizeModifierSpec(29)

        @JvmField
        val startModifier: EdgeModifierSpec = EdgeModifierSpec(0)

        @JvmField
        val endModifier: EdgeModifierSpec = EdgeModifierSpec(1)

        @JvmField
        val sizeCalculator: SizeCalculator = SizeCalculator(5)

        @JvmStatic
        fun mergeBits(i1: Int, i2: Int, i3: Int): Int {
            // Takes bits from i2 where i3 has ones and from i1 elsewhere, because Kotlin infix
            // calls associate left: (i1 and inv(i3)) or (i2 and i3). Example: i1 = 0b1100, i2 =
            // 0b0011, i3 = 0b0101 gives 0b1000 or 0b0001 = 0b1001. findEntryIndex uses it to
            // replace a link while keeping the stored hash bits.
            return i1 and i3.inv() or (i2 and i3)
        }

        @JvmStatic
        suspend fun invokeCatchBlock(sink: FlowSink, action: CompletionAction, cause: Throwable?) {
            try {
                action.run(sink, cause)
            } catch (th2: Throwable) {
                // The identity check matters because Throwable.addSuppressed throws
                // IllegalArgumentException when a throwable is added to itself. Rethrowing the
                // same cause therefore passes through unchanged.
                if (cause != null && cause !== th2)
                    th2.addSuppressed(cause)

                throw th2
            }
        }

        @JvmStatic
        fun createMinSizeModifier(): Modifier {
            // Unlike the apply helpers, this returns a standalone modifier with nothing chained in
            // front of it.
            return WrappedModifier(minSizeModifier)
        }

        @JvmStatic
        fun applyEndModifier(modifier: Modifier): Modifier {
            return modifier.then(WrappedModifier(endModifier))
        }

        // Always scrolls vertically, because flag is fixed to true. Bit 2 of i forces z to true
        // whatever the caller passed. controlPermissionDialog passes false with i = 14, and 14 and
        // 2 = 2, so z ends up true.
        @JvmStatic
        fun applyOrientationModifierWithDefaults(
            modifier: Modifier,
            wr: LazyListState,
            z: Boolean,
            i: Int,
        ): Modifier {
            return applyOrientationModifier(
                modifier,
                wr,
                if ((i and 2) != 0) true else z,
                true,
            )
        }

        // Appends three elements after modifier in a fixed order: an axis clip, the scrollable
        // element and the scrolling layout element. flag picks the axis, and wr supplies both the
        // scroll state and the interaction source.
        @JvmStatic
        fun applyOrientationModifier(
            modifier: Modifier,
            wr: LazyListState,
            z: Boolean,
            flag: Boolean,
        ): Modifier {
            val orientation = if (flag) {
                ScrollAxis.Vertical
            } else {
                ScrollAxis.Horizontal
            }
            // The interaction source comes from the scroll position itself, so presses reported
            // through the scrollable element reach that same state object.
            val interactionSource = wr.interactionSource
            val vertical = ScrollAxis.Vertical
            val base = BaseModifier.INSTANCE
            // Clips with the shape that matches the chosen axis, vertical or horizontal.
            val axisConstraintHelper = if (orientation == vertical) {
                ClipModifiers.clip(base, ScrollClipShapes.VERTICAL)
            } else {
                ClipModifiers.clip(base, ScrollClipShapes.HORIZONTAL)
            }
            return modifier
                .then(axisConstraintHelper)
                .then(
                    ScrollableElement(
                        null,
                        null,
                        null,
                        interactionSource,
                        orientation,
                        wr,
                        z,
                        true,
                    )
                )
                .then(
                    ScrollingLayoutElement(wr, flag)
                )
        }

        @JvmStatic
        fun applyStartModifier(modifier: Modifier): Modifier {
            return modifier.then(WrappedModifier(startModifier))
        }

        @JvmStatic
        fun applyMaxSizeModifier(modifier: Modifier): Modifier {
            return modifier.then(WrappedModifier(maxSizeModifier))
        }

        // Appends a fresh MinIntrinsicElement after modifier on every call.
        @JvmStatic
        fun applyMinModifier(modifier: Modifier): Modifier {
            val mode = IntrinsicMode.Min
            return modifier.then(MinIntrinsicElement())
        }

        @JvmStatic
        fun getArrayValue(i: Int, obj: Any?): Int {
            return when (obj) {
                is ByteArray -> obj[i].toInt() and 0xFF
                is ShortArray -> obj[i].toInt() and 0xFFFF
                else -> (obj as IntArray)[i]
            }
        }

        // Finds or starts the shared "GmsDynamite" thread and returns its context class loader.
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // Fast path: once a loader has been cached, the thread search below never runs again.
            var classLoader = dynamiteClassLoader
            if (classLoader == null) {
                // The thread search happens only while no thread is cached. After that, only the
                // class loader read repeats.
                var thread = dynamiteThread
                classLoader = null
                if (thread == null) {
                    // Starts the search from the thread group of the main looper's thread. If that
                    // group is null, no thread is used and the loader stays null.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup == null) {
                        thread = null
                    } else {
                        // Locks on the Void class object, a single monitor for the whole process.
                        // Any code that locks the same class object is serialized with this scan.
                        synchronized(Void::class.java) {
                            var error: SecurityException? = null
                            try {
                                val activeGroupCount = threadGroup.activeGroupCount()
                                val array = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                threadGroup.enumerate(array)
                                var threadGroup2: ThreadGroup? = null
                                var i = 0
                                while (i < activeGroupCount) {
                                    val td = array[i]!!
                                    // Reuses an existing "dynamiteLoader" group, so repeated
                                    // lookups don't create duplicate groups under the main group.
                                    if ("dynamiteLoader" == td.name) {
                                        threadGroup2 = td
                                        break
                                    }
                                    i++
                                }
                                if (threadGroup2 == null) {
                                    // When no such group exists, one is created as a child of the
                                    // main thread group.
                                    threadGroup2 = ThreadGroup(threadGroup, "dynamiteLoader")
                                }
                                val activeCount = threadGroup2.activeCount()
                                val threadArr = arrayOfNulls<Thread>(activeCount)
                                threadGroup2.enumerate(threadArr)
                                thread = null
                                var i2 = 0
                                while (i2 < activeCount) {
                                    val thread3 = threadArr[i2]!!
                                    // An already running "GmsDynamite" thread in that group is
                                    // reused instead of starting another.
                                    if ("GmsDynamite" == thread3.name) {
                                        thread = thread3
                                        break
                                    }
                                    i2++
                                }
                                if (thread == null) {
                                    try {
                                        // A SecurityException from creating or starting the new
                                        // thread is caught. In that case the thread reference set
                                        // just before may still be kept.
                                        val created = DynamiteLoaderThread(threadGroup2, "GmsDynamite")
                                        thread = created
                                        try {
                                            // The context class loader is cleared before start(),
                                            // so the loader read later is whatever the thread
                                            // itself installs.
                                            created.contextClassLoader = null
                                            created.start()
                                        } catch (e: SecurityException) {
                                            error = e
                                        }
                                    } catch (e: SecurityException) {
                                        error = e
                                    }
                                }
                            } catch (e: SecurityException) {
                                error = e
                                thread = null
                            }
                            if (error != null) {
                                StringBuilder(error.message.toString().length + 39)
                            }
                        }
                    }
                    // Caches the thread even when it is null. A null here means the whole scan
                    // runs again on the next call.
                    dynamiteThread = thread
                }
                val current = thread
                if (current != null) {
                    // Holds the thread's monitor while reading its context class loader. A
                    // SecurityException leaves the result null.
                    synchronized(current) {
                        try {
                            classLoader = dynamiteThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            StringBuilder(e.message.toString().length + 41)
                        }
                    }
                }
                // The result is stored even when null, so a failed lookup is retried on a later
                // call instead of being remembered.
                dynamiteClassLoader = classLoader
            }
            return classLoader
        }

        // Unlinks the matching entry from its bucket chain; returns its index or -1.
        @JvmStatic
        fun findEntryIndex(
            obj: Any?,
            obj2: Any?,
            i: Int,
            obj3: Any?,
            iArr: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?,
        ): Int {
            // Table layout: i is the bucket mask (bucket count minus 1), and obj3 maps each bucket
            // to its head entry plus 1, with 0 meaning empty. Each iArr entry packs hash bits
            // outside the mask and the next link (entry plus 1) inside it.
            val hashCode = SharedUtils.smearedHash(obj)
            val tableIndex = hashCode and i
            // A head link of 0 means an empty bucket, so -1 comes back without reading iArr at
            // all.
            var next = getArrayValue(tableIndex, obj3)
            if (next != 0) {
                // The inverted mask selects the hash bits stored beside each link. Example: mask 7
                // and hash 0x1D give bucket 5 and stored hash bits 0x18.
                val shift3 = i.inv()
                val startHash = hashCode and shift3
                var hashVar2i = -1
                while (true) {
                    // Links are one-based, so the link is decremented to get the entry index.
                    next--
                    val entry = iArr[next]
                    // Stored hash bits are compared first as a cheap filter, then keys, and values
                    // only when a values array is given. With values null, the first entry whose
                    // key matches is removed.
                    if ((entry and shift3) == startHash && EqualityUtils.areEqual(obj, keys[next]) &&
                        (values == null || EqualityUtils.areEqual(obj2, values[next]))
                    ) {
                        // The successor link of the matched entry becomes the new link of whatever
                        // pointed at it.
                        val newNext = entry and i
                        // hashVar2i is still -1 when the match is the chain head, so the bucket
                        // itself is repointed. Example: table[5] = 3 with a match at entry 2 whose
                        // link is 0 sets table[5] to 0 and returns 2.
                        if (hashVar2i == -1) {
                            setArrayValue(tableIndex, newNext, obj3)
                            return next
                        }
                        // A match further down rewrites only the link bits of its predecessor,
                        // keeping that entry's hash bits. The removed entry, keys and values are
                        // left untouched for the caller.
                        iArr[hashVar2i] = mergeBits(iArr[hashVar2i], newNext, i)
                        return next
                    }
                    val newNext = entry and i
                    // A link of 0 ends the chain without a match.
                    if (newNext == 0) {
                        return -1
                    }
                    hashVar2i = next
                    next = newNext
                }
            }
            return -1
        }

        // True when any network reports cellular transport. A network whose capabilities are null
        // counts as false. Any exception thrown while querying yields false instead of
        // propagating.
        @JvmStatic
        fun hasCellularNetwork(cm: ConnectivityManager): Boolean =
            runCatching {
                cm.allNetworks.any { network ->
                    cm.getNetworkCapabilities(
                        network
                    )?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
                }
            }.getOrDefault(false)

        // Checks the first seven bytes of a Vorbis header packet: one packet type byte and a
        // six-byte signature. quiet chooses between returning false and throwing ParseError. The
        // reader is left advanced past whatever was read before a failure.
        @JvmStatic
        @Throws(ParseError::class)
        fun checkVorbisHeader(headerType: Int, reader: ByteReader, quiet: Boolean): Boolean {
            // With fewer than seven bytes left, nothing is consumed and the reader stays where it
            // was.
            if (reader.bytesLeft() < 7) {
                if (!quiet) {
                    throw ParseError.malformed(
                        null,
                        "too short header: " + reader.bytesLeft(),
                    )
                }
                return false
            }
            if (reader.readUnsignedByte() != headerType) {
                if (!quiet) {
                    throw ParseError.malformed(null, "expected header type " + Integer.toHexString(headerType))
                }
                return false
            }
            // The || chain short-circuits, so reading stops at the first byte that differs from
            // the signature named in the error message.
            if (reader.readUnsignedByte() != 118 || reader.readUnsignedByte() != 111 || reader.readUnsignedByte() != 114 ||
                reader.readUnsignedByte() != 98 || reader.readUnsignedByte() != 105 || reader.readUnsignedByte() != 115
            ) {
                if (!quiet) {
                    throw ParseError.malformed(
                        null,
                        "expected characters 'vorbis'",
                    )
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun getMimeType(request: PickRequest): String? {
            return when (request) {
                is AnyPickRequest -> null
                is ImagePickRequest -> "image/*"
                else -> {
                    WhenBranches.unmatched()
                    null
                }
            }
        }

        // Builds a snapshot of Wi-Fi state for rememberNetworkState. Any exception while reading,
        // for example from a missing permission, gives the zero state with both flags false.
        @JvmStatic
        fun readWifiSignal(
            wifiManager: WifiManager,
            connectivityManager: ConnectivityManager,
        ): WifiSignalState =
            runCatching {
                val isWifiEnabled = wifiManager.isWifiEnabled
                // Takes the capabilities of the first network that has Wi-Fi transport and skips
                // networks whose capabilities are null.
                val networkCapabilities = connectivityManager.allNetworks
                    .asSequence()
                    .mapNotNull { connectivityManager.getNetworkCapabilities(it) }
                    .firstOrNull { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) }
                // Counts as connected only when Wi-Fi is switched on and some network carries
                // Wi-Fi transport.
                val isConnected = isWifiEnabled && networkCapabilities != null
                val signalStrength = networkCapabilities?.signalStrength
                WifiSignalState(
                    if (isConnected && signalStrength != null && signalStrength != Int.MIN_VALUE) {
                        @Suppress("DEPRECATION")
                        WifiManager.calculateSignalLevel(signalStrength, 4)
                            .coerceIn(0, 3)
                    } else 0,
                    isWifiEnabled,
                    isConnected
                )
            }.getOrDefault(WifiSignalState(0, false, false))

        @JvmStatic
        fun setArrayValue(i: Int, i2: Int, obj: Any?) {
            // Narrows the value to fit the table's element type. A ByteArray stores 200 as -56,
            // and getArrayValue masks it back to 200.
            if (obj is ByteArray) {
                obj[i] = i2.toByte()
            } else if (obj is ShortArray) {
                obj[i] = i2.toShort()
            } else {
                (obj as IntArray)[i] = i2
            }
        }

        // Returns state that starts from key() and is updated by an effect keyed on the context
        // and every action string. key is called only when the state slot is first filled.
        @JvmStatic
        fun rememberBroadcastState(actions: Array<String>, key: () -> Any?, function02: Composer): ObservableState {
            val composer = function02 as Composer
            val context = composer.consume(LocalContext) as Context
            // Slot order is fixed: first the state, then the effect lambda. Both are read with
            // rememberedValue, so reordering them would swap the slots.
            var stateData = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (stateData === empty) {
                stateData = StateFactory.mutableStateOf(key.invoke())
                composer.updateRememberedValue(stateData)
            }
            val valueAsState = stateData as ObservableState
            // The effect keys are the context followed by each action. With two actions the key
            // array holds three elements.
            val spread = SpreadList(2)
            spread.add(context)
            spread.addSpread(actions)
            val list = spread.list
            val effectKeys = list.toArray(arrayOfNulls<Any>(list.size))
            // The effect lambda is rebuilt when key changes by equality or when the actions array
            // or context instance changes. Changed keys also restart the disposable effect.
            val z = composer.changed(key) or composer.changedInstance(actions) or composer.changedInstance(context)
            var effect = composer.rememberedValue()
            if (z || effect === empty) {
                val lambda = EffectLambda(valueAsState, key, actions, context, 3)
                composer.updateRememberedValue(lambda)
                effect = lambda
            }
            // The disposable effect is keyed on the whole array, so adding or removing an action
            // disposes the old effect and starts a new one.
            Effects.disposableEffectForKeys(effectKeys, effect as (Any?) -> Any?, composer)
            return valueAsState
        }

        // Wraps a ContextLambda for the current context and hands it to rememberLifecycleValue.
        // The factory is replaced whenever the context instance changes, which also changes the
        // lifecycle effect's function key.
        @JvmStatic
        fun rememberContextState(function0: Composer): ObservableState {
            val cDVar = function0 as Composer
            val context = cDVar.consume(LocalContext) as Context
            val changed = cDVar.changedInstance(context)
            var factory = cDVar.rememberedValue()
            if (changed || factory === ComposerDefaults.EMPTY) {
                factory = ContextLambda(context, 11)
                cDVar.updateRememberedValue(factory)
            }
            return rememberLifecycleValue(factory as () -> Any?, cDVar)
        }

        // The NotificationManager is looked up once, on first composition, and kept in its own
        // slot. A NotificationLambda built over it feeds rememberLifecycleValue.
        @JvmStatic
        fun rememberNotificationManagerState(function0: Composer): ObservableState {
            val cDVar = function0 as Composer

            val context = cDVar.consume(LocalContext) as Context

            var managerValue = cDVar.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            // The system service is fetched only when the slot is empty. Later compositions reuse
            // the stored manager even if the context changes.
            if (managerValue === empty) {
                val systemService = context.getSystemService("notification")
                managerValue = systemService as NotificationManager
                cDVar.updateRememberedValue(managerValue)
            }
            val notificationManager = managerValue as NotificationManager

            val changed = cDVar.changedInstance(notificationManager)
            var factory = cDVar.rememberedValue()
            if (changed || factory === empty) {
                factory = NotificationLambda(notificationManager, 1)
                cDVar.updateRememberedValue(factory)
            }
            return rememberLifecycleValue(
                factory as () -> Any?,
                cDVar
            )
        }

        // Same manager lookup as rememberNotificationManagerState, but the value is driven by
        // broadcasts through rememberBroadcastState instead of lifecycle events.
        @JvmStatic
        fun rememberInterruptionFilterState(function0: Composer): ObservableState {
            val cDVar = function0 as Composer

            val context = cDVar.consume(LocalContext) as Context

            var managerValue = cDVar.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (managerValue === empty) {
                val systemService = context.getSystemService("notification")
                managerValue = systemService as NotificationManager
                cDVar.updateRememberedValue(managerValue)
            }
            val notificationManager = managerValue as NotificationManager
            // The single action key ties the broadcast effect to interruption filter changes. A
            // new array is made on each call, so changedInstance(actions) inside
            // rememberBroadcastState sees a new instance every time.
            val actions = arrayOf("android.app.action.INTERRUPTION_FILTER_CHANGED")
            val changed = cDVar.changedInstance(notificationManager)
            var factory = cDVar.rememberedValue()
            if (changed || factory === empty) {
                factory = NotificationLambda(notificationManager, 0)
                cDVar.updateRememberedValue(factory)
            }

            return rememberBroadcastState(
                actions,
                factory as () -> Any?,
                cDVar
            )
        }

        // Same shape as rememberContextState but with ContextLambda variant 7. The factory is
        // rebuilt on a new context instance and handed to rememberLifecycleValue.
        @JvmStatic
        fun rememberResourceState(function0: Composer): ObservableState {
            val cDVar = function0 as Composer
            val context = cDVar.consume(LocalContext) as Context
            val changed = cDVar.changedInstance(context)
            var factory = cDVar.rememberedValue()
            if (changed || factory === ComposerDefaults.EMPTY) {
                factory = ContextLambda(context, 7)
                cDVar.updateRememberedValue(factory)
            }

            return rememberLifecycleValue(
                factory as () -> Any?,
                cDVar
            )
        }

        // State starts from function0() the first time and is updated by a disposable effect keyed
        // on the lifecycle owner. The LifecycleEffectLambda receives the owner, the state and
        // function0.
        @JvmStatic
        fun rememberLifecycleValue(function0: () -> Any?, function02: Composer): ObservableState {
            val cDVar = function02 as Composer
            // The owner comes from the lifecycle composition local, so the effect follows whatever
            // owner encloses this call site.
            val owner = cDVar.consume(LifecycleLocals.lifecycleOwner) as LifecycleHolder
            var valueAsState = cDVar.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (valueAsState === empty) {
                valueAsState = StateFactory.mutableStateOf(function0())
                cDVar.updateRememberedValue(valueAsState)
            }
            val csDataPtr = valueAsState as ObservableState

            // The effect lambda is rebuilt when function0 changes by equality or the owner
            // instance changes. A rebuilt lambda under the same owner key does not by itself
            // restart the effect.
            val z = cDVar.changed(function0) or cDVar.changedInstance(owner)
            var effect = cDVar.rememberedValue()
            if (z || effect === empty) {
                effect = LifecycleEffectLambda(10, owner, csDataPtr, function0)
                cDVar.updateRememberedValue(effect)
            }
            // Keying on the owner alone means a new owner disposes the old effect and starts a
            // fresh one.
            Effects.disposableEffectForKey(owner, effect as (Any?) -> Any?, cDVar)
            return csDataPtr
        }

        // Returns a LazyListState saved through LazyListState.SAVER with no extra inputs.
        // changedInt(0) compares a constant, so the factory is normally built once.
        @JvmStatic
        fun rememberEmptyState(function0: Composer): LazyListState {
            val inputs = arrayOfNulls<Any>(0)
            // The composer is cast twice to the same instance; both casts refer to one object.
            val changed = (function0 as Composer).changed(0)
            val cDVar = function0 as Composer
            var factory = cDVar.rememberedValue()
            if (changed || factory === ComposerDefaults.EMPTY) {
                factory = ScrollPositionFactory(0)
                cDVar.updateRememberedValue(factory)
            }
            val init = factory as () -> Any?
            return SharedUtils.rememberSaveable(inputs, LazyListState.SAVER, init, cDVar, 0) as LazyListState
        }

        // Like rememberBroadcastState, but the effect is keyed on the context and uri pair. uri
        // may be null, and null is a valid key.
        @JvmStatic
        fun rememberUriState(uri: Uri?, key: () -> Any?, function02: Composer): ObservableState {
            val cDVar = function02 as Composer
            val context = cDVar.consume(LocalContext) as Context
            var valueAsState = cDVar.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (valueAsState === empty) {
                valueAsState = StateFactory.mutableStateOf(key.invoke())
                cDVar.updateRememberedValue(valueAsState)
            }
            val valueAsState1 = valueAsState as ObservableState

            // Any change to key, context or uri rebuilds the EffectLambda so that it captures the
            // current values.
            val z2 = cDVar.changed(key) or cDVar.changedInstance(context) or cDVar.changedInstance(uri)

            var effect = cDVar.rememberedValue()
            if (z2 || effect === empty) {
                val lambda = EffectLambda(valueAsState1, key, context, uri, 1)
                cDVar.updateRememberedValue(lambda)
                effect = lambda
            }
            // The pair key means a new uri disposes the old effect before the new one starts.
            Effects.disposableEffectForPair(context, uri, effect as (Any?) -> Any?, cDVar)
            return valueAsState1
        }

        // Exposes Wi-Fi signal state. The managers are looked up once, the state is seeded
        // synchronously from readWifiSignal, and an effect over context and both managers keeps it
        // current.
        @JvmStatic
        fun rememberNetworkState(function0: Composer): ObservableState {
            val cDVar = function0 as Composer
            val context = cDVar.consume(LocalContext) as Context

            var wifiValue = cDVar.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (wifiValue === empty) {
                // WifiManager comes from the application context, while ConnectivityManager comes
                // from the given context. Both are cached in slots after the first lookup.
                wifiValue = context.applicationContext.getSystemService("wifi") as WifiManager
                cDVar.updateRememberedValue(wifiValue)
            }
            val wifiManager = wifiValue as WifiManager

            var connectivityValue = cDVar.rememberedValue()
            if (connectivityValue === empty) {
                connectivityValue = context.getSystemService("connectivity") as ConnectivityManager
                cDVar.updateRememberedValue(connectivityValue)
            }
            val connectivityManager = connectivityValue as ConnectivityManager

            // The initial value is read once, before the effect is registered, so the first frame
            // already shows real data.
            var valueAsState = cDVar.rememberedValue()
            if (valueAsState === empty) {
                valueAsState = StateFactory.mutableStateOf(readWifiSignal(wifiManager, connectivityManager))
                cDVar.updateRememberedValue(valueAsState)
            }
            val mutableWifiSignalState = valueAsState as ObservableState

            // The EffectLambda is rebuilt when either manager or the context instance changes. In
            // practice the managers stay fixed because their slots are never refilled.
            val z2 = cDVar.changedInstance(wifiManager) or cDVar.changedInstance(connectivityManager) or
                cDVar.changedInstance(context)

            var effect = cDVar.rememberedValue()
            if (z2 || effect === empty) {
                val lambda = EffectLambda(mutableWifiSignalState, wifiManager, connectivityManager, context, 2)
                cDVar.updateRememberedValue(lambda)
                effect = lambda
            }
            Effects.disposableEffectForTriple(
                context,
                wifiManager,
                connectivityManager,
                effect as (Any?) -> Any?,
                cDVar,
            )
            return mutableWifiSignalState
        }

        // Parses a Vorbis comment header. It reads a length-prefixed vendor string, then a count
        // and that many length-prefixed UTF-8 comments, and optionally a framing byte. Lengths and
        // the count are little-endian unsigned 32-bit values.
        @JvmStatic
        @Throws(ParseError::class)
        fun readVorbisCommentHeader(reader: ByteReader, checkHeader: Boolean, checkFramingBit: Boolean): VariantHolder {
            var index = 0
            if (checkHeader) {
                // The header check runs with quiet = false, so a bad packet type or signature
                // throws rather than returning false.
                checkVorbisHeader(3, reader, false)
            }
            // The vendor string is read only to move the reader past it; its value is dropped.
            reader.readString(reader.readUnsignedIntLe().toInt(), StandardCharsets.UTF_8)
            // count is a Long compared directly against the Int index. The array, however, is
            // sized with count.toInt().
            val count = reader.readUnsignedIntLe()
            val comments = arrayOfNulls<String>(count.toInt())
            while (index < count) {
                comments[index] = reader.readString(reader.readUnsignedIntLe().toInt(), StandardCharsets.UTF_8)
                index++
            }
            // Only the lowest bit of the final byte is tested. Example: 0x01 passes and 0x02
            // throws.
            if (checkFramingBit && (reader.readUnsignedByte() and 1) == 0) {
                throw ParseError.malformed(null, "framing bit expected to be set")
            }
            return VariantHolder(24, comments)
        }

        // Wraps each source's flow, combines them, passes the result through a TimedFlowStage with
        // timeoutHandler and 5000L, and then through a mapped stage that also receives target and
        // the original sources.
        @JvmStatic
        fun buildItemFlow(sources: List<*>, target: FlowTarget, timeoutHandler: TimeoutHandler): ItemFlow {
            val flows = ArrayList<Any?>()
            val iterator = sources.iterator()
            while (iterator.hasNext()) {
                // Every element must be a FlowSource; anything else fails the cast.
                flows.add(FlowOps.wrap((iterator.next() as FlowSource).flow()))
            }
            // The combined flow gets a copy of the list, so later changes to flows would not reach
            // it.
            val combined = CombinedFlow(ArrayList(flows), false, FlowConfig.defaultConfig())
            val timed = FlowBuilder.build(TimedFlowStage(combined, timeoutHandler, 5000L, 1))
            return FlowBuilder.build(MappedFlowStage(3, timed, target, sources))
        }

        // Maps the values -1 through 3 to names, and anything else gives "Invalid".
        @JvmStatic
        fun capitalizationName(value: Int): String {
            if (value == -1) {
                return "Unspecified"
            }
            if (value == 0) {
                return "None"
            }
            if (value == 1) {
                return "Characters"
            }
            if (value == 2) {
                return "Words"
            }
            if (value == 3) {
                return "Sentences"
            }
            return "Invalid"
        }

        // Accepts "file/key" or a bare key that lives in the default preferences file.
        @JvmStatic
        fun parsePreferenceKey(context: Context, key: String?): PrefEntry? {
            if (!TextUtils.isEmpty(key)) {
                // Splits on every slash. "settings/theme" gives file "settings" and key "theme",
                // and "theme" alone gives the default file.
                val parts = key!!.split("/")
                val length = parts.size
                val keyName: String
                val fileName: String
                // A bare key goes to the file named after the package with "_preferences"
                // appended, the name the platform uses for default shared preferences.
                if (length == 1) {
                    val packageName = "${context.packageName}"
                    keyName = parts[0]
                    fileName = packageName + "_preferences"
                } else {
                    // Three or more parts, such as "a/b/c", cannot be mapped and give null.
                    if (length != 2) {
                        return null
                    }
                    fileName = parts[0]
                    keyName = parts[1]
                }
                // Empty parts are rejected, so "/theme" and "settings/" both give null.
                if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(keyName)) {
                    return PrefEntry(fileName, keyName, 6)
                }
            }
            return null
        }

        // Emits a spacer whose only content is onDraw, drawn behind the given modifier. It follows
        // the restart group sequence with two argument slots.
        @JvmStatic
        fun drawCanvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-932836462)
            // Each argument owns a three-bit slot: modifier at bits 1 to 3, onDraw at bits 4 to 6.
            // A slot the caller already filled is kept. Otherwise the composer compares and writes
            // 4 or 2 for modifier and 32 or 16 for onDraw.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onDraw)) 32 else 16)
            }
            // The second argument is false only when both slots read unchanged: 2 or 16 = 18
            // matches (dirty and 0x13). In that case the existing content is kept via
            // skipToGroupEnd.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                LayoutUtils.spacer(composerImpl, ModifierResources.drawBehind(modifier, onDraw))
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the caller's original changed value, not dirty, so a
                // restarted call repeats the comparisons.
                scope.updateBlock = DrawCanvasRestart(modifier, onDraw, changed, 1)
            }
        }

        // Throws ContainerFormatError with message when condition is false and returns silently
        // otherwise.
        @JvmStatic
        @Throws(ContainerFormatError::class)
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw ContainerFormatError.malformed(null, message)
            }
        }

        // Draws the permission tutorial dialog. It is a vertically scrolling column with a painted
        // background, holding a header row with a title and close icon, an animation box and a
        // confirm button. Both the icon and the button call onClose.
        @JvmStatic
        fun controlPermissionDialog(changed: Int, composer: Composer, modifier: Modifier, onClose: () -> Any?) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(652299591)
            // Only onClose is compared, and its result goes in the lowest slot as 4 or 2. modifier
            // relies on whatever the caller put in changed.
            val dirty = changed or (if (composerImpl.changedInstance(onClose)) 4 else 2)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The background painter is cached inside a PainterDrawLambda that is rebuilt only
                // when the painter instance changes.
                val background = ResourcePainters.load(R.drawable.bg_control_permission_dialog, composerImpl, 0)
                val clipped = ClipModifiers.clip(modifier, CornerShapes.roundedTop(12, 22.0f, 22.0f))
                val painterChanged = composerImpl.changedInstance(background)
                var drawBlock = composerImpl.rememberedValue()
                if (painterChanged || drawBlock === ComposerDefaults.EMPTY) {
                    drawBlock = PainterDrawLambda(background, 0)
                    composerImpl.updateRememberedValue(drawBlock)
                }
                // Passes 14, whose bit 2 is set, so the scroll helper receives z = true even
                // though false is written here.
                val columnModifier = applyOrientationModifierWithDefaults(
                    ModifierResources.drawBehind(clipped, drawBlock as (Any?) -> Any?),
                    rememberEmptyState(composerImpl),
                    false,
                    14,
                )
                // Each child node repeats the same steps: compute its measure policy, key hash,
                // locals and materialized modifier, then start, create or reuse, and set them on
                // the node.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.columnStart, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composerImpl, columnModifier)
                val constructor = NodeSetters.constructor
                // While inserting, a new node is created. Otherwise the existing node is reused,
                // and the setters update only what differs.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(composerImpl, columnLocals, setLocalMap)
                val keyHashValue: Int = columnKeyHash
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(composerImpl, keyHashValue, setKeyHash)
                val applyKeyHash = NodeSetters.applyKeyHash
                NodeUpdater.apply(composerImpl, applyKeyHash)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composerImpl, columnMaterialized, setModifier)
                val base = BaseModifier.INSTANCE
                // The header is a full-width box of height 52 with 17 of horizontal padding. The
                // title and close icon are aligned inside it.
                val headerModifier = LayoutModifiers.paddingDefault(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 52.0f),
                    17.0f, 0.0f, 17.0f, 0.0f, 10,
                )
                val topStart = Alignments.topStart
                val headerPolicy = BoxPolicies.measurePolicy(topStart, false)
                val headerKeyHash = composerImpl.compoundKeyHash.hashCode()
                val headerLocals = composerImpl.currentCompositionLocalMap()
                val headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, headerPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, headerLocals, setLocalMap)
                KeyHashHelper.update(headerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, headerMaterialized, setModifier)
                val title = ModifierResources.stringResource(R.string.control_tutorial_title, composerImpl)
                val center = Alignments.center
                val boxScope = BoxScopeImpl.INSTANCE
                // The title fills the width while centered, so TextAlignValue(3) rather than the
                // box alignment decides its horizontal placement.
                val titleModifier = SizeModifiers.fillMaxWidth(boxScope.align(base, center), 1.0f)
                val accent = ColorValues.accent
                val titleStyle = TextStyleSpec.copy(
                    (composerImpl.consume(TypographyLocals.localTypography) as TypographySet).titleStyle,
                    0L, GraphicsUtils.sp(18), null, null, null, 0L, null, 0L, null, null, 16777213,
                )
                TextComponents.text(
                    title, titleModifier, accent, 0L, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, 384, 0, 130040,
                )
                // The close icon is a 32-size clickable image aligned to the end of the header and
                // invokes onClose.
                ImageComponents.image(
                    ResourcePainters.load(R.drawable.ic_control_permisson_dialog_close, composerImpl, 0),
                    ModifierResources.stringResource(R.string.control_permission_close, composerImpl),
                    ClickModifiers.clickable(
                        SizeModifiers.size(boxScope.align(base, Alignments.centerEnd), 32.0f),
                        null, false, onClose, 15,
                    ),
                    null, null, 0.0f, null, composerImpl, 8, 120,
                )
                // Closes the header box node opened above. The next children belong to the column
                // again.
                composerImpl.end(true)
                // The animation box fills the width inside 17 of side padding and 20 on top. Its
                // height follows the width at the given aspect ratio, and its corners are rounded
                // by 8.
                val videoModifier = ClipModifiers.clip(
                    AspectModifiers.aspectRatio(
                        SizeModifiers.fillMaxWidth(
                            LayoutModifiers.paddingDefault(base, 17.0f, 20.0f, 17.0f, 0.0f, 8),
                            1.0f,
                        ),
                        1.1448598f,
                    ),
                    CornerShapes.rounded(8.0f),
                )
                val videoPolicy = BoxPolicies.measurePolicy(topStart, false)
                val videoKeyHash = composerImpl.compoundKeyHash.hashCode()
                val videoLocals = composerImpl.currentCompositionLocalMap()
                val videoMaterialized = ModifierMaterializer.materialize(composerImpl, videoModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, videoPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, videoLocals, setLocalMap)
                KeyHashHelper.update(videoKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, videoMaterialized, setModifier)
                AnimationComponents.rawAnimation(
                    SizeModifiers.fillMaxSize, R.raw.control_center_tutorial, 1, ScaleMode.FixedWidth, false,
                    null, null, composerImpl, 3462, 112,
                )
                // Closes the animation box. The button after it is the last child of the column.
                composerImpl.end(true)
                val buttonModifier = SizeModifiers.height(
                    SizeModifiers.fillMaxWidth(LayoutModifiers.padding(base, 36.0f, 27.0f, 36.0f, 15.0f), 1.0f),
                    52.0f,
                )
                val buttonShape = CornerShapes.rounded(26.0f)
                val contentPadding = ButtonStyles.contentPadding
                // The confirm button reuses onClose as its click action. The onClose slot bits
                // from dirty are passed along with fixed flags.
                LayoutModifiers.button(
                    onClose, buttonModifier, false, buttonShape,
                    ButtonStyles.colors(accent, ColorValue.contentColor, 0L, 0L, composerImpl, 12),
                    null, null, null, DialogContents.confirmLabel, composerImpl,
                    (dirty and 0xe) or 0x30000030, 484,
                )
                // Closes the scrolling column node itself.
                composerImpl.end(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda is built with the caller's original changed value and the
                // same modifier and onClose.
                scope.updateBlock = PermissionDialogRestart(onClose, modifier, changed)
            }
        }

        // Removes each listed "file/key" or bare key, grouping removals by file so that each
        // preferences file gets a single editor and a single commit.
        @JvmStatic
        fun clearPreferenceKeys(context: Context, keys: HashSet<*>) {
            val editors = PreferenceEditors(context)
            val iterator = keys.iterator()
            var batch: HashMap<Any?, Any?>
            while (true) {
                val hasNext = iterator.hasNext()
                // The same editor map is read on every pass; the reassignment always returns the
                // one PreferenceEditors instance's map.
                batch = editors.editors as HashMap<Any?, Any?>
                if (!hasNext) {
                    break
                }
                val key = iterator.next() as String?
                val entry = parsePreferenceKey(context, key)
                // Keys that parsePreferenceKey rejects are skipped, and the rest of the set is
                // still processed.
                if (entry == null) {
                    "clearKeys: unable to process key: $key"
                    continue
                }
                val file = entry.file
                // The first key for a file opens its editor in mode 0. Later keys for that file
                // reuse it, so removals are batched.
                if (!batch.containsKey(file)) {
                    batch[file] = editors.context.getSharedPreferences(file, 0).edit()
                }
                (batch[file] as SharedPreferences.Editor).remove(entry.key)
            }
            // commit writes each file synchronously on the calling thread. Its boolean result is
            // not checked.
            for (editor in batch.values) {
                (editor as SharedPreferences.Editor).commit()
            }
        }

        // Shows the permission dialog through DialogHost. The content lambda is remembered under a
        // fixed key, and onDismiss is passed both as the dismiss callback and into the content.
        @JvmStatic
        fun controlPermissionDialogHost(onDismiss: () -> Any?, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1796723803)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or changed
            } else {
                changed
            }
            // Skips only when bit 0 is clear and the onDismiss slot reads unchanged, that is
            // (dirty and 3) == 2.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                DialogHost.show(
                    onDismiss,
                    DialogOptions(true, false, false),
                    ComposableLambdas.remember(-22119428, PermissionDialogContent(0, onDismiss), composerImpl),
                    composerImpl,
                    (dirty and 0xe) or 0x1b0,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Registers a restart lambda with the original changed value, so recomposition of
                // this scope repeats the comparison.
                scope.updateBlock = DialogRestart(onDismiss, changed, 1)
            }
        }

        @JvmStatic
        fun maxEncodedRateBytesPerSecond(encoding: Int): Int {
            // Plain lookup by encoding constant. Several encodings share a value, for example 8
            // and 30 both give 2250000. Unlisted encodings give -2147483647, one above
            // Int.MIN_VALUE.
            return when (encoding) {
                20 -> 63750
                30 -> 2250000
                5 -> 80000
                6 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                18 -> 768000
                else -> -2147483647
            }
        }

        // Remembers a path and a bounds rect derived from the shape, then delegates to
        // shapeOverlayContent with its dirty bits repacked to that function's parameter order.
        @JvmStatic
        fun shapeOverlay(
            modifier: Modifier,
            shape: OutlineShape,
            style: OutlineStyle?,
            active: Boolean,
            primaryColor: Long,
            secondaryColor: Long,
            tertiaryColor: Long,
            stroke: Float,
            toggled: Boolean,
            ratio: Float,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-18924021)
            // Ten argument slots fill changed, three bits each. The slot at 0x30 compares the
            // constant true, and ratio plus a null argument use changed1.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(true)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 256 else 128)
            }
            // The caller's bit 0x1000 selects instance comparison for style. Without it, style is
            // compared by equality.
            if ((changed and 0xc00) == 0) {
                val styleChanged = if ((changed and 0x1000) == 0) {
                    composerImpl.changed(style)
                } else {
                    composerImpl.changedInstance(style)
                }
                dirty = dirty or (if (styleChanged) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(active)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(primaryColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(secondaryColor)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(tertiaryColor)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(stroke)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(toggled)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(ratio)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(null)) 32 else 16)
            }
            // The body runs unless every slot in changed reads unchanged (0x12492492 under the
            // mask) and the changed1 slots also read unchanged.
            if (composerImpl.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
                val densityLocal = UiLocals.density
                val density = composerImpl.consume(densityLocal) as DensityScale
                val layoutDirection = composerImpl.consume(UiLocals.layoutDirection) as LayoutDir
                // stroke is converted to pixels with the current density on every run, so the
                // content function receives pixels.
                val strokePx = (composerImpl.consume(densityLocal) as DensityScale).toPx(stroke)
                var pathValue = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                // The path is created once per call site and, in the code shown, never replaced.
                // Later runs reuse the same object.
                if (pathValue === empty) {
                    pathValue = PathFactory.create()
                    composerImpl.updateRememberedValue(pathValue)
                }
                val path = pathValue as PathShape
                // The replace group opened here is closed by end(false) after the content call.
                composerImpl.startReplaceGroup(-1124111926)
                // Bounds are rebuilt when the shape slot reads changed (256) or style changed.
                // Style is compared again by equality when the caller's instance bit is set.
                val invalid = ((dirty and 0x380) == 256) or
                    !((dirty and 0x1c00) != 2048 && ((dirty and 0x1000) == 0 || !composerImpl.changed(style)))
                var boundsValue = composerImpl.rememberedValue()
                if (invalid || boundsValue === empty) {
                    // The rect starts at offset 0 with the shape's own size, so it always covers
                    // the whole shape.
                    val size = shape.size()
                    boundsValue = RectStateImpl(RectUtils.fromOffsetSize(0L, size))
                    composerImpl.updateRememberedValue(boundsValue)
                }
                val bounds = boundsValue as RectState
                // Shifting by 3 drops the style slot, which shapeOverlayContent lacks. The active
                // slot at bits 13 to 15 moves to bits 10 to 12, where the content function expects
                // it.
                val shifted = dirty shr 3
                shapeOverlayContent(
                    modifier, shape, active, primaryColor, secondaryColor, tertiaryColor, strokePx, toggled, ratio,
                    path, bounds, composerImpl,
                    (dirty and 0x3fe) or (shifted and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                        (0x380000 and shifted) or (shifted and 0xe000000) or ((dirty1 shl 27) and 0x70000000),
                    (dirty1 shl 3) and 0x380,
                )
                composerImpl.end(false)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OutlineRestart(
                    modifier, shape, style, active, primaryColor, secondaryColor, tertiaryColor, stroke, toggled,
                    ratio, changed, changed1,
                )
            }
        }

        // Builds an OutlineDrawLambda from all visual inputs, rebuilding it only when one of them
        // changed, and draws it through drawCanvas.
        @JvmStatic
        fun shapeOverlayContent(
            modifier: Modifier,
            shape: OutlineShape,
            active: Boolean,
            primaryColor: Long,
            secondaryColor: Long,
            tertiaryColor: Long,
            stroke: Float,
            toggled: Boolean,
            ratio: Float,
            path: PathShape,
            bounds: RectState,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-106852802)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(true)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(shape)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(active)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(primaryColor)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(secondaryColor)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedLong(tertiaryColor)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(stroke)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(toggled)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(ratio)) 536870912 else 268435456)
            }
            // The path slot is compared by instance, because the same remembered path object is
            // passed each time.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(path)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                // Bit 0x40 from the caller selects instance comparison for bounds. Otherwise
                // equality decides.
                val boundsChanged = if ((changed1 and 0x40) == 0) {
                    composerImpl.changed(bounds)
                } else {
                    composerImpl.changedInstance(bounds)
                }
                dirty1 = dirty1 or (if (boundsChanged) 32 else 16)
            }
            val dirty2 = if ((changed1 and 0x180) == 0) {
                dirty1 or (if (composerImpl.changedInstance(null)) 256 else 128)
            } else {
                dirty1
            }
            // This function's own changed1 slots are checked against 0x92, ignoring the upper bit
            // of the null slot.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x93) != 146)) {
                // The lambda is stale when any slot reads exactly changed (4 shifted into its
                // slot, for example 16384 for primaryColor), or when path or bounds report a new
                // instance.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                    ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072) or
                    ((0x380000 and dirty) == 1048576) or ((0x1c00000 and dirty) == 8388608) or
                    ((0xe000000 and dirty) == 67108864) or ((0x70000000 and dirty) == 536870912) or
                    composerImpl.changedInstance(path) or ((dirty2 and 0x380) == 256) or
                    ((dirty2 and 0x70) == 32 || (dirty2 and 0x40) != 0 && composerImpl.changedInstance(bounds))
                var drawBlock = composerImpl.rememberedValue()
                if (invalid || drawBlock === ComposerDefaults.EMPTY) {
                    drawBlock = OutlineDrawLambda(
                        shape, active, primaryColor, secondaryColor, tertiaryColor, stroke, toggled, ratio, path, bounds,
                    )
                    composerImpl.updateRememberedValue(drawBlock)
                }
                // Only the modifier slot is forwarded, because drawCanvas compares the lambda
                // itself.
                drawCanvas(modifier, drawBlock as (Any?) -> Any?, composerImpl, dirty and 0xe)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = OutlineContentRestart(
                    modifier, shape, active, primaryColor, secondaryColor, tertiaryColor, stroke, toggled, ratio,
                    path, bounds, changed, changed1,
                )
            }
        }

        // Swipe-to-refresh container. Defaults are resolved first and the arguments validated.
        // Then a nested scroll connection is built over a remembered scope, and content is shown
        // in an offset box with the indicator drawn above it in a padded, optionally clipped box.
        @JvmStatic
        fun swipeRefresh(
            state: RefreshState,
            onRefresh: () -> Any?,
            swipeEnabled: Boolean,
            dragMultiplier: Float,
            refreshTriggerDistance: Float,
            refreshingOffset: Float,
            indicatorPadding: EdgeInsetsSpec,
            indicator: IndicatorSlot,
            clipIndicatorToPadding: Boolean,
            content: ComposableBlock,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            var multiplier = dragMultiplier
            var triggerDistance = refreshTriggerDistance
            var offset = refreshingOffset
            var clip = clipIndicatorToPadding
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1087327846)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRefresh)) 32 else 16)
            }
            val base = BaseModifier.INSTANCE
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(base)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(swipeEnabled)) 2048 else 1024)
            }
            // The slots after swipeEnabled get fixed patterns instead of comparisons. Only state,
            // onRefresh, the base modifier and swipeEnabled, plus content in changed1, decide
            // whether the body reruns.
            val dirtyAll = 0x36c00000 or (if ((0x180000 and changed) == 0) 0xb6000 or dirty else 0x36000 or dirty)
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(content)) 4 else 2)
            } else {
                changed1
            }
            val resultOffset: Float
            val resultIndicator: IndicatorSlot
            val resultPadding: EdgeInsetsSpec
            if (composerImpl.shouldExecute(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378 || (dirty1 and 3) != 2)) {
                composerImpl.startDefaults()
                val dirtyDefaults: Int
                // When the caller's bit 0 is set and defaults are still valid, the caller's
                // indicator and padding are kept, and the numeric arguments keep the values passed
                // in.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resultIndicator = indicator
                    dirtyDefaults = dirtyAll and 0x380000.inv()
                    resultPadding = indicatorPadding
                } else {
                    // Otherwise every defaultable argument is replaced: multiplier 0.5, trigger
                    // distance and refreshing offset 60, clip true, zero padding and
                    // RefreshDefaults.indicator.
                    dirtyDefaults = dirtyAll and 0x380000.inv()
                    val padding = EdgeInsets(0.0f, 0.0f, 0.0f, 0.0f)
                    resultIndicator = RefreshDefaults.indicator
                    multiplier = 0.5f
                    clip = true
                    resultPadding = padding
                    triggerDistance = 60.0f
                    offset = 60.0f
                }
                composerImpl.endDefaults()
                // The negated comparisons also reject NaN, since both tests fail for it.
                if (!(0.0f <= multiplier) || !(multiplier <= 1.0f)) {
                    Failures.illegalArgument("dragMultiplier must be >= 0 and <= 1")
                    return
                }
                // Example: offset 80 with trigger 60 is rejected, while offset 60 with trigger 60
                // passes.
                if (DpValue.compare(offset, triggerDistance) > 0) {
                    Failures.illegalArgument("refreshingOffset must be <= refreshTriggerDistance")
                    return
                }
                var scopeValue = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (scopeValue === empty) {
                    // The coroutine scope is created once and reused by later nested scroll
                    // connections.
                    scopeValue = Effects.createCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScopeHolder
                // onRefresh is read through updated state, so a new callback takes effect without
                // rebuilding the connection.
                val onRefreshState = StateFactory.rememberUpdated(onRefresh, composerImpl)
                val densityLocal = UiLocals.density
                val offsetPx = (composerImpl.consume(densityLocal) as DensityScale).toPx(offset)
                val refreshing = state.refreshingState.value as Boolean
                val swipeInProgress = state.isSwipeInProgress()
                val stateDirty = dirtyDefaults and 0xe
                // The offset effect is rebuilt when the state slot reads changed (4) or the pixel
                // offset differs, for example after a density change.
                val offsetChanged = (stateDirty == 4) or composerImpl.changed(offsetPx)
                var offsetEffect = composerImpl.rememberedValue()
                if (offsetChanged || offsetEffect === empty) {
                    offsetEffect = RefreshOffsetEffect(state, offsetPx, null, 2)
                    composerImpl.updateRememberedValue(offsetEffect)
                }
                // The launched effect restarts whenever refreshing or swipeInProgress flips.
                Effects.launchedEffectForPair(
                    refreshing,
                    swipeInProgress,
                    offsetEffect as (Any?, Any?) -> Any?,
                    composerImpl,
                )
                composerImpl.startReplaceGroup(-1244957458)
                // The connection is rebuilt only for a new state or a new scope.
                val connectionChanged = (stateDirty == 4) or composerImpl.changed(coroutineScope)
                var connectionValue = composerImpl.rememberedValue()
                if (connectionChanged || connectionValue === empty) {
                    connectionValue = RefreshNestedScroll(state, coroutineScope, RefreshCallback(22, onRefreshState))
                    composerImpl.updateRememberedValue(connectionValue)
                }
                val connection = connectionValue as RefreshNestedScroll
                // These three fields are assigned on every run, so the connection always reflects
                // the current arguments without being rebuilt.
                connection.enabled = swipeEnabled
                connection.dragMultiplier = multiplier
                connection.refreshTrigger = (composerImpl.consume(densityLocal) as DensityScale).toPx(triggerDistance)
                composerImpl.end(false)
                val rootModifier = RefreshDefaults.nestedScroll(base, connection, null)
                val topStart = Alignments.topStart
                val rootPolicy = BoxPolicies.measurePolicy(topStart, false)
                val rootKeyHash = composerImpl.compoundKeyHash.hashCode()
                val rootLocals = composerImpl.currentCompositionLocalMap()
                val rootMaterialized = ModifierMaterializer.materialize(composerImpl, rootModifier)
                val constructor = NodeSetters.constructor
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(composerImpl, rootPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(composerImpl, rootLocals, setLocalMap)
                val keyHashValue: Int = rootKeyHash
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(composerImpl, keyHashValue, setKeyHash)
                val applyKeyHash = NodeSetters.applyKeyHash
                NodeUpdater.apply(composerImpl, applyKeyHash)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(composerImpl, rootMaterialized, setModifier)
                // The offset lambda over state is rebuilt only when the state slot reads changed.
                val offsetBlockChanged = stateDirty == 4
                var offsetBlock = composerImpl.rememberedValue()
                if (offsetBlockChanged || offsetBlock === empty) {
                    offsetBlock = RefreshOffsetLambda(25, state)
                    composerImpl.updateRememberedValue(offsetBlock)
                }
                val contentModifier = OffsetModifiers.offset(base, offsetBlock as (Any?) -> Any?)
                val contentPolicy = BoxPolicies.measurePolicy(topStart, false)
                val contentKeyHash = composerImpl.compoundKeyHash.hashCode()
                val contentLocals = composerImpl.currentCompositionLocalMap()
                val contentMaterialized = ModifierMaterializer.materialize(composerImpl, contentModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, contentPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, contentLocals, setLocalMap)
                KeyHashHelper.update(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, contentMaterialized, setModifier)
                // content receives only its own slot bits from changed1.
                content.invoke(composerImpl, dirty1 and 0xe)
                composerImpl.end(true)
                // With clip off, clipping sits before the padding, at the outer bounds. With clip
                // on, it is applied after matchParentSize instead.
                val paddedModifier = LayoutModifiers.paddingValues(
                    if (!clip) ClipModifiers.clipToBounds(base) else base,
                    resultPadding,
                )
                val boxScope = BoxScopeImpl.INSTANCE
                val matchedModifier = boxScope.matchParentSize(paddedModifier)
                val indicatorBoxModifier = if (clip) ClipModifiers.clipToBounds(matchedModifier) else matchedModifier
                val indicatorBoxPolicy = BoxPolicies.measurePolicy(topStart, false)
                val indicatorBoxKeyHash = composerImpl.compoundKeyHash.hashCode()
                val indicatorBoxLocals = composerImpl.currentCompositionLocalMap()
                val indicatorBoxMaterialized = ModifierMaterializer.materialize(composerImpl, indicatorBoxModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, indicatorBoxPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, indicatorBoxLocals, setLocalMap)
                KeyHashHelper.update(indicatorBoxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, indicatorBoxMaterialized, setModifier)
                // The indicator box is centered at the top of the padded area.
                val alignedModifier = boxScope.align(base, Alignments.topCenter)
                val alignedPolicy = BoxPolicies.measurePolicy(topStart, false)
                val alignedKeyHash = composerImpl.compoundKeyHash.hashCode()
                val alignedLocals = composerImpl.currentCompositionLocalMap()
                val alignedMaterialized = ModifierMaterializer.materialize(composerImpl, alignedModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, alignedPolicy, setMeasurePolicy)
                NodeUpdater.set(composerImpl, alignedLocals, setLocalMap)
                KeyHashHelper.update(alignedKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                NodeUpdater.set(composerImpl, alignedMaterialized, setModifier)
                resultOffset = offset
                // The indicator is rendered with the resolved trigger distance and refreshing
                // offset wrapped as dp values.
                resultIndicator.render(
                    state,
                    DpValue(triggerDistance),
                    DpValue(resultOffset),
                    composerImpl,
                    ((dirtyDefaults shr 12) and 0x70) or stateDirty or ((dirtyDefaults shr 15) and 0x1c00),
                )
                // Closes the aligned box, the indicator box and the root box in that order. The
                // content box was already closed.
                NodeEnds.endNodes(composerImpl, true, true, true)
            } else {
                composerImpl.skipToGroupEnd()
                resultOffset = offset
                resultPadding = indicatorPadding
                resultIndicator = indicator
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda carries the resolved values, so defaults chosen on this run
                // are passed back on restart.
                scope.updateBlock = SwipeRefreshRestart(
                    state, onRefresh, swipeEnabled, multiplier, triggerDistance, resultOffset, resultPadding,
                    resultIndicator, clip, content, changed, changed1,
                )
            }
        }

        // Scaffold entry point. The defaults bit mask selects the modifier (1), header (2), footer
        // (4), container color (0x40), content color (0x80) and insets (0x100). It resolves them,
        // remembers an insets state and consumer, and draws a surface whose body is
        // scaffoldContent.
        @JvmStatic
        fun scaffold(
            modifier: Modifier,
            header: (Any?, Any?) -> Any?,
            footer: (Any?, Any?) -> Any?,
            overlay: (Any?, Any?) -> Any?,
            floatingAction: (Any?, Any?) -> Any?,
            floatingActionPosition: Int,
            containerColor: Long,
            contentColor: Long,
            insets: InsetsSpec,
            content: ComposableBlock,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var position = floatingActionPosition
            var container = containerColor
            var foreground = contentColor
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1211482744)
            // A defaulted modifier is marked same (6) without any comparison.
            val defaultModifier = defaults and 1
            var dirty = if (defaultModifier != 0) {
                changed or 6
            } else {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            }
            val defaultHeader = defaults and 2
            var headerSlot = header
            if (defaultHeader != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(header)) 32 else 16)
            }
            val defaultFooter = defaults and 4
            var footerSlot = footer
            if (defaultFooter != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(footer)) 256 else 128)
            }
            // overlay, floatingAction and floatingActionPosition are never compared; this sets a
            // fixed pattern in their three slots.
            dirty = dirty or 0x36c00
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.changedLong(container)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.changedLong(foreground)) 8388608 else 4194304)
            }
            var insetsValue = insets
            // The insets slot gets 67108864 when the insets differ and 33554432 otherwise. A
            // defaulted insets value always reads as unchanged.
            val insetsFlag = if ((defaults and 0x100) == 0) {
                if (composerImpl.changed(insets)) 67108864 else 33554432
            } else {
                33554432
            }
            dirty = dirty or insetsFlag
            val resultModifier: Modifier
            val resultHeader: (Any?, Any?) -> Any?
            val resultFooter: (Any?, Any?) -> Any?
            val resultOverlay: (Any?, Any?) -> Any?
            val resultAction: (Any?, Any?) -> Any?
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                // In the non-skip branch, overlay and floatingAction always become the defaults,
                // and position becomes 2 whether or not insets are defaulted.
                composerImpl.startDefaults()
                val overlaySlot: (Any?, Any?) -> Any?
                val actionSlot: (Any?, Any?) -> Any?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    resultModifier = modifier
                    overlaySlot = overlay
                    if ((defaults and 0x100) != 0) {
                        dirty = dirty and 0xf1ffffff.toInt()
                    }
                    actionSlot = floatingAction
                } else {
                    // A defaulted container color is read from the theme's surface color. The
                    // content color is then derived from that container.
                    resultModifier = if (defaultModifier != 0) BaseModifier.INSTANCE else modifier
                    if (defaultHeader != 0) {
                        headerSlot = DefaultSlots.header
                    }
                    if (defaultFooter != 0) {
                        footerSlot = DefaultSlots.footer
                    }
                    overlaySlot = DefaultSlots.overlay
                    actionSlot = DefaultSlots.floatingAction
                    if ((defaults and 0x40) != 0) {
                        container = (composerImpl.consume(ColorSchemes.localScheme) as ThemeColors).surfaceColor
                        dirty = dirty and 0x380000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        foreground = ColorSchemes.contentColorFor(container, composerImpl)
                        dirty = dirty and 0xfe3fffff.toInt()
                    }
                    if ((defaults and 0x100) != 0) {
                        val insetsCache = InsetsRegistry.cache
                        val outer = InsetsAccess.current(composerImpl).outerInsets
                        val inner = InsetsAccess.current(composerImpl).innerInsets
                        val combined = CombinedInsets(outer, inner)
                        dirty = dirty and 0xf1ffffff.toInt()
                        // Defaulted insets combine the current outer and inner insets.
                        position = 2
                        insetsValue = combined
                    } else {
                        position = 2
                    }
                }
                composerImpl.endDefaults()
                // The XOR maps the insets slot so that only an unknown slot rises above 67108864.
                // Example: the unchanged slot 0x2000000 becomes 0x4000000, which is not greater,
                // so the state is rebuilt only if the slot reads changed.
                val insetsBits = (0xe000000 and dirty) xor 0x6000000
                val insetsChanged = !((insetsBits <= 67108864 || !composerImpl.changed(insetsValue)) &&
                    (dirty and 0x6000000) != 67108864)
                var stateValue = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (insetsChanged || stateValue === empty) {
                    stateValue = InsetsState(insetsValue)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val insetsState = stateValue as InsetsState
                // The consume lambda is rebuilt when the insets state object changes or the insets
                // value changed by the same test as above.
                val consumeChanged = composerImpl.changed(insetsState) or
                    (insetsBits > 67108864 && composerImpl.changed(insetsValue) || (dirty and 0x6000000) == 67108864)
                var consumeBlock = composerImpl.rememberedValue()
                if (consumeChanged || consumeBlock === empty) {
                    consumeBlock = InsetsUpdateLambda(25, insetsState, insetsValue)
                    composerImpl.updateRememberedValue(consumeBlock)
                }
                // The remembered InsetsUpdateLambda is applied through consumeInsets on the
                // resolved modifier.
                val rootModifier = InsetsModifiers.consumeInsets(resultModifier, consumeBlock as (Any?) -> Any?)
                resultHeader = headerSlot
                resultOverlay = overlaySlot
                resultAction = actionSlot
                resultFooter = footerSlot
                // The body captures the resolved slots, content, position and insets state under a
                // fixed key.
                val body = ComposableLambdas.remember(
                    848889571,
                    ScaffoldBody(position, resultHeader, content, resultOverlay, resultAction, insetsState, resultFooter),
                    composerImpl,
                )
                val shifted = dirty shr 12
                // Container and content colors are forwarded with their slot bits shifted into the
                // surface's parameter positions.
                SurfaceComponents.surface(
                    rootModifier, null, container, foreground, 0.0f, 0.0f, null, body, composerImpl,
                    (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114,
                )
            } else {
                composerImpl.skipToGroupEnd()
                resultOverlay = overlay
                resultFooter = footerSlot
                resultHeader = headerSlot
                resultModifier = modifier
                resultAction = floatingAction
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the resolved values and the original defaults mask.
                scope.updateBlock = ScaffoldRestart(
                    resultModifier, resultHeader, resultFooter, resultOverlay, resultAction, position, container,
                    foreground, insetsValue, content, changed, defaults,
                )
            }
        }

        // Measures the scaffold through a subcompose layout. Each slot lambda is wrapped once in a
        // ComposableBlock, and a ScaffoldMeasure is rebuilt from those blocks, the insets, the
        // position and a shared PaddingHolder.
        @JvmStatic
        fun scaffoldContent(
            position: Int,
            header: (Any?, Any?) -> Any?,
            content: ComposableBlock,
            overlay: (Any?, Any?) -> Any?,
            floatingAction: (Any?, Any?) -> Any?,
            insets: InsetsSpec,
            footer: (Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-280287501)
            // All seven arguments are compared on every call. The caller's changed is only ORed
            // in, never used to skip a comparison.
            val dirty = changed or (if (composerImpl.changed(position)) 4 else 2) or
                (if (composerImpl.changedInstance(header)) 32 else 16) or
                (if (composerImpl.changedInstance(content)) 256 else 128) or
                (if (composerImpl.changedInstance(overlay)) 2048 else 1024) or
                (if (composerImpl.changedInstance(floatingAction)) 16384 else 8192) or
                (if (composerImpl.changed(insets)) 131072 else 65536) or
                (if (composerImpl.changedInstance(footer)) 1048576 else 524288)
            // Skips only when bit 0 is clear and all seven slots read unchanged, which is 0x92492
            // under the mask.
            if (composerImpl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                var holderValue = composerImpl.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (holderValue === empty) {
                    // One PaddingHolder is kept for the life of this call site and shared by the
                    // content wrapper and the measure policy.
                    holderValue = PaddingHolder()
                    composerImpl.updateRememberedValue(holderValue)
                }
                val paddingHolder = holderValue as PaddingHolder
                // Each wrapper is rebuilt only when its own slot reads exactly changed. Example:
                // header changed sets 32 in bits 4 to 6.
                val headerChanged = (dirty and 0x70) == 32
                var headerValue = composerImpl.rememberedValue()
                if (headerChanged || headerValue === empty) {
                    val wrapper = SlotWrapper(3, header)
                    headerValue = ComposableBlock(605195056, wrapper, true)
                    composerImpl.updateRememberedValue(headerValue)
                }
                val headerBlock = headerValue as (Any?, Any?) -> Any?
                val overlayChanged = (dirty and 0x1c00) == 2048
                var overlayValue = composerImpl.rememberedValue()
                if (overlayChanged || overlayValue === empty) {
                    val wrapper = SlotWrapper(2, overlay)
                    overlayValue = ComposableBlock(418899191, wrapper, true)
                    composerImpl.updateRememberedValue(overlayValue)
                }
                val overlayBlock = overlayValue as (Any?, Any?) -> Any?
                val actionChanged = (0xe000 and dirty) == 16384
                var actionValue = composerImpl.rememberedValue()
                if (actionChanged || actionValue === empty) {
                    val wrapper = SlotWrapper(1, floatingAction)
                    actionValue = ComposableBlock(338600263, wrapper, true)
                    composerImpl.updateRememberedValue(actionValue)
                }
                val actionBlock = actionValue as (Any?, Any?) -> Any?
                val contentChanged = (dirty and 0x380) == 256
                var contentValue = composerImpl.rememberedValue()
                if (contentChanged || contentValue === empty) {
                    // The content wrapper also receives the padding holder, so content can read
                    // the padding the measure policy stores there.
                    val wrapper = ContentWrapper(content, paddingHolder, 9)
                    contentValue = ComposableBlock(-1776388365, wrapper, true)
                    composerImpl.updateRememberedValue(contentValue)
                }
                val contentBlock = contentValue as (Any?, Any?) -> Any?
                val footerChanged = (dirty and 0x380000) == 1048576
                var footerValue = composerImpl.rememberedValue()
                if (footerChanged || footerValue === empty) {
                    val wrapper = SlotWrapper(0, footer)
                    footerValue = ComposableBlock(-1731662488, wrapper, true)
                    composerImpl.updateRememberedValue(footerValue)
                }
                val footerBlock = footerValue as (Any?, Any?) -> Any?
                val measureChanged = ((dirty and 0x70000) == 131072) or composerImpl.changed(headerBlock) or
                    composerImpl.changed(overlayBlock) or composerImpl.changed(actionBlock) or
                    ((dirty and 0xe) == 4) or composerImpl.changed(footerBlock) or composerImpl.changed(contentBlock)
                // The measure policy is rebuilt when insets or position changed or when any
                // wrapper block differs by equality.
                var measureValue = composerImpl.rememberedValue()
                if (measureChanged || measureValue === empty) {
                    val measure = ScaffoldMeasure(
                        insets, headerBlock, overlayBlock, actionBlock, position, footerBlock, paddingHolder,
                        contentBlock,
                    )
                    composerImpl.updateRememberedValue(measure)
                    measureValue = measure
                }
                // The remembered measure function is handed to the subcompose layout with no
                // modifier.
                SubcomposeLayouts.layout(null, measureValue as (Any?, Any?) -> Any?, composerImpl, 0, 1)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScaffoldContentRestart(
                    position, header, content, overlay, floatingAction, insets, footer, changed,
                )
            }
        }

        // Builds a token from a native login result bundle. It needs a non-empty access token and
        // user id, gives null otherwise, and treats missing expiry times as Date(0).
        @JvmStatic
        fun accessTokenFromNativeLogin(bundle: Bundle, applicationId: String): LoginToken? {
            val expires = LoginUtility.bundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH",
                Date(0L),
            )
            val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
            val dataAccessExpiration = LoginUtility.bundleLongAsDate(
                bundle,
                "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME",
                Date(0L),
            )
            if (token != null && token.length != 0) {
                val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
                if (userId != null && userId.length != 0) {
                    val graphDomain = bundle.getString("graph_domain")
                    // The last refresh time is the moment this method runs, not a value from the
                    // bundle.
                    val lastRefresh = Date()
                    val source = TokenSource.FACEBOOK_APPLICATION_SERVICE
                    return LoginToken(
                        token, applicationId, userId, permissions, null, null, source, expires, lastRefresh,
                        dataAccessExpiration, graphDomain,
                    )
                }
            }
            return null
        }

        // Builds a token from a web login bundle. Scopes come from comma lists, and the user id
        // comes from the signed request payload. A missing access token gives null, while a
        // missing signed request or user id throws LoginException.
        @JvmStatic
        fun accessTokenFromWebBundle(
            requestedPermissions: HashSet<String>,
            bundle: Bundle,
            source: TokenSource,
            applicationId: String,
        ): LoginToken? {
            var permissions: Collection<String> = requestedPermissions
            // A missing expires_in defaults to the current time, unlike the data access expiry,
            // which defaults to Date(0).
            val expires = LoginUtility.bundleLongAsDate(bundle, "expires_in", Date())
            val token = bundle.getString("access_token")
            if (token != null) {
                val dataAccessExpiration = LoginUtility.bundleLongAsDate(bundle, "data_access_expiration_time", Date(0L))
                val granted = bundle.getString("granted_scopes")
                // A non-empty granted_scopes list replaces the requested permissions entirely.
                // Example: "email,public_profile" gives two entries.
                if (granted != null && granted.length > 0) {
                    val parts = granted.split(",").toTypedArray()
                    permissions = arrayListOf(*parts)
                }
                val denied = bundle.getString("denied_scopes")
                val declinedPermissions: ArrayList<String>?
                if (denied != null && denied.length > 0) {
                    val parts = denied.split(",").toTypedArray()
                    declinedPermissions = arrayListOf(*parts)
                } else {
                    declinedPermissions = null
                }
                val expired = bundle.getString("expired_scopes")
                val expiredPermissions: ArrayList<String>?
                if (expired != null && expired.length > 0) {
                    val parts = expired.split(",").toTypedArray()
                    expiredPermissions = arrayListOf(*parts)
                } else {
                    expiredPermissions = null
                }
                // An empty access token passes the null check above but returns null here, after
                // the scopes were parsed.
                if (!LoginUtility.isNullOrEmpty(token)) {
                    val graphDomain = bundle.getString("graph_domain")
                    val signedRequest = bundle.getString("signed_request")
                    if (signedRequest == null || signedRequest.length == 0) {
                        throw LoginException("Authorization response does not contain the signed_request")
                    }
                    var userId: String? = null
                    try {
                        // Only a value with exactly two dot-separated parts is decoded. The second
                        // part is decoded as Base64 with default flags into UTF-8 JSON, and
                        // user_id is read from it.
                        val parts = signedRequest.split(".").toTypedArray()
                        if (parts.size == 2) {
                            val data = Base64.decode(parts[1], 0)
                            val json = String(Objects.requireNonNull(data), Charsets.UTF_8)
                            userId = JSONObject(json).getString("user_id")
                        }
                    } catch (e: UnsupportedEncodingException) {
                    } catch (e: JSONException) {
                    }
                    // Invalid JSON leaves userId null and ends in LoginException. An invalid
                    // Base64 payload throws IllegalArgumentException, which is not caught here.
                    if (userId != null) {
                        return LoginToken(
                            token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source,
                            expires, Date(), dataAccessExpiration, graphDomain,
                        )
                    }
                    throw LoginException("Failed to retrieve user_id from signed_request")
                }
            }
            return null
        }

        // Gives an IdToken only when both id_token and nonce are non-empty. Any exception from the
        // IdToken constructor becomes a LoginException carrying the same message and cause.
        @JvmStatic
        fun authenticationTokenFromBundle(bundle: Bundle, nonce: String?): IdToken? {
            val idToken = bundle.getString("id_token")
            if (idToken != null && idToken.length != 0 && nonce != null && nonce.length != 0) {
                try {
                    return IdToken(idToken, nonce)
                } catch (e: Exception) {
                    throw LoginException(e.message, e)
                }
            }
            return null
        }

        // Allocates the bucket array for the hash helpers. The size must be a power of two from 2
        // to 2^30. Example: 512 gives a ShortArray, and 1000 fails validation.
        @JvmStatic
        fun createHashTable(buckets: Int): Any? {
            if (buckets >= 2 && buckets <= 1073741824 && Integer.highestOneBit(buckets) == buckets) {
                // Stored links are masked by buckets minus 1, so with 256 buckets the largest is
                // 255. That still fits an unsigned byte read back through getArrayValue.
                if (buckets <= 256) {
                    return ByteArray(buckets)
                }
                if (buckets <= 65536) {
                    return ShortArray(buckets)
                }
                return IntArray(buckets)
            }
            Failures.illegalArgument(TextJoin.prefixInt(buckets, "must be power of 2 between 2^1 and 2^30: "))
            return null
        }

        // Multiplies alpha by fraction below 1. Example: alpha 0.8 and fraction 0.5 give 0.4. NaN
        // or a fraction of 1 or more returns the color unchanged.
        @JvmStatic
        fun scaleAlpha(color: Long, fraction: Float): Long {
            return if (!fraction.isNaN() && !(fraction >= 1.0f)) {
                ColorValue.copyAlpha(color, ColorValue.alpha(color) * fraction)
            } else {
                color
            }
        }

        // Nests content in two ComposableBlocks with fixed keys. The inner block adapts content,
        // and the outer block reaches it through a ContentHolder lambda.
        @JvmStatic
        fun wrapComposable(content: ComposableBlock): ComposableBlock {
            val adapter = ContentAdapter(2, content)
            val inner = ComposableBlock(-703201834, adapter, true)
            val holder = ContentHolder(inner)
            val holderLambda = HolderLambda(20, holder)
            return ComposableBlock(-328108779, holderLambda, true)
        }

        // Turns Vorbis comments into metadata entries: pictures from the picture key and plain
        // key/value pairs otherwise. Unparsable entries are skipped, and an empty result gives
        // null.
        @JvmStatic
        fun parseVorbisComments(comments: List<String>): MetadataList? {
            val entries = ArrayList<Any?>()
            for (i in 0 until comments.size) {
                val comment = comments[i]
                // The split stops at the first "=", so "ARTIST=A=B" gives key "ARTIST" and value
                // "A=B". A comment without "=" is logged and skipped.
                val parts = comment.split("=", limit = 2)
                if (parts.size != 2) {
                    Logs.warn("Failed to parse Vorbis comment: $comment")
                } else if (parts[0] == "METADATA_BLOCK_PICTURE") {
                    try {
                        val data = Base64.decode(parts[1], 0)
                        entries.add(PictureFrames.fromReader(ByteReader(data)))
                    } catch (e: RuntimeException) {
                        Logs.warnWithError("Failed to parse vorbis picture", e)
                    }
                } else {
                    entries.add(CommentEntry(parts[0], parts[1]))
                }
            }
            // The list is wrapped only when at least one entry parsed.
            return if (entries.isEmpty()) null else MetadataList(entries)
        }
    }
}
