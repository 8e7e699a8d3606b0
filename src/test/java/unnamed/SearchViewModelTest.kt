/*
 * Exercises the search view model against the stub catalog server with no UI. Each test builds a
 * view model with a fresh history store and waits on its state flows. The tests check hot terms,
 * results by tab, the search history and a failed theme open. setUp and tearDown start and stop
 * the server and clear the base-URL property, so a test that stops the server early affects only
 * itself.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * A new view model is built per test, and its history store is backed by the test application.
     */
    private fun newViewModel() =
        SearchViewModel(ArgumentsBundle(), SearchHistoryStore(RuntimeEnvironment.getApplication()))

    @Test
    fun hotTermsLoadAndAKeywordFindsItsWidgetsWallpapersAndMaterials() {
        val viewModel = newViewModel()
        idleMainUntil { !viewModel.searchState.value.hotLoading }
        assertEquals(listOf("clock", "photo", "night", "live"), viewModel.searchState.value.hotTerms)

        viewModel.search("Night")
        idleMainUntil { viewModel.searchTabStateFlow.value.status == LoadStatus.SUCCESS }
        val state = viewModel.searchTabStateFlow.value
        // The keyword is kept exactly as typed, capital N included.
        assertEquals("Night", state.keyword)
        assertEquals(SearchTab.ALL, state.tab)
        // The ALL tab holds just the one matching widget. Items are untyped, so each is cast to
        // the class its tab holds: ResourceDto for widgets, ThemeContent for themes and
        // ThemeDetailDto for wallpapers.
        assertEquals(listOf("Neon clock"), state.currentItems().map { (it as ResourceDto).name })
        val found = state.unlockedItems!!.resourceContent
        assertEquals(listOf("Neon clock"), found.getValue(SearchTab.MEDIUM).map { (it as ResourceDto).name })
        assertEquals(listOf(7002L), found.getValue(SearchTab.THEME).map { (it as ThemeContent).id })
        assertEquals(listOf(9002L, 9003L), found.getValue(SearchTab.WALLPAPER).map { (it as ThemeDetailDto).themeDetailId })
    }

    @Test
    fun searchedWordsAreKeptNewestFirstForTheNextSearch() {
        val store = SearchHistoryStore(RuntimeEnvironment.getApplication())
        awaitWithMainLooper {
            // The history is cleared first so only the three adds below decide the expected list.
            store.clear()
            store.add("clock")
            // The padded word is expected back as "night", so it is stored trimmed.
            store.add(" night ")
            store.add("clock")
        }
        val viewModel = newViewModel()
        idleMainUntil { viewModel.themesFlow.value.isNotEmpty() }
        // Newest comes first and a repeat moves to the front. The adds give [clock], then [night,
        // clock], then clock again gives [clock, night].
        assertEquals(listOf("clock", "night"), viewModel.themesFlow.value)
    }

    @Test
    fun withTheCatalogUnreachableHotTermsFailAndASearchEndsInError() {
        // The server is stopped before the view model exists, so its very first hot-term load
        // fails.
        server.stop()
        val viewModel = newViewModel()
        idleMainUntil { !viewModel.searchState.value.hotLoading }
        assertEquals(true, viewModel.searchState.value.hotFailed)

        viewModel.search("clock")
        idleMainUntil { viewModel.searchTabStateFlow.value.status == LoadStatus.ERROR }
        // An error leaves no results at all rather than an empty set.
        assertEquals(null, viewModel.searchTabStateFlow.value.unlockedItems)
    }

    @Test
    fun aFoundThemeWithoutResourcesFailsToOpenAndClearsTheOpeningFlag() {
        val viewModel = newViewModel()
        viewModel.search("night")
        idleMainUntil { viewModel.searchTabStateFlow.value.status == LoadStatus.SUCCESS }
        val theme = viewModel.searchTabStateFlow.value.unlockedItems!!.resourceContent.getValue(SearchTab.THEME).first() as ThemeContent

        // The found theme is copied with its resource ids emptied, and opening it must fail.
        viewModel.openTheme(theme.copy(resource_ids = emptyList()), SearchTab.THEME)
        val event = awaitWithMainLooper { viewModel.eventFlow.first() }
        assertEquals(DownloadFailed(com.dalsaren.worldroid.R.string.download_failed), event)
        // The opening flag is false again after the failure, not left set.
        assertEquals(false, viewModel.searchState.value.openingTheme)
    }
}
