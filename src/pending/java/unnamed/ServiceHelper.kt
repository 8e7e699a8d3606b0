/*
 * Gathers unrelated callbacks behind one class whose kind number, fixed by the shared companion
 * instances, picks the branch in create and toString. Ad loading sends full-screen formats to
 * per-format loaders through a cancellable result, and runs banner and native loads through the
 * main dispatcher. Camera images become packets carrying EXIF, crop, rotation and transform.
 * JavaScript calls are built and run in a WebView on the view's own thread, and a synchronized
 * accessor hands out the shared component store. The companion adds bitmap helpers for
 * compositing, scaling, tiling, tinting and masking, plus small builders for back-stack entries,
 * value lookup and event parameter bundles.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.webkit.WebView
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor

/**
 * kind is the only state and is read just by create and toString, so two instances of the same
 * kind behave alike.
 */
class ServiceHelper(@JvmField val kind: Int) : EnabledFlag, ComponentFactory, BodyConverter, AdFormatLoader,
    AppsFlyerRequestListener, SuccessorsProvider, SharingPolicy, kotlin.coroutines.f, ValueFactory {

    /**
     * Suspends until the chosen loader's callback completes result; every callback is handed the
     * same doneFlag, adRef and cancelRef.
     */
    override fun loadAd(
        request: AdRequest,
        params: LoadParams,
        continuation: LoadContinuation
    ): Any? {
        val placement = params.placement;
        val context = params.context;
        val format = placement.format;
        if (format != AdFormat.BANNER && format != AdFormat.NATIVE) {
            // A timer exists only when params.measureLoad is set, so the start call below and the
            // callbacks must accept null.
            val create =
                if (params.measureLoad) LoadTimer(params.metrics, format.descriptor.code, request.unitId, 24) else null;
            // Wraps the intercepted continuation so a loader callback can resume the caller
            // through result.
            val result = CancellableResult(1, Continuations.intercept(continuation))
            result.initCancellability()
            val cancelRef = ValueHolder(0)
            val doneFlag = FlagHolder(0)
            val adRef = ValueHolder(0)
            // The cancel handler gets the same cancelRef the callbacks receive, so whatever a
            // callback stores there is reachable when the caller cancels.
            result.onCancel(CancelHandler(cancelRef, 1))

            // Timing starts before the loader call, so the measured span covers the whole request.
            create?.start()
            val options = LoadOptions(1);
            val config = LoadConfig(options)
            // Banner and native are handled below; the rest is chosen by ordinal.
            when (placement.format.ordinal) {
                0 -> InterstitialLoader.load(
                    context,
                    request.unitId,
                    config,
                    InterstitialCallback(request, params, create, this, doneFlag, adRef, result, cancelRef)
                )
                1 -> RewardedLoader.load(
                    context,
                    request.unitId,
                    config,
                    RewardedCallback(request, params, create, this, doneFlag, adRef, result, cancelRef)
                )
                2 -> AppOpenLoader.load(
                    context,
                    request.unitId,
                    config,
                    AppOpenCallback(request, params, create, this, doneFlag, adRef, result, cancelRef)
                )
                else -> {
                    AdLog.warning("Feed format already handled");
                    return null
                }
            };
            return result.result()
        } else {
            // The caller's continuation is passed straight through; the last argument is 1 for
            // native and 0 for banner.
            return Coroutines.runWithContext(
                MainDispatcherHolder.dispatcher.immediate,
                InlineLoadBlock(
                    InlineAdTask(request, params),
                    null,
                    if (placement.format === AdFormat.NATIVE) 1 else 0
                ),
                continuation
            )
        }
    }

    /**
     * Ignores the subscriber count and always returns a new StartOnlyFlow.
     */
    override fun commandsFor(subscriberCount: SubscriberCount): CommandFlow {
        return StartOnlyFlow();
    }

    /**
     * Kind 3 wraps the background-qualified Executor taken from the container with
     * SerialExecutors.sequential; every other kind delegates to AnalyticsConnectorRegistrar.zza.
     */
    override fun create(container: SharedComponents): Any {
        val x = when(kind) {
            3 -> {
                SerialExecutors.sequential(
                    container.get(
                        QualifiedType(
                            BackgroundQualifier::class.java,
                            Executor::class.java
                        )
                    ) as Executor
                );
            }
            else -> AnalyticsConnectorRegistrar.zza(container);
        }

        return x
    }

    override fun newValue(): Any {
        return FactoryValue();
    }

    /**
     * Builds an ImagePacket from a CaptureInput; JPEG images must carry EXIF, and unless the
     * rotation quirk is present, JPEG geometry is recomputed from the requested rotation minus the
     * EXIF rotation.
     */
    @Throws(CaptureFailure::class)
    fun toImagePacket(input: Any?): Any? {
        val packet = input as CaptureInput;
        val image = packet.image;
        val request = packet.request;
        val exif: ExifData? = if (ImageFormats.isJpeg(image.getFormat())) {
            try {
                // Copies the whole first plane into a byte array for EXIF parsing; the buffer is
                // rewound before and after, so its position is left at zero for later readers of
                // the same plane.
                val buffer: ByteBuffer = image.planes()[0].buffer();
                (buffer as Buffer).rewind();
                val bytes = ByteArray(buffer.capacity());
                buffer.get(bytes);
                val stream = ByteArrayInputStream(bytes);
                val data = ExifData(ExifReader(stream));
                (image.planes()[0].buffer() as Buffer).rewind();
                data
            } catch (e: IOException) {
                // IO failures surface as CaptureFailure, the exception this method declares.
                throw CaptureFailure("Failed to extract EXIF data.", e);
            }
        } else {
            null
        }

        // With the quirk present, the JPEG branch is skipped and the packet falls through to the
        // request's own crop, rotation and transform.
        if (DeviceQuirkList.quirks.get(ImageCaptureRotationOptionQuirk::class.java) != null) {
            val obj = CaptureOptions.ROTATION;
        } else if (ImageFormats.isJpeg(image.getFormat())) {
            Checks.requireNonNull(exif, "JPEG image must have exif.")
            val size = Size(image.getWidth(), image.imageHeight());
            // Rotation still to apply is requested minus EXIF; requested 90 with EXIF 90 gives 0
            // and keeps the size, while requested 90 with EXIF 0 turns 4000x3000 into 3000x4000.
            val rotation = request.rotationDegrees - exif!!.rotation();
            val size2 = if (TransformMath.isRightAngleTurn(TransformMath.within360(rotation))) Size(
                size.height,
                size.width
            ) else size;
            // Maps the original frame onto the possibly swapped frame, turned by the remaining
            // degrees; the crop is pushed through it and sorted so flipped corners still give
            // positive width and height before rounding.
            val matrix = TransformMath.rectToRect(
                RectF(
                    0.0f,
                    0.0f,
                    size.width.toFloat(),
                    size.height.toFloat()
                ),
                RectF(
                    0.0f,
                    0.0f,
                    size2.width.toFloat(),
                    size2.height.toFloat()
                ),
                rotation,
                false
            );
            val cropRect = request.cropRect;
            val rectF = RectF(cropRect);
            matrix.mapRect(rectF);
            rectF.sort();
            val rect = Rect();
            rectF.round(rect);
            // The packet carries the EXIF rotation, since the remaining rotation is already folded
            // into size, crop and matrix.
            val exifRotation = exif.rotation();
            val transform = request.sensorToBuffer;
            val matrix2 = Matrix(transform);
            // postConcat applies the sensor-to-buffer transform first and the frame rotation after
            // it.
            matrix2.postConcat(matrix);
            val tags: TagData = if (image.imageInfo() is TaggedImageInfo) (image.imageInfo() as TaggedImageInfo).tags else DefaultTagData(15);
            image.getFormat();
            return ImagePacket(
                image, exif, image.getFormat(), size2, rect, exifRotation, matrix2, tags
            );
        }

        // Non-JPEG images and the quirk case pass the request's geometry through unchanged.
        val cropRect = request.cropRect;
        val rotation = request.rotationDegrees;
        val transform = request.sensorToBuffer;
        val tags: TagData = if (image.imageInfo() is TaggedImageInfo) (image.imageInfo() as TaggedImageInfo).tags else DefaultTagData(15);
        val size = Size(image.getWidth(), image.imageHeight());
        if (ImageFormats.isJpeg(image.getFormat())) {
            Checks.requireNonNull(exif, "JPEG image must have Exif.");
        }
        return ImagePacket(
            image, exif, image.getFormat(), size, cropRect, rotation, transform, tags
        );
    }

    /**
     * Null input and null children both return EmptyItems.INSTANCE, so callers can always iterate.
     */
    override fun successors(o: Any?): Iterable<*> {
        val node = o as TreeNode?;
        if (node != null) {
            val children = node.children();
            if (children != null) {
                return children as Iterable<*>;
            }
        }
        return EmptyItems.INSTANCE as Iterable<*>;
    }

    // Calls omidBridge.<method>(args) in the page, on the view's thread when needed.
    fun invokeBridge(view: WebView?, method: String?, vararg args: Any?) {
        if (view != null) {
            val builder = StringBuilder(128)
            // The guard makes the script a no-op when the page has no omidBridge; method setState
            // with args ("on", 5, null, "{\"a\":1}") yields
            // if(window.omidBridge!==undefined){omidBridge.setState("on",5,null,{"a":1})}.
            builder.append("if(window.omidBridge!==undefined){omidBridge.")
            builder.append(method)
            builder.append("(")
            if (args.size > 0) {
                for (arg in args) {
                    if (arg == null) {
                        builder.append("null")
                    } else if (arg !is String) {
                        builder.append(arg)
                    } else {
                        val text = arg.toString()
                        // Strings starting with { are inserted raw as object literals; other
                        // strings are escaped and quoted by JSONObject.quote, and non-strings use
                        // their toString form.
                        if (!text.startsWith("{")) {
                            builder.append(JSONObject.quote(text))
                        } else {
                            builder.append(text)
                        }
                    }
                    builder.append(",")
                }
                // Drops the comma appended after the last argument; skipped with no arguments so
                // the opening parenthesis stays.
                builder.setLength(builder.length - 1)
            }
            val script = builder.append(")}").toString()
            val handler = view.handler
            // A view without a handler, or a call already on the view's looper, runs the script
            // directly; otherwise it is posted to the view's thread.
            if (handler != null && Looper.myLooper() != handler.looper) {
                handler.post(BridgeScriptTask(this, view, script))
                return
            }
            evaluateJs(view, script)
        }
    }

    /**
     * Returns an immutable one-element list holding the executor.
     */
    fun executorEntries(executor: Executor): List<*> {
        return Collections.singletonList(
            ExecutorEntry(executor)
        );
    }

    fun noEntries(): List<*> {
        return Collections.EMPTY_LIST;
    }

    override fun isEnabled(): Boolean {
        return true;
    }

    /**
     * Request listener results are ignored; neither error nor success changes any state.
     */
    override fun onError(code: Int, message: String) {
    }

    override fun onSuccess() {
    }

    // Access to the shared instance is guarded so a class that failed before is not touched again.
    @Synchronized
    fun sharedComponents(): SharedComponents {
        return synchronized(ServiceHelper::class.java) {
        // A class recorded in CrashGuard.failedClasses is not read or written here; each access
        // that throws records the failure, so later calls skip it.
        val contains = CrashGuard.failedClasses.contains(SharedComponents::class.java)
        var components: SharedComponents? = null
        val current: SharedComponents?
        if (!contains) {
            current = try {
                SharedComponents.instance
            } catch (e: Throwable) {
                CrashGuard.recordFailure(SharedComponents::class.java, e)
                null
            }
        } else {
            current = null
        }
        // When no instance exists, a new one is stored and then read back; the class-wide lock
        // makes different helper instances exclude each other.
        if (current == null) {
            val created = SharedComponents(0)
            if (!CrashGuard.failedClasses.contains(SharedComponents::class.java)) {
                try {
                    SharedComponents.instance = created
                } catch (e: Throwable) {
                    CrashGuard.recordFailure(SharedComponents::class.java, e)
                }
            }
        }
        if (!CrashGuard.failedClasses.contains(SharedComponents::class.java)) {
            try {
                components = SharedComponents.instance
            } catch (e: Throwable) {
                CrashGuard.recordFailure(SharedComponents::class.java, e)
            }
        }
        // components is non-null only when the final read succeeds; if the class is marked failed
        // it stays null and !! throws.
        components!!
        }
    }

    /**
     * Reads the whole body into a MemoryBuffer and returns a buffered body with the same content
     * type and length; the original is closed in finally even when reading throws.
     */
    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        try {
            val buffer = MemoryBuffer()
            body.source().readAll(buffer)
            val mediaType = body.contentType()
            val length = body.contentLength()
            return BufferedHttpBody(mediaType, length, buffer)
        } finally {
            body.close()
        }
    }

    /**
     * Kind 24 reports itself as SharingStarted.Eagerly; other kinds use the default object text.
     */
    override fun toString(): String {
        if (kind == 24) {
            return "SharingStarted.Eagerly";
        }

        return super.toString();
    }


    companion object {

        /**
         * Volatile so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: ServiceHelper? = null;
        /**
         * One preallocated instance per listed kind; typeThree is the one whose create builds the
         * sequential executor.
         */
        @JvmField val typeOne : ServiceHelper = ServiceHelper(1);
        @JvmField val typeThree : ServiceHelper = ServiceHelper(3);
        @JvmField val typeFour : ServiceHelper = ServiceHelper(4);
        @JvmField val typeFive : ServiceHelper = ServiceHelper(5);
        @JvmField val typeSix : ServiceHelper = ServiceHelper(6);
        @JvmField val typeSeven : ServiceHelper = ServiceHelper(7);
        @JvmField val typeEight : ServiceHelper = ServiceHelper(8);
        @JvmField val typeNine : ServiceHelper = ServiceHelper(9);
        @JvmField val typeTen : ServiceHelper = ServiceHelper(10);
        @JvmField val typeEleven : ServiceHelper = ServiceHelper(11);
        @JvmField val typeTwentyNine : ServiceHelper = ServiceHelper(29);

        @JvmStatic
        fun evaluateJs(view: WebView?, js: String?) {
            if (view == null || TextUtils.isEmpty(js)) {
                return
            }

            try {
                view.evaluateJavascript(js, null)
            } catch (e: IllegalStateException) {
                view.loadUrl("javascript: $js")
            }
        }

        /**
         * Each call gets a fresh random UUID as its id, so two entries with the same destination
         * and arguments stay distinct.
         */
        @JvmStatic
        fun newSession(
            context: Context?,
            destination: Destination,
            bundle: Bundle?,
            hostState: LifecycleStage,
            storeProvider: EntryStoreProvider?
        ): BackStackEntry {
            val sessionId = UUID.randomUUID().toString()
            return BackStackEntry(context, destination, bundle, hostState, storeProvider, sessionId, null)
        }

        @JvmStatic
        fun findByValue(value: String?): ValueType {
            return ValueType.all.firstOrNull { (it as ValueType).value == value } as ValueType? ?: ValueType.UNKNOWN
        }

        @JvmStatic
        fun buildParamsBundle(binding: EventBinding?, anchorView: View?, rootView: View?): Bundle {
            val bundle = Bundle()
            if (binding != null) {
                val eventActions = Collections.unmodifiableList(binding.parameters) as List<EventParameter>
                for (eventAction in eventActions) {
                    val token = eventAction.value
                    val path = eventAction.path
                    val key = eventAction.name
                    if (token.isNotEmpty()) {
                        bundle.putString(key, eventAction.value)
                    } else if (path.size > 0) {
                        // The view for the chosen path type must be non-null, or !! throws.
                        val pathObjects = if (eventAction.pathType == "relative") ViewPathMatcher.findMatches(
                            anchorView!!, path, 0, -1, anchorView.javaClass.simpleName
                        ) else ViewPathMatcher.findMatches(
                            rootView!!, path, 0, -1, rootView.javaClass.simpleName
                        )
                        for (pathObject in pathObjects as Iterable<MatchedView>) {
                            if (pathObject.view() == null) {
                                continue
                            }
                            val text: String = ViewText.textOf(pathObject.view())
                            if (text.isNotEmpty()) {
                                // Stops at the first non-empty text, so later matches never
                                // replace it; a later parameter with the same name does.
                                bundle.putString(key, text)
                                break
                            }
                        }
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun composeBitmaps(bitmap1: Bitmap, bitmap2: Bitmap, mode: PorterDuff.Mode): Bitmap {
            val output =
                Bitmap.createBitmap(bitmap1.width, bitmap1.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint()
            paint.isAntiAlias = true
            canvas.drawBitmap(bitmap2, 0f, 0f, paint)
            paint.xfermode = PorterDuffXfermode(mode)
            canvas.drawBitmap(bitmap1, 0f, 0f, paint)
            return output
        }

        @JvmStatic
        fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            val origW = bitmap.width
            val origH = bitmap.height
            if (origW != 0 && origH != 0 && (origW != width || origH != height)) {
                val matrix = Matrix()
                val rectSrc = RectF(0f, 0f, origW.toFloat(), origH.toFloat())
                val rectDst = RectF(0f, 0f, width.toFloat(), height.toFloat())
                matrix.setRectToRect(rectSrc, rectDst, Matrix.ScaleToFit.FILL)
                return Bitmap.createBitmap(bitmap, 0, 0, origW, origH, matrix, true)
            }
            return bitmap
        }

        @JvmStatic
        fun createTiledBitmap(source: Bitmap?, targetWidth: Int, targetHeight: Int): Bitmap? {
            if (source != null && targetWidth != 0 && targetHeight != 0) {
                val output =
                    Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                val paint = Paint()
                paint.isAntiAlias = true
                paint.shader = BitmapShader(source, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                canvas.drawRect(
                    0f,
                    0f,
                    targetWidth.toFloat(),
                    targetHeight.toFloat(),
                    paint
                )
                return output
            }
            return null
        }

        // Opaque black pixels become transparent, all others take the given color.
        @JvmStatic
        fun tintBitmap(bitmap: Bitmap?, color: Int): Bitmap? {
            var tintBmp: Bitmap? = null
            return try {
                val width = bitmap!!.width
                val height = bitmap.height
                val size = width * height
                val pixels = IntArray(size)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val tinted = IntArray(size)
                tintBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                for (i in 0 until size) {
                    // Only exact 0xFF000000 counts, so near-black or translucent black still gets
                    // the color; a null bitmap lands in the catch and returns null.
                    tinted[i] = if (pixels[i] == -0x1000000) 0x0 else color
                }
                tintBmp.setPixels(tinted, 0, width, 0, 0, width, height)
                tintBmp
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Pixels with any alpha turn white, fully transparent ones black.
        @JvmStatic
        fun toAlphaMask(bitmap: Bitmap): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val size = width * height
            val pixels = IntArray(size)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val alpha = IntArray(size)
            val alphaMaskBitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (i in 0 until size) {
                // ushr 24 isolates the alpha byte, so even alpha 1 gives white and only alpha 0
                // gives opaque black.
                alpha[i] = if (pixels[i] ushr 24 > 0) -0x1 else -0x1000000
            }
            alphaMaskBitmap.setPixels(alpha, 0, width, 0, 0, width, height)
            return alphaMaskBitmap
        }

        // Opaque black pixels stay black, every other pixel turns white.
        @JvmStatic
        fun toMaskBitmap(bitmap: Bitmap?): Bitmap? {
            var maskBitmap: Bitmap? = null
            try {
                val width = bitmap!!.width
                val height = bitmap.height
                val size = width * height
                val pixels = IntArray(size)
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                val alpha = IntArray(size)
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Same exact-match rule as tintBitmap; a null bitmap or any failure returns null.
                for (i in 0 until size) {
                    alpha[i] =
                        if (pixels[i] == -0x1000000) -0x1000000 else -0x1
                }
                maskBitmap.setPixels(alpha, 0, width, 0, 0, width, height)
                return maskBitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
