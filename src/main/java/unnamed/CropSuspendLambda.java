/*
 * Runs as a coroutine body that sends a NavHostController to a crop screen for one uri. The
 * variant picks the route: crop_image with 0.0f, crop_video, or crop_image with 0.75f. create
 * copies the lambda onto a new completion, invoke calls create and then invokeSuspend with Unit,
 * and invokeSuspend builds the route string and navigates. No branch suspends: each returns Unit
 * right after navigating, so the navigation happens on the first resumption.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavHostController;

public final class CropSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 and 2 open the image cropper, 1 opens the video cropper
    public final int variant;
    public final Uri uri;
    /**
     * Every branch calls navigate on this controller; being final, it stays the one given at
     * construction.
     */
    public final NavHostController cropper;

    /**
     * Constructor for variants 0 and 1; the arity of 2 passed to super matches the scope and
     * completion that invoke takes.
     */
    public CropSuspendLambda(NavHostController cropper, Uri uri, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.cropper = cropper;
        this.uri = uri;
    }

    public final Continuation create(Continuation completion, Object value) {
        switch (this.variant) {
            case 0:
                return new CropSuspendLambda(this.cropper, this.uri, completion, 0);
            case 1:
                return new CropSuspendLambda(this.cropper, this.uri, completion, 1);
            default:
                // Any variant other than 0 or 1 goes through the three-argument constructor, which
                // fixes variant at 2, so a lambda built with, say, 5 becomes 2 in its copy.
                return new CropSuspendLambda(this.uri, this.cropper, completion);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy bound to completion and starts it with Unit.
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException if the arguments are not a Continuation and a
                // CoroutineScope; the scope goes to create but is not stored.
                CropSuspendLambda cropSuspendLambda = (CropSuspendLambda) create((Continuation) completion, (CoroutineScope) scope);
                Unit unit = Unit.INSTANCE;
                return cropSuspendLambda.invokeSuspend(unit);
            case 1:
                CropSuspendLambda cropSuspendLambda2 = (CropSuspendLambda) create((Continuation) completion, (CoroutineScope) scope);
                Unit unit2 = Unit.INSTANCE;
                return cropSuspendLambda2.invokeSuspend(unit2);
            default:
                CropSuspendLambda cropSuspendLambda3 = (CropSuspendLambda) create((Continuation) completion, (CoroutineScope) scope);
                Unit unit3 = Unit.INSTANCE;
                return cropSuspendLambda3.invokeSuspend(unit3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result passes through throwIfFailure before the route is built, so
                // if that call throws, no navigation takes place.
                ResultKt.throwIfFailure(result);
                NavHostController navigator = this.cropper;
                StringBuilder imageRoute = new StringBuilder("crop_image/");
                // The route is "crop_image/" followed by the string form of CropImageRoute. Variant
                // 0 passes 0.0f as the second argument.
                imageRoute.append(new CropImageRoute(this.uri.toString(), 0.0f, null));
                navigator.navigate(imageRoute.toString(), null, null);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(result);
                NavHostController navigator2 = this.cropper;
                StringBuilder videoRoute = new StringBuilder("crop_video/");
                // The video route wraps the uri string in CropVideoRoute, not CropImageRoute.
                videoRoute.append(new CropVideoRoute(Objects.requireNonNull(this.uri.toString())));
                navigator2.navigate(videoRoute.toString(), null, null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(result);
                Objects.toString(this.uri);
                NavHostController navigator3 = this.cropper;
                StringBuilder scaledImageRoute = new StringBuilder("crop_image/");
                // 3.0f / 4.0f evaluates to 0.75f, the only value that sets this branch apart from
                // variant 0.
                scaledImageRoute.append(new CropImageRoute(this.uri.toString(), 3.0f / 4.0f, null));
                navigator3.navigate(scaledImageRoute.toString(), null, null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 2 directly; its parameter order, uri before cropper, is the reverse of the
     * other constructor's.
     */
    public CropSuspendLambda(Uri uri, NavHostController cropper, Continuation completion) {
        super(2, completion);
        this.variant = 2;
        this.uri = uri;
        this.cropper = cropper;
    }
}
