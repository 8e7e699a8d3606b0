/*
 * Gives compiled callers static entry points, called as WidgetUtils3.x, and forwards each one to a
 * single helper. AppContextHolder supplies the application, PaddingModifiers the padding,
 * PhotographCalls the border strokes and EditorPlaceViews the chat picture place. Many members are
 * aliases: they share a parameter list and a target but differ in name, so removing one breaks
 * only the callers that use that name. Apart from the two lambda fields, no member keeps state,
 * and each result is computed again on every call.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * What the code calls as WidgetUtils3.x: the application (AppContextHolder), Compose's padding
 * modifiers (PaddingKt, through PaddingModifiers; values in dp, the `$default` forms ending in the
 * mask of defaulted sides) and the composer's compound key hash. WidgetUtils3.kt's own functions are
 * top-level Kotlin functions (facade WidgetUtils3Kt).
 */
object WidgetUtils3 {
    /**
     * The chat picture place in the editor preview (WidgetPreview.renderPlace; written: EditorPlaceViews.chatPicturePlace), on
     * its friend's newest message; never skipped, as its chum entity (set when a friend is picked) is no state.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    @androidx.compose.runtime.NonSkippableComposable
    fun chatPictureAttachmentPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, scale: Double) =
        EditorPlaceViews.chatPicturePlace(place, place.chumEntity?.lastMessageContent, size, scale)

    /**
     * Reads AppContextHolder.application on every call, so it returns whatever the holder holds at
     * that moment.
     */
    @JvmStatic fun getApplication(): Application = AppContextHolder.application
    /**
     * Pads all four sides with one value; padAll and paddingAll forward to the same
     * PaddingModifiers.paddingAll call.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)

    /** The cutout editor's two buttons' labels: paint by hand, and done. */
    @JvmField val outlinedButtonContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalsaren.worldroid.R.string.cutout_manual))
    }
    /**
     * Both label lambdas are built once, when the object initialises, and every caller shares
     * them. Each one reads its string through stringResource at composition time.
     */
    @JvmField val filledButtonContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalsaren.worldroid.R.string.editor_done))
    }
    /** foundation's BorderStroke(width dp, colour packed in a long). */
    @JvmStatic fun borderStroke(width: Float, color: Long) = PhotographCalls.borderStroke(width, color)
    /**
     * These are four more aliases of getApplication. The three typed as Context return the
     * Application object itself, not a separate context.
     */
    @JvmStatic fun getApp(): Application = AppContextHolder.application
    @JvmStatic fun getAppContext(): Context = AppContextHolder.application
    @JvmStatic fun appContext(): Context = AppContextHolder.application
    @JvmStatic fun getContext(): Context = AppContextHolder.application

    /** The composer's compound key hash, widened as the compiled code reads it. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun compositeKeyHash(composer: Composer): Long = composer.compoundKeyHash.toLong()

    /**
     * Despite its name, withTransform here takes PaddingValues and forwards to
     * PaddingModifiers.padding, just like padding and padValues. It does not build the PaddingSpec
     * element that the top-level Modifier.withTransform builds.
     */
    @JvmStatic fun padding(modifier: Modifier, values: PaddingValues) = PaddingModifiers.padding(modifier, values)
    @JvmStatic fun withTransform(modifier: Modifier, values: PaddingValues) = PaddingModifiers.padding(modifier, values)
    @JvmStatic fun padValues(modifier: Modifier, values: PaddingValues) = PaddingModifiers.padding(modifier, values)
    @JvmStatic fun padAll(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)
    /**
     * The three-argument symmetric forms pass mask 0, so no side counts as defaulted. These are
     * padding, padSymmetric, paddingSymmetric, symmetricPadding and paddingBoth. For example,
     * padding(m, 8f, 4f) forwards 8 and 4 with mask 0.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    /** padding(horizontal, vertical) with the defaults mask (the settings page). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    /**
     * The four-argument forms pass the caller's mask through unchanged, so
     * PaddingModifiers.symmetric decides which value counts as defaulted. padHorizontal and
     * paddingHorizontal still pass both values, despite their names.
     */
    @JvmStatic fun insets(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun padAround(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun padHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun padSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingTwo(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun padFrom(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    /**
     * The per-side forms keep the start, top, end, bottom order on the way to
     * PaddingModifiers.sides. The five-argument ones pass mask 0, and the six-argument ones
     * forward the given mask.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = PaddingModifiers.sides(modifier, start, top, end, bottom, 0)
    @JvmStatic fun padEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = PaddingModifiers.sides(modifier, start, top, end, bottom, 0)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun padOffsets(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun padWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingBoth(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingWithMask(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    /**
     * Returns PaddingModifiers.values without any modifier. symmetric below makes the same call
     * under another name.
     */
    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.values(horizontal, vertical, mask)
    @JvmStatic fun symmetric(horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.values(horizontal, vertical, mask)

    /** PaddingValues(start, top, end, bottom), a defaulted side being 0 dp. */
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sideValues(start, top, end, bottom, mask)
    /**
     * Makes the same call as the five-argument paddingValues above, so a side marked in mask also
     * comes out as 0 dp.
     */
    @JvmStatic fun insetsOf(start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sideValues(start, top, end, bottom, mask)
}
