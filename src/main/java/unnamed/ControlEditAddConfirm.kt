package unnamed

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import java.util.ArrayList
import androidx.compose.foundation.pager.PagerState

/**
 * The control theme editor's add sheet confirm: case 10 of the merged ActionDispatcher (a grab-bag that
 * does not compile), moved out. first is the sheet's tiles (entities), second its pager's state, third
 * the restore (given the tile's id).
 */
internal class ControlEditAddConfirm(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (caseId) {
            10 -> {
                val items = first as ArrayList<*>
                val pagerState = second as PagerState
                val onSelect = third as Function1<Any?, Unit>
                // getOrNull means a page index past the end of the list yields null, and no
                // callback fires.
                val entity = items.getOrNull(pagerState.currentPage) as BaseControlItemEntity?
                if (entity != null) {
                    onSelect.invoke(entity.id)
                }
                return Unit
            }
        }
        return null
    }
}
