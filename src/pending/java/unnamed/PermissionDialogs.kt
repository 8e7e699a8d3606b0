package unnamed

import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.shape.RoundedCornerShape
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import com.melbelio.gap.telemetry.queue.GapQueueEntity
import com.dalsaren.worldroid.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.net.ProtocolException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.EmptyCoroutineContext

abstract class PermissionDialogs : sg0, o3a {
    abstract fun onEvent(event: p95)

    abstract fun onResult(result: Any?)

    companion object {
        @JvmField
        val initialOffset: Int = 0

        // Holds the result of getReflectionCache once it is built. It starts null and only that
        // method writes it, so any read before the first call sees null.
        @JvmField
        var recordMethods: aq7? = null

        @JvmField
        val domainCache: p41 = p41(c51(15), false, -767863318)

        const val defaultOffset: Int = 0
        const val defaultMode: Int = 0

        @JvmField
        val ALIYUN_DOMAINS = arrayOf("aliyuncs.com", "aliyun-inc.com", "aliyun.com")

        @JvmField
        val fallbackCache: f18 = f18(13)

        @JvmField
        val MPEG_MIME_TYPES = arrayOf("audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg")

        // Indexed by the two sampling-frequency bits of a frame header, values 0 to 2.
        // getFrameLength rejects index 3 before the lookup, keeps the value for version code 3,
        // and divides it by 2 for version code 2 and by 4 for version code 0.
        @JvmField
        val MPEG_SAMPLE_RATES = intArrayOf(44100, 48000, 32000)

        // This table and the four below each hold 14 bitrates in bits per second, one for each
        // header bitrate index from 1 to 14. getFrameLength reads entry index minus 1 because
        // indices 0 and 15 are rejected first, so bitrate index 1 maps to slot 0.
        @JvmField
        val bitratesMpeg1Layer1 = intArrayOf(32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000)

        @JvmField
        val bitratesMpeg2Layer1 = intArrayOf(32000, 48000, 56000, 64000,  80000,  96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000)

        @JvmField
        val bitratesMpeg1Layer2 = intArrayOf(32000, 48000, 56000, 64000,  80000,  96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000)

        @JvmField
        val bitratesMpeg1Layer3 = intArrayOf(32000, 40000, 48000, 56000,  64000,  80000,  96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000)

        // getFrameLength uses this table for both layer II and layer III whenever the version code
        // is not 3, so it does not look at the layer to choose it.
        @JvmField
        val bitratesMpeg2Layer2And3 = intArrayOf( 8000, 16000, 24000, 32000,  40000,  48000,  56000,  64000,  80000,  96000, 112000, 128000, 144000, 160000)

        @JvmField
        val cacheLock: w2c = w2c(9)

        // When forInstantiation is false the value is returned untouched. Otherwise it must be a
        // ko4, and any other type fails the cast with ClassCastException. A jo4 whose i is
        // non-null is replaced by a new io4 built from i.v, and every other ko4, including a jo4
        // with a null i, is returned as it is.
        @JvmStatic
        fun unwrapValue(value: Any, forInstantiation: Boolean): Any {
            var result = value
            if (forInstantiation) {
                result = value as ko4
                if (result is jo4) {
                    val inner = result.i
                    if (inner != null) {
                        return io4(tm4.b(inner.v).d())
                    }
                }
            }
            return result
        }

        // Clamps both ends of a packed range into [0, length]
        @JvmStatic
        fun clampRange(length: Int, range: Long): Long {
            // The high 32 bits hold the start and the low 32 bits the end, the layout packRange
            // produces. The right shift followed by toInt recovers the start, and masking with
            // 0xffffffff recovers the end.
            val start = (range shr 32).toInt()
            val newStart = start.coerceAtLeast(0).coerceAtMost(length)
            val end = (range and 0xffffffffL).toInt()
            val newEnd = end.coerceAtLeast(0).coerceAtMost(length)
            // The original Long comes back when neither end moved, so packRange runs only when
            // clamping changed something. Example: length 5 with start -2 and end 7 gives newStart
            // 0 and newEnd 5, so the result is packRange(0, 5). Start 1 and end 3 are returned
            // unchanged.
            return if (newStart == start && newEnd == end) {
                range
            } else packRange(newStart, newEnd)
        }

        @JvmStatic
        fun composedWith(modifier: it5, factory: Function0<*>): it5 {
            return fp4.n(modifier, r20(2, factory))
        }

        // Runs the step until it reports something other than its first result
        @JvmStatic
        suspend fun drainQueue(step: DrainStep) {
            // The loop adds no delay between rounds, so it keeps calling step as long as each
            // result has ordinal 0. Ordinals 1 and 2 end it, and a result that is not a
            // DrainResult fails the cast with ClassCastException.
            while (true) {
                when ((step.invoke() as DrainResult).ordinal) {
                    0 -> continue
                    1, 2 -> return
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        // Deletes entries older than 30 days; a failed deletion is ignored
        @JvmStatic
        suspend fun purgeExpiredEntries(now: Long, deleteOlderThan: QueueOperation, afterPurge: QueueAction) {
            try {
                // 2592000000 ms is 30 × 24 × 3600 × 1000, so the cutoff handed to deleteOlderThan
                // lies exactly 30 days before now. Example: now 3000000000 gives a cutoff of
                // 408000000.
                deleteOlderThan.execute(now - 2592000000L)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
            // Runs after a completed purge or after a failure that was not a cancellation. A
            // cancellation leaves the method before this line, so afterPurge is skipped.
            afterPurge.invoke()
        }

        @JvmStatic
        suspend fun processQueuedEntity(id: Long, load: QueueOperation, send: QueueOperation): Any? {
            // A null from load returns DrainResult.EMPTY without calling send. Otherwise the
            // entity is wrapped in a one-element list, and whatever send returns becomes the
            // result.
            val entity = load.execute(id) as GapQueueEntity? ?: return DrainResult.EMPTY
            return send.execute(listOf(entity))
        }

        @JvmStatic
        fun applyModifierElement(modifier: it5, value: ag3): it5 {
            return modifier.d(bg3(value))
        }

        @JvmStatic
        fun deserializeData(bytes: ByteArray): nv1? {
            // The 10240-byte limit is inclusive: an array of exactly 10240 bytes is parsed, while
            // 10241 bytes go to kx.m and the method returns null. An empty array returns the
            // shared nv1.b without opening any stream.
            if (bytes.size <= 10240) {
                if (bytes.isEmpty()) {
                    return nv1.b
                }
                val map = LinkedHashMap<String, Any?>()
                try {
                    val input = ByteArrayInputStream(bytes)
                    val header = ByteArray(2)
                    // Reads at most two bytes. For a one-byte input only header[0] is filled and
                    // header[1] stays 0, so such input is never taken for an object stream.
                    input.read(header)
                    // Java serialization streams start with 0xACED
                    val isObjectStream = header[0] == (-84).toByte() && header[1] == (-19).toByte()
                    // ByteArrayInputStream.reset returns to the mark, which is position 0 here
                    // because no mark was set. The chosen reader therefore sees the header bytes
                    // again and can check them itself.
                    input.reset()
                    if (isObjectStream) {
                        // The object-stream layout is an int count followed by that many pairs of
                        // a UTF key and a serialized object. The LinkedHashMap keeps insertion
                        // order, and a repeated key overwrites the earlier value but keeps its
                        // first position.
                        ObjectInputStream(input).use { stream ->
                            val count = stream.readInt()
                            for (index in 0 until count) {
                                map.put(stream.readUTF(), stream.readObject())
                            }
                        }
                    } else {
                        DataInputStream(input).use { stream ->
                            val magic = stream.readShort()
                            if (magic == (-21521).toShort()) {
                                val version = stream.readShort()
                                if (version != 1.toShort()) {
                                    kf5.i(g67.p(version.toInt(), "Unsupported version number: "))
                                }
                            } else {
                                kf5.i(g67.p(magic.toInt(), "Magic number doesn't match: "))
                            }
                            val count = stream.readInt()
                            for (index in 0 until count) {
                                // The value is read before its key because writeValue emits them
                                // in that order. Moving readUTF ahead of readValue would misread
                                // every entry.
                                val value = readValue(stream, stream.readByte())
                                map.put(stream.readUTF(), value)
                            }
                        }
                    }
                } catch (e: IOException) {
                    // After an IOException or ClassNotFoundException, zw1.a and lr5.n are
                    // evaluated and parsing stops. If those calls return, control reaches the
                    // return below with only the entries read before the failure, so truncated
                    // input gives a partial map rather than null.
                    zw1.a
                    lr5.n()
                } catch (e: ClassNotFoundException) {
                    zw1.a
                    lr5.n()
                }
                return nv1(map)
            }
            kx.m("Data cannot occupy more than 10240 bytes when serialized")
            return null
        }

        @JvmStatic
        fun readValue(input: DataInputStream, type: Byte): Serializable? {
            // Type codes mirror writeValue: 0 is null, 1 to 7 are single primitives or a UTF
            // string, and 8 to 14 are arrays of the same kinds. Each array starts with an int
            // length followed by that many elements, and it comes back as a boxed Array, not a
            // primitive array.
            return when (type.toInt()) {
                0 -> null
                1 -> input.readBoolean()
                2 -> input.readByte()
                3 -> input.readInt()
                4 -> input.readLong()
                5 -> input.readFloat()
                6 -> input.readDouble()
                7 -> input.readUTF()
                // A zero length gives an empty array and reads nothing more. A negative length
                // from corrupt data makes the Array constructor throw NegativeArraySizeException.
                8 -> Array(input.readInt()) { input.readBoolean() }
                9 -> Array(input.readInt()) { input.readByte() }
                10 -> Array(input.readInt()) { input.readInt() }
                11 -> Array(input.readInt()) { input.readLong() }
                12 -> Array(input.readInt()) { input.readFloat() }
                13 -> Array(input.readInt()) { input.readDouble() }
                14 -> Array(input.readInt()) {
                    var string: String? = input.readUTF()
                    // Marker written in place of null strings
                    if (string == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") {
                        string = null
                    }
                    string
                }

                else -> {
                    // Unknown codes go to kx.m with the code appended. If that call returns, the
                    // result is null and no bytes of the unknown value are consumed.
                    kx.m(g67.p(type.toInt(), "Unsupported type "))
                    null
                }
            }
        }

        @JvmStatic
        fun getDelegateFromMember(propRef: z37, member: Member?): Any? {
            try {
                // When q62.A0 is null, the property must have a parameter of kind
                // aq4.EXTENSION_RECEIVER. Otherwise a RuntimeException pointing to getDelegate()
                // is thrown before any reflective access.
                if (q62.A0 == null) {
                    if (propRef.c().none { (it as y37).r() == aq4.EXTENSION_RECEIVER }) {
                        throw RuntimeException(
                            "'$propRef' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead"
                        )
                    }
                }
                var receiver: Any? = if (w37.K(propRef)) w37.F(propRef) else null
                if (receiver === q62.A0) {
                    receiver = null
                }
                w37.K(propRef)
                (member as AccessibleObject?)?.setAccessible(cc0.B(propRef))
                if (member == null) {
                    return null
                }
                if (member is Field) {
                    // A field is read from the receiver, which is null for a static field or when
                    // no receiver was bound.
                    return member.get(receiver)
                }
                if (member !is Method) {
                    throw AssertionError("delegate field/method $member neither field nor method")
                }
                // Methods are invoked with a null target and chosen by parameter count. With 0
                // parameters no arguments are passed. With 1, the receiver is passed, or j89.e of
                // the first parameter type when there is no receiver. With 2, the receiver and
                // j89.e of the second parameter type are passed. Any other count raises an
                // AssertionError.
                return when (member.parameterTypes.size) {
                    0 -> member.invoke(null)
                    1 -> member.invoke(null, receiver ?: j89.e(member.parameterTypes[0]))
                    2 -> member.invoke(null, receiver, j89.e(member.parameterTypes[1]))
                    else -> throw AssertionError("delegate method $member should take 0, 1, or 2 parameters")
                }
            } catch (e: IllegalAccessException) {
                // Only IllegalAccessException is converted, into a cx with code 5 and a hint to
                // set isAccessible. Other reflection exceptions, such as those thrown by
                // Method.invoke, pass through unchanged.
                throw cx(
                    5,
                    "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
                    e
                )
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun makeParentIntent(context: Context, componentName: ComponentName): Intent? {
            // Returns null when the component declares no parent. getActivityInfo throws
            // NameNotFoundException for an unknown component, and the exception is declared rather
            // than caught. The parent is always looked up in the child's own package.
            val parentActivityName = getParentActivityName(context, componentName) ?: return null
            val parentComponentName = ComponentName(componentName.packageName, parentActivityName)
            // A parent with no parent of its own is treated as a root, and Intent.makeMainActivity
            // builds an ACTION_MAIN intent with CATEGORY_LAUNCHER for it. Otherwise the intent
            // only names the component. Example: A → B → none gives a main intent for B, while A →
            // B → C gives a bare intent for B.
            return if (getParentActivityName(context, parentComponentName) == null) {
                Intent.makeMainActivity(parentComponentName)
            } else {
                Intent().setComponent(parentComponentName)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            // The manifest attribute parentActivityName wins, and the meta-data key is read only
            // when it is null.
            val activityInfo: ActivityInfo = context.packageManager.getActivityInfo(componentName, 269222528)
            activityInfo.parentActivityName?.let { return it }

            // Fall back to reading "android.support.PARENT_ACTIVITY" from meta-data
            val parentActivity = activityInfo.metaData?.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A leading dot marks a name relative to the package. With context package pkg and
            // meta-data ".Home", the result is pkg.Home. The prefix comes from the context's
            // package, not from componentName's package.
            return if (parentActivity[0] == '.') {
                context.packageName + parentActivity
            } else {
                parentActivity
            }
        }

        @JvmStatic
        fun getParams(tag: Any?): wm7? {
            // Compares by identity with the sentinel oa1.a, the same one isUnset checks. Any other
            // value, null included, is cast to wm7?, so a non-null tag of another type throws
            // ClassCastException. The sentinel itself goes to kx.m and maps to null.
            if (tag !== oa1.a) {
                return tag as wm7?
            }
            kx.m("Does not contain segment")
            return null
        }

        // Looks up the sealed and record reflection methods once; they are null where the runtime lacks them
        @JvmStatic
        fun getReflectionCache(): aq7 {
            // All four lookups sit in one try, so if any method is missing, every slot becomes
            // null, not just the missing one. Example: a runtime with isSealed but without
            // isRecord yields four nulls. The result is stored in recordMethods, and later calls
            // return it without any reflection.
            val cached = recordMethods
            if (cached == null) {
                val cache = try {
                    aq7(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                        24
                    )
                } catch (e: NoSuchMethodException) {
                    aq7(null, null, null, null, 24)
                }
                recordMethods = cache
                return cache
            }
            return cached
        }

        // Check if value is Unset
        @JvmStatic
        fun isUnset(value: Any?): Boolean = value === oa1.a

        // Check if matrix is identity matrix or not
        @JvmStatic
        fun isIdentityMatrix(values: FloatArray): Boolean {
            // Arrays shorter than 16 return false before any indexing. Only the first 16 entries
            // are checked, so a longer array passes when it starts with an identity. The
            // comparison is exact: 0.9999999f on the diagonal fails, while -0f in an off-diagonal
            // slot passes because -0f == 0f for primitive floats.
            if (values.size < 16) return false
            return (
                    values[0] == 1f && values[1] == 0f && values[2] == 0f && values[3] == 0f &&
                    values[4] == 0f && values[5] == 1f && values[6] == 0f && values[7] == 0f &&
                    values[8] == 0f && values[9] == 0f && values[10] == 1f && values[11] == 0f &&
                    values[12] == 0f && values[13] == 0f && values[14] == 0f && values[15] == 1f
                    )
        }

        @JvmStatic
        fun isSupportedProperty(propRef: z37): Boolean {
            return kp4.d.e(propRef.a())
        }

        @JvmStatic
        fun isRecordClass(clazz: Class<*>): Boolean? {
            // Returns null when field e of the cached aq7 holds no method. Otherwise the method is
            // invoked with clazz as its receiver and no arguments, and the result is cast to
            // Boolean.
            val method = getReflectionCache().e as Method? ?: return null
            return method.invoke(clazz) as Boolean
        }

        // Measures each link child to the bounds of its text range
        @JvmStatic
        fun measureLinkBounds(measurables: List<*>, shouldMeasure: Function0<*>): ArrayList<Pair<nj6, Function0<*>>>? {
            // shouldMeasure is checked first. When it returns false no child is measured and the
            // caller gets null; otherwise the result holds one pair per measurable, in the same
            // order.
            if (shouldMeasure.invoke() as Boolean) {
                val result = ArrayList<Pair<nj6, Function0<*>>>(measurables.size)
                val size = measurables.size
                for (index in 0 until size) {
                    val measurable = measurables[index] as mk5
                    val data = measurable.B() as mk8
                    val ranges = data.d
                    val controller = ranges.e as gk8
                    val link = ranges.i as fl
                    val layout = controller.a.getValue() as ak8?
                    val bounds: aa0
                    // Without a layout, or when gk8.c finds no range for the link, the child gets
                    // zero width and height and is measured to a 0×0 box.
                    if (layout == null) {
                        val empty = o88(9)
                        bounds = aa0(empty, 0, 0, 5)
                    } else {
                        val range = gk8.c(link, layout)
                        if (range == null) {
                            val empty = o88(10)
                            bounds = aa0(empty, 0, 0, 5)
                        } else {
                            // The rect comes from layout.i over the link's range, from range.b to
                            // range.c. Its width and height become the child's size.
                            val rect = my9.Q(layout.i(range.b, range.c).d())
                            val width = rect.c()
                            val height = rect.a()
                            val shape = pg5(26, rect)
                            bounds = aa0(shape, width, height, 5)
                        }
                    }
                    val width = bounds.e
                    val height = bounds.i
                    // Width and height are each passed twice to jk7.z, so the child is measured to
                    // exactly the link's box. Each pair keeps the placeable together with
                    // bounds.v.
                    val placeable = measurable.y(jk7.z(width, width, height, height))
                    result.add(Pair(placeable, bounds.v as Function0<*>))
                }
                return result
            }
            return null
        }

        // Parses an HTTP, ICY or SOURCETABLE status line
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): nf {
            val protocol: iw6
            val codeStart: Int
            val message: String

            // For HTTP/1.x, index 8 must hold a space and index 7 the minor version, of which only
            // 0 and 1 are accepted. The code then starts at index 9.
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val httpMinorVersion = statusLine[7].code - '0'.code
                protocol = when (httpMinorVersion) {
                    0 -> iw6.HTTP_1_0
                    1 -> iw6.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 9
            } else if (statusLine.startsWith("ICY ")) {
                protocol = iw6.HTTP_1_0
                codeStart = 4
            } else if (statusLine.startsWith("SOURCETABLE ")) {
                protocol = iw6.HTTP_1_1
                codeStart = 12
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // The three characters after the prefix must parse as an Int. Example: "HTTP/1.1 404
            // Not Found" yields HTTP_1_1, 404 and "Not Found".
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val codeStr = statusLine.substring(codeStart, codeStart + 3)
            val resultCode = codeStr.toIntOrNull() ?: throw ProtocolException("Unexpected status line: $statusLine")

            // A line that ends right after the code gets an empty message, as "ICY 200" does.
            // Otherwise a space must follow the code, so "HTTP/1.1 200OK" is rejected. Everything
            // after that space, any further spaces included, becomes the message.
            message = if (statusLine.length <= codeStart + 3) {
                ""
            } else if (statusLine[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: $statusLine")
            } else {
                statusLine.substring(codeStart + 4)
            }

            return nf(protocol, resultCode, message, 11)
        }

        @JvmStatic
        fun textModifier(
            modifier: it5,
            text: gl,
            style: wk8,
            onTextLayout: Function1<*, *>?,
            overflow: Int,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            fontFamilyResolver: wg3?,
            placeholders: List<*>?,
            onPlaceholderLayout: Function1<*, *>?,
            onTextUpdate: Function1<*, *>?
        ): it5 {
            // Collects every text setting into one ng8 element; the placeholders and the three
            // callbacks may be null. The element is chained after ft5.d onto the caller's
            // modifier, so the caller's modifiers come first in the chain.
            val element = ng8(text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders, onPlaceholderLayout, onTextUpdate)
            return modifier.d(ft5.d).d(element)
        }

        @JvmStatic
        fun serializeData(data: nv1): ByteArray {
            val values = data.a
            try {
                val output = ByteArrayOutputStream()
                return DataOutputStream(output).use { stream ->
                    stream.writeShort(-21521)
                    stream.writeShort(1)
                    stream.writeInt(values.size)
                    for ((key, value) in values) {
                        // Each key must be a String, or the cast throws ClassCastException.
                        // writeValue emits the type, the value and then the key.
                        writeValue(stream, key as String, value)
                    }
                    stream.flush()
                    // The size is checked only after everything is written, against the
                    // DataOutputStream's byte count. The IllegalStateException raised beyond 10240
                    // bytes is not an IOException, so it reaches the caller instead of becoming an
                    // empty array.
                    if (stream.size() > 10240) {
                        throw IllegalStateException("Data cannot occupy more than 10240 bytes when serialized")
                    }
                    output.toByteArray()
                }
            } catch (e: IOException) {
                // Any IOException maps to an empty array, which deserializeData reads back as
                // nv1.b.
                zw1.a
                lr5.n()
                return ByteArray(0)
            }
        }

        @JvmStatic
        fun writeValue(out: DataOutputStream, key: String, value: Any?) {
            // Each entry is one type byte, then the payload, then the key through writeUTF;
            // readValue and deserializeData expect this exact order. The single-value codes are 0
            // for null, 1 Boolean, 2 Byte, 3 Int, 4 Long, 5 Float, 6 Double and 7 String.
            when (value) {
                null -> out.writeByte(0)
                is Boolean -> {
                    out.writeByte(1)
                    out.writeBoolean(value)
                }

                is Byte -> {
                    out.writeByte(2)
                    out.writeByte(value.toInt())
                }

                is Int -> {
                    out.writeByte(3)
                    out.writeInt(value)
                }

                is Long -> {
                    out.writeByte(4)
                    out.writeLong(value)
                }

                is Float -> {
                    out.writeByte(5)
                    out.writeFloat(value)
                }

                is Double -> {
                    out.writeByte(6)
                    out.writeDouble(value)
                }

                is String -> {
                    out.writeByte(7)
                    out.writeUTF(value)
                }

                is Array<*> -> {
                    // Arrays are classified by comparing KClass objects through h47.a. Only boxed
                    // Array<Boolean>, Byte, Int, Long, Float, Double and String are accepted, as
                    // codes 8 to 14. Any other array type goes to ud1.a and returns before
                    // anything is written, the key included.
                    val reflection = h47.a
                    val kClass = reflection.b(value.javaClass)
                    val componentType = if (kClass == reflection.b(Array<Boolean>::class.java)) {
                        8
                    } else if (kClass == reflection.b(Array<Byte>::class.java)) {
                        9
                    } else if (kClass == reflection.b(Array<Int>::class.java)) {
                        10
                    } else if (kClass == reflection.b(Array<Long>::class.java)) {
                        11
                    } else if (kClass == reflection.b(Array<Float>::class.java)) {
                        12
                    } else if (kClass == reflection.b(Array<Double>::class.java)) {
                        13
                    } else {
                        if (kClass != reflection.b(Array<String>::class.java)) {
                            ud1.a(reflection.b(value.javaClass).f(), "Unsupported value type ")
                            return
                        }
                        14
                    }
                    // The code byte also tells the loop below which element writer to use, and the
                    // element count follows it.
                    out.writeByte(componentType)
                    out.writeInt(value.size)
                    // Null or mistyped elements are written as the type's zero value (false, 0,
                    // 0L, 0f or 0.0), or for strings as the marker that readValue turns back into
                    // null. Example: arrayOf("a", null) under key "k" writes 14, then 2, then "a",
                    // then the marker, then "k".
                    for (item in value) {
                        when (componentType) {
                            8 -> out.writeBoolean(item as? Boolean ?: false)
                            9 -> out.writeByte((item as? Byte)?.toInt() ?: 0)
                            10 -> out.writeInt(item as? Int ?: 0)
                            11 -> out.writeLong(item as? Long ?: 0L)
                            12 -> out.writeFloat(item as? Float ?: 0f)
                            13 -> out.writeDouble(item as? Double ?: 0.0)
                            14 -> out.writeUTF(item as? String ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                        }
                    }
                }

                else -> {
                    // An unsupported value also returns without writing its key, so nothing for
                    // this entry reaches the stream.
                    ud1.a(h47.a.b(value.javaClass).o(), "Unsupported value type ")
                    return
                }
            }
            out.writeUTF(key)
        }

        @JvmStatic
        fun flattenInto(builder: wj0, buffer: ArrayList<Any?>) {
            when (builder) {
                is xj0 -> {
                    for (child in builder.a) {
                        flattenInto(child as wj0, buffer)
                    }
                }

                is zm0 -> {
                    buffer.add(builder.a)
                }

                else -> {
                    buffer.add(pi0(builder))
                }
            }
        }

        // MPEG audio frame header parsing: returns the frame size in bytes, or -1 for an invalid header
        @JvmStatic
        fun getFrameLength(header: Int): Int {
            val out = -1
            // -2097152 is -(2^21), whose top 11 bits are set. All of those bits must also be set
            // in the header, or -1 is returned.
            if ((header and -2097152) != -2097152) return out
            val versionIndex = (header ushr 19) and 3
            if (versionIndex == 1) return out
            val layerIndex = (header ushr 17) and 3
            if (layerIndex == 0) return out
            val bitrateIndex = (header ushr 12) and 15
            // Index 0 and index 15 both return -1, so a header whose bitrate field is 0 is
            // rejected even when every other field is valid. The remaining indices 1 to 14 map to
            // table slots 0 to 13.
            if (bitrateIndex == 0 || bitrateIndex == 15) return out
            val freqIndex = (header ushr 10) and 3
            if (freqIndex == 3) return out
            val bitrateIdx = bitrateIndex - 1
            // Integer division: MPEG_SAMPLE_RATES[1] with version code 0 gives 48000 / 4 = 12000.
            val sampleRate = MPEG_SAMPLE_RATES[freqIndex] / (if (versionIndex == 3) 1 else if (versionIndex == 2) 2 else 4)
            val padding = (header ushr 9) and 1
            if (layerIndex == 3) {
                // layer I
                val bitrate = if (versionIndex == 3) bitratesMpeg1Layer1[bitrateIdx] else bitratesMpeg2Layer1[bitrateIdx]
                return 4 * ((bitrate * 12) / sampleRate + padding)
            }
            // layer II or III
            val bitrate: Int = if (versionIndex == 3) {
                val bitratesMpeg1 = if (layerIndex == 2) bitratesMpeg1Layer2 else bitratesMpeg1Layer3
                bitratesMpeg1[bitrateIdx]
            } else bitratesMpeg2Layer2And3[bitrateIdx]
            // Example: MPEG-1 layer III with bitrate index 9 (slot 8, 128000) at 44100 Hz gives
            // 144 × 128000 / 44100 = 417 after truncation, or 418 with padding.
            if (versionIndex == 3) {
                // MPEG-1
                return 144 * bitrate / sampleRate + padding
            }
            // MPEG-2 and 2.5: layer III uses half the slot count
            val slotSize = if (layerIndex == 1) 72 else 144
            // Example: version code 2, layer III, 64000 at 44100 / 2 = 22050 Hz gives 72 × 64000 /
            // 22050 = 208. Layer II with the same settings uses 144 and gives 417.
            return slotSize * bitrate / sampleRate + padding
        }

        // Draws a dimmed full-screen scrim holding a card with a background image, a title, a body
        // whose privacy-policy phrase is a link, and a row with decline and accept buttons. The
        // changed word has three 3-bit slots, one per callback. A slot the caller left at 0 is
        // filled by asking the composer whether that callback changed (4, 32 or 256) or not (2, 16
        // or 128).
        @JvmStatic
        fun accessibilityDisclosureDialog(onDecline: Function0<*>, onAccept: Function0<*>, onPrivacyPolicyClick: Function0<*>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1049467077)
            var dirty = if ((changed and 6) == 0) (if (comp.i(onDecline)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.i(onAccept)) 32 else 16)
            }
            val dirtyFull = if ((changed and 0x180) == 0) dirty or (if (comp.i(onPrivacyPolicyClick)) 256 else 128) else dirty
            // The second argument to comp.Y is false only when bit 0 is clear and every slot holds
            // its unchanged value; then the else branch calls comp.b0 instead of emitting.
            // Example: 2 | 16 | 128 = 146, and 146 and 0x93 equals 146, so three unchanged
            // callbacks allow a skip.
            if (comp.Y(dirtyFull and 1, (dirtyFull and 0x93) != 146)) {
                val rememberedSource = comp.T()
                val empty = f91.a
                // comp.T returns f91.a when nothing is stored yet, and only then is a new
                // interaction source made through ck0.e.
                val interactionSource = (if (rememberedSource === empty) ck0.e(comp) else rememberedSource) as dx5
                val privacyPolicy = mo.T(R.string.control_accessibility_disclosure_privacy_policy, comp)
                // The privacy-policy text is inserted into the body as a format argument and then
                // found with indexOf, so only that substring becomes a link. If the body does not
                // contain it (index -1), the whole body is appended as plain text.
                val body = mo.U(R.string.control_accessibility_disclosure_body, arrayOf<Any?>(privacyPolicy), comp)
                val linkStart = body.indexOf(privacyPolicy)
                val buttonShape = jc7.b(25.0f)
                comp.i0(-779434821)
                val builder = el()
                val text = builder.d
                if (linkStart < 0) {
                    text.append(body)
                } else {
                    text.append(body.substring(0, linkStart))
                    // The listener is rebuilt only when the onPrivacyPolicyClick slot reads 256
                    // (changed) or nothing is remembered yet, so the link always calls the current
                    // callback.
                    val listenerChanged = (dirtyFull and 0x380) == 256
                    var listener = comp.T()
                    if (listenerChanged || listener === empty) {
                        listener = PrivacyPolicyLinkListener(onPrivacyPolicyClick)
                        comp.s0(listener)
                    }
                    val link = n65("privacy_policy", null, listener as PrivacyPolicyLinkListener)
                    // The link span and the style span both start at the current text length.
                    // After the phrase is appended, builder.b closes them in reverse order by
                    // their indices, and the try/finally blocks close both spans even when
                    // appending throws.
                    val linkSpan = dl(link, text.length, 0, 12)
                    val spans = builder.e
                    spans.add(linkSpan)
                    val openSpans = builder.i
                    openSpans.add(linkSpan)
                    val linkIndex = spans.size - 1
                    val appended = try {
                        val linkStyle = g18(g01.F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, uh8.c, null, 61438)
                        val styleSpan = dl(linkStyle, text.length, 0, 12)
                        spans.add(styleSpan)
                        openSpans.add(styleSpan)
                        val styleIndex = spans.size - 1
                        try {
                            text.append(privacyPolicy)
                        } finally {
                            builder.b(styleIndex)
                        }
                    } finally {
                        builder.b(linkIndex)
                    }
                    // The rest of the body starts right after the phrase. Example: body "Read our
                    // Privacy Policy now" with phrase "Privacy Policy" gives linkStart 9, prefix
                    // "Read our ", the linked "Privacy Policy", and a suffix from 9 + 14 = 23,
                    // which is " now".
                    appended.append(body.substring(privacyPolicy.length + linkStart))
                }
                val annotated = builder.c()
                comp.r(false)
                val fillMax = nw7.c
                val baseColor = c01.b
                // Fills the parent with baseColor at 0.32 alpha. The click handler is remembered
                // once with no keys, and w39.E makes the scrim clickable through the remembered
                // interaction source.
                val scrim = h14.k(fillMax, c01.c(0.32f, baseColor), cx1.c)
                var onScrimClick = comp.T()
                if (onScrimClick === empty) {
                    onScrimClick = SharedLambdas(22)
                    comp.s0(onScrimClick)
                }
                val clickableScrim = w39.E(scrim, interactionSource, null, false, null, onScrimClick as Function0<*>, 28)
                val boxPolicy = s90.c(jg5.w0, false)
                val boxHash = comp.T.hashCode()
                val boxLocalMap = comp.m()
                val boxModifier = comp.materialize(clickableScrim)
                val factory = x81.b
                // Each nested node follows the same steps. comp.m0 opens it, comp.l creates it
                // through the factory when comp.S is set, or comp.v0 reuses the existing one. The
                // measure policy, local map, hash and materialized modifier are then written
                // through the x81 setters. Each node opened here must be closed by one of the four
                // comp.r(true) calls at the end.
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                val setMeasurePolicy = x81.e
                rv.b0(comp, boxPolicy, setMeasurePolicy)
                val setLocalMap = x81.d
                rv.b0(comp, boxLocalMap, setLocalMap)
                val setHash = x81.f
                rv.b0(comp, boxHash, setHash)
                val setHashIfChanged = x81.g
                rv.Z(comp, setHashIfChanged)
                val setModifier = x81.c
                rv.b0(comp, boxModifier, setModifier)
                val modifierCompanion = ft5.d
                val cardModifier = uu8.t(nw7.c(nw7.o(eo.H(modifierCompanion, 30.0f, 0.0f, 2), 0.0f, 420.0f, 1), 1.0f), jc7.b(23.0f))
                val cardPolicy = s90.c(Alignment.TopStart, false)
                val cardHash = comp.T.hashCode()
                val cardLocalMap = comp.m()
                val cardMaterialized = comp.materialize(cardModifier)
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, cardPolicy, setMeasurePolicy)
                rv.b0(comp, cardLocalMap, setLocalMap)
                ck0.q(cardHash, comp, setHash, comp, setHashIfChanged)
                rv.b0(comp, cardMaterialized, setModifier)
                cx1.h(d2a.U(R.drawable.bg_control_accessibility_disclosure, comp, 0), null, fa0.a.b(modifierCompanion), null, af1.g, 0.0f,
                    null, comp, 24632, 104)
                val columnModifier = eo.I(nw7.c(modifierCompanion, 1.0f), 30.0f, 27.0f, 30.0f, 27.0f)
                val columnPolicy = x01.a(gr.c, jg5.E0, comp, 0)
                val columnHash = comp.T.hashCode()
                val columnLocalMap = comp.m()
                val columnMaterialized = comp.materialize(columnModifier)
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, columnPolicy, setMeasurePolicy)
                rv.b0(comp, columnLocalMap, setLocalMap)
                ck0.q(columnHash, comp, setHash, comp, setHashIfChanged)
                rv.b0(comp, columnMaterialized, setModifier)
                val title = mo.T(R.string.control_accessibility_disclosure_title, comp)
                val titleModifier = nw7.c(modifierCompanion, 1.0f)
                val titleAlign = jg8(3)
                val typography = a49.a
                vj8.b(title, titleModifier, baseColor, 0L, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0,
                    wk8.a((comp.k(typography) as x39).n, 0L, ird.C(18), null, null, null, 0L, null, ird.C(24), null, null,
                        16646141), comp, 432, 0, 130040)
                wv9.h(comp, nw7.e(modifierCompanion, 20.0f))
                val textColor = g01.f
                vj8.c(annotated, null, textColor, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    wk8.a((comp.k(typography) as x39).n, 0L, ird.C(15), null, null, null, 0L, null, ird.C(24), null, null,
                        16646141), comp, 384)
                val rowModifier = nw7.e(nw7.c(eo.J(modifierCompanion, 0.0f, 20.0f, 0.0f, 0.0f, 13), 1.0f), 43.0f)
                val rowPolicy = xc7.a(dr(10.0f, true, hq2(25)), jg5.B0, comp, 6)
                val rowHash = comp.T.hashCode()
                val rowLocalMap = comp.m()
                val rowMaterialized = comp.materialize(rowModifier)
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, rowPolicy, setMeasurePolicy)
                rv.b0(comp, rowLocalMap, setLocalMap)
                ck0.q(rowHash, comp, setHash, comp, setHashIfChanged)
                rv.b0(comp, rowMaterialized, setModifier)
                val declineModifier = nw7.e(ad7.a(modifierCompanion, 1.0f), 43.0f)
                val border = a30.a(1.0f, g01.m)
                val buttonColor = g01.a
                // The decline button gets a border and buttonColor as its background. Its flags
                // keep the onDecline slot, bits 1 to 3 of dirtyFull, in db6.a's first slot.
                db6.a(onDecline, declineModifier, false, buttonShape, nd0.a(buttonColor, g01.j, 0L, 0L, comp, 12), null, border, null, ykb.b, comp,
                    (dirtyFull and 0xe) or 0x30180000, 420)
                // Shifting dirtyFull right by 3 moves the onAccept slot from bits 4 to 6 down to
                // bits 1 to 3, the slot of db6.a's first argument. The accept button's two colors
                // are swapped compared with decline.
                db6.a(onAccept, nw7.e(ad7.a(modifierCompanion, 1.0f), 43.0f), false, buttonShape, nd0.a(textColor, buttonColor, 0L, 0L, comp, 12), null, null, null,
                    ykb.c, comp, ((dirtyFull shr 3) and 0xe) or 0x30000000, 484)
                // Closes the row, column, card and scrim box in that order, one for each of the
                // four comp.m0 calls above.
                comp.r(true)
                comp.r(true)
                comp.r(true)
                comp.r(true)
            } else {
                comp.b0()
            }
            // Runs whether the body ran or was skipped, whenever comp.w returns a scope. The
            // attached object keeps every argument and the original changed value so the dialog
            // can run again with them.
            comp.w()?.d = AccessibilityDisclosureDialogRecompose(onDecline, onAccept, onPrivacyPolicyClick, changed)
        }

        // Shows the accessibility permission as a permissionCard, optionally with a semantics
        // modifier when highlighted. The enabled slot is always queried, whatever the caller put
        // in its bits, while onClick and highlighted are queried only when their slots are empty.
        @JvmStatic
        fun accessibilityPermissionItem(enabled: Boolean, onClick: Function0<*>, highlighted: Boolean, composer: g91, changed: Int, defaults: Int) {
            val comp = composer as fp3
            comp.k0(1859497216)
            var dirty = (if (comp.h(enabled)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.i(onClick)) 32 else 16)
            }
            // Bit 4 of defaults means highlighted was omitted. Its slot is then filled with 0x180
            // so it never asks the composer, and inside the body the value becomes false.
            val highlightDefault = defaults and 4
            if (highlightDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.h(highlighted)) 256 else 128)
            }
            var isHighlighted = highlighted
            if (comp.Y(dirty and 1, (dirty and 0x93) != 146)) {
                if (highlightDefault != 0) {
                    isHighlighted = false
                }
                val modifierCompanion = ft5.d
                val modifier: it5
                // Highlighting only swaps the card's modifier for a semantics modifier built from
                // a ModifierLambdas(14) that is remembered once. The card content is the same
                // either way.
                if (isHighlighted) {
                    comp.i0(270435064)
                    var properties = comp.T()
                    if (properties === f91.a) {
                        properties = ModifierLambdas(14)
                        comp.s0(properties)
                    }
                    val semantics = ax0(properties as Function1<*, *>)
                    comp.r(false)
                    modifier = semantics
                } else {
                    comp.i0(270436008)
                    comp.r(false)
                    modifier = modifierCompanion
                }
                val title = mo.T(R.string.control_permission_accessibility_mode, comp)
                val description = mo.T(R.string.control_permission_accessibility_description, comp)
                // Shifting left by 6 moves enabled from bits 1 to 3 into bits 7 to 9 and onClick
                // from bits 4 to 6 into bits 10 to 12, which are permissionCard's third and fourth
                // slots. 0x1b0000 fills the imageModifier and contentModifier slots so
                // permissionCard does not query them. The title, description and modifier slots
                // stay 0 and are queried there.
                val shifted = dirty shl 6
                permissionCard(title, description, enabled, onClick, modifier, modifierCompanion, modifierCompanion, comp,
                    (shifted and 0x380) or 0x1b0000 or (shifted and 0x1c00))
            } else {
                comp.b0()
            }
            // Passes the resolved isHighlighted, which is false after a run with the default bit
            // set, together with the unchanged defaults.
            comp.w()?.d = AccessibilityPermissionItemRecompose(enabled, onClick, isHighlighted, changed, defaults)
        }

        // Picks one of two ways to show an annotated string. Without inline content or links it
        // emits a plain text node. Otherwise it hands over to annotatedTextWithContent, which gets
        // the text from a remembered state.
        @JvmStatic
        fun annotatedText(text: gl, modifier: it5, style: wk8, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                          inlineContent: Map<Any?, Any?>?, composer: g91, changed: Int, changed1: Int) {
            val comp = composer as fp3
            comp.k0(-1343466571)
            var dirty = if ((changed and 6) == 0) (if (comp.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.g(style)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(onTextLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.e(overflow)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.h(softWrap)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (comp.e(maxLines)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (comp.e(minLines)) 8388608 else 4194304)
            }
            // The top slot, bits 28 to 30, is set to 0x30000000 without a check, so it never asks
            // the composer. dirty1 covers a second changed word for a null argument and asks
            // through comp.g or comp.i depending on bit 3 of changed1.
            val dirtyFull = (if ((0x6000000 and changed) == 0) dirty or (if (comp.i(inlineContent)) 67108864 else 33554432) else dirty) or 0x30000000
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (if ((changed1 and 8) == 0) comp.g(null) else comp.i(null)) 4 else 2)
            } else {
                changed1
            }
            // The mask tests bit 0 and the low bit of each of the ten slots. 306783378 is
            // 0x12492492, the value when every slot reads unchanged. The second word must also
            // read unchanged, which is 2 in its low two bits.
            if (comp.Y(dirtyFull and 1, (dirtyFull and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                dbb.I(minLines, maxLines)
                // When comp.k(xn7.a) is non-null, pb3.f() is called and the function returns at
                // once, before the scope registration at its end.
                if (comp.k(xn7.a) != null) {
                    pb3.f()
                    return
                }
                comp.i0(1588759409)
                comp.r(false)
                // An annotation counts as inline content only when its item is an n68, its tag is
                // the inline-content tag, and hl.b accepts its range against 0 and the text
                // length. The scan stops at the first match.
                val length = text.e.length
                val annotations = text.d
                var hasInlineContent = false
                if (annotations != null) {
                    val size = annotations.size
                    for (index in 0 until size) {
                        val range = annotations[index] as fl
                        if (range.a is n68 && ("androidx.compose.foundation.text.inlineContent" == range.d
                                    && hl.b(0, length, range.b, range.c))) {
                            hasInlineContent = true
                            break
                        }
                    }
                }
                val hasLinks = bs9.J(text)
                val fontFamilyResolver = comp.k(ia1.k) as wg3
                // Fast path: with neither inline content nor links, the text goes straight into
                // one layout node with measure policy qe.g and no remembered state.
                if (!hasInlineContent && !hasLinks) {
                    comp.i0(1589006262)
                    t50.a(text, style, fontFamilyResolver, null, comp)
                    val textMod = textModifier(modifier, text, style, onTextLayout, overflow, softWrap, maxLines, minLines, fontFamilyResolver, null, null, null)
                    val measurePolicy = qe.g
                    val hash = comp.T.hashCode()
                    val materialized = comp.materialize(textMod)
                    val localMap = comp.m()
                    val factory = x81.b
                    comp.m0()
                    if (comp.S) {
                        comp.l(factory)
                    } else {
                        comp.v0()
                    }
                    rv.b0(comp, measurePolicy, x81.e)
                    rv.b0(comp, localMap, x81.d)
                    rv.Z(comp, x81.g)
                    rv.b0(comp, materialized, x81.c)
                    rv.b0(comp, hash, x81.f)
                    comp.r(true)
                    comp.r(false)
                } else {
                    comp.i0(1590022070)
                    val textChanged = (dirtyFull and 0xe) == 4
                    var remembered = comp.T()
                    val empty = f91.a
                    // The state is reseeded from text whenever the text slot reads 4 (changed), so
                    // a new text from the caller replaces any value written through onTextUpdate.
                    // The callback is rebuilt only when the state object itself changes.
                    if (textChanged || remembered === empty) {
                        remembered = uu8.e0(text)
                        comp.s0(remembered)
                    }
                    val textState = remembered as ey5
                    val current = textState.getValue() as gl
                    val stateChanged = comp.g(textState)
                    var onTextUpdate = comp.T()
                    if (stateChanged || onTextUpdate === empty) {
                        onTextUpdate = zh(2, textState)
                        comp.s0(onTextUpdate)
                    }
                    val shifted = dirtyFull shl 6
                    // The flags regroup dirtyFull's slots into annotatedTextWithContent's
                    // parameter order. Modifier moves from bits 4 to 6 to bits 1 to 3 by the right
                    // shift of 3, style from bits 7 to 9 to bits 16 to 18 by the left shift of 9,
                    // and inlineContent from bits 25 to 27 to bits 13 to 15 by the right shift of
                    // 12. The text slot stays 0 because the state's current value is passed
                    // instead of the parameter.
                    annotatedTextWithContent(modifier, current, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines, minLines, fontFamilyResolver,
                        onTextUpdate as Function1<*, *>, comp,
                        ((dirtyFull shr 3) and 0x38e) or ((dirtyFull shr 12) and 0xe000) or ((dirtyFull shl 9) and 0x70000) or (0x380000 and shifted) or (0x1c00000 and shifted)
                                or (0xe000000 and shifted) or (shifted and 0x70000000), ((dirtyFull shr 21) and 0x380) or (0xe000 and (dirty1 shl 12)))
                    comp.r(false)
                }
            } else {
                comp.b0()
            }
            // Attached on both paths, the object holds every argument and both changed words.
            comp.w()?.d = n50(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, changed, changed1)
        }

        // Lays out a plain String as one text node. Before that it may hand a layout task to an
        // executor supplied through comp.k(t50.a).
        @JvmStatic
        fun basicText(text: String, modifier: it5, style: wk8, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, composer: g91, changed: Int, defaults: Int) {
            val comp = composer as fp3
            comp.k0(-1040751001)
            var dirty = if ((changed and 6) == 0) (if (comp.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.g(style)) 256 else 128)
            }
            // Each default bit fills its slot with a constant so the composer is not asked: 8 for
            // the null callback, 0x10 for overflow, 0x20 for softWrap and 0x80 for minLines.
            // maxLines has no default bit and is always compared.
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(null)) 2048 else 1024)
            }
            val overflowDefault = defaults and 0x10
            if (overflowDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.e(overflow)) 16384 else 8192)
            }
            val softWrapDefault = defaults and 0x20
            if (softWrapDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.h(softWrap)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (comp.e(maxLines)) 1048576 else 524288)
            }
            val minLinesDefault = defaults and 0x80
            if (minLinesDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (comp.e(minLines)) 8388608 else 4194304)
            }
            // Bits 25 to 27 always get 0x6000000. Bits 28 to 30 are filled by defaults bit 0x200,
            // or otherwise queried for a null argument through comp.g or comp.i, depending on bit
            // 30 of changed.
            var dirtyFull = 0x6000000 or dirty
            if ((defaults and 0x200) != 0) {
                dirtyFull = dirty or 0x36000000
            } else if ((0x30000000 and changed) == 0) {
                dirtyFull = dirtyFull or (if (if ((0x40000000 and changed) == 0) comp.g(null) else comp.i(null)) 536870912 else 268435456)
            }
            var overflowValue = overflow
            var softWrapValue = softWrap
            var minLinesValue = minLines
            if (comp.Y(dirtyFull and 1, (0x12492493 and dirtyFull) != 306783378)) {
                // Defaults are applied only inside a run: overflow becomes 1, softWrap true and
                // minLines 1. Example: defaults 0xB0 sets all three while maxLines keeps the
                // caller's value.
                if (overflowDefault != 0) {
                    overflowValue = 1
                }
                if (softWrapDefault != 0) {
                    softWrapValue = true
                }
                if (minLinesDefault != 0) {
                    minLinesValue = 1
                }
                dbb.I(minLinesValue, maxLines)
                if (comp.k(xn7.a) != null) {
                    pb3.f()
                    return
                }
                comp.i0(356914239)
                comp.r(false)
                val fontFamilyResolver = comp.k(ia1.k) as wg3
                // The task is sent only when an executor is present and t50.b accepts the text
                // length. It receives the style, density, text, layout direction and font
                // resolver, and nothing here waits for or reads its result.
                val executor = comp.k(t50.a) as Executor?
                if (executor != null && t50.b(text.length)) {
                    comp.i0(1254298614)
                    val density = comp.k(ia1.n) as vw4
                    val layoutDirection = comp.k(LocalDensity) as r42
                    try {
                        executor.execute(s50(style, density, text, layoutDirection, fontFamilyResolver, 0))
                    } catch (e: RejectedExecutionException) {
                        // Prefetching is skipped when the executor refuses the task
                    }
                    comp.r(false)
                } else {
                    comp.i0(1255914055)
                    comp.r(false)
                }
                comp.i0(357875859)
                comp.r(false)
                // The rk8 element is built from the resolved values, not the raw arguments.
                val textMod = modifier.d(rk8(text, style, fontFamilyResolver, overflowValue, softWrapValue, maxLines, minLinesValue))
                val measurePolicy = qe.g
                val hash = comp.T.hashCode()
                val materialized = comp.materialize(textMod)
                val localMap = comp.m()
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, measurePolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                rv.b0(comp, hash, x81.f)
                comp.r(true)
            } else {
                comp.b0()
            }
            // The attached object holds the resolved overflow, softWrap and minLines, so a later
            // run after the body has run uses them with the same defaults bits.
            comp.w()?.d = m50(text, modifier, style, overflowValue, softWrapValue, maxLines, minLinesValue, changed, defaults)
        }

        // Shows a dialog only while the state read from h21.d holds a non-null value. The content
        // object receives the state itself rather than its current value.
        @JvmStatic
        fun pendingDialog(changed: Int, composer: g91) {
            val comp = composer as fp3
            comp.k0(-783620272)
            // With no arguments of its own, the body can be skipped only when changed is 0.
            if (comp.Y(changed and 1, changed != 0)) {
                val state = jk7.q(h21.d, comp, 0)
                if (state.getValue() != null) {
                    comp.i0(-1683993552)
                    val properties = w92(3)
                    var onDismiss = comp.T()
                    // The dismiss handler is remembered with no keys, so the same instance is
                    // passed on every run.
                    if (onDismiss === f91.a) {
                        onDismiss = SharedLambdas(10)
                        comp.s0(onDismiss)
                    }
                    mo.i(onDismiss as Function0<*>, properties, pu9.W(-1681968254, PendingDialogContent(0, state), comp), comp, 438)
                    comp.r(false)
                } else {
                    comp.i0(-1679188366)
                    comp.r(false)
                }
            } else {
                comp.b0()
            }
            comp.w()?.d = PendingDialogRecompose(changed)
        }

        // Builds the stepped permission panel: a header with a close icon, three step tabs, a
        // pager of steps and a full-width next button. State, eight callbacks and the modifier
        // take the ten 3-bit slots of the changed word in parameter order.
        @JvmStatic
        fun permissionDialog(state: PermissionState, onAccessibilityClick: Function0<*>, onOpenFirstSetting: Function0<*>, onOpenSecondSetting: Function0<*>,
                             onOpenThirdSetting: Function0<*>, onOpenFourthSetting: Function0<*>, onLaunchRequest: Function0<*>, onClose: Function0<*>, onDone: Function0<*>,
                             modifier: it5, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(-1654184989)
            var dirty = if ((changed and 6) == 0) (if (comp.g(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.i(onAccessibilityClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.i(onOpenFirstSetting)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(onOpenSecondSetting)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.i(onOpenThirdSetting)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.i(onOpenFourthSetting)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (comp.i(onLaunchRequest)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (comp.i(onClose)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (comp.i(onDone)) 67108864 else 33554432)
            }
            val dirtyFull = if ((changed and 0x30000000) == 0) dirty or (if (comp.g(modifier)) 536870912 else 268435456) else dirty
            if (comp.Y(dirtyFull and 1, (dirtyFull and 0x12492493) != 306783378)) {
                // The page-count lambda, the coroutine scope and both state holders are created on
                // the first run and reused after that.
                var pageCount = comp.T()
                val empty = f91.a
                if (pageCount === empty) {
                    pageCount = SharedLambdas(23)
                    comp.s0(pageCount)
                }
                // re6.b receives the remembered page-count lambda. The next button is driven by
                // currentPage from pagerState.q, and the tabs by settledPage from pagerState.k.
                val pagerState = re6.b(0, 390, 2, comp, pageCount as Function0<*>)
                var scope = comp.T()
                if (scope === empty) {
                    // Created once with EmptyCoroutineContext and shared by the tab select handler
                    // and the next action.
                    scope = my9.w(EmptyCoroutineContext, comp)
                    comp.s0(scope)
                }
                val coroutineScope = scope as ho1
                val currentPage = pagerState.q()
                // lastEnabled is seeded from state.enabled only on the first run. Later runs reuse
                // the holder, so its value does not follow state.enabled by itself.
                var enabledHolder = comp.T()
                if (enabledHolder === empty) {
                    enabledHolder = uu8.e0(state.enabled)
                    comp.s0(enabledHolder)
                }
                val lastEnabled = enabledHolder as ey5
                var scrollingHolder = comp.T()
                if (scrollingHolder === empty) {
                    scrollingHolder = uu8.e0(false)
                    comp.s0(scrollingHolder)
                }
                // userScrolling starts false and is shared by the pager effect, the state effect,
                // the tab select handler and the next action, so all four see the same holder.
                val userScrolling = scrollingHolder as ey5
                val pagerChanged = comp.g(pagerState)
                var pagerEffect = comp.T()
                if (pagerChanged || pagerEffect === empty) {
                    pagerEffect = PagerScrollEffect(pagerState, userScrolling, null, 1)
                    comp.s0(pagerEffect)
                }
                // The pager effect is rebuilt when pagerState changes identity and is keyed on
                // pagerState.
                my9.l(comp, pagerState, pagerEffect as Function2<*, *, *>)
                val enabledKey = state.enabled
                // The state effect is keyed on state.enabled, so it is restarted when the enabled
                // flag flips. The effect object itself is rebuilt when the state slot reads 4 or
                // the pager state changes.
                val stateChanged = ((dirtyFull and 0xe) == 4) or comp.g(pagerState)
                var stateEffect = comp.T()
                if (stateChanged || stateEffect === empty) {
                    stateEffect = PermissionStateEffect(state, pagerState, lastEnabled, userScrolling, null)
                    comp.s0(stateEffect)
                }
                my9.l(comp, enabledKey, stateEffect as Function2<*, *, *>)
                val panelModifier = io.G(uu8.t(modifier, jc7.c(22.0f, 22.0f, 12)), d2a.U(R.drawable.bg_control_permission_dialog, comp, 0),
                    null, af1.g, 0.0f, null, 54)
                val columnPolicy = x01.a(gr.c, jg5.E0, comp, 0)
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(panelModifier)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, columnPolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                // Shifting right by 21 moves the onClose slot from bits 22 to 24 to bits 1 to 3,
                // the header's only slot.
                permissionDialogHeader(onClose, comp, (dirtyFull shr 21) and 0xe)
                val settledPage = pagerState.k()
                val tabsEnabled = state.enabled
                val selectChanged = comp.i(coroutineScope) or comp.g(pagerState)
                var onSelect = comp.T()
                if (selectChanged || onSelect === empty) {
                    onSelect = StepSelectHandler(coroutineScope, userScrolling, pagerState, 9)
                    comp.s0(onSelect)
                }
                // The tabs get the settled page, state.enabled and a select handler that is
                // rebuilt when the coroutine scope or pager state changes.
                permissionStepTabs(settledPage, tabsEnabled, onSelect as Function1<*, *>, comp, 0)
                val modifierCompanion = ft5.d
                val pagerModifier = nw7.c(modifierCompanion, 1.0f)
                val pagerEnabled = state.enabled
                val shifted = dirtyFull shl 6
                // state moves from bits 1 to 3 to the pager's second slot, bits 4 to 6, by the
                // left shift of 3, and 0x30000000 fills the pager's modifier slot. The six
                // callbacks move left by 6 into their new positions. The pagerState and enabled
                // slots stay 0 and are queried in permissionPager.
                permissionPager(pagerState, state, pagerEnabled, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting, onOpenFourthSetting,
                    onLaunchRequest, pagerModifier, comp,
                    (shifted and 0xe000000) or ((shifted and 0x1c00) or (((dirtyFull shl 3) and 0x70) or 0x30000000) or (0xe000 and shifted) or (0x70000 and shifted)
                            or (0x380000 and shifted) or (0x1c00000 and shifted)))
                val nextEnabled = state.enabled
                val buttonModifier = nw7.e(nw7.c(eo.I(modifierCompanion, 36.0f, 10.0f, 36.0f, 16.0f), 1.0f), 52.0f)
                val buttonShape = jc7.b(26.0f)
                val textColor = g01.f
                val buttonColor = g01.a
                val colors = nd0.a(textColor, buttonColor, g01.J, buttonColor, comp, 0)
                // onNext captures currentPage, so it is rebuilt whenever the page changes. It is
                // also rebuilt when the scope or pager state changes, or when the onDone slot
                // (bits 25 to 27) reads 67108864.
                val nextChanged = comp.e(currentPage) or comp.i(coroutineScope) or comp.g(pagerState) or ((dirtyFull and 0xe000000) == 67108864)
                var onNext = comp.T()
                if (nextChanged || onNext === empty) {
                    onNext = NextStepAction(currentPage, coroutineScope, onDone, userScrolling, pagerState)
                    comp.s0(onNext)
                }
                // The button is enabled only while state.enabled is true. Its label content
                // captures currentPage through NextButtonLabel.
                db6.a(onNext as Function0<*>, buttonModifier, nextEnabled, buttonShape, colors, null, null, null, pu9.W(1208863037, NextButtonLabel(currentPage, 2), comp), comp,
                    805306368, 480)
                comp.r(true)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionDialogRecompose(state, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting, onOpenFourthSetting,
                onLaunchRequest, onClose, onDone, modifier, changed)
        }

        // Helper to set boolean state for toggle handling
        @JvmStatic
        fun setBooleanState(state: ey5, newValue: Boolean) {
            state.setValue(newValue)
        }

        // Top-level screen. It keeps a permission state derived from the Context, wires a result
        // launcher and a lifecycle observer to one refresh lambda, handles back presses, and draws
        // the disclosure dialog over the permission dialog when showDisclosure is true.
        @JvmStatic
        fun permissionScreen(showDisclosure: Boolean, onAccessibilityClick: Function0<*>, onDisclosureDecline: Function0<*>, onDisclosureAccept: Function0<*>,
                             onPrivacyPolicyClick: Function0<*>, onClose: Function0<*>, onDone: Function0<*>, modifier: it5, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(-1487158120)
            // Unlike most functions here, all seven non-modifier slots are queried whatever
            // changed holds. The modifier slot comes from changed alone.
            val dirty = changed or (if (comp.h(showDisclosure)) 4 else 2) or (if (comp.i(onAccessibilityClick)) 32 else 16) or (if (comp.i(onDisclosureDecline)) 256 else 128) or
                    (if (comp.i(onDisclosureAccept)) 2048 else 1024) or (if (comp.i(onPrivacyPolicyClick)) 16384 else 8192) or
                    (if (comp.i(onClose)) 131072 else 65536) or (if (comp.i(onDone)) 1048576 else 524288)
            // The mask covers eight slots. 4793490 is 0x492492, the value when all eight read
            // unchanged.
            if (comp.Y(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val context = comp.k(LocalContext) as Context
                val lifecycleOwner = comp.k(da5.a) as k55
                val contextChanged = comp.g(context)
                var stateHolder = comp.T()
                val empty = f91.a
                if (contextChanged || stateHolder === empty) {
                    // The state is created from qzb.E(context) and recreated only when the Context
                    // object changes. Refresh is rebuilt whenever that holder or the context
                    // changes.
                    stateHolder = uu8.e0(qzb.E(context))
                    comp.s0(stateHolder)
                }
                val permissionState = stateHolder as ey5
                val refreshChanged = comp.g(permissionState) or comp.i(context)
                var refresh = comp.T()
                if (refreshChanged || refresh === empty) {
                    refresh = RefreshPermissionStateAction(context, permissionState, 0)
                    comp.s0(refresh)
                }
                val refreshState = refresh as Function0<*>
                val contract = o7(3)
                val callbackChanged = comp.g(refreshState)
                var onResult = comp.T()
                if (callbackChanged || onResult === empty) {
                    onResult = PermissionResultCallback(0, refreshState)
                    comp.s0(onResult)
                }
                // The launcher's result callback and the lifecycle observer both wrap the same
                // refresh lambda and are rebuilt whenever it changes. The observer is also rebuilt
                // when the lifecycle owner changes.
                val launcher = qzb.F(contract, onResult as Function1<*, *>, comp)
                val observerChanged = comp.g(refreshState) or comp.i(lifecycleOwner)
                var observer = comp.T()
                if (observerChanged || observer === empty) {
                    observer = LifecycleObserverEffect(16, lifecycleOwner, refreshState)
                    comp.s0(observer)
                }
                my9.g(lifecycleOwner, context, observer as Function1<*, *>, comp)
                // The back action is rebuilt when the slots of showDisclosure (4),
                // onDisclosureDecline (256) or onClose (131072) read changed, which are the three
                // inputs it captures.
                val backChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or ((0x70000 and dirty) == 131072)
                var onBack = comp.T()
                if (backChanged || onBack === empty) {
                    onBack = BackHandlerAction(showDisclosure, onDisclosureDecline, onClose)
                    comp.s0(onBack)
                }
                heb.a(false, onBack as Function0<*>, comp, 0, 1)
                val rememberedSource = comp.T()
                val interactionSource = (if (rememberedSource === empty) ck0.e(comp) else rememberedSource) as dx5
                val scrim = h14.k(modifier.d(nw7.c), c01.c(0.32f, c01.b), cx1.c)
                var onScrimClick = comp.T()
                if (onScrimClick === empty) {
                    onScrimClick = SharedLambdas(21)
                    comp.s0(onScrimClick)
                }
                val clickableScrim = w39.E(scrim, interactionSource, null, false, null, onScrimClick as Function0<*>, 28)
                val boxPolicy = s90.c(Alignment.TopStart, false)
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(clickableScrim)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, boxPolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                val currentState = permissionState.getValue() as PermissionState
                val firstChanged = comp.i(context)
                var openFirst = comp.T()
                if (firstChanged || openFirst === empty) {
                    // The four settings launchers differ only by their number, 2 to 5, and each is
                    // rebuilt when the Context changes.
                    openFirst = SettingsLauncher(context, 2)
                    comp.s0(openFirst)
                }
                val onOpenFirstSetting = openFirst as Function0<*>
                val secondChanged = comp.i(context)
                var openSecond = comp.T()
                if (secondChanged || openSecond === empty) {
                    openSecond = SettingsLauncher(context, 3)
                    comp.s0(openSecond)
                }
                val onOpenSecondSetting = openSecond as Function0<*>
                val thirdChanged = comp.i(context)
                var openThird = comp.T()
                if (thirdChanged || openThird === empty) {
                    openThird = SettingsLauncher(context, 4)
                    comp.s0(openThird)
                }
                val onOpenThirdSetting = openThird as Function0<*>
                val fourthChanged = comp.i(context)
                var openFourth = comp.T()
                if (fourthChanged || openFourth === empty) {
                    openFourth = SettingsLauncher(context, 5)
                    comp.s0(openFourth)
                }
                val onOpenFourthSetting = openFourth as Function0<*>
                val launcherChanged = comp.i(launcher)
                var launch = comp.T()
                if (launcherChanged || launch === empty) {
                    launch = LauncherAction(launcher, 4)
                    comp.s0(launch)
                }
                val onLaunchRequest = launch as Function0<*>
                val modifierCompanion = ft5.d
                val alignment = jg5.z0
                val dialogModifier = d2a.N(nw7.p(nw7.c(fa0.a.a(modifierCompanion, alignment), 1.0f), 3))
                val shifted = dirty shl 6
                // Keeps onAccessibilityClick's slot in bits 4 to 6 and shifts onClose and onDone
                // left by 6 into bits 22 to 24 and 25 to 27, where permissionDialog expects them.
                // The remembered launchers have no slot and are queried there.
                permissionDialog(currentState, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting, onOpenFourthSetting, onLaunchRequest,
                    onClose, onDone, dialogModifier, comp, (dirty and 0x70) or (0x1c00000 and shifted) or (shifted and 0xe000000))
                // The disclosure dialog is emitted after the permission dialog inside the same
                // box, so it is drawn above it.
                if (showDisclosure) {
                    comp.i0(-1425627478)
                    // Shifting right by 6 and masking with 0x3fe moves the three disclosure
                    // callbacks from bits 7 to 15 down to bits 1 to 9.
                    accessibilityDisclosureDialog(onDisclosureDecline, onDisclosureAccept, onPrivacyPolicyClick, comp, (dirty shr 6) and 0x3fe)
                    comp.r(false)
                } else {
                    comp.i0(-1425387228)
                    comp.r(false)
                }
                comp.r(true)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionScreenRecompose(showDisclosure, onAccessibilityClick, onDisclosureDecline, onDisclosureAccept, onPrivacyPolicyClick, onClose,
                onDone, modifier, changed)
        }

        // Packs the float bits into the high word and the two flags into the low bits
        @JvmStatic
        fun packFloatBooleans(first: Float, second: Boolean, third: Boolean): Long {
            // Bit 0 holds second and bit 1 holds third, and the float's raw bits, NaN payloads
            // included, fill bits 32 to 63. Example: (0f, true, false) packs to 1 and (0f, true,
            // true) packs to 3.
            return (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (if (second) 0b01L else 0b00L) or (if (third) 0b10L else 0b00L)
        }

        @JvmStatic
        fun gridItemSpan(span: Int): Long {
            // A span of 0 or less is reported through pd4.a. If that call returns, the value is
            // still converted and returned unchanged.
            if (span <= 0) {
                pd4.a("The span value should be higher than 0")
            }
            return span.toLong()
        }

        // Lays out an annotated string that has links or inline content. It remembers a link
        // controller, a text provider, placeholder state and callbacks, then emits one text node
        // followed by the link content and the inline composables. The second changed word holds
        // the slots of fontFamilyResolver, two null arguments, onTextUpdate and one more null
        // argument.
        @JvmStatic
        fun annotatedTextWithContent(modifier: it5, text: gl, onTextLayout: Function1<*, *>?, hasInlineContent: Boolean, inlineContent: Map<Any?, Any?>?, style: wk8,
                                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, fontFamilyResolver: wg3, onTextUpdate: Function1<*, *>,
                                     composer: g91, changed: Int, changed1: Int) {
            val comp = composer as fp3
            comp.k0(-2118572703)
            var dirty = if ((changed and 6) == 0) (if (comp.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(text)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.i(onTextLayout)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.h(hasInlineContent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.i(inlineContent)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.g(style)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (comp.e(overflow)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (comp.h(softWrap)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (comp.e(maxLines)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (comp.e(minLines)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (comp.i(fontFamilyResolver)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (comp.i(null)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (comp.i(null)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (comp.i(onTextUpdate)) 2048 else 1024)
            }
            val dirty1Full = if ((changed1 and 0x6000) == 0) {
                dirty1 or (if (if ((0x8000 and changed1) == 0) comp.g(null) else comp.i(null)) 16384 else 8192)
            } else {
                dirty1
            }
            // The body is skipped only when both words read unchanged: all ten slots of the first
            // at 306783378, and all five slots of the second at 9362, which is 0x2492.
            if (comp.Y(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1Full and 0x2493) != 9362)) {
                val hasLinks = bs9.J(text)
                val empty = f91.a
                val linkController: gk8?
                if (hasLinks) {
                    comp.i0(145641571)
                    val textChanged = (dirty and 0x70) == 32
                    var controller = comp.T()
                    // The controller is rebuilt when the text slot reads 32 (changed), so its
                    // annotations always come from the current text.
                    if (textChanged || controller === empty) {
                        controller = gk8(text)
                        comp.s0(controller)
                    }
                    linkController = controller as gk8
                    comp.r(false)
                } else {
                    comp.i0(145707228)
                    comp.r(false)
                    linkController = null
                }
                val textProvider: Function0<*>
                // With links, the displayed text comes from the controller through sh(6, ...).
                // Without links, eh(4, text) supplies it. Both providers are rebuilt when the text
                // changes.
                if (bs9.J(text)) {
                    comp.i0(145905443)
                    val providerChanged = ((dirty and 0x70) == 32) or comp.g(linkController)
                    var provider = comp.T()
                    if (providerChanged || provider === empty) {
                        provider = sh(6, linkController, text)
                        comp.s0(provider)
                    }
                    textProvider = provider as Function0<*>
                    comp.r(false)
                } else {
                    comp.i0(146002721)
                    val providerChanged = (dirty and 0x70) == 32
                    var provider = comp.T()
                    if (providerChanged || provider === empty) {
                        provider = eh(4, text)
                        comp.s0(provider)
                    }
                    textProvider = provider as Function0<*>
                    comp.r(false)
                }
                val placeholdersAndInline: Pair<*, *>
                var onPlaceholderLayout: Function1<*, *>? = null
                // Without inline content both lists are null and the later inline steps are
                // skipped. A null or empty inlineContent map takes its pair from kl.a instead.
                if (hasInlineContent) {
                    if (inlineContent != null) {
                        if (!inlineContent.isEmpty()) {
                            val length = text.e.length
                            val annotations = text.d
                            val inlineRanges: List<*>
                            if (annotations != null) {
                                val filtered = ArrayList<Any?>(annotations.size)
                                inlineRanges = filtered
                                val size = annotations.size
                                for (index in 0 until size) {
                                    val range = annotations[index] as fl
                                    val item = range.a
                                    val end = range.c
                                    val start = range.b
                                    val tag = range.d
                                    // Uses the same three conditions as annotatedText. Each range
                                    // that matches is rebuilt with the n68's key as its item.
                                    if (item is n68 && "androidx.compose.foundation.text.inlineContent" == tag
                                        && hl.b(0, length, start, end)) {
                                        val key = (range.a as n68).a
                                        filtered.add(fl(key, start, end, tag))
                                    }
                                }
                            } else {
                                inlineRanges = emptyList<Any?>()
                            }
                            val placeholders = ArrayList<Any?>()
                            val inlineComposables = ArrayList<Any?>()
                            val size = inlineRanges.size
                            for (index in 0 until size) {
                                if (inlineContent.get((inlineRanges[index] as fl).a) != null) {
                                    pb3.f()
                                    return
                                }
                            }
                            placeholdersAndInline = Pair(placeholders, inlineComposables)
                        } else {
                            placeholdersAndInline = kl.a
                        }
                    } else {
                        placeholdersAndInline = kl.a
                    }
                } else {
                    placeholdersAndInline = Pair(null, null)
                }
                val placeholders = placeholdersAndInline.first as List<*>?
                val inlineComposables = placeholdersAndInline.second as List<*>?
                val placeholderState: ey5?
                if (hasInlineContent) {
                    // Placeholder state starts null and exists only with inline content. It feeds
                    // both the placeholder callback and the placements provider used by the
                    // measure policy.
                    comp.i0(146318828)
                    var remembered = comp.T()
                    if (remembered === empty) {
                        remembered = uu8.e0(null)
                        comp.s0(remembered)
                    }
                    placeholderState = remembered as ey5
                    comp.r(false)
                } else {
                    comp.i0(146406588)
                    comp.r(false)
                    placeholderState = null
                }
                if (hasInlineContent) {
                    comp.i0(146499837)
                    val stateChanged = comp.g(placeholderState)
                    var callback = comp.T()
                    if (stateChanged || callback === empty) {
                        callback = zh(3, placeholderState)
                        comp.s0(callback)
                    }
                    onPlaceholderLayout = callback as Function1<*, *>
                    comp.r(false)
                } else {
                    comp.i0(146571260)
                    comp.r(false)
                }
                // Shifting right by 3 moves the text slot from bits 4 to 6 to bits 1 to 3, the
                // first slot of kl.a's flags.
                val textFlags = (dirty shr 3) and 0xe
                t50.a(text, style, fontFamilyResolver, placeholders, comp)
                val displayedText = textProvider.invoke() as gl
                val layoutChanged = ((dirty and 0x380) == 256) or comp.i(linkController)
                var onLayout = comp.T()
                if (layoutChanged || onLayout === empty) {
                    // The layout callback combines linkController and onTextLayout. It is rebuilt
                    // when the onTextLayout slot reads 256 or the controller changes.
                    onLayout = o50(linkController, onTextLayout, 0)
                    comp.s0(onLayout)
                }
                val textMod = textModifier(modifier, displayedText, style, onLayout as Function1<*, *>, overflow, softWrap, maxLines, minLines, fontFamilyResolver,
                    placeholders, onPlaceholderLayout, onTextUpdate)
                val measurePolicy: Any
                // Both policies get a link-measuring lambda from p50, in mode 0 without inline
                // content and mode 1 with it. With inline content the policy also gets a provider
                // of placeholder placements built from the remembered state.
                if (!hasInlineContent) {
                    comp.i0(147750935)
                    val controllerChanged = comp.i(linkController)
                    var shouldMeasure = comp.T()
                    if (controllerChanged || shouldMeasure === empty) {
                        shouldMeasure = p50(linkController, 0)
                        comp.s0(shouldMeasure)
                    }
                    val shouldMeasureLinks = shouldMeasure as Function0<*>
                    measurePolicy = d14(1, shouldMeasureLinks)
                    comp.r(false)
                } else {
                    comp.i0(147927697)
                    val controllerChanged = comp.i(linkController)
                    var shouldMeasure = comp.T()
                    if (controllerChanged || shouldMeasure === empty) {
                        shouldMeasure = p50(linkController, 1)
                        comp.s0(shouldMeasure)
                    }
                    val shouldMeasureLinks = shouldMeasure as Function0<*>
                    val stateChanged = comp.g(placeholderState)
                    var placeholderProvider = comp.T()
                    if (stateChanged || placeholderProvider === empty) {
                        placeholderProvider = yh(2, placeholderState)
                        comp.s0(placeholderProvider)
                    }
                    val placements = placeholderProvider as Function0<*>
                    measurePolicy = ug(1, shouldMeasureLinks, placements)
                    comp.r(false)
                }
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(textMod)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, measurePolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                // Link content is composed after the node's properties are set and before
                // comp.r(true) closes the node.
                if (linkController == null) {
                    comp.i0(-433557001)
                } else {
                    comp.i0(-291080374)
                    linkController.a(0, comp)
                }
                comp.r(false)
                if (inlineComposables == null) {
                    comp.i0(-433506223)
                    comp.r(false)
                } else {
                    comp.i0(-433506222)
                    kl.a(text, inlineComposables, comp, textFlags)
                    comp.r(false)
                }
                comp.r(true)
            } else {
                comp.b0()
            }
            comp.w()?.d = q50(modifier, text, onTextLayout, hasInlineContent, inlineContent, style, overflow, softWrap, maxLines, minLines, fontFamilyResolver,
                onTextUpdate, changed, changed1)
        }

        // Shows a title and a status button on one row, then the description and an optional
        // divider, all in a full-width column. The description is drawn with overflow 1,
        // Int.MAX_VALUE lines and minLines 1.
        @JvmStatic
        fun permissionItemText(title: String, description: String, enabled: Boolean, onClick: Function0<*>, modifier: it5, showDivider: Boolean, overflow: Int,
                               maxLines: Int, minLines: Int, composer: g91, changed: Int, defaults: Int) {
            val comp = composer as fp3
            comp.k0(-1254086277)
            var dirty = if ((changed and 6) == 0) (if (comp.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(description)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(onClick)) 2048 else 1024)
            }
            // Default bit 0x10 replaces the modifier with ft5.d, and bit 0x20 sets showDivider to
            // false. Each also fills its slot with a constant so the composer is not asked.
            val modifierDefault = defaults and 0x10
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 16384 else 8192)
            }
            val dividerDefault = defaults and 0x20
            if (dividerDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.h(showDivider)) 131072 else 65536)
            }
            // 0x6d80000 fills the overflow, maxLines and minLines slots, so none of the three is
            // ever compared.
            val dirtyFull = dirty or 0x6d80000
            var divider = showDivider
            var overflowValue = overflow
            var maxLinesValue = maxLines
            var minLinesValue = minLines
            // 38347922 is 0x2492492, the value when all nine slots read unchanged.
            if (comp.Y(dirtyFull and 1, (0x2492493 and dirtyFull) != 38347922)) {
                val modifierCompanion = ft5.d
                if (modifierDefault != 0) {
                    currentModifier = modifierCompanion
                }
                if (dividerDefault != 0) {
                    divider = false
                }
                val columnModifier = nw7.c(currentModifier, 1.0f)
                val columnPolicy = x01.a(gr.c, jg5.E0, comp, 0)
                val columnHash = comp.T.hashCode()
                val columnLocalMap = comp.m()
                val columnMaterialized = comp.materialize(columnModifier)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                val setMeasurePolicy = x81.e
                rv.b0(comp, columnPolicy, setMeasurePolicy)
                val setLocalMap = x81.d
                rv.b0(comp, columnLocalMap, setLocalMap)
                val setHash = x81.f
                rv.b0(comp, columnHash, setHash)
                val setHashIfChanged = x81.g
                rv.Z(comp, setHashIfChanged)
                val setModifier = x81.c
                rv.b0(comp, columnMaterialized, setModifier)
                val rowModifier = nw7.c(modifierCompanion, 1.0f)
                val centerVertically = jg5.C0
                val rowPolicy = xc7.a(gr.a, centerVertically, comp, 48)
                val rowHash = comp.T.hashCode()
                val rowLocalMap = comp.m()
                val rowMaterialized = comp.materialize(rowModifier)
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, rowPolicy, setMeasurePolicy)
                rv.b0(comp, rowLocalMap, setLocalMap)
                ck0.q(rowHash, comp, setHash, comp, setHashIfChanged)
                rv.b0(comp, rowMaterialized, setModifier)
                val weight = vy4(1.0f, true)
                val textColor = g01.f
                val typography = a49.a
                // The title is weighted to take the width left after the 8-unit spacer and the
                // status button.
                vj8.b(title, weight, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    wk8.a((comp.k(typography) as x39).n, 0L, ird.C(16), null, null, null, 0L, null, ird.C(20), null, null, 16646141),
                    comp, (dirtyFull and 0xe) or 0x180, 0, 131064)
                wv9.h(comp, nw7.m(modifierCompanion, 8.0f))
                // Shifting right by 6 and masking with 0x7e passes the enabled and onClick slots
                // from bits 7 to 12 to the button's bits 1 to 6.
                permissionStatusButton(enabled, onClick, comp, (dirtyFull shr 6) and 0x7e)
                comp.r(true)
                val descriptionStyle = wk8.a((comp.k(typography) as x39).o, 0L, ird.C(12), null, null, null, 0L, null, ird.C(18), null, null,
                    16646141)
                val descriptionModifier = eo.J(modifierCompanion, 0.0f, 7.0f, 0.0f, 0.0f, 13)
                val shifted = dirtyFull shr 3
                vj8.b(description, descriptionModifier, textColor, 0L, null, null, 0L, null, null, 0L, 1, false, Int.MAX_VALUE, 1, descriptionStyle, comp,
                    (shifted and 0xe) or 0x1b0, ((dirtyFull shr 18) and 0x380) or ((dirtyFull shr 9) and 0xe000) or (shifted and 0x70000), 77816)
                if (divider) {
                    comp.i0(940947792)
                    wv9.h(comp, nw7.e(modifierCompanion, 10.0f))
                    permissionDivider(0, comp)
                    comp.r(false)
                } else {
                    comp.i0(941041009)
                    comp.r(false)
                }
                comp.r(true)
                // After a run, the attached object gets the values actually drawn (overflow 1,
                // maxLines Int.MAX_VALUE, minLines 1) together with the resolved modifier and
                // divider. After a skip it keeps the arguments.
                minLinesValue = 1
                maxLinesValue = Int.MAX_VALUE
                overflowValue = 1
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionItemTextRecompose(title, description, enabled, onClick, currentModifier, divider, overflowValue, maxLinesValue, minLinesValue,
                changed, defaults)
        }

        // Draws a 52-unit-high row: the title, a 4-unit gap, a rocket icon, a weighted spacer that
        // pushes the close icon to the end, and a 26-unit close icon. The close icon carries a
        // content description and calls onClose when clicked.
        @JvmStatic
        fun permissionDialogHeader(onClose: Function0<*>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(-1016810660)
            val dirty = if ((changed and 6) == 0) changed or (if (comp.i(onClose)) 4 else 2) else changed
            // Skipping is possible only when the onClose slot reads 2 and bit 0 is clear.
            if (comp.Y(dirty and 1, (dirty and 3) != 2)) {
                val modifierCompanion = ft5.d
                val rowModifier = eo.J(nw7.e(nw7.c(modifierCompanion, 1.0f), 52.0f), 16.0f, 0.0f, 14.0f, 0.0f, 10)
                val centerVertically = jg5.C0
                val rowPolicy = xc7.a(gr.a, centerVertically, comp, 48)
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(rowModifier)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, rowPolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                vj8.b(mo.T(R.string.control_permission_almost_there, comp), null, g01.f, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0,
                    wk8.a((comp.k(a49.a) as x39).h, 0L, ird.C(18), zh3.Z, null, null, 0L, null, 0L, null, null, 16777209),
                    comp, 384, 0, 131066)
                wv9.h(comp, nw7.m(modifierCompanion, 4.0f))
                cx1.h(d2a.U(R.drawable.ic_control_permission_dialog_rocket, comp, 0), null, nw7.j(modifierCompanion, 18.0f, 24.0f), null,
                    null, 0.0f, null, comp, 440, 120)
                wv9.h(comp, vy4(1.0f, true))
                cx1.h(d2a.U(R.drawable.ic_control_permisson_dialog_close, comp, 0),
                    mo.T(R.string.control_permission_close, comp), w39.F(nw7.i(modifierCompanion, 26.0f), null, false, onClose, 15),
                    null, null, 0.0f, null, comp, 8, 120)
                comp.r(true)
            } else {
                comp.b0()
            }
            comp.w()?.d = DialogHeaderRecompose(onClose, changed, 0)
        }

        // Draws a full-width, 1-unit-high area through ykb.a with a draw lambda remembered once.
        // With no arguments, skipping is possible only when changed is 0.
        @JvmStatic
        fun permissionDivider(changed: Int, composer: g91) {
            val comp = composer as fp3
            comp.k0(-1672768122)
            if (comp.Y(changed and 1, changed != 0)) {
                val dividerModifier = nw7.e(nw7.c(ft5.d, 1.0f), 1.0f)
                var onDraw = comp.T()
                if (onDraw === f91.a) {
                    onDraw = ModifierLambdas(13)
                    comp.s0(onDraw)
                }
                ykb.a(dividerModifier, onDraw as Function1<*, *>, comp, 54)
            } else {
                comp.b0()
            }
            comp.w()?.d = DividerRecompose(changed, 6)
        }

        // Wraps x78.a with one content object that holds every step input. The object is rebuilt
        // when any of the nine slots before the modifier reads changed.
        @JvmStatic
        fun permissionPager(pagerState: y02, state: PermissionState, enabled: Boolean, onAccessibilityClick: Function0<*>, onOpenFirstSetting: Function0<*>,
                            onOpenSecondSetting: Function0<*>, onOpenThirdSetting: Function0<*>, onOpenFourthSetting: Function0<*>, onLaunchRequest: Function0<*>,
                            modifier: it5, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1721592493)
            var dirty = if ((changed and 6) == 0) (if (comp.g(pagerState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(onAccessibilityClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.i(onOpenFirstSetting)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.i(onOpenSecondSetting)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (comp.i(onOpenThirdSetting)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (comp.i(onOpenFourthSetting)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (comp.i(onLaunchRequest)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 536870912 else 268435456)
            }
            if (comp.Y(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                val contentChanged = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256) or
                        ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                        ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                        ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864)
                var content = comp.T()
                if (contentChanged || content === f91.a) {
                    val pages = PermissionPagerContent(state, pagerState, enabled, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting,
                        onOpenFourthSetting, onLaunchRequest)
                    comp.s0(pages)
                    content = pages
                }
                // Shifting right by 27 moves the modifier slot from bits 28 to 30 to bits 1 to 3,
                // x78.a's first slot.
                x78.a(modifier, content as Function2<*, *, *>, comp, (dirty shr 27) and 0xe, 0)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionPagerRecompose(pagerState, state, enabled, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting,
                onOpenFourthSetting, onLaunchRequest, modifier, changed)
        }

        // Label and background follow enabled: when true the text is the enabled string on g01.G,
        // otherwise the authorize string on g01.F. RoundedCornerShape(50) rounds the corners by 50
        // percent, which gives a pill.
        @JvmStatic
        fun permissionStatusButton(enabled: Boolean, onClick: Function0<*>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(-446975161)
            var dirty = if ((changed and 6) == 0) (if (comp.h(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.i(onClick)) 32 else 16)
            }
            // 18 is 2 | 16, meaning both slots are unchanged.
            if (comp.Y(dirty and 1, (dirty and 0x13) != 18)) {
                val label = mo.T(if (enabled) R.string.control_permission_enabled else R.string.authorize, comp)
                val buttonColor = g01.a
                val style = wk8.a((comp.k(a49.a) as x39).o, 0L, ird.C(12), null, null, null, 0L, null, 0L, null, null, 16777213)
                val shape = RoundedCornerShape(50)
                val modifierCompanion: it5 = ft5.d
                // Only a button that is not yet enabled reacts to clicks
                vj8.b(label, eo.G(h14.k(uu8.t(modifierCompanion, shape), if (enabled) g01.G else g01.F, cx1.c).d(if (!enabled) jk7.u(modifierCompanion, onClick, 6) else modifierCompanion), 24.0f, 10.0f),
                    buttonColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, style, comp, 384, 24576, 114680)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionRowRecompose(enabled, onClick, changed)
        }

        // The tab titles are fixed. The second and third backgrounds switch to their checked
        // variant once currentStep reaches 1 and 2. Example: step 1 shows title2 checked and
        // title3 unchecked, while step 0 shows neither checked.
        @JvmStatic
        fun permissionStepTabs(currentStep: Int, enabled: Boolean, onSelect: Function1<*, *>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(359658961)
            // All three slots are queried whatever the caller put in changed.
            val dirty = (if (comp.e(currentStep)) 4 else 2) or changed or (if (comp.h(enabled)) 32 else 16) or (if (comp.i(onSelect)) 256 else 128)
            if (comp.Y(dirty and 1, (dirty and 0x93) != 146)) {
                val titles = listOf(mo.T(R.string.control_permission_accessibility, comp),
                    mo.T(R.string.control_permission_stability, comp), mo.T(R.string.control_permission_suggested, comp))
                val backgrounds = listOf(R.drawable.bg_control_perm_dialog_title1,
                    if (currentStep >= 1) R.drawable.bg_control_perm_dialog_title2_check
                    else R.drawable.bg_control_perm_dialog_title2_uncheck,
                    if (currentStep >= 2) R.drawable.bg_control_perm_dialog_title3_check
                    else R.drawable.bg_control_perm_dialog_title3_uncheck)
                h45.e(nw7.e(nw7.c(ft5.d, 1.0f), 40.0f), null, pu9.W(943305147, PermissionStepTabsContent(titles, backgrounds, currentStep, enabled, onSelect), comp),
                    comp, 3078, 6)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionRowRecompose(currentStep, enabled, onSelect, changed)
        }

        // Draws a full-width column with a title and the section's templates. ORing in 6 fills the
        // modifier slot, so the modifier is never compared, and the column is built on ft5.d
        // rather than on the modifier argument.
        @JvmStatic
        fun templateSection(modifier: it5, section: TemplateSection, onSelect: Function1<*, *>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1287256033)
            val dirty = changed or 6 or (if (comp.i(section)) 32 else 16) or (if (comp.i(onSelect)) 256 else 128)
            val restartModifier: it5
            if (comp.Y(dirty and 1, (dirty and 0x93) != 146)) {
                val modifierCompanion = ft5.d
                val columnModifier = nw7.c(modifierCompanion, 1.0f)
                val columnPolicy = x01.a(gr.c, jg5.E0, comp, 0)
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(columnModifier)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, columnPolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                val titleModifier = eo.J(modifierCompanion, 15.0f, 14.0f, 0.0f, 0.0f, 12)
                vj8.b(mo.T(R.string.template, comp), titleModifier, (comp.k(o01.a) as m01).b, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, (comp.k(a49.a) as x39).k, comp, 0, 0, 131064)
                val templates = section.templates
                val gridModifier = nw7.c(modifierCompanion, 1.0f)
                val arrangement = dr(12.0f, true, hq2(25))
                val padding = rd6(16.0f, 10.0f, 16.0f, 10.0f)
                // The content object is rebuilt when the templates list or the section changes, or
                // when the onSelect slot reads 256.
                val contentChanged = comp.i(templates) or comp.i(section) or ((dirty and 0x380) == 256)
                var content = comp.T()
                if (contentChanged || content === f91.a) {
                    content = TemplateListContent(templates, section, onSelect, 8)
                    comp.s0(content)
                }
                dbb.f(gridModifier, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, comp, 24966, 490)
                comp.r(true)
                restartModifier = modifierCompanion
            } else {
                comp.b0()
                restartModifier = modifier
            }
            // After a run the attached object gets ft5.d as its modifier. After a skip it gets the
            // original modifier.
            comp.w()?.d = TemplateSectionRecompose(restartModifier, section, onSelect, changed, 13)
        }

        // Draws a full-width column with an illustration sized by imageModifier, an 8-unit gap,
        // and permissionItemText laid out with contentModifier and no divider.
        @JvmStatic
        fun permissionCard(title: String, description: String, enabled: Boolean, onClick: Function0<*>, modifier: it5, imageModifier: it5, contentModifier: it5,
                           composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1156838438)
            var dirty = if ((changed and 6) == 0) (if (comp.g(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.g(description)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (comp.h(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (comp.i(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (comp.g(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (comp.g(imageModifier)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (comp.g(contentModifier)) 1048576 else 524288)
            }
            // 599186 is 0x92492, meaning all seven slots are unchanged.
            if (comp.Y(dirty and 1, (0x92493 and dirty) != 599186)) {
                val columnModifier = eo.J(nw7.p(nw7.c(modifier, 1.0f), 3), 16.0f, 10.0f, 16.0f, 0.0f, 8)
                val columnPolicy = x01.a(gr.c, jg5.E0, comp, 0)
                val hash = comp.T.hashCode()
                val localMap = comp.m()
                val materialized = comp.materialize(columnModifier)
                val factory = x81.b
                comp.m0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.v0()
                }
                rv.b0(comp, columnPolicy, x81.e)
                rv.b0(comp, localMap, x81.d)
                rv.b0(comp, hash, x81.f)
                rv.Z(comp, x81.g)
                rv.b0(comp, materialized, x81.c)
                cx1.h(d2a.U(R.drawable.ic_control_permission_dialog_illustration2, comp, 0), null, nw7.c(imageModifier, 1.0f), null,
                    af1.d, 0.0f, null, comp, 24632, 104)
                wv9.h(comp, nw7.e(ft5.d, 8.0f))
                // The first four slots pass through unchanged under mask 0x1ffe. contentModifier
                // moves from bits 19 to 21 to bits 13 to 15 by the right shift of 6. Defaults 480
                // (0x1E0) include 0x20, so showDivider takes its default of false.
                permissionItemText(title, description, enabled, onClick, contentModifier, false, 0, 0, 0, comp, (dirty and 0x1ffe) or ((dirty shr 6) and 0xe000), 480)
                comp.r(true)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionCardRecompose(title, description, enabled, onClick, modifier, imageModifier, contentModifier, changed)
        }

        // Draws the same card as accessibilityPermissionItem but without highlighting. 0x1b6000
        // fills all three modifier slots, and each modifier is ft5.d. Both slots are queried
        // whatever changed holds.
        @JvmStatic
        fun batteryOptimizationItem(enabled: Boolean, onClick: Function0<*>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1603723903)
            val dirty = (if (comp.h(enabled)) 4 else 2) or changed or (if (comp.i(onClick)) 32 else 16)
            if (comp.Y(dirty and 1, (dirty and 0x13) != 18)) {
                val title = mo.T(R.string.control_permission_battery_optimization, comp)
                val description = mo.T(R.string.control_permission_battery_optimization_description, comp)
                val shifted = dirty shl 6
                val modifierCompanion = ft5.d
                permissionCard(title, description, enabled, onClick, modifierCompanion, modifierCompanion, modifierCompanion, comp,
                    (shifted and 0x380) or 0x1b6000 or (shifted and 0x1c00))
            } else {
                comp.b0()
            }
            comp.w()?.d = BatteryOptimizationItemRecompose(enabled, onClick, changed, 0)
        }

        // Passes a content object holding the state, onAccessibilityClick and the three setting
        // callbacks to dbb.e, with padding 16, 10, 16, 8 and 10-unit spacing. The object is
        // rebuilt when any of the five slots reads changed.
        @JvmStatic
        fun permissionList(state: PermissionState, onAccessibilityClick: Function0<*>, onOpenFirstSetting: Function0<*>, onOpenSecondSetting: Function0<*>,
                           onOpenThirdSetting: Function0<*>, composer: g91, changed: Int) {
            val comp = composer as fp3
            comp.k0(1298089487)
            val dirty = changed or (if (comp.g(state)) 4 else 2) or (if (comp.i(onAccessibilityClick)) 32 else 16) or (if (comp.i(onOpenFirstSetting)) 256 else 128) or
                    (if (comp.i(onOpenSecondSetting)) 2048 else 1024) or (if (comp.i(onOpenThirdSetting)) 16384 else 8192)
            // 9362 is 0x2492, the value when all five slots read unchanged.
            if (comp.Y(dirty and 1, (dirty and 0x2493) != 9362)) {
                val fillMax = nw7.c
                val padding = rd6(16.0f, 10.0f, 16.0f, 8.0f)
                val arrangement = dr(10.0f, true, hq2(25))
                val contentChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                        ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000) == 16384)
                var content = comp.T()
                if (contentChanged || content === f91.a) {
                    content = PermissionListContent(state, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting, 3)
                    comp.s0(content)
                }
                dbb.e(fillMax, null, padding, arrangement, null, null, false, null, content as Function1<*, *>, comp, 24582, 490)
            } else {
                comp.b0()
            }
            comp.w()?.d = PermissionListRecompose(state, onAccessibilityClick, onOpenFirstSetting, onOpenSecondSetting, onOpenThirdSetting, changed, 4)
        }

        // Packs start into the high and end into the low 32 bits
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            // Negative inputs are reported through nd4.a. If that call returns, packing still goes
            // ahead.
            if (start < 0 || end < 0) {
                nd4.a("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Masking the end to 32 bits keeps its sign bits out of the start. Example:
            // packRange(2, 5) is (2 shl 32) or 5 = 8589934597, which clampRange splits back into 2
            // and 5.
            return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
        }

        @JvmStatic
        fun getModeCode(mode: RenderMode): String {
            // Only NATIVE maps to "3", and every other RenderMode maps to "1".
            return when (mode) {
                RenderMode.NATIVE -> "3"
                else -> "1"
            }
        }
    }
}
