/*
 * Loads article 2 from the stub server through the article repository. It then renders the article
 * screen in a Compose activity and inspects the HTML given to its WebView. The page must start
 * from the template, keep no "%@" placeholders, and include the article's image and text markup.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Observer
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArticleContentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // Gives the device a fixed Android ID before the stub server starts.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun theArticlePageRendersTheServersArticleIntoTheTemplate() {
        // The articles LiveData only loads while observed, so an empty observer keeps it active
        // until article 2 is there.
        val observer = Observer<Any?> {}
        ArticleRepository.articles.observeForever(observer)
        idleMainUntil { ArticleRepository.getArticle(2) != null }
        ArticleRepository.articles.removeObserver(observer)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Shows the article screen for article 2 inside the activity's composition, with a new nav
        // controller.
        activity.setContent { ArticleContentKt.showArticleContent(rememberNavController(), 2, currentComposer, 0) }
        // Runs the pending composition and the WebView's load on the main looper before the HTML
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The shadow keeps the last data passed to loadDataWithBaseURL, which is the filled
        // template.
        val html = shadowOf(findWebView(activity.window.decorView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.startsWith("<!DOCTYPE html>"))
        // "%@" marks the template's slots, so none may remain once the article is filled in.
        assertFalse(html.contains("%@"))
        // The image keeps the server's URL and gets the template's rounded border style.
        assertTrue(html, html.contains("<img src=\"https://cdn.app.example/articles/wallpaper.png\" style=\"border-radius: 8px; border: 1px solid rgb(79, 195, 247);"))
        assertTrue(html, html.contains(">Set a live wallpaper</h1><p>Open a wallpaper, tap Apply and choose Home screen.</p>"))
    }

    /**
     * Searches depth first and returns the first WebView found. runCatching swallows the failure
     * from subtrees that have none, and checkNotNull throws if the whole tree has none.
     */
    private fun findWebView(view: View): WebView =
        checkNotNull(if (view is WebView) view else (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).asSequence().mapNotNull { runCatching { findWebView(group.getChildAt(it)) }.getOrNull() }.firstOrNull()
        })
}
