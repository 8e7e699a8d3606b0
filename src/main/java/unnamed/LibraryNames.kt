/*
 * Gives package-level names to Android, Compose, coroutine, Gson, Coil, WorkManager, Glance,
 * billing, Lottie and Guava types so code here can use them unqualified. A typealias is the same
 * type as its target, not a wrapper, so values pass between either name with no conversion and
 * generic aliases keep their type arguments. Two objects also expose the stdlib's coroutine
 * suspension marker.
 */
package unnamed

// Library classes that the first commit's Kotlin code calls with no import: each name stands for the
// real class.

typealias Composer = androidx.compose.runtime.Composer
typealias Modifier = androidx.compose.ui.Modifier
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
/**
 * Gson's TypeToken constructor is protected, so a generic type is captured by an anonymous
 * subclass, as in object : TypeToken<List<String>>() {}.type, which works the same through the
 * alias.
 */
typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias Alignment = androidx.compose.ui.Alignment
typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias PagerState = androidx.compose.foundation.pager.PagerState
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
typealias LazyGridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
typealias ImageLoader = coil.ImageLoader
typealias Paragraph = androidx.compose.ui.text.Paragraph
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias Dp = androidx.compose.ui.unit.Dp
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias ErrorResult = coil.request.ErrorResult
typealias CachePolicy = coil.request.CachePolicy
typealias WorkManager = androidx.work.WorkManager
typealias Density = androidx.compose.ui.unit.Density
typealias DpOffset = androidx.compose.ui.unit.DpOffset
typealias UserManager = android.os.UserManager
typealias ExistingWorkPolicy = androidx.work.ExistingWorkPolicy
typealias GlanceId = androidx.glance.GlanceId
typealias Brush = androidx.compose.ui.graphics.Brush
typealias ViewModel = androidx.lifecycle.ViewModel
typealias StorageManager = android.os.storage.StorageManager
typealias BillingClient = com.android.billingclient.api.BillingClient
typealias ContentScale = androidx.compose.ui.layout.ContentScale
typealias GlanceAppWidget = androidx.glance.appwidget.GlanceAppWidget
typealias ImageResult = coil.request.ImageResult
/**
 * Compose creates an Offset from two floats with a top-level function rather than a public
 * constructor, so the alias alone cannot be called as Offset(x, y); the function below supplies
 * that call in this package.
 */
typealias Offset = androidx.compose.ui.geometry.Offset
/** Compose's Offset(x, y) for the files that name Offset through the alias above. */
fun Offset(x: Float, y: Float): Offset = androidx.compose.ui.geometry.Offset(x, y)
typealias IntrinsicSize = androidx.compose.foundation.layout.IntrinsicSize
typealias Shadow = androidx.compose.ui.graphics.Shadow
typealias IntSize = androidx.compose.ui.unit.IntSize
typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
typealias TraversableNode = androidx.compose.ui.node.TraversableNode
typealias AsyncUpdates = com.airbnb.lottie.AsyncUpdates
typealias HashFunction = com.google.common.hash.HashFunction
typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
typealias ImageBitmap = androidx.compose.ui.graphics.ImageBitmap
typealias Painter = androidx.compose.ui.graphics.painter.Painter
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias RowScope = androidx.compose.foundation.layout.RowScope
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
typealias BoxScope = androidx.compose.foundation.layout.BoxScope
typealias IntState = androidx.compose.runtime.IntState

/** kotlin.coroutines.intrinsics.CoroutineSingletons is internal to the stdlib: Kotlin code reads its marker here. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** The same suspension marker under the other name the code uses. */
object SuspendMarker {
    /**
     * Both objects hold the one stdlib instance, so an identity check against either name gives
     * the same answer.
     */
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
