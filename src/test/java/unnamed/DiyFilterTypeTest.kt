package unnamed

import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterParamSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class DiyFilterTypeTest {
    @Suppress("UNCHECKED_CAST")
    private fun specs(type: DiyFilterType, params: Map<String, String>) =
        type.getParamSpecs(DiyFilterConfig(type.name, params)) as List<DiyFilterParamSpec>

    @Test
    fun aFilterOffersItsParametersWithTheSavedValues() {
        // Spiral: rings, lightness, contrast and opacity; saved values win, the rest take their defaults.
        val spiral = specs(DiyFilterType.SPIRAL, mapOf("rings" to "0.8", "opacity" to "x"))
        assertEquals(listOf("rings", "lightness", "contrast", "opacity"), spiral.map { it.key })
        assertEquals(listOf(0.8f, 0.5f, 0.5f, 1.0f), spiral.map { it.defaultValue })
        assertEquals(0f..1f, spiral[0].range)
        // The others have one intensity; an unreadable saved value keeps 1.0.
        assertEquals(0.3f, specs(DiyFilterType.GLITCH, mapOf("intensity" to "0.3")).single().defaultValue)
        assertEquals(1.0f, specs(DiyFilterType.SHAKE, mapOf("intensity" to "abc")).single().defaultValue)
        assertEquals("vertigo", DiyFilterType(7).name)
        // A value being edited overrides the saved one.
        val config = DiyFilterConfig("glitch", mapOf("intensity" to "0.3"))
        assertEquals(0.9f, DiyFilterType.readFloatParam(config, mapOf("intensity" to 0.9f), "intensity", 1f))
        assertEquals(0.3f, DiyFilterType.readFloatParam(config, emptyMap<String, Float>(), "intensity", 1f))
    }
}
