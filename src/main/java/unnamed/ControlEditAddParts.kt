package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import com.dalsaren.worldroid.control.entity.ControlModel

/**
 * Written (no body in the first commit): one page of the control theme editor's add sheet (ItemContentLambda),
 * the removed tile at the sheet's scale: its cells (a quarter of the pack's grid width less the gaps, plus
 * the gaps it spans) times ratio, showing its type name as the editor's tile does (the control item composables stand
 * nowhere in the first commit).
 */
object ControlEditAddPages {
    @JvmStatic
    @Composable
    fun page(entity: BaseControlItemEntity, model: ControlModel, ratio: Double) {
        val grid = model.grid
        val cell = (grid.layout.width - 3 * grid.horizontalGap) / 4.0
        val width = (entity.width * cell + (entity.width - 1) * grid.horizontalGap) * ratio
        val height = (entity.height * cell + (entity.height - 1) * grid.verticalGap) * ratio
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Box(
                Modifier.size(width.toFloat().dp, height.toFloat().dp).background(Color.LightGray, RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(entity.typeName)
            }
        }
    }
}
