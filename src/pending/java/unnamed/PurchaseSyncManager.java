/*
 * Collects in-app and subscription purchases from one of three sources and passes the gathered
 * entries to AppRuntime.collectKeys. syncPurchases resolves the source. The billing wrapper path
 * runs startPurchaseQuery, which allows one query at a time through inProgress, tags each query
 * with an id held in lastRequestId and schedules a 30 second timeout task. flushPendingPurchases
 * lets through only one caller per current id, merges its records into BillingWrapper's maps and
 * may call sendAndClearEvents, which reports and removes them. A query requested while another is
 * running sets pendingRestart and is started again after the flush.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PurchaseSyncManager {
    /**
     * Volatile, so a flush sees the handle stored by startPurchaseQuery; it is null when no
     * timeout is pending.
     */
    public static volatile ScheduledFuture timeoutTask;
    public static final PurchaseSyncManager INSTANCE = new PurchaseSyncManager();
    /**
     * Once set, syncPurchases returns at once; this class never clears it.
     */
    public static final AtomicBoolean disabled = new AtomicBoolean(false);
    /**
     * True while a billing-wrapper query is outstanding. startPurchaseQuery claims it with
     * compareAndSet, and the flush's finally block releases it.
     */
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * Records that a query was requested while one was running; the flush consumes it with
     * getAndSet and starts one more sync.
     */
    public static final AtomicBoolean pendingRestart = new AtomicBoolean(false);
    /**
     * incrementAndGet makes the first id 1, so ids stay apart from the 0 and -1 markers held in
     * lastRequestId.
     */
    public static final AtomicLong requestCounter = new AtomicLong(0L);
    /**
     * 0 when idle, the current request id while a query runs, and -1 once a flush has claimed that
     * request.
     */
    public static final AtomicLong lastRequestId = new AtomicLong(0L);
    /**
     * Single thread that runs the scheduled timeout tasks.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Bit 8 of i swaps records for EmptyLists.EMPTY_LIST. For example, startPurchaseQuery passes
     * 24 (16 + 8), so the flush falls back to the single record held in syncState; j is the
     * request id.
     */
    public static void flushWithDefaults(PurchaseSyncManager purchaseSyncManager, Context context, long j, SyncState syncState, List records, int i) {
        if (ErrorGuard.disabledClasses.contains(PurchaseSyncManager.class)) {
            return;
        }
        try {
            purchaseSyncManager.flushPendingPurchases(context, j, syncState, (i & 8) != 0 ? EmptyLists.EMPTY_LIST : records);
        } catch (Throwable e) {
            ErrorGuard.report(PurchaseSyncManager.class, e);
        }
    }

    /**
     * Runs sendAndClearEvents on INSTANCE, returning early when the class is disabled and
     * reporting a failure instead of throwing it.
     */
    public static void sendAndClearEventsSafely(int purchaseProp, String packageName) {
        PurchaseSyncManager purchaseSyncManager = INSTANCE;
        if (ErrorGuard.disabledClasses.contains(PurchaseSyncManager.class)) {
            return;
        }
        try {
            purchaseSyncManager.sendAndClearEvents(purchaseProp, packageName);
        } catch (Throwable e) {
            ErrorGuard.report(PurchaseSyncManager.class, e);
        }
    }

    // purProp selects the purchase source: 3 subscriptions cache, 4 in-app cache, 5 billing wrapper.
    public static synchronized void syncPurchases(int purProp, Context context) {
        Set set = ErrorGuard.disabledClasses;
        if (set.contains(PurchaseSyncManager.class)) {
            return;
        }
        try {
            Object cache = null;
            // A purProp of 0 throws here and is caught below, so it ends in ErrorGuard.report.
            if (purProp == 0) {
                throw new NullPointerException();
            }
            if (disabled.get()) {
                return;
            }
            // Holder for the chosen source; the same holder is also given to PurchaseSyncTask.
            DecoderHolder source = new DecoderHolder(0);
            if (purProp == 3) {
                // Under the cache lock, an existing instance is reused and the factory runs only
                // when none is cached.
                synchronized (SubscriptionCache.LOCK) {
                    if (!set.contains(SubscriptionCache.class)) {
                        try {
                            cache = SubscriptionCache.instance;
                        } catch (Throwable e) {
                            ErrorGuard.report(SubscriptionCache.class, e);
                        }
                    }
                    if (cache == null) {
                        cache = SubscriptionCacheFactory.create(context);
                    }
                }
                source.value = cache;
            } else if (purProp == 4) {
                PurchaseCacheFactory factory = InAppCache.FACTORY;
                synchronized (factory) {
                    if (!set.contains(InAppCache.class)) {
                        try {
                            cache = InAppCache.instance;
                        } catch (Throwable e) {
                            ErrorGuard.report(InAppCache.class, e);
                        }
                    }
                    if (cache == null) {
                        cache = factory.createInAppCache(context);
                    }
                }
                source.value = cache;
            } else if (purProp == 5) {
                // For the billing wrapper, the lock is the object read from BillingWrapper.LOCK,
                // and getInstance is consulted before the factory.
                if (!set.contains(BillingWrapper.class)) {
                    try {
                        cache = BillingWrapper.LOCK;
                    } catch (Throwable e) {
                        ErrorGuard.report(BillingWrapper.class, e);
                    }
                }
                BillingWrapper billing;
                synchronized (cache) {
                    billing = BillingWrapper.getInstance();
                    if (billing == null) {
                        billing = BillingWrapper.FACTORY.createBillingWrapper(context);
                    }
                }
                source.value = billing;
            }
            // Any purProp other than 3, 4 or 5, or a source that stays null, disables syncing for
            // good. For example, purProp 1 arrives here with a null value.
            if (source.value == null) {
                disabled.set(true);
                return;
            }
            // skipMerge is true only when the subscription auto-logging feature is on and either
            // subscription logging is off or purProp is 3. For example, feature on, logging on and
            // purProp 4 gives false.
            boolean skipMerge;
            if (FeatureManager.isFeatureEnabled(FeatureName.AndroidIAPSubscriptionAutoLogging)) {
                boolean subscriptionLoggingEnabled;
                if (!ErrorGuard.disabledClasses.contains(AutoLogging.class)) {
                    try {
                        subscriptionLoggingEnabled = AutoLogging.subscriptionLoggingEnabled;
                    } catch (Throwable e) {
                        ErrorGuard.report(AutoLogging.class, e);
                        subscriptionLoggingEnabled = false;
                    }
                } else {
                    subscriptionLoggingEnabled = false;
                }
                skipMerge = !subscriptionLoggingEnabled || purProp == 3;
            } else {
                skipMerge = false;
            }
            // The billing wrapper runs its own query. The caches go through runWhenReady with a
            // PurchaseSyncTask whose last argument is 0 when skipMerge holds and 1 otherwise.
            if (purProp == 5) {
                INSTANCE.startPurchaseQuery(context, (BillingWrapper) source.value, skipMerge);
            } else if (skipMerge) {
                INSTANCE.runWhenReady((PurchaseSource) source.value, PurchaseType.INAPP, new PurchaseSyncTask(source, purProp, context, 0));
            } else {
                INSTANCE.runWhenReady((PurchaseSource) source.value, PurchaseType.INAPP, new PurchaseSyncTask(source, purProp, context, 1));
            }
        } catch (Throwable e) {
            ErrorGuard.report(PurchaseSyncManager.class, e);
        }
    }

    public final void flushPendingPurchases(Context context, long requestId, SyncState syncState, List purchases) {
        Set set = ErrorGuard.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            List recordList = null;
            // Locking on syncState makes the completed check and the id swap one step for all
            // callers that share this state.
            synchronized (syncState) {
                if (!syncState.completed) {
                    AtomicLong requestIdRef = null;
                    if (!set.contains(PurchaseSyncManager.class)) {
                        try {
                            requestIdRef = lastRequestId;
                        } catch (Throwable e) {
                            ErrorGuard.report(PurchaseSyncManager.class, e);
                        }
                    }
                    // Only the request that is still current may flush its results.
                    if (requestIdRef.compareAndSet(requestId, -1L)) {
                        // After the swap to -1, any later caller with the same id fails
                        // compareAndSet, even one holding a different SyncState.
                        syncState.completed = true;
                        recordList = ArrayListFactory.listOf((PurchaseRecord) syncState.record);
                    }
                }
            }
            if (recordList != null) {
                // The timeout is cancelled without interrupting it, then cleared so the next query
                // starts with no stale handle.
                Future task = timeoutTask;
                if (task != null) {
                    task.cancel(false);
                }
                timeoutTask = null;
                try {
                    // When purchases is empty, the one record held by syncState is merged instead.
                    Iterable records = !purchases.isEmpty() ? purchases : recordList;
                    for (Object item : records) {
                        PurchaseRecord record = (PurchaseRecord) item;
                        // commonEntries always go into productDetails. typedEntries go to the
                        // in-app map for INAPP records and to the subscription map for any other
                        // type.
                        BillingWrapper.productDetails().putAll(record.commonEntries);
                        (record.productType == PurchaseType.INAPP ? BillingWrapper.inAppPurchases() : BillingWrapper.subscriptionPurchases()).putAll(record.typedEntries);
                    }
                    // Events are sent only when the query returned purchases and each one is
                    // acknowledged. For example, three purchases with one unacknowledged send
                    // nothing, and the merged entries stay in place; an empty list never sends.
                    if (!purchases.isEmpty()) {
                        boolean allAcknowledged = true;
                        for (Object item : purchases) {
                            if (!((PurchaseRecord) item).acknowledged) {
                                allAcknowledged = false;
                                break;
                            }
                        }
                        if (allAcknowledged) {
                            String packageName = context.getPackageName();
                            sendAndClearEvents(5, packageName);
                        }
                    }
                } finally {
                    // Runs even if merging throws. It resets the id to idle and frees inProgress
                    // before any restart, so the restarted startPurchaseQuery can win its
                    // compareAndSet.
                    lastRequestId.set(0L);
                    inProgress.set(false);
                    if (pendingRestart.getAndSet(false)) {
                        syncPurchases(5, context);
                    }
                }
            }
        } catch (Throwable e) {
            ErrorGuard.report(this, e);
        }
    }

    /**
     * Reports the stored purchases of one source through AppRuntime.collectKeys and then removes
     * them. The method is synchronized, so two sends on the same instance cannot interleave.
     */
    public final synchronized void sendAndClearEvents(int purProp, String packageName) {
        Set set = ErrorGuard.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            boolean appHasBeenLaunched = false;
            if (!set.contains(AppRuntime.class)) {
                try {
                    // appHasBeenLaunched is true when the preferences lack the
                    // APP_HAS_BEEN_LAUNCHED_KEY entry, and in that case the work is wrapped in
                    // AppRuntime.prepare and finish.
                    appHasBeenLaunched = !AppContextProvider.get().getSharedPreferences("", 0).contains("APP_HAS_BEEN_LAUNCHED_KEY");
                } catch (Throwable e) {
                    ErrorGuard.report(AppRuntime.class, e);
                }
            }
            if (appHasBeenLaunched) {
                AppRuntime.prepare();
            }
            // The in-app map is reported with false and the subscription map with true, both
            // against the shared product details, and both maps are emptied afterwards.
            if (purProp == 3) {
                AppRuntime.collectKeys(SubscriptionCache.inAppPurchases(), SubscriptionCache.productDetails(), false, packageName, purProp, appHasBeenLaunched);
                AppRuntime.collectKeys(SubscriptionCache.subscriptionPurchases(), SubscriptionCache.productDetails(), true, packageName, purProp, appHasBeenLaunched);
                SubscriptionCache.inAppPurchases().clear();
                SubscriptionCache.subscriptionPurchases().clear();
            } else if (purProp == 4) {
                // Each InAppCache field is read behind its own disabled check and try. After
                // reporting, the in-app, subscription and cachedEntries maps are all cleared.
                ConcurrentHashMap inAppPurchases = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        inAppPurchases = InAppCache.inAppPurchases;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                ConcurrentHashMap productDetails = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        productDetails = InAppCache.productDetails;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                AppRuntime.collectKeys(inAppPurchases, productDetails, false, packageName, purProp, appHasBeenLaunched);
                ConcurrentHashMap subscriptionPurchases = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        subscriptionPurchases = InAppCache.subscriptionPurchases;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                ConcurrentHashMap subscriptionDetails = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        subscriptionDetails = InAppCache.productDetails;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                AppRuntime.collectKeys(subscriptionPurchases, subscriptionDetails, true, packageName, purProp, appHasBeenLaunched);
                ConcurrentHashMap inAppToClear = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        inAppToClear = InAppCache.inAppPurchases;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                inAppToClear.clear();
                ConcurrentHashMap subscriptionsToClear = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        subscriptionsToClear = InAppCache.subscriptionPurchases;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                subscriptionsToClear.clear();
                Map cachedEntries = null;
                if (!ErrorGuard.disabledClasses.contains(InAppCache.class)) {
                    try {
                        cachedEntries = InAppCache.cachedEntries;
                    } catch (Throwable e) {
                        ErrorGuard.report(InAppCache.class, e);
                    }
                }
                cachedEntries.clear();
            } else if (purProp == 5) {
                // Unlike the two caches, only the keys that collectKeys returns are removed here,
                // so entries it did not return stay for a later send.
                Set provided = AppRuntime.collectKeys(BillingWrapper.inAppPurchases(), BillingWrapper.productDetails(), false, packageName, purProp, appHasBeenLaunched);
                Set contributors = AppRuntime.collectKeys(BillingWrapper.subscriptionPurchases(), BillingWrapper.productDetails(), true, packageName, purProp, appHasBeenLaunched);
                ConcurrentHashMap inAppMap = BillingWrapper.inAppPurchases();
                for (Object key : provided) {
                    inAppMap.remove((String) key);
                }
                ConcurrentHashMap subscriptionMap = BillingWrapper.subscriptionPurchases();
                for (Object key : contributors) {
                    subscriptionMap.remove((String) key);
                }
            }
            if (appHasBeenLaunched) {
                AppRuntime.finish();
            }
        } catch (Throwable e) {
            ErrorGuard.report(this, e);
        }
    }

    /**
     * A source that is not an InAppCache runs the task at once on the calling thread. An
     * InAppCache gets the task and the purchase type through an InAppListener passed to
     * startConnection.
     */
    public final void runWhenReady(PurchaseSource br, PurchaseType type, Runnable $this$runWhenReady) {
        Set set = ErrorGuard.disabledClasses;
        boolean contains = set.contains(this);
        try {
            if (!contains) {
                if (!(br instanceof InAppCache)) {
                    $this$runWhenReady.run();
                    return;
                }
                InAppCache cache = (InAppCache) br;
                if (!set.contains(cache)) {
                    try {
                        cache.startConnection(new InAppListener(cache, $this$runWhenReady, type));
                    } catch (Throwable e) {
                        ErrorGuard.report(cache, e);
                    }
                }
            }
        } catch (Throwable e) {
            ErrorGuard.report(this, e);
        }
    }

    public final void startPurchaseQuery(Context context, BillingWrapper br, boolean skipMerge) {
        Set set = ErrorGuard.disabledClasses;
        if (set.contains(this)) {
            return;
        }
        try {
            // Sets ClientVersion.CURRENT on BillingWrapper. A failure here is reported, and the
            // query still goes ahead because this step sits in its own try.
            ClientVersion version = ClientVersion.CURRENT;
            if (!set.contains(BillingWrapper.class)) {
                try {
                    BillingWrapper.clientVersion = version;
                } catch (Throwable e) {
                    ErrorGuard.report(BillingWrapper.class, e);
                }
            }
        } catch (Throwable e) {
            ErrorGuard.report(this, e);
        }
        try {
            // Only one query runs at a time. A second caller just sets pendingRestart, and the
            // running query's flush then calls syncPurchases(5) again.
            if (!inProgress.compareAndSet(false, true)) {
                pendingRestart.set(true);
                return;
            }
            // Storing the new id in lastRequestId makes this query the current one for
            // flushPendingPurchases.
            long requestId = requestCounter.incrementAndGet();
            lastRequestId.set(requestId);
            // The same SyncState is given to both the timeout task and the query callback.
            SyncState syncState = new SyncState(4);
            try {
                // Flushes with defaults if the query does not answer within 30 seconds.
                timeoutTask = scheduler.schedule(new SyncTimeoutTask(context, requestId, syncState), 30000L, TimeUnit.MILLISECONDS);
                br.queryPurchases(PurchaseType.INAPP, new QueryCallback(syncState, requestId, skipMerge, br, context));
            } catch (Exception e) {
                // If scheduling or queryPurchases throws, the request is flushed at once with an
                // empty purchases list, so the pending record is merged.
                flushWithDefaults(this, context, requestId, syncState, null, 24);
            }
        } catch (Throwable e) {
            ErrorGuard.report(this, e);
        }
    }
}
