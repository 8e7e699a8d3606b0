package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

internal data class ContentState(
    val data: ThemeContent,
) : ContentBase() {
    /**
     * Prints as Content, not ContentState; equality still compares data.
     */
    override fun toString(): String = "Content(data=$data)"
}
