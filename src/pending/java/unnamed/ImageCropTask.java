package unnamed;

import android.net.Uri;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Opens a crop screen for a Uri as a coroutine-style task. The kind field picks one of three
 * routes. invoke calls create to get a fresh copy bound to the new continuation, then runs
 * invokeSuspend on that copy with Unit. invokeSuspend rethrows a failed result and otherwise
 * navigates once and finishes.
 */
public final class ImageCropTask extends SuspendTask implements Function2 {
    /**
     * 0 crops an image with 0.0F, 1 crops a video, and any other value crops an image with 0.75F.
     */
    public final int kind;
    public final Uri uri;
    public final ScreenContext activity;

    public ImageCropTask(ScreenContext activity, Uri uri, TaskContinuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Always sets kind 2, so this instance and its copies take the default branch.
     */
    public ImageCropTask(Uri uri, ScreenContext activity, TaskContinuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        // Copies keep their kind. For example, kind 2 hits default and reuses the second
        // constructor, which sets kind to 2 again.
        switch (this.kind) {
            case 0:
                return new ImageCropTask(this.activity, this.uri, continuation, 0);
            case 1:
                return new ImageCropTask(this.activity, this.uri, continuation, 1);
            default:
                return new ImageCropTask(this.uri, this.activity, continuation);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        TaskContinuation taskContinuation = (TaskContinuation) continuation;
        switch (this.kind) {
            case 0:
                return ((ImageCropTask) create(taskScope, taskContinuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ImageCropTask) create(taskScope, taskContinuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ImageCropTask) create(taskScope, taskContinuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                // A failure result is thrown here, before any navigation happens.
                CommonUtils.throwOnFailure(result);
                // The route object is appended to the path through string conversion; uri.toString
                // throws NullPointerException when uri is null.
                ScreenContext.open(this.activity, "crop_image/" + new CropImageRoute(this.uri.toString(), 0.0F, null, 6), null, 6);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CommonUtils.throwOnFailure(result);
                // requireNonNull guards the Uri string passed to CropVideoRoute.
                ScreenContext.open(this.activity, "crop_video/" + new CropVideoRoute(Objects.requireNonNull(this.uri.toString())), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
                CommonUtils.throwOnFailure(result);
                Objects.toString(this.uri);
                // Differs from kind 0 only in the float and int arguments given to CropImageRoute,
                // 0.75F and 4 instead of 0.0F and 6.
                ScreenContext.open(this.activity, "crop_image/" + new CropImageRoute(this.uri.toString(), 0.75F, null, 4), null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
