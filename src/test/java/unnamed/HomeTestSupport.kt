package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending block off the test's main thread while running the main looper, so code that
 * switches to Dispatchers.Main (the catalogs, view models) makes progress under Robolectric.
 */
fun <T> awaitWithMainLooper(timeoutMs: Long = 20_000, block: suspend CoroutineScope.() -> T): T {
    val deferred = CoroutineScope(Dispatchers.IO).async(block = block)
    val end = System.currentTimeMillis() + timeoutMs
    while (!deferred.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
    return runBlocking { deferred.await() }
}

/** Runs the main looper until the condition holds; a clock step also moves the looper's clock (animations, delays). */
fun idleMainUntil(timeoutMs: Long = 20_000, clockStepMs: Long = 0, failure: () -> String = { "timed out" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (clockStepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(clockStepMs)) else shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < end, failure)
        Thread.sleep(5)
    }
}

/**
 * Runs the main looper's due tasks one at a time, for at most [timeoutMs], until none is due and the condition holds:
 * idle() runs until no task is due, which never comes while an endless animation (a progress indicator) posts its
 * next frame, so a wait for the work behind one steps instead.
 */
fun stepMainUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + timeoutMs
    while (!(looper.isIdle && condition())) {
        check(System.currentTimeMillis() < end) { "no $what" }
        if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
    }
}

/** A wallpaper engine's surface holder, as the system hands one to the engine. */
class TestSurfaceHolder : SurfaceHolder {
    private val surface = Surface(SurfaceTexture(0))
    override fun addCallback(callback: SurfaceHolder.Callback?) {}
    override fun removeCallback(callback: SurfaceHolder.Callback?) {}
    override fun isCreating() = false
    override fun setType(type: Int) {}
    override fun setFixedSize(width: Int, height: Int) {}
    override fun setSizeFromLayout() {}
    override fun setFormat(format: Int) {}
    override fun setKeepScreenOn(screenOn: Boolean) {}
    override fun lockCanvas(): Canvas? = null
    override fun lockCanvas(dirty: Rect?): Canvas? = null
    override fun unlockCanvasAndPost(canvas: Canvas?) {}
    override fun getSurfaceFrame() = Rect(0, 0, 1080, 1920)
    override fun getSurface() = surface
}

/** The Compose root in the latest dialog's window (a dialog composable hosts its own), if one is up. */
fun latestDialogRoot(): androidx.compose.ui.platform.ViewRootForTest? {
    fun find(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = view as? androidx.compose.ui.platform.ViewRootForTest
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    return org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find)
}

/** What [view] draws now. */
fun shot(view: android.view.View): android.graphics.Bitmap =
    android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

/** What [view] draws now, as its pixels' colours. */
fun pixels(view: android.view.View): IntArray =
    shot(view).let { shot -> IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) } }
