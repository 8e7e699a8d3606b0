/*
 * Bundles many unrelated interface implementations into one class, and most of them give fixed
 * answers: empty or null results, constant flags, unsupported-format errors, and WebView-provider
 * entry points that always throw. The working code sits in the companion. It provides AES-CBC
 * encryption and decryption over one lazily created Cipher guarded by two locks, conversion of raw
 * values and primitive arrays into constant nodes, and a nullability conversion for type nodes. It
 * also has builders that fill Bundles from event lists and view trees. The event, billing and
 * singleton helpers route risky steps through CrashGuard: they skip work for classes already in
 * its crashing set and hand any Throwable to it instead of rethrowing.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.glance.appwidget.UnmanagedSessionReceiver
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Collections
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.json.JSONArray

/**
 * Instances carry no fields of their own, so any instance answers the interface methods the same
 * way.
 */
class CompositeHandler : FlagSupplier, AnnotationFilter, TextRangeFinder, PlaybackState2, WebViewProviderSource, AppsFlyerRequestListener, ColorSource, ScaleStrategy, OpenHelperFactory, ServiceSupplier, TaskResultHandler, HeifFormat, MeasureDefaults {

    /**
     * Reads InitDefaults.primary and SharedMarker.instance and keeps neither, so reading them is
     * this constructor's only effect.
     */
    constructor() {
        val preset = InitDefaults.primary
        val marker = SharedMarker.instance
    }

    /**
     * Ignores its argument; every companion instance is created through this constructor.
     */
    constructor(variant: Int)

    override fun getFlagValue(): Any {
        // The returned flag comes only from FlagDefinitions.enabledFlag, boxed as
        // java.lang.Boolean. The cast on the registry's current provider still throws
        // ClassCastException if that provider is not a FlagDefinitions.
        val definitions = FlagRegistry.instance.provider.current as FlagDefinitions
        return java.lang.Boolean(FlagDefinitions.enabledFlag.get() as Boolean)
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Reports ColorDefaults.unspecified on every call.
     */
    override fun colorValue(): Long {
        val marker = ColorDefaults.initMarker
        return ColorDefaults.unspecified
    }

    override fun cueReplacementBehavior(format: TrackFormat): Int {
        return 1
    }

    /**
     * Passes normalizedZ as the position into the laid-out text and packs the start and end that
     * WordBoundaries reports for it into one Long via TextRanges.pack. block.state must be a
     * LayoutSnapshot, or the cast throws.
     */
    override fun rangeAt(block: TextBlock, normalizedZ: Int): Long {
        val colors = (block.state as LayoutSnapshot).result.input.text
        return TextRanges.pack(WordBoundaries.start(colors, normalizedZ), WordBoundaries.end(colors, normalizedZ))
    }

    /**
     * Delivers no sample data: every call sets the buffer flags to 4 and returns -4, whatever
     * format or formatRequired hold.
     */
    override fun readData(format: FormatSlot, buffer: SampleBuffer, formatRequired: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Pairs with supportsFormat returning false: no format is ever accepted, so reaching this
     * method is treated as an error.
     */
    override fun createParser(format: TrackFormat): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * Returns one scale value copied into both 32-bit halves, so the x and y scales are always
     * equal. Example: a 100x50 source fits within a 200x100 destination in both dimensions, so the
     * result packs 1.0f twice. A source larger in either dimension takes its factor from
     * ScaleMath.fitScale instead.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
        if (java.lang.Float.intBitsToFloat((srcSize shr 32).toInt()) <= java.lang.Float.intBitsToFloat((dstSize shr 32).toInt()) &&
            java.lang.Float.intBitsToFloat((srcSize and 4294967295L).toInt()) <= java.lang.Float.intBitsToFloat((dstSize and 4294967295L).toInt())) {
            // The 1.0f bits are masked into the low half and shifted into the high half, and
            // OR-ing the two forms the packed pair.
            val low = java.lang.Float.floatToRawIntBits(1.0f).toLong() and 4294967295L
            val high = java.lang.Float.floatToRawIntBits(1.0f).toLong() shl 32
            val marker = ScaleFactors.marker
            return low or high
        }
        // Reached when either source dimension exceeds the destination; the single factor f is
        // packed into both halves the same way as 1.0f above.
        val f = ScaleMath.fitScale(srcSize, dstSize)
        val low = java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L
        val high = java.lang.Float.floatToRawIntBits(f).toLong() shl 32
        val marker = ScaleFactors.marker
        return low or high
    }

    override fun maybeThrowError() {}

    /**
     * Accepts a member unless its annotations include AnnotationNames.excluded; owner plays no
     * part in the decision.
     */
    override fun accepts(owner: DeclarationContext, member: AnnotatedMember): Boolean {
        return !member.annotations.hasAnnotation(AnnotationNames.excluded)
    }

    /**
     * Skips nothing and returns 0 for any position.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun supportsFormat(format: TrackFormat): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun unwrapResult(task: Task<*>): Any {
        // A successful task must hold a Bundle, or the cast throws ClassCastException.
        if (task.isSuccessful) {
            return task.result as Bundle
        }
        // The message text is built only when DEBUG logging is enabled for tag "Rpc". Every failed
        // task ends in an IOException "SERVICE_NOT_AVAILABLE" with the task's exception as its
        // cause.
        if (Log.isLoggable("Rpc", 3)) {
            "Error making request: " + task.exception.toString()
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
    }

    /**
     * Returns a new ServiceLogger tagged "IntegrityService" on each call.
     */
    override fun createService(): Any {
        return ServiceLogger("IntegrityService")
    }

    override fun createHelper(fx: HelperConfig): OpenHelper {
        // Each config field is cast to the helper's parameter type, so a null name or a context of
        // another type throws instead of reaching PlatformOpenHelper.
        return PlatformOpenHelper(fx.context as Context, fx.name as String, fx.callback as OpenHelperCallback, fx.useNoBackupDirectory, fx.allowDataLossOnRecovery)
    }

    /**
     * Both request callbacks are no-ops, so success and error reports are dropped.
     */
    override fun onError(code: Int, message: String) {}

    override fun onSuccess() {}

    override fun supportedFeatures(): Array<String> {
        // Hands out the one shared emptyStrings array, so every caller gets the same zero-length
        // instance.
        return emptyStrings
    }

    override fun metadata(): LayoutMetadata? {
        return null
    }

    override fun preferredValue(): Float {
        // NaN is unequal to every value, itself included, so callers must test the result with
        // isNaN rather than ==.
        return Float.NaN
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        // All three WebView-provider entry points throw UnsupportedOperationException with the
        // same message and never return a value.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    companion object {
        /**
         * Created on the first getCipher call and reused afterwards. Creation is guarded by
         * cipherInitLock, while each init/doFinal sequence on it is guarded by cipherLock.
         */
        @JvmField
        var cipher: Cipher? = null
        /**
         * Nine companion instances are built through the Int constructor; buildEventBundle uses
         * defaultInstance for its custom events.
         */
        @JvmField
        val defaultInstance = CompositeHandler(0)
        @JvmField
        val secondInstance = CompositeHandler(0)
        @JvmField
        val thirdInstance = CompositeHandler(0)
        @JvmField
        val emptyStrings: Array<String> = arrayOf()
        @JvmField
        val fourthInstance = CompositeHandler(0)
        @JvmField
        val fifthInstance = CompositeHandler(0)
        @JvmField
        val sixthInstance = CompositeHandler(0)
        @JvmField
        val seventhInstance = CompositeHandler(0)
        /**
         * A Cipher keeps its mode, key and IV between init and doFinal, so each full sequence runs
         * under this lock. Without it, two threads could interleave and one would encrypt or
         * decrypt under the other's key or IV.
         */
        @JvmField
        val cipherLock: Any = Any()
        /**
         * Only guards lazy creation. encryptAes and decryptAes call getCipher while already
         * holding cipherLock, so when both locks are held the order is cipherLock first, then this
         * one.
         */
        @JvmField
        val cipherInitLock: Any = Any()
        @JvmField
        val eighthInstance = CompositeHandler(0)
        @JvmField
        val ninthInstance = CompositeHandler(0)

        @JvmStatic
        fun resolveNode(type: TypeNode, strictNullability: Boolean): NotNullTypeNode? {
            if (type is NotNullTypeNode) {
                return type
            }
            type.typeConstructor()
            return if (type.typeConstructor().descriptor() is TypeParameterRef || type is CapturedTypeNode) {
                val typeParameter = type.typeConstructor().descriptor() as? TypeParameterImpl
                val makesSense = if (typeParameter == null || typeParameter.isInitialized) {
                    if (strictNullability && type.typeConstructor().descriptor() is TypeParameterRef) {
                        TypeNullability.isNullable(type)
                    } else {
                        !SubtypeChecker.isSubtypeOfAny(CheckerStates.standard.newState(), TypeBounds.lowerBound(type), SupertypesPolicies.lowerBoundPolicy)
                    }
                } else {
                    true
                }
                if (makesSense) {
                    if (type is FlexibleTypeNode) {
                        // Both bounds of a flexible type are expected to share one constructor
                        type.lower.typeConstructor() == type.upper.typeConstructor()
                    }
                    // Built from the lower bound with nullability removed and keeps the
                    // strictNullability flag; for a flexible type, the upper bound is not carried
                    // over.
                    return NotNullTypeNode(TypeBounds.lowerBound(type).withNullability(false), strictNullability)
                }
                null
            } else {
                null
            }
        }

        // Output is the IV followed by the ciphertext, Base64 encoded without line wraps
        @JvmStatic
        @Throws(OperationException::class)
        fun encryptAes(key: ByteArray, data: ByteArray): String {
            try {
                val iv: ByteArray
                val encrypted: ByteArray
                val secretKey: Key = SecretKeySpec(key, "AES")
                // Initialising without parameters lets the cipher generate a fresh random IV,
                // which is read back while the lock is still held. The IV therefore differs per
                // call and must travel with the ciphertext.
                synchronized(cipherLock) {
                    getCipher().init(Cipher.ENCRYPT_MODE, secretKey, null as? SecureRandom)
                    encrypted = getCipher().doFinal(data)
                    iv = getCipher().iv
                }
                // Example: with PKCS5 padding a 20-byte input gives 32 ciphertext bytes; adding
                // the 16-byte IV makes 48 bytes, which encode to 64 Base64 characters.
                val bb = ByteBuffer.allocate(iv.size + encrypted.size)
                bb.put(iv).put(encrypted)
                bb.flip()
                val result = ByteArray(bb.remaining())
                // Index syntax calls ByteBuffer.get, copying all remaining bytes into result.
                bb[result]
                return Base64.encodeToString(result, 2)
            } catch (ns: NoSuchAlgorithmException) {
                // Checked crypto failures are all rewrapped as OperationException, so callers
                // handle one type; runtime exceptions not listed here pass through unchanged.
                throw OperationException(ns)
            } catch (iv: InvalidKeyException) {
                throw OperationException(iv)
            } catch (isz: IllegalBlockSizeException) {
                throw OperationException(isz)
            } catch (np: NoSuchPaddingException) {
                throw OperationException(np)
            } catch (bp: BadPaddingException) {
                throw OperationException(bp)
            }
        }

        @JvmStatic
        @Throws(OperationException::class)
        fun decryptAes(encryptedValue: String, key: ByteArray): ByteArray {
            try {
                // Expects the layout encryptAes produces, under the same key: no-wrap Base64 of
                // the IV followed by the ciphertext.
                val encryptedString: ByteArray = Base64.decode(encryptedValue, 2)
                // A non-empty string that decodes to nothing counts as malformed. The
                // IllegalArgumentException is caught below and rewrapped, so callers only see
                // OperationException.
                if (encryptedString.isEmpty() && encryptedValue.isNotEmpty()) {
                    val cause = "Unable to decode $encryptedValue"
                    throw IllegalArgumentException(cause)
                }

                // The input must be longer than the 16-byte IV, because exactly 16 bytes would
                // leave no ciphertext. Example: 48 decoded bytes split into 16 IV bytes and 32
                // ciphertext bytes.
                if (encryptedString.size <= 16) {
                    throw OperationException()
                }
                val bb = ByteBuffer.allocate(encryptedString.size)
                bb.put(encryptedString)
                bb.flip()
                // The first 16 bytes carry the IV
                val iv = ByteArray(16)
                val encrypted = ByteArray(bb.remaining() - 16)
                bb[iv]
                bb[encrypted]
                val secretKey: Key = SecretKeySpec(key, "AES")
                synchronized(cipherLock) {
                    // The IV must come from the message; a wrong key or altered bytes typically
                    // fail in doFinal with BadPaddingException, which is rewrapped below.
                    getCipher().init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
                    return getCipher().doFinal(encrypted)
                }
            } catch (ns: NoSuchAlgorithmException) {
                throw OperationException(ns)
            } catch (iv: InvalidKeyException) {
                throw OperationException(iv)
            } catch (isz: IllegalBlockSizeException) {
                throw OperationException(isz)
            } catch (np: NoSuchPaddingException) {
                throw OperationException(np)
            } catch (bp: BadPaddingException) {
                throw OperationException(bp)
            } catch (ip: InvalidAlgorithmParameterException) {
                throw OperationException(ip)
            } catch (iae: IllegalArgumentException) {
                throw OperationException(iae)
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
        fun getCipher(): Cipher {
            // After the first call cipher is non-null, so the two declared exceptions can only
            // come from the one Cipher.getInstance call.
            synchronized(cipherInitLock) {
                if (cipher == null) {
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                }
                return cipher!!
            }
        }

        // activityType 0 stands for a missing type
        @JvmStatic
        fun buildEventBundle(activityType: Int, applicationId: String?, events: List<*>): Bundle? {
            // The whole method is skipped, returning null, once CrashGuard has marked
            // CompositeHandler as crashing.
            if (!CrashGuard.crashingObjects.contains(CompositeHandler::class.java)) {
                try {
                    // Type 0, and any value other than 1 or 2, throws NullPointerException; the
                    // catch hands it to CrashGuard and the caller gets null.
                    if (activityType == 0) {
                        throw NullPointerException()
                    }
                    val bundle = Bundle()
                    val str = when (activityType) {
                        1 -> "MOBILE_APP_INSTALL"
                        2 -> "CUSTOM_APP_EVENTS"
                        else -> throw NullPointerException()
                    }
                    bundle.putString("event", str)
                    bundle.putString("app_id", applicationId)
                    // Type 1 returns with only event and app_id set; only type 2 goes on to add
                    // custom_events.
                    if (2 != activityType) {
                        return bundle
                    }
                    // A null result makes the !! throw, which is reported and yields null. An
                    // empty array falls out of the try to the final return, so type 2 with no
                    // events also yields null rather than a bundle.
                    val customEvents = defaultInstance.buildCustomEvents(applicationId, events)
                    if (customEvents!!.length() != 0) {
                        bundle.putString("custom_events", customEvents.toString())
                        return bundle
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(CompositeHandler::class.java, th)
                    return null
                }
            }
            return null
        }

        @JvmStatic
        fun toCollectionValue(collection: List<*>, fir: ModuleRef?, elementType: PrimitiveKind): ConstArray {
            // Elements that wrapValue cannot map are dropped, so a mixed list can give a shorter
            // array. Nested arrays are wrapped with a null module, so their type is always
            // resolved lazily.
            val values = ArrayList<ConstValue>()
            for (element in collection.toList()) {
                val coll = wrapValue(null, element)
                if (coll != null) {
                    values.add(coll)
                }
            }
            return if (fir == null) {
                // Without a module, the array type is computed later by the lambda from whichever
                // module is supplied; with fir, it is fixed now.
                ConstArray(values) { module -> module.primitiveTypes().arrayTypeOf(elementType) }
            } else {
                TypedConstArray(values, fir.primitiveTypes().arrayTypeOf(elementType))
            }
        }

        @JvmStatic
        fun wrapValue(fir: ModuleHandle?, value: Any?): ConstValue? {
            // Float, Double and Boolean share PrimitiveConst, and primitive arrays become arrays
            // of their element kind. Null maps to NullConst, while any other type, such as a List
            // or an object array, gives null.
            return when (value) {
                is Byte -> ByteConst(value.toByte())
                is Short -> ShortConst(value.toShort())
                is Int -> IntConst(value)
                is Long -> LongConst(value)
                is Char -> CharConst(value)
                is Float -> PrimitiveConst(value)
                is Double -> PrimitiveConst(value)
                is Boolean -> PrimitiveConst(value)
                is String -> StringConst(value)
                is ByteArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.BYTE)
                is ShortArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.SHORT)
                is IntArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.INT)
                is LongArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.LONG)
                is CharArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.CHAR)
                is FloatArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.FLOAT)
                is DoubleArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.DOUBLE)
                is BooleanArray -> toCollectionValue(value.toList(), fir, PrimitiveKind.BOOLEAN)
                null -> NullConst(null)
                else -> null
            }
        }

        @JvmStatic
        fun loadSkuDetailsBuilder(): SkuDetailsParamsWrapper? {
            // A missing class or any of the four methods returns null, so lookup failure is
            // reported as null rather than as an exception.
            val billingHelperClass = Reflection.findClass("com.android.billingclient.api.SkuDetailsParams")
            val builderClass = Reflection.findClass("com.android.billingclient.api.SkuDetailsParams\$Builder")
            if (billingHelperClass == null || builderClass == null) {
                return null
            }

            val skuParamsNewBuilderMethod = Reflection.findMethod(billingHelperClass, "newBuilder")
            val typeMethod = Reflection.findMethod(builderClass, "setType", String::class.java)
            val skusList = Reflection.findMethod(builderClass, "setSkusList", List::class.java)
            val build = Reflection.findMethod(builderClass, "build")
            if (skuParamsNewBuilderMethod == null || typeMethod == null || skusList == null || build == null) {
                return null
            }
            val wrapper = SkuDetailsParamsWrapper(
                billingHelperClass, builderClass, skuParamsNewBuilderMethod,
                typeMethod, skusList, build,
            )
            // The wrapper is stored and then read back, each step under CrashGuard. If
            // SkuDetailsParamsWrapper is marked crashing, the result is null even though the
            // reflection lookup succeeded.
            if (!CrashGuard.crashingObjects.contains(SkuDetailsParamsWrapper::class.java)) {
                try {
                    SkuDetailsParamsWrapper.instance = wrapper
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(SkuDetailsParamsWrapper::class.java, th)
                }
            }
            var result: SkuDetailsParamsWrapper? = null
            if (!CrashGuard.crashingObjects.contains(SkuDetailsParamsWrapper::class.java)) {
                try {
                    result = SkuDetailsParamsWrapper.instance
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(SkuDetailsParamsWrapper::class.java, th)
                }
            }
            return result
        }

        @JvmStatic
        fun buildBundleFromTree(
            hostView: EventBinding?,
            rootView: View,
            view: View,
        ): Bundle {
            val bundle = Bundle()
            // A null hostView gives an empty bundle rather than null.
            if (hostView == null) {
                return bundle
            }
            val pairs = Collections.unmodifiableList(hostView.parameters)
            for (pair in pairs) {
                val value = pair.value
                val path = pair.path
                val paramName = pair.name
                // A non-empty literal value wins over the path. Parameters with neither a value
                // nor a path are left out, and a later parameter with the same name overwrites an
                // earlier one.
                if (value != null && value.isNotEmpty()) {
                    bundle.putString(paramName, pair.value)
                } else if (path.size > 0) {
                    // A "relative" path is matched from view and any other pathType from rootView;
                    // the first matched view with non-empty text supplies the value.
                    val placeholder = if (pair.pathType == "relative") {
                        ViewPathMatcher.findViewsByPath(view, path, 0, -1, view.javaClass.simpleName)
                    } else {
                        ViewPathMatcher.findViewsByPath(rootView, path, 0, -1, rootView.javaClass.simpleName)
                    }
                    for (result in placeholder) {
                        if (result.view() != null) {
                            val text = ViewTextReader.textOf(result.view())
                            if (text.isNotEmpty()) {
                                bundle.putString(paramName, text)
                                break
                            }
                        }
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun checkReflectionLock(key: Int) {
            // Returns normally only when UnmanagedSessionReceiver.b has no entry for key;
            // otherwise it throws ClassCastException while holding that lock.
            synchronized(UnmanagedSessionReceiver.a) {
                if (UnmanagedSessionReceiver.b[key] != null) throw ClassCastException()
            }
        }
    }

    fun buildCustomEvents(appID: String?, events: List<*>): JSONArray? {
        if (CrashGuard.crashingObjects.contains(this)) {
            return null
        }
        try {
            val eventsJSON = JSONArray()
            // Filtering works on a copy, so EventFilter.processEvents does not change the caller's
            // list.
            val filteredEvents = events.toMutableList()
            EventFilter.processEvents(filteredEvents)
            var includeImplicitEvents = false
            // Implicit events are kept only when settings exist and allow implicit logging. A
            // settings failure is reported to CrashGuard, and implicit events are then left out.
            if (!CrashGuard.crashingObjects.contains(this)) {
                try {
                    val appSettings = AppSettingsManager.queryAppSettings(appID, false)
                    if (appSettings != null) {
                        includeImplicitEvents = appSettings.supportsImplicitLogging
                    }
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(this, th)
                }
            }
            for (item in filteredEvents) {
                // Each item must be a LoggedEvent; any other type throws, and the outer catch
                // turns that into null.
                val appEvent = item as LoggedEvent
                // Keeps every explicit event, and implicit ones only when includeImplicitEvents is
                // true.
                if (!appEvent.isImplicit || appEvent.isImplicit && includeImplicitEvents) {
                    eventsJSON.put(appEvent.jsonObject)
                }
            }
            return eventsJSON
        } catch (th: Throwable) {
            CrashGuard.handleThrowable(this, th)
            return null
        }
    }

    /**
     * The lock is this CompositeHandler, so it only orders calls made through the same instance.
     */
    @Synchronized fun getInstance(): SingletonState {
        var instance: SingletonState? = null
        if (!CrashGuard.crashingObjects.contains(SingletonState::class.java)) {
            try {
                instance = SingletonState.instance
            } catch (th: Throwable) {
                CrashGuard.handleThrowable(SingletonState::class.java, th)
            }
        }
        // Creates and stores SingletonState(0) only when no instance could be read; the value is
        // then read back so the caller gets whatever was actually stored.
        if (instance == null) {
            val newInstance = SingletonState(0)
            if (!CrashGuard.crashingObjects.contains(SingletonState::class.java)) {
                try {
                    SingletonState.instance = newInstance
                } catch (th2: Throwable) {
                    CrashGuard.handleThrowable(SingletonState::class.java, th2)
                }
            }
        }
        var result: SingletonState? = null
        if (!CrashGuard.crashingObjects.contains(SingletonState::class.java)) {
            try {
                result = SingletonState.instance
            } catch (th3: Throwable) {
                CrashGuard.handleThrowable(SingletonState::class.java, th3)
            }
        }
        // If CrashGuard blocks SingletonState or the read fails, result stays null and the !!
        // throws NullPointerException.
        return result!!
    }
}
