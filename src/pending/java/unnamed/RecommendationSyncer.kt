/*
 * Keeps recommendation state and records ad quality sessions, and each constructor sets up only
 * one of these two roles. In the recommendation role, loadRecommendations or start launches
 * coroutines that call collectRecommendations once per source, and each call merges matching
 * results into stateFlow. In the session role, initSession creates the builder and beginRecording,
 * endRecording and recordTimestamp edit it. finishSession or closeSession then builds the record,
 * stores it through apiService and hands it to mainDispatcher. The flags enabled and flushPending
 * are shared by both roles with different meanings, and three mutexes guard the builder, the
 * visibility flag and the store separately.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads recommendations into [readOnlyState] and tracks ad quality session records.
 *
 * Each constructor sets up one of the two roles; the members of the other role stay unused.
 */
class RecommendationSyncer {
    /**
     * In the recommendation role this is true once start has run, until reset. In the session role
     * it is true from initSession until finishSession or closeSession.
     */
    var enabled = false

    /**
     * In the session role this is true between beginRecording and endRecording, which makes each
     * of them a no-op when repeated.
     */
    var flushPending = false

    val scope: CoroutineScope

    /**
     * Turns the extras string into content type keys. The key "theme" selects the theme loader,
     * and any other key selects the resource loader.
     */
    lateinit var contentTypeProvider: (String) -> List<String>
    lateinit var saveResourceRecommendations: suspend (Long) -> List<Recommendation>
    lateinit var saveThemeRecommendations: suspend (Long) -> List<Recommendation>

    lateinit var stateFlow: MutableStateFlow<RecommendState>
    lateinit var readOnlyState: StateFlow<RecommendState>

    /**
     * Set by loadRecommendations, while job is set by start, and reset cancels both.
     */
    var syncJob: Job? = null
    var job: Job? = null

    lateinit var defaultHandler: () -> Unit

    // Guards adQualityDataBuilder and the session flag
    lateinit var recordMutex: Mutex
    // Guards the visibility flag
    lateinit var visibilityMutex: Mutex
    // Guards access to the record store
    lateinit var storeMutex: Mutex

    /**
     * Created only by initSession, so every session method that reads it needs initSession to have
     * run first, or the lateinit access throws.
     */
    lateinit var adQualityDataBuilder: AdQualityBuilder
    lateinit var apiService: ApiService
    lateinit var mainDispatcher: MainDispatcher

    constructor(scope: CoroutineScope) {
        this.scope = scope
        contentTypeProvider = RecommendStyleLoader::contentTypes
        saveResourceRecommendations = RecommendationRepository::getSaveResourceRecommendations
        saveThemeRecommendations = RecommendationRepository::getSaveThemeRecommendations
        stateFlow = MutableStateFlow(RecommendState())
        readOnlyState = stateFlow.asStateFlow()
    }

    /**
     * The executor must be an ExecutorService, or the cast throws before the scope is built.
     */
    constructor(apiService: ApiService, coroutineDispatcher: DispatcherHolder, mainDispatcher: MainDispatcher, coroutineContext: AdQualitySettings) {
        this.mainDispatcher = mainDispatcher
        val executor = coroutineDispatcher.executor as ExecutorService
        scope = CoroutineScope(executor.asCoroutineDispatcher())
        defaultHandler = {}
        recordMutex = Mutex()
        visibilityMutex = Mutex()
        storeMutex = Mutex()
        this.apiService = apiService
    }

    /**
     * Stops all synchronization operations and resets internal state.
     *
     * This method cancels both the sync job and the job, sets enabled to false,
     * clears the flushPending flag, and resets the state to default RecommendState.
     */
    fun reset() {
        // Cancelling before dropping the references stops old loads from later merging into the
        // fresh state set below.
        syncJob?.cancel()
        job?.cancel()

        job = null
        syncJob = null

        enabled = false
        flushPending = false
        stateFlow.value = RecommendState()
    }

    /**
     * Runs [load] and merges the recommendations whose content type is among the state's keys
     * into the state's items, dropping duplicate keys and decrementing the pending sync count.
     * A failed load counts as an empty result.
     */
    suspend fun collectRecommendations(load: suspend () -> List<Recommendation>) {
        // Cancellation is rethrown so the job can still stop, while any other failure becomes an
        // empty list that still counts as one finished sync.
        val results = try {
            load()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }

        // The context is read here because the update lambda is not a suspend function, and update
        // may rerun the lambda under contention.
        val context = coroutineContext
        stateFlow.update { state ->
            if (context.isActive) {
                val matching = results.filter { state.keys.contains(contentTypeOf(it)) }
                // distinctBy keeps the first occurrence, so an item already in state wins over a
                // new one with the same key.
                val merged = (state.items + matching).distinctBy { it.key }
                // Each call lowers syncCount by one whatever it found. With keys ["font","theme"]
                // the count starts at 2 and reaches 0 after both loads.
                state.copy(items = merged, syncCount = state.syncCount - 1)
            } else {
                state
            }
        }
    }

    /**
     * Starts loading recommendations from [onResources] and [onTheme] unless already started.
     */
    fun start(onResources: suspend () -> List<Recommendation> = { emptyList() }, onTheme: suspend () -> List<Recommendation>) {
        if (enabled) return
        enabled = true
        stateFlow.update { it.copy(pending = true) }

        // The two loads run one after the other in a single coroutine, with theme second.
        job = scope.launch {
            collectRecommendations(onResources)
            collectRecommendations(onTheme)
        }
    }

    /**
     * Fetches recommendation data from a content type provider, updates the state accordingly,
     * and launches appropriate sync jobs for resources and/or theme based on available keys.
     */
    fun loadRecommendations(delayMs: Long, extras: String) {
        // Clears jobs and state first, so a second call replaces the first load rather than adding
        // to it.
        reset()

        val keys = contentTypeProvider(extras)

        if (keys.isEmpty()) return

        // With keys ["theme"] only the theme load runs and syncCount is 1. With ["font","theme"]
        // both loads run and it is 2.
        val useResources = keys.any { it != "theme" }
        val useTheme = keys.contains("theme")

        val syncCount = (if (useResources) 1 else 0) + (if (useTheme) 1 else 0)

        stateFlow.value = RecommendState(syncCount = syncCount, keys = keys)

        // Dispatchers.IO replaces the scope's own dispatcher for these loads.
        syncJob = scope.launch(Dispatchers.IO) {
            if (useResources) {
                collectRecommendations { saveResourceRecommendations(delayMs) }
            }
            if (useTheme) {
                collectRecommendations { saveThemeRecommendations(delayMs) }
            }
        }
    }

    /**
     * Removes from the store the records of [handedOver] that are still stored unchanged, so one
     * saved meanwhile stays.
     */
    suspend fun clearRecords(handedOver: Map<String, *>) {
        // Holding storeMutex around the read-modify-write stops concurrent updates from
        // overwriting each other.
        storeMutex.withLock {
            apiService.updateData { data -> data.toBuilder().apply { handedOver.forEach { (id, record) -> if (data.recordsMap[id] == record) removeRecords(id) } }.build() }
        }
    }

    /**
     * Sets the visible duration of the session: the time from its start to [dataOffset],
     * minus the time spent in the background.
     */
    suspend fun updateAdQuality(dataOffset: Long) {
        recordMutex.withLock {
            val builder = adQualityDataBuilder
            // Example: start 1000, dataOffset 9000 and background 3000 give a visible duration of
            // 5000.
            val duration = dataOffset - builder.data.startTimestamp
            builder.edit()
            builder.data.setVisibleDuration(duration - builder.data.backgroundDuration)
        }
    }

    /**
     * Builds the current session record and stores it.
     */
    suspend fun saveAdQuality() {
        // The record is built under recordMutex and stored under storeMutex. The two locks are
        // taken one after the other and never nested.
        val record = recordMutex.withLock {
            adQualityDataBuilder.build()
        }
        storeMutex.withLock {
            apiService.updateData { it.toBuilder().putRecords(record.sessionId, record).build() }
        }
    }

    /**
     * Hands every stored record to [mainDispatcher], marking expired the ones that were paused
     * too often or too long, and then removes from the store the records it handed over.
     */
    suspend fun publishEntries() {
        val stored = storeMutex.withLock {
            // Takes one snapshot of the stored data, and the result is null when the flow ends
            // without emitting.
            apiService.data.firstOrNull()
        }
        if (stored == null || stored.recordsCount == 0) return

        for (entry in stored.recordsMap.entries) {
            val adQuality = entry.value.toBuilder()
            val currentTimestamp = entry.value
            val timestamp = currentTimestamp.pauseTimestampsList?.lastOrNull()

            // Example: 4 pauses against an allowed 3 on a session that is not completed marks the
            // record expired.
            val isLongReport = currentTimestamp.pauseTimestampsCount > currentTimestamp.allowedPauseCount && !currentTimestamp.isCompleted
            // Example: end 20000 with a last pause at 14000 is a gap of 6000, which is more than
            // 5000, so the record is expired.
            val isOldReport = timestamp != null && currentTimestamp.endTimestamp - timestamp > 5000L

            if (isLongReport || isOldReport) {
                adQuality.edit()
                adQuality.data.markExpired()
            }

            // Every stored record is dispatched, expired or not, and the dispatch result is not
            // checked here.
            mainDispatcher.dispatch(adQuality.build())
        }

        // clearRecords takes storeMutex itself, so it runs only after the lock above has been
        // released.
        clearRecords(stored.recordsMap)
    }

    /**
     * Initializes session data by setting the session ID, enabling the session, and
     * recording the current timestamp as the start time.
     */
    suspend fun initSession(sessionId: String) {
        // get timestamp at initialization time
        val startTime = System.currentTimeMillis()

        recordMutex.withLock {
            // A second initSession leaves the existing builder and start time untouched.
            if (!enabled) {
                enabled = true
                adQualityDataBuilder = AdQualityData.getDefaultInstance().toBuilder().apply {
                    edit()
                    data.setSessionId(sessionId)
                    edit()
                    data.setStartTimestamp(startTime)
                }
            }
        }
    }

    /**
     * Marks the session as visible unless it already is, records the resume time,
     * updates the visible duration and stores the record.
     */
    suspend fun beginRecording() {
        visibilityMutex.withLock {
            // Returning inside withLock still releases the lock, because withLock is inline.
            if (flushPending) return
            flushPending = true
        }

        val timestamp = System.currentTimeMillis()

        recordMutex.withLock {
            val builder = adQualityDataBuilder
            builder.edit()
            builder.data.setResumeTimestamp(timestamp)
        }

        // updateAdQuality and saveAdQuality take recordMutex themselves, so they run after the
        // lock above is released.
        updateAdQuality(timestamp)
        saveAdQuality()
    }

    /**
     * Marks the session as no longer visible unless it already is not. Counts a quick return
     * when the last click was less than five seconds ago, adds the time from the last pause to
     * the resume after it to the background duration and records the pause time.
     */
    suspend fun endRecording() {
        visibilityMutex.withLock {
            if (!flushPending) return
            flushPending = false
        }

        val timestamp = System.currentTimeMillis()

        recordMutex.withLock {
            val builder = adQualityDataBuilder
            // Example: last click 10000 and now 13000 gives 3000, under 5000, so quickReturnCount
            // goes up by one. The click list is cleared in either case.
            if (builder.data.clickTimestampsCount > 0) {
                val lastClick = Collections.unmodifiableList(builder.data.clickTimestampsList).last()
                val sinceClick = timestamp - lastClick
                builder.edit()
                builder.data.clearClickTimestamps()
                if (sinceClick < 5000L) {
                    val quickReturns = builder.data.quickReturnCount + 1
                    builder.edit()
                    builder.data.setQuickReturnCount(quickReturns)
                }
            }
            if (builder.data.pauseTimestampsCount > 0) {
                val lastPause = Collections.unmodifiableList(builder.data.pauseTimestampsList).last()
                val sincePause = builder.data.resumeTimestamp - lastPause
                // Example: last pause 20000 and resume 23000 add 3000 to backgroundDuration; the
                // visible time from 23000 to now is not background.
                val backgroundDuration = builder.data.backgroundDuration + sincePause
                builder.edit()
                builder.data.setBackgroundDuration(backgroundDuration)
            }
            builder.edit()
            // Adding the pause after the sum means the next call measures from this pause.
            builder.data.addPauseTimestamps(timestamp)
        }
    }

    /**
     * Ends the session as completed: records the finish time, stores the record and, if
     * [mainDispatcher] accepts it, removes it from the store.
     */
    suspend fun finishSession() {
        recordMutex.withLock {
            // Checking and clearing the flag under one lock lets only one of finishSession and
            // closeSession go ahead for each session.
            if (!enabled) return
            enabled = false
        }

        val timestamp = System.currentTimeMillis()

        val record = recordMutex.withLock {
            val builder = adQualityDataBuilder
            val duration = timestamp - builder.data.startTimestamp
            // Example: start 1000, now 11000 and background 4000 give a visible duration of 6000.
            val visibleDuration = duration - builder.data.backgroundDuration
            builder.edit()
            builder.data.setVisibleDuration(visibleDuration)
            builder.edit()
            builder.data.setFinishTimestamp(timestamp)
            builder.edit()
            builder.data.markCompleted()
            builder.build()
        }

        saveAdQuality()

        // A record the dispatcher refuses stays in the store, where publishEntries can pick it up
        // later.
        if (!mainDispatcher.dispatch(record)) return
        submitRecord(record.sessionId)
    }

    /**
     * Ends the session: records the close time, stores the record and, if
     * [mainDispatcher] accepts it, removes it from the store.
     */
    suspend fun closeSession() {
        recordMutex.withLock {
            if (!enabled) return
            enabled = false
        }

        val timestamp = System.currentTimeMillis()

        // Unlike finishSession, this sets a close time and never marks the record completed, so
        // publishEntries can still expire it for too many pauses.
        val record = recordMutex.withLock {
            val builder = adQualityDataBuilder
            val duration = timestamp - builder.data.startTimestamp
            val visibleDuration = duration - builder.data.backgroundDuration
            builder.edit()
            builder.data.setVisibleDuration(visibleDuration)
            builder.edit()
            builder.data.setCloseTimestamp(timestamp)
            builder.build()
        }

        saveAdQuality()

        if (!mainDispatcher.dispatch(record)) return
        submitRecord(record.sessionId)
    }

    /**
     * Records the current timestamp to adQualityDataBuilder's timestamps.
     */
    suspend fun recordTimestamp() {
        val timestamp = System.currentTimeMillis()

        recordMutex.withLock {
            val builder = adQualityDataBuilder
            builder.edit()
            // endRecording later reads the last of these click times to decide on a quick return.
            builder.data.addClickTimestamps(timestamp)
        }
    }

    /**
     * Removes the record of [sessionId] from the store.
     */
    suspend fun submitRecord(sessionId: String) {
        storeMutex.withLock {
            apiService.updateData { it.toBuilder().removeRecords(sessionId).build() }
        }
    }
}
