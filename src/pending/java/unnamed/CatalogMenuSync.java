/*
 * Coroutine body that folds every resource of a CatalogDirectory's menus into a map held in a
 * shared MutableStateFlow, then posts a CatalogLoadState for that directory. The kind field picks
 * the target: 0 updates ThemeCatalogRepository, 1 updates CatalogCache, and any other value
 * updates CatalogRepository. invoke builds a fresh instance through create and runs invokeSuspend
 * at once with Unit. The body calls no suspending function, so it finishes in that one call. Each
 * update is a compare-and-set retry loop, so concurrent writers to the same flow are not
 * overwritten.
 */
package unnamed;

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CatalogMenuSync extends SuspendLambda implements Function2 {
    /**
     * Selects the target flows; the constructor accepts any int, and both create and invokeSuspend
     * treat values other than 0 and 1 like 2.
     */
    public final int kind;
    /**
     * Captured directory whose menus are flattened again on every attempt of the update loop.
     */
    public final CatalogDirectory $directory;

    public CatalogMenuSync(CatalogDirectory catalogDirectory, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.$directory = catalogDirectory;
    }

    @Override // unnamed.SuspendLambda2
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                return new CatalogMenuSync(this.$directory, continuation, 0);
            case 1:
                return new CatalogMenuSync(this.$directory, continuation, 1);
            default:
                return new CatalogMenuSync(this.$directory, continuation, 2);
        }
    }

    @Override // unnamed.SuspendLambda2
    public final Object invokeSuspend(Object obj) {
        CatalogDirectory directory = this.$directory;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Results.throwIfFailure(obj);
                MutableStateFlow contentState = ThemeCatalogRepository.contentState;
                Object expected;
                Map map;
                ArrayList list;
                // Optimistic update: read the current map, build the merged value, and publish it
                // only if the flow still holds that same map. If another writer replaces the map
                // in between, compareAndSet returns false and the loop repeats from the newer map,
                // so that writer's entries feed the next merge.
                do {
                    expected = contentState.getValue();
                    map = (Map) expected;
                    Iterable menus = directory.getMenus();
                    // A new list per attempt keeps a retry from appending the same resources a
                    // second time.
                    list = new ArrayList<>();
                    for (CatalogMenu menu : (Iterable<CatalogMenu>) menus) {
                        CollectionHelpers.addAll(menu.getResources(), list);
                    }
                } while (!contentState.compareAndSet(expected, WidgetUtils6.mergeCatalogContent(list, map)));
                MutableStateFlow directoryState = ThemeCatalogRepository.directoryState;
                CatalogLoadState loadState = new CatalogLoadState(6, directory);
                // Runs only after the merged map has been stored, so an observer that sees this
                // load state for the directory can already read its merged content.
                directoryState.updateState(null, loadState);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Results.throwIfFailure(obj);
                // Same update as kind 0, aimed at CatalogCache's resource and directory flows.
                MutableStateFlow resourceState = CatalogCache.resourceState;
                Object expected;
                Map map;
                ArrayList list;
                do {
                    expected = resourceState.getValue();
                    map = (Map) expected;
                    Iterable menus = directory.getMenus();
                    list = new ArrayList<>();
                    for (CatalogMenu menu : (Iterable<CatalogMenu>) menus) {
                        CollectionHelpers.addAll(menu.getResources(), list);
                    }
                } while (!resourceState.compareAndSet(expected, WidgetUtils6.mergeCatalogContent(list, map)));
                MutableStateFlow directoryState2 = CatalogCache.directoryState;
                CatalogLoadState loadState2 = new CatalogLoadState(6, directory);
                directoryState2.updateState(null, loadState2);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Results.throwIfFailure(obj);
                MutableStateFlow selectionFlow = CatalogRepository.selectionFlow;
                Object expected;
                Map map;
                ArrayList list;
                do {
                    expected = selectionFlow.getValue();
                    map = (Map) expected;
                    Iterable menus = directory.getMenus();
                    list = new ArrayList<>();
                    for (CatalogMenu menu : (Iterable<CatalogMenu>) menus) {
                        // Unlike kinds 0 and 1, resources come from
                        // CatalogMenuResources.resourcesOf rather than the menu's own
                        // getResources.
                        CollectionHelpers.addAll(CatalogMenuResources.resourcesOf(menu), list);
                    }
                } while (!selectionFlow.compareAndSet(expected, WidgetUtils6.mergeCatalogContent(list, map)));
                MutableStateFlow directoryFlow = CatalogRepository.directoryFlow;
                CatalogLoadState loadState3 = new CatalogLoadState(6, directory);
                directoryFlow.updateState(null, loadState3);
                return Unit.INSTANCE;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((CatalogMenuSync) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CatalogMenuSync) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CatalogMenuSync) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
