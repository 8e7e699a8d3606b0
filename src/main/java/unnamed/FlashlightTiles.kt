package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dalsaren.worldroid.control.entity.FlashlightEntity

/**
 * The control centre's flashlight tile, moved out of the pending AppUtils grab-bag (its restart names it
 * FlashlightTiles): the torch state image, a tap switching the torch through the panel's ControlContext.
 */
object FlashlightTiles {
    /**
     * 手电筒按钮组件
     */
    @Composable
    fun FlashlightTile(
        entity: FlashlightEntity,
        control: ControlContext,
        modifier: Modifier
    ) {
        val context = LocalContext.current
        // Keying on context makes init run once per context, not on every recomposition.
        val flashState = remember(context) {
            FlashCameraHelper.initialize(context)
            FlashCameraHelper.torchStateFlow
        }
        val isOn = flashState.collectAsState()

        Box(
            modifier.onTap { control.toggleFlashlight() }
        ) {
            ControlImage(entity.stateImages[if (isOn.value) "1" else "0"], Modifier.fillMaxSize())
        }
    }
}

/** The tile's tap (TapModifiers.onTap, no body in the first commit): a click calling onTap. */
fun Modifier.onTap(onTap: () -> Unit): Modifier = clickable(onClick = onTap)
