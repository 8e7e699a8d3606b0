package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.billing.BillingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerScreenTest {
    @Test
    fun aPaidStickerOpensThePaywallForAnUnpaidUser() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        BillingManager.initState.value = BillingState.NoSubscribe
        runBlocking {
            DataStores.remoteConfigStore(app).edit {
                it[DataStores.RESOURCES_KEY] = """[{"id":421,"name":"s","superscript":0,"basic_modules":[{"id":1,"name":"Cute","channels":[],"user_group":[],"resources":[
                    {"id":11,"name":"Crown","channels":[],"pay":true,"remark":"","superscript":0,"thumbnail":"t","url":"u","user_group":[]}]}]}]"""
            }
        }
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        lateinit var navigator: NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "widget_add_sticker") {
                composable("widget_add_sticker") { StickerScreen.show(navigator) }
                composable("subscribe/{data}") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.described("Crown") } }
        nodes(root).first { it.described("Crown") && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        idleMainUntil { navigator.currentDestination?.route == "subscribe/{data}" }
        val request = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), FirstNotStartRequest::class.java)
        assertEquals("11", request.resourceId)
        assertEquals("diy_sticker", request.source)
        assertTrue(request.productIds.contains("com.dalsaren.worldroid.yearly"))
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.described(text: String) = config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)
}
