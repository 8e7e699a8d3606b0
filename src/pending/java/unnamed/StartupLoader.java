/*
 * Suspend lambda that bundles nineteen one-shot startup and background tasks, chosen by kind (0 to
 * 18). execute casts its first argument to the receiver type that kind expects, builds a fresh
 * instance of the same kind through create, and runs invokeSuspend on it once with Unit. No branch
 * suspends, so each call finishes its work and returns its value directly. Several branches load
 * entries from a state flow through a transaction and index them by id in a registry. The others
 * update preferences, ad counters or cooldown checks, or return a platform object or a scope.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupLoader extends SuspendLambda implements Function2 {

    /**
     * Selects the task. create copies it into each new instance, so the kind chosen at
     * construction decides every later run.
     */
    public final int kind;

    public StartupLoader(int i, Continuation continuation, int i2) {
        // The first argument goes to SuspendLambda as the arity. create always passes 2, matching
        // the two arguments execute takes.
        super(i, continuation);
        this.kind = i2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each call returns a new instance, so one run never shares its label or fields with
        // another. The receiver argument is not stored. Any kind outside 0 to 17 becomes 18 here.
        switch (this.kind) {
            case 0:
                return new StartupLoader(2, continuation, 0);
            case 1:
                return new StartupLoader(2, continuation, 1);
            case 2:
                return new StartupLoader(2, continuation, 2);
            case 3:
                return new StartupLoader(2, continuation, 3);
            case 4:
                return new StartupLoader(2, continuation, 4);
            case 5:
                return new StartupLoader(2, continuation, 5);
            case 6:
                return new StartupLoader(2, continuation, 6);
            case 7:
                return new StartupLoader(2, continuation, 7);
            case 8:
                return new StartupLoader(2, continuation, 8);
            case 9:
                return new StartupLoader(2, continuation, 9);
            case 10:
                return new StartupLoader(2, continuation, 10);
            case 11:
                return new StartupLoader(2, continuation, 11);
            case 12:
                return new StartupLoader(2, continuation, 12);
            case 13:
                return new StartupLoader(2, continuation, 13);
            case 14:
                return new StartupLoader(2, continuation, 14);
            case 15:
                return new StartupLoader(2, continuation, 15);
            case 16:
                return new StartupLoader(2, continuation, 16);
            case 17:
                return new StartupLoader(2, continuation, 17);
            default:
                return new StartupLoader(2, continuation, 18);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch calls ResultKt.throwIfFailure on the resume value before doing its own
        // work.
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Choreographer.getInstance returns the instance for the calling thread and throws
                // IllegalStateException on a thread without a Looper, so this kind must run on a
                // Looper thread.
                return Choreographer.getInstance();
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Records Preferences.FLAG as done through the shared Preferences instance.
                Preferences.INSTANCE.markDone(Preferences.FLAG);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                OverlayController.hide();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                DownloadRegistry downloadRegistry = DownloadRegistry.INSTANCE;
                // Runs the current downloads list through performInTransaction with
                // TransactionBlock(15) and the flags true and false. Each entry in the returned
                // list is then put into the downloads map under its id. The state value is read
                // once at the start, so later emissions are not seen by this run.
                for (DownloadEntry downloadEntry : (List<DownloadEntry>) AppUtils.performInTransaction(((DownloadsState) DownloadRegistry.downloadsState.getValue()).items, true, false, new TransactionBlock(15))) {
                    DownloadRegistry.downloads.put(downloadEntry.id, downloadEntry);
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                ImageRegistry imageRegistry = ImageRegistry.INSTANCE;
                // Same load-and-index pattern for images, using ConverterDispatch(9). Each
                // returned ImageEntry is put into ImageRegistry.images under its id.
                List list = (List) AppUtils.performInTransaction(((ImagesState) ImageRegistry.imagesState.getValue()).items, true, false, new ConverterDispatch(9));
                for (ImageEntry imageEntry : (List<ImageEntry>) list) {
                    ImageRegistry.images.put(imageEntry.id, imageEntry);
                }
                list.size();
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                DownloadStatus downloadStatus = DownloadStatus.INSTANCE;
                // Status entries come back as VideoEntry values and are indexed by id in
                // DownloadStatus.statuses.
                List list2 = (List) AppUtils.performInTransaction(((StatusesState) DownloadStatus.statusState.getValue()).items, true, false, new ConverterDispatch(15));
                for (VideoEntry videoEntry : (List<VideoEntry>) list2) {
                    DownloadStatus.statuses.put(videoEntry.id, videoEntry);
                }
                list2.size();
                return Unit.INSTANCE;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Does only the failure check and returns null. execute also returns null for this
                // kind.
                return null;
            case 7:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                AdPolicyManager adPolicyManager = AdPolicyManager.INSTANCE;
                WidgetSticker widgetSticker = AdPolicyManager.config;
                // Changes the shared config in place: count goes up by one and timestamp becomes
                // the current wall-clock time in milliseconds. The same object is then saved, so
                // the save sees both changes. For example, a count of 4 is saved as 5.
                widgetSticker.count++;
                widgetSticker.timestamp = System.currentTimeMillis();
                AdPolicyManager.INSTANCE.saveConfig(AdPolicyManager.config);
                return Unit.INSTANCE;
            case 8:
                CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Kinds 8, 10 and 11 do only the failure check and return Unit.
                return Unit.INSTANCE;
            case 9:
                CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                AudioRegistry audioRegistry = AudioRegistry.INSTANCE;
                // Audio entries follow the same load-and-index pattern, using
                // DispatchFunction1(28).
                List list3 = (List) AppUtils.performInTransaction(((AudioState) AudioRegistry.audioState.getValue()).items, true, false, new DispatchFunction1(28));
                for (AudioEntry audioEntry : (List<AudioEntry>) list3) {
                    AudioRegistry.audios.put(audioEntry.id, audioEntry);
                }
                list3.size();
                return Unit.INSTANCE;
            case 10:
                CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                return Unit.INSTANCE;
            case 11:
                CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                return Unit.INSTANCE;
            case 12:
                CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                MaterialRepository materialRepository = MaterialRepository.INSTANCE;
                // Kind 12 runs three separate passes in order: materials, subtitles and
                // thumbnails. Each pass reads its own state flow and fills its own map. If an
                // earlier pass throws, the later passes do not run.
                List list4 = (List) AppUtils.performInTransaction(((MaterialsState) MaterialRepository.materialsState.getValue()).items, true, false, new SwitchFunction(2));
                for (ThemeMaterialResource themeMaterialResource : (List<ThemeMaterialResource>) list4) {
                    MaterialRepository.materials.put(themeMaterialResource.id, themeMaterialResource);
                }
                list4.size();
                MaterialRepository materialRepository2 = MaterialRepository.INSTANCE;
                List list5 = (List) AppUtils.performInTransaction(((SubtitlesState) MaterialRepository.subtitlesState.getValue()).items, true, false, new SwitchFunction(7));
                for (SubtitleEntry subtitleEntry : (List<SubtitleEntry>) list5) {
                    MaterialRepository.subtitles.put(subtitleEntry.id, subtitleEntry);
                }
                list5.size();
                MaterialRepository materialRepository3 = MaterialRepository.INSTANCE;
                List list6 = (List) AppUtils.performInTransaction(((ThumbnailsState) MaterialRepository.thumbnailsState.getValue()).items, true, false, new WallpaperRequest(28));
                for (ThumbnailEntry thumbnailEntry : (List<ThumbnailEntry>) list6) {
                    MaterialRepository.thumbnails.put(thumbnailEntry.id, thumbnailEntry);
                }
                list6.size();
                return Unit.INSTANCE;
            case 13:
                CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // A cooldown check is scheduled only when BillingDataSource reports no
                // subscription and isCpAllowed is true for either theme entry type. The second
                // isCpAllowed call runs only when the first returns false.
                if (!BillingDataSource.isInSubscribe()) {
                    AdStyleManager adStyleManager = AdStyleManager.INSTANCE;
                    if (AdStyleManager.isCpAllowed(EntryType.THEME) || AdStyleManager.isCpAllowed(EntryType.ENTER_THEME)) {
                        InterstitialAdManager.INSTANCE.scheduleCooldownCheck();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Same gate as kind 13, applied to the two wallpaper entry types.
                if (!BillingDataSource.isInSubscribe()) {
                    AdStyleManager adStyleManager2 = AdStyleManager.INSTANCE;
                    if (AdStyleManager.isCpAllowed(EntryType.WALLPAPER) || AdStyleManager.isCpAllowed(EntryType.ENTER_WALLPAPER)) {
                        InterstitialAdManager.INSTANCE.scheduleCooldownCheck();
                    }
                }
                return Unit.INSTANCE;
            case 15:
                CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                WallpaperLoader wallpaperLoader = WallpaperLoader.INSTANCE;
                // Wallpaper state items come back as FontEntry values and are put into
                // WallpaperLoader.loadingJobs under their ids.
                List list7 = (List) AppUtils.performInTransaction(((WallpaperState) WallpaperLoader.lazyDispatcher.getValue()).items, true, false, new ResourceFilter(2));
                for (FontEntry fontEntry : (List<FontEntry>) list7) {
                    WallpaperLoader.loadingJobs.put(fontEntry.id, fontEntry);
                }
                list7.size();
                return Unit.INSTANCE;
            case 16:
                CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                DocumentRegistry documentRegistry = DocumentRegistry.INSTANCE;
                // Documents use the same pattern, with ResourceFilter(8).
                List list8 = (List) AppUtils.performInTransaction(((DocumentsState) DocumentRegistry.documentsState.getValue()).items, true, false, new ResourceFilter(8));
                for (DocumentEntry documentEntry : (List<DocumentEntry>) list8) {
                    DocumentRegistry.documents.put(documentEntry.id, documentEntry);
                }
                list8.size();
                return Unit.INSTANCE;
            case 17:
                CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Same gate again, applied to the two home widget entry types.
                if (!BillingDataSource.isInSubscribe()) {
                    AdStyleManager adStyleManager3 = AdStyleManager.INSTANCE;
                    if (AdStyleManager.isCpAllowed(EntryType.HOME_WIDGET) || AdStyleManager.isCpAllowed(EntryType.ENTER_HOME_WIDGET)) {
                        InterstitialAdManager.INSTANCE.scheduleCooldownCheck();
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // Kind 18 builds and returns a new DefaultScope on every run.
                return DefaultScope.create();
        }
    }

    @Override
    public final Object execute(Object obj, Object obj2) {
        // The first argument is cast to the receiver type the kind expects: Context for 6,
        // Smoother for 8 and 10, FlowCollector for 11, DefaultScope for the default, and
        // CoroutineScope for every other kind. A wrong type throws ClassCastException before any
        // work is done. The second argument must be the Continuation.
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                // Runs on a fresh instance made by create rather than on this one, with Unit as
                // the resume value.
                return ((StartupLoader) create((Continuation) obj2, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineScope coroutineScope22 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope22)).invokeSuspend(Unit.INSTANCE);
            case 2:
                CoroutineScope coroutineScope23 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope23)).invokeSuspend(Unit.INSTANCE);
            case 3:
                CoroutineScope coroutineScope24 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope24)).invokeSuspend(Unit.INSTANCE);
            case 4:
                CoroutineScope coroutineScope25 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope25)).invokeSuspend(Unit.INSTANCE);
            case 5:
                CoroutineScope coroutineScope26 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope26)).invokeSuspend(Unit.INSTANCE);
            case 6:
                // Kind 6 drops the result of its run, so the caller always gets null.
                Context context = (Context) obj;
                ((StartupLoader) create((Continuation) obj2, context)).invokeSuspend(Unit.INSTANCE);
                return null;
            case 7:
                CoroutineScope coroutineScope27 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope27)).invokeSuspend(Unit.INSTANCE);
            case 8:
                Smoother smoother = (Smoother) obj;
                return ((StartupLoader) create((Continuation) obj2, smoother)).invokeSuspend(Unit.INSTANCE);
            case 9:
                CoroutineScope coroutineScope28 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope28)).invokeSuspend(Unit.INSTANCE);
            case 10:
                Smoother smoother2 = (Smoother) obj;
                return ((StartupLoader) create((Continuation) obj2, smoother2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                FlowCollector flowCollector = (FlowCollector) obj;
                return ((StartupLoader) create((Continuation) obj2, flowCollector)).invokeSuspend(Unit.INSTANCE);
            case 12:
                CoroutineScope coroutineScope29 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope29)).invokeSuspend(Unit.INSTANCE);
            case 13:
                CoroutineScope coroutineScope210 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope210)).invokeSuspend(Unit.INSTANCE);
            case 14:
                CoroutineScope coroutineScope211 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope211)).invokeSuspend(Unit.INSTANCE);
            case 15:
                CoroutineScope coroutineScope212 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope212)).invokeSuspend(Unit.INSTANCE);
            case 16:
                CoroutineScope coroutineScope213 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope213)).invokeSuspend(Unit.INSTANCE);
            case 17:
                CoroutineScope coroutineScope214 = (CoroutineScope) obj;
                return ((StartupLoader) create((Continuation) obj2, coroutineScope214)).invokeSuspend(Unit.INSTANCE);
            default:
                DefaultScope defaultScope = (DefaultScope) obj;
                return ((StartupLoader) create((Continuation) obj2, defaultScope)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
