/*
 * Bundles many unrelated deferred actions behind one no-argument function. The constructor fixes a
 * case number and an untyped payload. invoke casts the payload to the type that case expects and
 * returns that case's result, or Unit when the case only has side effects. A payload of the wrong
 * type fails with ClassCastException when invoke runs, not when the invoker is built. The longest
 * case decodes an image: a bounds-only BitmapFactory pass, an EXIF orientation read, a sample-size
 * and density calculation, the full decode, and a redraw that undoes mirroring and rotation.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import com.melbelio.gap.telemetry.queue.GapQueueDatabase_Impl
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams

import java.io.File
import java.io.IOException
import java.util.Objects

import kotlin.math.max
import kotlin.math.min

// Runs one deferred action on the payload, selected by caseId.
class TaskInvoker(
    val caseId: Int,
    val payload: Any?
) : Function0<Any?>
 {
    /**
     * Any caseId not matched below, including a negative one, falls to the last branch, which
     * builds an input connection.
     */
    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                requestLayoutIfVisible(payload as ThemeRequest)
                return Unit
            }
            1 -> return (payload as ViewModelHolder).createViewModel()
            2 -> return ArrayWrapper(payload as Array<Any?>)
            // The state value is cast to a nullable request, so an unset state yields null rather
            // than failing.
            3 -> return (payload as ImageStateHolder).requestState.value as ImageLoadRequest?
            4 -> return payload as StyledText
            5 -> {
                val fetcher = payload as LockedFetcher
                val decodeOptions = BitmapFactory.Options()
                val dispatcher = fetcher.dispatcher
                val streamSource = fetcher.dataSource
                val rawStream = streamSource.openSource()
                // BitmapFactory can answer a failed read with a null bitmap instead of an
                // exception, so reads go through this wrapper and its recorded error is checked
                // and rethrown after each pass.
                val contentStream = ErrorCaptor(rawStream)
                // The bounds pass and the EXIF pass each take their own reader from the rewinder,
                // and the final decode reads from the rewinder itself.
                val streamRewinder = StreamRewinder(contentStream)
                // First pass reads only the bounds and the mime type.
                decodeOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(
                    StreamFactoryInput(
                        streamRewinder.newReader(),
                        1
                    ), null, decodeOptions
                )
                val initError = contentStream.error
                if (initError != null) {
                    throw initError
                }
                // The later decode must produce pixels, so the bounds-only flag is cleared before
                // these options are reused.
                decodeOptions.inJustDecodeBounds = false
                val displayPaint = PaintHolder.paint as Paint
                val mimeType = decodeOptions.outMimeType
                // Orientation is read only for mime types listed in MimeTypeSet; any other type,
                // or one the bounds pass could not detect, gets the default orientation.
                val info = if (mimeType != null && MimeTypeSet.types.contains(mimeType)) {
                    val evaluation =
                        ExifReader.verbose as Boolean
                    val reader = streamRewinder.newReader()
                    val lb = StreamFactoryInput(reader, 1)
                    val exifStream = ExifStreamParser(lb)
                    val exifReader = ExifReader(exifStream)
                    val tag = exifReader.readInt(1, "Orientation")
                    // Following the EXIF Orientation convention, 2, 4, 5 and 7 are mirrored, and
                    // the rotation maps 3 and 4 to 180, 5 and 8 to 270, and 6 and 7 to 90. A tag
                    // of 7, for example, gives a mirrored image rotated by 90 degrees.
                    val flipped = tag == 2 || tag == 7 || tag == 4 || tag == 5
                    val degrees = when (exifReader.readInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    OrientationInfo(flipped, degrees)
                } else {
                    OrientationInfo.DEFAULT
                }
                val sourceStride = info.degrees
                val requiresFlip = info.mirrored
                val swapped = contentStream.error
                if (swapped != null) {
                    throw swapped as Throwable
                }
                decodeOptions.inMutable = false
                val currentColorSpace = dispatcher.colorSpace
                val appContext = dispatcher.context as Context
                val targetSize = dispatcher.scale as ScaleMode
                if (currentColorSpace != null) {
                    decodeOptions.inPreferredColorSpace = currentColorSpace
                }
                decodeOptions.inPremultiplied = dispatcher.premultiplied
                var colorConfig = dispatcher.config
                // A flip or rotation is applied later by drawing through a Canvas into a new
                // bitmap, so in that case a missing or HARDWARE config is replaced by ARGB_8888.
                if (requiresFlip || sourceStride > 0) {
                    if (colorConfig == null || colorConfig === Bitmap.Config.HARDWARE) {
                        colorConfig = Bitmap.Config.ARGB_8888
                    }
                }
                // With the 565 preference on, a JPEG, which has no alpha channel, is decoded at 16
                // bits per pixel instead of 32.
                if (dispatcher.prefer565ForJpeg && colorConfig === Bitmap.Config.ARGB_8888) {
                    if (decodeOptions.outMimeType == "image/jpeg") {
                        colorConfig = Bitmap.Config.RGB_565
                    }
                }
                // A source that the bounds pass reported as RGBA_F16 keeps that wide format unless
                // HARDWARE was chosen.
                decodeOptions.inPreferredConfig =
                    if (decodeOptions.outConfig === Bitmap.Config.RGBA_F16 && colorConfig !== Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        colorConfig
                    }
                val densityMeta = streamSource.dimension()
                // For a density-tagged source at original size there is no subsampling, and
                // BitmapFactory scales by inTargetDensity over inDensity. For example, a 160 dpi
                // source on a 480 dpi screen comes out three times larger.
                if (densityMeta is DensityImageFormat && targetSize == ScaleMode.ORIGINAL) {
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = true
                    decodeOptions.inDensity = densityMeta.density
                    decodeOptions.inTargetDensity =
                        appContext.resources.displayMetrics.densityDpi
                } else {
                    val imgWidth = decodeOptions.outWidth
                    // If the bounds pass found no valid width or height, both subsampling and
                    // scaling are turned off.
                    if (imgWidth <= 0 || decodeOptions.outHeight <= 0) {
                        decodeOptions.inSampleSize = 1
                        decodeOptions.inScaled = false
                    } else {
                        // For 90 and 270 degree rotations the bounds are swapped, so sizing works
                        // on the image as it will be shown.
                        val rawWidth =
                            if (sourceStride == 90 || sourceStride == 270) decodeOptions.outHeight else decodeOptions.outWidth
                        val rawHeight =
                            if (sourceStride == 90 || sourceStride == 270) decodeOptions.outWidth else decodeOptions.outHeight
                        val scaleType = dispatcher.scaleType
                        val desiredWidth: Int
                        val desiredHeight: Int
                        if (targetSize === ScaleMode.ORIGINAL) {
                            desiredWidth = rawWidth
                            desiredHeight = rawHeight
                        } else {
                            desiredWidth =
                                BitmapConfigHolder.resolveSize(targetSize.width, scaleType)
                            desiredHeight =
                                BitmapConfigHolder.resolveSize(targetSize.height, scaleType)
                        }
                        // highestOneBit rounds each ratio down to a power of two, the form
                        // inSampleSize takes effect in. For example, raw 4000x3000 with a
                        // 1000x1000 target gives ratios 4 and 2. Inside takes 4 so both sides fit;
                        // Crop takes 2 so both sides still cover the target.
                        val widthRatio =
                            Integer.highestOneBit(rawWidth / desiredWidth)
                        val heightRatio =
                            Integer.highestOneBit(rawHeight / desiredHeight)
                        var sampleRatio: Int
                        sampleRatio = when (scaleType) {
                            ScaleType.Inside -> max(widthRatio, heightRatio)
                            ScaleType.Crop -> min(widthRatio, heightRatio)
                            else -> {
                                unreachable()
                                return null
                            }
                        }
                        // A target larger than the source makes the integer ratios zero, so the
                        // sample size is raised to 1.
                        if (sampleRatio < 1) {
                            sampleRatio = 1
                        }
                        decodeOptions.inSampleSize = sampleRatio
                        // Continuing the example, Inside samples to 1000x750 and gets min(1.0,
                        // 1.33) = 1.0, so no further scaling. Crop samples to 2000x1500 and gets
                        // max(0.5, 0.67) = 0.67, a downscale.
                        val sampledWidth = rawWidth.toDouble() / sampleRatio
                        val sampledHeight = rawHeight.toDouble() / sampleRatio
                        val computedScale = when (scaleType) {
                            ScaleType.Inside -> min(
                                (desiredWidth.toDouble() / sampledWidth),
                                (desiredHeight.toDouble() / sampledHeight)
                            )
                            ScaleType.Crop -> max(
                                (desiredWidth.toDouble() / sampledWidth),
                                (desiredHeight.toDouble() / sampledHeight)
                            )
                            else -> {
                                unreachable()
                                return null
                            }
                        }
                        // With limitUpscaling set, any scale above 1.0 is cut to 1.0, so the image
                        // is never enlarged past its sampled size.
                        val limitUpscale = dispatcher.limitUpscaling
                        val appliedScale = if (computedScale > 1.0 && limitUpscale)  1.0 else computedScale
                        if ((appliedScale == 1.0)) {
                            decodeOptions.inScaled = false
                        } else {
                            // The scale is written as a density ratio against Int.MAX_VALUE, so
                            // target over density equals the scale. An upscale of 2.0 uses
                            // inDensity MAX/2 with target MAX; a downscale of 0.67 uses inDensity
                            // MAX with target MAX*0.67.
                            val upsampled = appliedScale > 1.0
                            decodeOptions.inScaled = (true)
                            if (upsampled) {
                                decodeOptions.inDensity = DensityUtils.toDensity(Int.MAX_VALUE.toDouble() / appliedScale)
                                decodeOptions.inTargetDensity =  Int.MAX_VALUE
                            } else {
                                decodeOptions.inDensity = Int.MAX_VALUE
                                decodeOptions.inTargetDensity =  DensityUtils.toDensity(Int.MAX_VALUE.toDouble() * appliedScale)
                            }
                        }
                    }
                }
                // If decoding throws, the rewinder and the exception go to closeSuppressed before
                // the rethrow, matching the close on the success path below.
                var decodedBitmap: Bitmap? = try {
                    BitmapFactory.decodeStream(
                        StreamFactoryInput(streamRewinder, 1),
                        null,
                        decodeOptions
                    ) as Bitmap?
                } catch (e: Throwable) {
                    closeSuppressed(
                        streamRewinder,
                        e
                    )
                    throw e
                }
                streamRewinder.close()
                val captureError = contentStream.error
                if (captureError != null) {
                    throw captureError as Throwable
                }
                if (decodedBitmap != null) {
                    // Giving the bitmap the display density stops BitmapDrawable from scaling it
                    // again for the screen, because the sampling and scaling above have already
                    // set its pixel size.
                    decodedBitmap.setDensity(appContext.resources.displayMetrics.densityDpi)
                    if (requiresFlip || sourceStride > 0) {
                        // Mirroring and then rotating about the centre can move the bounds off the
                        // origin, so mapRect finds where they landed and a translate moves them
                        // back. For example, a 400x300 bitmap turned 90 degrees maps to left 50,
                        // top -50. It is shifted by (-50, 50) and drawn into a 300x400 bitmap.
                        val matrix = Matrix()
                        val centerX = decodedBitmap.width / 2.0f
                        val centerY =  decodedBitmap.height / 2.0f
                        if (requiresFlip) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                        }
                        if (sourceStride > 0) {
                            matrix.postRotate(sourceStride.toFloat(), centerX, centerY)
                        }
                        val bounds = RectF(
                            0.0f,
                            0.0f, decodedBitmap.width.toFloat(),
                             decodedBitmap.height.toFloat()
                        )
                        matrix.mapRect(bounds as RectF?)
                        if (bounds.left != 0.0f || bounds.top != 0.0f) {
                            matrix.postTranslate(
                                -bounds.left,
                                 -bounds.top
                            )
                        }
                        // Only 90 and 270 swap width and height; a 180 degree turn or a mirror
                        // alone keeps the size, and a null config falls back to ARGB_8888.
                        val transformed = when (sourceStride) {
                            90, 270 -> Bitmap.createBitmap(
                                decodedBitmap.height,
                                 decodedBitmap.width,
                                 if (decodedBitmap.config != null) decodedBitmap.config else Bitmap.Config.ARGB_8888)
                            else -> Bitmap.createBitmap(
                                decodedBitmap.width,
                                 decodedBitmap.height,
                                 if (decodedBitmap.config != null) decodedBitmap.config else Bitmap.Config.ARGB_8888)
                        }
                        val creationCanvas = Canvas(transformed)
                        creationCanvas.drawBitmap(
                            decodedBitmap as Bitmap?,
                            matrix as Matrix?, displayPaint as Paint?
                        )
                        // Once copied, the source bitmap is recycled, and only the transformed one
                        // is kept.
                        decodedBitmap.recycle()
                        decodedBitmap = transformed
                    }
                    val drawable = BitmapDrawable(
                        appContext.resources,
                           decodedBitmap as Bitmap?
                          )
                    // The result is flagged when subsampling or density scaling was set, meaning
                    // it was not decoded at the source's native pixel size.
                    val sampled =
                            decodeOptions.inSampleSize > 1 || decodeOptions.inScaled
                    return DecodedDrawable(
                        drawable as Drawable,
                         sampled
                    )
                }
                // A null bitmap with no captured stream error is only logged as a warning, and the
                // case returns null instead of throwing.
                warn("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                return null as DecodedDrawable?
            }
            6 -> return payload as ContentSource
            7 -> return (payload as Iterable<*>).iterator()
            8 -> return (payload as ViewHolderBase).connect(":memory:")
            9 -> return (payload as ConfigHolder3).factory.create()
            10 -> return (payload as java.util.ArrayList<*>).size
            11 -> return ControlSaveReport(caseId, payload).invoke()
            12 -> return AnimatedValue(payload as Orientation, 0.0f)
            13 -> return (payload as SessionProvider).currentSession()
            14 -> {
                (payload as StateHolder3).isLoading.value = (true)
                return Unit
            }
            15 -> return (payload as ClickHandler).close()
            16 -> {
                // When a name is given and noBackupDirectory is set, the database file goes under
                // the context's no-backup files directory by absolute path. Otherwise the name,
                // possibly null, is passed through unchanged.
                val roomHolder = payload as DatabaseParams
                val rawKey = roomHolder.name
                val helper = if (rawKey != null && roomHolder.noBackupDirectory) {
                    val backupDir = roomHolder.context.noBackupFilesDir
                    val backupFile =
                        File(Objects.requireNonNull(backupDir), rawKey as String?)
                    WalSqliteHelper(
                        roomHolder.context,
                        backupFile.absolutePath, DatabaseConfig(11),
                          roomHolder.errorHandler, roomHolder.fallback
                    )
                } else {
                    WalSqliteHelper(
                        roomHolder.context,
                         roomHolder.name, DatabaseConfig(
                            11
                        ), roomHolder.errorHandler, roomHolder.fallback
                    )
                }
                // Write-ahead logging is set from the params after the helper is built, on either
                // path.
                helper.setWriteAheadLoggingEnabled(roomHolder.walEnabled)
                return helper
            }
            17 -> {
                val eglSurface = payload as OffscreenEglTexture
                val sizeInfo = Size(eglSurface.width, eglSurface.height)
                return SizeHolder(sizeInfo)
            }
            18 -> {
                val starter = payload as ColdStartController
                val appHolder = starter.appHolder as AppHolder
                // commit writes the queued flag synchronously, so it is stored before the starter
                // is marked started and its queue dispatched.
                appHolder.preferences.edit()
                    .putBoolean("behavior_cold_start_queued", true).commit()
                // Setting started and dispatching the queue both happen under the starter's lock,
                // so other code synchronizing on the same object never sees one step without the
                // other.
                synchronized(starter) {
                    starter.started = true
                    starter.dispatchQueued()
                    return Unit
                }
            }
            19 -> {
                val db = payload as GapQueueDatabase_Impl?
                return GapQueueDao(db)
            }
            20 -> {
                val provider = payload as PriorityProvider?
                return when (val ordinal = provider!!.priority().ordinal) {
                    0, 1, 2, 3 -> ordinal
                    else -> {
                        unreachable()
                        null
                    }
                }
            }
            21 -> {
                val connection = payload as Http2ClientConnection
                try {
                    // If writing the settings frame throws IOException, the connection is closed
                    // with PROTOCOL_ERROR as both codes and the exception as cause. The case still
                    // returns Unit.
                    connection.frameWriter.settings(false, 2, 0)
                } catch (e: IOException) {
                    val protocolError = Http2ErrorCode.PROTOCOL_ERROR
                    connection.closeWithError(protocolError,  protocolError, e)
                }
                return Unit
            }
            22 -> {
                val shape = payload as ShapeItem
                // The result is true only for a RoundedShape at one of the four corner positions;
                // any other shape or position gives false.
                if (shape is RoundedShape) {
                    val position = shape.position()
                    val isCornerPosition = position == CornerPosition.TopLeft || position === CornerPosition.TopRight || position === CornerPosition.BottomLeft || position === CornerPosition.BottomRight
                    return isCornerPosition
                } else {
                    return false
                }
            }
            23 -> {
                val scope = payload as CoroutineScope
                return Animator2.toKClass(scope.currentDispatcher())
            }
            24 -> {
                val holder = payload as ViewHolderBase
                val inputView = holder.view as View
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this returns the
                // InputMethodManager for the held view's context.
                return inputView.context.getSystemService("input_method") as InputMethodManager
            }
            25 -> {
                // The placement is built and prepared before activity!! is evaluated, so a null
                // payload fails with NullPointerException only when the load call starts.
                val activity = payload as Activity?
                val request = AdLoadRequest(AdRequestBuilder(0))
                val interstitialAd = InterstitialPlacement.instance
                val config = InterstitialPlacement("0", "interstitial", "ca-app-pub-0000000000000000/0000000000")
                config.prepare()
                val adListener = InterstitialLoadListener(config)
                InterstitialLoader.load(
                    activity!!, "ca-app-pub-0000000000000000/0000000000",
                        request, adListener
                )
                return Unit
            }
            26 -> {
                val oldRoomHolder = payload as RoomHolder
                val oldRoomDatabase = oldRoomHolder.database
                // The result is true unless the database is in compatibility mode and not yet
                // open; outside compatibility mode it is true whatever the open state.
                return java.lang.Boolean.valueOf(
                    !oldRoomDatabase.inCompatibilityMode() || oldRoomDatabase.isOpenInternal()
                )
            }
            27 -> {
                val wrapper = payload as ObserverHost
                val observerHost = wrapper.parent
                // The parent's current value is returned only when the parent is an ObserverState;
                // any other parent gives null.
                return if (observerHost is ObserverState) (observerHost as ObserverState).currentValue() else null
            }
            28 -> {
                val errorHolder = payload as ContainerHolder
                val field = errorHolder.pendingItem
                // With no pending item there is nothing to lay out, and the case returns Unit.
                if (field != null) {
                    requestLayoutIfVisible(field)
                }
                return Unit
            }
            else -> {
                val inputHelper = payload as InputHolder
                val androidView = inputHelper.view
                // Passing false marks the connection as not a full editor, so it offers only the
                // basic behaviour BaseInputConnection provides.
                return BaseInputConnection(androidView, false)
            }
        }
    }
}
