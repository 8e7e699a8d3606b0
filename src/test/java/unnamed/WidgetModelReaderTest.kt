/*
 * Robolectric tests for WidgetUtils2.readWidgetModel. The first test writes a config.json into a
 * temporary folder and checks the model's size and widget types, its folder path, the appendant
 * value and where the components are placed. The second test checks that a folder with no
 * config.json gives null.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetModelReaderTest {

    @Test
    fun readsATemplateFolderIntoItsModel() {
        // Each run gets a fresh temporary folder, so no earlier run's config.json can leak in.
        val folder = Files.createTempDirectory("widget").toFile()
        File(folder, "config.json").writeText(
            """
            {"version":1,"sizeType":"medium","widgetType":"pictures","name":"Hello","thumbnail":"thumb.png",
             "background":"#FF336699","data":{"bgStartPoint":"top","appendant":{"status":"1"}},
             "components":[
               {"type":"container","size":{"x":100,"y":50},"alignment":"bottomTrailing",
                "content":{"components":[
                  {"type":"text","size":{"x":40,"y":20},"alignment":"center","content":{"text":"Hi","textColor":"#FF000000","fontSize":"12"}}
                ]}},
               {"type":"hologram","content":{}}
             ]}
            """.trimIndent()
        )

        val model = WidgetUtils2.readWidgetModel(folder.path)!!

        assertEquals(WidgetSizeType.medium, model.sizeType)
        assertEquals(WidgetType.pictures, model.widgetType)
        assertEquals(folder.path, model.folderPath)
        // The appendant map comes from data.appendant in the config, keyed by AppendantKey.
        assertEquals("1", model.appendant!![AppendantKey.status])
        // The unknown component type is left out; the container sits bottom-right in 338x158.
        val container = model.models.single() as ContainerPlaceEntity
        // 338 - 100 = 238 and 158 - 50 = 108, so the container's trailing and bottom edges meet
        // the widget's edges.
        assertEquals(Point(238.0, 108.0), container.origin)
        val text = container.models.single() as TextPlaceEntity
        // The origin is relative to the 100x50 container: centring a 40x20 text gives (100 - 40) /
        // 2 = 30 and (50 - 20) / 2 = 15.
        assertEquals(Point(30.0, 15.0), text.origin)
        assertEquals(Size(40.0, 20.0), text.size)
        assertEquals("Hi", text.text)
    }

    @Test
    fun aFolderWithoutConfigGivesNoModel() {
        // An empty folder gives null here rather than an exception.
        assertNull(WidgetUtils2.readWidgetModel(Files.createTempDirectory("empty").toFile().path))
    }
}
