/*
 * Builds the wallpaper DIY editor as one composable: it reads the launch arguments, gets a Hilt
 * view model, collects its state flows, and wires canvas gestures, top bar, tool bar, bottom bar,
 * animated panels and dialogs to view-model callbacks. The current EditorPanel drives one
 * transition that scales the canvas, shifts it up by the panel's height and slides the sticker
 * panel in or out. Local Compose state is shared between the gesture modifiers, the canvas and the
 * panels: pending text, a measured panel height, edit history, cut-out flags and ad state. Cut-out
 * runs start on the view model's scope on the IO dispatcher and report back through a callback.
 * Exiting clears the editor and may show an interstitial before popping back. Two helpers load a
 * native ad, yielding null on failure, and send the editor's second-level click report.
 */
@file:JvmName("DiyScreenKt")

package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.TextState
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel

@Composable
fun DiyScreen(navigator: NavHostController, args: Analytics) {
    val source = args.source
    val context = LocalContext.current
    val viewModel: DiyWallPaperViewModel = hiltViewModel()
    val path = args.path
    val isLive = args.isLive
    val wallId = args.id
    // adSource may be null, and exitEditor then skips the interstitial and pops back at once.
    val adSource = interstitialSourceOf(source)
    val fromSearch = source == EntranceSource.ENTER_SEARCH
    // The category id is dropped for search entrances, so every report sent from search carries a
    // null category.
    val categoryId = if (fromSearch) null else args.categoryId
    // Entrance string used as the report page, for example ENTER_WIDGET gives "widget_tab" and any
    // source other than search or widget gives "wall_tab".
    val entrance = when (source) {
        EntranceSource.ENTER_SEARCH -> "search"
        EntranceSource.ENTER_WIDGET -> "widget_tab"
        else -> "wall_tab"
    }
    TrackPageExposure(false, source, wallId.toString())

    // Throws ClassCastException unless the screen is hosted in a ComponentActivity, since the window
    // and the dialogs below need it.
    val activity = context as ComponentActivity
    val window = activity.window
    // Keyed on the window, so a new controller is built only if the window object changes.
    val insetsController = remember(window) { WindowInsetsControllerCompat(window, window.decorView) }
    val density = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard counts as visible while the IME inset has a positive bottom in px; the effect
    // below is keyed on this flag and restarts each time it flips.
    val imeVisible = WindowInsets.ime.getBottom(density) > 0
    LaunchedEffect(imeVisible) {
        // Once the keyboard is gone the system bars are hidden again
        if (!imeVisible) {
            keyboardController?.hide()
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    val uiState by viewModel.uiState.collectAsState()
    // diyType is the action string sent in reports and passed to view-model calls, and statPage is
    // the report page; a live wallpaper gives "diy_livewallpaper" and "diylive".
    val diyType = if (isLive) "diy_livewallpaper" else "diy_wallpaper"
    val statPage = if (isLive) "diylive" else "diywall"

    // Detail-click report that uses this screen's entrance as page and the category id, which is
    // null from search.
    fun trackWallDetailClick(action: String) {
        StatReporter.report(
            event = "c000_walldetail_cli",
            action = action,
            page = entrance,
            resId = args.id,
            value = categoryId
        )
    }

    // Second-level click report; callers pass button, action and page in differing orders, for
    // example the exit path sends statPage as button and entrance as page.
    fun trackSecondClick(
        button: String,
        action: String,
        page: String,
        value: String? = null,
        category: Long? = null
    ) {
        StatReporter.report(
            event = "c000_diywallpaper_sec_cli",
            action = action,
            page = page,
            resId = args.id,
            button = button,
            value = value,
            categoryId = category
        )
    }

    // Third-level click report, sent only from the tool bar's cut-out button before the view model
    // handles the click.
    fun trackThirdClick(value: String, action: String, page: String, category: Long?) {
        StatReporter.report(
            event = "c000_diywallpaper_third_cli",
            action = action,
            page = page,
            resId = args.id,
            value = value,
            categoryId = category
        )
    }

    // Keyed on wallId, so the detail click is reported once per wall shown rather than on each
    // recomposition.
    LaunchedEffect(wallId) {
        trackWallDetailClick(statPage)
    }
    // Restarts on each panel change; opening any panel other than None reports the panel's enum
    // name as the button.
    LaunchedEffect(uiState.panel) {
        if (uiState.panel != EditorPanel.None) {
            trackSecondClick(uiState.panel.name, diyType, statPage)
        }
    }

    val content = viewModel.content.collectAsState()
    val photoItems = viewModel.photoItems.collectAsState()
    val filters = viewModel.filters.collectAsState()
    val filterThumbnails by viewModel.filterThumbnails.collectAsState()
    val isCutoutPreparing by viewModel.isCutoutPreparing.collectAsState()
    val stickerItems = viewModel.stickerItems.collectAsState()
    val selectedTool by viewModel.selectedTool.collectAsState()
    val downloadProgress by viewModel.downloadProgress.collectAsState()
    val showDownloadDialog by viewModel.showDownloadDialog.collectAsState()

    // Cleared right before the picker opens and set from the view model's hint events; it is one
    // of the inputs to the loading flag of DiyDialogs.
    var showPhotoHint by remember { mutableStateOf(false) }
    // The picked URI, which the PickVisualMedia contract gives as null when nothing is chosen, is
    // handed straight to the view model.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        viewModel.onPhotoPicked(context, uri)
    }
    // Collects for the whole life of the screen; each request from the view model hides the hint
    // and opens the system picker limited to images.
    LaunchedEffect(Unit) {
        viewModel.pickPhotoRequests.collect {
            showPhotoHint = false
            photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
    LaunchedEffect(Unit) {
        viewModel.photoHintEvents.collect { showPhotoHint = it }
    }

    // Selected layer state, the layer index under edit (-1 for none) and the running gesture
    // transform are held here because the photo and filter gesture modifiers read and write them
    // through lambdas.
    var selectedViewState by remember { mutableStateOf<DiyViewState?>(null) }
    var editingLayer by remember { mutableIntStateOf(-1) }
    var gestureTransform by remember { mutableStateOf(GestureTransform.identity()) }

    val selection = uiState.selection
    // Layer, page and text indices all come from the one selection; textIndex stays -1 unless the
    // selection is a TextSelection.
    val layerIndex = layerIndexOf(selection)
    val pageIndex = pageIndexOf(selection)
    val textIndex = (selection as? TextSelection)?.index ?: -1
    // Null when layerIndex is out of range, and filterResourceId then falls back to -2L, as it
    // also does when the layer has no saved filter state.
    val layerState = content.value.views.getOrNull(layerIndex)
    val filterResourceId = layerState?.filterSavedState?.resourceId ?: -2L
    val isPhotoPanel = uiState.panel == EditorPanel.Photo
    val isStickerPanel = uiState.panel == EditorPanel.StickerAdd || uiState.panel == EditorPanel.StickerEdit
    // Text gestures are enabled only inside a text panel with a text selected.
    val isTextMode = isTextPanel(uiState.panel) && textIndex != -1

    // Text being edited but not yet committed; the canvas writes it, the text edit panel replaces
    // it on each change, and confirm, style cancel and back clear it.
    val pendingText = remember { mutableStateOf<TextState?>(null) }
    // Measured height in px of the text edit panel; 0 means not measured, and panelHeight then
    // falls back to a fixed height.
    val panelHeightOverride = remember { mutableStateOf(0f) }
    val screenHeight = viewModel.screenHeight()
    val isFullScreen = uiState.isFullScreen
    // One 150 ms tween shared by all three panel animations, so scale, offset and sticker slide
    // move in step.
    val panelTween = tween<Float>(150, easing = FastOutLinearInEasing)
    val scope = rememberCoroutineScope()
    val adHolder = rememberNativeAdHolder()
    // Edit records (index, from, to) added and removed by the canvas; save receives a copy of the
    // list, and it is cleared after a successful save.
    val editHistory = remember { mutableStateListOf<EditRecord>() }
    val showColorDialog = remember { mutableStateOf(false) }
    var showAd by remember { mutableStateOf(false) }
    var nativeAd by remember { mutableStateOf<NativeAd?>(null) }
    var cutoutLoading by remember { mutableStateOf(false) }
    // Kept as a State object rather than a delegated var because it is handed to DiyEditorPanel
    // and also read in exitEditor; cutoutLoading is set and cleared alongside it.
    val cutoutRunning = remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }

    // Each panel change starts this transition; the three animateFloat values and AnimatedContent
    // all compute their targets from the new panel.
    val panelTransition = updateTransition(uiState.panel, "panel")

    // Height in px that the given bottom panel takes from the canvas
    fun panelHeight(panel: EditorPanel): Float = when (panel) {
        // TextEdit prefers the measured height, then 182 dp if a text is selected, else 0, so a
        // text edit with no selection leaves the canvas at full size.
        EditorPanel.TextEdit -> when {
            panelHeightOverride.value > 0f -> panelHeightOverride.value
            textIndex != -1 -> with(density) { 182.dp.toPx() }
            else -> 0f
        }
        else -> with(density) {
            when (panel) {
                EditorPanel.None -> 0f
                EditorPanel.Photo -> 164.dp.toPx()
                EditorPanel.Filter -> 193.dp.toPx()
                EditorPanel.TextStyle -> 186.dp.toPx()
                // In full screen both sticker panels report no height, so the canvas is not shrunk
                // behind them.
                EditorPanel.StickerAdd -> if (isFullScreen) 0f else 330.dp.toPx()
                EditorPanel.StickerEdit -> if (isFullScreen) 0f else 152.dp.toPx()
                EditorPanel.TextEdit -> 182.dp.toPx()
                EditorPanel.Text -> 182.dp.toPx()
            }
        }
    }

    // Scale is 1 minus panel height over screen height: the 164 dp photo panel at density 2 is 328
    // px, so on a 2000 px screen the canvas scales to 0.836. A screen height of 0 or less keeps
    // the scale at 1.
    val contentScale by panelTransition.animateFloat(transitionSpec = { panelTween }) { panel ->
        val height = panelHeight(panel)
        if (screenHeight > 0 && height > 0f) 1f - height / screenHeight else 1f
    }
    // Shifts the canvas up by half the panel height, for example -164 px for that 328 px panel;
    // with the scale above, the canvas then exactly fills the space above the panel.
    val contentOffset by panelTransition.animateFloat(transitionSpec = { panelTween }) { panel ->
        val height = panelHeight(panel)
        if (height > 0f) -(height / 2f) else 0f
    }
    // The add-sticker panel rests at offset 0, and every other panel pushes it 330 dp down, its
    // own height; DiyBottomBar is offset by this value.
    val stickerPanelOffset by panelTransition.animateFloat(transitionSpec = { panelTween }) { panel ->
        if (panel == EditorPanel.StickerAdd) 0f else with(density) { 330.dp.toPx() }
    }

    // Remembered without keys, so it is built once; only a live wallpaper whose path holds
    // animation/data.json gets a view, and otherwise null is passed on to the canvas, intro,
    // colour tip and save.
    val lottieView = remember {
        if (isLive && path.isNotEmpty()) {
            val animationDir = File(path, "animation")
            val dataFile = File(animationDir, "data.json")
            if (!dataFile.exists()) {
                null
            } else {
                val imagesDir = File(animationDir, "images")
                LottieAnimationView(context).apply {
                    // The cache key is the file path plus the current time, so each screen
                    // instance parses the animation under its own key.
                    setAnimation(FileInputStream(dataFile), dataFile.absolutePath + System.currentTimeMillis())
                    // Image assets are served by the view model from animation/images, and the
                    // same folder is set as the assets folder.
                    setImageAssetDelegate { asset -> viewModel.loadLottieImage(imagesDir, asset) }
                    setImageAssetsFolder(imagesDir.absolutePath)
                    scaleType = ImageView.ScaleType.FIT_XY
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        // When the intro animation ends, the view model is told and given the view
                        // itself.
                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.onIntroFinished(this@apply)
                        }
                    })
                }
            }
        } else {
            null
        }
    }

    LaunchedEffect(Unit) {
        // Runs once, when the screen first enters composition.
        viewModel.load(context, args)
    }
    // Each change of the current back stack entry reruns the three consumer calls below, so each
    // sees the new entry.
    val backStackEntry = navigator.currentEntry()
    LaunchedEffect(backStackEntry) {
        viewModel.consumePhotoResult(backStackEntry, context)
    }
    LaunchedEffect(backStackEntry) {
        viewModel.consumeStickerResult(backStackEntry, context)
    }
    LaunchedEffect(backStackEntry) {
        viewModel.consumeTextResult(backStackEntry)
    }
    // Restarts when the intro state changes: during the Lottie intro it plays the intro, and in
    // any other state, unless a cut-out is loading, it shows the ad slot and suspends here until
    // the native ad loads.
    LaunchedEffect(uiState.introState) {
        if (uiState.introState == IntroState.LOTTIE_INTRO) {
            viewModel.playIntro(lottieView, context)
        } else if (!cutoutLoading) {
            showAd = true
            nativeAd = loadNativeAd(adHolder)
        }
    }
    LaunchedEffect(Unit) {
        // Only a true result acts: history and the cut-out loading flag are cleared, the intro is
        // cancelled, and an ad is loaded in a separate coroutine so this collector does not wait
        // before the view model finishes the save.
        viewModel.saveResults.collect { saved ->
            if (saved) {
                editHistory.clear()
                cutoutLoading = false
                lottieView?.cancelAnimation()
                scope.launch {
                    showAd = true
                    nativeAd = loadNativeAd(adHolder)
                }
                viewModel.onSaved(context, navigator, args, uiState)
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.observeDownloads()
    }

    // Sets both cut-out flags, then runs the cut-out on the view model's scope with the IO
    // dispatcher, so it is not tied to this composition; the callback clears both flags and opens
    // the cut-out screen only on success.
    fun startCutout(fromCache: Boolean) {
        cutoutLoading = true
        cutoutRunning.value = true
        val onFinished: (Boolean) -> Unit = { success ->
            cutoutLoading = false
            cutoutRunning.value = false
            if (success) navigator.openCutout(args, viewModel)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.runCutout(onFinished, fromCache)
        }
    }

    // Uses the same flags as startCutout, but nothing is launched unless cutoutType is set and
    // cutoutIndex is 0 or more.
    fun startVipCutout() {
        cutoutLoading = true
        cutoutRunning.value = true
        val onFinished: (Boolean) -> Unit = { success ->
            cutoutLoading = false
            cutoutRunning.value = false
            if (success) viewModel.onVipCutoutDone(navigator, args)
        }
        val type = viewModel.cutoutType
        if (type != null) {
            val index = viewModel.cutoutIndex
            if (index >= 0) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.runVipCutout(type, index, context, onFinished)
                }
            }
        }
    }

    // Index -1 returns before any state changes. Otherwise a cached result for the key runs from
    // the cache even without a subscription, a subscriber runs the VIP cut-out, and anyone else
    // gets the subscribe flag.
    fun onCutoutTypeSelected(type: CutoutType, index: Int) {
        if (index == -1) {
            return
        }
        viewModel.cutoutType = type
        viewModel.cutoutIndex = index
        // A null key skips the cache check and falls through to the subscription test.
        val key = viewModel.cutoutCacheKey(type, index)
        if (key != null && viewModel.cutoutCache.containsKey(key)) {
            startCutout(true)
            return
        }
        if (viewModel.subscribeState == SubscribeState.InSubscribe) {
            startVipCutout()
            return
        }
        viewModel.showSubscribeDialog.value = true
    }

    fun exitEditor() {
        // A running cut-out is marked cancelled through the shared task, and both flags are
        // cleared before the editor itself is cleared.
        if (cutoutRunning.value) {
            val task = viewModel.cutoutTask
            task.cancelled = true
            cutoutLoading = false
            cutoutRunning.value = false
            showToast(R.string.cancel_cutout)
        }
        viewModel.clearEditor()
        // Non-subscribers with an ad source may see an interstitial; navigation then happens in
        // its callback, and the early return keeps popBack from running twice.
        if (adSource != null && viewModel.subscribeState != SubscribeState.InSubscribe) {
            if (InterstitialPolicy.shouldShow(adSource)) {
                InterstitialAdManager.show(if (fromSearch) "search_cp" else "wall_cp", args.id.toString()) {
                    navigator.popBack()
                }
                return
            }
        }
        navigator.popBack()
    }

    Box(Modifier.fillMaxSize()) {
        // Pending text is passed to the canvas only in the text edit panel or when the selected
        // index has no stored text; otherwise null is passed.
        val textState = if (uiState.panel != EditorPanel.TextEdit &&
            content.value.texts.getOrNull(textIndex) != null
        ) {
            null
        } else {
            pendingText.value
        }

        // The gesture modifiers are chained, each with an enable flag for its panel, lambdas that
        // read current content and state when a gesture runs, and view-model handlers; photo and
        // filter gestures share the held selection, editing layer and transform.
        val canvasModifier = canvasGestures(
            uiState.panel == EditorPanel.None,
            { content.value.views },
            { content.value.texts },
            { content.value },
            { viewModel.onCanvasTap(it) },
            viewModel::onCanvasScale,
            viewModel::onCanvasRotate
        ).photoGestures(
            isPhotoPanel,
            { content.value },
            { uiState },
            viewModel::onPhotoTransform,
            viewModel::onPhotoGesture,
            { selectedViewState },
            { selectedViewState = it },
            { editingLayer },
            { editingLayer = it },
            { gestureTransform },
            { gestureTransform = it },
            viewModel::onPhotoTransformEnd
        ).filterGestures(
            uiState.panel == EditorPanel.Filter,
            { content.value },
            { uiState },
            viewModel::onFilterTransform,
            viewModel::onFilterGesture,
            { selectedViewState },
            { selectedViewState = it },
            { editingLayer },
            { editingLayer = it },
            { gestureTransform },
            { gestureTransform = it },
            viewModel::onFilterTransformEnd
        ).stickerGestures(
            isStickerPanel,
            { content.value },
            { uiState },
            viewModel::onStickerTransform,
            viewModel::onStickerGesture
        ).textGestures(
            isTextMode,
            { content.value },
            { uiState },
            { viewModel.onTextTap(it) },
            viewModel::onTextGesture
        )

        // Scale and offset go in as lambdas, so the animated values are read where the canvas
        // calls them; the last lambda stores the text the canvas reports as pending text.
        DiyCanvas(
            uiState.introState,
            content.value,
            lottieView,
            null,
            layerIndex,
            pageIndex,
            textIndex,
            uiState.panel,
            editingLayer,
            selectedViewState,
            textState,
            { contentScale },
            { contentOffset },
            canvasModifier,
            adHolder,
            { index, from, to -> editHistory.add(EditRecord(index, from, to)) },
            { editHistory.remove(it) },
            viewModel::onLayerSelected,
            viewModel::onLayerLongPressed,
            viewModel::onLayerMoved,
            { viewModel.onLayerDeleted(it) },
            viewModel::onLayerSwapped,
            { text, _ -> pendingText.value = text }
        )

        // In full screen the icon shows the half-screen image; tapping it toggles the mode, which
        // also changes the sticker panels' height.
        if (uiState.panel == EditorPanel.StickerAdd || uiState.panel == EditorPanel.StickerEdit) {
            Image(
                painterResource(if (isFullScreen) R.drawable.ic_diy_half_screen else R.drawable.ic_diy_full_screen),
                null,
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 50.dp, end = 15.dp)
                    .size(36.dp)
                    .clickable(onClick = { viewModel.toggleFullScreen() })
            )
        }

        NativeAdBanner(showAd, nativeAd, null)

        // idle means no panel is open and no colour tip is showing; the top bar's second flag also
        // needs the intro to be past the Lottie stage, and the tool bar needs idle as well.
        val idle = uiState.panel == EditorPanel.None && !showColorDialog.value
        DiyTopBar(
            uiState.isEdited,
            idle && uiState.introState != IntroState.LOTTIE_INTRO,
            {
                // With unsaved changes, exiting first asks through the exit dialog; otherwise the
                // exit is reported and the editor is left at once.
                if (viewModel.hasUnsavedChanges()) {
                    showExitDialog = true
                } else {
                    trackSecondClick(statPage, diyType, entrance, category = categoryId)
                    exitEditor()
                }
            },
            {
                // A colour tip comes first when the wallpaper carries a diywall_color and the view
                // model asks for it; otherwise the save runs in the screen's scope, and the ad is
                // hidden once save returns.
                if (args.moreInfo?.diywall_color != null && viewModel.needsColorTip(uiState)) {
                    showColorDialog.value = true
                } else {
                    scope.launch {
                        viewModel.save(args, diyType, editHistory.toList(), lottieView, adHolder)
                        showAd = false
                        nativeAd = null
                    }
                }
            }
        )

        if (idle && uiState.showToolBar) {
            DiyToolBar(
                uiState.isEdited,
                args.isLive,
                uiState.isVip,
                uiState.toolConfig,
                { viewModel.onAddText(args, diyType) },
                { viewModel.onAddSticker(args, diyType) },
                { viewModel.onAddFilter(args, diyType) },
                { viewModel.onChangePhoto(args, diyType, context, panelHeightOverride, pendingText) },
                {
                    // The third-level click is reported before the view model handles the cut-out
                    // click.
                    trackThirdClick(diyType, statPage, entrance, categoryId)
                    viewModel.onCutoutClick()
                },
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(120.dp)
            )
        }

        // Offset by the sticker panel's animated value, so it slides with that panel.
        DiyBottomBar(
            Modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, stickerPanelOffset.roundToInt()) },
            viewModel.currentToolIcon(),
            { tool, _, _ -> viewModel.onToolClick(context, content.value, args, diyType, tool) },
            { viewModel.onToolLongClick(it, navigator, args, content.value) },
            { trackSecondClick(diyType, statPage, entrance) },
            { trackSecondClick(diyType, statPage, entrance, category = categoryId) },
            { viewModel.onToolDone(args, diyType) },
            { navigator.navigate(it) },
            { if (!cutoutLoading) viewModel.onPanelSelected(it) },
            { viewModel.onToolVisibleChanged(it) },
            selectedTool
        )

        // Runs on the same panel transition, crossfading the old and new panel's content at the
        // bottom.
        panelTransition.AnimatedContent(
            Modifier.align(Alignment.BottomCenter),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.BottomCenter
        ) { panel ->
            DiyEditorPanel(
                panel,
                args,
                diyType,
                viewModel,
                context,
                navigator,
                layerIndex,
                filterResourceId,
                pageIndex,
                content.value,
                cutoutLoading,
                cutoutRunning,
                photoItems.value,
                stickerItems.value,
                { type, index -> onCutoutTypeSelected(type, index) }
            )
        }

        // The filter list sits 193 dp above the bottom, the same height panelHeight gives the
        // Filter panel, so it rests on top of that panel.
        if (uiState.panel == EditorPanel.Filter && filters.value.isNotEmpty()) {
            FilterList(
                filters.value,
                filterThumbnails,
                viewModel::onFilterSelected,
                viewModel::onFilterReset,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 193.dp),
                viewModel.selectedFilterId
            )
        }

        // Shown only when a text is selected; an out-of-range index falls back to a default
        // TextState.
        if (uiState.panel == EditorPanel.TextStyle && textIndex != -1) {
            TextStylePanel(
                Modifier.align(Alignment.BottomCenter),
                content.value.texts.getOrNull(textIndex) ?: TextState(),
                { viewModel.onTextStyleDone(args, diyType, pendingText) },
                { viewModel.onTextStyleCancel(textIndex, panelHeightOverride, content.value, pendingText) },
                { trackSecondClick(it, diyType, statPage) },
                { font, fromUser -> viewModel.updateTextFont(textIndex, context, args, diyType, font, fromUser, content.value) },
                { viewModel.updateTextColor(textIndex, context, content.value, it) },
                { viewModel.updateTextSize(textIndex, context, content.value, it) },
                { viewModel.updateTextAlign(textIndex, context, content.value, it) },
                { viewModel.updateTextStyle(textIndex, context, args, diyType, content.value, it) },
                { viewModel.updateTextShadow(textIndex, context, content.value, it) },
                { viewModel.updateTextStroke(textIndex, context, content.value, it) }
            )
        }

        // Shown only while there is pending text; each change replaces it with the view model's
        // result, and confirm commits it, then clears the pending text and the measured height.
        if (uiState.panel == EditorPanel.TextEdit) {
            val editing = pendingText.value
            if (editing != null) {
                TextEditPanel(
                    Modifier.align(Alignment.BottomCenter),
                    editing.text,
                    { pendingText.value = viewModel.onTextChanged(editing, context, it) },
                    {
                        viewModel.onTextConfirmed(textIndex, editing, context, args, diyType, it, content.value)
                        pendingText.value = null
                        panelHeightOverride.value = 0f
                    },
                    { height -> panelHeightOverride.value = with(density) { height.toPx() } }
                )
            }
        }

        // Dismissing the tip hides it and passes the Lottie view (null for still wallpapers) to
        // the view model.
        if (showColorDialog.value) {
            ColorTipDialog(args.moreInfo?.diywall_color) {
                showColorDialog.value = false
                viewModel.onColorTipDismissed(lottieView)
            }
        }

        val showSaveDialog by viewModel.showSaveDialog.collectAsState()
        val showUnlockDialog by viewModel.showUnlockDialog.collectAsState()
        val showRewardDialog by viewModel.showRewardDialog.collectAsState()
        // The loading flag is on while a cut-out is loading, a cut-out is being prepared or the
        // photo hint is showing.
        DiyDialogs(
            activity,
            args.isLive,
            cutoutLoading || isCutoutPreparing || showPhotoHint,
            uiState.isSaveEnabled,
            showSaveDialog,
            showUnlockDialog,
            showRewardDialog,
            showExitDialog,
            { viewModel.dismissSaveDialog() },
            { viewModel.unlock(args, context) },
            { viewModel.dismissUnlockDialog() },
            { scope.launch { viewModel.watchReward(context, it) } },
            { viewModel.dismissRewardDialog() },
            { showExitDialog = false },
            {
                showExitDialog = false
                exitEditor()
            },
            { viewModel.saveAndExit(context, args) },
            { navigator.popBack() },
            null
        )

        // The download dialog's first action starts a cut-out that is not read from the cache, and
        // the last starts the VIP cut-out.
        CutoutDialog(
            showDownloadDialog,
            downloadProgress,
            { startCutout(false) },
            { viewModel.cancelCutoutDownload(navigator, args) },
            { startVipCutout() }
        )
        // The subscribe flag runs the cut-out's subscribe choice (ToggleOffAction): it clears the flag and opens the paywall.
        if (viewModel.showSubscribeDialog.value) {
            // Keyed on Unit, so it runs once each time the flag turns true and this block enters
            // composition.
            LaunchedEffect(Unit) { ToggleOffAction(navigator, null, viewModel.showSubscribeDialog, 11).invoke() }
        }

        // Drawn last in the Box, so the spinner sits above every other layer while loading.
        if (uiState.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    // Back closes things in order: the colour tip first, then an open panel along with its pending
    // text and measured height, then the unsaved-changes prompt, and only then exits.
    BackHandler {
        if (showColorDialog.value) {
            showColorDialog.value = false
            viewModel.onColorTipDismissed(lottieView)
        } else if (uiState.panel != EditorPanel.None) {
            viewModel.closePanel(textIndex, pendingText.value)
            pendingText.value = null
            panelHeightOverride.value = 0f
        } else if (viewModel.hasUnsavedChanges()) {
            showExitDialog = true
        } else {
            trackSecondClick(statPage, diyType, entrance, category = categoryId)
            exitEditor()
        }
    }
}

/**
 * Any exception from loading, including the cast when the result is not a NativeAd, yields null,
 * so callers simply show no ad.
 */
private suspend fun loadNativeAd(holder: NativeAdHolder): NativeAd? {
    return try {
        holder.adSource.load() as NativeAd
    } catch (e: Exception) {
        e.message
        null
    }
}

/**
 * The editor's second-level click report as the first commit's compiled pieces call it (the text style panel's
 * Done, TextStyleDoneAction): [action] the editor's kind, [button] the part clicked, [value] what was done there;
 * the last two fields and the mask of defaulted ones (compiled form) are not reported.
 */
fun trackWallpaperSection(args: Analytics, action: String, button: String, value: String?, category: Long?, page: String?, defaults: Int) {
    // The page is derived from isLive the same way statPage is in DiyScreen, for example "diylive"
    // for a live wallpaper.
    StatReporter.report(
        event = "c000_diywallpaper_sec_cli",
        action = action,
        page = if (args.isLive) "diylive" else "diywall",
        resId = args.id,
        button = button,
        value = value,
    )
}
