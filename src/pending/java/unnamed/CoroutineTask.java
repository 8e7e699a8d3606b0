/*
 * Runs one of many small background jobs as a Kotlin suspend lambda: caseIndex chooses the job,
 * and input holds the object it acts on. invoke builds a fresh task through create with the same
 * input and index, then runs invokeSuspend with Unit as the result. No case returns the suspended
 * marker, so each job finishes within that one call and returns its value directly. The jobs
 * include DAO calls that return a long, directory listing, journal upkeep, launcher-app scanning,
 * ad display and text-classifier setup.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import com.dalsaren.worldroid.db.resource.ResourceDatabase;
import com.dalsaren.worldroid.ui.subject.app.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineTask extends SuspendLambda implements Function2 {

    /**
     * The object the selected job works on. Its runtime type must match the cast that create and
     * invokeSuspend apply for caseIndex, or a ClassCastException results.
     */
    public final Object input;
    /**
     * Selects the job. Values 0 to 28 have their own branches in create, and any other value falls
     * to the default branch, which create rebuilds with index 29.
     */
    public final int caseIndex;

    public CoroutineTask(Object input, TaskContinuation continuation, int caseIndex) {
        // Arity 2 matches invoke(scope, continuation); the continuation is handed on to
        // SuspendLambda.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.input = input;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuationVar, Object obj) {
        int cidx = this.caseIndex;
        Object in = this.input;
        switch (cidx) {
            case 0:
                return new CoroutineTask((List) in, continuationVar, 0);
            case 1:
                return new CoroutineTask((TaskRunner) in, continuationVar, 1);
            case 2:
                return new CoroutineTask((Context) in, continuationVar, 2);
            case 3:
                return new CoroutineTask((File) in, continuationVar, 3);
            case 4:
                return new CoroutineTask((DownloadEntry) in, continuationVar, 4);
            case 5:
                return new CoroutineTask((JournalCache) in, continuationVar, 5);
            case 6:
                return new CoroutineTask((ImageEntry) in, continuationVar, 6);
            case 7:
                return new CoroutineTask((VideoEntry) in, continuationVar, 7);
            case 8:
                return new CoroutineTask((DiyStrokeResultParams) in, continuationVar, 8);
            case 9:
                return new CoroutineTask((DiyEditorViewModel) in, continuationVar, 9);
            case 10:
                return new ProfileLoadTask((ThemeResourceViewModel) in, continuationVar, 10);
            case 11:
                return new CoroutineTask((AddFriendViewModel) in, continuationVar, 11);
            case 12:
                return new CoroutineTask((PendingCallback) in, continuationVar, 12);
            case 13:
                return new CoroutineTask((PendingCallback) in, continuationVar, 13);
            case 14:
                return new CoroutineTask((HostActivity) in, continuationVar, 14);
            case 15:
                return new CoroutineTask((AudioRequest) in, continuationVar, 15);
            case 16:
                return new CoroutineTask((ResourceRecord) in, continuationVar, 16);
            case 17:
                return new CoroutineTask((ProfileNavigator) in, continuationVar, 17);
            case 18:
                return new CoroutineTask((ProfileAdAction) in, continuationVar, 18);
            case 19:
                return new CoroutineTask((CachedTextClassifier) in, continuationVar, 19);
            case 20:
                return new CoroutineTask((PendingResourceWork) in, continuationVar, 20);
            case 21:
                return new CoroutineTask((SplashConfigHelper) in, continuationVar, 21);
            case 22:
                return new CoroutineTask((ContentViewModel) in, continuationVar, 22);
            case 23:
                return new CoroutineTask((ActionTask) in, continuationVar, 23);
            case 24:
                return new CoroutineTask((SwitchFunction) in, continuationVar, 24);
            case 25:
                return new CoroutineTask((ActionTask) in, continuationVar, 25);
            case 26:
                return new CoroutineTask((ThumbnailEntry) in, continuationVar, 26);
            case 27:
                return new CoroutineTask((MaterialEntry) in, continuationVar, 27);
            case 28:
                return new CoroutineTask((SubtitleEntry) in, continuationVar, 28);
            default:
                return new CoroutineTask((ThemeResourceViewModel3) in, continuationVar, 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int cidx = this.caseIndex;
        // Only case 3 assigns this; it holds the directory listing.
        File[] files = null;
        switch (cidx) {
            case 0:
                SuspendMarker suspendedState = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                // Hands the input list to the shared ListStore.
                ListStore.instance.submit((List) this.input);
                return Unit.INSTANCE;
            case 1:
                SuspendMarker suspendedState1 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((TaskRunner) this.input).run();
                return Unit.INSTANCE;
            case 2:
                SuspendMarker suspendedState2 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ProviderHolder holder = ProviderHolder.INSTANCE;
                Context context = (Context) this.input;
                Objects.requireNonNull(context);
                InitState state = ProviderHolder.INSTANCE.state;
                FutureSource pending;
                // Under state.lock a caller either reuses state.pendingFuture or, when it is null,
                // builds a new one and stores it, so concurrent callers do not build two at once.
                synchronized (state.lock) {
                    pending = (ChainedFuture) state.pendingFuture;
                    if (pending == null) {
                        InitTask task = new InitTask(context, null);
                        ChainedFuture source = ChainedFuture.from((FutureSource) state.sourceFuture);
                        AsyncStep step = new AsyncStep(13, task);
                        // The new future is derived from state.sourceFuture through an AsyncStep
                        // wrapped in a FunctionAdapter, running on the same-thread executor.
                        ChainedFuture chained = BitmapLoader2.transform(source, new FunctionAdapter(28, step), SameThreadExecutor.get());
                        state.pendingFuture = chained;
                        CompletionRunnable completion = new CompletionRunnable(state, task, context, 15);
                        SameThreadExecutor executor = SameThreadExecutor.get();
                        // When the chained future completes, the listener runs the
                        // CompletionRunnable built over state, task and context.
                        chained.addListener(new FutureListener(0, chained, completion), executor);
                        // Callers receive the nonCancelling wrapper rather than the chained future
                        // itself.
                        pending = BitmapLoader2.nonCancelling(chained);
                    }
                }
                // ResultMapper, wrapped in MappingFunction and FunctionBridge, converts the
                // future's value into this case's return value.
                ResultMapper mapper = new ResultMapper(26);
                MappingFunction mapping = new MappingFunction(mapper);
                SameThreadExecutor executor2 = SameThreadExecutor.get();
                // get() blocks the thread running this task until the mapped value is available.
                return BitmapLoader2.transform(pending, new FunctionBridge(mapping), executor2).get();
            case 3:
                SuspendMarker suspendedState3 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                File file = (File) this.input;
                // A null directory and a null listing both lead to an empty array, so the result
                // is an empty list. listFiles returns null for a non-directory or on an I/O error.
                files = file != null ? file.listFiles() : null;
                if (files == null) {
                    files = new File[0];
                }
                ArrayList<File> list = new ArrayList<>();
                for (File file2 : files) {
                    // Plain files are skipped: a folder holding directories A and b plus a file
                    // x.txt yields two entries.
                    if (file2.isDirectory()) {
                        list.add(file2);
                    }
                }
                // directories sorted by name, ignoring case
                SwitchComparator nameComparator = new SwitchComparator(13);
                Iterable sorted = CollectionsKt.sortedWith(list, new SelectorComparator(0, nameComparator));
                List entries = new ArrayList(CollectionUtil.sizeOrDefault(sorted));
                for (File file3 : (Iterable<File>) sorted) {
                    // Each entry pairs the folder name with its absolute path; requireNonNull
                    // throws if either is null.
                    ControlCenterAssetItem item = new ControlCenterAssetItem(Objects.requireNonNull(file3.getName()), Objects.requireNonNull(file3.getAbsolutePath()));
                    entries.add(item);
                }
                return entries;
            case 4:
                SuspendMarker suspendedState4 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                DownloadRegistry inst3 = DownloadRegistry.instance;
                DownloadDao downloadDao = (DownloadDao) DownloadRegistry.downloadDao.getValue();
                DownloadEntry wh = (DownloadEntry) this.input;
                downloadDao.getClass();
                // Runs a DaoQuery built over the download DAO and entry through AppUtils.execute
                // on that DAO's database, then unboxes the Number it returns into a Long.
                return Long.valueOf(((Number) AppUtils.execute(downloadDao.database, false, true, new DaoQuery(17, downloadDao, wh))).longValue());
            case 5:
                SuspendMarker suspendedState5 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                JournalCache wa = (JournalCache) this.input;
                // Locking on the cache itself keeps this upkeep from interleaving with other code
                // that synchronizes on the same object.
                synchronized (wa) {
                    // An uninitialized or closed cache is left untouched.
                    if (!wa.initialized || wa.closed) {
                        return Unit.INSTANCE;
                    }
                    // A trim failure only sets mostRecentTrimFailed and does not stop the rewrite
                    // check below.
                    try {
                        wa.trimToSize();
                    } catch (IOException e) {
                        wa.mostRecentTrimFailed = true;
                    }
                    try {
                        // The journal is rewritten only after 2000 or more operations since the
                        // last rewrite; at 1999 nothing is written.
                        if (wa.operationsSinceRewrite >= 2000) {
                            wa.writeJournal();
                        }
                    } catch (IOException e) {
                        // On a failed rewrite the flag is set, and journalWriter is replaced by a
                        // BufferedOutput over a new DiscardingSink instead of the writer that
                        // failed.
                        wa.mostRecentRebuildFailed = true;
                        DiscardingSink sink = new DiscardingSink();
                        wa.journalWriter = new BufferedOutput(sink);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                SuspendMarker suspendedState6 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ImageRegistry inst2 = ImageRegistry.instance;
                ImageDao imageDao = (ImageDao) ImageRegistry.imageDao.getValue();
                ImageEntry ee = (ImageEntry) this.input;
                imageDao.getClass();
                // Same pattern as case 4, using the image DAO and a MediaDaoQuery built with 2.
                return Long.valueOf(((Number) AppUtils.execute(imageDao.database, false, true, new MediaDaoQuery(2, imageDao, ee))).longValue());
            case 7:
                SuspendMarker suspendedState7 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                DownloadStatus inst4 = DownloadStatus.instance;
                VideoDao videoDao = (VideoDao) DownloadStatus.videoDao.getValue();
                VideoEntry ff = (VideoEntry) this.input;
                videoDao.getClass();
                // Same pattern as case 6, using the video DAO and a MediaDaoQuery built with 5.
                return Long.valueOf(((Number) AppUtils.execute(videoDao.database, false, true, new MediaDaoQuery(5, videoDao, ff))).longValue());
            case 8:
                SuspendMarker suspendedState8 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                // Returns whatever BitmapLoader2.load yields for the params' source.
                return BitmapLoader2.load(((DiyStrokeResultParams) this.input).source);
            case 9:
                SuspendMarker suspendedState9 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                // requireNonNull throws if the activity service is unavailable.
                Object systemService = ContextProvider.getAppContext().getSystemService("activity");
                Objects.requireNonNull(systemService);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager activityManager = (ActivityManager) systemService;
                activityManager.getMemoryInfo(memoryInfo);
                long j = memoryInfo.totalMem;
                // larger limit on devices with more than 8 GiB of RAM
                ((DiyEditorViewModel) this.input).memoryLimit = j > 8589934592L ? 50 : 30;
                return Unit.INSTANCE;
            case 11:
                SuspendMarker suspendedState11 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                AddFriendViewModel inst6 = (AddFriendViewModel) this.input;
                ViewModelScope context2 = ViewModelScopes.get(inst6);
                TaskDispatcher dispatcher2 = DispatcherRegistry.defaultDispatcher;
                // Starts FriendListFetcher in the view model's scope on BackgroundContext and
                // returns without waiting for it.
                CoroutineLauncher.launch(context2, BackgroundContext.INSTANCE, null, new FriendListFetcher(inst6, null, 1), 2);
                return Unit.INSTANCE;
            case 12:
                SuspendMarker suspendedState12 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                // Case 12 only checks result; unlike case 13, it does not call its
                // PendingCallback.
                return Unit.INSTANCE;
            case 13:
                SuspendMarker suspendedState13 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((PendingCallback) this.input).invoke();
                return Unit.INSTANCE;
            case 14:
                SuspendMarker suspendedState14 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                InterstitialShower shower = InterstitialAdManager.shower;
                HostActivity activity = (HostActivity) this.input;
                // showing is set before show is called, and the TaskInvoker built over the
                // activity is handed to the shower as its callback.
                InterstitialAdManager.showing = true;
                shower.show(activity, new TaskInvoker(25, activity));
                return Unit.INSTANCE;
            case 15:
                SuspendMarker suspendedState15 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                AudioRequest inst8 = (AudioRequest) this.input;
                // requireNonNull rejects a null request before its id and path are read.
                Objects.requireNonNull(inst8);
                AudioRegistry inst9 = AudioRegistry.instance;
                long j3 = inst8.id;
                String path = inst8.path;
                VariantHolder callback = new VariantHolder(14, inst8);
                // A null or empty path launches nothing. Otherwise PathLoadTask is launched in
                // AudioRegistry with the request id, the path and a VariantHolder over the
                // request.
                if (path != null && path.length() != 0) {
                    CoroutineLauncher.launch(inst9, null, null, new PathLoadTask(j3, path, callback, null, 4), 3);
                }
                return Unit.INSTANCE;
            case 16:
                SuspendMarker suspendedState16 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                AudioRegistry inst10 = AudioRegistry.instance;
                AudioDao audioDao = (AudioDao) AudioRegistry.audioDao.getValue();
                ResourceRecord ve = (ResourceRecord) this.input;
                audioDao.getClass();
                // Same DAO pattern, using the audio DAO and an AudioDaoQuery built with 0.
                long result2 = ((Number) AppUtils.execute(audioDao.database, false, true, new AudioDaoQuery(0, audioDao, ve))).longValue();
                return Long.valueOf(result2);
            case 17:
                SuspendMarker suspendedState17 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ProfileNavigator inst11 = (ProfileNavigator) this.input;
                BillingDataSource billing = BillingDataSource.instance;
                // The ad is queued only when no purchase exists, adState holds no value and the
                // SETTING placement is enabled in AdStyleManager.config. If any condition fails,
                // Unit is returned with nothing queued.
                if (!BillingDataSource.hasPurchase() && inst11.adState.getValue() == null) {
                    AdPlacement placement = AdPlacement.SETTING;
                    AdStyleManager inst12 = AdStyleManager.instance;
                    boolean val2 = ControlCenterUtils.placementConfig(AdStyleManager.config, placement).enabled;
                    if (val2) {
                        ImageLoader loader = inst11.loader;
                        ProfileAdAction action = new ProfileAdAction(inst11);
                        // loader is only null-checked here; the action goes to AdShowManager, not
                        // to the loader.
                        loader.getClass();
                        AdShowManager.instance.enqueue(action);
                    }
                }
                return Unit.INSTANCE;
            case 18:
                SuspendMarker suspendedState18 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((ProfileAdAction) this.input).invoke();
                return Unit.INSTANCE;
            case 19:
                SuspendMarker suspendedState19 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                CachedTextClassifier inst13 = (CachedTextClassifier) this.input;
                String str2;
                Context context3 = inst13.context;
                TextWidgetType widgetType = inst13.widgetType;
                TextClassificationManager manager = context3.getSystemService(TextClassificationManager.class);
                // Ordinal 0 selects edittext and ordinal 1 selects textview as the session's
                // widget type. Any other ordinal calls CalendarErrors.noMatch and, if that
                // returns, yields null.
                int ordinal = widgetType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        CalendarErrors.noMatch();
                        return null;
                    }
                    str2 = "textview";
                } else {
                    str2 = "edittext";
                }
                // The session is created with the app's package name and the chosen widget type.
                TextClassifier classifier = manager.createTextClassificationSession(new TextClassificationContext.Builder(context3.getPackageName(), str2).build());
                // The session is stored on the CachedTextClassifier and also returned.
                inst13.classifier = classifier;
                return classifier;
            case 20:
                SuspendMarker suspendedState20 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ResourceDatabaseCompanion companion = ResourceDatabase.companion;
                // Runs the pending resource work through ResourceTasks.
                ResourceTasks.run((PendingResourceWork) this.input);
                return Unit.INSTANCE;
            case 21:
                SuspendMarker suspendedState21 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                AnalyticsHolder inst14 = AnalyticsEventLogger.holder;
                LaunchSource od2 = GapTelemetry.lastLaunch;
                // Logs the event as a cold start, carrying the last launch's label, or null when
                // GapTelemetry has no last launch.
                AnalyticsEventLogger.logEvent("f000_startanimation_show", null, null, null, od2 != null ? od2.label : null, null, null, LaunchType.COLD_START, null, 366);
                SplashConfigHelper helper = (SplashConfigHelper) this.input;
                Objects.requireNonNull(helper);
                ViewModelScope scope2 = ViewModelScopes.get(helper);
                TaskDispatcher dispatcher3 = DispatcherRegistry.defaultDispatcher;
                // Then starts SubscriptionSync in the helper's scope on BackgroundContext, without
                // waiting for it.
                CoroutineLauncher.launch(scope2, BackgroundContext.INSTANCE, null, new SubscriptionSync(helper, null), 2);
                return Unit.INSTANCE;
            case 22:
                SuspendMarker suspendedState22 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ContentViewModel inst15 = (ContentViewModel) this.input;
                CurrentValue previous = inst15.loadingState;
                Boolean df = Boolean.TRUE;
                previous.getClass();
                // Loading is set true before the package scan and set false only after the app
                // list is published, so observers receive the list before loading ends.
                previous.setState(null, df);
                Context context4 = ContextProvider.getAppContext();
                PackageManager pm = context4.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                // Queries activities that answer the MAIN action in the LAUNCHER category, the
                // entries a home screen lists.
                List resolveInfos = pm.queryIntentActivities(intent, 0);
                Objects.requireNonNull(resolveInfos);
                ArrayList destination = new ArrayList<>();
                for (Object element : resolveInfos) {
                    AppInfo result3;
                    ResolveInfo resolveInfo = (ResolveInfo) element;
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    ApplicationInfo applicationInfo = activityInfo != null ? activityInfo.applicationInfo : null;
                    // Entries lacking activityInfo or applicationInfo are dropped; the rest become
                    // AppInfo with label, package name and icon.
                    if (applicationInfo != null) {
                        String packageName = activityInfo.packageName;
                        String label = pm.getApplicationLabel(applicationInfo).toString();
                        Drawable icon = pm.getApplicationIcon(applicationInfo);
                        Objects.requireNonNull(icon);
                        Objects.requireNonNull(packageName);
                        result3 = new AppInfo(label, packageName, icon);
                    } else {
                        result3 = null;
                    }
                    if (result3 != null) {
                        destination.add(result3);
                    }
                }
                // keep only the first entry per package
                HashSet<String> seen = new HashSet<>();
                // A package with two launcher activities appears twice in destination but once
                // here, as the one found first; the query's order is otherwise kept.
                ArrayList semantics = new ArrayList();
                for (Object obj2 : destination) {
                    if (seen.add(((AppInfo) obj2).getPackageName())) {
                        semantics.add(obj2);
                    }
                }
                semantics.size();
                // The deduplicated list is stored on the view model and pushed to appsState.
                inst15.apps = semantics;
                CurrentValue appsState = inst15.appsState;
                appsState.getClass();
                appsState.setState(null, semantics);
                Boolean df2 = Boolean.FALSE;
                previous.getClass();
                previous.setState(null, df2);
                return Unit.INSTANCE;
            case 23:
                SuspendMarker suspendedState23 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((ActionTask) this.input).invoke();
                return Unit.INSTANCE;
            case 24:
                SuspendMarker suspendedState24 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                SwitchFunction inst16 = (SwitchFunction) this.input;
                String save = ContextProvider.getAppContext().getString(com.dalsaren.worldroid.R.string.save_failure);
                Objects.requireNonNull(save);
                // Passes the localized save-failure message to the SwitchFunction.
                inst16.invoke(save);
                return Unit.INSTANCE;
            case 25:
                SuspendMarker suspendedState25 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((ActionTask) this.input).invoke();
                return Unit.INSTANCE;
            case 26:
                SuspendMarker suspendedState26 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ThemeMaterialResource materials = ThemeMaterialResource.instance;
                ThumbnailDao thumbnailDao = (ThumbnailDao) ThemeMaterialResource.thumbnailDao.getValue();
                ThumbnailEntry instance = (ThumbnailEntry) this.input;
                thumbnailDao.getClass();
                // Same DAO pattern for thumbnails with a ThemeDaoQuery built with 5. Cases 27 and
                // 28 use 7 and 8 for the material and subtitle DAOs.
                final long value = ((Number) AppUtils.execute(thumbnailDao.database, false, true, new ThemeDaoQuery(5, thumbnailDao, instance))).longValue();
                return Long.valueOf(value);
            case 27:
                SuspendMarker suspendedState27 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ThemeMaterialResource materials2 = ThemeMaterialResource.instance;
                MaterialDao materialDao = (MaterialDao) ThemeMaterialResource.materialDao.getValue();
                MaterialEntry entry = (MaterialEntry) this.input;
                materialDao.getClass();
                final long value2 = ((Number) AppUtils.execute(materialDao.database, false, true, new ThemeDaoQuery(7, materialDao, entry))).longValue();
                return Long.valueOf(value2);
            case 28:
                SuspendMarker suspendedState28 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ThemeMaterialResource materials3 = ThemeMaterialResource.instance;
                SubtitleDao subtitleDao = (SubtitleDao) ThemeMaterialResource.subtitleDao.getValue();
                SubtitleEntry zq = (SubtitleEntry) this.input;
                subtitleDao.getClass();
                final long value3 = ((Number) AppUtils.execute(subtitleDao.database, false, true, new ThemeDaoQuery(8, subtitleDao, zq))).longValue();
                return Long.valueOf(value3);
            default:
                SuspendMarker suspendedState29 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailure(result);
                ((ThemeResourceViewModel3) this.input).refresh();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int cidx = this.caseIndex;
        TaskScope scope = (TaskScope) coroutineScope;
        TaskContinuation cont = (TaskContinuation) continuation;
        switch (cidx) {
            case 0:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ProfileLoadTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask) create(cont, scope)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
