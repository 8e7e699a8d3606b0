/*
 * Runs as a one-shot coroutine body that opens the DIY wallpaper screen for a chosen resource. The
 * constructor captures a navigator, the resource, a wallpaper path, an enabled flag, a lock type
 * and a launch resource. create copies those captured values into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend with Unit. The body never suspends: it
 * navigates once and finishes.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class DiyWallpaperLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final CatalogLaunchResource $launchResource;
    public final ResourceLockType $lockType;
    public final NavHostController $navigator;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource $resource;
    public final String $wallpaperPath;

    public DiyWallpaperLaunchCoroutine(NavHostController $navigator, GeniusResp.GeniusRespItem.BasicModule.Resource $resource, String $wallpaperPath, boolean $enabled, ResourceLockType $lockType, CatalogLaunchResource $launchResource, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.$resource = $resource;
        this.$wallpaperPath = $wallpaperPath;
        this.$enabled = $enabled;
        this.$lockType = $lockType;
        this.$launchResource = $launchResource;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the completion differs, so each start gets its own
        // continuation object carrying the same captured values.
        return new DiyWallpaperLaunchCoroutine(this.$navigator, this.$resource, this.$wallpaperPath, this.$enabled, this.$lockType, this.$launchResource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope2 = (CoroutineScope) scope;
        // The scope is cast but not otherwise used; the new instance is resumed at once with Unit
        // as its input result.
        return ((DiyWallpaperLaunchCoroutine) create(coroutineScope2, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result handed in is rethrown here, so navigation happens only when resumed with
        // a success value.
        ResultKt.throwIfFailure($result);
        // The route is "diy_wallpaper/" joined with the string form of an Analytics value built
        // from the resource fields, the fixed entry type ENTER_HOME and the launch resource id
        // boxed as a Long; no navigation options or extras are passed.
        this.$navigator.navigate("diy_wallpaper/" + new Analytics(this.$resource.getId(), this.$wallpaperPath, this.$resource.getMoreInfo(), this.$enabled, this.$resource.getPay(), this.$resource.getSuperscript(), this.$lockType, EntryType.ENTER_HOME, this.$resource.getThumbnail(), new Long(this.$launchResource.getId())), null, null);
        return Unit.INSTANCE;
    }
}
