/*
 * Plain JUnit tests of ControlModelLoader, without Robolectric. theme writes a temporary pack: a
 * drawable folder and a config.json whose fixed frame wraps the given component list. The tests
 * load such packs, or parse JSON given directly, and check the resulting model. They cover default
 * and replaced values, image paths resolved into drawable, which components are kept, and which
 * inputs give null.
 */
package unnamed

import com.dalsaren.worldroid.control.entity.FlashlightEntity
import com.dalsaren.worldroid.control.entity.QuickSettingsEntity
import com.dalsaren.worldroid.control.entity.VolumeEntity
import com.dalsaren.worldroid.control.entity.WifiEntity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ControlModelLoaderTest {
    /**
     * Lowercase ids reused across tests; one test uppercases the wifi id to make a bad one.
     */
    private val wifi = "0f8fad5b-d9cb-469f-a165-70867728950e"
    private val torch = "7c9e6679-7425-40de-944b-e07fc1f90ae7"
    private val volume = "1b4e28ba-2fa1-4d3b-a3f5-ef19ae8d2e31"
    private val quick = "9a1c7b20-4f3e-4c1d-8b2a-5e6f7a8b9c0d"

    /**
     * The frame fixes design width 0 and verticalGap -3; loadsTheItemsOfAThemeFolder expects 412
     * and 16 in their place.
     */
    private fun theme(components: String, schema: Int = 1): File {
        val dir = Files.createTempDirectory("ctl").toFile()
        File(dir, "drawable").mkdirs()
        File(dir, "config.json").writeText(
            """{"schemaVersion":$schema,"name":"Neon","design":{"width":0},
              "root":{"background":"bg.png","statusBar":{"style":"black"},
              "grid":{"horizontalGap":16,"verticalGap":-3,"componentList":[$components]}}}"""
        )
        return dir
    }

    @Test
    fun loadsTheItemsOfAThemeFolder() {
        val dir = theme(
            """{"id":"$wifi","type":"wifi","columnPosition":0,"rowPosition":0,
                "content":{"stateStyles":{"1":{"icon":"wifi_on.png","textColor":"#00FF00"}},"fontSize":12}},
               {"id":"$torch","type":"flashlight","columnPosition":2,"rowPosition":0,"content":{"icon":"torch.png"}},
               {"id":"$volume","type":"volume","columnPosition":3,"rowPosition":0,"content":{"icon":"../escape.png"}},
               {"id":"$quick","type":"quick_settings","columnPosition":0,"rowPosition":1,"width":4,
                "content":{"children":[{"type":"wifi_small","content":{"stateImages":{"1":"w1.png"}}}]}}"""
        )
        val model = ControlModelLoader.loadModel(dir.path)!!
        // The expected paths use the drawable folder's canonical path, with symlinks in the
        // temporary path resolved.
        val drawable = File(dir, "drawable").canonicalPath

        assertEquals("Neon", model.name)
        assertEquals(412, model.design.width)
        assertEquals(16, model.grid.verticalGap)
        assertEquals("$drawable/bg.png", model.background)
        assertEquals(listOf(wifi, torch, volume, quick), model.items.map { it.id })
        val wifiItem = model.items[0] as WifiEntity
        // No width is given in the JSON, yet the wifi item is expected to be 2 wide.
        assertEquals(2, wifiItem.width)
        assertEquals("#00FF00", wifiItem.stateStyles["1"]!!.textColor)
        assertEquals("$drawable/wifi_on.png", wifiItem.stateStyles["1"]!!.icon)
        assertEquals(12.0, wifiItem.textStyle.fontSize, 0.0)
        val torchItem = model.items[1] as FlashlightEntity
        // A single icon is expected to fill both states, "0" and "1".
        assertEquals(mapOf("0" to "$drawable/torch.png", "1" to "$drawable/torch.png"), torchItem.stateImages)
        // "../escape.png" points outside drawable and is expected to give no icon.
        assertNull((model.items[2] as VolumeEntity).icon)
        val quickItem = model.items[3] as QuickSettingsEntity
        // The JSON asks for width 4, but 2 is expected.
        assertEquals(2, quickItem.width)
        // The one wifi_small child is expected to become a full set of four, in this order, with
        // wifi at index 2 keeping its stateImages.
        assertEquals(listOf(ConnectivityType.AIRPLANE, ConnectivityType.MOBILE_DATA, ConnectivityType.WIFI, ConnectivityType.BLUETOOTH),
            quickItem.children.map { it.connectivityType })
        assertEquals(mapOf("1" to "$drawable/w1.png"), quickItem.children[2].stateImages)
    }

    @Test
    fun dropsBadIdsDuplicatesOutOfGridAndOverlaps() {
        // Only the second entry (lowercase id, cell 0,0) and the unknown type at (1,0) are
        // expected to survive. The uppercased id, the repeated id, the wifi at column 3 and the
        // brightness on the taken cell (0,0) are all dropped.
        val dir = theme(
            """{"id":"${wifi.uppercase()}","type":"alarm","columnPosition":0,"rowPosition":0},
               {"id":"$wifi","type":"alarm","columnPosition":0,"rowPosition":0},
               {"id":"$wifi","type":"alarm","columnPosition":1,"rowPosition":0},
               {"id":"$torch","type":"wifi","columnPosition":3,"rowPosition":0},
               {"id":"$volume","type":"brightness","columnPosition":0,"rowPosition":0},
               {"id":"$quick","type":"something-new","columnPosition":1,"rowPosition":0,"content":{"a":1}}"""
        )
        val model = ControlModelLoader.loadModel(dir.path)!!
        assertEquals(listOf(wifi, quick), model.items.map { it.id })
        // An unknown type is kept as UNKNOWN and keeps its raw name.
        assertEquals(ControlType.UNKNOWN, model.items[1].type)
        assertEquals("something-new", model.items[1].typeName)
    }

    @Test
    fun rejectsUnknownSchemaAndBrokenJson() {
        // Schema 2 is expected to give null.
        assertNull(ControlModelLoader.loadModel(theme("", schema = 2).path))
        assertNull(ControlModelLoader.parseModel("{not json", "/tmp"))
        // A root without a grid gives null, while a grid with an empty componentList gives a model
        // with no items.
        assertNull(ControlModelLoader.parseModel("""{"schemaVersion":1,"root":{}}""", "/tmp"))
        assertTrue(ControlModelLoader.parseModel("""{"schemaVersion":1,"root":{"grid":{"componentList":[]}}}""", "/tmp")!!.items.isEmpty())
    }
}
