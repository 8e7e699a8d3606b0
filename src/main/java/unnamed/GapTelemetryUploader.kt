/*
 * Stores telemetry records as JSON rows in a Room queue and uploads them in batches of up to 50.
 * enqueue only inserts a row. flush launches a coroutine on an IO scope and holds a mutex so only
 * one flush sends at a time. It prunes old rows, then loops over batches until the queue is empty
 * or a send fails. Each batch drops rows whose payload can't be parsed, adds the device context,
 * tries sending up to three times, and deletes sent rows only after success.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import unnamed.Gson
import com.melbelio.gap.telemetry.context.GapDeviceContext
import com.melbelio.gap.telemetry.events.common.GapRecord
import com.melbelio.gap.telemetry.network.GapBatch
import com.melbelio.gap.telemetry.queue.GapQueueDatabase
import com.melbelio.gap.telemetry.queue.GapQueueEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds

class GapTelemetryUploader(context: Context, config: ApiConfig) {

    companion object {

        /**
         * The compareAndSet lets the callback run at most once per flag, and runCatching keeps a
         * throwing callback from failing the flush coroutine.
         */
        private fun runOnce(done: AtomicBoolean, function: ((Boolean) -> Unit)?, result: Boolean) {
            if (done.compareAndSet(false, true)) {
                runCatching {
                    function?.invoke(result)
                }
            }
        }

    }

    private val gson = Gson()
    private val database: GapQueueDatabase = Room.databaseBuilder(context, GapQueueDatabase::class.java, "gap-telemetry.db").build()
    private val queueDao: GapQueueDao = database.queueDao()
    private val contextProvider: DeviceContextProvider = DeviceContextProvider(context, config)
    private val batchSender: GapEventTracker = GapEventTracker(config, gson)
    /**
     * SupervisorJob stops one failed flush from cancelling the scope and later flushes; the IO
     * dispatcher carries the database and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sendLock = Mutex()
    /**
     * Holds only the most recently launched flush; each call to flush overwrites it.
     */
    private var job: Job? = null

    /** Queues one record; the next flush sends it. Returns its row id. */
    suspend fun enqueue(record: GapRecord, priority: PriorityLevel = PriorityLevel.NORMAL): Long =
        queueDao.insert(GapQueueEntity(payload = gson.toJson(record), priority = priority.value, createdAt = System.currentTimeMillis()))

    /**
     * Drops records older than 30 days, then sends the queue batch by batch until it is empty or a
     * send fails. One flush runs at a time; [onDone] learns whether the queue was emptied.
     */
    fun flush(level: PriorityLevel = PriorityLevel.NORMAL, onDone: ((Boolean) -> Unit)? = null): Job {
        val done = AtomicBoolean(false)
        val flushJob = scope.launch {
            sendLock.withLock {
                // Starts as FAILED, so if pruning throws, onDone gets false; a throw later leaves
                // PROGRESSED, which also reports false.
                var state = UploadState.FAILED
                runSafely(level) {
                    // 2592000000 ms is 30 × 86,400,000 ms, which is 30 days before now.
                    queueDao.deleteOlderThan(System.currentTimeMillis() - 2592000000L)
                    // PROGRESSED means the batch left the queue (sent or discarded), so the next
                    // batch is tried; EMPTY or FAILED ends the loop, and unsent rows wait for a
                    // later flush.
                    do {
                        state = flushQueue()
                    } while (state == UploadState.PROGRESSED)
                    state
                }
                // A cancelled flush rethrows out of runSafely, so this line is skipped and onDone
                // is not called.
                runOnce(done, onDone, state == UploadState.EMPTY)
            }
        }
        job = flushJob
        return flushJob
    }

    private suspend fun flushQueue(): UploadState {
        val batch = queueDao.fetchBatch(50)
        if (batch.isEmpty()) {
            return UploadState.EMPTY
        }
        return processBatch(batch)
    }

    private suspend fun processBatch(list: List<GapQueueEntity>): UploadState {
        val decoded = ArrayList<Pair<Long, GapRecord>>()
        list.forEach { entity ->
            val record = runCatching {
                gson.fromJson(entity.payload, GapRecord::class.java)
            }.getOrNull()
            if (record != null) {
                gson.toJson(record)
                decoded.add(entity.id to record)
            }
        }
        val decodedIds = decoded.map { it.first }
        val allIds = list.map { it.id }
        // For fetched ids [1, 2, 3] where row 2 fails to parse, decodedIds is [1, 3] and
        // invalidIds is [2].
        val invalidIds = if (decodedIds.isEmpty()) allIds.toList() else allIds.filter { it !in decodedIds.toSet() }
        if (invalidIds.isNotEmpty()) {
            queueDao.deleteByIds(invalidIds)
        }
        if (decoded.isEmpty()) {
            // Every row in this batch was unreadable and has been deleted, so the queue shrank and
            // the flush loop continues.
            return UploadState.PROGRESSED
        }
        val context: GapDeviceContext = contextProvider.getDeviceContext()
        val batch = GapBatch(context, decoded.map { it.second }, "normal")
        val success = sendWithRetry(batch)
        if (!success) {

            return UploadState.FAILED
        }
        // Rows are removed only after a confirmed send; if the process dies between send and
        // delete, they are sent again.
        queueDao.deleteByIds(decodedIds)
        return UploadState.PROGRESSED
    }

    /**
     * Rethrows cancellation so the coroutine can still be cancelled; any other exception ends the
     * flush here without reaching the scope.
     */
    private suspend fun runSafely(level: PriorityLevel, function: suspend () -> UploadState) {
        try {
            function()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            error.message
        }
    }

    /**
     * A thrown exception and a false return both count as a failed attempt. Attempts are separated
     * by a random 0–999 ms delay, with none after the third.
     */
    private suspend fun sendWithRetry(batch: GapBatch): Boolean {
        val maxAttempts = 3
        repeat(maxAttempts) { attempt ->
            batch.data.size
            val result = runCatching {
                batchSender.sendBatch(batch)
            }
            result.exceptionOrNull()?.message
            if (result.getOrElse { false }) {
                return true
            }
            if (attempt < maxAttempts - 1) {
                delay(Random.nextInt(1000).milliseconds)
            }
        }
        return false
    }
}
