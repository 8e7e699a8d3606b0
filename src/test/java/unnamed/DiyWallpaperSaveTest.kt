/*
 * Builds a tiny wallpaper pack on disk (a blue background and a red sticker), zips it, and drives
 * the DIY wallpaper view model through load, edits and save, then reads the pixels of the saved
 * image. The second test expects a save of a pack locked as PAY to raise the unlock dialog and
 * write no file. setUp must create the pack before anything reads the lazy zip, because the zip
 * walks that folder.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyWallpaperSaveTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var pack: File

    /**
     * Creates the parent directories first so nested names such as "sticker/star.png" can be
     * written; each image is 20x20 of one colour.
     */
    private fun solid(color: Int, file: File): File {
        file.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Reads zipped, so the first call builds the zip and must come after setUp; the boolean
     * argument is true only for PAY.
     */
    private fun args(lock: ResourceLockType) =
        Analytics(7L, zipped.path, null, false, lock == ResourceLockType.PAY, 0, lock, EntryType.ENTER_WALL, null, null)

    /** The pack as the catalog serves it: a zip of the folder. */
    private val zipped by lazy {
        // Built once per test instance, and JUnit makes a new instance for each test, so every
        // test zips its own fresh pack.
        File(folder.root, "7.zip").also { zip ->
            java.util.zip.ZipOutputStream(zip.outputStream()).use { out ->
                pack.walkTopDown().filter { it.isFile }.forEach {
                    // Entry names are relative to the pack, e.g. "sticker/star.png", so the zip
                    // keeps the folder's layout.
                    out.putNextEntry(java.util.zip.ZipEntry(it.relativeTo(pack).path))
                    it.inputStream().use { input -> input.copyTo(out) }
                    out.closeEntry()
                }
            }
        }
    }

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        pack = folder.newFolder("diy_7")
        solid(Color.BLUE, File(pack, "background.png"))
        solid(Color.RED, File(pack, "sticker/star.png"))
    }

    @Test
    fun aPictureAStickerAndATextAreSavedIntoTheWallpaperImage() = runBlocking {
        val viewModel = DiyWallPaperViewModel()
        viewModel.load(context, args(ResourceLockType.FREE))
        val (width, height) = viewModel.dimension
        // The picked photo fills the canvas, then is pinched to half its size about the centre.
        viewModel.placePhoto(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }, "photo.png")
        viewModel.onPhotoTransform(0, 0.5f, 0f, Offset.Zero)
        // The pack's sticker is offered, added in the middle and dragged to the top-left corner.
        viewModel.addSticker(viewModel.stickerItems.value.single())
        val sticker = viewModel.content.value.stickers.single()
        // The translation is the negative of the sticker's current offset, which moves it to
        // offset zero.
        viewModel.onStickerTransform(0, 1f, 0f, -sticker.offset)
        viewModel.onAddText(args(ResourceLockType.FREE), "diy_wallpaper")
        val text = viewModel.content.value.texts.single()
        assertTrue(viewModel.hasUnsavedChanges())

        viewModel.save(args(ResourceLockType.FREE), "diy_wallpaper", emptyList(), null, null)

        val saved = decodeImageFile(viewModel.session.savedFile!!.path)!!
        assertEquals(width, saved.width)
        // Three pixels in from the bottom-right corner lies outside both the halved photo and the
        // sticker, so only the background shows.
        assertEquals(Color.BLUE, saved.getPixel(width - 3, height - 3))
        // (10,10) lies within the sticker, which now sits at the top-left.
        assertEquals(Color.RED, saved.getPixel(10, 10))
        // The halved, centred photo spans height/4 to 3·height/4, so height/4 + 3 is just inside
        // its top edge.
        assertEquals(Color.GREEN, saved.getPixel(width / 2, height / 4 + 3))
        // The text is drawn in black inside its box.
        val box = (text.offset.x.toInt() until (text.offset.x + text.width).toInt()).flatMap { x ->
            (text.offset.y.toInt() until (text.offset.y + text.height).toInt()).map { y -> saved.getPixel(x, y) }
        }
        // The threshold of 60 on each channel also accepts the greyish edge pixels of drawn text.
        assertTrue(box.any { Color.red(it) < 60 && Color.green(it) < 60 && Color.blue(it) < 60 })
        assertTrue(!viewModel.hasUnsavedChanges())
    }

    @Test
    fun anUnpaidUserCannotSaveAPayWallpaper() = runBlocking {
        val viewModel = DiyWallPaperViewModel()
        viewModel.load(context, args(ResourceLockType.PAY))
        viewModel.onAddText(args(ResourceLockType.PAY), "diy_wallpaper")

        viewModel.save(args(ResourceLockType.PAY), "diy_wallpaper", emptyList(), null, null)

        // The test expects the save to stop at the unlock dialog and leave savedFile null.
        assertTrue(viewModel.showUnlockDialog.value)
        assertNull(viewModel.session.savedFile)
    }
}
