package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import com.dalsaren.worldroid.widget.component.glance.BubblesAction
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import com.dalsaren.worldroid.widget.entity.widget.place.BubblesPlaceEntity

/**
 * Written: a bubbles place on the home-screen widget. The first commit names its renderer
 * (MediaComposeUtils.bubblesPlace, in the editor's place dispatch) but has no body for it. The
 * place's rows hold as many bubbles as its layout counts (rowCountList), each itemWidth x itemHeight
 * and hSpacing / vSpacing apart, the template's checked picture for a popped bubble and its
 * unchecked one otherwise (the widget's bubblesState); a tap runs BubblesAction with the bubble's
 * index.
 */
object BubblesPlaceContent {
    @Composable
    fun Place(place: BubblesPlaceEntity, widget: BigWidget, scale: Double) {
        val states = place.bubblesConfig?.bubblesState.orEmpty()
        val checked = place.entity.checkedImage?.let { widget.imageDict[it] }?.let { BitmapDecoder.decode(it, 0, 6) }
        val unchecked = place.entity.uncheckedImage?.let { widget.imageDict[it] }?.let { BitmapDecoder.decode(it, 0, 6) }
        val itemSize = GlanceModifier.size((place.itemWidth * scale).dp, (place.itemHeight * scale).dp)
        Box(GlanceModifier.padding(start = (place.origin.x * scale).dp, top = (place.origin.y * scale).dp)) {
            Column(
                GlanceModifier.size((place.size.width * scale).dp, (place.size.height * scale).dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                var index = 0
                place.rowCountList.forEachIndexed { row, count ->
                    if (row > 0) Spacer(GlanceModifier.height((place.vSpacing * scale).dp))
                    Row {
                        repeat(count) { column ->
                            if (column > 0) Spacer(GlanceModifier.width((place.hSpacing * scale).dp))
                            val bitmap = if (states.getOrNull(index) == true) checked else unchecked
                            val tap = actionRunCallback(BubblesAction::class.java, actionParametersOf(BubblesAction.indexKey to index))
                            if (bitmap != null) Image(ImageProvider(bitmap), null, itemSize.clickable(tap))
                            else Spacer(itemSize.clickable(tap))
                            index++
                        }
                    }
                }
            }
        }
    }
}
