/*
 * Wraps a StyleConfig so toString gives its Gson JSON, passed through Uri.encode.
 */
package unnamed

import android.net.Uri
import unnamed.Gson
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig

data class StyleConfigWrapper(val style: StyleConfig) {

    override fun toString(): String {
        return Uri.encode(Gson().toJson(this))
    }
}
