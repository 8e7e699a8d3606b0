/*
 * Calls ArticleApi.fetchArticles against a stub server. With the default locale, the response is
 * expected to carry status code "0" and article ids in the order 2, 1, 3. Under the German locale
 * a single German title is expected. setUp and tearDown start the server per test, stop it, and
 * clear BaseUrls.PROPERTY.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.article.resp.CommonResp
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkClientsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun articles(): CommonResp<ArticlesResp> =
        suspendCoroutineUninterceptedOrReturn<Any?> { ArticleApi.fetchArticles(it) } as CommonResp<ArticlesResp>

    @Test
    fun articlesComeInTheDeviceLanguageInTheirOrder() = runBlocking {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // Gives the device a fixed ANDROID_ID before any request is made.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val english = articles()
        assertEquals("0", english.statusResult.code)
        assertEquals(listOf(2, 1, 3), english.data.articleList.map { it.id })

        // The default locale is global, so it is saved here and restored in finally.
        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(listOf("Ein Widget hinzufügen"), articles().data.articleList.map { it.title })
        } finally {
            Locale.setDefault(before)
        }
    }
}
