/*
 * Drives the cutout_enter screen. It keeps a composition scope, a processing flag and a ready
 * flag, gets the cutout view model and follows its progress and error flows. On each composition
 * it checks the current entry for a finished result and, if one is there, hands it to the previous
 * entry and leaves. An effect keyed on params starts the screen's work, then a Scaffold shows the
 * top bar and content, and a back handler is attached. cancelOrResetCutout either stops a running
 * request or frees the shared bitmaps and navigates up. startCutoutProcessing picks one image
 * source and reports through a BundleStorage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/** The cutout_enter screen (moved out of the Log2 grab-bag unchanged). */
public final class CutoutScreen {
    /**
     * flags carries the caller's change bits for navigator (low bits) and params (bits 4 to 6);
     * the restart group lets Compose rerun only this function.
     */
    public static final void CutoutScreen(NavHostController navigator, CutoutParams params, Composer composer, int flags) {
        navigator.getClass();

        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1442168003);

        // Navigator gives 4 when changed and 2 when not; params gives 32 or 16. With both
        // unchanged and flags 0 the result is 2 | 16 = 18.
        int flagResult = (composerImpl.changedInstance(navigator) ? 4 : 2) | flags | (composerImpl.changed(params) ? 32 : 16);

        // With both arguments unchanged, 18 & 0x13 = 18, so the body is skipped; a set bit 0
        // forces it to run.
        if (composerImpl.shouldExecute((flagResult & 0x13) != 18, flagResult & 1)) {
            Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            // Each rememberedValue call reads the next slot in order, so the scope, both flags,
            // the init object and the back object must be read in this same order on every
            // composition; EMPTY marks a slot not yet filled.
            Object scopeObject = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (scopeObject == empty) {
                // The scope belongs to this composition, so work launched in it stops when the
                // screen leaves composition.
                scopeObject = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeObject);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeObject;

            Object processingObject = composerImpl.rememberedValue();
            if (processingObject == empty) {
                // processing is true while a cutout request runs. cancelOrResetCutout reads it to
                // decide between cancelling and leaving.
                processingObject = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(processingObject);
            }
            MutableState processing = (MutableState) processingObject;

            Object cutoutReadyObject = composerImpl.rememberedValue();
            if (cutoutReadyObject == empty) {
                cutoutReadyObject = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(cutoutReadyObject);
            }
            MutableState cutoutReady = (MutableState) cutoutReadyObject;

            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            if (owner == null) {
                Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            // The Hilt factory and the owner's default extras (or empty ones) build the view
            // model. The owner returns the same instance on later compositions.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras defaultArgs = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModelResource = ViewModelKt.viewModel(CutoutViewModel.class, owner, null, factory, defaultArgs, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            CutoutViewModel scopedStateViewModel = (CutoutViewModel) viewModelResource;

            // progress and error turn the view model's flows into Compose state for the content to
            // read.
            MutableState progress = StateComposables.collectAsState(scopedStateViewModel.progressFlow, composerImpl, 0);
            MutableState error = StateComposables.collectAsState(scopedStateViewModel.errorFlow, composerImpl, 0);

            // Hand a pending cutout result over to the previous screen and leave.
            NavBackStackEntry currentSheet = navigator.getCurrentBackStackEntry();
            if (currentSheet != null) {
                SavedStateHandle bundle = currentSheet.getSavedStateHandle();
                if (bundle != null) {
                    String tempPath = (String) bundle.get("cutout_temp_bitmap_path");
                    // Only a non-empty temp bitmap path starts the hand-over; the mask path is
                    // passed on even when it is null.
                    if (tempPath != null && tempPath.length() != 0) {
                        String tempMaskPath = (String) bundle.get("cutout_temp_mask_path");
                        NavBackStackEntry previousSheet = navigator.getPreviousBackStackEntry();
                        if (previousSheet != null) {
                            SavedStateHandle targetBundle = previousSheet.getSavedStateHandle();
                            if (targetBundle != null) {
                                // Without params the element type falls back to NONE.
                                targetBundle.set("cutout_enter_type", params != null ? params.getEnterType() : DiyElementType.NONE);
                                targetBundle.set("import_photo_url", tempPath);
                                targetBundle.set("import_photo_mask_url", tempMaskPath);
                            }
                        }
                        // This check runs on every composition, so the keys are removed to stop
                        // the same result being forwarded again.
                        bundle.remove("cutout_temp_bitmap_path");
                        bundle.remove("cutout_temp_mask_path");
                        // With processing false this frees the shared bitmaps and navigates up; if
                        // a request is still running it is cancelled instead and the screen stays.
                        cancelOrResetCutout(scopedStateViewModel, navigator, processing);
                    }
                }
            }

            // (flagResult & 0x70) == 32 means params changed. A new view model, context or params
            // rebuilds the init lambda.
            boolean initializationChanged = composerImpl.changedInstance(scopedStateViewModel) | composerImpl.changedInstance(context)
                    | (flagResult & 0x70) == 32;
            Object initObject = composerImpl.rememberedValue();
            if (initializationChanged || initObject == empty) {
                initObject = new WidgetJob(scopedStateViewModel, context, params, null, 10);
                composerImpl.updateRememberedValue(initObject);
            }
            // Keyed on params, the effect runs on entry and again, cancelling the earlier run,
            // whenever params changes.
            EffectsKt.LaunchedEffect(params, (Function2) initObject, composerImpl, 0);

            // The top bar, the content and the back action share one processing state, so all
            // three see the same running flag.
            ClickableModifierKt.Scaffold(
                    AdapterBase.defaultModifier(),
                    ComposableLambdas.composableLambda(890503551, new CutoutTopBar(scopedStateViewModel, navigator, processing, 7), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(-779048236, new CutoutContent(navigator, params, scopedStateViewModel, context, coroutineScope,
                            progress, processing, cutoutReady, error), composerImpl),
                    composerImpl, 805306416, 508
            );

            // The back action is rebuilt only when the view model or navigator instance changes.
            boolean backChanged = composerImpl.changedInstance(scopedStateViewModel) | composerImpl.changedInstance(navigator);
            Object backObject = composerImpl.rememberedValue();
            if (backChanged || backObject == empty) {
                backObject = new CutoutBackAction(scopedStateViewModel, navigator, processing, 0);
                composerImpl.updateRememberedValue(backObject);
            }

            // The trailing 1 marks the first argument as defaulted, so the handler takes its
            // default enabled value rather than the false passed here.
            BackHandlerKt.BackHandler(false, (Function0) backObject, composerImpl, 0, 1);
        } else {
            // When nothing relevant changed, the body is skipped and the earlier output stays.
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Compose calls this to rerun CutoutScreen with the same arguments when state read
            // above changes.
            scopeUpdateRecord.updateScope(new CutoutScreenRestart(navigator, params, flags, 19));
        }
    }

    /**
     * The processing flag picks the branch: a running request is cancelled and the screen stays,
     * otherwise the shared bitmaps are freed and the screen is left.
     */
    public static final void cancelOrResetCutout(CutoutViewModel viewModel,
                                                 NavHostController navigator, MutableState isProcessing) {
        if ((Boolean) isProcessing.getValue()) {
            isProcessing.setValue(Boolean.FALSE);
            // startCutoutProcessing checks this flag before launching a remote or local job, and
            // the stored job is cancelled as well.
            viewModel.setCancelled(true);

            Job cutoutJob = viewModel.getCutoutJob();
            if (cutoutJob != null) {
                cutoutJob.cancel((CancellationException) null);
            }

            ToastUtils.show(R.string.cancel_cutout);
            return;
        }

        // Both statics are nulled after recycling, so later readers of WidgetRenderUtils find null
        // rather than a recycled bitmap.
        Bitmap sourceBitmap = WidgetRenderUtils.sourceBitmap;
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        WidgetRenderUtils.sourceBitmap = null;

        Bitmap cutoutBitmap = WidgetRenderUtils.cutoutBitmap;
        if (cutoutBitmap != null) {
            cutoutBitmap.recycle();
        }
        WidgetRenderUtils.cutoutBitmap = null;
        navigator.navigateUp();
    }

    /**
     * Sources are tried in order: a prepared bitmap, then (after a network check) a remote URL, a
     * local path, or an image path to upload. onResult receives the outcome.
     */
    public static final void startCutoutProcessing(
            CutoutViewModel viewModel,
            Context context, MutableState isProcessing,
            CoroutineScope coroutineScope, NavHostController navigator, CutoutParams params) {
        // The no-network and missing-image exits below turn this flag back off.
        isProcessing.setValue(Boolean.TRUE);
        BundleStorage onResult = new BundleStorage(isProcessing, viewModel, coroutineScope, navigator, params, 9);

        CutoutComponents components = viewModel.getComponents();
        context.getClass();
        // The flag is cleared and any earlier job cancelled, so a new start replaces a running
        // request rather than running beside it.
        viewModel.setCancelled(false);
        Job previousJob = viewModel.getCutoutJob();
        if (previousJob != null) {
            previousJob.cancel((CancellationException) null);
        }

        // An already prepared bitmap is used directly.
        Bitmap preparedBitmap = components.getPreparedBitmap();
        // This path needs no network: the old cutout is recycled and the prepared bitmap is
        // copied, immutable, into WidgetRenderUtils. A bitmap with no config is copied as
        // ARGB_8888. onResult then gets null.
        if (preparedBitmap != null) {
            Bitmap previousCutout = WidgetRenderUtils.cutoutBitmap;
            if (previousCutout != null && !previousCutout.isRecycled()) {
                previousCutout.recycle();
            }
            Bitmap.Config config = preparedBitmap.getConfig();
            WidgetRenderUtils.cutoutBitmap = preparedBitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
            onResult.onResult(null);
            return;
        }

        if (!FeatureFlags.isNetworkAvailable()) {
            String networkTips = context.getString(R.string.home_networkfailure_tips);
            networkTips.getClass();
            isProcessing.setValue(Boolean.FALSE);
            ToastUtils.show(networkTips);
            return;
        }

        // A remote URL takes precedence over local paths. The job runs on ContextProvider.io in
        // the view model's scope and is stored, so cancelOrResetCutout can cancel it.
        String url = components.getRemoteUrl();
        if (url != null) {
            if (!viewModel.getCancelled()) {
                CoroutineScope widgetHelpersScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                viewModel.setCutoutJob(CoroutineBuilders.launch(widgetHelpersScope, ContextProvider.io, null,
                        new WidgetSuspendLambda(viewModel, onResult, context, url, null, 16), 2));
                return;
            }
        } else {
            String localPath = components.getLocalPath();
            if (localPath == null) {
                String imagePath = components.getImagePath();
                if (imagePath != null && !StringsKt.isBlank(imagePath)) {
                    Uri uri;
                    if (!StringsKt.startsWith(imagePath, "content://", false) && !StringsKt.startsWith(imagePath, "file://", false)) {
                        uri = Uri.fromFile(new File(imagePath));
                    } else {
                        uri = Uri.parse(imagePath);
                    }
                    uri.getClass();
                    // Upload success goes to SwitchLambda5 and failure to CutoutUploadFailed; both
                    // are given onResult.
                    CutoutUploads.load(uri, new SwitchLambda5(viewModel, context, onResult, 16), new CutoutUploadFailed(24, onResult, context));
                    return;
                }
                // A missing or blank image path ends with the cutout error toast.
                String cutoutError = context.getString(R.string.cutout_exception);
                cutoutError.getClass();
                isProcessing.setValue(Boolean.FALSE);
                ToastUtils.show(cutoutError);
                return;
            }
            // A local path is handled like the remote URL but through PathSuspendLambda, and its
            // job is stored the same way.
            if (!viewModel.getCancelled()) {
                CoroutineScope widgetHelpersScope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                viewModel.setCutoutJob(CoroutineBuilders.launch(widgetHelpersScope, ContextProvider.io, null,
                        new PathSuspendLambda(localPath, viewModel, context, onResult, null, 5), 2));
                return;
            }
        }
    }
}
