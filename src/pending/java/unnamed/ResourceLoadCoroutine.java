/*
 * Starts or reuses a deferred load for one resource id. invoke builds a fresh copy through create
 * and runs invokeSuspend straight away with Unit, so the outcome comes back within the same call.
 * invokeSuspend returns the job already cached for the id if there is one; otherwise it finds the
 * target, lets the load mode choose between loading and answering Success at once, marks the
 * target as loading in a shared state flow, then starts a job, caches it by id and attaches a
 * CacheRemover to it.
 */
package unnamed;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One lambda class serves three loaders, picked by caseIndex: 0 uses ThemeCatalogRepository, 1 uses
 * CatalogCache, and any other value loads a whole menu through CatalogRepository. Each result is a
 * DeferredResult that callers await.
 */
public final class ResourceLoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * Only 0 and 1 are tested explicitly; every other value takes the menu branch.
     */
    public final int caseIndex;
    /**
     * Used to look up the target and its state, and as the cache key for the job that is started.
     */
    public final long resourceId;
    /**
     * Only its ordinal is read: 0 loads unless the id is already pending, 1 reloads only after a
     * failure, 2 always loads.
     */
    public final LoadMode loadMode;

    public ResourceLoadCoroutine(long resourceId, LoadMode mode, Continuation continuation, int caseIndex) {
        // Arity 2 matches Function2, whose invoke receives a scope and a continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.resourceId = resourceId;
        this.loadMode = mode;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies id and mode into a new instance bound to the given continuation; the scope
        // argument is unused. Any index above 1 becomes 2 in the copy, which invokeSuspend handles
        // the same way.
        switch (caseIndex) {
            case 0: {
                LoadMode mode = this.loadMode;
                return new ResourceLoadCoroutine(this.resourceId, mode, continuation, 0);
            }
            case 1: {
                LoadMode mode = this.loadMode;
                return new ResourceLoadCoroutine(this.resourceId, mode, continuation, 1);
            }
            default: {
                LoadMode mode = this.loadMode;
                return new ResourceLoadCoroutine(this.resourceId, mode, continuation, 2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        DeferredResult d = null;
        LoadMode loadMode = this.loadMode;
        long resourceId = this.resourceId;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure; the Unit that invoke passes
                // is not one.
                ResultKt.throwIfFailure(result);
                // An entry here is the job stored below for this id, and it is returned instead of
                // starting a second one.
                DeferredResult cached = (DeferredResult) ThemeCatalogRepository.resourceCache.get(new Long(resourceId));
                if (cached != null) {
                    d = cached;
                    break;
                }
                ThemeCatalogRepository catalogRepository = ThemeCatalogRepository.instance;
                CatalogLaunchResource launchResource = ThemeCatalogRepository.findLaunchResource(resourceId);
                // An id with no launch resource completes at once with NotFound and leaves all
                // state untouched.
                if (launchResource == null) {
                    d = ColorPickerButton.completedResult(LoadResult.NotFound);
                    break;
                }
                MutableStateFlow stateFlow = ThemeCatalogRepository.contentState;
                CatalogLoadState state = (CatalogLoadState) ((Map) stateFlow.getValue()).get(new Long(resourceId));
                switch (loadMode.ordinal()) {
                    case 0: {
                        // Set.add returns false when the id is already present, so a repeated
                        // request with ordinal 0 answers Success without loading again.
                        if (!ThemeCatalogRepository.loadingIds.add(new Long(resourceId))) {
                            return ColorPickerButton.completedResult(LoadResult.Success);
                        }
                        break;
                    }
                    case 1: {
                        // With no recorded state, or a state that has not failed, there is nothing
                        // to retry: failed=false answers Success, while failed=true adds the id
                        // and reloads.
                        if (state == null || !state.failed) {
                            return ColorPickerButton.completedResult(LoadResult.Success);
                        }
                        ThemeCatalogRepository.loadingIds.add(new Long(resourceId));
                        break;
                    }
                    case 2: {
                        // Ordinal 2 forces a load even if the id is already pending.
                        ThemeCatalogRepository.loadingIds.add(new Long(resourceId));
                        break;
                    }
                    default: {
                        // Reached only for an ordinal above 2.
                        CalendarErrors.noWhenBranchMatched();
                        return d;
                    }
                }
                // Mark the entry as loading; retry until the state update is applied atomically.
                Object expected;
                Map map2;
                CatalogLoadState newState;
                // compareAndSet fails if another writer replaced the map between the read and the
                // write; the loop then rebuilds the entry from the newer map, so neither update is
                // lost.
                do {
                    expected = stateFlow.getValue();
                    map2 = (Map) expected;
                    CatalogLoadState current = (CatalogLoadState) map2.get(resourceId);
                    // An existing entry is copied with the loading arguments; an id with no entry
                    // gets a fresh CatalogLoadState.
                    newState = current != null ? CatalogLoadState.copy(current, null, true, false, 1) : new CatalogLoadState(5, null);
                } while (!stateFlow.compareAndSet(expected, BaseSpec.plus(map2, new Pair<>(resourceId, newState))));
                // The job runs LaunchResourceLoader in the repository's scope rather than the
                // caller's; its index 0 matches this branch, as 1 does in the next.
                DeferredJob defer = WidgetUiUtils.lazyAsync(ThemeCatalogRepository.scope, null, new LaunchResourceLoader(launchResource, null, 0), 3);
                d = defer;
                // Stored before the completion handler is attached, so the handler cannot run
                // before the entry exists.
                ThemeCatalogRepository.resourceCache.put(new Long(resourceId), d);
                // CacheRemover receives the id and this job; index 0 matches this branch, while 1
                // and 2 are used by the other two.
                defer.invokeOnCompletion(new CacheRemover(resourceId, defer, 0));
                break;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(result);
                // Same sequence as case 0, but on CatalogCache's cache, state flow and pending
                // set.
                DeferredResult cached = (DeferredResult) CatalogCache.resourceCache.get(new Long(resourceId));
                if (cached != null) {
                    d = cached;
                    break;
                }
                CatalogCache catalogRepository = CatalogCache.instance;
                CatalogLaunchResource launchResource = CatalogCache.findLaunchResource(resourceId);
                if (launchResource == null) {
                    d = ColorPickerButton.completedResult(LoadResult.NotFound);
                    break;
                }
                MutableStateFlow stateFlow = CatalogCache.resourceState;
                CatalogLoadState state = (CatalogLoadState) ((Map) stateFlow.getValue()).get(new Long(resourceId));
                switch (loadMode.ordinal()) {
                    case 0: {
                        // As in case 0, an id already pending answers Success.
                        if (!CatalogCache.pendingIds.add(new Long(resourceId))) {
                            return ColorPickerButton.completedResult(LoadResult.Success);
                        }
                        break;
                    }
                    case 1: {
                        if (state == null || !state.failed) {
                            return ColorPickerButton.completedResult(LoadResult.Success);
                        }
                        CatalogCache.pendingIds.add(new Long(resourceId));
                        break;
                    }
                    case 2: {
                        CatalogCache.pendingIds.add(new Long(resourceId));
                        break;
                    }
                    default: {
                        CalendarErrors.noWhenBranchMatched();
                        return d;
                    }
                }
                // Mark the entry as loading; retry until the state update is applied atomically.
                Object expected;
                Map updated;
                CatalogLoadState newState;
                // Same compare-and-set retry as in case 0, applied to CatalogCache.resourceState.
                do {
                    expected = stateFlow.getValue();
                    updated = (Map) expected;
                    CatalogLoadState current = (CatalogLoadState) updated.get(resourceId);
                    if (current != null) {
                        newState = CatalogLoadState.copy(current, null, true, false, 1);
                    } else {
                        newState = new CatalogLoadState(5, null);
                    }
                } while (!stateFlow.compareAndSet(expected, BaseSpec.plus(updated, new Pair<>(resourceId, newState))));
                // Cached in CatalogCache.resourceCache, with CacheRemover index 1 below.
                DeferredJob defer = WidgetUiUtils.lazyAsync(CatalogCache.scope, null, new LaunchResourceLoader(launchResource, null, 1), 3);
                d = defer;
                CatalogCache.resourceCache.put(new Long(resourceId), d);
                defer.invokeOnCompletion(new CacheRemover(resourceId, defer, 1));
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(result);
                // Menu loads are cached by menu id in contentMap.
                DeferredResult cached = (DeferredResult) CatalogRepository.contentMap.get(new Long(resourceId));
                if (cached != null) {
                    d = cached;
                    break;
                }

                // The menu is found by scanning the loaded directory's menus for a matching id; a
                // null directory, a null menu list or no match ends in NotFound below.
                CatalogDirectory catalogDirectory = (CatalogDirectory) ((CatalogLoadState) CatalogRepository.directoryFlow.getValue()).data;
                CatalogMenu menu = null;
                if (catalogDirectory != null) {
                    Iterable menus = catalogDirectory.getMenus();
                    if (menus != null) {
                        for (Object candidate : menus) {
                            if (((CatalogMenu) candidate).getId() == resourceId) {
                                menu = (CatalogMenu) candidate;
                                break;
                            }
                        }
                    }
                }
                if (menu != null) {
                    // Only the menu's widget resources are considered; a menu with none answers
                    // Success without touching any state.
                    ArrayList filteredList = CatalogUtilsKt.filterWidgetResources(menu);
                    if (filteredList.isEmpty()) {
                        return ColorPickerButton.completedResult(LoadResult.Success);
                    }
                    Map map = (Map) CatalogRepository.selectionFlow.getValue();
                    switch (loadMode.ordinal()) {
                        case 0: {
                            // A menu id that is already pending answers Success, as in the other
                            // branches.
                            if (!CatalogRepository.pendingIds.add(new Long(resourceId))) {
                                return ColorPickerButton.completedResult(LoadResult.Success);
                            }
                            break;
                        }
                        case 1: {
                            if (filteredList.isEmpty()) {
                                return ColorPickerButton.completedResult(LoadResult.Success);
                            }
                            // Reload only when at least one resource of the menu has failed.
                            Iterator iterator = filteredList.iterator();
                            while (true) {
                                if (iterator.hasNext()) {
                                    CatalogLoadState state = (CatalogLoadState) map.get(new Long(((CatalogLaunchResource) iterator.next()).getId()));
                                    if (state != null && state.failed) {
                                        CatalogRepository.pendingIds.add(new Long(resourceId));
                                        break;
                                    }
                                    continue;
                                }
                                return ColorPickerButton.completedResult(LoadResult.Success);
                            }
                            break;
                        }
                        case 2: {
                            // Ordinal 2 loads the menu even when it is already pending.
                            CatalogRepository.pendingIds.add(new Long(resourceId));
                            break;
                        }
                        default: {
                            CalendarErrors.noWhenBranchMatched();
                            return d;
                        }
                    }

                    // Mark every resource of the menu as loading; retry until the state update is applied atomically.
                    LinkedHashMap updated;
                    Object expected;
                    // A single compare-and-set covers every widget resource of the menu, so
                    // readers of selectionFlow never see the menu only partly marked; on conflict
                    // the whole map is rebuilt from the newer value.
                    do {
                        expected = CatalogRepository.selectionFlow.getValue();
                        updated = BaseSpec.toLinkedMap((Map) expected);
                        Iterator iterator2 = filteredList.iterator();
                        while (iterator2.hasNext()) {
                            CatalogLaunchResource res = (CatalogLaunchResource) iterator2.next();
                            long id = ((CatalogLaunchResource) res).getId();
                            // key and id hold the same value; the map is updated under the boxed
                            // key.
                            Long key = new Long(((CatalogLaunchResource) res).getId());
                            Object newState = (CatalogLoadState) updated.get(new Long(id));
                            if (newState != null) {
                                newState = CatalogLoadState.copy((CatalogLoadState) newState, null, true, false, 1);
                            } else {
                                newState = new CatalogLoadState(5, null);
                            }
                            updated.put(key, newState);
                        }
                    } while (!CatalogRepository.selectionFlow.compareAndSet(expected, updated));
                    // MenuLoadTask loads the whole menu in CatalogRepository's scope, and the job
                    // is cached under the menu id, not under the resource ids.
                    DeferredJob defer = WidgetUiUtils.lazyAsync(CatalogRepository.scope, null, new MenuLoadTask(menu, null, 13), 3);
                    d = defer;
                    CatalogRepository.contentMap.put(new Long(resourceId), d);
                    defer.invokeOnCompletion(new CacheRemover(resourceId, defer, 2));
                    break;
                }
                // Reached when no menu matched the id.
                d = ColorPickerButton.completedResult(LoadResult.NotFound);
                break;
            }
        }
        // Either the shared cached job, a newly started one, or a completed NotFound.
        return d;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // All three branches do the same work: build a fresh instance for the continuation, run it
        // with Unit and return its result directly.
        int caseIndex = this.caseIndex;
        Object outcome;
        switch (caseIndex) {
            case 0: {
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                outcome = ((ResourceLoadCoroutine) create((Continuation) continuation, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
                break;
            }
            case 1: {
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                outcome = ((ResourceLoadCoroutine) create((Continuation) continuation, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
                break;
            }
            default: {
                CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
                outcome = ((ResourceLoadCoroutine) create((Continuation) continuation, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
                break;
            }
        }
        return outcome;
    }
}
