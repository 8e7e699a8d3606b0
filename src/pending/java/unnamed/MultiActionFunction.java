/*
 * A one-argument function whose kind picks one of six behaviours: drawing content, handling a
 * picked Uri, submitting a search, building a PlaybackController, delegating to
 * WallpaperSubscribeAction, or handling a Throwable. The fields first, second, third and flag are
 * cast to a different type in each branch. They must therefore be filled by a constructor call
 * whose kind matches those casts. Two constructors take kind explicitly and differ only in where
 * the boolean sits. The third fixes kind 3.
 */
package unnamed;

import android.net.Uri;
import android.os.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

public final class MultiActionFunction implements Function1 {
    /**
     * Values 0 to 4 each have a case; any other value reaches the Throwable handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                {
                    Function0 isVisible = (Function0) this.first;
                    jf content = (jf) this.second;
                    z70 blurShader = (z70) this.third;
                    rx4 drawScope = (rx4) object;
                    drawScope.b();
                    pm0 canvasScope = drawScope.d;
                    Unit result;
                    // When isVisible returns false, nothing is drawn.
                    if (!(Boolean) isVisible.invoke()) {
                        result = Unit.INSTANCE;
                    } else {
                        // When flag is true, the content is drawn through a transform; otherwise
                        // it is drawn as is with the same arguments.
                        if (this.flag) {
                            long pivot = canvasScope.A0();
                            f5c drawContext = canvasScope.e;
                            long previousSize = drawContext.E();
                            drawContext.w().i();
                            try {
                                // mirror horizontally around the pivot before drawing
                                ((b36) drawContext.e).B(-1.0F, 1.0F, pivot);
                                np2.S(drawScope, content, 0L, 0.0F, blurShader, 0, 46);
                            } finally {
                                // Given the size saved before the transform, and placed in
                                // finally, so it runs even when drawing throws.
                                qh0.u(drawContext, previousSize);
                            }
                        } else {
                            np2.S(drawScope, content, 0L, 0.0F, blurShader, 0, 46);
                        }
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            case 1:
                {
                    WidgetViewModel widgetViewModel = (WidgetViewModel) this.first;
                    ho1 scope = (ho1) this.second;
                    NavHostController navigator = (NavHostController) this.third;
                    Uri uri = (Uri) object;
                    // A null Uri leaves the view model unchanged and launches nothing.
                    if (uri != null) {
                        // resultHolder is set before the coroutine is launched, so it is already
                        // in place when the xw block starts.
                        widgetViewModel.resultHolder = PendingEditAction.AUDIO_PHOTO;
                        ScopesKt.launchCoroutineWithDefaults(scope, null, null, new xw(this.flag, widgetViewModel, navigator, uri, null, 0), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function2 submitter = (Function2) this.first;
                    String query = (String) this.second;
                    String errorMessage = (String) this.third;
                    ((ImeActionHandler) object).getClass();
                    // An empty query falls back to errorMessage, or to "" when that is null. For
                    // example, an empty query with errorMessage "x" submits "x". flag chooses
                    // HOT_SEARCH over CUSTOM_TEXT.
                    submitter.invoke(query.length() == 0 ? errorMessage == null ? "" : errorMessage : query, this.flag ? SearchType.HOT_SEARCH : SearchType.CUSTOM_TEXT);
                    return Unit.INSTANCE;
                }
            case 3:
                // Unlike the other branches, this returns a new PlaybackController built around
                // the argument rather than Unit.
                return new PlaybackController(this.flag, (Function0) this.first, (Function0) this.second, (du7) object, (Function1) this.third);
            case 4:
                // Forwards the three objects and flag with kind 4 and returns whatever that action
                // returns.
                return new WallpaperSubscribeAction(this.first, this.flag, this.second, this.third, 4).invoke(object);
            default:
                {
                    a85 worker = (a85) this.first;
                    String str = (String) this.second;
                    ft9 traceTag = (ft9) this.third;
                    Throwable th = (Throwable) object;
                    // Only an xs9 stops the worker, with its d value; any other Throwable, or
                    // null, skips this step.
                    if (th instanceof xs9) {
                        worker.stop(((xs9) th).d);
                    }
                    if (this.flag && str != null) {
                        int hashCode = traceTag.a.hashCode();
                        // Android requires this name and cookie to match the ones given to
                        // beginAsyncSection, so both sides must truncate str and hash traceTag.a
                        // the same way.
                        Trace.endAsyncSection(ProfileScreen.truncateTo127(str), hashCode);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The boolean is the second parameter here and the third in the last constructor; otherwise
     * they store the same fields.
     */
    public MultiActionFunction(Object first, boolean included, Object second, Object third, int value) {
        this.kind = value;
        this.first = first;
        this.flag = included;
        this.second = second;
        this.third = third;
    }

    public MultiActionFunction(boolean included, Function0 function0, Function0 function02, Function1 function1) {
        this.kind = 3;
        this.flag = included;
        this.first = function0;
        this.second = function02;
        this.third = function1;
    }

    public MultiActionFunction(Object first, Object second, boolean included, Object third, int value) {
        this.kind = value;
        this.first = first;
        this.second = second;
        this.flag = included;
        this.third = third;
    }
}
