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

/** The cutout_enter screen (moved out of the Log2 grab-bag unchanged). */
public final class CutoutScreen {
    /**
     * Cutout page. The coroutine scope and the processing and cutoutReady flags are remembered
     * across recompositions. The view model comes from the nearest view-model owner.
     */
    public static final void CutoutScreen(NavRouter navigator, CutoutParams params, Composer composer, int flags) {
        navigator.getClass();

        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1442168003);

        int flagResult = (composerImpl.changedInstance(navigator) ? 4 : 2) | flags | (composerImpl.changed(params) ? 32 : 16);

        if (composerImpl.shouldExecute(flagResult & 1, (flagResult & 0x13) != 18)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);

            Object scopeObject = composerImpl.rememberedValue();
            MultiModeAdapter empty = ComposeDefaults.EMPTY;
            if (scopeObject == empty) {
                scopeObject = EffectSupport.createScope(kotlin.coroutines.g.d, composerImpl);
                composerImpl.updateRememberedValue(scopeObject);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeObject;

            Object processingObject = composerImpl.rememberedValue();
            if (processingObject == empty) {
                processingObject = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(processingObject);
            }
            MutableState processing = (MutableState) processingObject;

            Object cutoutReadyObject = composerImpl.rememberedValue();
            if (cutoutReadyObject == empty) {
                cutoutReadyObject = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(cutoutReadyObject);
            }
            MutableState cutoutReady = (MutableState) cutoutReadyObject;

            composerImpl.startReplaceableGroup(1890788296);
            ViewModelOwner owner = ViewModelOwnerLocal.current(composerImpl);
            if (owner == null) {
                Logger2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            ViewModelFactory2 factory = ControlCenterUtils.defaultFactory(owner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras2 defaultArgs = owner instanceof ExtrasOwner ? ((ExtrasOwner) owner).getDefaultExtras() : EmptyExtras.INSTANCE;
            ViewModel2 viewModelResource = ViewModelResolver.resolve(ScopedStateViewModel.class, owner, factory, defaultArgs, composerImpl);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            ScopedStateViewModel scopedStateViewModel = (ScopedStateViewModel) viewModelResource;

            MutableState progress = StateComposables.collectAsState(scopedStateViewModel.progressFlow, composerImpl, 0);
            MutableState error = StateComposables.collectAsState(scopedStateViewModel.errorFlow, composerImpl, 0);

            // Hand a pending cutout result over to the previous screen and leave.
            Sheet currentSheet = navigator.currentEntry();
            if (currentSheet != null) {
                ArgumentsBundle bundle = currentSheet.getSavedState();
                if (bundle != null) {
                    String tempPath = (String) bundle.get("cutout_temp_bitmap_path");
                    // A non-empty temp path in this entry's saved state is a finished cutout
                    // waiting to be handed to the previous entry.
                    if (tempPath != null && tempPath.length() != 0) {
                        String tempMaskPath = (String) bundle.get("cutout_temp_mask_path");
                        Sheet previousSheet = navigator.previousEntry();
                        if (previousSheet != null) {
                            ArgumentsBundle targetBundle = previousSheet.getSavedState();
                            if (targetBundle != null) {
                                // Without params the enter type is NONE. The mask path is copied
                                // even when it is null.
                                targetBundle.set(params != null ? params.enterType : DiyElementType.NONE, "cutout_enter_type");
                                targetBundle.set(tempPath, "import_photo_url");
                                targetBundle.set(tempMaskPath, "import_photo_mask_url");
                            }
                        }
                        // The keys are removed so that the hand-off runs once, not on every
                        // recomposition.
                        bundle.remove("cutout_temp_bitmap_path");
                        bundle.remove("cutout_temp_mask_path");
                        // If a cutout is still processing this cancels it and stays; otherwise it
                        // frees the shared bitmaps and navigates up.
                        cancelOrResetCutout(scopedStateViewModel, navigator, processing);
                    }
                }
            }

            // (flagResult & 0x70) == 32 means params changed.
            boolean initializationChanged = composerImpl.changedInstance(scopedStateViewModel) | composerImpl.changedInstance(context)
                    | (flagResult & 0x70) == 32;
            Object initObject = composerImpl.rememberedValue();
            if (initializationChanged || initObject == empty) {
                initObject = new WidgetJob(scopedStateViewModel, context, params, null, 10);
                composerImpl.updateRememberedValue(initObject);
            }
            // Keyed on params, so the start effect reruns only when params change.
            EffectSupport.launchedEffect(composerImpl, params, (Function2) initObject);

            StateComposables.scaffold(
                    AdapterBase.defaultInsets(),
                    rememberLambdaHolder(890503551, new SwitchLambda4(scopedStateViewModel, navigator, processing, 7), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    rememberLambdaHolder(-779048236, new ThemePreviewContent(navigator, params, scopedStateViewModel, context, coroutineScope,
                            progress, processing, cutoutReady, error), composerImpl),
                    composerImpl, 805306416, 508
            );

            boolean backChanged = composerImpl.changedInstance(scopedStateViewModel) | composerImpl.changedInstance(navigator);
            Object backObject = composerImpl.rememberedValue();
            if (backChanged || backObject == empty) {
                backObject = new CutoutBackAction(scopedStateViewModel, navigator, processing, 0);
                composerImpl.updateRememberedValue(backObject);
            }

            VolumeComposable.backHandler(false, (Function0) backObject, composerImpl, 0, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateBlock = new LambdaSwitchFunction(navigator, params, flags, 19);
        }
    }

    /**
     * Has two outcomes. While processing, it cancels the job, marks the view model cancelled and
     * stays on the screen. Otherwise it releases the shared bitmaps and leaves the screen.
     */
    public static final void cancelOrResetCutout(ScopedStateViewModel viewModel,
                                                 NavRouter navigator, MutableState isProcessing) {
        if ((Boolean) isProcessing.getValue()) {
            isProcessing.setValue(Boolean.FALSE);
            viewModel.cancelled = true;

            JobHandle cutoutJob = viewModel.cutoutJob;
            if (cutoutJob != null) {
                cutoutJob.cancel(null);
            }

            ToastHelper.show(R.string.cancel_cutout);
            return;
        }

        Bitmap sourceBitmap = WidgetRenderUtils.sourceBitmap;
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
        // The static field is cleared after recycling, so no later reader gets a recycled bitmap.
        WidgetRenderUtils.sourceBitmap = null;

        Bitmap cutoutBitmap = WidgetRenderUtils.cutoutBitmap;
        if (cutoutBitmap != null) {
            cutoutBitmap.recycle();
        }
        WidgetRenderUtils.cutoutBitmap = null;
        navigator.navigateUp();
    }

    /**
     * Starts a cutout from the first source available: a prepared bitmap, then a remote URL, then
     * a local path, then an image path. isProcessing is true on entry, and the exits that fail set
     * it back to false.
     */
    public static final void startCutoutProcessing(
            ScopedStateViewModel viewModel,
            Context context, MutableState isProcessing,
            CoroutineScope coroutineScope, NavRouter navigator, CutoutParams params) {
        isProcessing.setValue(Boolean.TRUE);
        BundleStorage onResult = new BundleStorage(isProcessing, viewModel, coroutineScope, navigator, params, 9);

        CutoutComponents components = viewModel.components;
        context.getClass();
        // cancelled is reset, and any earlier job is asked to cancel, before a new job can start.
        viewModel.cancelled = false;
        JobHandle previousJob = viewModel.cutoutJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        // An already prepared bitmap is used directly.
        Bitmap preparedBitmap = components.preparedBitmap;
        // A prepared bitmap needs no network, and the result is reported before this returns.
        if (preparedBitmap != null) {
            Bitmap previousCutout = WidgetRenderUtils.cutoutBitmap;
            if (previousCutout != null && !previousCutout.isRecycled()) {
                previousCutout.recycle();
            }
            Bitmap.Config config = preparedBitmap.getConfig();
            // Bitmap.getConfig can return null, so ARGB_8888 is the fallback. The immutable copy
            // is kept apart from preparedBitmap, which the recycle above never touches.
            WidgetRenderUtils.cutoutBitmap = preparedBitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
            onResult.onResult(null);
            return;
        }

        if (!FeatureFlags.isNetworkAvailable()) {
            String networkTips = context.getString(R.string.home_networkfailure_tips);
            networkTips.getClass();
            isProcessing.setValue(Boolean.FALSE);
            ToastCenter.INSTANCE.show(networkTips);
            return;
        }

        String url = components.remoteUrl;
        if (url != null) {
            if (!viewModel.cancelled) {
                ScopeHandle widgetHelpersScope = WidgetHelpers.viewModelScope(viewModel);
                DispatcherHandle dispatcher = DispatcherDefaults.DEFAULT;
                viewModel.cutoutJob = WidgetUiUtils.launch(widgetHelpersScope, ContextProvider.IO, null,
                        new WidgetSuspendLambda(viewModel, onResult, context, url, null, 16), 2);
                return;
            }
        } else {
            String localPath = components.localPath;
            if (localPath == null) {
                String imagePath = components.imagePath;
                if (imagePath != null && !StringsKt.E(imagePath)) {
                    Uri uri;
                    if (!kotlin.text.c.o(imagePath, "content://", false) && !kotlin.text.c.o(imagePath, "file://", false)) {
                        uri = Uri.fromFile(new File(imagePath));
                    } else {
                        uri = Uri.parse(imagePath);
                    }
                    LazyRef uploaderLazy = ImageUploadUtil.LAZY;
                    uri.getClass();
                    ImageUploadUtil.load(uri, new SwitchLambda5(viewModel, context, onResult, 16), new LambdaDispatcher(24, onResult, context));
                    return;
                }
                // Reached when no remote URL, local path or usable image path is present.
                String cutoutError = context.getString(R.string.cutout_exception);
                cutoutError.getClass();
                isProcessing.setValue(Boolean.FALSE);
                ToastCenter.INSTANCE.show(cutoutError);
                return;
            }
            if (!viewModel.cancelled) {
                ScopeHandle widgetHelpersScope = WidgetHelpers.viewModelScope(viewModel);
                DispatcherHandle dispatcher = DispatcherDefaults.DEFAULT;
                viewModel.cutoutJob = WidgetUiUtils.launch(widgetHelpersScope, ContextProvider.IO, null,
                        new PathSuspendLambda(localPath, viewModel, context, onResult, null, 5), 2);
                return;
            }
        }
    }
}
