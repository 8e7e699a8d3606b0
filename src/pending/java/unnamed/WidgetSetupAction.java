/*
 * Fills a LazyColumn each time it is invoked, adding items in a fixed order: preview, navigator,
 * title, subtitle, cover, an optional image loaded from the uri, two shared prebuilt items, sound,
 * and a context item. The captured states and flow are handed to item content objects, which read
 * them when the items are composed. The image item is included only when a uri is present and a
 * bitmap can be loaded from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;

public final class WidgetSetupAction implements Function1 {
    public final Uri uri;
    public final Context context;
    public final int index;
    public final ImageTransformer imageTransformer;
    public final ControlContext controlContext;
    public final AudioManager audioManager;
    public final ParcelableIntState renderer;
    public final NavHostController source;
    public final MutableState onTitle;
    public final MutableState onSubtitle;
    public final SnapshotFlow coverFlow;
    public final MutableState onSound;

    @Override
    public final Object invoke(final Object $this$LazyColumn) {
        LazyListScope scope = (LazyListScope) $this$LazyColumn;
        // A null scope throws NullPointerException before any item is added.
        scope.getClass();
        PreviewItemContent preview2 = new PreviewItemContent(this.index, this.imageTransformer, this.controlContext, this.audioManager, this.renderer);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(1136276687, true, preview2), 3);
        NavigatorItemContent block7 = new NavigatorItemContent(this.source, 1);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(-955514618, true, block7), 3);
        // Title, subtitle and sound items share StateItemContent, told apart by kinds 5, 6 and 7,
        // each bound to its own MutableState.
        StateItemContent titleItem = new StateItemContent(5, this.onTitle);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(208066567, true, titleItem), 3);
        StateItemContent subtitleItem = new StateItemContent(6, this.onSubtitle);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(1371647752, true, subtitleItem), 3);
        ValueItemContent coverItem = new ValueItemContent(14, this.coverFlow);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(-1759738359, true, coverItem), 3);
        Uri uri = this.uri;
        Context context = this.context;
        Bitmap bitmap2;
        ImageBitmap image;
        // The bitmap is loaded directly while the list is built, on every invocation; a null uri
        // or a null load result leaves image null and the image item is skipped, so the items
        // after it move up one place.
        if (uri != null && (bitmap2 = BitmapLoader.loadOrientedBitmap(context, uri)) != null) {
            image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap2);
        } else {
            image = null;
        }

        if (image != null) {
            // ValueItemContent kind 15 holds the converted image, where kind 14 above holds the
            // cover flow.
            ValueItemContent imageItem = new ValueItemContent(15, image);
            LazyListScope.addItem(scope, null, new ComposableLambdaImpl(760309546, true, imageItem), 3);
        }

        // These two items are shared prebuilt values, the same instances on every call, rather
        // than new lambdas.
        LazyListScope.addItem(scope, null, UiHelpers.cacheSpecG, 3);
        LazyListScope.addItem(scope, null, UiHelpers.cacheSpecI, 3);
        StateItemContent soundItem = new StateItemContent(7, this.onSound);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(1731005196, true, soundItem), 3);
        ContextItemContent contextItem = new ContextItemContent(context, 1);
        LazyListScope.addItem(scope, null, new ComposableLambdaImpl(-1400380915, true, contextItem), 3);
        return Unit.INSTANCE;
    }

    /**
     * All fields are stored as given with no checks; uri may be null, which invoke handles by
     * omitting the image item.
     */
    public WidgetSetupAction(Uri uri, Context context, int i, ImageTransformer imageTransformer, ControlContext controlContext, AudioManager audioManager, ParcelableIntState parcelableIntState, NavHostController navigator, MutableState mutableStateHolder, MutableState mutableStateHolder2, SnapshotFlow snapshotFlow, MutableState mutableStateHolder3) {
        this.uri = uri;
        this.context = context;
        this.index = i;
        this.imageTransformer = imageTransformer;
        this.controlContext = controlContext;
        this.audioManager = audioManager;
        this.renderer = parcelableIntState;
        this.source = navigator;
        this.onTitle = mutableStateHolder;
        this.onSubtitle = mutableStateHolder2;
        this.coverFlow = snapshotFlow;
        this.onSound = mutableStateHolder3;
    }
}
