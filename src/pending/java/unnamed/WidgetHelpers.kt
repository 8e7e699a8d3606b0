/*
 * Collects stateless helpers and Compose screens for a widget editor, plus low-level routines for
 * drawing graphics layers, reading MPEG transport stream clocks, comparing type markers and
 * building a WorkManager. Several helpers treat one MutableScatterMap as a multi-map: each key
 * holds either one value or a MutableScatterSet of values. addToMultiMap builds that shape, and
 * removeValue and removeValueFromAll take it apart again. Matching a view path works top-down:
 * findMatchingViews checks one path component per tree level and recurses into visible children.
 * The only mutable state is the two volatile shared fields; every other function works only on its
 * arguments and on platform state such as LocalDensity.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import coil.compose.rememberAsyncImagePainter
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.control.entity.MobileDataEntity
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.ui.theme.CommonFontInfo
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo
import com.dalsaren.worldroid.widget.entity.widget.AlbumPhoto
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DateFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.ranges.IntRange

object WidgetHelpers {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads without extra
     * locking; it starts out null.
     */
    @Volatile
    @JvmField
    var sharedInstance: SharedInstance? = null

    @Volatile
    @JvmField
    var sharedBuilder: SharedBuilder? = null

    /**
     * Shared empty instance with zero-length key and value arrays, so callers that need an empty
     * array-backed map can reuse it instead of allocating one.
     */
    @JvmField
    val EMPTY_LONG_KEYED = LongKeyedArray(0, LongArray(0), arrayOfNulls<Any>(0))

    @JvmField
    val RESERVED_MARKER = Marker(21)

    /**
     * Returns true for the same instance and otherwise compares entry sets, so maps of different
     * implementation classes with equal contents are equal. A non-map argument, including null,
     * gives false.
     */
    fun mapEquals(other: Any?, map: Map<*, *>): Boolean {
        if (map === other) return true
        if (other !is Map<*, *>) return false
        return map.entries == other.entries
    }

    /**
     * Draws a uniform value from a closed IntRange and throws IllegalArgumentException on an empty
     * range. nextInt takes an exclusive upper bound, so the branches avoid computing last + 1 when
     * that would overflow.
     */
    fun randomInRange(random: Random, range: IntRange): Int {
        if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
        return when {
            // For example, range 1..6 becomes nextInt(1, 7).
            range.last < Int.MAX_VALUE -> random.nextInt(range.first, range.last + 1)
            // When last is Int.MAX_VALUE, the window is shifted down by one and 1 is added back.
            // For 5..MAX this gives nextInt(4, MAX) + 1, which covers 5..MAX. Only the full Int
            // range reaches the plain nextInt() branch below.
            range.first > Int.MIN_VALUE -> random.nextInt(range.first - 1, range.last) + 1
            else -> random.nextInt()
        }
    }

    /**
     * Takes one value away from a key in the single-or-set multi-map. A set that becomes empty
     * removes the whole key. A single value is compared with equals, unlike the identity check in
     * removeValueFromAll. Returns false if the key is absent or the value is not held there.
     */
    fun removeValue(map: MutableScatterMap<Any, Any>, key: Any, value: Any): Boolean {
        val existing = map[key] ?: return false
        if (existing is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = existing as MutableScatterSet<Any>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) map.remove(key)
            return removed
        }
        if (existing == value) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Looks up key in parallel hash and object arrays that are sorted by hash. A hit returns the
     * slot index; a miss returns a negative number. A miss after a hash hit returns ~end, where
     * end is the slot just past the run of equal hashes, so the caller can decode it as an
     * insertion point.
     */
    fun indexOfKey(set: ArraySetStorage, key: Any?, hash: Int): Int {
        val size = set.size
        if (size == 0) return -1
        // An index error here means size and the arrays disagree, which happens when the set
        // changes while it is being read, so the error is reported as
        // ConcurrentModificationException.
        val index = try {
            ArrayHelpers.binarySearch(size, hash, set.hashes)
        } catch (e: IndexOutOfBoundsException) {
            throw ConcurrentModificationException()
        }
        // A negative search result means no entry has this hash, so it is passed on as is.
        if (index < 0 || key == set.array[index]) return index
        // Equal hashes sit next to each other; look on both sides of the hit.
        var end = index + 1
        while (end < size && set.hashes[end] == hash) {
            if (key == set.array[end]) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && set.hashes[i] == hash) {
            if (key == set.array[i]) return i
            i--
        }
        // Example: hashes [5, 7, 7, 9], hash 7 with no equal key. The forward scan stops at end =
        // 3, so the result is ~3 = -4.
        return end.inv()
    }

    /**
     * Walks the view tree from parent and collects views whose chain of ancestors matches
     * widgetList, starting at component index. Each result carries a dotted key built from the
     * visible-child positions along the way. Passing a null parent gives an empty list.
     */
    fun findMatchingViews(
        parent: View?,
        widgetList: List<PathComponent>,
        index: Int,
        layerIndex: Int,
        prefix: String
    ): ArrayList<MatchedView> {
        // The key grows by one segment per level. A view at visible position 2 under prefix "r"
        // gets "r.2", and its first visible child gets "r.2.0".
        val key = "$prefix.$layerIndex"
        val result = ArrayList<MatchedView>()
        if (parent == null) return result
        // Once the path is used up, the view matches. The code then still falls through to the
        // child loop with an index past the end, so every visible descendant is added too, each
        // with its own key.
        if (index >= widgetList.size) {
            result.add(MatchedView(parent, key))
        } else {
            val component = widgetList[index]
            val className = component.className
            // ".." moves up a level: it tries the next component on every visible sibling,
            // including this view, and skips the child walk.
            if (className == "..") {
                val viewParent = parent.parent
                if (viewParent is ViewGroup) {
                    val visibleChildren = getVisibleChildren(viewParent)
                    for (i in 0 until visibleChildren.size) {
                        result.addAll(findMatchingViews(visibleChildren[i], widgetList, index + 1, i, key))
                    }
                }
                return result
            }
            // "." accepts the current view as a match and stops without checking any attributes or
            // children.
            if (className == ".") {
                result.add(MatchedView(parent, key))
                return result
            }
            val expectedIndex = component.index
            val matchBitmask = component.matchBitmask
            // An index of -1 accepts any position. Any other value must equal this view's position
            // among its parent's visible children.
            if (expectedIndex != -1 && layerIndex != expectedIndex) return result
            // The class must match by canonical name. A name containing "android." may also match
            // by its last dotted segment alone, so a view whose simple name is Button matches a
            // component named android.widget.Button.
            if (parent.javaClass.canonicalName != className) {
                if (!Regex(".*android\\..*").matches(className)) return result
                val parts = component.className.split(".")
                if (parts.isEmpty()) return result
                val simpleName = parts[parts.size - 1]
                if (parent.javaClass.simpleName != simpleName) return result
            }
            // Each set bit in matchBitmask adds a check: 1 compares the id, 2 the text, 8 the
            // content description, 0x10 the hint and 4 the tag. Each check fails and returns the
            // empty result.
            if ((matchBitmask and 1) > 0 && component.id != parent.id) return result
            if ((matchBitmask and 2) > 0) {
                // The expected value may be stored either as plain text or as the SHA-256 of the
                // normalized text, so both forms are accepted.
                val expected = component.text
                val text = getTextOfView(parent)
                val hashed = sha256(normalize(text))
                if (expected != text && expected != hashed) return result
            }
            if ((matchBitmask and 8) > 0) {
                val expected = component.description
                val description = parent.contentDescription?.toString() ?: ""
                val hashed = sha256(normalize(description))
                if (expected != description && expected != hashed) return result
            }
            if ((matchBitmask and 0x10) > 0) {
                val expected = component.hint
                val hint = getHintOfView(parent)
                val hashed = sha256(normalize(hint))
                if (expected != hint && expected != hashed) return result
            }
            if ((matchBitmask and 4) > 0) {
                val expected = component.tag
                val tag = parent.tag?.toString() ?: ""
                val hashed = sha256(normalize(tag))
                if (expected != tag && expected != hashed) return result
            }
            // A full match counts only at the last component. An earlier matched component hands
            // the rest of the path to its children below.
            if (index == widgetList.size - 1) {
                result.add(MatchedView(parent, key))
            }
        }
        // Children are tried with the next component, and their layerIndex is their position among
        // visible children only. Gone and invisible views are skipped and do not take up an index.
        if (parent is ViewGroup) {
            val visibleChildren = getVisibleChildren(parent)
            visibleChildren.forEachIndexed { i, child ->
                result.addAll(findMatchingViews(child, widgetList, index + 1, i, key))
            }
        }
        return result
    }

    /**
     * Keeps children whose visibility is VISIBLE, in child order. INVISIBLE and GONE children are
     * both dropped.
     */
    fun getVisibleChildren(viewGroup: ViewGroup): ArrayList<View> {
        val visible = ArrayList<View>()
        (0 until viewGroup.childCount).forEach { i ->
            val child = viewGroup.getChildAt(i)
            if (child.visibility == View.VISIBLE) visible.add(child)
        }
        return visible
    }

    /**
     * Returns seven weekday labels for the default locale, starting with Sunday. DateFormatSymbols
     * leaves index 0 empty, so each style drops it.
     */
    fun getFirstLetterWeekdays(style: WeekdayStyle): List<String> {
        val locale = Locale.getDefault()
        val symbols = DateFormatSymbols(locale)
        return when (style) {
            WeekdayStyle.FULL -> symbols.weekdays.drop(1) // index 0 is empty
            WeekdayStyle.SHORT -> symbols.shortWeekdays.drop(1)
            // The narrow style cuts each short name to one character. Chinese keeps the last
            // character, Japanese and Korean keep the first, and other languages keep the first
            // character upper-cased in the same locale.
            WeekdayStyle.NARROW -> symbols.shortWeekdays.drop(1).map { name ->
                when (locale.language) {
                    "zh" -> name.last().toString()
                    "ja", "ko" -> name.first().toString()
                    else -> name.first().toString().uppercase(locale)
                }
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative inputs. Example:
     * 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5).toInt()
    }

    /**
     * Limits a tag to 23 characters. A tag of 23 characters or fewer is returned whole.
     */
    fun truncateLogTag(tag: String): String {
        if (tag.length <= 23) return tag.substring(0, tag.length)
        // Longer tags keep only the part after the last '.' or '$', cut to 23 characters. With
        // neither character present, index is -1 and the first 23 characters of the whole tag are
        // kept.
        val index = tag.lastIndexOfAny(charArrayOf('.', '$'))
        return tag.substring(index + 1).substring(0, minOf(tag.substring(index + 1).length, 23))
    }

    /**
     * Maps java.util.logging levels by their integer value. CONFIG (700) falls between FINE (500)
     * and INFO (800), so it becomes DEBUG; FINER and FINEST become VERBOSE.
     */
    fun toAndroidLogPriority(level: java.util.logging.Level): Int {
        return when {
            level.intValue() >= java.util.logging.Level.SEVERE.intValue() -> android.util.Log.ERROR
            level.intValue() >= java.util.logging.Level.WARNING.intValue() -> android.util.Log.WARN
            level.intValue() >= java.util.logging.Level.INFO.intValue() -> android.util.Log.INFO
            level.intValue() >= java.util.logging.Level.FINE.intValue() -> android.util.Log.DEBUG
            else -> android.util.Log.VERBOSE
        }
    }

    /**
     * Deletes a file directly under the app's external files directory. Null or empty names and
     * names starting with '#' are ignored, and a missing file is not an error.
     */
    fun deleteExternalFile(fileName: String?) {
        if (fileName.isNullOrEmpty() || fileName.startsWith("#")) return
        val dir = AppUtils.getAppContext().getExternalFilesDir(null)
        val file = File("${dir?.path ?: "null"}${File.separator}$fileName")
        if (file.exists()) file.delete()
    }

    /**
     * Deletes the file named by newValue under the external files directory, but only when
     * newValue is non-empty and differs from oldValue.
     */
    fun deleteExternalFileIfChanged(newValue: String?, oldValue: String?) {
        if (newValue.isNullOrEmpty() || newValue == oldValue) return
        val dir = AppUtils.getAppContext().getExternalFilesDir(null)
        val file = File("${dir?.path ?: "null"}${File.separator}$newValue")
        if (file.exists()) file.delete()
    }

    /**
     * Draws a graphics layer into the canvas of drawScope. If drawScope already has a graphics
     * layer, this layer is also registered as a child of it. Canvas state is pushed in three
     * levels: the software save or saveLayer, then the outline clip, then Z mode. They are popped
     * in reverse at the end, so the early returns above this point are the only exits that skip a
     * restore.
     */
    fun drawLayer(drawScope: LayerDrawScope, layer: GraphicsLayer) {
        val canvas = drawScope.drawContext.canvas
        val parentLayer = drawScope.drawContext.graphicsLayer
        val impl = layer.impl
        val renderNode = impl.renderNode
        // A released layer draws nothing and registers no dependency.
        if (layer.isReleased) return
        layer.configureOutline()
        // A layer with no recorded display list is recorded here first, so the hardware path has
        // something to draw.
        if (!renderNode.hasDisplayList()) {
            // A failed recording is ignored.
            try {
                layer.recordDisplayList()
            } catch (e: Throwable) {
            }
        }
        val drawShadow = impl.shadowElevation > 0f
        if (drawShadow) canvas.enableZ()
        val androidCanvas = toNativeCanvas(canvas)
        val hardwareAccelerated = androidCanvas.isHardwareAccelerated
        // Without hardware acceleration the render node cannot carry its own transform, so
        // position, alpha, blend and matrix are applied to the canvas by hand.
        if (!hardwareAccelerated) {
            val topLeft = layer.topLeft
            val size = layer.size
            // topLeft and size are packed longs: the high 32 bits hold x or width and the low 32
            // bits hold y or height. topLeft (10, 20) with size (100, 50) gives the bounds 10, 20,
            // 110, 70.
            val left = (topLeft shr 32).toInt().toFloat()
            val top = (topLeft and 0xffffffffL).toInt().toFloat()
            val right = (size shr 32).toInt() + left
            val bottom = top + (size and 0xffffffffL).toInt()
            val alpha = impl.alpha
            val blendMode = impl.blendMode
            // Blend mode 3 is SrcOver, compositing strategy 1 is Offscreen.
            if (!(alpha < 1f) && blendMode == 3 && impl.compositingStrategy != 1) {
                androidCanvas.save()
            } else {
                // An offscreen layer is needed whenever alpha is below 1, the blend is not
                // SrcOver, or offscreen compositing is requested. The Paint is cached on the layer
                // and reused on later draws.
                val paint = layer.softwarePaint ?: newPaint().also { layer.softwarePaint = it }
                paint.setAlpha(alpha)
                paint.setBlendMode(blendMode)
                paint.setColorFilter(null)
                androidCanvas.saveLayer(left, top, right, bottom, paint.internalPaint as Paint)
            }
            androidCanvas.translate(left, top)
            // The matrix object is created once and cached; getMatrix overwrites it with the
            // render node's transform before each use.
            val matrix = impl.matrix ?: Matrix().also { impl.matrix = it }
            renderNode.getMatrix(matrix)
            androidCanvas.concat(matrix)
        }
        // Outline clipping is done here only in software mode. Rounded outlines reuse the layer's
        // cached path, rewinding it instead of allocating a new one.
        val clipToOutline = !hardwareAccelerated && layer.clip
        if (clipToOutline) {
            canvas.save()
            when (val outline = layer.outline()) {
                is RectangleOutline -> LayerCanvas.clipRect(canvas, outline.rect)
                is RoundedOutline -> {
                    var path = layer.softwareClipPath
                    if (path != null) {
                        path.internalPath.rewind()
                    } else {
                        path = newPath()
                        layer.softwareClipPath = path
                    }
                    LayerPath.addRoundRect(path, outline.roundRect)
                    canvas.clipPath(path, 1)
                }
                is GenericOutline -> canvas.clipPath(outline.path, 1)
            }
        }
        // Drawing inside another layer records this layer as a dependency of that parent. check
        // throws IllegalStateException unless the parent is recording at that moment.
        if (parentLayer != null) {
            val tracker = parentLayer.childTracker
            check(tracker.trackingInProgress) { "Only add dependencies during a tracking" }
            val dependencies = tracker.dependencySet
            // A single dependency sits in its own field and is moved into a set when a second one
            // arrives, so the common one-child case needs no set.
            if (dependencies != null) {
                dependencies.add(layer)
            } else if (tracker.dependency != null) {
                val set = MutableScatterSet<GraphicsLayer>()
                set.add(tracker.dependency!!)
                set.add(layer)
                tracker.dependencySet = set
                tracker.dependency = null
            } else {
                tracker.dependency = layer
            }
            // The dependencies from the parent's previous recording are consumed here. Only a
            // layer that was not already a child last time increments parentLayerUsages, so
            // redrawing the same child does not count twice.
            val oldDependencies = tracker.oldDependencySet
            val newUsage = if (oldDependencies != null) {
                !oldDependencies.remove(layer)
            } else if (tracker.oldDependency !== layer) {
                true
            } else {
                tracker.oldDependency = null
                false
            }
            if (newUsage) layer.parentLayerUsages++
        }
        // In software mode the layer's content is drawn through a reusable CanvasDrawScope whose
        // context is pointed at this layer. In hardware mode the render node is drawn directly.
        val composeCanvas = canvas as AndroidLayerCanvas
        if (!composeCanvas.internalCanvas.isHardwareAccelerated) {
            val softwareScope = layer.softwareDrawScope ?: CanvasDrawScope().also { layer.softwareDrawScope = it }
            val context = softwareScope.drawContext
            val previousDensity = context.density
            val previousLayoutDirection = context.layoutDirection
            val previousCanvas = context.canvas
            val previousSize = context.size
            val previousLayer = context.graphicsLayer
            context.density = layer.density
            context.layoutDirection = layer.layoutDirection
            context.canvas = canvas
            context.size = toSize(layer.size)
            context.graphicsLayer = layer
            canvas.save()
            // The finally block restores the shared scope's previous density, direction, canvas,
            // size and layer even if drawContent throws, so an outer draw still sees its own
            // context.
            try {
                layer.drawContent(softwareScope)
            } finally {
                canvas.restore()
                context.density = previousDensity
                context.layoutDirection = previousLayoutDirection
                context.canvas = previousCanvas
                context.size = previousSize
                context.graphicsLayer = previousLayer
            }
        } else {
            composeCanvas.internalCanvas.drawRenderNode(renderNode)
        }
        // These restores undo, in reverse order, the clip save, the Z enable and the software save
        // or saveLayer made above.
        if (clipToOutline) canvas.restore()
        if (drawShadow) canvas.disableZ()
        if (!hardwareAccelerated) androidCanvas.restore()
    }

    /**
     * Builds an EventBinding from one JSON mapping. event_name, method, event_type, app_version
     * and path are required, and getString or getJSONArray throws JSONException when one is
     * missing. parameters, path_type, component_id and activity_name are optional.
     */
    fun parseEventBinding(mapping: JSONObject): EventBinding {
        val eventName = mapping.getString("event_name")
        // Values are upper-cased with Locale.ENGLISH, so "click" becomes CLICK on any device
        // locale. A name that is not an enum constant makes valueOf throw
        // IllegalArgumentException.
        val method = EventBinding.MappingMethod.valueOf(mapping.getString("method").uppercase(Locale.ENGLISH))
        val type = EventBinding.ActionType.valueOf(mapping.getString("event_type").uppercase(Locale.ENGLISH))
        val appVersion = mapping.getString("app_version")
        val jsonPath = mapping.getJSONArray("path")
        val path = ArrayList<PathComponent>()
        for (i in 0 until jsonPath.length()) {
            path.add(PathComponent(jsonPath.getJSONObject(i)))
        }
        // A missing path_type defaults to "absolute".
        val pathType = mapping.optString("path_type", "absolute")
        val jsonParameters = mapping.optJSONArray("parameters")
        val parameters = ArrayList<ParameterComponent>()
        if (jsonParameters != null) {
            for (i in 0 until jsonParameters.length()) {
                parameters.add(ParameterComponent(jsonParameters.getJSONObject(i)))
            }
        }
        // optString without a fallback returns an empty string when the key is absent.
        val componentId = mapping.optString("component_id")
        val activityName = mapping.optString("activity_name")
        return EventBinding(eventName, method, type, appVersion, path, parameters, componentId, pathType, activityName)
    }

    /**
     * Picks the main-axis length out of the packed viewport size. Vertical pagers use the low 32
     * bits (height) and horizontal pagers the high 32 bits (width). A 1080 by 2200 viewport gives
     * 2200 when vertical and 1080 when horizontal.
     */
    fun mainAxisViewportSize(layoutInfo: PagerLayoutInfo): Int {
        val viewportSize = layoutInfo.viewportSize()
        return (if (layoutInfo.orientation == Orientation.Vertical) viewportSize and 0xffffffffL else viewportSize shr 32).toInt()
    }

    /**
     * Returns true when at least one annotation is a LinkAnnotation whose range intersects the
     * full text span from 0 to its length. Null or empty annotations give false.
     */
    fun hasLinks(text: AnnotatedText): Boolean {
        val length = text.text.length
        val annotations = text.annotations
        if (annotations != null) {
            for (i in annotations.indices) {
                val range = annotations[i]
                if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) return true
            }
        }
        return false
    }

    /**
     * Reads the 33-bit PCR base from a transport stream packet that starts at startOfPacket. The
     * PCR comes from the adaptation field, and the fixed value at the end is returned when no PCR
     * is present.
     */
    fun readPcrFromPacket(packetBuffer: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
        packetBuffer.setPosition(startOfPacket)
        if (packetBuffer.bytesLeft() >= 5) {
            val header = packetBuffer.readInt()
            // The header must have no transport error bit, the PID equal to pcrPid, and an
            // adaptation field present. The adaptation field must be at least 7 bytes long with
            // the PCR flag (0x10) set, and 7 bytes must remain.
            if ((header and 0x800000) == 0 && (header and 0x1fff00) shr 8 == pcrPid && (header and 0x20) != 0 &&
                packetBuffer.readUnsignedByte() >= 7 && packetBuffer.bytesLeft() >= 7 &&
                (packetBuffer.readUnsignedByte() and 0x10) == 0x10
            ) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(pcrBytes, 0, 6)
                // The 33-bit base is the first 32 bits of the 6 PCR bytes plus the top bit of the
                // fifth byte. The extension bits are not used. Bytes 00 00 00 01 80 give (1 shl 1)
                // or 1 = 3.
                return (pcrBytes[0].toLong() and 0xff) shl 25 or ((pcrBytes[1].toLong() and 0xff) shl 17) or
                    ((pcrBytes[2].toLong() and 0xff) shl 9) or ((pcrBytes[3].toLong() and 0xff) shl 1) or
                    ((pcrBytes[4].toLong() and 0xff) shr 7)
            }
        }
        return -9223372036854775807L
    }

    /**
     * Removes value from every key of the multi-map. Keys whose set becomes empty are dropped.
     * Single values are removed only when they are the same instance as value.
     */
    fun removeValueFromAll(map: MutableScatterMap<Any, Any>, value: Any) {
        map.removeIf { _, existing ->
            if (existing is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = existing as MutableScatterSet<Any>
                set.remove(value)
                set.isEmpty()
            } else {
                existing === value
            }
        }
    }

    /**
     * Two simple types are strictly equal only if they agree on argument count, nullability mark,
     * definitely-not-null status and type constructor. After that, each argument pair must match.
     */
    fun strictEqualSimpleTypes(context: TypeSystemContext, a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
        if (context.argumentsCount(a) != context.argumentsCount(b) ||
            context.isMarkedNullable(a) != context.isMarkedNullable(b) ||
            context.isDefinitelyNotNullType(a) != context.isDefinitelyNotNullType(b) ||
            !context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))
        ) {
            return false
        }
        // If identicalArguments holds, the per-argument walk is skipped.
        if (context.identicalArguments(a, b)) return true
        val count = context.argumentsCount(a)
        for (i in 0 until count) {
            val aArg = context.getArgument(a, i)
            val bArg = context.getArgument(b, i)
            // Star projections must line up position by position. Other arguments need the same
            // variance and strictly equal types, which is checked recursively.
            if (context.isStarProjection(aArg) != context.isStarProjection(bArg)) return false
            if (!context.isStarProjection(aArg)) {
                if (context.getVariance(aArg) != context.getVariance(bArg)) return false
                if (!strictEqualTypesInternal(context, context.getType(aArg), context.getType(bArg))) return false
            }
        }
        return true
    }

    fun strictEqualTypes(context: TypeSystemContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        return strictEqualTypesInternal(context, a, b)
    }

    /**
     * Identical references are equal. Two simple types are compared directly. Two flexible types
     * must match on both lower and upper bounds. A simple type against a flexible one, or any
     * other mix, is unequal.
     */
    fun strictEqualTypesInternal(context: TypeSystemContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
        if (a === b) return true
        val simpleA = context.asSimpleType(a)
        val simpleB = context.asSimpleType(b)
        if (simpleA != null && simpleB != null) return strictEqualSimpleTypes(context, simpleA, simpleB)
        val flexibleA = context.asFlexibleType(a)
        val flexibleB = context.asFlexibleType(b)
        if (flexibleA == null || flexibleB == null) return false
        return strictEqualSimpleTypes(context, context.lowerBound(flexibleA), context.lowerBound(flexibleB)) &&
            strictEqualSimpleTypes(context, context.upperBound(flexibleA), context.upperBound(flexibleB))
    }

    /**
     * Uses the density in the current composition: 10 dp at density 3 gives 30 px.
     */
    @Composable
    fun dpToPxInComposition(dp: Float): Float = with(LocalDensity.current) { dp.dp.toPx() }

    /**
     * Inverse of the conversion above: 45 px at density 3 gives 15 dp.
     */
    @Composable
    fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }

    /**
     * Gets a ViewModel of modelClass from owner's store, so repeated calls with the same class and
     * owner share one instance.
     */
    @Composable
    fun <VM : ViewModel> getViewModel(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras
    ): VM {
        val modelKClass = modelClass.kotlin
        // An explicit factory wins. Next comes the owner's default factory if it has one, and
        // otherwise a provider built from the owner alone.
        val provider = if (factory != null) {
            ViewModelProvider.create(owner.viewModelStore, factory, extras)
        } else if (owner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
        } else {
            ViewModelProvider.create(owner)
        }
        val qualifiedName = modelKClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key joins the default-key prefix with the class's qualified name, which is the key a
        // plain class lookup uses. Local and anonymous classes have no qualified name and are
        // rejected above.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelKClass]
    }

    /**
     * Draws one font tile, 64 dp wide, using the primary color when selected and the outline
     * variant otherwise. A click calls onClick.
     */
    @Composable
    fun FontItem(
        modifier: Modifier = Modifier,
        fontNameRes: Int,
        fontInfo: CommonFontInfo?,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .width(64.dp)
                .fillMaxHeight()
                .background(
                    if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(6.dp)
                )
                .clickable { onClick() }
        ) {
            // A null fontInfo stands for the default font: it shows the default label and renders
            // in FontFamily.Default. Any other entry shows fontNameRes in its own family.
            Text(
                text = stringResource(if (fontInfo == null) R.string.text_font_default else fontNameRes),
                modifier = Modifier.align(Alignment.Center),
                color = if (selected) AppColors.textSelected else AppColors.textNormal,
                fontSize = 12.sp,
                fontFamily = fontInfo?.fontFamily ?: FontFamily.Default
            )
            if (selected) {
                SelectedMark(6.dp)
            }
        }
    }

    /**
     * Shows a titled horizontal row of font tiles. One index is held as selected, and the choice
     * is reported through onFontSelected.
     */
    @Composable
    fun FontSelector(
        fontNameRes: Int,
        horizontalPadding: Float = 15f,
        selectedFont: String?,
        fonts: List<CommonFontInfo?>,
        onFontSelected: (CommonFontInfo?) -> Unit
    ) {
        // -1 means no tile is highlighted.
        val selectedIndex = remember { mutableIntStateOf(-1) }
        // The selection is recomputed whenever selectedFont or the list changes. Null entries
        // compare through a null fontName, so a null selectedFont picks the first null (default)
        // entry. A name that is not found gives -1.
        LaunchedEffect(selectedFont, fonts) {
            selectedIndex.intValue = fonts.indexOfFirst { it?.fontName == selectedFont }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(top = 15.dp, bottom = 12.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp)
                    .padding(bottom = 12.dp)
            ) {
                Text(
                    text = stringResource(R.string.font),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
            val coroutineScope = rememberCoroutineScope()
            val listState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.fillMaxWidth().height(32.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = horizontalPadding.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                userScrollEnabled = true
            ) {
                // A click updates the highlight first, then scrolls the tapped tile into view in
                // the background, then reports the font.
                itemsIndexed(fonts) { index, font ->
                    FontItem(
                        fontNameRes = fontNameRes,
                        fontInfo = font,
                        selected = index == selectedIndex.intValue,
                        onClick = {
                            selectedIndex.intValue = index
                            coroutineScope.launch { listState.animateScrollToItem(index) }
                            onFontSelected(font)
                        }
                    )
                }
            }
        }
    }

    /**
     * Places an album view at the entity's origin, scaled by scale. The entity's own size replaces
     * the given size unless it is unset. An origin x of 100 at scale 0.5 gives an offset of 50 dp.
     */
    @Composable
    fun AlbumPlace(
        entity: AlbumPlaceEntity,
        size: Size,
        photoMap: Map<*, *>,
        scale: Double,
        placeInfo: EditWidgetPlaceInfo?
    ) {
        var placeSize = size
        if (!Size.isUnset(entity.size)) {
            placeSize = entity.size
        }
        val albumConfig = entity.albumConfig
        // A missing or non-numeric animation type falls back to 1.
        val animType = albumConfig.androidAnimType?.toIntOrNull() ?: 1
        val clickEvent = albumConfig.clickEvent?.let { parseAlbumClickEvent(it) } ?: AlbumClickEvent.DEFAULT
        val x = (entity.origin.x * scale).toFloat()
        val y = (entity.origin.y * scale).toFloat()
        Box(
            modifier = Modifier
                .offset(x.dp, y.dp)
                .size((placeSize.width * scale).toFloat().dp, (placeSize.height * scale).toFloat().dp)
        ) {
            // When any of these config values change, the AndroidView is created again, so the
            // factory runs with the new animType and clickEvent. Other changes only run update on
            // the existing view.
            key(
                albumConfig.curIndex,
                albumConfig.size,
                entity.itemOverlay,
                albumConfig.clickEvent,
                albumConfig.curType,
                albumConfig.updateTime
            ) {
                AndroidView(
                    factory = { context -> AlbumFlipView(context, animType, clickEvent, albumConfig) },
                    modifier = Modifier.fillMaxSize(),
                    update = { view -> view.update(entity, albumConfig, clickEvent, photoMap, placeInfo) }
                )
            }
        }
    }

    /**
     * Shows the image at path in view, scaled to size. A null path or a failed decode clears the
     * view instead.
     */
    fun setWidgetImage(view: ImageView?, size: Size, path: String?) {
        if (view == null) return
        if (path == null) {
            view.setImageDrawable(null)
            return
        }
        // The decode is bounded by the longer side: a 300 by 200 size gives a bound of 300.
        val maxSize = max(size.width, size.height).toFloat().roundToInt()
        val bitmap = BitmapLoader.decode(path, maxSize, 2)
        if (bitmap == null) {
            view.setImageDrawable(null)
            return
        }
        view.setImageBitmap(AppUtils.scaleBitmapToSize(bitmap, size, 0f))
    }

    /**
     * Same steps as setWidgetImage: clear on a null path or failed decode, otherwise decode
     * bounded by the longer side and scale to size.
     */
    fun setWidgetPhoto(view: ImageView?, size: Size, path: String?) {
        if (view == null) return
        if (path == null) {
            view.setImageDrawable(null)
            return
        }
        val maxSize = max(size.width, size.height).toFloat().roundToInt()
        val bitmap = BitmapLoader.decode(path, maxSize, 2)
        if (bitmap == null) {
            view.setImageDrawable(null)
            return
        }
        view.setImageBitmap(AppUtils.scaleBitmapToSize(bitmap, size, 0f))
    }

    /**
     * Shows items in a horizontal pager with neighbouring pages peeking in from 56 dp side
     * padding. Nothing is drawn for an empty list.
     */
    @Composable
    fun ImagePager(currentIndex: Int, modifier: Modifier, items: List<String>, onPageChanged: (Int) -> Unit) {
        if (items.isEmpty()) return
        // An out-of-range start index is clamped: currentIndex 7 with five items starts on page 4.
        val initialPage = currentIndex.coerceIn(0, items.size - 1)
        val pagerState = rememberPagerState(initialPage) { items.size }
        // Later changes to currentIndex jump to that page without animation, but only when it is
        // in range and differs from the page already shown.
        LaunchedEffect(currentIndex, items.size) {
            if (currentIndex in items.indices && pagerState.currentPage != currentIndex) {
                pagerState.scrollToPage(currentIndex)
            }
        }
        // snapshotFlow emits the current page on start and again on each change, so onPageChanged
        // first receives the initial page.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
        }
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 56.dp)
        ) { page ->
            PagerPageItem(page, pagerState) { PagerPreview(items[page]) }
        }
    }

    /**
     * Text-style mobile-data control. The connection state selects style "1" or "0" from
     * stateStyles, and the label string also follows the state.
     */
    @Composable
    fun MobileDataTextControl(
        entity: MobileDataEntity,
        scale: Double,
        handler: ControlActionHandler,
        modifier: Modifier
    ) {
        val connected = rememberConnectivityState(entity.connectivityType).isConnected
        val stateKey = if (connected) "1" else "0"
        val stateStyle = entity.stateStyles[stateKey]
        val label = stringResource(
            if (connected) R.string.control_mobile_connected else R.string.control_mobile_disconnected
        )
        Box(modifier = modifier.controlClickable { handler.onMobileDataClick(entity) }) {
            ControlBackground(stateStyle?.background, Modifier.fillMaxSize())
            val textStyle = entity.textStyle
            // If there is no style for the state, no background or icon is given and the text is
            // drawn in white.
            val textColor = stateStyle?.textColor ?: "#FFFFFF"
            ControlIconLabel(stateStyle?.icon, label, textStyle.copy(textColor), scale)
        }
    }

    /**
     * Image-style mobile-data control: it shows stateImages["1"] when connected and
     * stateImages["0"] otherwise, and forwards clicks to the handler.
     */
    @Composable
    fun MobileDataImageControl(entity: MobileDataEntity, handler: ControlActionHandler, modifier: Modifier) {
        val stateKey = if (rememberConnectivityState(entity.connectivityType).isConnected) "1" else "0"
        Box(modifier = modifier.controlClickable { handler.onMobileDataClick(entity) }) {
            ControlImage(entity.stateImages[stateKey], Modifier.fillMaxSize())
        }
    }

    /**
     * Picks the layout by the ordinal of entity.type: 4 uses the image control and 5 the text
     * control. Any other ordinal draws nothing.
     */
    @Composable
    fun MobileDataControl(entity: MobileDataEntity, scale: Double, handler: ControlActionHandler, modifier: Modifier) {
        when (entity.type.ordinal) {
            4 -> MobileDataImageControl(entity, handler, modifier)
            5 -> MobileDataTextControl(entity, scale, handler, modifier)
        }
    }

    /**
     * Tab row tied to pagerState: the selected tab follows the current page, and tapping a tab
     * animates the pager to that page.
     */
    @Composable
    fun PagerTabRow(coroutineScope: CoroutineScope, pagerState: PagerState, titles: List<String>) {
        val colors = MaterialTheme.colorScheme
        val containerColor = colors.outlineVariant
        val normalColor = colors.onBackground
        val selectedColor = colors.onSecondary
        // The indicator indexes tabPositions by the current page, so titles needs at least as many
        // entries as the pager has pages.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .clip(RoundedCornerShape(22.dp)),
            containerColor = containerColor,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
            },
            tabs = {
                titles.forEachIndexed { index, title ->
                    val selected = pagerState.currentPage == index
                    Tab(
                        selected = selected,
                        onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(title, color = if (selected) selectedColor else normalColor) }
                    )
                }
            }
        )
    }

    /**
     * Wraps one pager page so it shrinks and slides as it moves away from the current position. It
     * tracks its own size and its content's size to compute the slide.
     */
    @Composable
    fun PagerPageItem(page: Int, pagerState: PagerState, content: @Composable () -> Unit) {
        val density = LocalDensity.current
        // Signed distance from the current position in pages. With currentPage 2 and fraction
        // 0.25, page 3 is at -0.75.
        val pageOffset = remember(page, pagerState) {
            derivedStateOf { (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction }
        }
        // 1 when centered and 0 at one page away or more. In the example above it is 0.25.
        val progress = remember(page, pagerState) {
            derivedStateOf {
                (1f - abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)).coerceIn(0f, 1f)
            }
        }
        var containerSize by remember { mutableStateOf(IntSize.Zero) }
        var childSize by remember { mutableStateOf(IntSize.Zero) }
        // The content shifts right by up to half the free width. A 300 px container with 200 px
        // content at progress 0.25 moves 50 × 0.75 = 37.5 px, converted to dp.
        val offsetX = remember(progress.value, containerSize, childSize) {
            derivedStateOf {
                with(density) { ((containerSize.width - childSize.width) / 2f * (1f - progress.value)).toDp() }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The scale is read inside the graphicsLayer block. At offset 0.75 the page is
                    // drawn at 0.925 of its size.
                    val scale = 1f - 0.1f * abs(pageOffset.value)
                    scaleX = scale
                    scaleY = scale
                }
                .onSizeChanged { containerSize = it },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .offset(x = offsetX.value)
                    .onSizeChanged { childSize = it }
            ) {
                content()
            }
        }
    }

    /**
     * Card for one widget entry. Clicks on the card have no ripple, and edit and delete are passed
     * down to the content.
     */
    @Composable
    fun WidgetCard(
        cardSize: CardSize,
        category: WidgetCategory?,
        onClick: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
        title: String,
        preview: WidgetPreview?
    ) {
        val contentHeight = remember { mutableStateOf(0.dp) }
        val context = LocalContext.current
        // Large cards lay out three columns; every other size uses two.
        val columns = if (cardSize == CardSize.large) 3 else 2
        Card(
            modifier = Modifier.fillMaxWidth().noRippleClickable(onClick),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            WidgetCardContent(contentHeight, context, title, columns, category, onEdit, onDelete, preview)
        }
    }

    /**
     * Lazy list of widgets spaced 16 dp apart. Each item gets the shared state, the category, the
     * actions and an optional click callback.
     */
    @Composable
    fun WidgetList(
        widgets: List<Any?>,
        state: WidgetListState,
        category: WidgetCategory,
        actions: WidgetActions,
        onItemClick: ((Any?) -> Unit)? = null
    ) {
        // An empty list shows the empty placeholder instead of the list.
        if (widgets.isEmpty()) {
            EmptyContent()
            return
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(widgets) { widget ->
                WidgetListItem(widget, category, state, actions, onItemClick)
            }
        }
    }

    /**
     * Adds value under key in the multi-map. The first value is stored bare, and a second distinct
     * instance turns the entry into a set holding both. Adding the same instance again leaves a
     * bare entry unchanged.
     */
    fun addToMultiMap(map: MutableScatterMap<Any, Any>, key: Any, value: Any) {
        map.compute(key) { _, existing ->
            when {
                existing == null -> value
                existing is MutableScatterSet<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    (existing as MutableScatterSet<Any>).add(value)
                    existing
                }
                existing !== value -> MutableScatterSet<Any>().also {
                    it.add(existing)
                    it.add(value)
                }
                else -> existing
            }
        }
    }

    /**
     * Maps offset relative to the range start to end. Traced: start 3, end 10, not reversed,
     * offset 5 gives 2. Reversed with offset 4 (less than the length 7) gives 4. Reversed with
     * offset 8 gives 8 - 3 = 5.
     */
    fun adjustedOffset(offset: Int, start: Int, end: Int, reversed: Boolean): Int {
        // An empty or inverted range gives 0 when reversed and end - start (zero or negative)
        // otherwise.
        if (start >= end) {
            return if (reversed) 0 else end - start
        }
        if (if (!reversed) start <= offset else end - start > offset) {
            if (!reversed) return offset - start
        } else {
            // Not reversed, with offset before start: an offset of at least the range length gives
            // 0, and anything smaller is returned unchanged below.
            if (if (reversed) start > offset else end - start <= offset) {
                return if (!reversed) 0 else end - start
            }
            if (reversed) return offset - start
        }
        return offset
    }

    /**
     * Replaces both backing arrays with new ones of length size: hashes filled with zeros and
     * array filled with nulls. Old contents are not carried over.
     */
    fun allocArrays(set: ArraySetStorage, size: Int) {
        set.hashes = IntArray(size)
        set.array = arrayOfNulls(size)
    }

    /**
     * Uses half-open notation, because until is excluded from the range.
     */
    fun randomRangeEmptyMessage(from: Number, until: Number): String {
        return "Random range is empty: [$from, $until)."
    }

    fun newScatterMap(): MutableScatterMap<Any, Any> {
        return MutableScatterMap()
    }

    /**
     * Copies every file a widget customization refers to into a relative folder built from
     * DIRECTORY_PICTURES, widget_crop and name. It returns the copy with the new paths. Each copy
     * also receives the matching value from previous. If any copy returns null, the whole call
     * returns null right away.
     */
    suspend fun copyWidgetResources(
        customize: WidgetCustomize,
        name: String,
        previous: WidgetCustomize?,
        onError: suspend () -> Unit
    ): WidgetCustomize? {
        // All path rewrites go into this copy; customize is only read afterwards.
        val copy = deepCopy(customize)
        val separator = File.separator
        val saveDir = Environment.DIRECTORY_PICTURES + separator + "widget_crop" + separator + name
        for ((key, value) in copy.photoMap) {
            val copied = copyResourceFile(value, saveDir, previous?.photoMap?.get(key), onError) ?: return null
            copy.photoMap[key] = copied
        }
        val backgroundColor = copy.backgroundColor
        if (backgroundColor != null) {
            val copied = copyResourceFile(backgroundColor, saveDir, previous?.backgroundColor, onError) ?: return null
            copy.backgroundColor = copied
        }
        val singleDesktopAudio = copy.singleDesktopAudio
        if (singleDesktopAudio != null) {
            if (!copyAudioFiles(singleDesktopAudio, saveDir, previous?.singleDesktopAudio, onError)) return null
        }
        for ((key, value) in copy.multiDesktopAudioMap) {
            if (!copyAudioFiles(value, saveDir, previous?.multiDesktopAudioMap?.get(key), onError)) return null
        }
        if (copy.stickerPath != null) {
            val copied = copyResourceFile(customize.stickerPath, saveDir, previous?.stickerPath, onError)
                ?: return null
            copy.stickerPath = copied
        }
        // Album photos are paired with earlier ones by originPath, so a photo that kept its origin
        // gets its previous origin and crop paths.
        val previousPhotos = previous?.albumPhotoList?.associateBy { it.originPath } ?: emptyMap()
        val photos = ArrayList<AlbumPhoto>()
        for (photo in copy.albumPhotoList) {
            val previousPhoto = previousPhotos[photo.originPath]
            val originPath = photo.originPath
            val copiedOrigin = if (originPath != null) {
                copyResourceFile(originPath, saveDir, previousPhoto?.originPath, onError) ?: return null
            } else null
            val cropPath = photo.cropPath
            val copiedCrop = if (cropPath != null) {
                copyResourceFile(cropPath, saveDir, previousPhoto?.cropPath, onError) ?: return null
            } else null
            // Each photo is rebuilt with the copied paths. A null origin or crop stays null and is
            // not copied.
            photos.add(photo.copy(copiedOrigin, copiedCrop))
        }
        copy.albumPhotoList = photos
        return copy
    }

    /**
     * Builds a WorkManagerImpl from the configuration: a task executor, a Room work database,
     * trackers, a processor, and two schedulers (system job and greedy).
     */
    fun createWorkManager(context: Context, configuration: Configuration): WorkManagerImpl {
        val taskExecutor = WorkManagerTaskExecutor(configuration.taskExecutor)
        val applicationContext = context.applicationContext
        val queryExecutor = taskExecutor.serialTaskExecutor
        val clock = configuration.clock
        val builder: RoomDatabaseBuilder
        // When the test configuration flag is set, the database is unnamed and allows main-thread
        // queries.
        if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
            builder = RoomDatabaseBuilder(applicationContext, WorkDatabase::class.java, null)
            builder.allowMainThreadQueries = true
        } else {
            // Otherwise the database is file-backed under a fixed name and uses a custom
            // open-helper factory.
            builder = databaseBuilder(applicationContext, WorkDatabase::class.java, "androidx.work.workdb")
            builder.openHelperFactory = WorkDatabaseOpenHelperFactory(applicationContext)
        }
        builder.queryExecutor = queryExecutor
        builder.callbacks.add(CleanupCallback(clock))
        builder.addMigration(WorkMigrations.MIGRATION_1_2)
        builder.addMigration(RescheduleMigration(2, 3, applicationContext))
        builder.addMigration(WorkMigrations.MIGRATION_3_4)
        builder.addMigration(WorkMigrations.MIGRATION_4_5)
        builder.addMigration(RescheduleMigration(5, 6, applicationContext))
        builder.addMigration(WorkMigrations.MIGRATION_6_7)
        builder.addMigration(WorkMigrations.MIGRATION_7_8)
        builder.addMigration(WorkMigrations.MIGRATION_8_9)
        builder.addMigration(RescheduleMigration(applicationContext))
        builder.addMigration(RescheduleMigration(10, 11, applicationContext))
        builder.addMigration(WorkMigrations.MIGRATION_11_12)
        builder.addMigration(WorkMigrations.MIGRATION_12_13)
        builder.addMigration(WorkMigrations.MIGRATION_15_16)
        builder.addMigration(WorkMigrations.MIGRATION_16_17)
        builder.addMigration(RescheduleMigration(21, 22, applicationContext))
        // With requireMigration off, a version step that no registered migration covers is handled
        // destructively instead of failing. The same applies to downgrades.
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        builder.dropAllTables = true
        val database = builder.build() as WorkDatabase
        val trackers = Trackers(context.applicationContext, taskExecutor)
        val processor = Processor(context.applicationContext, configuration, taskExecutor, database)
        val executor = taskExecutor as TaskExecutor
        val systemJobScheduler = SystemJobScheduler(context, database, configuration)
        // SystemJobService is enabled as a component so the system job scheduler can start it.
        setComponentEnabled(context, SystemJobService::class.java, true)
        Logger.get()
        // The system job scheduler comes first and the greedy scheduler second; both share the
        // processor and the task executor.
        val schedulers = listOf(
            systemJobScheduler,
            GreedyScheduler(context, configuration, trackers, processor, WorkLauncherImpl(processor, executor), executor)
        )
        return WorkManagerImpl(
            context.applicationContext,
            configuration,
            taskExecutor,
            database,
            schedulers,
            processor,
            trackers
        )
    }
}
