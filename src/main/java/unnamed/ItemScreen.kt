/*
 * Search screen: a text field with a cancel button, then one of four bodies chosen by the view
 * model's load status. The view model is built once per owner from the route's source and a
 * history store. Three state flows feed the suggestions, the result state and the history, and a
 * one-off event flow drives navigation and toasts. Typed or tapped words go through one submit
 * path that searches and records the word. Tapping a result either opens a theme through the view
 * model or logs and applies a wallpaper.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.launch

/**
 * search?source=: the search screen over SearchViewModel (RouteContentLambda case 18). The first
 * commit has no function for this route; its content lambda FeedAdScreen.java (search bar, history,
 * hot terms, results with list ads) stays pending (it needs the pending AppUtils.SearchBar/
 * ContentBox, FriendListKt and several grab-bag lambdas), so this shows the view model's search
 * field, hot terms, history, recommendations and results plainly.
 */
object ItemScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, source: String?) {
        // The application context, not the activity's, goes into the history store, because the
        // view model it is held by outlives this composition.
        val context = LocalContext.current.applicationContext
        // An explicit source wins; otherwise the back stack entry's "source" argument is used, and
        // when both are absent null goes into the bundle.
        val routeSource = source ?: navigator.currentBackStackEntry?.arguments?.getString("source")
        // The factory runs only when the owner's store has no SearchViewModel yet. Later
        // recompositions reuse that instance, so a source that changes afterwards never reaches
        // it.
        val viewModel = viewModel {
            SearchViewModel(ArgumentsBundle(mutableMapOf("source" to routeSource)), SearchHistoryStore(context))
        }
        val suggestions by viewModel.searchState.collectAsState()
        val state by viewModel.searchTabStateFlow.collectAsState()
        val history by viewModel.themesFlow.collectAsState()
        // Keyed on the view model, so collection starts once and restarts only for a new instance.
        // Each event is tested against all three types independently.
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { event ->
                if (event is OpenPreview) navigator.navigate(event.route)
                if (event is DownloadFailed) showToast(event.message)
                if (event is ThemeApplyEvent) navigator.openSearchWallpaper(event)
            }
        }
        // Seeded once from the view model's query and kept across configuration changes. Edits
        // stay local until submit.
        var text by rememberSaveable { mutableStateOf(viewModel.query.value) }
        val scope = rememberCoroutineScope()
        val focus = LocalFocusManager.current
        val keyboard = LocalSoftwareKeyboardController.current
        // The field always shows the tapped word, but a blank word goes no further. The search
        // gets the trimmed word while history stores it as typed: for "  cat ", search("cat") runs
        // and "  cat " is added.
        val submit = { keyword: String ->
            text = keyword
            if (keyword.isNotBlank()) {
                viewModel.search(keyword.trim())
                // Runs in the composition's scope, so leaving the screen cancels a history write
                // still in flight.
                scope.launch { viewModel.repository.add(keyword) }
            }
        }
        Column(Modifier.fillMaxSize().padding(12.dp)) {
            Row(Modifier.fillMaxWidth()) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    label = { Text(stringResource(R.string.search_input_label)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { submit(text) }),
                    modifier = Modifier.weight(1f).testTag("search_input"),
                )
                TextButton(onClick = { navigator.popBackStack() }) { Text(stringResource(R.string.search_cancel)) }
            }
            // IDLE shows history and suggestions, LOADING a spinner and SUCCESS the results. Any
            // other status falls to the network error text.
            when (state.status) {
                LoadStatus.IDLE -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    if (history.isNotEmpty()) {
                        Title(R.string.search_history_title)
                        history.forEach { word -> Word(word.toString()) { submit(word.toString()) } }
                    }
                    Title(R.string.search_hot_title)
                    suggestions.hotTerms.forEach { term -> Word(term.toString()) { submit(term.toString()) } }
                    Title(R.string.search_recommend_title)
                    // Recommendations are listed with a click that does nothing.
                    suggestions.recommendations.forEach { item -> Word(nameOf(item)) {} }
                }
                LoadStatus.LOADING -> CircularProgressIndicator(Modifier.padding(24.dp))
                LoadStatus.SUCCESS -> Column {
                    Row {
                        // One button per ThemeKind entry, and the bold label marks the state's
                        // current kind.
                        ThemeKind.entries.forEach { kind ->
                            TextButton(onClick = { SearchTabSelect(viewModel, focus, keyboard, 3).invoke(kind) }) {
                                Text(stringResource(kindTitle(kind)), fontWeight = if (kind == state.kind) FontWeight.Bold else FontWeight.Normal)
                            }
                        }
                    }
                    val tabs = state.availableTabs()
                    if (tabs.isNotEmpty()) {
                        // indexOf gives -1 when the state's tab is not among the available tabs,
                        // and coerceAtLeast(0) then points the indicator at the first tab.
                        ScrollableTabRow(selectedTabIndex = tabs.indexOf(state.tab).coerceAtLeast(0)) {
                            tabs.forEach { tab ->
                                Tab(selected = tab == state.tab, onClick = { SearchTabSelect(viewModel, focus, keyboard, 0).invoke(tab) }, text = { Text(tab.name) })
                            }
                        }
                    }
                    val items = state.currentItems()
                    // The no-results text sits above a LazyColumn that is then empty.
                    if (items.isEmpty()) Text(stringResource(R.string.search_no_results), Modifier.padding(16.dp))
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(items) { item ->
                            Word(nameOf(item)) {
                                // A theme opens through the view model together with the tab it
                                // was found under.
                                if (item is ThemeContent) viewModel.openTheme(item, state.tab)
                                // A found wallpaper (ThemeEventHandler's wallpaper case): logged, its
                                // file fetched, then opened with the found list.
                                if (item is ThemeDetailDto) {
                                    val detail = item.toWallpaperDetail()
                                    SearchViewModel.logMaterialClick("wall", detail.lockType, detail.theme_detail_id, detail.thumbnail)
                                    viewModel.loadMore(WallpaperApplyContinuation(WallpaperThemeItem(detail), viewModel))
                                }
                            }
                        }
                    }
                }
                else -> Column(Modifier.padding(16.dp)) {
                    Text(stringResource(R.string.search_network_error_title), fontWeight = FontWeight.Bold)
                    Text(stringResource(R.string.search_network_error_description))
                }
            }
        }
        // Drawn after the column, whatever the status, while a theme is being opened.
        if (suggestions.openingTheme) CircularProgressIndicator(Modifier.padding(24.dp))
    }

    /**
     * An exhaustive when over the enum, so a new ThemeKind entry stops this from compiling until
     * it gets a label.
     */
    private fun kindTitle(kind: ThemeKind): Int = when (kind) {
        ThemeKind.WIDGET -> R.string.home_tab_widgets
        ThemeKind.THEME -> R.string.home_tab_themes
        ThemeKind.WALLPAPER -> R.string.home_tab_wallpapers
    }

    /**
     * A wallpaper detail has no name here, so its id is shown. Anything else, null included, falls
     * back to toString.
     */
    private fun nameOf(item: Any?): String = when (item) {
        is ThemeContent -> item.name
        is ResourceDto -> item.name
        is ThemeDetailDto -> item.themeDetailId.toString()
        else -> item.toString()
    }

    @Composable
    private fun Title(text: Int) {
        Text(stringResource(text), fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 8.dp))
    }

    @Composable
    private fun Word(text: String, onClick: () -> Unit) {
        // clickable comes before padding, so the touch area includes the vertical padding.
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp))
    }
}
