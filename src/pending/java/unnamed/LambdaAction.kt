/*
 * Packs several zero-argument actions into one callable, with kind choosing the action. Kinds 0, 3
 * and 4 pass argument to a callback held in target. Kinds 1 and 2 forward an event's value to
 * FilterTabsViewModel.selectFilter. Any other kind checks a pager. The casts fix the types target
 * and argument must have for each kind, and a mismatch throws ClassCastException when invoke runs.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

class LambdaAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val callback = target as ((ArticlesResp.Article?) -> Unit)
                val article = argument as ArticlesResp.Article?
                callback(article)
                Unit
            }
            1 -> {
                val viewModel = target as FilterTabsViewModel
                val event = argument as FilterTabEvent
                viewModel.selectFilter(event.value)
                Unit
            }
            2 -> {
                val viewModel = target as FilterTabsViewModel
                val event = argument as FilterChipEvent
                viewModel.selectFilter(event.value)
                Unit
            }
            3 -> {
                val callback = target as ((WallPaperResp.Content.Detail?) -> Unit)
                val detail = argument as WallPaperResp.Content.Detail?
                callback(detail)
                Unit
            }
            4 -> {
                val callback = target as ((GeniusResp.GeniusRespItem.BasicModule.Resource?) -> Unit)
                val resource = argument as GeniusResp.GeniusRespItem.BasicModule.Resource?
                callback(resource)
                Unit
            }
            else -> {
                // True only when the pager is not scrolling and the module on its current page has
                // category "couple". For example, current page 5 with a 3-item list makes
                // getOrNull return null, which gives false.
                val lazyList = target as PagerState
                val pageState = argument as MutableState<List<WidgetModule>?>
                if (!lazyList.scroller.isInProgress()) {
                    // A null module list returns false at once.
                    val modules = pageState.value as List<*>? ?: return false
                    val module = modules.getOrNull(lazyList.currentPage()) as WidgetModule?
                    module?.category == "couple"
                } else {
                    false
                }
            }
        }
    }
}
