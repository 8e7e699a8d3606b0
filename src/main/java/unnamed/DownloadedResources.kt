package unnamed

// Rows of the resource database's downloaded-resource tables: each keeps a catalog resource's id,
// the URL it was downloaded from and where its files were stored (columns id, resource_id,
// download_path, storage_path), like ThemeMaterialResource.

/** widget_resource */
data class WidgetResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** lottie_resource */
data class LottieResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** wallpaper_resource */
data class WallpaperResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** diy_res */
data class DiyResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** diy_filter */
data class DiyFilterResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** theme_wallpaper_resource */
data class ThemeWallpaperResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** theme_icon_resource */
data class ThemeIconResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)

/** control_center_resource */
data class ControlCenterResource(val id: String, val resourceId: Long, val downloadPath: String, val storagePath: String)
