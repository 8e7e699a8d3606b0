/*
 * Exercises ThemeResourceViewModel without any UI. Remote resource JSON is seeded into the config
 * data store, ProfileLoadTask is run directly as a suspend function, and the view model's state is
 * checked. Emoji picks are driven through ViewModelSelectCallback. View models live in one
 * ViewModelStore, which is cleared in tearDown so each test's instance is dropped.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileEditTest {
    private lateinit var server: StubServer
    /**
     * Owns the view models created through ChumTestSupport.viewModel and clears them after each
     * test.
     */
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        store.clear()
        ChumTestSupport.stop(server)
    }

    @Test
    fun onEntryTheProfileLoadsTheUserAndTheAvatarPartsOnce() {
        val user = ChumTestSupport.newUser()
        // Two groups: the first has two modules whose more field types them headAppearance and
        // headExpression, with resources 11 and 21; the second has one module with no resources.
        // The assertions below expect appearances [11], expressions [21] and one photo module.
        val modules = """[{"id":455,"name":"head","superscript":0,"basic_modules":[
            {"id":1,"name":"a","more":"{\"type\":\"headAppearance\"}","channels":[],"user_group":[],"resources":[
              {"id":11,"name":"round","pay":false,"remark":"","superscript":0,"thumbnail":"t11","channels":[],"user_group":[]}]},
            {"id":2,"name":"e","more":"{\"type\":\"headExpression\"}","channels":[],"user_group":[],"resources":[
              {"id":21,"name":"smile","pay":false,"remark":"","superscript":0,"thumbnail":"t21","channels":[],"user_group":[]}]}]},
            {"id":525,"name":"photos","superscript":0,"basic_modules":[
            {"id":3,"name":"p","channels":[],"user_group":[],"resources":[]}]}]"""
        runBlocking {
            // Written before the view model is created, so the load finds the modules in the
            // store.
            DataStores.remoteConfigStore(AppContextHolder.getApplication()).edit { it[DataStores.RESOURCES_KEY] = modules }
        }
        val viewModel = ChumTestSupport.viewModel<ThemeResourceViewModel>(store)

        @Suppress("UNCHECKED_CAST")
        val load = ProfileLoadTask(viewModel, null, 10) as suspend (CoroutineScope) -> Unit
        runBlocking { load(this) }
        // loading is still true when the call returns, so the load finishes later; await polls
        // until it turns false.
        assertTrue(viewModel.loading.value)
        ChumTestSupport.await({ viewModel.loading.value }) { !it }

        assertEquals(user.nickname, viewModel.nickname.value)
        assertEquals(listOf(11L), viewModel.appearances.value!!.map { it.id })
        assertEquals(21L, (viewModel.expressions.value as List<*>).map { (it as GeniusResp.GeniusRespItem.BasicModule.Resource).id }.single())
        assertEquals(1, (viewModel.photoModules.value as List<*>).size)
        // A second entry (recomposition) does not load again
        runBlocking { load(this) }
        assertFalse(viewModel.loading.value)
    }

    @Test
    fun pickingEmojiPartsKeepsTheOtherParts() {
        val viewModel = ChumTestSupport.viewModel<ThemeResourceViewModel>(store)
        val round = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 11, null, "round", false, "", 0, "t11", null, emptyList())
        val smile = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 21, null, "smile", false, "", 0, "t21", null, emptyList())
        // Three picks, each through its own callback, set the appearance, the colour string and
        // the expression. The expected value shows that each later pick kept the parts set before
        // it.
        ViewModelSelectCallback(viewModel, 1).invoke(round)
        ViewModelSelectCallback(viewModel, 3).invoke("#FFEFE0")
        ViewModelSelectCallback(viewModel, 2).invoke(smile)
        assertEquals(EmojiAvatarData(round, smile, "#FFEFE0"), viewModel.emojiAvatar.value)
    }
}
