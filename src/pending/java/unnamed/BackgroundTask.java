/*
 * Runs one captured action each time invoke is called, with the branch chosen by the kind fixed at
 * construction. Each constructor puts up to four objects into scope, extra, subject and state, and
 * invoke casts them back to the types its branch expects, so the kind and the constructor's
 * argument order must match. The branches cover audio preview playback, an overlay notification,
 * resource download, image sharing, bitmap editing and saving, dialog and focus dismissal, in-app
 * review, rewarded ads, category deletion and promoting queued work to a foreground service, and
 * several of them hand off to other Function0 objects. Branches that do the work themselves return
 * Unit.INSTANCE, the default branch returns null, and handing-off branches return their delegate's
 * result.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.Status;
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.widget.entity.widget.BigWidget;
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio;
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.State;
import androidx.compose.foundation.pager.PagerState;
import androidx.navigation.NavHostController;

/**
 * Runs one of several captured UI actions; {@link #kind} selects the action and
 * the four captured objects are interpreted per action.
 */
public final class BackgroundTask implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 25 each have their own case, and any other value
     * falls through to the default foreground-work branch.
     */
    public final int kind;
    /**
     * The four payload fields are untyped, and each branch reads them as different types. For
     * example, scope is a Context in case 0 but a PagerState in case 2. A kind paired with the
     * wrong constructor therefore fails with a ClassCastException only when invoke runs.
     */
    public final Object scope;
    public final Object extra;
    public final Object subject;
    public final Object state;

    @Override
    public final Object invoke() {
        // Each case reads its payload fields into typed locals first, so the field-to-role mapping
        // for a given kind can be read from the top of its case.
        switch (this.kind) {
            // Toggles a sound preview. If the captured state says it is playing, the player is
            // released. Otherwise a new player is built, but only if the view model is not already
            // marked as playing.
            case 0: {
                SoundPlayerViewModel soundPlayerViewModel = (SoundPlayerViewModel) this.subject;
                Context context = (Context) this.scope;
                EditDesktopAudio editDesktopAudio = (EditDesktopAudio) this.extra;
                if ((Boolean) ((State) this.state).getValue()) {
                    soundPlayerViewModel.releasePlayer();
                } else {
                    // The bundled default sound is used only when there is no EditDesktopAudio or
                    // it has no audio path.
                    int defaultSoundResId = MediaFiles.getDefaultSoundResId();
                    String audioPath = editDesktopAudio != null ? editDesktopAudio.getAudioPath() : null;
                    CurrentValue playingState = soundPlayerViewModel.playingState;
                    // This guard stops a second player from starting while the view model's flag
                    // still says one is playing.
                    if (!(Boolean) playingState.getValue()) {
                        MediaPlayer mediaPlayer = soundPlayerViewModel.player;
                        if (mediaPlayer != null) {
                            // The old player is released before it is replaced, so the view model
                            // holds at most one player from this branch.
                            mediaPlayer.release();
                        }
                        MediaPlayer mediaPlayer2 = new MediaPlayer();
                        // The completion listener is given the view model so that playback ending
                        // can update its state.
                        mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(2, soundPlayerViewModel));
                        try {
                            if (audioPath != null) {
                                File externalFilesDir = AppContext.getApplication().getExternalFilesDir(null);
                                String str;
                                if (externalFilesDir != null) {
                                    str = externalFilesDir.getPath();
                                } else {
                                    str = null;
                                }
                                // The audio path is relative to the app's external files
                                // directory. For example, a directory "/x/files" and audio path
                                // "a.mp3" give "/x/files/a.mp3".
                                String str2 = str + File.separator + audioPath;
                                File file = new File(str2);
                                if (file.exists() && file.canRead()) {
                                    mediaPlayer2.setDataSource(str2);
                                } else {
                                    // Throwing here, inside the try, sends a missing or unreadable
                                    // file to the same catch as player errors, which marks
                                    // playback as not playing.
                                    throw new IOException("The file does not exist or is unreadable：".concat(str2));
                                }
                            } else {
                                AssetFileDescriptor openRawResourceFd = context.getResources().openRawResourceFd(defaultSoundResId);
                                mediaPlayer2.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(), openRawResourceFd.getLength());
                                // MediaPlayer allows the caller to close the descriptor once
                                // setDataSource returns, so the resource descriptor is not leaked.
                                openRawResourceFd.close();
                            }
                            // prepare is the synchronous form and blocks until the source is
                            // ready. The playing flag is set only after start returns without
                            // throwing.
                            mediaPlayer2.prepare();
                            mediaPlayer2.start();
                            playingState.set(null, Boolean.TRUE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            playingState.set(null, Boolean.FALSE);
                        }
                        // The new player is stored even when setup failed, so a later
                        // releasePlayer can still free it.
                        soundPlayerViewModel.player = mediaPlayer2;
                    }
                }
                return Unit.INSTANCE;
            }
            // Shows the floating notification only when overlay permission is granted. Otherwise
            // it asks the view model to request that permission and shows nothing.
            case 1: {
                Context context2 = (Context) this.scope;
                EditDesktopAudio editDesktopAudio2 = (EditDesktopAudio) this.extra;
                WidgetViewModel widgetViewModel = (WidgetViewModel) this.subject;
                State mutableState2 = (MutableState) this.state;
                if (Settings.canDrawOverlays(context2)) {
                    boolean enabled = OverlayNotifier.enabled;
                    Application application = AppContext.getApplication();
                    String notificationCover = editDesktopAudio2 != null ? editDesktopAudio2.getNotificationCover() : null;
                    String str3 = (String) mutableState2.getValue();
                    long duration;
                    Long audioDuration;
                    // Uses the audio's own duration when both the audio object and its duration
                    // are non-null. For example, 3200 is passed as 3200, and otherwise the value
                    // falls back to 5000.
                    if (editDesktopAudio2 != null && (audioDuration = editDesktopAudio2.getAudioDuration()) != null) {
                        duration = audioDuration;
                    } else {
                        duration = 5000L;
                    }
                    OverlayNotifier.show(application, notificationCover, str3, duration);
                } else {
                    widgetViewModel.requestOverlayPermission();
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Hands off to ChargingSetConfirm, casting subject, scope, extra and state in that
                // constructor's order.
                return new ChargingSetConfirm((ChargingViewModel) this.subject, (PagerState) this.scope, (String) this.extra, (MutableState) this.state).invoke();
            // Gets a local Uri for a downloadable resource, downloading it first if needed.
            case 3: {
                GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) this.subject;
                MutableState isDownloaded = (MutableState) this.scope;
                Function1 onGetUri = (Function1) this.extra;
                MutableState isLoading = (MutableState) this.state;
                // When the resource is already marked downloaded, its Uri is resolved and passed
                // to the callback. If the Uri resolves to null, nothing is reported.
                if ((Boolean) isDownloaded.getValue()) {
                    Uri resolveUri = DownloadStatus.instance.resolveUri(resource.getId(), resource.getUrl());
                    if (resolveUri != null) {
                        onGetUri.invoke(resolveUri);
                    }
                } else {
                    // Loading is flagged before the download starts. The result callback receives
                    // the loading flag, the Uri callback and the downloaded flag, so it can clear
                    // or set them when the download ends.
                    isLoading.setValue(Boolean.TRUE);
                    DownloadStatus.instance.download(resource.getId(), resource.getUrl(), new DownloadResultCallback(isLoading, onGetUri, isDownloaded));
                }
                return Unit.INSTANCE;
            }
            // Starts sharing the current image with the selected friend. Nothing happens while a
            // share is already in progress.
            case 4: {
                ChumShareViewModel chumShareViewModel = (ChumShareViewModel) this.subject;
                WallpaperList pageList = (IndexedList) this.scope;
                State sharingState = (State) this.state;
                State friendState = (State) this.extra;
                if (!(Boolean) sharingState.getValue()) {
                    // With no friend chosen, the branch only raises the busy flag and does not
                    // share.
                    if ((FriendInfo) friendState.getValue() != null) {
                        // The pager index is captured now and passed to the upload callback, so a
                        // page change during the upload does not change which position is
                        // reported.
                        int position = pageList.getIndex();
                        Uri uri = (Uri) chumShareViewModel.imageUriFlow.getValue();
                        // Each prerequisite (image Uri, selected friend, user info) is checked in
                        // turn. If any of them is null, the branch returns without any message.
                        if (uri != null) {
                            FriendInfo friendInfo = (FriendInfo) chumShareViewModel.selectedFriendFlow.getValue();
                            if (friendInfo != null) {
                                UserInfo userInfo = chumShareViewModel.userInfo;
                                if (userInfo != null) {
                                    // When the feature flag is off, the failure message is shown
                                    // instead of uploading.
                                    if (!FeatureFlags.isEnabled()) {
                                        String string = AppContext.getApplication().getString(com.dalsaren.worldroid.R.string.chum_share_failed);
                                        chumShareViewModel.showMessage(string);
                                    } else {
                                        // Before uploading, the in-progress flag is set, the
                                        // status pair is reset to (false, false) and the ready
                                        // flag is cleared. This order makes the UI reflect the new
                                        // attempt before any callback can run.
                                        CurrentValue sharingFlag = chumShareViewModel.sharingInProgressFlow;
                                        Boolean valueOf = Boolean.TRUE;
                                        sharingFlag.set(null, valueOf);
                                        CurrentValue dialogFlag = chumShareViewModel.shareStatusFlow;
                                        Boolean bool = Boolean.FALSE;
                                        Pair pair = new Pair<>(bool, bool);
                                        dialogFlag.set(null, pair);
                                        CurrentValue flag = chumShareViewModel.readyToShareFlow;
                                        flag.set(null, bool);
                                        ImageUploadUtil.uploadImage(uri, new ShareUploadCallback(chumShareViewModel, userInfo, friendInfo, position, 0), new ShareErrorCallback(chumShareViewModel, 1));
                                    }
                                }
                            }
                        }
                    } else {
                        CurrentValue busyFlag = chumShareViewModel.busyFlagFlow;
                        Boolean value = Boolean.TRUE;
                        busyFlag.set(null, value);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
                // Hands off to GridDragStart. Its result is discarded, and Unit.INSTANCE is
                // returned instead.
                new GridDragStart((Function1) this.subject, (LayoutBox) this.scope, (MutableState) this.extra, (MutableState) this.state, 5).invoke();
                return Unit.INSTANCE;
            case 6:
                // Hands off to ControlEditBack, passing the fields in subject, state, scope, extra
                // order.
                return new ControlEditBack(this.subject, this.state, this.scope, this.extra).invoke();
            case 7:
                // Uses the five-argument ControlInstallActions constructor with kind 7. Case 8
                // uses a different, four-argument constructor with typed arguments.
                return new ControlInstallActions(this.subject, this.scope, (State) this.state, (State) this.extra, 7).invoke();
            case 8:
                return new ControlInstallActions((Context) this.scope, (State) this.state, (MutableState) this.subject, (WallpaperViewModel) this.extra).invoke();
            // Hides both the storage dialog and the permission-denied dialog before starting the
            // install, so neither stays on screen during it.
            case 9: {
                MutableState showStorageDialog2 = (MutableState) this.subject;
                MutableState showPermDeniedDialog = (MutableState) this.extra;
                WallpaperViewModel viewModel2 = (WallpaperViewModel) this.state;
                Context context4 = (Context) this.scope;
                Boolean hidden = Boolean.FALSE;
                showStorageDialog2.setValue(hidden);
                showPermDeniedDialog.setValue(hidden);
                ControlInstallScreen.startInstall(viewModel2, context4);
                return Unit.INSTANCE;
            }
            // Resets zoom and republishes an editable copy of the current bitmap. If there is no
            // current bitmap, nothing changes.
            case 10: {
                State currentBitmap = (MutableState) this.subject;
                ImageTransformer transformer = (ImageTransformer) this.scope;
                MutableState scaleState = (MutableState) this.extra;
                MutableState editedBitmap = (MutableState) this.state;
                ImageBitmap imageBitmap = (ImageBitmap) currentBitmap.getValue();
                if (imageBitmap != null) {
                    // The scale is reset both on the transformer and in the compose scale state,
                    // keeping the drawing and the UI in agreement at 1.0.
                    transformer.setScale(1.0f);
                    scaleState.setValue(ScaleState.copy((ScaleState) scaleState.getValue(), 1.0f));
                    Bitmap bitmap = BitmapConversions.toBitmap(imageBitmap);
                    Bitmap.Config config = bitmap.getConfig();
                    // Bitmap.copy needs a config, so a null config falls back to ARGB_8888. The
                    // copy is mutable, so later edits do not touch the source bitmap.
                    Bitmap copy = bitmap.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
                    editedBitmap.setValue(AndroidImageBitmap_androidKt.asImageBitmap(copy));
                }
                return Unit.INSTANCE;
            }
            // Saves the drawn mask image and then continues on a background coroutine.
            case 11: {
                ImageJob job = (ImageJob) this.subject;
                EditorView canvas = (EditorView) this.scope;
                MutableState isSaving = (MutableState) this.extra;
                NavHostController navController2 = (NavHostController) this.state;
                // isSaving is first set to FALSE. It is set back to TRUE only on the failure path
                // below.
                isSaving.setValue(Boolean.FALSE);
                Bitmap drawBitmap = canvas.getDrawBitmap();
                String str5 = null;
                // A save is attempted only when the drawn bitmap exists, is not recycled, and the
                // job has a positive width and height. In every other case str5 stays null and the
                // failure path runs.
                if (drawBitmap != null && !drawBitmap.isRecycled()) {
                    int width = job.width;
                    if (width > 0) {
                        int height = job.height;
                        if (height > 0) {
                            Bitmap scaleBitmap = ShareUtils.scaleBitmap(drawBitmap, width, height);
                            Bitmap copyBitmap = ShareUtils.copyBitmap(scaleBitmap);
                            try {
                                // The timestamp suffix gives each saved mask a distinct name, for
                                // example "cutout_mask_" followed by the current milliseconds.
                                str5 = MediaFiles.saveBitmap(copyBitmap, "cutout_mask_" + System.currentTimeMillis(), "import").toString();
                            } finally {
                                if (!copyBitmap.isRecycled()) {
                                    copyBitmap.recycle();
                                }
                                if (scaleBitmap != drawBitmap && !scaleBitmap.isRecycled()) {
                                    scaleBitmap.recycle();
                                }
                            }
                        }
                    }
                }
                // A null path covers both skipped saves and a save whose result was null. Either
                // way the user gets a failure toast.
                if (str5 == null) {
                    isSaving.setValue(Boolean.TRUE);
                    ToastHelper.showToast(com.dalsaren.worldroid.R.string.save_failure);
                } else {
                    MultiLambda multiLambda = new MultiLambda(26, navController2, str5);
                    LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(25, str5, isSaving);
                    ViewModelCoroutineScope viewModelScope = ViewModelScopes.getViewModelScope(job);
                    BackgroundDispatcher background = AppDispatchers.background;
                    // The follow-up work runs on the job's view-model scope using the shared IO
                    // scheduler. Both lambdas hold the saved path, and one of them also holds the
                    // navigator.
                    CoroutineLauncher.launch(viewModelScope, IoScheduler.shared, null, new WidgetSuspendLambda(canvas, job, lambdaDispatcher2, multiLambda, null, 18), 2);
                }
                return Unit.INSTANCE;
            }
            case 12:
                return new UploadClickAction(this.subject, this.scope, this.extra, this.state, 12).invoke();
            // Closes the surface once. After the first call sets isClosed, later calls do nothing.
            case 13: {
                FocusController focusManager = (FocusController) this.subject;
                RootHost parent = (RootHost) this.scope;
                Function0 onDismiss = (Function0) this.extra;
                MutableState isClosed = (MutableState) this.state;
                // Focus is moved, then any focused view under the root is cleared, and only after
                // that is onDismiss called. This way the dismissal runs with no view still holding
                // focus.
                if (!(Boolean) isClosed.getValue()) {
                    isClosed.setValue(Boolean.TRUE);
                    ((FocusManager) focusManager).moveFocus(8, true, true);
                    View findFocus = parent.rootView.findFocus();
                    if (findFocus != null) {
                        findFocus.clearFocus();
                    }
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            // Applies a change set with the composer temporarily retargeted to the given owner and
            // node.
            case 14: {
                ComposerImpl composerImpl = (ComposerImpl) this.subject;
                CompositionOwner owner = (CompositionOwner) this.scope;
                NodeTree nodeTree = (NodeTree) this.extra;
                ChangeSet changeSet = (ChangeSet) this.state;
                ComposeGuard composeGuard = composerImpl.guard;
                CompositionOwner previousOwner = composeGuard.owner;
                try {
                    // Each piece of composer state that is swapped is restored in a nested
                    // finally, in reverse order. An exception from applyChanges still leaves the
                    // owner, node, saved indices, saved path and enabled flag as they were.
                    composeGuard.owner = owner;
                    NodeTree nodeTree2 = composerImpl.currentNode;
                    int[] iArr = composerImpl.savedIndices;
                    PathState pathState = composerImpl.savedPath;
                    // The saved indices and path are cleared during the apply so it does not see
                    // the caller's position. They are restored afterwards.
                    composerImpl.savedIndices = null;
                    composerImpl.savedPath = null;
                    try {
                        composerImpl.currentNode = nodeTree;
                        boolean wasEnabled = composeGuard.enabled;
                        try {
                            // The guard is disabled only for the duration of applyChanges.
                            composeGuard.enabled = false;
                            composerImpl.applyChanges(changeSet.first, changeSet.second, changeSet.third, true);
                        } finally {
                            composeGuard.enabled = wasEnabled;
                        }
                    } finally {
                        composerImpl.currentNode = nodeTree2;
                        composerImpl.savedIndices = iArr;
                        composerImpl.savedPath = pathState;
                    }
                } finally {
                    composeGuard.owner = previousOwner;
                }
                return Unit.INSTANCE;
            }
            // Runs the reward callback, or onAdShow when there is no reward callback, and then
            // requests an in-app review.
            case 15: {
                Function0 onReward = (Function0) this.subject;
                Function0 onAdShow = (Function0) this.scope;
                Activity activity = (Activity) this.extra;
                Function0 onCompletion = (Function0) this.state;
                (onReward == null ? onAdShow : onReward).invoke();
                LazyHolder reviewHolder = ReviewHolder.lazyReview;
                // onCompletion is wrapped so that the completion listener can call it once the
                // review task finishes.
                LambdaFunction lambdaFunction = new LambdaFunction(4, onCompletion);
                Object[] objArr = new Object[1];
                Object reviewValue = ReviewHolder.lazyReview.getValue();
                ReviewManagerImpl reviewManagerImpl = ((ReviewWrapper) reviewValue).manager;
                objArr[0] = reviewManagerImpl.packageName;
                PlayLogger playLogger = ReviewManagerImpl.logger;
                playLogger.logDebug("requestInAppReview (%s)", objArr);
                ReviewService reviewService = reviewManagerImpl.service;
                ReviewTask reviewTask;
                // With no review service, a review task that has already failed is built, so the
                // same completion listener still runs.
                if (reviewService == null) {
                    Object[] objArr2 = new Object[0];
                    // Priority 6 is Log.ERROR, so this line is logged only when the PlayCore tag
                    // is loggable at error level.
                    if (Log.isLoggable("PlayCore", 6)) {
                        PlayLogger.logError(playLogger.tag, "Play Store app is either not installed or not the official version", objArr2);
                    }
                    Locale locale = Locale.getDefault();
                    Integer valueOf3 = -1;
                    HashMap hashMap = ReviewErrorCodes.messages;
                    Integer valueOf4 = -1;
                    // The message reads "Review Error(-1): " followed by the entry for code -1
                    // when the error map has one. When it does not, the text after the colon is
                    // empty.
                    String format = String.format(locale, "Review Error(%d): %s", valueOf3,
                            !hashMap.containsKey(valueOf4) ? ""
                            : (String) hashMap.get(valueOf4)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.urls.get(valueOf4) + ")");
                    Status status = new Status(-1, format, null, null);
                    reviewTask = TaskFactory.failedTask(new ApiStatusException(status));
                } else {
                    // The result holder is shared by the request callback and the runnable. The
                    // runnable is posted to the service's handler, and the holder's task is what
                    // the listener waits on.
                    ResultHolder resultHolder = new ResultHolder();
                    ReviewRequestCallback requestCallback = new ReviewRequestCallback(reviewManagerImpl, resultHolder, resultHolder);
                    ReviewRunnable reviewRunnable = new ReviewRunnable(reviewService, resultHolder, resultHolder, requestCallback);
                    reviewService.getHandler().post(reviewRunnable);
                    reviewTask = resultHolder.task;
                }
                // The listener receives the activity, because showing a review flow needs one,
                // along with the wrapped completion callback.
                reviewTask.addOnCompleteListener(new CompleteListener(activity, lambdaFunction));
                return Unit.INSTANCE;
            }
            // Restarts the float animation only when the requested endpoints differ from the
            // current ones.
            case 16: {
                Float from = (Float) this.subject;
                FloatAnimationState floatAnimationState = (FloatAnimationState) this.scope;
                Float to = (Float) this.extra;
                AnimationTarget animationTarget = (AnimationTarget) this.state;
                // The comparison uses Float.equals, so NaN matches NaN and 0.0 does not match
                // -0.0. Identical endpoints leave the running animation alone.
                if (!from.equals(floatAnimationState.from) || !to.equals(floatAnimationState.to)) {
                    floatAnimationState.from = from;
                    floatAnimationState.to = to;
                    AnimationSpec animationSpec = UiHelpers.defaultSpec;
                    // A new runner replaces the old animation. The state is then marked pending
                    // and not running, so it is picked up as a fresh animation to start.
                    floatAnimationState.animation = new AnimationRunner(animationTarget, animationSpec, from, to, null);
                    floatAnimationState.scope.state.setValue(Boolean.TRUE);
                    floatAnimationState.running = false;
                    floatAnimationState.hasPending = true;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Replaces all three sources on the controller together, in first, second, third
                // order.
                PlaybackController playbackController = (PlaybackController) this.subject;
                SafeSource safeSource = (SafeSource) this.scope;
                SafeSource safeSource1 = (SafeSource) this.extra;
                SafeSource safeSource2 = (SafeSource) this.state;
                playbackController.first = safeSource;
                playbackController.second = safeSource1;
                playbackController.third = safeSource2;
                return Unit.INSTANCE;
            }
            case 18: {
                // Dismisses or steps down the sheet, depending on its current value and anchors.
                PlaybackController playbackController2 = (PlaybackController) this.subject;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Emitter emitter = (Emitter) this.extra;
                Function0 onHidden = (Function0) this.state;
                // An expanded sheet that also has a partially expanded anchor gets two coroutines:
                // the emitter lambda and runner mode 0. It does not call onHidden.
                if ((SheetValue) playbackController2.draggableState.state.getValue() == SheetValue.Expanded
                        && playbackController2.draggableState.getAnchors().anchorMap.containsKey(SheetValue.PartiallyExpanded)) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new ExpandCollapseLambda(emitter, null, 2), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new PlaybackActionRunner(playbackController2, null, 0), 3);
                } else {
                    // Every other case launches runner mode 1, and the handler built from onHidden
                    // runs only after that coroutine completes.
                    CoroutineLauncher.launch(coroutineScope, null, null, new PlaybackActionRunner(playbackController2, null, 1), 3).setCompletionHandler(new LambdaFunction(6, onHidden));
                }
                return Unit.INSTANCE;
            }
            // Logs an ad-show event for the placement and then loads a rewarded video ad.
            case 19: {
                String placement = (String) this.subject;
                ActivityHost activityHost = (ActivityHost) this.scope;
                Function0 onAdShow2 = (Function0) this.extra;
                Function0 onClose = (Function0) this.state;
                AdRequestBuilder builder = new AdRequestBuilder(0);
                AdRequestData adRequest = new AdRequestData(builder);
                AdEvent adEvent = new AdEvent(placement, "rewarded_video", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // The event is recorded before loading starts, and the event object is also passed
                // to the load callback with the show and close callbacks.
                adEvent.show();
                RewardedLoader.load(activityHost, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new RewardedLoadCallback(adEvent, onAdShow2, onClose));
                return Unit.INSTANCE;
            }
            case 20: {
                // Hides the keyboard and opens an email draft containing the message. A toast
                // appears when sendEmail returns false.
                Context context5 = (Context) this.scope;
                String message = (String) this.subject;
                UiHelpers.dismissKeyboard((FocusController) this.extra, (KeyboardHandle) this.state);
                if (!ShareUtils.sendEmail(context5, "support@mail.example", message, "")) {
                    ToastHelper.showToast(com.dalsaren.worldroid.R.string.send_email_failed);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                String keyword = (String) this.subject;
                // Runs the keyword as a hot search, passing the focus and keyboard handles so that
                // applySearch can dismiss input.
                UiHelpers.applySearch((ThemeViewModel) this.scope, (FocusController) this.extra, (KeyboardHandle) this.state, keyword, SearchType.HOT_SEARCH);
                return Unit.INSTANCE;
            }
            // Confirms deletion of the category at the index stored in deleteTag.
            case 22: {
                MutableState deleteTag = (MutableState) this.subject;
                TabList tabList = (TabList) this.scope;
                TodoCategoryViewModel viewModel4 = (TodoCategoryViewModel) this.extra;
                MutableState showDeleteConfirm = (MutableState) this.state;
                Number num = (Integer) deleteTag.getValue();
                if (num != null) {
                    // The tab is removed from the list immediately.
                    TodoCategoryEntity category = ((MenuWrapper) tabList.remove(num.intValue())).category;
                    // A category whose id is 0 is only removed from the list. A nonzero id also
                    // starts a delete task on the IO scheduler.
                    if (category.id != 0L) {
                        ViewModelCoroutineScope viewModelScope = ViewModelScopes.getViewModelScope(viewModel4);
                        BackgroundDispatcher background = AppDispatchers.background;
                        CoroutineLauncher.launch(viewModelScope, IoScheduler.shared, null, new DeleteCategoryTask(category, viewModel4, null, 0), 2);
                    }
                }
                // The confirm dialog is hidden and the pending index cleared even when no index
                // was set, so the dialog cannot remain stuck open.
                showDeleteConfirm.setValue(Boolean.FALSE);
                deleteTag.setValue(null);
                return Unit.INSTANCE;
            }
            case 23:
                // Hands off to StickerSaveAction. Here scope is passed untyped and extra is cast
                // to the navigator.
                return new StickerSaveAction((StickerViewModel) this.subject, (State) this.state, this.scope, (NavHostController) this.extra).invoke();
            case 24: {
                // Logs an album click and then opens the system picker for images.
                WidgetViewModel widgetViewModel = (WidgetViewModel) this.subject;
                Long clickPosition = (Long) this.scope;
                IntentLauncher imagePickerLauncher2 = (IntentLauncher) this.extra;
                State currentWidget = (MutableState) this.state;
                AnalyticsClient analytics = AnalyticsTracker.instance;
                String sourcePath = widgetViewModel.sourceUrl;
                BigWidget bigWidget = (BigWidget) currentWidget.getValue();
                String sizeName;
                WidgetModel widgetEntity;
                WidgetSizeType sizeType;
                // The size name comes from the current widget's entity. Any missing link in that
                // chain gives null, which is still logged.
                if (bigWidget != null && (widgetEntity = bigWidget.getWidgetEntity()) != null
                        && (sizeType = widgetEntity.getSizeType()) != null) {
                    sizeName = sizeType.name();
                } else {
                    sizeName = null;
                }
                AnalyticsTracker.logEvent("c000_widgetview_cli", "bg_album", sizeName, sourcePath, null, clickPosition, null, null, null, 464);
                // A launcher failure is caught so the click only shows a toast and does not crash.
                try {
                    imagePickerLauncher2.launch(new String[]{"image/*"}, null);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    ToastHelper.showToast(com.dalsaren.worldroid.R.string.open_album_failed);
                }
                return Unit.INSTANCE;
            }
            case 25:
                // Hands off to WidgetMaterialClick with all four fields left untyped.
                return new WidgetMaterialClick(this.subject, this.scope, this.extra, this.state).invoke();
            default: {
                // Promotes a running work item to a foreground service and sends its notification
                // to SystemForegroundService.
                ForegroundUpdater updater = (ForegroundUpdater) this.subject;
                UUID workId = (UUID) this.extra;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.state;
                Context context6 = (Context) this.scope;
                String workSpecId = workId.toString();
                WorkSpecRecord workSpec = updater.workSpecStore.getWorkSpec(workSpecId);
                // Only a known work spec that has not finished may go foreground. Otherwise the
                // call fails with an error explaining that it arrived after the work completed.
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor processor = updater.processor;
                    // The worker is moved from the enqueued map to the foreground map while the
                    // processor lock is held, so the move happens as one step.
                    synchronized (processor.lock) {
                        WorkLogger.get();
                        WorkerEntry worker = (WorkerEntry) processor.enqueuedWorkers.remove(workSpecId);
                        if (worker != null) {
                            // The wake lock is created and acquired only the first time a worker
                            // is promoted.
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = WakeLocks.newWakeLock(processor.appContext)).acquire();
                            }
                            processor.foregroundWorkers.put(workSpecId, worker);
                            Intent startIntent = ForegroundIntents.createStartForegroundIntent(processor.appContext, WorkSpecs.generationalIdOf(worker.workSpec), foregroundInfo);
                            processor.appContext.startForegroundService(startIntent);
                        }
                    }
                    // The notify intent carries the notification id, service type, notification,
                    // work spec id and generation, so the service can attribute the notification
                    // to this exact generation of the work.
                    GenerationalId generationalId = WorkSpecs.generationalIdOf(workSpec);
                    int intentVersion = ForegroundIntents.intentVersion;
                    Intent intent = new Intent(context6, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent.putExtra("KEY_GENERATION", generationalId.generation);
                    context6.startService(intent);
                } else {
                    Errors.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
            }
        }
    }

    /**
     * Takes an explicit kind and maps viewModel to subject, uiState to state, companion to scope
     * and navigator to extra. For example, kind 23 later reads subject as a StickerViewModel and
     * extra as a NavHostController.
     */
    public BackgroundTask(BaseViewModel viewModel, State uiState, Object companion, NavHostController navigator, int kind) {
        this.kind = kind;
        this.subject = viewModel;
        this.state = uiState;
        this.scope = companion;
        this.extra = navigator;
    }

    /**
     * Fixes kind at 1, the overlay-notification branch, so the fields land where that case reads
     * them.
     */
    public BackgroundTask(Context context, EditDesktopAudio editDesktopAudio, WidgetViewModel widgetViewModel, MutableState mutableState) {
        this.kind = 1;
        this.scope = context;
        this.extra = editDesktopAudio;
        this.subject = widgetViewModel;
        this.state = mutableState;
    }

    /**
     * Fixes kind at 20, the support-email branch: the message goes to subject and the focus and
     * keyboard handles go to extra and state.
     */
    public BackgroundTask(Context context, String str, FocusController focusController, KeyboardHandle keyboardHandle) {
        this.kind = 20;
        this.scope = context;
        this.subject = str;
        this.extra = focusController;
        this.state = keyboardHandle;
    }

    /**
     * Note the argument order: state comes before extra. Case 7 reads them in that order as two
     * State values.
     */
    public BackgroundTask(Object subject, Object scope, State state, State extra, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.scope = scope;
        this.state = state;
        this.extra = extra;
    }

    /**
     * The context always goes into scope, while subject, extra and state keep the caller's order.
     */
    public BackgroundTask(Object subject, Object extra, Object state, Context context, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.state = state;
        this.scope = context;
    }

    /**
     * General form that assigns each argument to the field of the same name, with the given kind.
     */
    public BackgroundTask(Object subject, Object scope, Object extra, Object state, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.scope = scope;
        this.extra = extra;
        this.state = state;
    }
}
