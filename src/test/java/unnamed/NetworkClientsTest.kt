package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq
import com.dalsaren.worldroid.utils.network.bean.transaction.EmptyTransactionRequest
import com.dalsaren.worldroid.utils.network.bean.transaction.TransactionLoginRequest
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.article.resp.CommonResp
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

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
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val english = articles()
        assertEquals("0", english.statusResult.code)
        assertEquals(listOf(2, 1, 3), english.data.articleList.map { it.id })

        val before = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(listOf("Ein Widget hinzufügen"), articles().data.articleList.map { it.title })
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun storeRequestAnswersTheAskedSectionsEncrypted() = runBlocking {
        val payload = StoreClient.service.execute(ServiceRequest("YOUR_CONFIG_APP_ID", "sub_kz,no_such_section", "1.0", "0"))
        val cipher = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec("YOUR_DES".toByteArray(), "DES"))
        val json = org.json.JSONObject(String(cipher.doFinal(payload.bytes())))
        assertEquals(listOf("sub_kz"), json.keys().asSequence().toList())
        assertEquals(3, org.json.JSONObject(json.getString("sub_kz")).getInt("install_day"))
    }

    @Test
    fun offerCodeClaimNeedsALoginAndFindsNoRedeemableCode() = runBlocking {
        val api = InstantServiceClient()
        val login = api.login(TransactionLoginRequest(auth_account = "android-id-1"))
        val token = login.data!!.token!!.access_token!!
        val claim = api.claimOffer(token, EmptyTransactionRequest())

        assertEquals(0, claim.error_code)
        assertEquals(0, claim.data!!.status)
        assertNull(claim.data!!.offer_code)
        assertNotEquals(0, api.claimOffer("not-a-token", EmptyTransactionRequest()).error_code)
    }

    @Test
    fun cutoutMakesTheBackgroundTransparentAndTheResultDownloads() = runBlocking {
        val resp = CutoutClient.service.detectForeground(CutoutReq(image_url = "https://cdn.app.example/cutout/red-square.png"))
        assertEquals(0, resp.error_code)

        val png = DownloadClient.service.download(resp.data.result_url!!).bytes()
        val image = ImageIO.read(ByteArrayInputStream(png))
        assertEquals(0, image.getRGB(0, 0) ushr 24)
        assertEquals(0xFFD02020.toInt(), image.getRGB(10, 7))
        assertEquals(40002, CutoutClient.service.detectForeground(CutoutReq(image_url = "https://cdn.app.example/cutout/none.png")).error_code)
    }
}
