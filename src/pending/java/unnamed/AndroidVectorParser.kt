/*
 * Reads vector attributes from an XML resource parser through a TypedArray and falls back to
 * defaults when the parser lacks the named attribute. Every load ORs the array's
 * changing-configuration flags into config, including loads that fall back. Equality and the hash
 * use the parser and the accumulated config.
 */
package unnamed

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.TypedValue
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0
        private set
    val tempBuffer = VectorBuffer(18, false).apply { floats = FloatArray(64) }

    fun loadComplexValue(a: TypedArray, theme: Resources.Theme?, attrName: String, resId: Int): GridPlacer {
        val has = hasAttribute(xmlParser, attrName)
        // A missing attribute yields an empty GridPlacer with 0 but still merges the config flags.
        if (!has) return GridPlacer(null, 0).also { addConfigChanges(a.changingConfigurations) }

        val tv = TypedValue()
        a.getValue(resId, tv)
        // A color int is kept directly as the GridPlacer's data, with no resource lookup.
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return GridPlacer(null, tv.data).also { addConfigChanges(a.changingConfigurations) }
        }
        val r = a.resources
        val v = a.getResourceId(resId, 0).let {
            try {
                // A failure to load the referenced resource is swallowed and falls back to
                // GridPlacer(null, 0).
                GridPlacer.createFromResource(r, it, theme)
            } catch (e: Exception) {
                null
            }
        }
        return (v ?: GridPlacer(null, 0)).also {
            addConfigChanges(a.changingConfigurations)
        }
    }

    fun addConfigChanges(configs: Int) {
        // Flags only accumulate, for example 0x1 then 0x4 gives 0x5.
        config = configs or config
    }

    fun loadFloatAttr(a: TypedArray, attrName: String, resId: Int, defaultValue: Float): Float {
        val value = if (hasAttribute(xmlParser, attrName)) a.getFloat(resId, defaultValue) else defaultValue
        addConfigChanges(a.changingConfigurations)
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
