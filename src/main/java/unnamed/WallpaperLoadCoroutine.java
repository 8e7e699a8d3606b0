/*
 * Coroutine body that shows the wallpaper for one detail entry. A URI already cached under the
 * entry's index is put into the MutableState and the holder is updated at once. Otherwise a
 * download starts for the entry's theme detail id and download link, and the callback gets the
 * same holder, overwrite flag, cache, index and state.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;

public final class WallpaperLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $detailIndex;
    public final WallPaperResp.Content.Detail $detail;
    public final boolean $overwrite;
    public final MutableIntState $uriHolder;
    public final MutableState $uriHolder$delegate;
    public final ConcurrentHashMap $uriCache;

    public WallpaperLoadCoroutine(ConcurrentHashMap uriCache, int detailIndex, WallPaperResp.Content.Detail detail, MutableState mutableState, MutableIntState clockRef, boolean overwrite, Continuation continuation) {
        super(2, continuation);
        this.$uriCache = uriCache;
        this.$detailIndex = detailIndex;
        this.$detail = detail;
        this.$uriHolder$delegate = mutableState;
        this.$uriHolder = clockRef;
        this.$overwrite = overwrite;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every captured value into a fresh instance bound to the given continuation, so
        // each run starts from the same inputs.
        return new WallpaperLoadCoroutine(this.$uriCache, this.$detailIndex, this.$detail, this.$uriHolder$delegate, this.$uriHolder, this.$overwrite, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for the continuation and runs it at once with Unit as the resume
        // value.
        return ((WallpaperLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, and the body has no suspension points, so it runs
        // straight to its end.
        ResultKt.throwOnFailure(obj);
        // A cached URI is used directly; otherwise the wallpaper is downloaded.
        Uri uri = (Uri) this.$uriCache.get(new Integer(this.$detailIndex));
        if (uri != null) {
            this.$uriHolder$delegate.setValue(uri);
            // On a cache hit the state is set before the holder gets update(2), and no download
            // starts.
            this.$uriHolder.setIntValue(2);
            return Unit.INSTANCE;
        }
        long theme_detail_id = this.$detail.getTheme_detail_id();
        String download = this.$detail.getDownload();
        WallpaperDownloader downloader = WallpaperDownloader.INSTANCE;
        WallpaperDownloadCallback callback = new WallpaperDownloadCallback(this.$uriHolder, this.$overwrite, this.$uriCache, this.$detailIndex, this.$uriHolder$delegate);
        // The coroutine returns Unit right after this call, and the state and holder are passed to
        // the callback instead of being set here.
        downloader.download(theme_detail_id, download, callback);
        return Unit.INSTANCE;
    }
}
