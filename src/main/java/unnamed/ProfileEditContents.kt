package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope

// Content lambdas of the edit_person screen that the first commit constructs but has no body for.

/** The background palette's row: one colour circle per colour; the picked one carries the selected ring. */
internal class ColorItemsContent(
    private val colors: List<*>, private val onPick: Function1<Any?, *>, private val selected: String?,
    private val scope: CoroutineScope, private val state: LazyListState, private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) = list.items(colors) { item ->
        val color = item as String
        Box(Modifier.size(30.dp).clip(CircleShape).background(Color(android.graphics.Color.parseColor(color))).clickable { onPick.invoke(color) }) {
            if (color == selected) ProfileEditComposables.SelectedIndicator(0, currentComposer)
        }
    }
}

/** An appearance / expression row: one small avatar per resource; the picked one carries the selected ring. */
internal class WidgetActionHandler(
    private val selectedId: Long, private val scope: CoroutineScope, private val state: LazyListState, private val items: List<*>,
    private val onSelected: Function1<Any?, *>, private val isExpression: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) = list.items(items) { item ->
        val resource = item as GeniusResp.GeniusRespItem.BasicModule.Resource
        ProfileEditComposables.ResourceAvatarSmall(resource, resource.id == selectedId, { onSelected.invoke(resource) }, currentComposer, 0)
    }
}

/** The nickname field's placeholder while it is empty. */
@androidx.compose.runtime.Composable
fun NicknamePlaceholder() {
    Text(androidx.compose.ui.res.stringResource(com.dalsaren.worldroid.R.string.user_default_nickname), color = Color(0xFF9A9AA0))
}
