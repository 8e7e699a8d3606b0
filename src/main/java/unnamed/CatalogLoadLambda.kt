/*
 * Watches the billing connection state and, for the error, failed and disconnected states, shows
 * the same toast text to the user and logs a message naming which state occurred; all other states
 * do nothing.
 */
package unnamed

import com.dalsaren.worldroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import com.dalsaren.worldroid.billing.BillingState

suspend fun SearchViewModel.collectConnectionState() {
    // collect suspends until the flow completes or the calling coroutine is cancelled, handling
    // each emitted state in order.
    BillingManager.connectionStateHolder.flow.collect { connectionState ->
        when (connectionState) {
            BillingState.ERROR -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 查询商品详情错误")
            }

            BillingState.Failed -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 连接失败")
            }

            BillingState.Disconnected -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 断开连接")
            }

            else -> {}
        }
    }
}
