/*
 * Exposes loading, waveform levels, playback progress, playback state, finished flags and a
 * one-shot event stream as read-only views of private mutable flows. Its companion has two helpers
 * that open media with MediaExtractor. One checks whether any track has an audio MIME type. The
 * other decodes the first audio track with MediaCodec and reduces its 16-bit PCM samples to one
 * RMS level per one-second window. Both release what they opened in finally blocks and report
 * failure as false or an empty list instead of throwing.
 */
package unnamed

import android.app.Application
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.sqrt

class WaveformViewModel : ViewModel() {
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()

    private val levelsState = MutableStateFlow(WaveformData)
    val levelsStateFlow = levelsState.asStateFlow()

    private val progressState = MutableStateFlow(PlaybackProgress(0L, 0L))
    val progressStateFlow = progressState.asStateFlow()

    private val playbackState = MutableStateFlow(PlaybackState.Paused)
    val playbackStateFlow = playbackState.asStateFlow()

    /**
     * With replay 0, an event reaches only collectors active when it is emitted; a collector that
     * starts later never sees it.
     */
    private val events = MutableSharedFlow<WaveformEvent>(0)
    val eventFlow = events.asSharedFlow()

    private val finishedState = MutableStateFlow(false)
    val finishedStateFlow = finishedState.asStateFlow()

    private var isCancelled = false
    private var isBusy = false
    private var lastUpdateTime = 0L
    private val timeoutMs = 60_000L

    companion object {
        /**
         * Returns true at the first track whose MIME starts with audio/; a source that cannot be
         * opened yields false.
         */
        fun hasAudioTrack(application: Application, uri: Uri): Boolean {
            val extractor = MediaExtractor()
            return try {
                extractor.setDataSource(application, uri, null)
                (0 until extractor.trackCount).any { i ->
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    // A track with no MIME gives null, which does not equal true, so it counts as
                    // non-audio.
                    mime?.startsWith("audio/") == true
                }
            } catch (e: Exception) {
                false
            } finally {
                // Runs on both the normal and the exception path, so the extractor is released
                // even when setDataSource throws.
                extractor.release()
            }
        }

        // Decodes the first audio track and returns one normalized RMS level per second of 16-bit PCM
        fun extractWaveform(application: Application, uri: Uri): List<Float> {
            // Declared as nullable vars outside the try so finally can release whichever of the
            // two was created before a failure.
            var extractor: MediaExtractor? = null
            var codec: MediaCodec? = null
            try {
                extractor = MediaExtractor()
                extractor.setDataSource(application, uri, null)
                val numTracks = extractor.trackCount
                var audioTrackFormat: MediaFormat? = null
                var audioTrackIndex = -1

                // Only the first audio track is used; any later audio tracks are ignored.
                for (i in 0 until numTracks) {
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME)
                    if (mime?.startsWith("audio/") == true) {
                        audioTrackFormat = format
                        audioTrackIndex = i
                        break
                    }
                }

                // Returns before a codec exists, so finally releases only the extractor.
                if (audioTrackFormat == null) return emptyList()

                extractor.selectTrack(audioTrackIndex)
                // The !! holds here because the loop accepted only a format whose MIME was
                // non-null.
                val mime = audioTrackFormat.getString(MediaFormat.KEY_MIME)!!
                codec = MediaCodec.createDecoderByType(mime)
                codec.configure(audioTrackFormat, null, null, 0)
                codec.start()

                val sampleRate = audioTrackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                // A missing channel count defaults to 1, and coercion keeps it at least 1.
                val channelCount = if (audioTrackFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                    audioTrackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT).coerceAtLeast(1)
                } else 1
                val bufferInfo = MediaCodec.BufferInfo()
                val amplitudes = mutableListOf<Float>()
                var isEos = false
                var isEosOutput = false
                // Counts consecutive output polls that returned no buffer.
                var timeouts = 0

                var sum = 0.0
                var count = 0
                // -1 means no window has begun; the first output buffer's timestamp sets it.
                var currentWindowStartUs = -1L
                val bucketDurationUs = 1_000_000L

                // Feeds input until the extractor runs dry, then keeps draining output until the
                // decoder flags end of stream.
                while (!isEosOutput) {
                    if (!isEos) {
                        val inputBufferIndex = codec.dequeueInputBuffer(10000)
                        if (inputBufferIndex >= 0) {
                            val inputBuffer = codec.getInputBuffer(inputBufferIndex)!!
                            val sampleSize = extractor.readSampleData(inputBuffer, 0)
                            // A negative size means no samples are left; an empty buffer flagged
                            // end of stream tells the decoder to flush.
                            if (sampleSize < 0) {
                                codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                isEos = true
                            } else {
                                val presentationTimeUs = extractor.sampleTime
                                codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, presentationTimeUs, 0)
                                extractor.advance()
                            }
                        }
                    }

                    val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10000)
                    if (outputBufferIndex >= 0) {
                        timeouts = 0
                        val outputBuffer = codec.getOutputBuffer(outputBufferIndex)!!
                        // Position and limit confine the buffer to the decoded bytes, so get
                        // copies exactly size bytes.
                        outputBuffer.position(bufferInfo.offset)
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                        val data = ByteArray(bufferInfo.size)
                        outputBuffer.get(data)

                        if (currentWindowStartUs < 0) currentWindowStartUs = bufferInfo.presentationTimeUs

                        // Steps two bytes at a time; the size - 1 bound keeps i + 1 in range, so
                        // an odd trailing byte is skipped, and interleaved channels all count as
                        // samples.
                        for (i in 0 until bufferInfo.size - 1 step 2) {
                            // Little-endian: the low byte is masked to 0..255 and the high byte
                            // keeps its sign, so bytes 0x00,0x80 give -32768 and 0xFF,0x7F give
                            // 32767.
                            val sample = (data[i].toInt() and 0xFF) or (data[i + 1].toInt() shl 8)
                            val sShort = sample.toShort()

                            // The largest square is 32768 × 32768 = 1,073,741,824, which still
                            // fits in an Int before it is added to the Double.
                            sum += sShort.toInt() * sShort.toInt()
                            count++

                            val currentUs = currentWindowStartUs + (count * 1_000_000L / (sampleRate.toLong() * channelCount))
                            // Elapsed time comes from sample count, not timestamps: at 44100 Hz
                            // stereo a window closes when count reaches 88200, since 88200 ×
                            // 1,000,000 / 88200 = 1,000,000 µs.
                            if (currentUs - currentWindowStartUs >= bucketDurationUs) {
                                val rms = sqrt(sum / count)
                                // Dividing by 32767 maps full scale to 1.0, and clamping keeps the
                                // result in 0..1.
                                val normalized = MathUtil.clamp(rms / 32767.0, 0.0, 1.0).toFloat()
                                amplitudes.add(normalized)

                                currentWindowStartUs += bucketDurationUs
                                // Resetting the accumulators starts the next window empty.
                                sum = 0.0
                                count = 0
                            }
                        }
                        // Returns the buffer to the codec; without this the decoder runs out of
                        // output buffers and stalls.
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            isEosOutput = true
                        }
                    } else {
                        // Any negative index counts, including no buffer within 10 ms; after 1000
                        // in a row, at least 10 s of waiting, the loop stops and keeps the levels
                        // gathered so far.
                        timeouts++
                        if (timeouts >= 1000) break
                    }
                }

                // A final window shorter than a second still gets a level, so 2.5 s of audio
                // yields 3 values.
                if (count > 0) {
                    val rms = sqrt(sum / count)
                    val normalized = MathUtil.clamp(rms / 32767.0, 0.0, 1.0).toFloat()
                    amplitudes.add(normalized)
                }

                return amplitudes
            } catch (e: Exception) {
                e.printStackTrace()
                // To callers, a failure looks the same as a file with no audio track.
                return emptyList()
            } finally {
                // Stop and release are guarded separately so a failing stop still lets release
                // run.
                codec?.let {
                    try { it.stop() } catch (_: Exception) {}
                    try { it.release() } catch (_: Exception) {}
                }
                extractor?.let {
                    try { it.release() } catch (_: Exception) {}
                }
            }
        }
    }
}
