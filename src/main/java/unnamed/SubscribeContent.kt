/*
 * Draws one tappable card per plan, then a buy button. A card tap reports its index through the
 * selection callback. The caller passes the chosen index back as selectedIndex, and that index
 * decides which card is outlined and whether the button responds. When no onSelect is given, the
 * tap writes straight into the SubscribeViewModel's selectedIndex. A caller that passes that same
 * view model's value back in then sees the new outline on its next recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.subscribe.common.PlanInfo
import com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel

/**
 * The paywall's plans and its buy button (AppUtils.SubscribeScreen calls it; missing in the first
 * commit, written from that call): one card per plan with its texts as the ViewModel formatted
 * them, the selected one outlined; a tap selects a plan ([onSelect], by default the screen's
 * SubscribeViewModel's selection), the button buys the selected plan ([onPurchase]).
 */
@Composable
fun SubscribeContent(
    navigator: NavHostController,
    modifier: Modifier,
    plans: List<PlanInfo>,
    selectedIndex: Int,
    onPurchase: () -> Unit,
    onSelect: ((Int) -> Unit)? = null,
) {
    // The elvis right side runs only when onSelect is null. viewModel() with its default key
    // returns the same SubscribeViewModel instance as any other viewModel<SubscribeViewModel>()
    // call under the same ViewModelStoreOwner, so the index written here is the one such a screen
    // reads.
    val select = onSelect ?: viewModel<SubscribeViewModel>().let { vm -> { index: Int -> vm.selectedIndex.intValue = index } }
    Column(modifier.padding(horizontal = 20.dp, vertical = 24.dp)) {
        // A card's position in plans is its index, so selectedIndex 1 outlines the second card.
        plans.forEachIndexed { index, plan ->
            val selected = index == selectedIndex
            // Clip comes before background so the white fill follows the rounded corners.
            // Clickable comes before the inner padding, so the padded area of the card also takes
            // the tap.
            Column(
                Modifier.padding(bottom = 12.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color.White)
                    .border(2.dp, if (selected) Color(0xFF7C5CFF) else Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
                    .clickable { select(index) }.padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(plan.title, Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                    // A null badge draws nothing, and the title keeps the row's remaining width
                    // through its weight.
                    plan.badge?.let { Text(it, fontSize = 12.sp, color = Color(0xFF7C5CFF)) }
                }
                plan.planTitle?.let { Text(it, fontSize = 13.sp, color = Color(0xFF666666)) }
                // The tip is skipped when it is null or empty. planTitle is skipped only when
                // null.
                plan.tip?.takeIf { it.isNotEmpty() }?.let { Text(it, fontSize = 12.sp, color = Color(0xFF999999)) }
            }
        }
        // The button reacts only while selectedIndex is within plans.indices. With an empty list
        // or an index of -1 it still draws but ignores taps. The 15dp top padding inside the 52dp
        // height pushes the text toward the middle.
        Text(
            stringResource(R.string.subscribe_continue),
            Modifier.padding(top = 8.dp).fillMaxWidth().height(52.dp).clip(RoundedCornerShape(26.dp)).background(Color(0xFF7C5CFF))
                .clickable(enabled = selectedIndex in plans.indices) { onPurchase() }.padding(top = 15.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }
}
