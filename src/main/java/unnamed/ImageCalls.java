/*
 * Static Java entry points that forward to kotlinx.coroutines' launch, async and withContext and
 * to foundation's Image, passing an explicit composer or continuation straight through. The three
 * builders share one bit mask: bit 1 replaces the given context with EmptyCoroutineContext, and
 * bit 2 replaces the start mode with CoroutineStart.DEFAULT. A caller can therefore pass null for
 * whichever argument its mask replaces.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * The Java side of WidgetUiUtils: library functions that only Java can call with an explicit composer or
 * continuation (foundation's Image, kotlinx.coroutines' async/withContext).
 */
public final class ImageCalls {
    /**
     * Takes the same path as launch below. For example, mask 3 ignores both context and start, so
     * the job runs in the scope's own context with default start.
     */
    public static Job launchCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context(context, mask), start(start, mask), block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context(context, mask), start(start, mask), block);
    }

    /**
     * Returns the Deferred at once, and the start mode stays the caller's unless bit 2 of the mask
     * is set.
     */
    public static Deferred lazyAsync(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.async(scope, context(context, mask), start(start, mask), block);
    }

    /**
     * Gives back either the block's result or the suspension marker, as any suspend call seen from
     * Java does.
     */
    public static Object switchContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * The changed and defaults ints are handed to Image untouched, so they must follow Image's own
     * parameter layout.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    private static CoroutineContext context(CoroutineContext context, int mask) {
        return (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart start(CoroutineStart start, int mask) {
        return (mask & 2) != 0 ? CoroutineStart.DEFAULT : start;
    }

    private ImageCalls() {
    }
}
