package unnamed

import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import java.util.Date

// The capabilities a widget place (and the widget model that holds the places) answers for. A
// container answers for its children; a place that does not take part answers false / does nothing.

/** What the editor may change in a place. */
interface AlbumLayoutHolder {
    fun backgroundEditable(): Boolean = false
    fun imageReplaceable(): Boolean = false
    fun containAlbum(): Boolean = false
    fun textReplaceable(): Boolean = false
    fun todoEditable(): Boolean = false
    fun multiImageReplaceable(): Boolean = false
    fun panelBorderCustomizable(): Boolean = false
    fun panelEditable(): Boolean = false
    fun textColorEditable(): Boolean = false
    fun textFontEditable(): Boolean = false
}

/** A place that reacts to taps (bubbles, random image, status). */
interface ActionTypeProvider {
    fun hasActionType(): Boolean
    fun backgroundEditable(): Boolean = false
}

/** A place that follows the user's customize (colours, texts, photos). */
interface AlbumContainer {
    fun updateCustomize(customize: WidgetCustomize?)
}

/** A place that shows the album carousel state. */
interface AlbumConfigurable {
    fun updateAlbumConfig(albumConfig: AlbumConfig)
}

/** A place that shows the to-do items of a category. */
interface TodoAware {
    fun updateTodoEntityList(todoEntityList: List<TodoEntity>)
}

/** A place that draws image files: adds name -> path entries for the images it needs. */
interface ContainerPlace {
    companion object {
        /** The container place of the editor widget preview (WidgetPreview.renderPlace). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun containerPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, date: Date, imageDict: Map<*, *>, scale: Double, placeInfo: com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo?, holidayMap: Map<*, *>?) =
            EditorPlaceViews.containerPlace(place, size, date, imageDict, scale, placeInfo, holidayMap)
    }

    fun loadAllImages(folderPath: String, folderType: ResourceLocation, imageDict: MutableMap<String, String>, date: Date)
}

/** A place whose original image the user may replace. */
interface OriginImageReplaceable {
    fun needReplaceOriginImageListFun(): List<OriginImage>
}

/** A container of replaceable images, which may also carry per-item desktop audio. */
interface OriginImageProvider : OriginImageReplaceable {
    fun loadAllAudio(folderPath: String, audioDict: MutableList<AudioItem>)
    fun updateMultiAudioSelect(selectIndex: String)
}

/** The replaceable original images of these places, in order. */
fun List<BasePlace>.copy(): List<OriginImage> =
    filterIsInstance<OriginImageReplaceable>().flatMap { it.needReplaceOriginImageListFun() }

/** Keys of a widget's "appendant" data (config.json data.content and the like). */
enum class AppendantKey {
    content,
    status,
    startTime,
    endTime,
    bgStartPoint,
    bgEndPoint,
}

/** The kind of original image a place lets the user replace. */
enum class OriginImageKey {
    replaceImage,
    replaceImage1,
    replaceImage2,
    replaceImage3,
    replaceImage4,
}

/** An image the user may replace: its key, the file name in the folder and the wanted ratio/size. */
data class OriginImage(
    val key: OriginImageKey,
    val pathKey: String,
    val ratioStr: String,
    val targetPixelWidth: Double,
    val targetPixelHeight: Double,
)

/** Which of a multi-audio widget's items an audio belongs to. */
enum class AudioReplaceKey {
    audio1,
    audio2,
    audio3,
    audio4,
}

/** One desktop audio of a multi-audio widget, tied to the image of its item. */
data class AudioItem(
    val itemIndex: String,
    val replaceKey: OriginImageKey,
    val ratioString: String,
    val replaceKeyType: AudioReplaceKey,
    val data: EditDesktopAudio,
)

/** What a tap on a place does. */
enum class ActionType {
    none,
    unknown,
    status,
    RANDOM,
    BUBBLES,
}

/** Which customize text replaces a text place's text. */
enum class ReplaceKey {
    text1,
    text2,
    text3,
    text4,
}

object ListCopier {
    /** The replaceable original images of the places, as a new list. */
    @JvmStatic
    fun copyToArrayList(models: List<BasePlace>): ArrayList<OriginImage> = ArrayList(models.copy())

    /** A DIY layout file's id (XmlElement.Picture/Image.id): its name without the extension. */
    @JvmStatic
    fun toId(srcName: String): String = srcName.substringBeforeLast('.')
}

object MapCopier {
    @JvmStatic
    fun <K, V> copy(map: Map<K, V>): Map<K, V> = LinkedHashMap(map)

    /** kotlin.collections' mapOf(vararg pairs), as SocNameTable calls it. */
    @JvmStatic
    fun <K, V> mapOf(pairs: Array<Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}

object EmptyAppendant {
    @JvmField
    val emptyMutableMap: Map<OriginImageKey, OriginImage> = emptyMap()
}

object EmptyLists {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
