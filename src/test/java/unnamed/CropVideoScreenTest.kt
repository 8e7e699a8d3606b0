/*
 * Checks that the crop-video route hands the video's duration and sound track back to the screen
 * that opened it. Robolectric's metadata and extractor shadows are given a 10 s duration and a
 * 64-byte audio track for a one-byte file. The route is composed through RouteContentFactory under
 * an empty edit_widget start route, and the test navigates to crop_video with the encoded route
 * data. After the range label shows and Done is tapped, the route pops back. The editor entry's
 * savedStateHandle must then hold crop_audio_data as JSON with the duration and the path of the
 * written audio file.
 */
package unnamed

import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dalsaren.worldroid.ui.edit.cropvideo.CropVideoResult
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class CropVideoScreenTest {
    /**
     * Lays out first so the semantics tree reflects the latest composition before it is read.
     */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    @Test
    fun cropVideoRouteHandsTheSoundOfTheVideoBackAsCropAudioData() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // A 10 s video with a sound track (Robolectric's media shadows stand for the device's extractor)
        val video = Uri.fromFile(File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(1)) })
        // The shadows' data is keyed by this DataSource, so it must be built from the same Uri the
        // screen opens.
        val source = DataSource.toDataSource(app, video)
        // The duration is in milliseconds, as a string; 10000 ms shows on screen as 0 s – 10 s.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        // Bytes 0 to 63, so the byte-for-byte comparison at the end can tell whether the audio
        // came through intact.
        val sound = ByteArray(64) { it.toByte() }
        ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), sound)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navigator: NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "edit_widget") {
                composable("edit_widget") {}
                // data is declared a string argument so it can carry the CropVideoRoute text.
                composable("crop_video/{data}", listOf(navArgument("data") { type = NavType.StringType })) { entry ->
                    RouteContentFactory(navigator, 7).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        shadowOf(Looper.getMainLooper()).idle()
        // Captured before navigating, because the result goes into this entry's savedStateHandle,
        // which stays reachable after crop_video pops.
        val editor = navigator.currentBackStackEntry!!
        // As the editor opens it for a picked video
        navigator.navigate("crop_video/" + CropVideoRoute(video.toString()))
        // The range label reads 0 s – 10 s only once the duration from the shadow has loaded.
        idleMainUntil { nodes(root).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "0 s – 10 s" } == true } }
        val done = nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Done" } == true }
        done.config[SemanticsActions.OnClick].action!!.invoke()

        idleMainUntil { navigator.currentDestination?.route == "edit_widget" }
        val result = Gson().fromJson(editor.savedStateHandle.get<String>("crop_audio_data"), CropVideoResult::class.java)
        assertEquals(10000L, result.duration)
        // The written audio file must hold exactly the track's bytes.
        assertArrayEquals(sound, File(result.audioPath).readBytes())
    }
}
