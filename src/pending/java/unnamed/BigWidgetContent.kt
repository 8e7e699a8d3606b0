/*
 * Wraps one BigWidget as a WidgetContent value with a shortened toString.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.BigWidget

data class BigWidgetContent(
    val bigWidget: BigWidget
) : WidgetContent() {

    override fun toString(): String = "Content(bigWidget=$bigWidget)"
}
