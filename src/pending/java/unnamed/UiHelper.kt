/*
 * Collects shared helpers on one abstract class's companion. Some wrap and hash sets. Some run
 * guard checks that hand failures to reporting helpers. Some look up camera flash support,
 * font-file metadata, certificate fingerprints and resource lock types. One turns layout elements
 * into proto messages, and several draw Compose screens as explicit composer calls. Each function
 * that opens a restart group follows one shape: fold every parameter's change state into a dirty
 * bit mask, then either emit nodes or skip to the group end, and finally hand the restart scope a
 * lambda built from the same arguments. Cached lambdas and state live in remembered slots, read
 * with rememberedValue and replaced only when a key changed or the slot still holds
 * ComposerConstants.EMPTY. ColorRow draws through AccountIcon, BottomActionPanel through
 * BadgeEntry, and toLayoutProto relies on adaptSizeClass and the two alignment mappers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View

import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashSet
import java.util.SortedSet

import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Subclasses supply describe(), which toString returns because baseIndex can only ever hold 19.
 */
abstract class UiHelper {

    @JvmField
    val baseIndex: Int = 19

    abstract fun describe(): String

    /**
     * Returns describe() whenever baseIndex is 19, which the field guarantees for every instance,
     * so super.toString() is only a fallback for other values.
     */
    override fun toString(): String {
        when (baseIndex) {
            19 -> return describe()
            else -> return super.toString()
        }
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
        const val DEFAULT_INDEX: Int = 0

        /**
         * Built once when the companion initializes and shared, so every caller passing
         * DEFAULT_CONTENT hands over the same object.
         */
        @JvmField
        val DEFAULT_CONTENT: ComposableBlock = ComposableBlock(IndexedLambda(29), false, 436167800)

        /**
         * One zero-length array shared by all callers, so code needing an empty stack trace does
         * not allocate a new array each time.
         */
        @JvmField
        val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf()

        @JvmField
        val DEFAULT_HANDLER: SharedLambda = SharedLambda(12)

        @JvmField
        val ADDITIONAL_VIDEO_CSI: FeatureFlag = FeatureFlag("additional_video_csi", -1, 1L, true)

        /**
         * Holds just ADDITIONAL_VIDEO_CSI; a new flag declared in this companion appears here only
         * if it is also added to this array.
         */
        @JvmField
        val FEATURES: Array<FeatureFlag> = arrayOf(ADDITIONAL_VIDEO_CSI)

        /**
         * Wraps set so that only elements accepted by filter are visible, returning a FilteredSet
         * or a FilteredSortedSet. Sorted input is checked first, so a sorted source keeps a sorted
         * view. When the input is already a filtered wrapper, its base is unwrapped and its filter
         * is combined with the new one in a CompositePredicate, old filter first. Repeated calls
         * therefore give one wrapper over the original base rather than a growing chain of
         * wrappers.
         */
        @JvmStatic
        fun filterSet(
            set: Set<Any?>,
            filter: SetFilter,
        ): FilteredSet = when (set) {
            is SortedSet<*> -> {
                val sortedSet = set as SortedSet<Any?>
                // A filtered sorted set lands here, not in the FilteredSet branch, because the
                // SortedSet test comes first; its base must itself be a SortedSet for the cast
                // below to succeed.
                if (sortedSet is FilteredSet) {
                    val combined = CompositePredicate(listOf(sortedSet.filter, filter))
                    FilteredSortedSet(
                        sortedSet.base as SortedSet<Any?>,
                        combined,
                    )
                } else {
                    FilteredSortedSet(sortedSet, filter)
                }
            }

            is FilteredSet -> {
                // Same flattening for an unsorted filtered set: the new wrapper sits directly on
                // the old base and carries both filters.
                val combined = CompositePredicate(listOf(set.filter, filter))
                FilteredSet(set.base as Set<Any?>, combined)
            }

            else -> FilteredSet(set, filter)
        }

        /**
         * Creates and installs a PlaceholderRegistry for context once; when
         * PlaceholderRegistry.current() already returns a value, nothing new is built. Each risky
         * step runs under CrashGuard. A step is skipped when its object or the PlaceholderRegistry
         * class is listed in crashedObjects. A Throwable is passed to CrashGuard.report with the
         * instance for the receiver registration, and with the class for the outer block and for
         * the installation.
         */
        @JvmStatic
        fun attachPlaceholder(context: Context) {
            if (PlaceholderRegistry.current() != null) {
                PlaceholderRegistry.current()
                return
            }
            // The registry is constructed before any guard check, so when the class is already
            // listed as crashed this instance is created but neither registered nor installed.
            val placeholder = PlaceholderRegistry(context)
            val crashedObjects = CrashGuard.crashedObjects
            if (!crashedObjects.contains(PlaceholderRegistry::class.java)) {
                try {
                    if (!crashedObjects.contains(placeholder)) {
                        try {
                            // Registers the new registry as a broadcast receiver for the action in
                            // the IntentFilter, through the object NavigationEvents.register
                            // returns for the registry's own context.
                            NavigationEvents.register(placeholder.context as Context).registerReceiver(
                                placeholder,
                                IntentFilter("com.parse.bolts.measurement_event"),
                            )
                        } catch (e: Throwable) {
                            CrashGuard.report(placeholder, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.report(PlaceholderRegistry::class.java, e)
                }
            }
            // The class check is repeated before installing, reading CrashGuard.crashedObjects
            // again, so installation is decided by the list as it stands after the registration
            // attempt.
            if (!CrashGuard.crashedObjects.contains(PlaceholderRegistry::class.java)) {
                try {
                    // Installing sets the instance that PlaceholderRegistry.current() reads back;
                    // a failed receiver registration does not prevent this step unless the class
                    // itself is listed.
                    PlaceholderRegistry.instance = placeholder
                } catch (e: Throwable) {
                    CrashGuard.report(PlaceholderRegistry::class.java, e)
                }
            }
            PlaceholderRegistry.current()
        }

        /**
         * Looks up resId through the Context taken from LocalContext, so the text comes from that
         * context's resources; both consume calls need a composer inside an active composition.
         */
        @JvmStatic
        fun localizedString(resId: Int, composer: Composer): String {
            val configurationLocal = LocalConfiguration
            val composerImpl = composer as Composer
            // Reading the configuration makes the string follow configuration changes.
            composerImpl.consume(configurationLocal)
            return (composerImpl.consume(LocalContext) as Context).resources.getString(resId)
        }

        /**
         * Sums element hash codes, with null adding 0, so two sets holding the same elements give
         * the same value whatever their iteration order; {1, 2} and {2, 1} both give 3. The sum
         * wraps on Int overflow, matching the java.util.Set hashCode rule.
         */
        @JvmStatic
        fun unorderedHash(set: Set<Any?>): Int {
            var hash = 0
            set.forEach { element -> hash += element?.hashCode() ?: 0 }
            return hash
        }

        /**
         * Both arguments are checked against null, named set1 and set2 in the check, before a
         * UnionSet is built over them.
         */
        @JvmStatic
        fun combineSets(set1: Set<Any?>, set2: SetSource): UnionSet {
            RuntimeUtils.checkNotNull(set1, "set1")
            RuntimeUtils.checkNotNull(set2, "set2")
            return UnionSet(set1, set2)
        }

        /**
         * Reads FLASH_INFO_AVAILABLE from the camera characteristics and reduces every outcome to
         * a Boolean. It returns the stored value when present, false when the key is missing, and
         * false when reading throws BufferUnderflowException. Other exceptions are not caught and
         * reach the caller.
         */
        @JvmStatic
        fun hasFlashUnit(cameraInfo: CameraInfo): Boolean {
            var available: Boolean?
            try {
                val key = CameraCharacteristics.FLASH_INFO_AVAILABLE
                available = (cameraInfo.characteristics as CharacteristicsCompat).get(key) as Boolean?
            } catch (exception: BufferUnderflowException) {
                // A registered FlashAvailabilityBufferUnderflowQuirk marks the exception as
                // expected on this device, so it goes to logAtLevel; without the quirk it goes to
                // logError. Both paths end with available set to false.
                if (DeviceQuirks.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    String.format(
                        "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Integer.valueOf(Build.VERSION.SDK_INT),
                    )
                    SharedHelpers.logAtLevel(3, "FlashAvailability")
                } else {
                    String.format(
                        "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Integer.valueOf(Build.VERSION.SDK_INT),
                    )
                    SharedHelpers.logError("FlashAvailability")
                }
                // Setting FALSE here keeps the null check below from also logging for the
                // exception case.
                available = java.lang.Boolean.FALSE
            }
            // A null result means the key was absent; that case gets its own log call and then
            // counts as no flash.
            if (available == null) {
                SharedHelpers.logAtLevel(5, "FlashAvailability")
            }
            return available ?: false
        }

        /**
         * Picks an initial HashSet capacity large enough to hold expectedSize elements under the
         * default 0.75 load factor without a resize.
         */
        @JvmStatic
        fun newHashSetOfSize(expectedSize: Int): HashSet<Any?> {
            val int = when {
                // Below 3 the capacity is expectedSize + 1, after checkNonNegative is applied to
                // the argument: 0 gives 1 and 2 gives 3. Negative values also land in this branch
                // and reach that check.
                expectedSize < 3 -> {
                    CheckAndLambdaUtils.checkNonNegative(expectedSize, "expectedSize")
                    expectedSize + 1
                }

                // Divides by the load factor and rounds up: 12 gives 16, 13 gives ceil(17.33) =
                // 18. Above this bound the quotient can pass Int.MAX_VALUE (Int.MAX_VALUE / 0.75
                // is about 2.86 billion), so those sizes get Int.MAX_VALUE directly.
                expectedSize < 1073741824 -> {
                    kotlin.math.ceil(expectedSize / 0.75).toInt()
                }

                else -> Int.MAX_VALUE
            }
            return HashSet<Any?>(int)
        }

        /**
         * Compares name with each ResourceLockType entry's exact, case-sensitive name and returns
         * the first match. Null or an unknown name gives null instead of the exception
         * Enum.valueOf throws.
         */
        @JvmStatic
        fun resourceLockTypeOf(name: String?): ResourceLockType? =
            ResourceLockType.entries.firstOrNull { it.name == name }

        /**
         * Builds "sha256/" followed by the padded Base64 of the SHA-256 digest of the
         * certificate's encoded public key. The key bytes are range-checked, wrapped in a
         * ByteSequence and hashed through its digest call, and the Base64 step is written out by
         * hand. A SHA-256 digest is 32 bytes, so the result is 44 Base64 characters ending in one
         * '=', 51 characters with the prefix.
         */
        @JvmStatic
        fun certificateFingerprint(certificate: X509Certificate): String {
            val builder = StringBuilder("sha256/")
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            // Offset 0 and count length are both taken from encoded itself, so the checked range
            // is the whole array.
            BoundsChecks.checkOffsetAndCount(encoded.size.toLong(), 0L, length.toLong())
            var i = 0
            val digest = ByteSequence(ArrayHelpers.copyOfRange(encoded, 0, length)).digest("SHA-256").data
            val alphabet = Base64Tables.BASE64
            // Base64 of the SHA-256 digest of the public key.
            val out = ByteArray((digest.size + 2) / 3 * 4)
            // fullEnd is the largest multiple of 3 not above the digest size; for 32 bytes it is
            // 30, leaving rest = 2.
            val fullEnd = digest.size - digest.size % 3
            var pos = 0
            // Each group of 3 bytes becomes 4 six-bit indexes into alphabet: the top 6 bits of b0,
            // the low 2 bits of b0 with the top 4 of b1, the low 4 of b1 with the top 2 of b2, and
            // the low 6 of b2. Masking with 0xff before shifting right undoes the sign extension
            // of Byte.toInt, so a byte 0xFF counts as 255, not -1.
            while (i < fullEnd) {
                val b0 = digest[i].toInt()
                val b1 = digest[i + 1].toInt()
                val b2 = digest[i + 2].toInt()
                i += 3
                out[pos] = alphabet[(b0 and 0xff) shr 2]
                out[pos + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                out[pos + 2] = alphabet[((b1 and 0xf) shl 2) or ((b2 and 0xff) shr 6)]
                out[pos + 3] = alphabet[b2 and 0x3f]
                pos += 4
            }
            val rest = digest.size - fullEnd
            // Two leftover bytes give three characters and one '=' (byte 61), one leftover byte
            // gives two characters and two '=', and rest = 0 writes nothing more, since out was
            // sized for whole 4-character groups.
            if (rest != 1) {
                if (rest == 2) {
                    val b0 = digest[i].toInt()
                    val b1 = digest[i + 1].toInt()
                    out[pos] = alphabet[(b0 and 0xff) shr 2]
                    out[pos + 1] = alphabet[((b0 and 3) shl 4) or ((b1 and 0xff) shr 4)]
                    out[pos + 2] = alphabet[(b1 and 0xf) shl 2]
                    out[pos + 3] = 61
                }
            } else {
                val b0 = digest[i].toInt()
                out[pos] = alphabet[(b0 and 0xff) shr 2]
                out[pos + 1] = alphabet[(b0 and 3) shl 4]
                out[pos + 2] = 61
                out[pos + 3] = 61
            }
            return builder.append(String(out, Charsets.UTF_8)).toString()
        }

        /**
         * Walks a big-endian table directory at the buffer's current position to find one table,
         * then a matching entry in that table's list, and returns a MetadataHolder pointing into
         * that entry's data. A failed step logs the error and returns null. All reads happen on a
         * duplicate, which the returned holder keeps.
         */
        @JvmStatic
        fun readMappedMetadata(buffer: MappedByteBuffer): MetadataHolder? {
            // A duplicate shares the content but has its own position and byte order, so the seeks
            // below and the later switch to little-endian leave the caller's buffer as it was.
            val byteBuffer = buffer.duplicate()
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips 4 leading bytes, then reads the record count as an unsigned 16-bit value, so
            // 0xFFFF counts as 65535, not -1.
            byteBuffer.position(byteBuffer.position() + 4)
            val numRecords = byteBuffer.short.toInt() and 0xFFFF
            // More than 100 records is treated as unreadable input, and the read stops before any
            // record is scanned.
            if (numRecords > 100) {
                Logger.error("Cannot read metadata.")
                return null
            }
            // Skips the 6 bytes after the count, leaving the position on the first 16-byte record.
            byteBuffer.position(byteBuffer.position() + 6)
            var recordOffset = -1L
            val recordCount = numRecords
            // Looks for the "meta" table, then for its "Emji"/"emji" entry.
            for (i in 0 until recordCount) {
                // Each record is 16 bytes: a tag, 4 skipped bytes, an offset, and 4 more skipped
                // bytes. Masking with 0xFFFFFFFFL reads the offset as unsigned, so values above
                // Int.MAX_VALUE stay positive.
                val tag = byteBuffer.getInt()
                byteBuffer.position(byteBuffer.position() + 4)
                val offset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                byteBuffer.position(byteBuffer.position() + 4)
                // The first record whose tag equals the constant wins, and its offset is used
                // below as an absolute position in the buffer.
                if (1835365473 == tag) {
                    recordOffset = offset
                    break
                }
            }
            // A tag never found leaves recordOffset at -1 and falls through to the error.
            if (recordOffset != -1L) {
                // Moving by the difference lands exactly on recordOffset; for example, a position
                // of 28 and an offset of 300 advance by 272.
                val nextOffset = recordOffset - byteBuffer.position()
                byteBuffer.position(byteBuffer.position() + nextOffset.toInt())
                // Skips 12 bytes at the start of the table, then reads its list length as an
                // unsigned 32-bit count.
                byteBuffer.position(byteBuffer.position() + 12)
                val listCount = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                var listIndex = 0
                while (listIndex < listCount) {
                    // List entries are 12 bytes: a tag, an offset relative to the table start, and
                    // a third int read only to advance past it.
                    val k = byteBuffer.getInt()
                    val valueOffset = byteBuffer.getInt().toLong() and 0xFFFFFFFFL
                    byteBuffer.getInt()
                    // Entries whose tag matches neither constant are passed over. The first match
                    // ends the search, and running off the end of the list falls through to the
                    // error.
                    if (1164798569 != k && 1701669481 != k) {
                        listIndex++
                        continue
                    }
                    // valueOffset is relative to the table, so adding recordOffset gives the
                    // absolute position of the entry's data.
                    byteBuffer.position((valueOffset + recordOffset).toInt())
                    val metadataHolder = MetadataHolder()
                    // From here on the data is read little-endian, unlike the big-endian directory
                    // above.
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The int at the data start is a forward offset to a root: headerOffset =
                    // start + that int. The int stored at the root is then subtracted to find
                    // entry, and the 16-bit value at entry is kept. For example, a start of 1000
                    // holding 12 gives a root at 1012; if 1012 holds 8, entry is 1004. These
                    // indexed reads do not move the position.
                    val headerSize = byteBuffer.getInt(byteBuffer.position())
                    val headerOffset = byteBuffer.position() + headerSize
                    metadataHolder.buffer = byteBuffer
                    metadataHolder.offset = headerOffset
                    metadataHolder.entry = headerOffset - byteBuffer.getInt(headerOffset)
                    metadataHolder.value = (metadataHolder.buffer as ByteBuffer).getShort(metadataHolder.entry)
                    return metadataHolder
                }
            }
            Logger.error("Cannot read metadata.")
            return null
        }

        /**
         * Returns the Android View hosting modifierNode's layout node. The node must be attached;
         * otherwise InlineFailures.illegalState is called with the message before the lookup runs.
         */
        @JvmStatic
        fun viewOf(modifierNode: Modifier.Node): View {
            if (!(modifierNode as ModifierElementNode).node.isAttached) {
                InlineFailures.illegalState("Cannot get View because the Modifier node is not currently attached.")
            }
            return AndroidViewLookup.interopView(NodeHelpers.requireLayoutNode(modifierNode)) as View
        }

        /**
         * Chooses a ResourceLockType in priority order. isLocked gives PAY. Otherwise an explicit
         * adLocked gives AD for true and FREE for false. Only when adLocked is null does numDots
         * decide: 3 means AD and anything else FREE. numDots must be non-null in that case because
         * it is read with !!. Examples: (false, null, 3) gives AD, and (true, false, 3) gives PAY.
         */
        @JvmStatic
        fun lockTypeFor(
            isLocked: Boolean,
            adLocked: Boolean?,
            numDots: Int?,
        ): ResourceLockType {
            if (isLocked) return ResourceLockType.PAY
            if (adLocked == true) return ResourceLockType.AD
            if (adLocked == false) return ResourceLockType.FREE
            return if (numDots!! == 3) ResourceLockType.AD else ResourceLockType.FREE
        }

        /**
         * Uses the per-item flags when at least one is non-null: widgetLocked true gives PAY, else
         * fontLocked true gives AD, else FREE, and isLocked and numDots are ignored. Only when
         * both flags are null does it fall back to isLocked for PAY and numDots == 3 for AD, with
         * a null numDots giving FREE. Example: (false, null, true, 3) gives FREE, while (null,
         * null, true, 3) gives PAY.
         */
        @JvmStatic
        fun lockTypeForFlags(
            widgetLocked: Boolean?,
            fontLocked: Boolean?,
            isLocked: Boolean,
            numDots: Int?,
        ): ResourceLockType {
            if (widgetLocked == null && fontLocked == null) {
                if (isLocked) return ResourceLockType.PAY
                return if (numDots == 3) ResourceLockType.AD else ResourceLockType.FREE
            }
            if (widgetLocked == true) return ResourceLockType.PAY
            if (fontLocked == true) return ResourceLockType.AD
            return ResourceLockType.FREE
        }

        /**
         * Runs block and transform inside a ScopedBlock through SharedHelpers.runScoped and
         * suspends until that returns. Exceptions other than FlowAbortedException are not caught
         * here and reach the caller.
         */
        @JvmStatic
        suspend fun mapSkipped(block: () -> Unit, transform: (Throwable?, Throwable) -> Unit) {
            try {
                SharedHelpers.runScoped(ScopedBlock(block, transform, null, 2))
            } catch (skipped: FlowAbortedException) {
                // An aborted flow ends the call normally.
            }
        }

        /**
         * On API 31 and above the mapping is left entirely to ProfileAdapter.INSTANCE.resolve,
         * which receives the dimension unchanged. Below 31, the four dimension classes map
         * one-to-one to DimensionType values. Null or any other class is reported through
         * Failures.illegalState and yields null.
         */
        @JvmStatic
        fun adaptSizeClass(dimension: Dimension?): DimensionType? {
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                return ProfileAdapter.INSTANCE.resolve(dimension)
            }
            return when (dimension) {
                is ExactDimension -> DimensionType.EXACT
                is WrapDimension -> DimensionType.WRAP
                is FillDimension -> DimensionType.FILL
                is ExpandDimension -> DimensionType.EXPAND
                else -> {
                    Failures.illegalState("After resolution, no other type should be present")
                    null
                }
            }
        }

        /**
         * Maps 0, 1 and 2 to top, center and bottom. Any other value is reported with its
         * description through ArgumentFailures.withMessage and gives null, which toLayoutProto
         * passes on as the alignment.
         */
        @JvmStatic
        fun verticalAlignmentOf(value: Int): VerticalAlignmentType? = when (value) {
            0 -> VerticalAlignmentType.TOP
            1 -> VerticalAlignmentType.CENTER_VERTICALLY
            2 -> VerticalAlignmentType.BOTTOM
            else -> {
                ArgumentFailures.withMessage(VerticalAlignmentText.describe(value), "unknown vertical alignment ")
                null
            }
        }

        /**
         * Same scheme for the horizontal axis: 0 start, 1 center, 2 end, and anything else is
         * reported and gives null.
         */
        @JvmStatic
        fun horizontalAlignmentOf(value: Int): HorizontalAlignmentType? = when (value) {
            0 -> HorizontalAlignmentType.START
            1 -> HorizontalAlignmentType.CENTER_HORIZONTALLY
            2 -> HorizontalAlignmentType.END
            else -> {
                ArgumentFailures.withMessage(HorizontalAlignmentText.describe(value), "unknown horizontal alignment ")
                null
            }
        }

        // Reads the value as an unsigned 64-bit number.
        @JvmStatic
        fun unpackDouble(packed: Long): Double =
            (packed ushr 11).toDouble() * 2048.0 + (packed and 2047L).toDouble()

        /**
         * Returns the integer mean of the item sizes plus carousel.spacing, added once. Example:
         * sizes 10, 20 and 25 with spacing 8 give 55 / 3 = 18, then 26. An empty item list returns
         * 0 without adding spacing, which also avoids dividing by zero.
         */
        @JvmStatic
        fun averageWidth(carousel: DefaultConfig): Int {
            val carouselItems: List<CarouselItem> = carousel.items
            if (carouselItems.isEmpty()) return 0
            val sum = carouselItems.fold(0) { acc, item -> acc + item.size }
            return sum / carouselItems.size + carousel.spacing
        }

        /**
         * Writes 1 followed by the value's own fields, or 0 alone for null; the reading side must
         * read that int first and read a value only when it is 1. The flags passed to
         * writeToParcel are 0.
         */
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Draws one bottom-bar tab: a box filling the height and clickable to select the tab,
         * holding a centered column of a 24 dp icon, a 4 dp spacer and the tab title. selected
         * compares the view model's current tab with tab.id and sets the icon source, text size,
         * weight and color. The HomeScreenViewModel comes from the LocalViewModelStoreOwner;
         * without one the call reports an illegal state and returns.
         */
        @JvmStatic
        fun AccountIcon(modifier: Modifier, tab: TabSpec, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-229119934)
            // The low bits of dirty record parameter changes: 4 or 2 for modifier changed or
            // unchanged, and 32 or 16 for tab. Masked with 0x13, a result of 18 means both are
            // unchanged and bit 0 is clear, the only case in which the second argument to
            // shouldExecute is false.
            val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or
                (if (composerImpl.changed(tab)) 32 else 16)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Two groups open around the view model lookup and are closed together right after
                // resolve; keep the two starts and the two endGroup calls paired when editing this
                // block.
                composerImpl.startReplaceableGroup(1890788296)
                val owner = ViewModelOwnerLocals.current(composerImpl)
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ViewModelHelpers.createFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is DefaultFactoryOwner) owner.defaultCreationExtras() else EmptyExtras.INSTANCE
                val resolved = ViewModelResolver.resolve(HomeScreenViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                val viewModel = resolved as HomeScreenViewModel
                val contextLocal = LocalContext
                val title = (composerImpl.consume(contextLocal) as Context).getString(tab.titleRes)
                val selected = viewModel.currentTab.current() == tab.id
                val tabModifier = modifier.then(SizeModifiers.FILL_MAX_HEIGHT)
                // The click lambda is rebuilt when tab changed (its dirty slot equals 32) or the
                // view model instance differs; otherwise the remembered SelectTabAction is reused,
                // and clickable gets the same lambda object.
                val selectInvalid = ((dirty and 0x70) == 32) or composerImpl.changedInstance(viewModel)
                var onSelect = composerImpl.rememberedValue()
                if (selectInvalid || onSelect === ComposerConstants.EMPTY) {
                    onSelect = SelectTabAction(14, viewModel, tab)
                    composerImpl.updateRememberedValue(onSelect)
                }
                val clickableModifier = ComposeCalls.clickable(tabModifier, onSelect as Function0<Unit>, 6)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false)
                // Node setup follows a fixed order: start a reusable node, create it when
                // inserting or reuse the existing one, then apply measure policy, locals, key
                // hash, the attach step and modifier. The same sequence repeats for the column
                // below and in the other composables here.
                val boxKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val boxLocals = composerImpl.currentCompositionLocalMap()
                val boxModifier = SharedHelpers.materializeModifier(composerImpl, clickableModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY
                RuntimeUtils.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.SET_LOCAL_MAP
                RuntimeUtils.updateNode(composerImpl, boxLocals, setLocalMap)
                val setKeyHash = NodeUpdaters.SET_KEY_HASH
                RuntimeUtils.updateNode(composerImpl, boxKeyHash, setKeyHash)
                val onAttach = NodeUpdaters.ON_ATTACH
                RuntimeUtils.reconcileNode(composerImpl, onAttach)
                val setModifier = NodeUpdaters.SET_MODIFIER
                RuntimeUtils.updateNode(composerImpl, boxModifier, setModifier)
                val columnPolicy = ColumnPolicies.measurePolicy(
                    Arrangements.CENTER,
                    Alignments.CENTER_HORIZONTALLY,
                    composerImpl,
                    54,
                )
                val columnKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val columnLocals = composerImpl.currentCompositionLocalMap()
                val emptyModifier = EmptyModifier.INSTANCE
                val columnModifier = SharedHelpers.materializeModifier(composerImpl, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
                RuntimeUtils.updateNode(composerImpl, columnLocals, setLocalMap)
                CommonHelpers.updateKeyHashAndReconcile(columnKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
                RuntimeUtils.updateNode(composerImpl, columnModifier, setModifier)
                // The two branches open groups with different keys, so switching between selected
                // and unselected replaces the icon content instead of updating it in place. The
                // selected branch loads tab.iconUrl through an image request, while the unselected
                // one draws the drawable tab.iconRes.
                if (selected) {
                    composerImpl.startReplaceGroup(251940071)
                    val context = composerImpl.consume(contextLocal) as Context
                    val request = ImageRequestBuilder(context)
                    request.data = tab.iconUrl
                    request.decoderFactory = ImageDecoderFactory()
                    ImageRequestDefaults.apply(request)
                    ImageComposables.image(
                        PainterAndAnimationSpecs.rememberImagePainter(0, 62, composerImpl, request.build()),
                        title,
                        SizeModifiers.size(emptyModifier, 24.0f),
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        384,
                        120,
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(252520174)
                    val iconModifier = SizeModifiers.size(emptyModifier, 24.0f)
                    ImageComposables.image(
                        Painters.painterResource(tab.iconRes, composerImpl, 0),
                        title,
                        iconModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        392,
                        120,
                    )
                    composerImpl.endGroup(false)
                }
                Spacers.spacer(composerImpl, SizeModifiers.height(emptyModifier, 4.0f))
                val alignment = TextAlignValue(3)
                val fontFamily = FontFamilies.DEFAULT
                // Selected text is 14 sp with the emphasized weight and accent color; unselected
                // text is 12 sp with regular weight and secondary color. The color group closes
                // before the text is emitted.
                val fontSize = TextUnits.sp(if (!selected) 12 else 14)
                val fontWeight = if (selected) FontWeights.EMPHASIZED else FontWeights.REGULAR
                val textColor: Long
                if (selected) {
                    composerImpl.startReplaceGroup(8165671)
                    textColor = (composerImpl.consume(ColorLocals.LOCAL_COLORS) as AppColors).accent
                } else {
                    composerImpl.startReplaceGroup(8166985)
                    textColor = (composerImpl.consume(ColorLocals.LOCAL_COLORS) as AppColors).secondary
                }
                composerImpl.endGroup(false)
                TextComposables.text(
                    title, null, 0L, 0L, null, null, 0L, null, alignment, 0L, 0, false, 0, 0,
                    TextStyleSpec(textColor, fontSize, fontWeight, null, fontFamily, 0L, 0, 0L, null, 16777176),
                    composerImpl, 0, 0, 130046,
                )
                // Closes the column node, then the box node, in the reverse order of opening.
                composerImpl.endGroup(true)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // A non-null restart scope receives a RecomposeTabItem built from the same modifier,
            // tab and changed value, so a restart works from the inputs of this call.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeTabItem(modifier, tab, changed, 7)
            }
        }

        /**
         * Lays out four fixed tabs in a 62 dp row on the bar color, evenly spaced and vertically
         * centered. Each tab is drawn by AccountIcon with weight 1 so all four share the width
         * equally. changed is the only input, so the body can be skipped only when bit 0 is clear
         * and its low two bits equal 2.
         */
        @JvmStatic
        fun ColorRow(changed: Int, composer: Composer) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-834347951)
            if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val tabs = ListBuilders.listOf(
                    *arrayOf<TabSpec>(LeadingTab.INSTANCE, SecondTab.INSTANCE, ThirdTab.INSTANCE, TrailingTab.INSTANCE),
                )
                val barColor = ColorValue.BAR_COLOR
                val shape = ImageComposables.RECTANGLE
                val rowModifier = SizeModifiers.height(
                    Backgrounds.background(EmptyModifier.INSTANCE, barColor, shape),
                    62.0f,
                ).then(SizeModifiers.FILL_MAX_SIZE)
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.EVENLY_SPACED, verticalAlignment, composerImpl, 54)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = SharedHelpers.materializeModifier(composerImpl, rowModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, rowPolicy, NodeUpdaters.SET_MEASURE_POLICY)
                RuntimeUtils.updateNode(composerImpl, locals, NodeUpdaters.SET_LOCAL_MAP)
                RuntimeUtils.updateNode(composerImpl, keyHash, NodeUpdaters.SET_KEY_HASH)
                RuntimeUtils.reconcileNode(composerImpl, NodeUpdaters.ON_ATTACH)
                RuntimeUtils.updateNode(composerImpl, materialized, NodeUpdaters.SET_MODIFIER)
                composerImpl.startReplaceGroup(-1916145921)
                // AccountIcon always compares its own modifier and tab, so passing 0 as changed
                // gives it no hints and it decides by itself.
                for (tab in tabs as Iterable<TabSpec>) {
                    AccountIcon(LayoutWeight(1.0f, true), tab, composerImpl, 0)
                }
                composerImpl.endGroup(false)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeByIndex(changed, 17)
            }
        }

        /**
         * Shows a slider across the width of a 30 dp box and, while a remembered visibility flag
         * is true, a popup tooltip anchored to the slider that renders the value through a
         * formatter. VisibilitySetter sets the flag from the slider's callback, and
         * ValueFinishedAction pairs it with onValueChangeFinished. AnchorTracker receives layout
         * coordinates through AnchorUpdater, and the popup appears only once those coordinates
         * exist and are attached.
         */
        @JvmStatic
        fun GradientBox(
            modifier: Modifier,
            value: Float,
            onValueChange: (Float) -> Unit,
            valueRange: ValueRange,
            formatter: ((Float) -> String)?,
            activeColor: Long,
            inactiveColor: Long,
            onValueChangeFinished: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            var trackColor = inactiveColor
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1632233984)
            // Each parameter is compared only when its slot in changed is zero, meaning the caller
            // gave no hint; otherwise the caller's bits are kept. Slots are 3 bits wide from bit 1
            // upward: modifier 0xe, value 0x70, onValueChange 0x380, valueRange 0x1c00, and so on.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 256 else 128)
            }
            // The 0x6000 bits (formatter slot) and 0xc00000 bits (inactiveColor slot) are set
            // outright instead of being compared.
            var dirty2 = (if ((changed and 0xc00) == 0) {
                dirty or (if (composerImpl.changed(valueRange)) 2048 else 1024)
            } else {
                dirty
            }) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changed(5.0f)) 131072 else 65536)
            }
            var dirty3 = (if ((0x180000 and changed) == 0) {
                dirty2 or (if (composerImpl.changedLong(activeColor)) 1048576 else 524288)
            } else {
                dirty2
            }) or 0xc00000
            if ((0x6000000 and changed) == 0) {
                dirty3 = dirty3 or (if (composerImpl.changedInstance(onValueChangeFinished)) 67108864 else 33554432)
            }
            val currentFormatter: ((Float) -> String)?
            if (composerImpl.shouldExecute(dirty3 and 1, (0x2492493 and dirty3) != 38347922)) {
                composerImpl.startDefaults()
                val empty = ComposerConstants.EMPTY
                val resolvedFormatter: ((Float) -> String)?
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    resolvedFormatter = formatter
                } else {
                    var defaultFormatter = composerImpl.rememberedValue()
                    if (defaultFormatter === empty) {
                        defaultFormatter = DefaultValueFormatter(2)
                        composerImpl.updateRememberedValue(defaultFormatter)
                    }
                    resolvedFormatter = defaultFormatter as (Float) -> String
                    trackColor = Palette.DEFAULT_TRACK
                }
                composerImpl.endDefaults()
                // The visibility flag starts false, and it and the AnchorTracker are created on
                // first composition only, then reused from their slots.
                var visibleState = composerImpl.rememberedValue()
                if (visibleState === empty) {
                    visibleState = StateAndBitmapHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composerImpl.updateRememberedValue(visibleState)
                }
                val tooltipVisible = visibleState as MutableState
                var tracker = composerImpl.rememberedValue()
                if (tracker === empty) {
                    tracker = AnchorTracker()
                    composerImpl.updateRememberedValue(tracker)
                }
                val anchorTracker = tracker as AnchorTracker
                // The tooltip offset is -6 dp rounded to whole pixels at the current density; for
                // example, at density 2.0 it is -12 px.
                val tooltipOffsetPx = (composerImpl.consume(UiLocals.DENSITY) as DensityScale).roundToPx(-6.0f)
                val boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 30.0f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = SharedHelpers.materializeModifier(composerImpl, boxModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, boxPolicy, NodeUpdaters.SET_MEASURE_POLICY)
                RuntimeUtils.updateNode(composerImpl, locals, NodeUpdaters.SET_LOCAL_MAP)
                RuntimeUtils.updateNode(composerImpl, keyHash, NodeUpdaters.SET_KEY_HASH)
                RuntimeUtils.reconcileNode(composerImpl, NodeUpdaters.ON_ATTACH)
                RuntimeUtils.updateNode(composerImpl, materialized, NodeUpdaters.SET_MODIFIER)
                val fillModifier = SizeModifiers.FILL_MAX_SIZE
                val thumbSize = ThumbSize(5.0f)
                var showTooltip = composerImpl.rememberedValue()
                if (showTooltip === empty) {
                    showTooltip = VisibilitySetter(6, tooltipVisible)
                    composerImpl.updateRememberedValue(showTooltip)
                }
                val onShowTooltip = showTooltip as Function1<Any?, Unit>
                // The finish action is rebuilt when onValueChangeFinished reported changed,
                // meaning its slot holds 67108864 (0x4000000), or when the slot is still empty.
                val finishedChanged = (0xe000000 and dirty3) == 67108864
                var finish = composerImpl.rememberedValue()
                if (finishedChanged || finish === empty) {
                    finish = ValueFinishedAction(onValueChangeFinished, tooltipVisible, 2)
                    composerImpl.updateRememberedValue(finish)
                }
                val onFinish = finish as Function0<Unit>
                val trackerChanged = composerImpl.changedInstance(anchorTracker)
                var anchorUpdate = composerImpl.rememberedValue()
                if (trackerChanged || anchorUpdate === empty) {
                    anchorUpdate = AnchorUpdater(16, anchorTracker)
                    composerImpl.updateRememberedValue(anchorUpdate)
                }
                LayoutExtras.slider(
                    fillModifier,
                    value,
                    onValueChange,
                    valueRange,
                    0L,
                    thumbSize,
                    activeColor,
                    trackColor,
                    onShowTooltip,
                    onFinish,
                    null,
                    anchorUpdate as Function1<Any?, Unit>,
                    composerImpl,
                    (dirty3 and 0x1c00000) or ((dirty3 and 0x70) or 0x6000006 or (dirty3 and 0x380) or
                        (dirty3 and 0x1c00) or (0x70000 and dirty3) or (0x380000 and dirty3)),
                    0,
                    1040,
                )
                composerImpl.endGroup(true)
                // Each of the three outcomes below opens its own group, so the popup is added or
                // removed as a unit when visibility or the anchor changes. currentFormatter is set
                // on every path because the restart lambda needs it.
                if (tooltipVisible.value as Boolean) {
                    composerImpl.startReplaceGroup(-1735686895)
                    val coordinates = anchorTracker.coordinates
                    if (coordinates != null && coordinates.isAttached()) {
                        composerImpl.startReplaceGroup(-1735577527)
                        currentFormatter = resolvedFormatter
                        Popups.popup(
                            TooltipPositionProvider(coordinates, valueRange, value, tooltipOffsetPx),
                            null,
                            PopupOptions(false, 16),
                            CheckAndLambdaUtils.composableLambda(
                                -445366932,
                                TooltipContent(currentFormatter, value),
                                composerImpl,
                            ),
                            composerImpl,
                            3456,
                            2,
                        )
                        composerImpl.endGroup(false)
                    } else {
                        currentFormatter = resolvedFormatter
                        composerImpl.startReplaceGroup(-1733247102)
                        composerImpl.endGroup(false)
                    }
                    composerImpl.endGroup(false)
                } else {
                    currentFormatter = resolvedFormatter
                    composerImpl.startReplaceGroup(-1733241150)
                    composerImpl.endGroup(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
                currentFormatter = formatter
            }
            // The restart lambda gets currentFormatter and trackColor; after a skipped body these
            // are the formatter and inactiveColor as passed, otherwise the resolved values.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeSlider(
                    modifier,
                    value,
                    onValueChange,
                    valueRange,
                    currentFormatter,
                    activeColor,
                    trackColor,
                    onValueChangeFinished,
                    changed,
                )
            }
        }

        /**
         * Wraps one item of a reorderable lazy list in a row and picks its motion from
         * DragReorderState. The dragged item is lifted with zIndex 1 and translated through a
         * layer block built from the animated current offset. The item whose index equals
         * previousIndexState is lifted the same way with the animated previous offset. Every other
         * item uses AnimateItemModifier with a linear fade-in tween and spring-based placement and
         * fade-out. content receives the row scope and whether this item is the dragged one.
         */
        @JvmStatic
        fun AnimatedDragItem(
            itemScope: LazyItemScope,
            state: DragReorderState,
            index: Int,
            content: ComposableBlock,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1839362617)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(index)) 256 else 128)
            }
            val modifierMask = changed and 0xc00
            val baseModifier = EmptyModifier.INSTANCE
            if (modifierMask == 0) {
                dirty = dirty or (if (composerImpl.changed(baseModifier)) 2048 else 1024)
            }
            val dirty2 = if ((changed and 0x6000) == 0) {
                dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            } else {
                dirty
            }
            if (composerImpl.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                // Both offset animations are set up before the branch, so they run for every item
                // whatever its role in the drag.
                val current = FloatAnimations.animateFloat(state.currentOffset(), null, "current", composerImpl, 3072, 22)
                val previous = FloatAnimations.animateFloat(
                    (state.previousOffsetState.read() as Number).toFloat(),
                    null,
                    "previous",
                    composerImpl,
                    3072,
                    22,
                )
                val draggingIndex = state.draggingIndex()
                // True only when draggingIndex is non-null and equals index; for example, a
                // draggingIndex of 2 marks item 2 and no other.
                val isDragging = !(draggingIndex == null || index != draggingIndex)
                val empty = ComposerConstants.EMPTY
                val itemModifier: Modifier
                if (isDragging) {
                    composerImpl.startReplaceGroup(1259471747)
                    val layered = ComposeExtras.zIndex(baseModifier, 1.0f)
                    val currentChanged = composerImpl.changed(current)
                    var layerBlock = composerImpl.rememberedValue()
                    if (currentChanged || layerBlock === empty) {
                        // The layer block is rebuilt when the composer reports the animated value
                        // object changed or the slot is empty; otherwise the remembered
                        // TranslationLayerBlock is reused.
                        layerBlock = TranslationLayerBlock(current, 1)
                        composerImpl.updateRememberedValue(layerBlock)
                    }
                    itemModifier = io.graphicsLayer(layered, layerBlock as Function1<Any?, Unit>)
                    composerImpl.endGroup(false)
                } else {
                    // A null or different previous index selects the animated placement modifier;
                    // that branch opens and closes an empty group only to mark its position.
                    val previousIndex = state.previousIndexState.value as Int?
                    if (previousIndex == null || index != previousIndex) {
                        composerImpl.startReplaceGroup(1259740455)
                        composerImpl.endGroup(false)
                        val fadeInSpec = PainterAndAnimationSpecs.tween(0, 3, Easings.LINEAR)
                        val placementSpec = PainterAndAnimationSpecs.spring(0.0f, 400.0f, IntOffsetValue(4294967297L), 1)
                        val fadeOutSpec = PainterAndAnimationSpecs.spring(0.0f, 400.0f, null, 5)
                        itemModifier = AnimateItemModifier(fadeInSpec, placementSpec, fadeOutSpec)
                    } else {
                        composerImpl.startReplaceGroup(1259633474)
                        val layered = ComposeExtras.zIndex(baseModifier, 1.0f)
                        val previousChanged = composerImpl.changed(previous)
                        var layerBlock = composerImpl.rememberedValue()
                        if (previousChanged || layerBlock === empty) {
                            layerBlock = TranslationLayerBlock(previous, 2)
                            composerImpl.updateRememberedValue(layerBlock)
                        }
                        itemModifier = io.graphicsLayer(layered, layerBlock as Function1<Any?, Unit>)
                        composerImpl.endGroup(false)
                    }
                }
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.START, Alignments.TOP, composerImpl, 0)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = SharedHelpers.materializeModifier(composerImpl, itemModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, rowPolicy, NodeUpdaters.SET_MEASURE_POLICY)
                RuntimeUtils.updateNode(composerImpl, locals, NodeUpdaters.SET_LOCAL_MAP)
                RuntimeUtils.updateNode(composerImpl, keyHash, NodeUpdaters.SET_KEY_HASH)
                RuntimeUtils.reconcileNode(composerImpl, NodeUpdaters.ON_ATTACH)
                RuntimeUtils.updateNode(composerImpl, materialized, NodeUpdaters.SET_MODIFIER)
                val draggingFlag: Boolean = isDragging
                // Passes 6 in the lowest slot and shifts this call's content bits (dirty2 slot
                // 0xe000) down 6 places into slot 0x380, so content receives its own change state.
                val contentChanged: Int = 6 or ((dirty2 shr 6) and 0x380)
                content.invoke(RowScopeImpl.INSTANCE, draggingFlag, composerImpl, contentChanged)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeAnimatedItem(itemScope, state, index, content, changed)
            }
        }

        /**
         * Shows items in a lazy row with 8 dp spacing, centered vertically, that can be reordered
         * by dragging. It remembers a dragged-item state, a LazyList state, two coroutine scopes,
         * and a DragReorderState built from the list state, one scope and onMove. Pointer input on
         * the row feeds a DragGestureHandler that uses the other scope, and LazyRowContent
         * receives items, the reorder state and itemContent to build the list.
         */
        @JvmStatic
        fun ReorderableRow(
            modifier: Modifier,
            contentPadding: InsetValues,
            items: List<Any?>,
            onMove: Function2<Any?, Any?, Any?>,
            itemContent: ComposableBlock,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1564207075)
            var dirty = changed or 6
            // Bit 2 of defaults means contentPadding was not supplied: its slot is marked static
            // and, in the body, the padding becomes zero insets on all four sides. Otherwise
            // contentPadding is compared only when the caller gave no hint.
            val paddingDefaulted = defaults and 2
            var padding: InsetValues
            if (paddingDefaulted != 0) {
                dirty = changed or 0x36
                padding = contentPadding
            } else if ((changed and 0x30) == 0) {
                padding = contentPadding
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 32 else 16)
            } else {
                padding = contentPadding
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(items)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onMove)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(itemContent)) 16384 else 8192)
            }
            val currentModifier: Modifier
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (paddingDefaulted != 0) {
                    padding = FixedInsets(0.0f, 0.0f, 0.0f, 0.0f)
                }
                var dragTarget = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (dragTarget === empty) {
                    dragTarget = StateAndBitmapHelpers.mutableStateOf(null)
                    composerImpl.updateRememberedValue(dragTarget)
                }
                val dragTargetState = dragTarget as MutableState
                val listState = ListStates.remember(0, composerImpl, 3)
                var gestureScope = composerImpl.rememberedValue()
                if (gestureScope === empty) {
                    gestureScope = EffectHelpers.rememberScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(gestureScope)
                }
                val gestureCoroutines = gestureScope as CompositionScope
                var stateScope = composerImpl.rememberedValue()
                if (stateScope === empty) {
                    stateScope = EffectHelpers.rememberScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(stateScope)
                }
                val stateCoroutines = stateScope as CompositionScope
                val listChanged = composerImpl.changed(listState)
                var reorder = composerImpl.rememberedValue()
                // The DragReorderState is recreated only when the list state object reports
                // changed, or on first use.
                if (listChanged || reorder === empty) {
                    reorder = DragReorderState(listState, stateCoroutines, onMove)
                    composerImpl.updateRememberedValue(reorder)
                }
                val reorderState = reorder as DragReorderState
                val baseModifier = EmptyModifier.INSTANCE
                val rowModifier = SizeModifiers.wrapContent(baseModifier, 3)
                // The gesture handler is rebuilt when the reorder state or the gesture scope
                // instance changes; pointerInput is keyed on reorderState as well.
                val gestureChanged = composerImpl.changedInstance(reorderState) or
                    composerImpl.changedInstance(gestureCoroutines)
                var gestureHandler = composerImpl.rememberedValue()
                if (gestureChanged || gestureHandler === empty) {
                    gestureHandler = DragGestureHandler(reorderState, dragTargetState, gestureCoroutines)
                    composerImpl.updateRememberedValue(gestureHandler)
                }
                val gestureModifier = PointerModifiers.pointerInput(
                    rowModifier,
                    reorderState,
                    gestureHandler as PointerInputEventHandler,
                )
                val arrangement = SpacedArrangement(8.0f, true, AlignmentLambda(25))
                val verticalAlignment = Alignments.CENTER_VERTICALLY
                // Row content is rebuilt when items or reorderState change, or when itemContent
                // reported changed (slot 0xe000 equal to 16384).
                val contentChanged = composerImpl.changedInstance(items) or composerImpl.changedInstance(reorderState) or
                    ((dirty and 0xe000) == 16384)
                var rowContent = composerImpl.rememberedValue()
                if (contentChanged || rowContent === empty) {
                    rowContent = LazyRowContent(items, reorderState, itemContent, 27)
                    composerImpl.updateRememberedValue(rowContent)
                }
                val contentBlock = rowContent as Function1<Any?, Unit>
                currentModifier = baseModifier
                LazyLists.lazyRow(
                    gestureModifier,
                    listState,
                    padding,
                    arrangement,
                    verticalAlignment,
                    null,
                    false,
                    null,
                    contentBlock,
                    composerImpl,
                    ((dirty shl 3) and 0x380) or 0x36000,
                    456,
                )
            } else {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            }
            // The restart lambda receives the padding actually used, which is the zero insets when
            // the default applied.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeLazyRow(currentModifier, padding, items, onMove, itemContent, changed, defaults)
            }
        }

        /**
         * Draws a full-width button 52 dp tall with 26 dp rounded corners, which at half the
         * height gives fully round ends. A highlighted entry gets a horizontal gradient between
         * the two palette colors; otherwise the theme accent fills it. The button's container
         * color is clear so that background shows through, and its label is a ButtonLabel of text
         * and the optional icon.
         */
        @JvmStatic
        fun BadgeEntry(
            modifier: Modifier,
            text: String,
            highlighted: Boolean,
            enabled: Boolean,
            icon: PainterRef?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-779378830)
            // Every parameter is compared on each call, whatever hints the caller gave, and the
            // results are ORed with changed. Masked with 0x12493, a result of 74898 (0x12492) is
            // the all-unchanged pattern for the six slots with bit 0 clear.
            val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or
                (if (composerImpl.changed(text)) 32 else 16) or
                (if (composerImpl.changedBoolean(highlighted)) 256 else 128) or
                (if (composerImpl.changedBoolean(enabled)) 2048 else 1024) or
                (if (composerImpl.changedInstance(icon)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
            if (composerImpl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.startReplaceGroup(-1658735047)
                val sized = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 52.0f)
                val background: Modifier
                // The highlighted branch closes its group before building the brush, while the
                // other closes it after reading the accent color; either way each branch opens and
                // closes exactly one group inside the outer one.
                if (highlighted) {
                    composerImpl.startReplaceGroup(-413726906)
                    composerImpl.endGroup(false)
                    val gradientStops = arrayOf(
                        ColorValue(Palette.GRADIENT_START),
                        ColorValue(Palette.GRADIENT_END),
                    )
                    background = Backgrounds.backgroundBrush(
                        sized,
                        Brushes.horizontalGradient(ListBuilders.listOf(*gradientStops), 0.0f, 14),
                        Shapes.rounded(26.0f),
                        4,
                    )
                } else {
                    composerImpl.startReplaceGroup(-413511425)
                    background = Backgrounds.background(
                        sized,
                        (composerImpl.consume(ColorLocals.LOCAL_COLORS) as AppColors).accent,
                        Shapes.rounded(26.0f),
                    )
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(false)
                val shape = Shapes.rounded(26.0f)
                val clearColor = ColorValue.CLEAR_COLOR
                val colorsLocal = ColorLocals.LOCAL_COLORS
                Buttons.button(
                    onClick,
                    background,
                    enabled,
                    shape,
                    ButtonStyles.colors(
                        clearColor,
                        (composerImpl.consume(colorsLocal) as AppColors).content,
                        Palette.DISABLED_CONTENT,
                        (composerImpl.consume(colorsLocal) as AppColors).content,
                        composerImpl,
                        0,
                    ),
                    null,
                    null,
                    FixedInsets(0.0f, 0.0f, 0.0f, 0.0f),
                    CheckAndLambdaUtils.composableLambda(1837001570, ButtonLabel(text, icon, 1), composerImpl),
                    composerImpl,
                    ((dirty shr 15) and 0xe) or 0x30c00000 or ((dirty shr 3) and 0x380),
                    352,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeButton(modifier, text, highlighted, enabled, icon, onClick, changed)
            }
        }

        /**
         * Hosts the home screen. It resolves HomeScreenViewModel, collects its dialog, content and
         * redeem flows as state, and draws a scaffold with a bottom bar whose body is a
         * ScaffoldContent for the view model, host and content state. InitEffect and StartupEffect
         * run as launched effects keyed on Unit, and LifecycleEffect as a disposable effect keyed
         * on the lifecycle owner. After the scaffold, the dialog state selects one of four
         * overlays, and a back handler on the context is installed last.
         */
        @JvmStatic
        fun GlobeButton(host: ScreenHost, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1015401572)
            val dirty = changed or (if (composerImpl.changedInstance(host)) 4 else 2)
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = host.context
                val lifecycleOwner = composerImpl.consume(LifecycleLocals.LOCAL_OWNER) as LifecycleHolder
                composerImpl.startReplaceableGroup(1890788296)
                val owner = ViewModelOwnerLocals.current(composerImpl)
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = ViewModelHelpers.createFactory(owner, composerImpl)
                composerImpl.startReplaceableGroup(1729797275)
                val extras = if (owner is DefaultFactoryOwner) owner.defaultCreationExtras() else EmptyExtras.INSTANCE
                val resolved = ViewModelResolver.resolve(HomeScreenViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                val viewModel = resolved as HomeScreenViewModel
                // The dialog state drives the when below, the content state goes to the scaffold
                // body, and the redeem state feeds the redeem dialog.
                val dialogState = ComposeCalls.collectAsState(viewModel.dialogFlow, composerImpl, 0)
                val contentState = ComposeCalls.collectAsState(viewModel.contentFlow, composerImpl, 0)
                val redeemState = ComposeCalls.collectAsState(viewModel.redeemFlow, composerImpl, 0)
                val contract = ActivityContract(3)
                val resultChanged = composerImpl.changedInstance(viewModel)
                var onResult = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (resultChanged || onResult === empty) {
                    onResult = LauncherResult(3, viewModel)
                    composerImpl.updateRememberedValue(onResult)
                }
                // The launcher is created before the dialog branches so the LAUNCHER_REQUEST
                // branch can hand it to LauncherEffect.
                val launcher = ViewModelHelpers.rememberLauncher(contract, onResult as Function1<Any?, Unit>, composerImpl)
                val unit = Unit
                val initChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                var initEffect = composerImpl.rememberedValue()
                if (initChanged || initEffect === empty) {
                    initEffect = InitEffect(viewModel, context, null, 9)
                    composerImpl.updateRememberedValue(initEffect)
                }
                // Both launched effects use Unit as key. A new view model or context only replaces
                // the remembered lambda object; the effect key itself never changes.
                EffectHelpers.launchedEffect(composerImpl, unit, initEffect as Function2<Any?, Any?, Any?>)
                val lifecycleChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(lifecycleOwner)
                var lifecycleEffect = composerImpl.rememberedValue()
                if (lifecycleChanged || lifecycleEffect === empty) {
                    lifecycleEffect = LifecycleEffect(22, lifecycleOwner, viewModel)
                    composerImpl.updateRememberedValue(lifecycleEffect)
                }
                // The disposable effect is keyed on lifecycleOwner, and its LifecycleEffect holds
                // both the owner and the view model.
                EffectHelpers.disposableEffect(lifecycleOwner, lifecycleEffect as Function1<Any?, Any?>, composerImpl)
                val startupChanged = composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(context)
                var startupEffect = composerImpl.rememberedValue()
                if (startupChanged || startupEffect === empty) {
                    startupEffect = StartupEffect(viewModel, context, null, 4)
                    composerImpl.updateRememberedValue(startupEffect)
                }
                EffectHelpers.launchedEffect(composerImpl, unit, startupEffect as Function2<Any?, Any?, Any?>)
                val fillModifier = SizeModifiers.FILL_MAX_SIZE
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = SharedHelpers.materializeModifier(composerImpl, fillModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, boxPolicy, NodeUpdaters.SET_MEASURE_POLICY)
                RuntimeUtils.updateNode(composerImpl, locals, NodeUpdaters.SET_LOCAL_MAP)
                RuntimeUtils.updateNode(composerImpl, keyHash, NodeUpdaters.SET_KEY_HASH)
                RuntimeUtils.reconcileNode(composerImpl, NodeUpdaters.ON_ATTACH)
                RuntimeUtils.updateNode(composerImpl, materialized, NodeUpdaters.SET_MODIFIER)
                val insets = WindowInsetsSpec(0)
                ComposeCalls.scaffold(
                    null, null, ImageComposables.BOTTOM_BAR, null, null, 0, 0L, 0L, insets,
                    CheckAndLambdaUtils.composableLambda(
                        -279286353,
                        ScaffoldContent(viewModel, host, contentState, 3),
                        composerImpl,
                    ),
                    composerImpl, 805306752, 251,
                )
                val dialog = dialogState.value as DialogType?
                when (dialog) {
                    DialogType.STANDARD_DIALOG -> {
                        composerImpl.startReplaceGroup(1806223302)
                        StandardDialogs.show(viewModel, composerImpl, 0)
                        composerImpl.endGroup(false)
                    }

                    DialogType.ACTIVITY_DIALOG -> {
                        composerImpl.startReplaceGroup(1806333507)
                        // ACTIVITY_DIALOG needs host.context to be an Activity; any other context
                        // makes this cast throw ClassCastException.
                        val activity = context as Activity
                        val dismissChanged = composerImpl.changedInstance(viewModel)
                        var onDismiss = composerImpl.rememberedValue()
                        if (dismissChanged || onDismiss === empty) {
                            // A bound reference such as viewModel::dismissCurrentDialog is a new
                            // object each time it is evaluated, so it is remembered and replaced
                            // only when the view model instance changes.
                            onDismiss = viewModel::dismissCurrentDialog
                            composerImpl.updateRememberedValue(onDismiss)
                        }
                        val dismissAction = onDismiss as Function0<Unit>
                        val firstChanged = composerImpl.changedInstance(viewModel)
                        var onFirst = composerImpl.rememberedValue()
                        if (firstChanged || onFirst === empty) {
                            onFirst = ViewModelAction(viewModel, 1)
                            composerImpl.updateRememberedValue(onFirst)
                        }
                        val firstAction = onFirst as Function0<Unit>
                        val secondChanged = composerImpl.changedInstance(viewModel)
                        var onSecond = composerImpl.rememberedValue()
                        if (secondChanged || onSecond === empty) {
                            onSecond = ViewModelAction(viewModel, 2)
                            composerImpl.updateRememberedValue(onSecond)
                        }
                        ScreenHelpers.showActivityDialog(
                            activity,
                            true,
                            dismissAction,
                            firstAction,
                            onSecond as Function0<Unit>,
                            composerImpl,
                            48,
                            0,
                        )
                        composerImpl.endGroup(false)
                    }

                    // While this branch is active, the launcher request runs as a launched effect
                    // keyed on Unit and receives the context, view model and launcher.
                    DialogType.LAUNCHER_REQUEST -> {
                        composerImpl.startReplaceGroup(1806899133)
                        val effectChanged = composerImpl.changedInstance(context) or
                            composerImpl.changedInstance(viewModel) or composerImpl.changedInstance(launcher)
                        var launcherEffect = composerImpl.rememberedValue()
                        if (effectChanged || launcherEffect === empty) {
                            launcherEffect = LauncherEffect(context, viewModel, launcher, null, 24)
                            composerImpl.updateRememberedValue(launcherEffect)
                        }
                        EffectHelpers.launchedEffect(composerImpl, unit, launcherEffect as Function2<Any?, Any?, Any?>)
                        composerImpl.endGroup(false)
                    }

                    DialogType.REDEEM_DIALOG -> {
                        composerImpl.startReplaceGroup(1807598927)
                        // The cast to a non-null RedeemState means the redeem state must hold a
                        // value whenever REDEEM_DIALOG is current.
                        val redeem = redeemState.value as RedeemState
                        val loadedChanged = composerImpl.changedInstance(viewModel)
                        var onLoaded = composerImpl.rememberedValue()
                        if (loadedChanged || onLoaded === empty) {
                            onLoaded = viewModel::onRedeemImageLoaded
                            composerImpl.updateRememberedValue(onLoaded)
                        }
                        val loadedAction = onLoaded as Function0<Unit>
                        val failedChanged = composerImpl.changedInstance(viewModel)
                        var onFailed = composerImpl.rememberedValue()
                        if (failedChanged || onFailed === empty) {
                            onFailed = viewModel::onRedeemImageLoadFailed
                            composerImpl.updateRememberedValue(onFailed)
                        }
                        val failedAction = onFailed as Function0<Unit>
                        val redeemChanged = composerImpl.changedInstance(viewModel)
                        var onRedeem = composerImpl.rememberedValue()
                        if (redeemChanged || onRedeem === empty) {
                            onRedeem = viewModel::redeemNow
                            composerImpl.updateRememberedValue(onRedeem)
                        }
                        val redeemAction = onRedeem as Function0<Unit>
                        val closeChanged = composerImpl.changedInstance(viewModel)
                        var onClose = composerImpl.rememberedValue()
                        if (closeChanged || onClose === empty) {
                            onClose = viewModel::dismissRedeemDialog
                            composerImpl.updateRememberedValue(onClose)
                        }
                        RedeemDialogs.redeemDialog(
                            redeem,
                            loadedAction,
                            failedAction,
                            redeemAction,
                            onClose as Function0<Unit>,
                            composerImpl,
                            0,
                        )
                        composerImpl.endGroup(false)
                    }

                    else -> {
                        composerImpl.startReplaceGroup(1807979700)
                        composerImpl.endGroup(false)
                    }
                }
                composerImpl.endGroup(true)
                val backChanged = composerImpl.changedInstance(context)
                var onBack = composerImpl.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = BackAction(context, 15)
                    composerImpl.updateRememberedValue(onBack)
                }
                // The back handler gets false as its first argument and a BackAction for the
                // context, rebuilt when the context instance changes.
                BackHandlers.backHandler(false, onBack as Function0<Unit>, composerImpl, 0, 1)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeScreen(host, changed, 13)
            }
        }

        /**
         * Draws a 128 dp bar: a mask image stretched over it and, inside 35 dp horizontal padding,
         * a centered BadgeEntry and an optional secondary text link at the bottom center. An
         * AccessState decides the button: PayRequired highlights it, forces it enabled and adds
         * the VIP badge icon, while other states use the caller's enabled flag and show no badge.
         */
        @JvmStatic
        fun BottomActionPanel(
            modifier: Modifier,
            payRequired: Boolean,
            status: SubscriptionStatus,
            titleRes: Int,
            enabled: Boolean,
            onPrimary: () -> Unit,
            onPay: () -> Unit,
            showSecondary: Boolean,
            secondaryRes: Int,
            onSecondary: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1655002684)
            var dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(payRequired)) 32 else 16)
            }
            var dirty2 = (if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.changed(status.ordinal)) 256 else 128)
            } else {
                dirty
            }) or (if (composerImpl.changed(titleRes)) 2048 else 1024) or
                (if (composerImpl.changedBoolean(enabled)) 16384 else 8192) or
                (if (composerImpl.changedInstance(onPrimary)) 131072 else 65536)
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composerImpl.changedInstance(onPay)) 1048576 else 524288)
            }
            val dirty3 = (if ((0xc00000 and changed) == 0) {
                dirty2 or (if (composerImpl.changedBoolean(showSecondary)) 8388608 else 4194304)
            } else {
                dirty2
            }) or (if (composerImpl.changed(secondaryRes)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(onSecondary)) 536870912 else 268435456)
            if (composerImpl.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                // The access state is remembered and recomputed only when payRequired or status
                // reported changed (slot values 32 and 256), or on first use. Subscription takes
                // precedence: InSubscribe gives Subscribed even when payRequired is true;
                // otherwise payRequired gives PayRequired, else Free.
                val stateInvalid = ((dirty3 and 0x70) == 32) or ((dirty3 and 0x380) == 256)
                var state = composerImpl.rememberedValue()
                if (stateInvalid || state === ComposerConstants.EMPTY) {
                    state = if (status == SubscriptionStatus.InSubscribe) {
                        AccessState.Subscribed
                    } else if (payRequired) {
                        AccessState.PayRequired
                    } else {
                        AccessState.Free
                    }
                    composerImpl.updateRememberedValue(state)
                }
                val accessState = state as AccessState
                val panelModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 128.0f)
                val center = Alignments.CENTER
                val boxPolicy = BoxPolicies.measurePolicy(center, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = SharedHelpers.materializeModifier(composerImpl, panelModifier)
                val nodeFactory = NodeUpdaters.NODE_FACTORY
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY
                RuntimeUtils.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = NodeUpdaters.SET_LOCAL_MAP
                RuntimeUtils.updateNode(composerImpl, locals, setLocalMap)
                val setKeyHash = NodeUpdaters.SET_KEY_HASH
                RuntimeUtils.updateNode(composerImpl, keyHash, setKeyHash)
                val onAttach = NodeUpdaters.ON_ATTACH
                RuntimeUtils.reconcileNode(composerImpl, onAttach)
                val setModifier = NodeUpdaters.SET_MODIFIER
                RuntimeUtils.updateNode(composerImpl, materialized, setModifier)
                val mask = Painters.painterResource(R.drawable.ic_edit_bottom_mask, composerImpl, 0)
                val fillModifier = SizeModifiers.FILL_MAX_SIZE
                // The mask is drawn first with FILL_BOUNDS and no description, so it fills the
                // whole bar behind the inner box that follows.
                ImageComposables.image(mask, null, fillModifier, null, ContentScales.FILL_BOUNDS, 0.0f, null, composerImpl, 25016, 104)
                val innerModifier = Paddings.paddingSymmetric(fillModifier, 35.0f, 0.0f, 2)
                val innerPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
                val innerKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
                val innerLocals = composerImpl.currentCompositionLocalMap()
                val innerMaterialized = SharedHelpers.materializeModifier(composerImpl, innerModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeUtils.updateNode(composerImpl, innerPolicy, setMeasurePolicy)
                RuntimeUtils.updateNode(composerImpl, innerLocals, setLocalMap)
                CommonHelpers.updateKeyHashAndReconcile(innerKeyHash, composerImpl, setKeyHash, composerImpl, onAttach)
                RuntimeUtils.updateNode(composerImpl, innerMaterialized, setModifier)
                val ordinal = accessState.ordinal
                val onClick: () -> Unit
                // The click handler is picked by ordinal: 0 and 2 use onPrimary and 1 uses onPay,
                // so this mapping depends on the declaration order of AccessState. Any other
                // ordinal calls AlignmentLambda.noWhenBranch.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        onClick = onPay
                    } else {
                        if (ordinal != 2) {
                            AlignmentLambda.noWhenBranch()
                            return
                        }
                        onClick = onPrimary
                    }
                } else {
                    onClick = onPrimary
                }
                val boxScope = BoxScope.INSTANCE
                val baseModifier = EmptyModifier.INSTANCE
                val buttonModifier = boxScope.align(baseModifier, center)
                val title = ScreenHelpers.stringRes(titleRes, composerImpl)
                val payState = AccessState.PayRequired
                val highlighted = accessState == payState
                // PayRequired always produces an enabled, highlighted button with the VIP badge;
                // for other states enabled comes from the caller and badge stays null.
                val buttonEnabled = if (accessState == payState) true else enabled
                val badge: PainterRef?
                if (accessState == payState) {
                    composerImpl.startReplaceGroup(504136638)
                    badge = Painters.painterResource(R.drawable.ic_theme_vip_limit, composerImpl, 0)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1551567251)
                    composerImpl.endGroup(false)
                    badge = null
                }
                BadgeEntry(buttonModifier, title, highlighted, buttonEnabled, badge, onClick, composerImpl, 32768)
                // The secondary link uses the body style at 15 sp in the accent color, aligned to
                // the bottom center with 12 dp bottom padding, and calls onSecondary on click.
                if (showSecondary) {
                    composerImpl.startReplaceGroup(-1551450318)
                    val secondaryText = ScreenHelpers.stringRes(secondaryRes, composerImpl)
                    val textColor = (composerImpl.consume(ColorLocals.LOCAL_COLORS) as AppColors).accent
                    val style = TextStyleSpec.copyOf(
                        (composerImpl.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as AppTypography).bodyStyle,
                        0L, TextUnits.sp(15), null, null, null, 0L, null, 0L, null, null,
                        16777213,
                    )
                    TextComposables.text(
                        secondaryText,
                        ComposeCalls.clickable(
                            Paddings.padding(boxScope.align(baseModifier, Alignments.BOTTOM_CENTER), 0.0f, 0.0f, 0.0f, 12.0f, 7),
                            onSecondary,
                            6,
                        ),
                        textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                        composerImpl, 0, 0, 131064,
                    )
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1551005902)
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
                composerImpl.endGroup(true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeBottomPanel(
                    modifier,
                    payRequired,
                    status,
                    titleRes,
                    enabled,
                    onPrimary,
                    onPay,
                    showSecondary,
                    secondaryRes,
                    onSecondary,
                    changed,
                )
            }
        }

        /**
         * Does nothing when canceled is true; otherwise entry goes to Failures.illegalArgument.
         */
        @JvmStatic
        fun logInternal(entry: String, canceled: Boolean) {
            if (canceled) return
            Failures.illegalArgument(entry)
        }

        @JvmStatic
        fun assertMain(condition: Boolean) {
            if (condition) return
            ArgumentFailures.argumentFailed()
        }

        /**
         * Passes only when the calling thread's Looper is the handler's Looper. Otherwise it
         * builds "Must be called on <handler thread> thread, but got <current thread>." and hands
         * it to ThreadFailures.failWith. A calling thread without a Looper is named "null current
         * looper".
         */
        @JvmStatic
        fun checkHandlerThread(handler: Handler) {
            val currentLooper = Looper.myLooper()
            if (currentLooper != handler.looper) {
                val currentName = if (currentLooper != null) {
                    currentLooper.thread.name
                } else {
                    "null current looper"
                }
                val handlerName = handler.looper.thread.name
                val length = handlerName.toString().length
                // The capacity adds both thread names to 35, the combined length of the two fixed
                // phrases (18 and 17 characters), plus one for the final period; names main and
                // worker give 4 + 6 + 35 + 1 = 46.
                val capacity = currentName.toString().length + (length + 35)
                val builder = StringBuilder(capacity + 1)
                CommonHelpers.appendAll(builder, "Must be called on ", handlerName, " thread, but got ", currentName)
                ThreadFailures.failWith(builder, ".")
            }
        }

        /**
         * Passes only on the main thread, comparing the main Looper with the current thread's
         * Looper; elsewhere message goes to Failures.illegalState. checkNotMainThread below
         * applies the opposite test.
         */
        @JvmStatic
        fun checkMainThread(message: String) {
            if (Looper.getMainLooper() == Looper.myLooper()) return
            Failures.illegalState(message)
        }

        /**
         * TextUtils.isEmpty treats null and a zero-length string alike, so both go to
         * Failures.illegalArgument; a string of spaces passes.
         */
        @JvmStatic
        fun requireNonEmpty(value: String?) {
            if (!TextUtils.isEmpty(value)) return
            Failures.illegalArgument("Given String is empty or null")
        }

        @JvmStatic
        fun requireNonEmptyMessage(
            value: String?,
            message: String,
        ) {
            if (!TextUtils.isEmpty(value)) return
            Failures.illegalArgument(message)
        }

        @JvmStatic
        fun checkNotMainThread(message: String) {
            if (Looper.getMainLooper() != Looper.myLooper()) return
            Failures.illegalState(message)
        }

        /**
         * Null goes to ReferenceFailures.nullReference with a fixed message; requireNotNullMessage
         * below makes the same check with the caller's message.
         */
        @JvmStatic
        fun requireNotNullLogged(value: Any?) {
            if (value != null) return
            ReferenceFailures.nullReference("null reference")
        }

        @JvmStatic
        fun requireNotNullMessage(
            value: Any?,
            message: String,
        ) {
            if (value != null) return
            ReferenceFailures.nullReference(message)
        }

        /**
         * Takes message before condition; a false condition sends message to
         * Failures.illegalState.
         */
        @JvmStatic
        fun checkArgumentMsg(
            message: String,
            condition: Boolean,
        ) {
            if (condition) return
            Failures.illegalState(message)
        }

        /**
         * A false condition goes to ArgumentFailures.stateFailed with no message, while assertMain
         * above calls argumentFailed.
         */
        @JvmStatic
        fun assertState(condition: Boolean) {
            if (condition) return
            ArgumentFailures.stateFailed()
        }

        /**
         * Converts a tree of layout elements into LayoutNodeProto messages, one per element,
         * recursing into containers. Each node records the element kind, its width and height
         * classes, whether an action or appearance modifier is present, and kind-specific fields:
         * image scale and description flag, or horizontal and vertical alignment. An unknown
         * element kind or image content scale is reported and gives null for that element.
         */
        @JvmStatic
        fun toLayoutProto(element: GlanceElement): LayoutNodeProto? {
            val builder = LayoutNodeProto.newBuilder()
            val selectableGroup = ModifierPredicates.IS_SELECTABLE_GROUP
            val type: NodeKind
            // Kinds are tested in order and the first match wins. Rows and columns become radio
            // variants when any modifier in their chain matches IS_SELECTABLE_GROUP, and
            // SizeBoxElement is checked last before the unknown-element report.
            if (element is BoxElement) {
                type = NodeKind.BOX
            } else if (element is RowElement) {
                type = if (element.modifier.any(selectableGroup)) NodeKind.RADIO_ROW else NodeKind.ROW
            } else if (element is ColumnElement) {
                type = if (element.modifier.any(selectableGroup)) NodeKind.RADIO_COLUMN else NodeKind.COLUMN
            } else if (element is TextElement) {
                type = NodeKind.TEXT
            } else if (element is RemoteViewsElement) {
                type = NodeKind.ANDROID_REMOTE_VIEWS
            } else if (element is SpacerElement) {
                type = NodeKind.SPACER
            } else if (element is ImageElement) {
                type = NodeKind.IMAGE
            } else if (element is RootElement) {
                type = NodeKind.REMOTE_VIEWS_ROOT
            } else {
                if (element !is SizeBoxElement) {
                    ReferenceFailures.unknownElement(element.javaClass.canonicalName, "Unknown element type ")
                    return null
                }
                type = NodeKind.SIZE_BOX
            }
            // Each write to builder.instance follows a builder.copyOnWrite() call; new fields
            // should keep that pairing.
            builder.copyOnWrite()
            (builder.instance as LayoutNodeProto).setType(type)
            // Width and height come from folding the modifier chain with ModifierFinders.WIDTH and
            // HEIGHT. With no such modifier they default to WrapDimension.INSTANCE before
            // adaptSizeClass maps them.
            val widthModifier = element.modifierOf().foldIn(null, ModifierFinders.WIDTH) as WidthModifier?
            val wrap = WrapDimension.INSTANCE
            val widthType = adaptSizeClass(if (widthModifier != null) widthModifier.width else wrap)
            builder.copyOnWrite()
            (builder.instance as LayoutNodeProto).setWidth(widthType)
            val heightModifier = element.modifierOf().foldIn(null, ModifierFinders.HEIGHT) as HeightModifier?
            val heightType = adaptSizeClass(if (heightModifier != null) heightModifier.height else wrap)
            builder.copyOnWrite()
            (builder.instance as LayoutNodeProto).setHeight(heightType)
            // For action and appearance modifiers only presence is recorded, not their contents.
            val hasAction = element.modifierOf().foldIn(null, ModifierFinders.ACTION) != null
            builder.copyOnWrite()
            (builder.instance as LayoutNodeProto).setHasAction(hasAction)
            if (element.modifierOf().foldIn(null, ModifierFinders.APPEARANCE) != null) {
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).markAppearance()
            }
            if (element is ImageElement) {
                val contentScale = element.contentScale
                val scaleType: ImageScaleType
                // Content scale codes map 0 to CROP, 1 to FIT and 2 to FILL_BOUNDS; any other code
                // is reported with its description, and the whole element yields null.
                if (contentScale == 1) {
                    scaleType = ImageScaleType.FIT
                } else if (contentScale == 0) {
                    scaleType = ImageScaleType.CROP
                } else {
                    if (contentScale != 2) {
                        ArgumentFailures.withMessage(ContentScaleText.describe(element.contentScale), "Unknown content scale ")
                        return null
                    }
                    scaleType = ImageScaleType.FILL_BOUNDS
                }
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setImageScale(scaleType)
                // An image counts as having a description unless ImageChecks.isDecorative reports
                // it as decorative.
                val hasDescription = !ImageChecks.isDecorative(element)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setHasImageDescription(hasDescription)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).markImage()
            } else if (element is ColumnElement) {
                val horizontal = horizontalAlignmentOf(element.horizontalAlignment)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setHorizontalAlignment(horizontal)
            } else if (element is RowElement) {
                val vertical = verticalAlignmentOf(element.verticalAlignment)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setVerticalAlignment(vertical)
            } else if (element is BoxElement) {
                // A box records both axes of its content alignment, while columns record only
                // horizontal and rows only vertical alignment.
                val horizontal = horizontalAlignmentOf(element.contentAlignment.horizontal)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setHorizontalAlignment(horizontal)
                val vertical = verticalAlignmentOf(element.contentAlignment.vertical)
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).setVerticalAlignment(vertical)
            }
            // Children are converted recursively in order and each result, null included, is added
            // to the list. children is cast to ArrayList, so a container must hold one.
            if (element is ContainerElement) {
                val children = element.children
                val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(children))
                for (child in children as ArrayList<GlanceElement>) {
                    list.add(toLayoutProto(child))
                }
                builder.copyOnWrite()
                (builder.instance as LayoutNodeProto).addAllChildren(list)
            }
            return builder.build() as LayoutNodeProto
        }

        /**
         * Paints the paragraphs of layout top to bottom on one canvas: each is drawn at the
         * current origin, then the canvas moves down by that paragraph's height. The canvas is
         * left translated by the total height, for example 50 after paragraphs of 20 and 30, and
         * nothing here translates it back, so later drawing on the same canvas starts from the
         * shifted origin.
         */
        @JvmStatic
        fun paintParagraphs(
            layout: MultiParagraphLayout,
            canvas: DrawCanvas,
            brush: BrushRef,
            alpha: Float,
            shadow: ShadowSpec,
            decoration: DecorationSpec,
            drawStyle: DrawStyle,
        ) {
            val paragraphInfos = layout.paragraphInfos
            val size = paragraphInfos.size
            for (i in 0 until size) {
                val entry = paragraphInfos[i] as ParagraphEntry
                entry.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0.0f, entry.paragraph.height())
            }
        }

        /**
         * The same reference, including two nulls, is equal. Otherwise first must be non-null and
         * its equals decides, so a null first with a non-null second is unequal.
         */
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        /**
         * Follows the java.util.Set equality rule: the same object is equal, another Set is equal
         * when sizes match and set contains all of its elements, and anything else is unequal. A
         * NullPointerException or ClassCastException from containsAll counts as unequal. Example:
         * {1, 2} against {2, 1} is true, and against {1} it is false.
         */
        @JvmStatic
        fun setEquals(set: Set<*>, other: Any?): Boolean {
            if (set !== other) {
                if (other is Set<*>) {
                    try {
                        if (set.size == other.size && set.containsAll(other)) {
                            return true
                        }
                    } catch (ignored: NullPointerException) {
                    } catch (ignored: ClassCastException) {
                    }
                }
                return false
            }
            return true
        }
    }
}
