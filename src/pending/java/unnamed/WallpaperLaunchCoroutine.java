/*
 * Coroutine block that opens the diy_wallpaper screen for one wallpaper. create copies every
 * captured field into a new instance bound to the given continuation. invoke builds that copy and
 * runs it with Unit. invokeSuspend works out a ResourceLockType, wraps the details in an Analytics
 * value and navigates. It finishes without suspending and returns Unit.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class WallpaperLaunchCoroutine extends SuspendBlock implements Function2 {
    public final MoreInfo info;
    public final boolean lockFlag;
    public final int lockValue;
    public final NavHostController navigator;
    public final long id;
    public final String name;
    public final boolean extraFlag;
    public final String source;
    public final long timestamp;

    public WallpaperLaunchCoroutine(MoreInfo moreInfo, boolean lockFlag, int lockValue, NavHostController navigator, long id, String name, boolean extraFlag, String source, long timestamp, CoroutineContinuation continuation) {
        // Arity 2 matches Function2; the continuation goes to SuspendBlock.
        super(2, continuation);
        this.info = moreInfo;
        this.lockFlag = lockFlag;
        this.lockValue = lockValue;
        this.navigator = navigator;
        this.id = id;
        this.name = name;
        this.extraFlag = extraFlag;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation, Object obj) {
        String str = this.source;
        long time = this.timestamp;
        // The obj argument is not kept; the copy differs from this instance only in its
        // continuation.
        return new WallpaperLaunchCoroutine(info, lockFlag, lockValue, navigator, id, name, extraFlag, str, time, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScopeRef scope = (CoroutineScopeRef) obj;
        // The scope is cast and handed to create, which does not store it.
        return ((WallpaperLaunchCoroutine) create((CoroutineContinuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSignal signal = CoroutineSignal.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        MoreInfo info2 = this.info;
        // A null info passes null for both Android lock values instead of throwing; lockFlag and
        // the boxed lockValue are passed unchanged.
        ResourceLockType lockType = UiHelper.lockTypeOf(info2 != null ? info2.getAndroid_lock() : null, info2 != null ? info2.getAndroid_ad_lock() : null, lockFlag, new Integer(lockValue));
        Analytics up = new Analytics(id, name, info, extraFlag, lockFlag, lockValue, lockType, EntryPoint.ENTER_WALLPAPER, source, new Long(timestamp));
        // The route is "diy_wallpaper/" followed by the string form of the Analytics value.
        NavHostController.navigate(navigator, "diy_wallpaper/" + up, null, 6);
        return Unit.INSTANCE;
    }
}
