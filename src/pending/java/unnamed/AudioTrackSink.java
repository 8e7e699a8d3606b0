/*
 * Writes audio buffers to a platform AudioTrack and estimates where playback currently is. write
 * counts what the track accepted, in bytes when isPassthrough is true and in frames otherwise, and
 * it reports underruns and recoverable errors; getWrittenFrames turns those counts into frames.
 * getPlaybackPositionUs samples the playhead, the reported latency and the device timestamp at
 * fixed intervals, drives a numbered state machine on the timestamp poller, takes the position
 * from the timestamp or from the tracker, and then limits jumps. Both paths change shared tracker
 * and poller state and take no locks.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Writes audio data to an {@link AudioTrack} and estimates its playback position.
 */
public final class AudioTrackSink {
    public static ScheduledExecutorService releaseExecutor;
    public static int pendingReleaseCount;
    public static final Object releaseLock = new Object();
    public boolean released;
    /**
     * Byte count accepted while isPassthrough is true; getWrittenFrames divides it by
     * pcmFrameSize.
     */
    public long writtenEncodedFrames;
    /**
     * Frames accepted while isPassthrough is false, added only for buffers written in full.
     */
    public long writtenFrames;
    /**
     * Zero until the first write with isPassthrough false, then fixed from that buffer.
     */
    public int framesPerEncodedSample;
    /**
     * Underrun count seen on the previous write, used to detect new underruns.
     */
    public int lastUnderrunCount;
    public final AudioTrack audioTrack;
    public final AudioOutputConfig format;
    public final AudioTrackCallback callback;
    public final EventDispatcher audioTimestampPoller;
    public final boolean isPassthrough;
    /**
     * Bytes per frame when isPassthrough is true, otherwise -1; it is also handed to the position
     * tracker.
     */
    public final int pcmFrameSize;
    public final AudioPositionTracker positionTracker;
    /**
     * Null when no callback was given.
     */
    public OfflineTrackTimestampHandler playbackTracker;
    /**
     * Null unless the track reported offloaded playback during construction.
     */
    public final ServiceHolder2 offloadSink;

    /**
     * Creates a new instance.
     *
     * @param audioTrack          The audio track.
     * @param format              The output configuration of the track.
     * @param callback            The callback to notify about recoverable write errors. May be null.
     * @param positionUpdateTimer The clock used for position and event timing.
     */
    public AudioTrackSink(
            AudioTrack audioTrack,
            AudioOutputConfig format,
            AudioTrackCallback callback,
            Clock positionUpdateTimer) {
        this.audioTrack = audioTrack;
        this.format = format;
        this.callback = callback;
        // The constructing thread must have a Looper, or Objects.requireNonNull throws.
        audioTimestampPoller =
                new EventDispatcher(Objects.requireNonNull(Looper.myLooper()), positionUpdateTimer);
        audioTimestampPoller.throwsOnWrongThread = false;
        int encoding = format.encoding;
        int pcmFrameSize;
        isPassthrough = EmptyStringHolder.isLinearPcm(encoding);
        if (isPassthrough) {
            // The channel count is the number of set bits in the mask, so two bits and 2 bytes per
            // sample give a 4-byte frame.
            int channelCount = Integer.bitCount(format.channelMask);
            pcmFrameSize = EmptyStringHolder.bytesPerSample(encoding) * channelCount;
        } else {
            pcmFrameSize = -1;
        }
        this.pcmFrameSize = pcmFrameSize;
        positionTracker = new AudioPositionTracker(new IndexedCallback(27, this), positionUpdateTimer, audioTrack, format.encoding, pcmFrameSize, format.bufferSize);
        if (callback != null) {
            playbackTracker = new OfflineTrackTimestampHandler(audioTrack, callback);
        }
        // isOffloaded reads audioTrack, which was assigned at the start of the constructor.
        offloadSink = isOffloaded() ? new ServiceHolder2(this) : null;
    }

    /**
     * Offers all remaining bytes of audioData and returns true only if the track took every one.
     * When isPassthrough is false, workQueue scales the number of frames credited for a full
     * write. Any failure leaves through rethrow as an unchecked throw.
     */
    public final boolean write(
            int workQueue, ByteBuffer audioData) {
        try {
            // Frames per buffer are derived once from the first buffer and reused for every later
            // buffer.
            if (!isPassthrough && framesPerEncodedSample == 0) {
                framesPerEncodedSample =
                        EncodedAudioFrames.framesPerBuffer(format.encoding, audioData);
            }
            getWrittenFrames();
            // getUnderrunCount is cumulative, so any rise since the last write means new
            // underruns; one event is queued and flushed at once.
            int res = audioTrack.getUnderrunCount();
            int previousUnderrunCount = lastUnderrunCount;
            lastUnderrunCount = res;
            if (res > previousUnderrunCount) {
                audioTimestampPoller.queueEvent(-1, ListenerEvent.UNDERRUN);
                audioTimestampPoller.flushEvents();
            }
            int bytesRemaining = audioData.remaining();

            // Write mode 1 is non-blocking, so the track may take fewer bytes than offered, and
            // the buffer position advances only by what it took.
            int bytesWritten = audioTrack.write(audioData, audioData.remaining(), 1);
            if (bytesWritten < 0) {
                // Only these two negative codes count as recoverable, and every negative result
                // still ends in AudioWriteException.
                boolean isRecoverable = bytesWritten == -6 || bytesWritten == -32;
                if (isRecoverable && callback != null) {
                    AudioTrackCallback callback = this.callback;
                    // The callback owner must be a TaskContext and its listener an ErrorListener,
                    // or these casts throw.
                    TaskContext recoveryContext = (TaskContext) callback.owner;
                    ErrorListener listener = (ErrorListener) recoveryContext.errorListener;
                    if (listener != null) {
                        SinkError retryException = SinkError.RECOVERABLE;
                        // The pending error is stored before the listener runs, so it is already
                        // set during onError.
                        recoveryContext.pendingError = retryException;
                        listener.onError(retryException);
                    }
                }
                throw new AudioWriteException(bytesWritten, isRecoverable);
            }
            boolean fullyWritten = bytesWritten == bytesRemaining;
            if (isPassthrough) {
                // Passthrough counts raw bytes, partial writes included.
                writtenEncodedFrames += bytesWritten;
            } else if (fullyWritten) {
                // Encoded data is credited only on a full write; for example, 1536 frames per
                // sample with workQueue 2 adds 3072.
                writtenFrames += ((long) framesPerEncodedSample) * workQueue;
            }

            return fullyWritten;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw exists only to satisfy the compiler.
            throw rethrow(thrown);
        }
    }

    public final boolean isOffloaded() {

        return audioTrack.isOffloadedPlayback();
    }

    /**
     * Returns the playback position in microseconds. While the track is playing, it first
     * refreshes its samples, then computes the position and clamps it against the previous call,
     * and it stores the result and the time for the next call.
     */
    public final long getPlaybackPositionUs() {
        AudioPositionTracker positionTrackers = this.positionTracker;
        ToMinuteClock xClock = positionTrackers.timestampPoller;
        Clock clock = positionTrackers.clock;
        float speed = positionTrackers.playbackSpeed;
        AudioTrack timestampWrapper = positionTrackers.audioTrack;

        sampling:
        if (timestampWrapper.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // Fails fast if the tracker's clock is null; the time itself comes from
            // System.nanoTime.
            clock.getClass();
            long nowUs = System.nanoTime() / 1000L;

            // Playhead samples are taken at most once every 30 ms.
            if ((nowUs - positionTrackers.lastPlayheadSampleTimeUs) >= 30_000L) {
                long headPositionFrames = positionTrackers.getPlaybackHeadPositionFrames();
                long audioTrackPositionUs =
                        EmptyStringHolder.framesToDurationUs(positionTrackers.outputSampleRate, headPositionFrames);
                if (audioTrackPositionUs == 0L) {
                    // No playhead position yet: skip latency and timestamp sampling.
                    break sampling;
                }
                if (speed != 1.0F) {
                    // The position is divided by speed, so 2,000,000 us at speed 2.0 becomes
                    // 1,000,000 us.
                    audioTrackPositionUs = Math.round((double) audioTrackPositionUs / speed);
                }
                // Keep a moving average of the playhead offset over the last ten samples.
                positionTrackers.playheadOffsets[positionTrackers.nextPlayheadOffsetIndex] =
                        audioTrackPositionUs - nowUs;
                positionTrackers.nextPlayheadOffsetIndex = (positionTrackers.nextPlayheadOffsetIndex + 1) % 10;
                if (positionTrackers.playheadOffsetCount < 10) {
                    positionTrackers.playheadOffsetCount++;
                }
                positionTrackers.lastPlayheadSampleTimeUs = nowUs;
                positionTrackers.smoothedPlayheadOffsetUs = 0L;
                for (int i = 0; i < positionTrackers.playheadOffsetCount; i++) {
                    // Each entry is divided before summing, so truncation applies per term:
                    // offsets 10, 11 and 12 average to 3 + 3 + 4 = 10, not 11.
                    positionTrackers.smoothedPlayheadOffsetUs +=
                            positionTrackers.playheadOffsets[i] / positionTrackers.playheadOffsetCount;
                }
            }

            if (positionTrackers.latencyCheckEnabled) {
                Method methods = positionTrackers.getLatencyMethod;
                if (methods != null && (nowUs - positionTrackers.lastLatencySampleTimeUs) >= 500_000L) {
                    try {
                        // The reflected value is in milliseconds. The buffer duration is
                        // subtracted and negative results floor at zero, so 150 ms with a 100,000
                        // us buffer gives 50,000 us.
                        long newLatencyUs = (((Integer) methods.invoke(timestampWrapper, (Object[]) null)))
                                .intValue() * 1000L;
                        positionTrackers.latencyUs = Math.max(newLatencyUs - positionTrackers.bufferSizeUs, 0L);
                        if (positionTrackers.latencyUs > 5000000L) {
                            Log2.warn(
                                    "Ignoring impossibly large audio latency: " + positionTrackers.latencyUs);
                            positionTrackers.latencyUs = 0L;
                        }
                    } catch (Exception e) {
                        // The method exists but doesn't work. Don't call it again.
                        positionTrackers.getLatencyMethod = null;
                    }
                    positionTrackers.lastLatencySampleTimeUs = nowUs;
                }
            }

            long systemTimeUs = positionTrackers.positionAtSystemTimeUs(nowUs);
            IndexedCallback timestampListener = (IndexedCallback) xClock.listener;
            int sampleRate = xClock.sampleRate;
            AudioTimestampWrapper timestamp = (AudioTimestampWrapper) xClock.timestamp;
            // Device timestamps are polled at the poller's own interval, separate from the 30 ms
            // playhead interval.
            if (nowUs - xClock.lastTimestampSampleTimeUs >= xClock.sampleIntervalUs) {
                xClock.lastTimestampSampleTimeUs = nowUs;
                AudioTrack timestampTrack = (AudioTrack) timestamp.audioTrack;
                AudioTimestamp audioTimestamp = (AudioTimestamp) timestamp.audioTimestamp;
                boolean updated = timestampTrack.getTimestamp(audioTimestamp);
                if (updated) {
                    long framePosition = audioTimestamp.framePosition;
                    if (timestamp.lastRawPositionFrames > framePosition) {
                        // The raw 32-bit frame position wrapped around.
                        timestamp.wrapCount += 1L;
                    }
                    timestamp.lastRawPositionFrames = framePosition;
                    // Extends the raw position to 64 bits: one wrap and a raw value of 5 give 5 +
                    // 2^32 = 4,294,967,301.
                    timestamp.positionFrames = framePosition + (timestamp.wrapCount << 32);
                }
                if (updated) {
                    long timestampSystemTimeUs = audioTimestamp.nanoTime / 1000L;
                    long timestampPositionFrames = timestamp.positionFrames;
                    long elapsedSinceTimestampUs =
                            nowUs - ((AudioTimestamp) timestamp.audioTimestamp).nanoTime / 1000L;
                    long elapsedSincePositionUs =
                            EmptyStringHolder.framesToDurationUs(sampleRate, timestampPositionFrames);
                    long timestampPositionUs =
                            EmptyStringHolder.scaleDurationForSpeed(speed, elapsedSinceTimestampUs)
                                    + elapsedSincePositionUs;
                    // A timestamp more than 5 s away from the system time, or whose implied
                    // position is more than 5 s from the tracker estimate, moves the poller to
                    // state 4. State 4 returns to 0 once a timestamp passes both checks.
                    if (Math.abs(timestampSystemTimeUs - nowUs) > 5000000L) {
                        Log2.warn("Spurious audio timestamp (system clock mismatch): "
                                + timestamp.positionFrames + ", " + timestampSystemTimeUs + ", " + nowUs + ", "
                                + systemTimeUs + ", "
                                + ((AudioTrackSink) timestampListener.target).getWrittenFrames());
                        xClock.updateState(4);
                    } else if (Math.abs(timestampPositionUs - systemTimeUs) > 5000000L) {
                        Log2.warn("Spurious audio timestamp (frame position mismatch): "
                                + timestamp.positionFrames + ", " + timestampSystemTimeUs + ", " + nowUs + ", "
                                + systemTimeUs + ", "
                                + ((AudioTrackSink) timestampListener.target).getWrittenFrames());
                        xClock.updateState(4);
                    } else if (xClock.state == 4) {
                        xClock.updateState(0);
                    }
                }
                // In state 0, a timestamp at or after initializeSystemTimeUs becomes the anchor
                // and moves the poller to 1; more than 500 ms without a timestamp moves it to 3.
                // In state 1, progress within 1 ms of the anchor's prediction moves it to 2; after
                // more than 2 s it moves to 3, and otherwise it re-anchors. States 1 and 2 drop to
                // 0 when a poll yields no timestamp, and state 3 returns to 0 on the next
                // timestamp.
                switch (xClock.state) {
                    case 0:
                        if (updated) {
                            long nanoTime = audioTimestamp.nanoTime;
                            if (nanoTime / 1000L >= xClock.initializeSystemTimeUs) {
                                xClock.initialTimestampPositionFrames = timestamp.positionFrames;
                                xClock.initialTimestampSystemTimeUs = nanoTime / 1000L;
                                xClock.updateState(1);
                            }
                        } else if (nowUs - xClock.initializeSystemTimeUs > 500000L) {
                            xClock.updateState(3);
                        }
                        break;
                    case 1:
                        if (updated) {
                            // Check whether the timestamp advances as expected since the initial one.
                            boolean advancing = false;
                            long initialPositionFrames = xClock.initialTimestampPositionFrames;
                            if (timestamp.positionFrames > initialPositionFrames) {
                                long expectedPositionUs =
                                        EmptyStringHolder.scaleDurationForSpeed(speed, nowUs - xClock.initialTimestampSystemTimeUs)
                                                + EmptyStringHolder.framesToDurationUs(sampleRate, initialPositionFrames);
                                long currentPositionUs =
                                        EmptyStringHolder.scaleDurationForSpeed(speed,
                                                nowUs - ((AudioTimestamp) timestamp.audioTimestamp).nanoTime / 1000L)
                                                + EmptyStringHolder.framesToDurationUs(sampleRate, timestamp.positionFrames);
                                advancing = Math.abs(currentPositionUs - expectedPositionUs) < 1000L;
                            }
                            if (advancing) {
                                xClock.updateState(2);
                            } else if (nowUs - xClock.initializeSystemTimeUs > 2000000L) {
                                xClock.updateState(3);
                            } else {
                                xClock.initialTimestampPositionFrames = timestamp.positionFrames;
                                xClock.initialTimestampSystemTimeUs = audioTimestamp.nanoTime / 1000L;
                            }
                        } else {
                            xClock.updateState(0);
                        }
                        break;
                    case 2:
                        if (!updated) {
                            xClock.updateState(0);
                        }
                        break;
                    case 3:
                        if (updated) {
                            xClock.updateState(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        clock.getClass();
        long nowUs = System.nanoTime() / 1000L;
        // Only state 2 trusts the device timestamp; every other state uses the tracker estimate
        // for this time.
        boolean useSystemTimeUs = xClock.state == 2;
        long positionUs;
        if (useSystemTimeUs) {
            AudioTimestampWrapper timestamp = (AudioTimestampWrapper) xClock.timestamp;
            long timestampPositionFrames = timestamp.positionFrames;
            // How long ago in the past the audio device presented the most recent timestamp.
            long elapsedSinceTimestampUs = nowUs - (((AudioTimestamp) timestamp.audioTimestamp).nanoTime / 1000L);
            long elapsedSincePositionUs =
                    EmptyStringHolder.framesToDurationUs(xClock.sampleRate, timestampPositionFrames);
            // Extrapolates from the timestamp: its frame position as a duration, plus the time
            // since it was taken scaled by speed.
            positionUs = EmptyStringHolder.scaleDurationForSpeed(speed, elapsedSinceTimestampUs)
                    + elapsedSincePositionUs;
        } else {
            positionUs = positionTrackers.positionAtSystemTimeUs(nowUs);
        }
        int playState = timestampWrapper.getPlayState();
        if (playState == AudioTrack.PLAYSTATE_PLAYING) {
            // The tracker gets the computed position in every state except 0 and 1.
            if (!useSystemTimeUs) {
                int state = xClock.state;
                if (state != 0 && state != 1) {
                    positionTrackers.updatePosition(positionUs);
                }
            } else {
                positionTrackers.updatePosition(positionUs);
            }
            // Limit jumps of the reported position against the progress expected since the last call.
            long lastSystemTimeUs = positionTrackers.lastSystemTimeUs;
            // Jump limiting is skipped while lastSystemTimeUs still holds Long.MIN_VALUE + 1.
            if (lastSystemTimeUs != -9223372036854775807L) {
                long positionDeltaUs = positionUs - positionTrackers.lastPositionUs;
                long expectedDeltaUs = EmptyStringHolder.scaleDurationForSpeed(speed, nowUs - lastSystemTimeUs);
                long expectedPositionUs = positionTrackers.lastPositionUs + expectedDeltaUs;
                long driftUs = Math.abs(expectedPositionUs - positionUs);
                // Clamping applies only when the position moved and lies within 1 s of the
                // expected position, and it then allows at most 10% of the expected progress
                // either way. For example, a last position of 1,000,000 us, an expected delta of
                // 100,000 us and a computed 1,130,000 us give 1,110,000 us.
                if (positionDeltaUs != 0L && driftUs < 1000000L) {
                    long maxAdjustmentUs = expectedDeltaUs * 10L / 100L;
                    positionUs = Math.max(expectedPositionUs - maxAdjustmentUs,
                            Math.min(positionUs, expectedPositionUs + maxAdjustmentUs));
                }
            }
            positionTrackers.lastSystemTimeUs = nowUs;
            positionTrackers.lastPositionUs = positionUs;
        } else if (playState == AudioTrack.PLAYSTATE_STOPPED) {
            positionTrackers.updatePosition(positionUs);
        }
        return positionUs;
    }

    /**
     * When isPassthrough is true, rounds the byte count up to whole frames: 10 bytes with a 4-byte
     * frame give (10 + 3) / 4 = 3.
     */
    public final long getWrittenFrames() {

        return isPassthrough
                ? (writtenEncodedFrames + pcmFrameSize - 1L) / pcmFrameSize
                : writtenFrames;
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave a method that declares
     * none, because T is inferred as RuntimeException at each call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
