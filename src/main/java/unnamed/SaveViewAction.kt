/*
 * The save page's view action: the last case of the merged SwitchedCallback (a pending grab-bag),
 * moved out unchanged. A DIY result opens the gallery app; the others set the page's view flag, which
 * the actions block follows.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType

class SaveViewAction(
    val capacity: Int,
    val parent: Any?,
    val key1: Any?,
    val key2: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val elementHandler = parent as SaveCompleteParams
        val environment = key1 as Context
        val trigger = key2 as MutableState<Boolean>

        val resultType = elementHandler.type
        // DIY results open the gallery app category through a MAIN intent, and runCatching
        // keeps a failed start, such as no matching activity, from propagating. All other
        // result types set trigger instead.
        when (resultType) {
            SavedResultType.DIY -> {
                runCatching {
                    environment.startActivity(
                        Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.APP_GALLERY")
                    )
                }
            }
            else -> {
                trigger.value = true
            }
        }
        return Unit
    }
}
