/*
 * A set of unrelated helpers sharing one object: GL and EGL checks, shader compilation and 4x4
 * matrix math, Room connection helpers, broadcast receiver registration with permission and app-op
 * checks, device ID and app set ID caching, byte escaping, a frame size lookup, Compose list,
 * panel and search bar wrappers, navigation route registration, a themed color state list cache,
 * and coroutine helpers. performInTransaction hands off to performInTransactionSuspend, which
 * calls resolveQueryContext. registerReceiverCompat relies on checkOpPermission, and compileShader
 * relies on checkGlError. Both escape functions go through appendEscaped, and getColorStateList
 * consults getCachedColorState first. Shared mutable state has separate guards: the object monitor
 * for androidId, appSetIdLock for the app set ID fields, and ResourceCache.cacheLock for the color
 * cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.opengl.EGL14
import android.opengl.GLES20
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.room.RoomDatabase
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dalsaren.worldroid.R
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sun.misc.Unsafe

object AppUtils {

    /**
     * Cached hashed device ID written by getDeviceId; once it is set, getDeviceId returns it
     * without reading settings or hashing again.
     */
    var androidId: String? = null

    /**
     * Latest app set ID lookup. updateAppSetId replaces it only when there is none, when it
     * finished unsuccessfully, or when useCachedClient is true and it has finished; access is
     * guarded by appSetIdLock.
     */
    var appSetIdTask: Task<*>? = null

    /**
     * Created by the first updateAppSetId call from that call's context and reused afterwards, so
     * contexts passed to later calls are not used for it.
     */
    var appSetIdClient: AppSetIdClientHolder? = null

    const val NONE = 0
    const val DEFAULT_FLAGS = 0

    val sharedCache: Any =
        Any()

    val sharedPool =
        IndexedAction(23)

    val layerValues =
        intArrayOf(1, 2, 3, 6)

    /**
     * Indexed by the version argument of computeFrameSize; the 44100 and 32000 entries pick its
     * two special formulas.
     */
    val sampleRates =
        intArrayOf(48000, 44100, 32000)

    val sampleRatesMpeg2 =
        intArrayOf(24000, 22050, 16000)

    val channelCounts =
        intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

    /**
     * Indexed by layer shr 1 in computeFrameSize; its 19 entries are the bound that method checks
     * before indexing.
     */
    val bitrates =
        intArrayOf(
            32,
            40,
            48,
            56,
            64,
            80,
            96,
            112,
            128,
            160,
            192,
            224,
            256,
            320,
            384,
            448,
            512,
            576,
            640,
        )

    /**
     * Same length as bitrates (19), read by computeFrameSize only when the selected sample rate is
     * 44100.
     */
    val frameSizes =
        intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

    val appSetIdLock: Any =
        Any()

    /**
     * Inverts a 4x4 matrix by cofactor expansion and writes the result into inverseMatrix. Returns
     * false without touching inverseMatrix when either array has fewer than 16 floats or the
     * determinant is exactly zero. Example: the identity gives t0 = t11 = 1 and every other t
     * zero, so det is 1 and the identity is written back.
     */
    fun invertMatrix(matrix: FloatArray, inverseMatrix: FloatArray): Boolean {
        if (matrix.size < 16 || inverseMatrix.size < 16) return false
        val m00 = matrix[0]; val m01 = matrix[1]; val m02 = matrix[2]; val m03 = matrix[3]
        val m10 = matrix[4]; val m11 = matrix[5]; val m12 = matrix[6]; val m13 = matrix[7]
        val m20 = matrix[8]; val m21 = matrix[9]; val m22 = matrix[10]; val m23 = matrix[11]
        val m30 = matrix[12]; val m31 = matrix[13]; val m32 = matrix[14]; val m33 = matrix[15]
        // t0..t5 are 2x2 minors of the first two rows of names (m0x, m1x), t6..t11 of the last
        // two; each output entry combines one row's elements with these shared minors instead of
        // recomputing 3x3 determinants.
        val t0 = m00 * m11 - m01 * m10
        val t1 = m00 * m12 - m02 * m10
        val t2 = m00 * m13 - m03 * m10
        val t3 = m01 * m12 - m02 * m11
        val t4 = m01 * m13 - m03 * m11
        val t5 = m02 * m13 - m03 * m12
        val t6 = m20 * m31 - m21 * m30
        val t7 = m20 * m32 - m22 * m30
        val t8 = m20 * m33 - m23 * m30
        val t9 = m21 * m32 - m22 * m31
        val t10 = m21 * m33 - m23 * m31
        val t11 = m22 * m33 - m23 * m32
        // Determinant as the signed sum of products of complementary 2x2 minors from the two row
        // pairs.
        val det = t0 * t11 - t1 * t10 + t2 * t9 + t3 * t8 - t4 * t7 + t5 * t6
        if (det != 0.0f) {
            // One reciprocal replaces sixteen divisions; each output is a cofactor scaled by it.
            val invDet = 1.0f / det
            inverseMatrix[0] = (m11 * t11 - m12 * t10 + m13 * t9) * invDet
            inverseMatrix[1] = (-m01 * t11 + m02 * t10 - m03 * t9) * invDet
            inverseMatrix[2] = (m31 * t5 - m32 * t4 + m33 * t3) * invDet
            inverseMatrix[3] = (-m21 * t5 + m22 * t4 - m23 * t3) * invDet
            inverseMatrix[4] = (-m10 * t11 + m12 * t8 - m13 * t7) * invDet
            inverseMatrix[5] = (m00 * t11 - m02 * t8 + m03 * t7) * invDet
            inverseMatrix[6] = (-m30 * t5 + m32 * t2 - m33 * t1) * invDet
            inverseMatrix[7] = (m20 * t5 - m22 * t2 + m23 * t1) * invDet
            inverseMatrix[8] = (m10 * t10 - m11 * t8 + m13 * t6) * invDet
            inverseMatrix[9] = (-m00 * t10 + m01 * t8 - m03 * t6) * invDet
            inverseMatrix[10] = (m30 * t4 - m31 * t2 + m33 * t0) * invDet
            inverseMatrix[11] = (-m20 * t4 + m21 * t2 - m23 * t0) * invDet
            inverseMatrix[12] = (-m10 * t9 + m11 * t7 - m12 * t6) * invDet
            inverseMatrix[13] = (m00 * t9 - m01 * t7 + m02 * t6) * invDet
            inverseMatrix[14] = (-m30 * t3 + m31 * t1 - m32 * t0) * invDet
            inverseMatrix[15] = (m20 * t3 - m21 * t1 + m22 * t0) * invDet
        }
        // Only an exact zero counts as singular, so nearly singular input still returns true with
        // very large entries.
        return det != 0.0f
    }

    /**
     * Not clamped: a = 2, b = 6, t = 0.25 gives 2 * 0.75 + 6 * 0.25 = 3, and t outside 0..1
     * extrapolates past a or b.
     */
    fun lerp(a: Float, b: Float, t: Float): Float {
        return a * (1.0f - t) + b * t
    }

    /**
     * Needs a current GL context on the calling thread. Returns the shader handle, or 0 when
     * compilation fails, after deleting the failed shader; callers must test for 0 before
     * attaching it to a program.
     */
    fun compileShader(type: Int, shaderCode: String): Int {
        val shader = GLES20.glCreateShader(type)
        // Throws RuntimeException at once if creation raised a GL error, before any source is
        // loaded.
        checkGlError("glCreateShader type=" + type)
        GLES20.glShaderSource(shader, shaderCode)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        return if (compiled[0] == 0) {
            GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            0
        } else shader
    }

    fun styleForType(loader: StrokeStyle): ElementStyle? {
        // The style is chosen by ordinal, so reordering StrokeStyle changes which style each
        // loader gets.
        return when (loader.ordinal) {
            0 -> ElementStyle(0.0f, 0.0f, 63, 0L)
            1 -> ElementStyle(50.0f, 0.0f, 24, DurationValue.base)
            2 -> ElementStyle(50.0f, 50.0f, 24, DurationValue.base)
            3 -> ElementStyle(50.0f, 0.0f, 26, DurationValue.base)
            4 -> ElementStyle(50.0f, 0.0f, 26, IntConverter.fromArgbLong(4294762405L))
            5 -> ElementStyle(0.0f, 0.0f, 3, DurationValue.base)
            6 -> ElementStyle(30.0f, 30.0f, 24, DurationValue.base)
            else -> {
                // Only ordinals 0 to 6 are mapped; any other goes to CalendarErrors.unreachable
                // and yields null if that call returns.
                CalendarErrors.unreachable()
                null
            }
        }
    }

    /**
     * Blocking counterpart of performInTransactionSuspend. It first asserts it is off the main
     * thread and not inside a suspending transaction. It then takes the coroutine context held by
     * db.suspendingTransactionContext, or EmptyCoroutineContext when none is held, and runs the
     * suspend variant inside that context through BlockingRunner.run, returning whatever block
     * returned.
     */
    fun performInTransaction(
        db: RoomDatabase,
        readOnly: Boolean,
        inclusive: Boolean,
        block: (Any?) -> Any?
    ): Any? {
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        val coroutineContext = db.suspendingTransactionContext
            .get()
            ?: EmptyCoroutineContext
        return BlockingRunner.run {
            withContext(coroutineContext) {
                performInTransactionSuspend(db, readOnly, inclusive, block)
            }
        }
    }

    suspend fun performInTransactionSuspend(
        db: RoomDatabase,
        readOnly: Boolean,
        inclusive: Boolean,
        block: (Any?) -> Any?
    ): Any? {
        // A compatibility-mode database that is open and already in a transaction hands block a
        // connection in the caller's own context, with no context switch.
        if (db.inCompatibilityMode() &&
            db.isOpenInternal &&
            db.inTransaction()
        ) {
            return db.useConnection(readOnly) { connection -> block(connection) }
        }

        // Every other case switches to the context chosen by resolveQueryContext before taking the
        // connection, so block runs with the database's query or transaction context.
        val context = resolveQueryContext(db, inclusive = inclusive)
        return withContext(context) {
            db.useConnection(readOnly) { connection -> block(connection) }
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver?,
        filter: IntentFilter,
        broadcastPermission: String?,
        flags: Int,
    ): Intent? {
        // flags must hold exactly one of RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED; neither or
        // both is reported through Logger2.illegalArgument and returns null without registering.
        val exported = (flags and Context.RECEIVER_EXPORTED) != 0
        val notExported = (flags and Context.RECEIVER_NOT_EXPORTED) != 0
        if (!exported && !notExported) {
            Logger2.illegalArgument("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required")
            return null
        }
        if (exported && notExported) {
            Logger2.illegalArgument("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED")
            return null
        }
        // From API 33 the flags are passed straight to the platform, which enforces them itself.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(
                receiver, filter, broadcastPermission, null, flags
            )
        }
        // Below API 33, a not-exported receiver with no permission is emulated by requiring a
        // permission named from the package. The name built from applicationContext.packageName is
        // tried first, then the one from opPackageName. If neither is granted, CalendarErrors.fail
        // is called and null returned. Otherwise the receiver is registered with that permission
        // as the broadcast permission.
        if ((flags and Context.RECEIVER_NOT_EXPORTED) != 0 && broadcastPermission == null) {
            var permission = context.applicationContext.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
            if (checkOpPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permission = context.opPackageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
                if (checkOpPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    CalendarErrors.fail(
                        "Permission $permission is required by your application to receive broadcasts, please add it to your manifest"
                    )
                    return null
                }
            }
            return context.registerReceiver(receiver, filter, permission, null)
        }
        // All other pre-33 cases register with flags 0 and the caller's broadcastPermission, which
        // may be null.
        return context.registerReceiver(receiver, filter, broadcastPermission, null, 0)
    }

    /**
     * With preferAb, the choice is first if the set holds it, then second, then null; a non-null
     * selected overrides that choice. Without preferAb, the set, merged with selected through
     * SetUtils.combine when selected is non-null, gives its first element in iteration order, or
     * null if empty.
     */
    fun pickFromSet(
        set: Set<Any?>,
        first: Any?,
        second: Any?,
        selected: Enum<*>?,
        preferAb: Boolean,
    ): Any? {
        if (preferAb) {
            val pick = when {
                set.contains(first) -> first
                set.contains(second) -> second
                else -> null
            }
            // Example: set {first}, selected equal to second gives pick = first, so null is
            // returned instead of selected.
            if (pick == first && selected == second) return null
            return selected ?: pick
        }
        val effective = if (selected != null) {
            SetUtils.combine(set, selected).toSet()
        } else {
            set
        }
        return effective.firstOrNull()
    }

    /**
     * Both counts must be above zero and minLines must not exceed maxLines. Example: (0, 3) fails
     * the first check, (4, 2) the second, and (2, 2) passes.
     */
    fun validateLineRange(minLines: Int, maxLines: Int) {
        if (!(minLines > 0 && maxLines > 0)) {
            InputErrors.fail("both minLines $minLines and maxLines $maxLines must be greater than zero")
        }
        if (!(minLines <= maxLines)) {
            InputErrors.fail("minLines $minLines must be less than or equal to maxLines $maxLines")
        }
    }

    /**
     * Synchronized on the object, so concurrent first calls compute the ID once and later calls
     * return the cached field.
     */
    @Synchronized
    fun getDeviceId(context: Context): String {
        androidId?.let { return it }

        val contentResolver: ContentResolver? = context.contentResolver
        val androidId = if (contentResolver == null) {
            null
        } else {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }

        // A missing ANDROID_ID (including a null content resolver) or an emulator detected by
        // EmulatorDetector both hash the fixed text "emulator", so all such devices share one ID.
        val id = if (androidId == null || EmulatorDetector.isEmulator()) {
            "emulator"
        } else {
            androidId
        }
        var encoded = ""
        // Up to three MD5 attempts: NoSuchAlgorithmException retries, ArithmeticException stops at
        // once, and success breaks out with the result.
        for (i in 0..2) {
            try {
                val md5 = MessageDigest.getInstance("MD5")
                md5.update(id.toByteArray())
                // BigInteger(1, ...) reads the digest as unsigned and %032X pads to 32 uppercase
                // hex digits, so a digest with leading zero bytes keeps its full length.
                encoded = String.format("%032X", BigInteger(1, md5.digest()))
                break
            } catch (e: NoSuchAlgorithmException) {
            } catch (e: ArithmeticException) {
                break
            }
        }
        // this.androidId is the cached field; the local androidId above shadows it, and whatever
        // encoded holds after the loop is cached.
        this.androidId = encoded
        return encoded
    }

    /**
     * Escapes each byte through appendEscaped. The builder starts at bs.size, which is the exact
     * length when every byte is printable and unescaped.
     */
    fun escapeBytes(bs: ByteArray): String {
        val builder = StringBuilder(bs.size)
        for (b in bs) {
            appendEscaped(builder, b)
        }
        return builder.toString()
    }

    private fun appendEscaped(builder: StringBuilder, b: Byte) {
        // The first matching branch wins, so the quote and backslash cases take priority over the
        // printable range that also contains them.
        when (b.toInt()) {
            '\"'.code -> builder.append("\\\"")
            '\''.code -> builder.append("\\'")
            '\\'.code -> builder.append("\\\\")
            '\u0007'.code -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\t'.code -> builder.append("\\t")
            '\n'.code -> builder.append("\\n")
            0x0B -> builder.append("\\v")
            0x0C -> builder.append("\\f")
            '\r'.code -> builder.append("\\r")
            in 32..126 -> builder.append(b.toInt().toChar())
            else -> {
                // Octal escape of the byte
                builder.append('\\')
                // Three octal digits: the mask on the top digit keeps it in 0..3 even though
                // negative bytes are sign-extended by toInt. Example: byte 0xFF is -1, giving
                // digits 3, 7, 7 and "\377"; byte 0 gives "\000"; byte 0x7F gives "\177".
                builder.append(((b.toInt() ushr 6 and 3) + '0'.code).toChar())
                builder.append(((b.toInt() ushr 3 and 7) + '0'.code).toChar())
                builder.append(((b.toInt() and 7) + '0'.code).toChar())
            }
        }
    }

    /**
     * Ensures a client exists and starts a new app set ID lookup only when needed, all under
     * appSetIdLock.
     */
    fun updateAppSetId(useCachedClient: Boolean, context: Context) {
        synchronized(appSetIdLock) {
            if (appSetIdClient == null) {
                appSetIdClient = AppSetIdClientHolder(context)
            }

            val currentTask = appSetIdTask

            // A running or successful task is kept unless useCachedClient is true and the task is
            // already complete; a missing or failed task is always replaced.
            if (currentTask == null
                || (currentTask.isComplete && !currentTask.isSuccessful)
                || (useCachedClient && currentTask.isComplete)
            ) {
                try {
                    val client = appSetIdClient
                    Checks.checkNotNull(client, "the appSetIdClient shouldn't be null")
                    appSetIdTask = client!!.getAppSetIdInfo()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    AdLog.warn(
                        ("Failed to get app set ID info: ${e.message}")
                    )
                    // A failed task is stored in place of the exception, so the next call sees
                    // complete and unsuccessful and retries.
                    appSetIdTask = Tasks.forException<Any>(e)
                }
            }
        }
    }

    /**
     * Returns -1 for a version outside 0..2 or for a layer below 0 or with layer shr 1 of 19 or
     * more. layer shr 1 indexes the tables and layer and 1 adds padding only in the 44100 case.
     */
    fun computeFrameSize(version: Int, layer: Int): Int {
        if (version !in 0..2 || layer < 0 || layer shr 1 >= 19) {
            return -1
        }
        val layerIdx = layer shr 1
        // Example: version 1 (44100), layer 5 gives index 2, padding 1, and (104 + 1) * 2 = 210.
        return if (sampleRates[version] == 44100) {
            val padding = layer and 1
            (frameSizes[layerIdx] + padding) * 2
        } else {
            // Example: layer 0 gives bitrate 32, so version 2 (32000) returns 6 * 32 = 192 and
            // version 0 (48000) returns 4 * 32 = 128.
            val bitrate = bitrates[layerIdx]
            if (sampleRates[version] == 32000) {
                6 * bitrate
            } else {
                4 * bitrate
            }
        }
    }

    /**
     * 以节点形式承载内容
     */
    @Composable
    fun DisplayPanel(
        config: NodeConfig = NodeConfigs.Default,
        mode: Int = 0,
        content: @Composable PanelScope.() -> Unit
    ) {
        // Emits one PanelNode through NodeApplier. The update block pushes config, mode wrapped in
        // NodeMode, and fixed flags 0 to the node through PanelSetters. Compose runs a setter when
        // the node is created and when its value changes, and the content lambda runs with
        // PanelScope as receiver.
        ComposeNode<PanelNode, NodeApplier>(
            factory = PanelNodeFactory.create,
            update = {
                set(config, PanelSetters.config)
                set(NodeMode(mode), PanelSetters.mode)
                set(NodeFlags(0), PanelSetters.flags)
            },
            content = { PanelScope.content() }
        )
    }

    /**
     * 纵向列表
     */
    @Composable
    fun ContentCard(
        modifier: Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        verticalArrangement: Arrangement.Vertical = Arrangement.Top,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        // LazyColumn with reverseLayout fixed to false; unlike ContentBox, modifier has no default
        // and must be passed.
        LazyColumn(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = false,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            content = content
        )
    }

    /**
     * 横向列表
     */
    @Composable
    fun ContentBox(
        modifier: Modifier = Modifier,
        state: LazyListState = rememberLazyListState(),
        contentPadding: PaddingValues = PaddingValues(0.dp),
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical = Alignment.Top,
        flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled: Boolean = true,
        overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
        content: LazyListScope.() -> Unit
    ) {
        // LazyRow with reverseLayout fixed to false; horizontalArrangement has no default and must
        // be passed.
        LazyRow(
            modifier = modifier,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = false,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            overscrollEffect = overscrollEffect,
            content = content
        )
    }

    /**
     * 搜索栏，输入为空时轮播提示词
     */
    @Composable
    fun SearchBar(
        query: String,
        onQueryChange: (String) -> Unit,
        focusRequester: FocusRequester,
        hints: List<String>,
        active: Boolean,
        onQuerySubmit: (String, Boolean) -> Unit,
        onClose: () -> Unit
    ) {
        val label = stringResource(R.string.search_input_label)
        // Keyed on hints, so a new hint list resets the rotation to index 0.
        val hintIndex = remember(hints) { mutableIntStateOf(0) }
        val showHint = query.isEmpty() && hints.isNotEmpty()
        // getOrNull yields null when rotateHints moves the index past the list end, which leaves
        // no hint to show or submit.
        val hint = hints.getOrNull(hintIndex.intValue)
        // Restarted whenever showHint, hints or active changes, cancelling the previous rotation.
        LaunchedEffect(showHint, hints, active) {
            rotateHints(showHint, active, hints, hintIndex)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val shape = RoundedCornerShape(95.dp)
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(30.dp)
                    .then(ShadowElement(shape, ShadowSpec(12.0f, IntConverter.fromArgb(218103808), 0L, 60)))
                    .graphicsLayer { }
                    .background(Palette.searchBackground, shape)
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_search_dark),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp)
                )
                // On the keyboard search action, an empty query with a visible hint submits the
                // hint text, with true as the second argument. Otherwise the typed query is
                // submitted with false.
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp)
                        .focusRequester(focusRequester)
                        .semantics { contentDescription = label },
                    textStyle = AppTextStyles.regular(14.sp).copy(color = Palette.inputText),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = { onQuerySubmit(if (showHint && hint != null) hint else query, showHint) }
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(Palette.cursor),
                    decorationBox = { innerTextField -> SearchHint(showHint, hint, innerTextField) }
                )
                // The clear icon shows only when text is present; tapping it empties the query and
                // requests focus back for the field.
                if (query.isNotEmpty()) {
                    Image(
                        painter = painterResource(R.drawable.ic_search_clear),
                        contentDescription = stringResource(R.string.search_clear_input),
                        modifier = Modifier
                            .size(23.dp)
                            .clickable {
                                onQueryChange("")
                                focusRequester.requestFocus()
                            }
                    )
                }
            }
            Spacer(Modifier.width(15.dp))
            Text(
                text = stringResource(R.string.search_cancel),
                modifier = Modifier
                    .clickable(onClick = onClose)
                    .padding(vertical = 12.dp),
                color = Palette.cancelText,
                style = AppTextStyles.regular(13.sp)
            )
        }
    }

    /**
     * Throws ContainerParseException carrying errorMessage when expression is false; returns
     * normally otherwise.
     */
    @Throws(ContainerParseException::class)
    fun checkArgument(errorMessage: String, expression: Boolean) {
        if (!expression) {
            throw ContainerParseException.of(null, errorMessage)
        }
    }

    /**
     * An empty list returns an empty list without suspending. Otherwise each job is cast to
     * StartableJob and started, which fails with ClassCastException for any other type. The caller
     * suspends until the AwaitNodes, which share one AwaitAllState, resume the continuation.
     */
    suspend fun awaitAll(
        deferreds: List<DeferredValue>
    ): Any? {
        if (deferreds.isEmpty()) return emptyList<Any?>()

        val jobs = deferreds.toTypedArray()
        val state = AwaitAllState(jobs)
        return suspendCancellableCoroutine<Any?> { cont ->
            val nodes = Array(jobs.size) { index ->
                val job = jobs[index]
                (job as StartableJob).start()
                val node = AwaitNode(state, cont)
                // The handle is kept on the node so the shared disposer can detach it later.
                node.handle = JobHandles.attach(job, true, node)
                node
            }
            // One NodeDisposer shared by every node, so disposing from any node or from
            // cancellation releases all attached handles together.
            val disposer = NodeDisposer(nodes)
            for (node in nodes) {
                node.disposer = disposer
            }
            // Jobs already done during setup can resume the continuation before this point, so
            // handles are disposed at once instead of waiting for a cancellation that cannot come.
            if (cont.isCompleted) {
                disposer.disposeAll()
            } else {
                cont.invokeOnCancellation(disposer)
            }
        }
    }

    /**
     * Throws with the EGL error in hex, for example "...: EGL error: 0x3003", when the last EGL
     * call on this thread failed.
     */
    fun checkEglError(msg: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) {
            throw RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error))
        }
    }

    /**
     * Throws with the GL error in decimal and hex: GL_INVALID_ENUM gives "glError 1280 and msg is
     * 500".
     */
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val msg = op + ": glError " + error + " and msg is " + Integer.toHexString(error)
            throw RuntimeException(msg)
        }
    }

    /**
     * Negative locations mean the name was not found; 0 is a valid location and passes.
     */
    fun checkProgramLocation(location: Int, varName: String?) {
        if (location >= 0) return
        CalendarErrors.fail("Unable to locate '$varName' in program")
    }

    /**
     * A null permission goes to ArgumentErrors.nullArgument and returns PERMISSION_GRANTED if that
     * call returns.
     */
    fun checkPermission(context: Context, permission: String?): Int {
        if (permission == null) {
            ArgumentErrors.nullArgument("permission must be non-null")
            return PackageManager.PERMISSION_GRANTED
        }
        // Below API 33 POST_NOTIFICATIONS is answered from the notification-enabled setting
        // instead of a permission check.
        if (Build.VERSION.SDK_INT < 33 &&
            TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
        ) {
            val helper = NotificationManagerCompatHolder(context)
            return if (helper.manager.areNotificationsEnabled()) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }
        }
        // All other permissions are checked for this process's own pid and uid.
        val mPid = Process.myPid()
        val mUid = Process.myUid()
        return context.checkPermission(permission, mPid, mUid)
    }

    /**
     * Combines the plain permission check with the permission's app op: denied if the permission
     * itself is denied, granted if the permission has no op, otherwise granted only when the op
     * mode is MODE_ALLOWED.
     */
    fun checkOpPermission(context: Context, permission: String): Int {
        val mPid = Process.myPid()
        val mUid = Process.myUid()
        var packageName = context.packageName
        if (context.checkPermission(
                permission,
                mPid,
                mUid
            ) == PackageManager.PERMISSION_DENIED
        ) {
            return PackageManager.PERMISSION_DENIED
        }
        val op = AppOpsManager.permissionToOp(permission)
            ?: return PackageManager.PERMISSION_GRANTED
        // A null context package name is replaced by the first package sharing this uid; none at
        // all returns PERMISSION_DENIED.
        if (packageName == null) {
            val packageNames = context.packageManager.getPackagesForUid(mUid)
            if (packageNames == null || packageNames.isEmpty()) {
                return PackageManager.PERMISSION_DENIED
            }
            packageName = packageNames[0]
        }
        // mUid came from Process.myUid(), so this branch depends on the package name differing
        // from context.packageName, which happens when it was looked up from the uid. In that case
        // the op is noted as a proxy op.
        val opPermissionResult: Int =
            if (Process.myUid() != mUid || !Objects.equals(context.packageName, packageName)) {
                val appOpsManager = context.getSystemService(
                    AppOpsManager::class.java
                )
                appOpsManager.noteProxyOpNoThrow(op, packageName)
            } else {
                val appOpsManager = context.getSystemService(
                    AppOpsManager::class.java
                )
                // The op is first checked for the Binder calling uid and, only if that is allowed,
                // again for this app's uid and opPackageName. A missing AppOpsManager counts as
                // MODE_IGNORED.
                val callingUid = Binder.getCallingUid()
                var mode =
                    appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: AppOpsManager.MODE_IGNORED
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = appOpsManager?.checkOpNoThrow(
                        op,
                        mUid,
                        context.opPackageName
                    ) ?: AppOpsManager.MODE_IGNORED
                }
                mode
            }
        // Any mode other than MODE_ALLOWED maps to PERMISSION_DENIED_APP_OP.
        return if (opPermissionResult != AppOpsManager.MODE_ALLOWED) {
            PackageManager.PERMISSION_DENIED_APP_OP
        } else {
            PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Adds one destination, built on the navigator for ClassId, to builder.destinations. It sets
     * the destination's route, id and deep link, then copies list into its arguments; a later
     * entry with a repeated name overwrites an earlier one.
     */
    fun addRoute(
        builder: RouteGraphBuilder,
        route: String?,
        list: List<NavRouteEntry> = emptyList(),
        content: ComposableLambda,
    ) {
        builder.destinations.add(
            NavRouteDestination(
                builder.provider.getNavigator(ClassId::class),
                content
            ).apply {
                run {
                    // A null route clears the id to 0 and adds no deep link.
                    if (route == null) {
                        this.id = 0
                    } else {
                        // A blank route is reported through Logger2.illegalArgument and return@run
                        // skips the rest of this block, so neither id nor route is set.
                        if (route.isBlank()) {
                            Logger2.illegalArgument("Cannot have an empty route")
                            return@run
                        }
                        // The id is the hash code of the route behind the fixed navigation URI
                        // prefix, and the same URI is registered as a deep link so navigating by
                        // route can match it.
                        val internalRoute = "android-app://androidx.navigation/".plus(route)
                        this.id = internalRoute.hashCode()
                        addDeepLink(NavUri(internalRoute))
                    }
                    // Drop the deep link of the previous route
                    val previous = this.route
                    // With no previous route the pattern is empty, so only a deep link with an
                    // empty pattern would be removed.
                    val previousPattern =
                        if (previous != null) "android-app://androidx.navigation/".plus(previous) else ""
                    deepLinks.firstOrNull { deepLink -> deepLink.uriPattern == previousPattern }
                        ?.let { deepLinks.remove(it) }
                    this.route = route
                }
            }.apply {
                list.forEach { argument ->
                    this.arguments[argument.name] = argument.argument
                }
            }
        )
    }

    /**
     * Same escaping as escapeBytes, reading bytes one at a time through ByteSequence.byteAt.
     */
    fun escapeByteString(bytes: ByteSequence): String {
        val builder = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            appendEscaped(builder, bytes.byteAt(i))
        }
        return builder.toString()
    }

    /**
     *
     * 计算单精度浮点数的立方根
     *
     * @param num 输入值
     * @return 输入值的立方根
     */
    fun cbrt(num: Float): Float {
        // 数据结构映射到 IEEE 754
        // sign for 1-bit
        // exp for 8-bit
        // mant fro 23-bit

        // 1. 立方根的缩放值：位模式除以3后加上偏移
        val bits = num.toRawBits().toLong() and 0x1FFFFFFFFL
        // One third of the bit pattern, plus ROUND_CBRT, gives the bits of the initial guess.
        val n = ROUND_CBRT + (bits / 3L).toInt()

        // 2. 极其接近立方根范围的可用初始值
        var y = Float.fromBits(n)


        // 3. 两次牛顿迭代使相对误差达到单精度位
        y -= (y - num / (y * y)) * DEFAULT_DELTA
        y -= (y - num / (y * y)) * DEFAULT_DELTA


        return y
    }

    /**
     * Added to one third of the input bits to form the starting guess in cbrt.
     */
    private const val ROUND_CBRT : Int= 709_952_852
    /**
     * The 1/3 factor from the derivative 3 y^2 in each Newton step.
     */
    private const val DEFAULT_DELTA= 1f / 3f

    /**
     * Finds the annotation whose class id matches [classId].
     *
     * @param annotations The annotations to search through.
     * @param classId The class id to match.
     * @return An [Annotation2] object wrapping the annotation if found, otherwise `null`.
     */
    fun findAnnotation(annotations: Array<Annotation>, classId: TreePath): Annotation2? {
        // Linear scan in array order; the first annotation whose class resolves through ClassIdOf
        // to classId wins.
        for (annotation in annotations) {
            if (ClassIdOf.of(annotation.annotationClass.java).classId() == classId) {
                return Annotation2(annotation)
            }
        }

        return null
    }

    /** Wraps each annotation in the array. */
    fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<Annotation2> {
        // Sized to the input and filled in the same order.
        val result = ArrayList<Annotation2>(annotations.size)
        for (annotation in annotations) {
            result.add(Annotation2(annotation))
        }
        return result
    }

    /**
     * Returns a themed ColorStateList, first from the cache keyed by resources and theme, then by
     * parsing the resource as XML, and finally from Resources.getColorStateList.
     */
    fun getColorStateList(context: Context, i: Int): ColorStateList {
        val resources = context.resources
        val theme = context.theme
        val key = ThemedResourcesKey(resources, theme)
        var colorStateList: ColorStateList? = getCachedColorState(key, i, theme)
        if (colorStateList != null) {
            return colorStateList
        }
        // The TypedValue in ResourceCache.typedValueHolder is created on first use and reused by
        // later calls.
        if (ResourceCache.typedValueHolder.get() == null) {
            ResourceCache.typedValueHolder.set(TypedValue())
        }
        val value: TypedValue = ResourceCache.typedValueHolder.get()
        resources.getValue(i, value, true)
        // Types 28 to 31 are the plain color int types, which skip XML parsing and fall through to
        // Resources.getColorStateList without being cached.
        if (value.type < 28 || value.type > 31) {
            val xml: XmlResourceParser = resources.getXml(i)
            try {
                colorStateList = ColorStateListParser.inflate(
                    resources, xml, theme
                )
            } catch (_: Exception) {
            } finally {
                xml.close()
            }
        }
        if (colorStateList != null) {
            // Parsed lists are cached with the current configuration and theme, so
            // getCachedColorState can reject them after either changes.
            synchronized(ResourceCache.cacheLock) {
                val entries = ResourceCache.colorStateCache[key]
                val entry = CachedColorState(
                    colorStateList,
                    key.resources.configuration,
                    theme
                )
                if (entries == null) {
                    val entries = SparseArray<CachedColorState>()
                    entries.append(i, entry)
                    ResourceCache.colorStateCache.put(key, entries)
                } else {
                    entries.append(i, entry)
                }
            }
            return colorStateList
        }
        return resources.getColorStateList(i, theme)
    }

    /**
     * Returns a cached list only when its configuration equals the current one and its theme hash
     * matches. Without a theme, the stored hash must be 0.
     */
    private fun getCachedColorState(
        key: ThemedResourcesKey,
        id: Int,
        theme: android.content.res.Resources.Theme?
    ): ColorStateList? {
        synchronized(ResourceCache.cacheLock) {
            val entries: SparseArray<CachedColorState>? = ResourceCache.colorStateCache[key]
            if (entries != null && entries.size() > 0) {
                val entry = entries[id]
                if (entry != null) {
                    if (entry.configuration == key.resources.configuration &&
                        (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())
                    ) {
                        return entry.colorStateList
                    } else {
                        // A stale entry is removed at once, so the next lookup misses and
                        // re-parses.
                        entries.remove(id)
                    }
                }
            }
        }
        return null
    }

    /**
     * Chooses the context for a connection. In compatibility mode, an enclosing transaction's
     * context is added to queryContext; without one, inclusive selects transactionContext and
     * otherwise queryContext is used. Outside compatibility mode, queryContext is always used,
     * plus the enclosing transaction context when present.
     */
    suspend fun resolveQueryContext(
        db: RoomDatabase,
        inclusive: Boolean,
    ): CoroutineContext {
        val context =
            coroutineContext[TransactionContextElement.Key]
        val transactionContext =
            context?.context
        return if (db.inCompatibilityMode()) {
            if (transactionContext != null) {
                db.queryContext.plus(transactionContext)
            } else if (inclusive) {
                db.transactionContext
            } else {
                db.queryContext
            }
        } else {
            db.queryContext
                .plus(transactionContext ?: EmptyCoroutineContext)
        }
    }

    /**
     * Fixed size per format code, for example 7 gives 192000. Codes 8 and 30 share 2250000 and
     * codes 6 and 18 share 768000. Any unlisted code returns Int.MIN_VALUE + 1.
     */
    fun getBufferSize(outputFormat: Int): Int {
        return when (outputFormat) {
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
            else -> Int.MIN_VALUE + 1
        }
    }

    /**
     * Claims a reusable continuation from the dispatched continuation, or creates a new one.
     */
    fun claimReusableContinuation(continuation: Continuation<*>): ResumableContinuation? {
        // A continuation that is not ReusableDispatch always gets a fresh ResumableContinuation in
        // mode 1.
        if (continuation !is ReusableDispatch) {
            return ResumableContinuation(1, continuation)
        }
        val offset = ReusableDispatch.REUSABLE_OFFSET
        var unsafe: Unsafe
        var claimed: ResumableContinuation?
        outer@ while (true) {
            unsafe = UnsafeAccess.unsafe
            val current = unsafe.getObjectVolatile(continuation, offset)
            val marker = ReusableMarkers.CLAIMED
            // An empty slot is marked CLAIMED and nothing is reused, so control reaches the fresh
            // mode 2 continuation at the end.
            if (current == null) {
                unsafe.putObjectVolatile(continuation, offset, marker)
                claimed = null
                break
            }
            if (current is ResumableContinuation) {
                do {
                    unsafe = UnsafeAccess.unsafe
                    // Compare-and-swap so only one caller takes the cached continuation. While the
                    // slot still holds the same object the swap is retried; once it changes, the
                    // outer loop re-reads it.
                    if (unsafe.compareAndSwapObject(continuation, ReusableDispatch.REUSABLE_OFFSET, current, marker)) {
                        claimed = current
                        break@outer
                    }
                } while (unsafe.getObjectVolatile(continuation, offset) === current)
                continue
            }
            // A slot holding the CLAIMED marker or a Throwable makes the loop read it again. Any
            // other value is reported through Failures.illegalState and returns null.
            if (current !== marker && current !is Throwable) {
                Failures.illegalState(current, "Inconsistent state ")
                return null
            }
        }
        if (claimed != null) {
            var result: ResumableContinuation? = null
            val stateOffset = ResumableContinuation.STATE_OFFSET
            val state = unsafe.getObjectVolatile(claimed, stateOffset)
            // A continuation with a completed state and a resume token is detached instead of
            // reused, and a fresh one is made.
            if (state is CompletedState && state.resumeToken != null) {
                claimed.detach()
            } else {
                // Reuse resets the decision field and the state to ActiveState before returning
                // the claimed continuation.
                unsafe.putIntVolatile(claimed, ResumableContinuation.DECISION_OFFSET, 536870911)
                unsafe.putObjectVolatile(claimed, stateOffset, ActiveState.INSTANCE)
                result = claimed
            }
            if (result != null) {
                return result
            }
        }
        // Reached when nothing was reused; the fresh continuation uses mode 2, while the
        // non-reusable path above uses mode 1.
        return ResumableContinuation(2, continuation)
    }

}
