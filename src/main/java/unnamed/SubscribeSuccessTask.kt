/*
 * Shows the subscribe-success toast, pauses through DelayUtils.pause(200L), then navigates home
 * using the given activity and navigation controller, in that order.
 */
package unnamed

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R

public class SubscribeSuccessTask(val activity : FirstNotStartRequest,val owner:NavHostController) {
    suspend fun run(){
       UiHelpers.showToast(R.string.subscribe_success)
        DelayUtils.pause(200L)
        AppUtils.navigateHome(activity, owner)
    }
}
