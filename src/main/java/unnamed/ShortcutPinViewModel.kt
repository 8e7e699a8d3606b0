package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.Gson
import unnamed.TypeToken
import com.dalsaren.worldroid.activity.ThemeIconProxyActivity
import com.dalsaren.worldroid.ui.subject.app.AppInfo
import com.dalsaren.worldroid.ui.subject.install.icon.AppSortItem
import com.dalsaren.worldroid.ui.subject.install.icon.IconSelectionState
import com.dalsaren.worldroid.ui.subject.install.icon.ShortcutRequest
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIcon
import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperState
import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidget
import com.dalsaren.worldroid.ui.subject.install.widget.WidgetSelectionState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.time.LocalDate
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconContent

class ShortcutPinViewModel : ViewModel() {


    // Shortcut pinning state
    var pendingRequest: ShortcutRequest? = null
    /**
     * Requests still waiting to be pinned, taken from the front one at a time by pinNextShortcut.
     */
    val pendingShortcuts: ArrayDeque<ShortcutRequest> = ArrayDeque()
    /**
     * The whole batch being pinned; after the queue empties, its ids are compared with the pinned
     * shortcuts to decide whether the step advances.
     */
    var shortcutRequests: List<ShortcutRequest> = emptyList()
    /**
     * Set back to false by pinNextShortcut when the queue runs out.
     */
    var isPinning = false
    var pinRequested = false

    // Loading state
    val _loadingState = MutableStateFlow(false)
    val loadingFlow = _loadingState.asStateFlow()

    val _iconItemsState = MutableStateFlow<List<ThemeIcon>>(emptyList())
    val iconItemsFlow = _iconItemsState.asStateFlow()
    var themeContent: ThemeContent? = null

    // The install page's load on entry (ThemeInstallLoad): done once, the tab it came from, its tabs
    var initialized = false
    var sourceTabId: Long? = null
    val tabsState = MutableStateFlow<List<String>>(emptyList())

    // Install step flags
    val _sortState = MutableStateFlow(ThemeInstallFlags(false, false, false, false))
    val sortFlow = _sortState.asStateFlow()
    var shortcutId: Long? = null

    val _wallpaperState = MutableStateFlow(ThemeWallpaperState())
    val wallpaperFlow = _wallpaperState.asStateFlow()
    var limitEnabled: Boolean = false
    /**
     * Upper bound for selected icons, applied only while limitEnabled is true; selecting exactly
     * maxIcons does not count as over the limit.
     */
    var maxIcons: Int = 5
    /**
     * Starts at -1 until something assigns it.
     */
    var selectedIndex: Int = -1

    // Icon selection
    val _themeIconsState = MutableStateFlow<List<ThemeIcon>>(emptyList())
    val themeIconsFlow = _themeIconsState.asStateFlow()
    val _iconSelectionState = MutableStateFlow(IconSelectionState())
    val iconSelectionFlow = _iconSelectionState.asStateFlow()
    val _checkedState = MutableStateFlow(false)
    val checkedFlow = _checkedState.asStateFlow()

    // Widget selection
    val _widgetsState = MutableStateFlow<List<ThemeWidget>>(emptyList())
    val widgetsFlow = _widgetsState.asStateFlow()
    val _widgetSelectionState = MutableStateFlow(WidgetSelectionState())
    val widgetSelectionFlow = _widgetSelectionState.asStateFlow()

    // Step state
    val _stepState = MutableStateFlow(LoadState2.Init)
    val stepFlow = _stepState

    val jobHolder = AdCache(null)

    /**
     * Runs when the ViewModel is destroyed: the three cache helpers are cleared and
     * jobHolder.clearAll is called.
     */
    override fun onCleared() {
        CacheFileHelper.clearCache()
        CacheFileHelper.clearAudioCache()
        CacheFileHelper.clearAlbumCache()
        jobHolder.clearAll()
    }

    /**
     * Maps the step index 0, 1 or 2 to the withStep argument 14, 13 or 11 in an atomic update of
     * the sort flags, and any other index leaves the state as it is. pinNextShortcut passes 1 once
     * a shortcut lands on the launcher.
     */
    fun updateStep(step: Int) {
        _sortState.update { state ->
            when (step) {
                0 -> state.withStep(14)
                1 -> state.withStep(13)
                2 -> state.withStep(11)
                else -> state
            }
        }
    }

    /**
     * Only ThemeIconContent entries with an appInfo are counted. With no such entries, isCheckedAll
     * stays false rather than reading as all selected.
     */
    fun updateIconSelection(items: ArrayList<Any>) {
        val themeItems = items.filterIsInstance<ThemeIconContent>().map { it.data }
        val availableItems = themeItems.filter { it.appInfo != null }
        val selectedCount = availableItems.count { it.isSelected }

        var reachedMax = false
        var isCheckedAll = false
        if (availableItems.isNotEmpty()) {
            isCheckedAll = selectedCount == availableItems.size
        }

        if (limitEnabled && selectedCount > maxIcons) {
            reachedMax = true
        }

        // For example, three ThemeIconContent entries with an appInfo, two of them selected, with
        // limitEnabled true and maxIcons 5, give IconSelectionState(true, false, false). Six of
        // six selected under the same limit give (true, true, true).
        _iconSelectionState.value = IconSelectionState(selectedCount > 0, reachedMax, isCheckedAll)
    }

    /**
     * Works through the queue one request per call. A request the platform accepts ends the call,
     * so the next entry is only taken on a later call. A refused or throwing request is skipped at
     * once by recursing, so the recursion depth grows with the run of consecutive failures.
     */
    fun pinNextShortcut() {
        if (pendingShortcuts.isEmpty()) {
            // All requests handled; mark the step done if any requested shortcut got pinned
            val manager = Util.getApplication().getSystemService(ShortcutManager::class.java)!!
            // Only shortcuts this app currently has pinned are listed, so a request the user
            // declined or later removed does not count.
            val currentlyPinned = manager.pinnedShortcuts.map { it.id }

            if (shortcutRequests.any { it.id in currentlyPinned }) {
                updateStep(1)
            }

            // Clearing these three fields ends the batch; a new batch needs shortcutRequests and
            // pendingShortcuts filled again.
            isPinning = false
            shortcutRequests = emptyList()
            pendingRequest = null
            return
        }

        try {
            val request = pendingShortcuts.removeFirst()
            // Set before the request is sent so that it still names the request in flight after
            // this call returns.
            pendingRequest = request
            val requested = requestPinShortcut(Util.getApplication(), request)
            if (!requested) {
                pinNextShortcut()
            }
        } catch (e: Exception) {
            e.message
            pinNextShortcut()
        }
    }

    /**
     * Chooses by the ordinal of model.widgetType and returns the starting customization for that
     * widget. It returns null when the type has no branch or its content is missing.
     */
    suspend fun createWidget(model: WidgetModel): WidgetCustomize? {
        return when (model.widgetType.ordinal) {
            WidgetType.album.ordinal -> {
                // A model without an album place gets no customization; the photo count becomes
                // the config size.
                val element = WidgetRenderer.findAlbumPlace(model) ?: return null

                WidgetCustomize(
                    albumConfig = AlbumConfig(
                        albumSubCategory = element.albumSubCategory?.name,
                        androidAnimType = element.androidAnimType,
                        size = element.photoPaths.size
                    )
                )
            }
            WidgetType.bubbles.ordinal -> {
                val element = WidgetRenderer.getBubblesContent(model) ?: return null
                // A missing or non-numeric count parses to 0, and any count of 0 or less returns
                // null.
                val bubbleCount = element.bubblesData?.bubbleCount?.toIntOrNull() ?: 0
                if (bubbleCount <= 0) return null

                val audioFileName = element.bubblesData?.audiosData?.audios
                val folderPath = element.bubblesData?.audiosData?.folderPath
                // Names are split on commas without trimming, and each becomes a full path under
                // model.folderPath with the optional sub-folder in between. With model.folderPath
                // "/w", folderPath "a" and audios "x.mp3,y.mp3", the list is "/w/a/x.mp3" and
                // "/w/a/y.mp3".
                val audioFileNames = if (!audioFileName.isNullOrEmpty()) {
                    val names = audioFileName.split(",")
                    names.map { name ->
                        if (!folderPath.isNullOrEmpty()) {
                            "${model.folderPath}${File.separator}${folderPath}${File.separator}${name}"
                        } else {
                            "${model.folderPath}${File.separator}${name}"
                        }
                    }
                } else {
                    emptyList()
                }

                // The bubbles start unpressed with zero clicks, and today's date is stored in
                // LocalDate's yyyy-MM-dd text form.
                val currentDate: LocalDate = LocalDate.now()
                WidgetCustomize(
                    bubblesConfig = BubblesConfig(
                        bubblesState = List(bubbleCount) { false },
                        clickCount = 0,
                        lastDailyResetDate = currentDate.toString(),
                        audioList = audioFileNames
                    )
                )
            }
            WidgetType.todoList.ordinal -> {
                val element = WidgetRenderer.getTodoContent(model)
                val raw = element?.category
                val category = if (raw != null) TodoCategories.normalize(raw) else TodoCategories.DEFAULT

                // When the repository has no count for the category, no customization is created.
                val count = TodoRepository.fetchCount(category) ?: return null
                WidgetCustomize(
                    todoCategoryId = count,
                    todoCategoryKey = category
                )
            }
            else -> null
        }
    }

    /**
     * The config is removed from jobHolder first. The list filter then compares by equality, so
     * only ad entries whose slot or config equals this one are dropped. Types other than 1 and 2
     * only touch jobHolder.
     */
    fun removeIcon(config: AdConfig2) {
        jobHolder.remove(config)

        // Drop the ad entries bound to this config from the icon or widget list.
        when (config.type) {
            1 -> _themeIconsState.value =
                _themeIconsState.value.filter { icon -> !(icon is AdThemeIcon && icon.slot == config) }
            2 -> _widgetsState.value =
                _widgetsState.value.filter { widget -> !(widget is AdThemeWidget && widget.config == config) }
        }
    }

    /**
     * Downloads the resource folder, lists its image files and orders them by the sort values in
     * the bundled theme/app_sort.json asset.
     */
    suspend fun loadSortedApps(res: GeniusResp.GeniusRespItem.BasicModule.Resource): List<String> {
        // An empty or null url, or a download with no path, leaves folder null, and the method
        // then returns an empty list.
        val folder = res.url?.takeIf { it.isNotEmpty() }?.let { url ->
            MaterialRepository.download(url)?.path
        }
        val packages = folder?.let { WidgetUtils6.listImageFiles(it) } ?: emptyList()
        if (packages.isEmpty()) return packages

        val sortItems = Util.getApplication().assets.open("theme/app_sort.json")
            .bufferedReader()
            .use { Gson().fromJson<List<AppSortItem>>(it, object : TypeToken<List<AppSortItem>>() {}.type) }
            .associate { it.name to it.sort }

        // sortedBy puts names missing from the asset first, since null compares below any value,
        // and keeps their order because the sort is stable. With sorts a=2 and b=1, the files [a,
        // c, b] become [c, b, a].
        return packages.sortedBy { pkg -> sortItems[pkg] }
    }

    companion object {
        /**
         * Returns true only when the launcher accepted the pin request. An unsupported launcher,
         * an icon file that cannot be decoded, or any exception gives false.
         */
        fun requestPinShortcut(application: Application, request: ShortcutRequest): Boolean {
            try {
                val manager = application.getSystemService(ShortcutManager::class.java)!!
                if (manager.isRequestPinShortcutSupported) {
                    val pkg = request.packageName
                    // The shortcut opens the proxy activity inside this app, with the package to
                    // launch in the target_package extra, rather than opening the target app
                    // directly.
                    val launchIntent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        setClassName(application.packageName, ThemeIconProxyActivity::class.java.name)
                        addCategory(Intent.CATEGORY_LAUNCHER)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        putExtra("target_package", pkg)
                    }

                    val icon = try {
                        // 直接使用 BitmapFactory 加载本地图标
                        val bitmap = android.graphics.BitmapFactory.decodeFile(request.iconPath)
                        bitmap?.let {
                            // The decoded bitmap is scaled to a square of dpToPx(108) on each side
                            // with filtering, whatever its original aspect ratio.
                            val size = application.dpToPx(108)
                            val scaledBitmap = Bitmap.createScaledBitmap(it, size, size, true)
                            Icon.createWithBitmap(scaledBitmap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (icon != null) {
                        // request.id becomes the shortcut id, which is what pinNextShortcut later
                        // looks for among the pinned shortcuts.
                        val builder = ShortcutInfo.Builder(application, request.id)
                            .setShortLabel(request.appName)
                            .setLongLabel(request.appName)
                            .setIcon(icon)
                            .setIntent(launchIntent)

                        // Bind the shortcut to the proxy activity except on vivo devices.
                        if (!Build.MANUFACTURER.equals("vivo", ignoreCase = true) &&
                            !Build.BRAND.equals("vivo", ignoreCase = true)) {
                            builder.setActivity(
                                ComponentName(application, ThemeIconProxyActivity::class.java)
                            )

                        }

                        val shortcut = builder.build()

                        // No callback intent is passed, so the result only tells that the request
                        // was sent, not that the user pinned it.
                        return manager.requestPinShortcut(shortcut, null)
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            return false
        }

        /**
         * Tries the package names in order and returns the first one installed. Lookups that throw
         * are swallowed, and null comes back when none resolves or the list is empty.
         */
        fun findAppInfo(pm: PackageManager, pkgNames: List<String>): AppInfo? {
            for (pkg in pkgNames) {
                try {
                    val info = pm.getApplicationInfo(pkg, 0)
                    return AppInfo(
                        appName = pm.getApplicationLabel(info).toString(),
                        packageName = info.packageName,
                        icon = pm.getApplicationIcon(info)
                    )
                } catch (e: Exception) {}
            }
            return null
        }

        fun findAppInfoByIntent(pm: PackageManager, intent: Intent): AppInfo? {
            // When several activities match, the first result's application is used; with no match
            // the result is null.
            val resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfos.isNotEmpty()) {
                val info = resolveInfos[0].activityInfo.applicationInfo
                return AppInfo(
                    appName = pm.getApplicationLabel(info).toString(),
                    packageName = info.packageName,
                    icon = pm.getApplicationIcon(info)
                )
            }
            return null
        }

        /**
         * Copies the file into the shared image collection and returns its new Uri. It returns
         * null when the source is missing, the insert fails, or either write step throws.
         */
        fun saveWallpaperToGallery(context: Context, path: String): Uri? {
            val sourceFile = File(path)
            if (!sourceFile.exists()) return null
            // The display name carries a millisecond timestamp and no extension, and the MIME type
            // is always image/jpeg whatever the source format.
            val fileName = "Dalsaren_wallpaper_${System.currentTimeMillis()}"
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // IS_PENDING 1 keeps the new entry hidden from other apps until the copy finishes
                // and the flag is cleared below.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                try {
                    resolver.openOutputStream(uri)?.use { out ->
                        FileInputStream(sourceFile).use { input ->
                            AppUtils2.copyStream(input, out)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A partial copy is deleted so that no half-written entry is left; a failure
                    // of that delete is ignored.
                    runCatching { resolver.delete(uri, null, null) }
                    return null
                }
                try {
                    // Reusing contentValues after clear means the update sends only the pending
                    // flag.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                    return uri
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }
    }

    init {
        // _loadingState stays true while the selected theme is fetched, and finally resets it even
        // when the fetch throws or the scope is cancelled. themeContent stays null when nothing is
        // selected.
        viewModelScope.launch {
            _loadingState.value = true
            try {
                themeContent = ThemeMaterialRepository.getSelectedThemeIcon()?.content
            } finally {
                _loadingState.value = false
            }
        }
    }

}
