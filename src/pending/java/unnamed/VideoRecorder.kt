/*
 * Encodes frames drawn with OpenGL ES into an H.264 MP4 file. startRecording configures the
 * MediaCodec encoder and takes its input Surface. It then opens a MediaMuxer, starts the encoder,
 * and builds an EGL context, window surface and texture-sampling shader program in the
 * glRenderer's state. drainEncoder pulls encoded buffers from the codec into the muxer, starting
 * the muxer when the codec first reports its output format. release tears everything down once:
 * renderer, encoder, input surface, codec, then muxer.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.view.Surface
import java.io.File
import java.io.IOException

class VideoRecorder(
    val width: Int,
    val height: Int,
    val bitRate: Int,
    frameRate: Int
) {
    /**
     * COLOR_FormatSurface makes the encoder take frames from an input Surface rather than from
     * byte buffers. An i-frame-interval of 1 asks for a key frame about every second.
     */
    private val format by lazy {
        MediaFormat.createVideoFormat("video/avc", width, height).apply {
            setInteger("i-frame-interval", 1)
            setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            setInteger("bitrate", bitRate)
            setInteger("frame-rate", frameRate)
            setInteger("color-standard", 4)
            setInteger("color-transfer", 1) // COLORTRANSFER_LINEAR
            setInteger("color-range", 1) // COLORRANGE_FULL
        }
    }

    /**
     * Created with the recorder; it is only configured and started by startRecording.
     */
    private val codec = try {
        MediaCodec.createEncoderByType("video/avc")
    } catch (e: IOException) {
        Logger.logError(e, "code c init failed ")
    } as MediaCodec
    private var inputSurface: Surface? = null
    private var muxer: MediaMuxer? = null
    /**
     * Muxer track for the video stream, assigned when the codec's output format arrives.
     */
    private var trackIndex = 0
    /**
     * Set once the track is added and the muxer started; release stops the muxer only when this is
     * true.
     */
    private var muxerStarted = false
    /**
     * Guards drainEncoder and codec.stop against an encoder that was never started.
     */
    private var encoderStarted = false
    /**
     * Makes release run at most once.
     */
    private var released = false

    /**
     * Built from the same width and height as the encoder format, so the rendered and encoded
     * sizes match.
     */
    private val glRenderer by lazy {
        OffscreenEglTexture(width, height)
    }

    /**
     * Moves available encoded output into the muxer. With endOfStream false, it returns as soon as
     * a 1 ms dequeue times out. With endOfStream true, it first signals end of input, then keeps
     * polling until a buffer flagged END_OF_STREAM has been written and released.
     */
    fun drainEncoder(endOfStream: Boolean) {
        if (!encoderStarted) {
            return
        }
        if (endOfStream) {
            // Valid only for Surface input; afterwards the codec emits its remaining frames and
            // then a buffer flagged END_OF_STREAM.
            codec.signalEndOfInputStream()
        }
        // The lazy BufferInfo is a single shared object, so dequeueOutputBuffer fills the same
        // instance that writeOutput reads.
        val bufferInfo = getBufferInfo()

        // Hands one encoded output buffer to the muxer and gives it back to the codec
        val writeOutput: (Int) -> Unit = { index ->
            val info = getBufferInfo()
            val outputBuffer = codec.getOutputBuffer(index)
            if (outputBuffer != null && info.size > 0 &&
                (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
            ) {
                // Codec-config buffers are skipped because the muxer already received that data
                // through the format passed to addTrack.
                muxer!!.writeSampleData(trackIndex, outputBuffer, info)
            }
            codec.releaseOutputBuffer(index, false)
        }

        while (true) {
            // The timeout is in microseconds, so 1000L waits at most 1 ms.
            val encoderStatus = codec.dequeueOutputBuffer(bufferInfo, 1000L)
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // At end of stream a timeout just polls again, since the final buffer may not be
                // ready; otherwise control falls through to break.
                if (endOfStream) {
                    continue
                }
            } else {
                if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The format arrives before any encoded data. The track can only be added once
                    // the format is known, and the muxer must be started before writeSampleData.
                    if (!muxerStarted) {
                        codec.outputFormat.toString()
                        trackIndex = muxer!!.addTrack(codec.getOutputFormat())
                        muxer!!.start()
                        muxerStarted = true
                        continue
                    }
                    // A started MediaMuxer cannot take new tracks, so a second format change is
                    // reported and draining stops.
                    CalendarErrors.report("already muxer started!!!")
                    return
                }
                // Other negative info codes carry no data and are skipped.
                if (encoderStatus < 0) {
                    continue
                }
                writeOutput(encoderStatus)
                // Draining continues until the END_OF_STREAM buffer has been handled; that buffer
                // is written and released before the loop exits.
                if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                    continue
                }
            }
            break
        }
    }

    /**
     * Must run before drainEncoder or any frame drawing. If the muxer cannot be created, it
     * returns after configure but before start, so encoderStarted stays false and drainEncoder
     * does nothing.
     */
    fun startRecording(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }

        codec.configure(format, null, null, 1) // CONFIGURE_FLAG_ENCODE

        // createInputSurface must follow configure and precede start; GL rendering into this
        // surface is what feeds the encoder.
        inputSurface = codec.createInputSurface()
        try {
            muxer = MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: IOException) {
            return Logger.logError(e, "create media muxer failed ")
        }

        codec.start()
        // Set only after start succeeds, so release never stops an unstarted codec.
        encoderStarted = true

        // EGL and shader setup run with the renderer as receiver, writing into its eglState and
        // textureHolder; initialized is set before any step can fail.
        glRenderer.run {
            val surface = checkNotNull(inputSurface)
            initialized = true
            eglState.let {
                it.display = EGL14.eglGetDisplay(0)

                if (it.display == EGL14.EGL_NO_DISPLAY) {
                    // Each EGL step reports through AppUtils.checkEglError, and later steps still
                    // run if that call returns.
                    AppUtils.checkEglError("can't load EGL display")
                }
                val version = IntArray(2)
                // Major and minor versions are written into the same array at indices 0 and 1.
                if (!EGL14.eglInitialize(it.display, version, 0, version, 1)) {
                    AppUtils.checkEglError("EGL initialize failed")
                }

                // 32-bit RGBA8888, OpenGL ES 2 renderable, window surface, recordable
                val configAttributes = intArrayOf(
                    12320, 32,
                    12321, 8,
                    12322, 8,
                    12323, 8,
                    12324, 8,
                    12352, 4,
                    12339, 4,
                    12610, 1,
                    12344
                )

                // Only the first matching config is requested and used.
                val configsCount = 1
                val configs =
                    arrayOfNulls<EGLConfig>(configsCount) // The resulting configuration.
                val numConfigs = IntArray(1)
                val configSuccess = EGL14.eglChooseConfig(
                    it.display,
                    configAttributes,
                    0,
                    configs,
                    0,
                    configs.size,
                    numConfigs,
                    0
                )
                if (!configSuccess) {
                    AppUtils.checkEglError("EGL choose config failed")
                }
                it.config = configs[0]

                // Client version 2 gives the GLES20 calls below a context that supports them.
                val contextAttributes = intArrayOf(
                    EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL14.EGL_NONE
                )
                it.context = EGL14.eglCreateContext(
                    it.display,
                    it.config,
                    EGL14.EGL_NO_CONTEXT,
                    contextAttributes,
                    0
                )
                if (it.context == EGL14.EGL_NO_CONTEXT) {
                    AppUtils.checkEglError("EGL create context failed ")
                }

                val intArray = IntArray(1)
                if (!EGL14.eglGetConfigAttrib(
                        it.display,
                        it.config,
                        EGL14.EGL_NATIVE_VISUAL_ID,
                        intArray,
                        0
                    )) {
                    AppUtils.checkEglError("EGL getConfig attrib failed ")
                }

                // The window surface is created once per renderer; a second startRecording on the
                // same recorder reports this and returns before building shaders.
                if (it.surface == EGL14.EGL_NO_SURFACE) {
                    val surfaceAttributes = intArrayOf(EGL14.EGL_NONE)
                    it.surface = EGL14.eglCreateWindowSurface(
                        it.display,
                        it.config,
                        surface,
                        surfaceAttributes,
                        0
                    )
                    if (it.surface == EGL14.EGL_NO_SURFACE) {
                        AppUtils.checkEglError("EGL create window surface failed")
                    }

                    // The context must be current on this thread before any GLES20 call below, and
                    // those calls stay bound to this thread.
                    if (!EGL14.eglMakeCurrent(
                            it.display,
                            it.surface,
                            it.surface,
                            it.context
                        )) {
                        AppUtils.checkEglError("EGL make current failed")
                    }
                } else {
                    CalendarErrors.report("EGL already config surface")
                    return
                }
            }

            // gpu 사용을 위한 ShaderProgram 생성

            textureHolder.run {
                val array = IntArray(1)
                GLES20.glGetIntegerv(34921, array, 0)
                var temp: Int
                var temp2: Int
                var temp3: Int
                // The vertex shader passes position and texture coordinate straight through; the
                // fragment shader samples the bound texture.
                val vertexShader = AppUtils.compileShader(35633, """
                attribute vec4 position;
                attribute vec2 aTexCoord;
                varying vec2 vTexCoord;
                void main() {
                    vTexCoord = aTexCoord;
                    gl_Position = position;
                }
        """)
                // A zero shader id means compilation failed; programId then ends as 0 and the
                // attribute lookups still run against it.
                if (vertexShader != 0) {
                    val fragmentShader = AppUtils.compileShader(35632, """
                precision mediump float;
                varying vec2 vTexCoord;
                uniform sampler2D texture;
                void main() {
                    gl_FragColor = texture2D(texture, vTexCoord);
                }
                """)
                    if (fragmentShader != 0) {
                        temp2 = GLES20.glCreateProgram()
                        GLES20.glAttachShader(temp2, vertexShader)
                        AppUtils.checkGlError("glAttachShader")
                        GLES20.glAttachShader(temp2, fragmentShader)
                        AppUtils.checkGlError("glAttachShader")
                        GLES20.glLinkProgram(temp2)
                        val array2 = IntArray(1)
                        GLES20.glGetProgramiv(temp2, 35714, array2, 0)
                        // A failed link deletes the program and zeroes its id, so the
                        // report-and-return below fires before any location lookup.
                        if (array2[0] != 1) {
                            val glGetProgramInfoLog =
                                GLES20.glGetProgramInfoLog(temp2)
                            GLES20.glDeleteProgram(temp2)
                            temp2 = 0
                        }
                        if (temp2 == 0) {
                            CalendarErrors.report("create GPU program failed")
                            return
                        }
                        // Bound now so the attribute and uniform lookups and later draws use this
                        // program.
                        GLES20.glUseProgram(temp2)
                        temp = temp2
                    } else {
                        temp = 0
                    }
                } else {
                    temp3 = 0
                    temp = temp3
                }
                // Program id, attribute locations and texture id are stored on textureHolder for
                // use after setup.
                programId = temp
                temp2 = GLES20.glGetAttribLocation(programId, "position")
                AppUtils.checkProgramLocation(temp2, "position")
                positionLocation = temp2
                temp2 = GLES20.glGetAttribLocation(programId, "aTexCoord")
                AppUtils.checkProgramLocation(temp2, "aTexCoord")
                texCoordLocation = temp2
                // The sampler location is only checked, not kept; a sampler uniform left unset
                // reads texture unit 0.
                val temp7 = GLES20.glGetUniformLocation(programId, "texture")
                AppUtils.checkProgramLocation(temp7, "texture")
                val glGenTextures = IntArray(1)
                GLES20.glGenTextures(1, glGenTextures, 0)
                AppUtils.checkGlError("create texture check")
                temp3 = glGenTextures[0]
                GLES20.glBindTexture(3553, temp3)
                AppUtils.checkGlError("bind texture : $temp3 check")
                GLES20.glTexParameteri(3553, 10240, 9729)
                GLES20.glTexParameteri(3553, 10241, 9729)
                GLES20.glTexParameteri(3553, 10242, 33071)
                GLES20.glTexParameteri(3553, 10243, 33071)
                // The texture's filtering and wrapping are set while it is bound, before its id is
                // stored.
                textureId = temp3
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
                // Clears to fully transparent black and maps the viewport over the renderer's
                // whole size.
                GLES20.glViewport(0, 0, size.width, size.height)
            }
        }
    }

    /**
     * Returns the one shared BufferInfo, creating it on first call.
     */
    fun getBufferInfo(): MediaCodec.BufferInfo = bufferInfo.value

    private val bufferInfo = lazy { MediaCodec.BufferInfo() }

    /**
     * Each step is wrapped in runCatching, so one failure does not skip the rest. The encoder is
     * stopped before its input surface and codec are freed. The muxer is stopped only if it was
     * started, since stopping an unstarted MediaMuxer throws.
     */
    fun release() {
        if (released) {
            return
        }
        released = true
        runCatching {
            // Touching glRenderer here constructs it if startRecording never ran.
            glRenderer.release()
        }
        if (encoderStarted) {
            runCatching {
                codec.stop()
            }
        }
        runCatching {
            if (inputSurface != null) {
                inputSurface!!.release()
            }
        }
        // Cleared even if releasing threw, so nothing reuses the surface afterwards.
        inputSurface = null
        runCatching {
            codec.release()
        }
        if (muxerStarted) {
            runCatching {
                if (muxer != null) {
                    muxer!!.stop()
                }
            }
        }
        runCatching {
            if (muxer != null) {
                muxer!!.release()
            }
        }
        // Dropped after release so the recorder holds no muxer reference once torn down.
        muxer = null
    }
}
