/*
 * One callback class with two behaviors, chosen by which constructor ran. The BasicModule
 * constructor sets mode 0, whose invoke adds one lazy-list item per resource of that module. The
 * LyricsLoader constructor sets mode 1, whose invoke takes a Uri and launches a coroutine in the
 * loader's view model scope to handle the selected resource under a JSON file name. The generic
 * fields hold different types in each mode, and invoke casts them back to match.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ResourceDownloadTask implements Function1 {
    /**
     * Set to 0 by the lazy-list constructor and 1 by the loader constructor; invoke treats every
     * value other than 0 as the loader case.
     */
    public final int mode;
    public final Object primary;
    public final Object context;
    public final Object function;
    public final Object function1;
    public final Object function2;
    public final int index;
    public final Object extra;
    /**
     * In mode 1, its value must be a List of resources that index can address.
     */
    public final State state;

    public ResourceDownloadTask(LyricsLoader loader, Context context, int i, State observableInt, DatabaseConfig databaseConfig, CoroutineScope coroutineScope2, ParcelableIntState parcelableIntState, DiyState diyState) {
        this.mode = 1;
        this.primary = loader;
        this.context = context;
        this.index = i;
        this.state = observableInt;
        this.function = databaseConfig;
        this.function1 = coroutineScope2;
        this.function2 = parcelableIntState;
        this.extra = diyState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object primary) {
        int i = this.mode;
        Object extra = this.extra;
        Object function2 = this.function2;
        Object function1 = this.function1;
        Object function = this.function;
        Object context = this.context;
        Object primary2 = this.primary;
        switch (i) {
            case 0:
                GeniusResp.GeniusRespItem.BasicModule basicModule = (GeniusResp.GeniusRespItem.BasicModule) primary2;
                ComposableFunction3 content = (ComposableFunction3) context;
                Function1 function12 = (Function1) function;
                Function1 function13 = (Function1) function1;
                Function1 function14 = (Function1) function2;
                WallpaperSaver wallpaperSaver = (WallpaperSaver) extra;
                LazyScope lazyScope = (LazyScope) primary;
                // Calling getClass makes a null scope fail immediately.
                lazyScope.getClass();
                List<? extends GeniusResp.GeniusRespItem.BasicModule.Resource> resources = basicModule.getResources();
                int size = resources.size();
                // The item count equals resources.size(), and the key function and the item
                // content both receive that same list.
                ItemKeyFunction keyFunction = new ItemKeyFunction(7, resources);
                ResourceListItemContent itemContent = new ResourceListItemContent(resources, content, function12, function13, function14, this.index, wallpaperSaver, this.state);
                lazyScope.items(size, null, null, keyFunction, new ComposableLambdaImpl(-1942245546, true, itemContent));
                return Unit.INSTANCE;
            default:
                LyricsLoader loader = (LyricsLoader) primary2;
                Context context2 = (Context) context;
                DatabaseConfig databaseConfig = (DatabaseConfig) function;
                CoroutineScope scope2 = (CoroutineScope) function1;
                ParcelableIntState parcelableIntState = (ParcelableIntState) function2;
                DiyState diyState = (DiyState) extra;
                Uri uri = (Uri) primary;
                uri.getClass();
                State loadState = this.state;
                List list = (List) loadState.getValue();
                int i2 = this.index;
                // The file name is the selected resource's name plus .json, so a resource named
                // intro gives intro.json; an index outside the list throws.
                String fileName = ((GeniusResp.GeniusRespItem.BasicModule.Resource) list.get(i2)).getName() + ".json";
                // The action receives the index together with the database, scope, int state, load
                // state and DIY state captured for mode 1.
                DiyTextActionLambda action = new DiyTextActionLambda(i2, databaseConfig, scope2, parcelableIntState, loadState, diyState);
                context2.getClass();
                CoroutineScope viewScope = ViewModelScopes.getViewModelScope(loader);
                Dispatchers2 dispatcher = DispatcherRegistry.dispatcher;
                // The work runs in the loader's view model scope with
                // ContextProvider.defaultContext and receives the Uri, file name, context and
                // action.
                WidgetUiUtils.launchCoroutineWithDefaults(viewScope, ContextProvider.defaultContext, null, new WidgetSuspendLambda(uri, fileName, context2, action, null, 21), 2);
                return Unit.INSTANCE;
        }
    }

    public ResourceDownloadTask(GeniusResp.GeniusRespItem.BasicModule basicModule, ComposableFunction3 content, Function1 function, Function1 function1, Function1 function2, int i, WallpaperSaver wallpaperSaver, State observableInt) {
        this.mode = 0;
        this.primary = basicModule;
        this.context = content;
        this.function = function;
        this.function1 = function1;
        this.function2 = function2;
        this.index = i;
        this.extra = wallpaperSaver;
        this.state = observableInt;
    }
}
