/*
 * Turns the text of a workshop folder's config.json into a ControlModel. loadModel checks that
 * config.json and a drawable folder exist, reads the file and hands it to parseModel. parseModel
 * checks the schema version first. It then fills the design, grid and status-bar settings, using
 * defaults where values are missing or out of range. Next it builds one typed entity per
 * component, resolving image names against the drawable folder through
 * WidgetUtils8.resolveInsideDir. Components are kept in input order, and one that fails the id,
 * geometry or overlap check is skipped without failing the whole model.
 */
package unnamed

import unnamed.Gson
import com.google.gson.JsonArray
import unnamed.JsonObject
import com.google.gson.JsonPrimitive
import com.dalsaren.worldroid.control.entity.AirplaneModeEntity
import com.dalsaren.worldroid.control.entity.AlarmEntity
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.control.entity.BluetoothEntity
import com.dalsaren.worldroid.control.entity.BrightnessEntity
import com.dalsaren.worldroid.control.entity.CalculatorEntity
import com.dalsaren.worldroid.control.entity.CameraEntity
import com.dalsaren.worldroid.control.entity.ControlDesignEntity
import com.dalsaren.worldroid.control.entity.ControlGridEntity
import com.dalsaren.worldroid.control.entity.ControlGridLayout
import com.dalsaren.worldroid.control.entity.ControlModel
import com.dalsaren.worldroid.control.entity.ControlRect
import com.dalsaren.worldroid.control.entity.ControlStatusBarAppearanceEntity
import com.dalsaren.worldroid.control.entity.ControlStatusBarEntity
import com.dalsaren.worldroid.control.entity.ControlStatusBarPresetStyle
import com.dalsaren.worldroid.control.entity.ControlTextStyleEntity
import com.dalsaren.worldroid.control.entity.DecorationEntity
import com.dalsaren.worldroid.control.entity.FlashlightEntity
import com.dalsaren.worldroid.control.entity.FocusControlItemEntity
import com.dalsaren.worldroid.control.entity.MediaControlItemEntity
import com.dalsaren.worldroid.control.entity.MobileDataEntity
import com.dalsaren.worldroid.control.entity.QuickSettingItemEntity
import com.dalsaren.worldroid.control.entity.QuickSettingsEntity
import com.dalsaren.worldroid.control.entity.RingModeEntity
import com.dalsaren.worldroid.control.entity.RotationLockEntity
import com.dalsaren.worldroid.control.entity.ScreenshotEntity
import com.dalsaren.worldroid.control.entity.SystemSettingsEntity
import com.dalsaren.worldroid.control.entity.UnknownControlItemEntity
import com.dalsaren.worldroid.control.entity.VolumeEntity
import com.dalsaren.worldroid.control.entity.WifiEntity
import com.dalsaren.worldroid.control.entity.json.ControlConfigJsonEntity
import com.dalsaren.worldroid.control.entity.json.ControlGridJsonEntity
import com.dalsaren.worldroid.control.entity.json.ControlItemJsonEntity
import com.dalsaren.worldroid.control.entity.json.ControlRootJsonEntity
import com.dalsaren.worldroid.control.entity.json.ControlSchemaVersionJsonEntity
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds no per-call state apart from parsers. Each parseModel call creates its own Gson instances,
 * id set and item list, so concurrent calls share only that map.
 */
object ControlModelLoader {

    /**
     * Maps a schemaVersion to a ControlStyleParser, but parseModel uses it only as a membership
     * test on the version read from the JSON. It starts with key 1. Because it is a public
     * ConcurrentHashMap, keys can be added at runtime.
     */
    val parsers = ConcurrentHashMap<Int, ControlStyleParser>().apply {
        put(1, ControlStyleParser.INSTANCE)
    }

    /**
     * Parse ControlModel từ JSON string đã đọc sẵn.
     *
     * @param json     Nội dung config.json đã đọc
     * @param dirPath  Đường dẫn thư mục workshop (chứa config.json và drawable/)
     *                 Dùng để resolve file cục bộ trong drawable/
     * @return ControlModel nếu json hợp lệ, null nếu không
     */
    fun parseModel(json: String, dirPath: String): ControlModel? {
        // A first, lighter pass decodes only the version field, so a document with no usable
        // version is rejected before the full mapping. Any Gson failure, such as malformed JSON,
        // becomes null through runCatching.
        val schemaVersion = runCatching {
            Gson().fromJson(json, ControlSchemaVersionJsonEntity::class.java)?.schemaVersion
        }.getOrDefault(null)

        // Missing or unsupported schemaVersion → null
        if (schemaVersion == null || parsers[schemaVersion] == null) {
            return null
        }

        // Parse JSON
        val config = runCatching {
            // The second pass maps into the full DTO. A parse failure calls
            // ControlStyleParser.warmUp() and yields null. A JSON document that is just the null
            // literal also ends here through the elvis return.
            Gson().fromJson(json, ControlConfigJsonEntity::class.java)
        }.onFailure { ControlStyleParser.warmUp() }.getOrNull()
        ?: return null

        // Even if the parsers map holds other keys, only version 1 gets past this check. Adding a
        // key to parsers therefore does not by itself make another schema load.
        if (config.schemaVersion == null || config.schemaVersion != 1) {
            ControlStyleParser.warmUp() // log invalid schemaVersion
            return null
        }

        // Validate root, grid, componentList
        val root: ControlRootJsonEntity = config.root ?: return null
        // A missing root, grid or componentList ends parsing with null. An empty componentList is
        // allowed and gives a model with no items.
        val grid: ControlGridJsonEntity = root.grid ?: return null
        val componentList: List<ControlItemJsonEntity> = grid.componentList ?: return null

        // Base drawable dir
        val baseDir = File(dirPath)
        // Results of WidgetUtils8.resolveInsideDir against this folder are nullable. Single image
        // fields below store them as they are, while state-image maps drop the null entries. The
        // grid layout's x and y are accepted even when negative; only its width must be positive.
        val drawableDir = File(baseDir, "drawable")

        // Parse design config + áp dụng fallback cho giá trị không hợp lệ
        // Design: width/height thiếu hoặc ≤ 0 → dùng mặc định 412×915
        val design = ControlDesignEntity(
            width = config.design?.width?.takeIf { it > 0 } ?: 412,
            height = config.design?.height?.takeIf { it > 0 } ?: 915,
        )

        // Grid layout: từng trường thiếu hoặc width ≤ 0 → giữ giá trị mặc định của ControlLayouts
        val gridLayout = ControlGridLayout(
            x = grid.layout?.x ?: ControlLayouts.CONTROL_GRID_LAYOUT.x,
            y = grid.layout?.y ?: ControlLayouts.CONTROL_GRID_LAYOUT.y,
            width = grid.layout?.width?.takeIf { it > 0 } ?: ControlLayouts.CONTROL_GRID_LAYOUT.width,
        )
        // Grid gap: giá trị âm hoặc thiếu → dùng mặc định 16
        val controlGrid = ControlGridEntity(
            layout = gridLayout,
            horizontalGap = grid.horizontalGap?.takeIf { it >= 0 } ?: 16,
            verticalGap = grid.verticalGap?.takeIf { it >= 0 } ?: 16,
        )

        // Parse componentList
        val seenIds = mutableSetOf<String>()
        // validated holds the accepted items in input order, and the collision check scans it, so
        // the earlier of two overlapping items is the one kept. seenIds is filled during the id
        // check, before the geometry and overlap checks. An id therefore stays claimed even if its
        // item is dropped later, and any repeat of that id is rejected.
        val validated = mutableListOf<BaseControlItemEntity>()

        for (itemDto in componentList) {
            val id = itemDto.id
            // Accepts only a version-4 UUID written in canonical lowercase form. fromString also
            // parses uppercase text, but toString would then differ, so an uppercase copy of a
            // valid id fails the equality test. A null id throws inside runCatching and becomes
            // false.
            val isValidUuid = runCatching {
                val u = UUID.fromString(id)
                u.version() == 4 && id == u.toString()
            }.getOrDefault(false)
            // The id == null test lets the compiler treat id as non-null below; a null id has
            // already failed isValidUuid. A rejected item calls warmUp() and is skipped, and
            // parsing goes on with the next one.
            if (!isValidUuid || id == null || !seenIds.add(id)) {
                ControlStyleParser.warmUp()
                continue
            }

            val type = itemDto.type
            val controlType = ControlType.fromType(type)

            // Resolve position — vị trí không âm, cột + chiều rộng không vượt quá 4
            val defaultWidth = controlType.defaultWidth
            val defaultHeight = controlType.defaultHeight
            // A missing position defaults to -1, so the bounds check below rejects the item
            // instead of placing it at zero.
            val columnPosition = itemDto.columnPosition ?: -1
            val rowPosition = itemDto.rowPosition ?: -1
            // Quick settings items keep the default size of their type, ignore width/height from dto
            val isQuickSettings = controlType == ControlType.QUICK_SETTINGS || controlType == ControlType.QUICK_SETTINGS_WIDE
            // Quick-settings tiles always take their type's default size. Other types use the DTO
            // size when present, so an explicit 0 or negative size is not replaced but rejected
            // below.
            val width = if (isQuickSettings) defaultWidth else itemDto.width ?: defaultWidth
            val height = if (isQuickSettings) defaultHeight else itemDto.height ?: defaultHeight

            // Only the horizontal extent is bounded, by a four-column limit. Column 2 with width 2
            // ends at 4 and passes, while column 3 with width 2 reaches 5 and is skipped. Rows
            // have no upper limit here.
            if (columnPosition < 0 || rowPosition < 0 || width <= 0 || height <= 0 || columnPosition + width > 4) {
                ControlStyleParser.warmUp()
                continue
            }

            // rowType keeps the raw type string and is stored as typeName, while the mapped
            // controlType drives every branch below.
            val rowType = itemDto.type ?: ""
            // Missing or non-object content becomes an empty object. Every key lookup below then
            // runs against it and falls back to its default instead of failing.
            val contentObjOrEmpty = (itemDto.content as? JsonObject ?: JsonObject())

            val itemEntity: BaseControlItemEntity = when (controlType) {
                // QUICK_SETTINGS and QUICK_SETTINGS_WIDE have identical bodies. They differ only
                // in the controlType stored and the default size chosen above, so a change to
                // child parsing has to be made in both branches.
                ControlType.QUICK_SETTINGS -> {
                    val objects = ((contentObjOrEmpty.get("children") as? JsonArray)?.toList() ?: emptyList())
                        .map { it as? JsonObject ?: JsonObject() }
                    val types = listOf(
                        ControlType.AIRPLANE_SMALL,
                        ControlType.MOBILE_DATA_SMALL,
                        ControlType.WIFI_SMALL,
                        ControlType.BLUETOOTH_SMALL,
                    )
                    // Children are always these four tiles in this fixed order, whatever order or
                    // count the JSON gives. For each tile, the first JSON child whose type maps to
                    // it supplies the content. A tile with no matching child gets an empty content
                    // object and so no state images.
                    val children = types.map { childType ->
                        val jobject = objects.firstOrNull { obj ->
                            ControlType.fromType(obj.asDocStr("type")) == childType
                        }?.get("content") as? JsonObject ?: JsonObject()
                        val stateImages = jobject.parseStateImages()
                        QuickSettingItemEntity(
                            typeName = childType.typeName,
                            connectivityType = when (childType) {
                                // Only the four small types are mapped here, so the non-small
                                // cases never match. BLUETOOTH_SMALL reaches the else branch.
                                ControlType.MOBILE_DATA, ControlType.MOBILE_DATA_SMALL -> ConnectivityType.MOBILE_DATA
                                ControlType.WIFI, ControlType.WIFI_SMALL -> ConnectivityType.WIFI
                                ControlType.AIRPLANE, ControlType.AIRPLANE_SMALL -> ConnectivityType.AIRPLANE
                                else -> ConnectivityType.BLUETOOTH
                            },
                            stateImages = stateImages.mapNotNull { (stateKey, value) ->
                                val resolved = WidgetUtils8.resolveInsideDir(drawableDir, value)
                                // State images whose file does not resolve are dropped, so a child
                                // can end up with an empty map.
                                if (resolved != null) stateKey to resolved else null
                            }.toMap()
                        )
                    }
                    QuickSettingsEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        background = (contentObjOrEmpty.asDocStr("background")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        children = children
                    )
                }
                ControlType.QUICK_SETTINGS_WIDE -> {
                    val objects = ((contentObjOrEmpty.get("children") as? JsonArray)?.toList() ?: emptyList())
                        .map { it as? JsonObject ?: JsonObject() }
                    val types = listOf(
                        ControlType.AIRPLANE_SMALL,
                        ControlType.MOBILE_DATA_SMALL,
                        ControlType.WIFI_SMALL,
                        ControlType.BLUETOOTH_SMALL,
                    )
                    val children = types.map { childType ->
                        val jobject = objects.firstOrNull { obj ->
                            ControlType.fromType(obj.asDocStr("type")) == childType
                        }?.get("content") as? JsonObject ?: JsonObject()
                        val stateImages = jobject.parseStateImages()
                        QuickSettingItemEntity(
                            typeName = childType.typeName,
                            connectivityType = when (childType) {
                                ControlType.MOBILE_DATA, ControlType.MOBILE_DATA_SMALL -> ConnectivityType.MOBILE_DATA
                                ControlType.WIFI, ControlType.WIFI_SMALL -> ConnectivityType.WIFI
                                ControlType.AIRPLANE, ControlType.AIRPLANE_SMALL -> ConnectivityType.AIRPLANE
                                else -> ConnectivityType.BLUETOOTH
                            },
                            stateImages = stateImages.mapNotNull { (stateKey, value) ->
                                val resolved = WidgetUtils8.resolveInsideDir(drawableDir, value)
                                if (resolved != null) stateKey to resolved else null
                            }.toMap()
                        )
                    }
                    QuickSettingsEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        background = (contentObjOrEmpty.asDocStr("background")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        children = children
                    )
                }
                ControlType.AIRPLANE_SMALL,
                ControlType.MOBILE_DATA_SMALL,
                ControlType.WIFI_SMALL,
                ControlType.BLUETOOTH_SMALL,
                ControlType.AIRPLANE,
                ControlType.MOBILE_DATA,
                ControlType.WIFI,
                ControlType.BLUETOOTH -> {
                    // Small variants get per-state images and an empty style map. Full-size
                    // variants get per-state styles and an empty image map. Exactly one of the two
                    // maps is read from content.
                    val isSmall = controlType == ControlType.AIRPLANE_SMALL ||
                                  controlType == ControlType.MOBILE_DATA_SMALL ||
                                  controlType == ControlType.WIFI_SMALL ||
                                  controlType == ControlType.BLUETOOTH_SMALL

                    val stateImageMap = if (isSmall) ControlStyleParser.resolveStateImages(contentObjOrEmpty, drawableDir) else emptyMap()
                    val stateStyleMap = if (isSmall) emptyMap() else ControlStyleParser.resolveStateStyles(contentObjOrEmpty, drawableDir)

                    // Both sizes build the text style from unprefixed keys in the same content
                    // object.
                    val textStyle = ControlStyleParser.buildTextStyle(contentObjOrEmpty, null, 3)

                    // The inner when picks the entity class by kind. All four constructors take
                    // the same positional arguments in the same order.
                    when (controlType) {
                        ControlType.AIRPLANE_SMALL, ControlType.AIRPLANE -> AirplaneModeEntity(id, controlType, rowType, columnPosition, rowPosition, width, height, stateImageMap, stateStyleMap, textStyle)
                        ControlType.MOBILE_DATA_SMALL, ControlType.MOBILE_DATA -> MobileDataEntity(id, controlType, rowType, columnPosition, rowPosition, width, height, stateImageMap, stateStyleMap, textStyle)
                        ControlType.WIFI_SMALL, ControlType.WIFI -> WifiEntity(id, controlType, rowType, columnPosition, rowPosition, width, height, stateImageMap, stateStyleMap, textStyle)
                        ControlType.BLUETOOTH_SMALL, ControlType.BLUETOOTH -> BluetoothEntity(id, controlType, rowType, columnPosition, rowPosition, width, height, stateImageMap, stateStyleMap, textStyle)
                        else -> return null
                    }
                }
                ControlType.MUSIC,
                ControlType.PLAY -> {
                    // Image fields stay nullable. When a key is absent, the texts default to empty
                    // strings, and the colors and time font sizes take the fixed values below.
                    val bg = WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("background")))
                    val ic = WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon")))
                    // musicStyle and singerStyle come from the same content through
                    // buildTextStyle, with the music and singer prefixes respectively.
                    MediaControlItemEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        background = bg,
                        icon = ic,
                        musicText = contentObjOrEmpty.asDocStr("musicText") ?: "",
                        singerText = contentObjOrEmpty.asDocStr("singerText") ?: "",
                        previous = (contentObjOrEmpty.asDocStr("play_prev")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        play = (contentObjOrEmpty.asDocStr("play_play")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        pause = (contentObjOrEmpty.asDocStr("play_pause")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        next = (contentObjOrEmpty.asDocStr("play_next")).let { WidgetUtils8.resolveInsideDir(drawableDir, it) },
                        musicStyle = ControlStyleParser.buildTextStyle(contentObjOrEmpty, "music", 5),
                        singerStyle = ControlStyleParser.buildTextStyle(contentObjOrEmpty, "singer", 5),
                        progressBackgroundColor = contentObjOrEmpty.asDocStr("progressBackgroundColor") ?: "#66FFFFFF",
                        progressForegroundColor = contentObjOrEmpty.asDocStr("progressForegroundColor") ?: "#FFFFFF",
                        currentTimeTextColor = contentObjOrEmpty.asDocStr("currentTimeTextColor") ?: "#FFFFFF",
                        totalTimeTextColor = contentObjOrEmpty.asDocStr("totalTimeTextColor") ?: "#CCFFFFFF",
                        currentTimeFontSize = contentObjOrEmpty.asDocDbl("currentTimeFontSize") ?: 10.0,
                        totalTimeFontSize = contentObjOrEmpty.asDocDbl("totalTimeFontSize") ?: 10.0,
                    )
                }
                // Brightness and volume take three images positionally, in this order: background,
                // foreground, icon.
                ControlType.BRIGHTNESS -> BrightnessEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("background"))),
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("foreground"))),
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                ControlType.VOLUME -> VolumeEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("background"))),
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("foreground"))),
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                ControlType.FOCUS_SMALL,
                ControlType.FOCUS -> {
                    // Focus follows the same small/full split as the connectivity tiles, but one
                    // entity class covers both sizes.
                    val isSmall = controlType == ControlType.FOCUS_SMALL
                    val stateImageMap = if (isSmall) ControlStyleParser.resolveStateImages(contentObjOrEmpty, drawableDir) else emptyMap()
                    val stateStyleMap = if (isSmall) emptyMap() else ControlStyleParser.resolveStateStyles(contentObjOrEmpty, drawableDir)

                    val textStyle = ControlStyleParser.buildTextStyle(contentObjOrEmpty, null, 3)

                    FocusControlItemEntity(id, controlType, rowType, columnPosition, rowPosition, width, height, stateImageMap, stateStyleMap, textStyle)
                }
                ControlType.ROTATION_LOCK -> {
                    // Rotation lock and ring mode use only their state images, with no icon
                    // fallback, unlike the flashlight.
                    val stateImages = ControlStyleParser.resolveStateImages(contentObjOrEmpty, drawableDir)
                    RotationLockEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        stateImages = stateImages,
                    )
                }
                ControlType.RING_MODE -> {
                    val stateImages = ControlStyleParser.resolveStateImages(contentObjOrEmpty, drawableDir)
                    RingModeEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        stateImages = stateImages,
                    )
                }
                // Camera, decoration, alarm, calculator, screenshot and system settings each take
                // a single image from the icon key.
                ControlType.CAMERA -> CameraEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                ControlType.DECORATION -> DecorationEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                ControlType.FLASHLIGHT -> {
                    val stateImages = ControlStyleParser.resolveStateImages(contentObjOrEmpty, drawableDir)
                    // If no state image resolves, the single icon stands in for both state keys
                    // "0" and "1". If the icon does not resolve either, the map stays empty.
                    val resolvedStateImages = if (stateImages.isNotEmpty()) {
                        stateImages
                    } else {
                        val fallback = WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon")))
                        if (fallback != null) mapOf("0" to fallback, "1" to fallback) else emptyMap()
                    }
                    FlashlightEntity(
                        id = id,
                        type = controlType,
                        typeName = rowType,
                        columnPosition = columnPosition,
                        rowPosition = rowPosition,
                        width = width,
                        height = height,
                        stateImages = resolvedStateImages,
                    )
                }
                ControlType.ALARM -> AlarmEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                ControlType.CALCULATOR -> CalculatorEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                // Keeps only primitive entries of captureModes, read as strings. A missing or
                // non-array value gives an empty list, and nulls, objects or nested arrays inside
                // it are dropped.
                ControlType.SCREENSHOT -> ScreenshotEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                    captureModes = (contentObjOrEmpty.get("captureModes") as? JsonArray)?.toList()
                        ?.mapNotNull { (it as? JsonPrimitive)?.asString } ?: emptyList(),
                )
                ControlType.SYSTEM_SETTINGS -> SystemSettingsEntity(
                    id, controlType, rowType, columnPosition, rowPosition, width, height,
                    WidgetUtils8.resolveInsideDir(drawableDir, (contentObjOrEmpty.asDocStr("icon"))),
                )
                // UNKNOWN keeps the raw content element untouched instead of reading keys from it,
                // and passes no controlType.
                ControlType.UNKNOWN -> UnknownControlItemEntity(
                    id = id,
                    typeName = rowType,
                    columnPosition = columnPosition,
                    rowPosition = rowPosition,
                    width = width,
                    height = height,
                    rawContent = itemDto.content,
                )
                else -> return null
            }

            // Check collision with items already added
            val newBounds = ColorPickerButton.computeItemRect(itemEntity, controlGrid)
            // Two rectangles collide only when they intersect on both axes, and the strict
            // comparisons allow edges that merely touch. For example, one at x 0 with width 100
            // and one at x 100 do not collide, because 100 < 100 is false. Both come from
            // ColorPickerButton.computeItemRect with the same grid. Each new item is compared with
            // every accepted one.
            val hasCollision = validated.any { other ->
                val otherBounds = ColorPickerButton.computeItemRect(other, controlGrid)
                newBounds.x < otherBounds.x + otherBounds.width &&
                newBounds.x + newBounds.width > otherBounds.x &&
                newBounds.y < otherBounds.y + otherBounds.height &&
                newBounds.y + newBounds.height > otherBounds.y
            }
            if (hasCollision) {
                ControlStyleParser.warmUp()
                continue
            }

            // An item is added only after the id, geometry and overlap checks have all passed.
            validated += itemEntity
        }

        // Parse top
        val configSchemaVersion = config.schemaVersion
        // A missing name becomes an empty string. configSchemaVersion is 1 at this point because
        // of the earlier check.
        val controlName = config.name ?: ""
        // The top background is resolved like item images and may be null.
        val topBackgroundPath = WidgetUtils8.resolveInsideDir(drawableDir, root.background)

        // statusBar stays null when root has no statusBar. A present one defaults to visible.
        val statusBar = root.statusBar?.let { statusBarDto ->
            val visible = statusBarDto.visible ?: true
            val layout = statusBarDto.layout
            // x and y are taken as given, even if negative. Width and height must be positive or
            // fall back to CONTROL_TOP_RECT.
            val statusBarGeom = ControlRect(
                x = layout?.x ?: ControlLayouts.CONTROL_TOP_RECT.x,
                y = layout?.y ?: ControlLayouts.CONTROL_TOP_RECT.y,
                width = layout?.width?.takeIf { it > 0 } ?: ControlLayouts.CONTROL_TOP_RECT.width,
                height = layout?.height?.takeIf { it > 0 } ?: ControlLayouts.CONTROL_TOP_RECT.height,
            )

            // A non-blank style selects a preset and ignores content entirely. Only a missing or
            // blank style leads to the custom-content check.
            val rawStyle = statusBarDto.style?.trim().orEmpty()
            val appearance = when {
                rawStyle.isNotEmpty() -> {
                    // Matching is case-insensitive after trimming, so " Black " gives BLACK. Any
                    // other text calls warmUp() and falls back to WHITE.
                    val preset = when (rawStyle.lowercase()) {
                        "white" -> ControlStatusBarPresetStyle.WHITE
                        "black" -> ControlStatusBarPresetStyle.BLACK
                        else -> {
                            statusBarDto.style  // log unsupported style
                            ControlStyleParser.warmUp()
                            ControlStatusBarPresetStyle.WHITE
                        }
                    }
                    ControlStatusBarAppearanceEntity.Preset(preset)
                }
                else -> {
                    val content = statusBarDto.content
                    // The custom appearance is chosen only when at least one of these fields has a
                    // value. Content that exists but is entirely empty still yields the WHITE
                    // preset.
                    val hasCustom = content != null && (
                        content.signal?.stateImages.hasNonBlankEntry() ||
                            content.wifi?.stateImages.hasNonBlankEntry() ||
                            content.battery?.stateImages.hasNonBlankEntry() ||
                            !content.battery?.text?.textColor.isNullOrBlank() ||
                            !content.battery?.text?.font.isNullOrBlank() ||
                            content.battery?.text?.fontSize != null ||
                            content.battery?.textPadding != null
                        )

                    if (hasCustom) {
                        // Missing battery text fields take defaults: white text, the named font,
                        // size 14.0 and padding 5. The three image maps are resolved against the
                        // drawable folder through resolveFileMap.
                        ControlStatusBarAppearanceEntity.Custom(
                            signalImages = ControlStyleParser.resolveFileMap(drawableDir, content?.signal?.stateImages),
                            wifiImages = ControlStyleParser.resolveFileMap(drawableDir, content?.wifi?.stateImages),
                            batteryImages = ControlStyleParser.resolveFileMap(drawableDir, content?.battery?.stateImages),
                            batteryTextStyle = ControlTextStyleEntity(
                                textColor = content?.battery?.text?.textColor ?: "#FFFFFF",
                                font = content?.battery?.text?.font ?: "defians_black",
                                fontSize = content?.battery?.text?.fontSize ?: 14.0,
                            ),
                            batteryTextPadding = content?.battery?.textPadding ?: 5,
                        )
                    } else {
                        ControlStatusBarAppearanceEntity.Preset(ControlStatusBarPresetStyle.WHITE)
                    }
                }
            }

            ControlStatusBarEntity(
                visible = visible,
                layout = statusBarGeom,
                appearance = appearance,
            )
        }

        // folderPath and drawablePath are stored as absolute paths built from dirPath, even when
        // dirPath was relative.
        return ControlModel(
            schemaVersion = configSchemaVersion,
            name = controlName,
            design = design,
            background = topBackgroundPath,
            statusBar = statusBar,
            grid = controlGrid,
            items = validated,
            folderPath = baseDir.absolutePath,
            drawablePath = drawableDir.absolutePath,
        )
    }

    /**
     * Load ControlModel trực tiếp từ thư mục workshop (wrapper tiện lợi gọi parseModel).
     */
    fun loadModel(dirPath: String): ControlModel? {
        // Any exception from the file checks, reading or parsing is swallowed and yields null.
        // That is the same result as a rejected config, so callers cannot tell the two cases
        // apart.
        return runCatching {
            val baseDir = File(dirPath)
            val configFile = File(baseDir, "config.json")
            val drawableDir = File(baseDir, "drawable")
            // config.json must be a regular file and drawable must be a directory. runCatching is
            // inline, so this return leaves loadModel directly.
            if (!configFile.isFile || !drawableDir.isDirectory) return null

            val json = FileUtils2.readText(configFile)
            // Passes the absolute folder path, so the paths stored in the model point at the
            // folder that was read.
            parseModel(json, baseDir.absolutePath)
        }.onFailure { /* silent fallback */ }.getOrNull()
    }
}
