/*
 * Holds three Compose list screens and the title bar they share. The language screen keeps the
 * tapped tag in remembered state. While that state is set, it shows a dimmed overlay with
 * LanguageDialogContent, and confirming saves the tag through LanguagePreferences and pops the
 * back stack. The bulletin and tutorial screens collect their view model's state flow into Compose
 * state and list its items. Tapping an item navigates to bulletin_detail with that item's id.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.bulletin.BulletinViewModel
import com.dalsaren.worldroid.ui.tutorial.TutorialViewModel
import java.util.Locale

/**
 * The settings part's list screens, which the first commit routes to but does not hold:
 * switch_language (showPrimary: the languages; a choice is confirmed in the switch-language dialog,
 * then saved and applied through LanguagePreferences), bulletin (showSecondary: BulletinViewModel's
 * bulletins) and tutorial (showTutorials: TutorialViewModel's titles); a bulletin or tutorial opens
 * its article page, bulletin_detail/{id}.
 */
object MoreScreens {
    /** The languages the app carries texts for (the subscribe texts' assets: default, ja, ko, es, th, in). */
    @JvmField
    val languageTags = listOf("en", "ja", "ko", "es", "th", "id")

    /** A language's name in that language, e.g. "日本語" for "ja". */
    @JvmStatic
    fun displayName(tag: String): String {
        // For example, "es" gives the Spanish locale, whose own-language name "español" becomes
        // "Español" once its first character is titlecased in that locale.
        val locale = Locale.forLanguageTag(tag)
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    @JvmStatic
    @Composable
    fun showPrimary(navigator: NavHostController) {
        val context = LocalContext.current
        // Null means no dialog. A tap on a row stores its tag, which brings up the dialog below.
        val chosen = remember { mutableStateOf<String?>(null) }
        // The saved language, or the device default tag when none is saved, is read once when this
        // screen enters composition. It is not re-read while the screen stays shown.
        val saved = remember { LanguagePreferences.getSavedLanguage(context) ?: Locale.getDefault().toLanguageTag() }
        Box(Modifier.fillMaxSize().background(Color.White)) {
            Column(Modifier.fillMaxSize()) {
                TitleBar(navigator, stringResource(R.string.language))
                LazyColumn(Modifier.fillMaxSize()) {
                    items(languageTags) { tag ->
                        Row(
                            Modifier.fillMaxWidth().clickable { chosen.value = tag }.padding(horizontal = 20.dp, vertical = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(displayName(tag), Modifier.weight(1f), fontSize = 16.sp, color = Color(0xFF222222))
                            // Only the language subtags are compared, so a saved "en-US" marks the
                            // "en" row.
                            if (Locale.forLanguageTag(saved).language == Locale.forLanguageTag(tag).language) {
                                Box(Modifier.width(10.dp).height(10.dp).clip(RoundedCornerShape(5.dp)).background(Color(0xFF7C5CFF)))
                            }
                        }
                    }
                }
            }
            val tag = chosen.value
            if (tag != null) {
                // The first commit's dialog content (LanguageDialogContent): cancel closes it, confirm saves and applies the language.
                val dialogSize = remember { mutableStateOf<Any?>(PackedSize(0L)) }
                // Tapping the dimmed backdrop clears the choice, which removes the overlay.
                Box(Modifier.fillMaxSize().background(Color(0x99000000)).clickable { chosen.value = null }, contentAlignment = Alignment.Center) {
                    // The first lambda only cancels. The second clears the choice, saves the tag,
                    // then leaves this screen.
                    LanguageDialogContent(dialogSize, displayName(tag), { chosen.value = null }, {
                        chosen.value = null
                        LanguagePreferences.saveLanguage(context, tag)
                        navigator.popBackStack()
                    }).invoke(currentComposer, 0)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun showSecondary(navigator: NavHostController) {
        val viewModel: BulletinViewModel = viewModel()
        // collectAsState recomposes the list each time bulletinsFlow emits; by reads its current
        // value.
        val state by viewModel.bulletinsFlow.collectAsState()
        Column(Modifier.fillMaxSize().background(Color.White)) {
            TitleBar(navigator, stringResource(R.string.bulletin))
            LazyColumn(Modifier.fillMaxSize()) {
                items(state.items) { item ->
                    Box(
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().aspectRatio(2.5f)
                            .clip(RoundedCornerShape(12.dp)).background(item.color)
                            .clickable { navigator.navigate("bulletin_detail/${item.id}") },
                    ) {
                        // The same placeholder drawable shows while the image loads and when
                        // loading fails.
                        AsyncImage(
                            model = item.imgUrl,
                            contentDescription = "bulletin ${item.id}",
                            placeholder = painterResource(R.drawable.ic_bulletin_placeholder),
                            error = painterResource(R.drawable.ic_bulletin_placeholder),
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun showTutorials(navigator: NavHostController) {
        val viewModel: TutorialViewModel = viewModel()
        val state by viewModel.uiStateView.collectAsState()
        Column(Modifier.fillMaxSize().background(Color.White)) {
            TitleBar(navigator, stringResource(R.string.tutorials))
            LazyColumn(Modifier.fillMaxSize()) {
                // Null tutorial entries are dropped before listing, so item.title and item.id are
                // read only from non-null items.
                items(state.tutorialItems.filterNotNull()) { item ->
                    Text(
                        item.title,
                        Modifier.fillMaxWidth().clickable { navigator.navigate("bulletin_detail/${item.id}") }.padding(horizontal = 20.dp, vertical = 16.dp),
                        fontSize = 16.sp,
                        color = Color(0xFF222222),
                    )
                }
            }
        }
    }

    @Composable
    private fun TitleBar(navigator: NavHostController, title: String) {
        // statusBarsPadding keeps the 48 dp bar below the status bar.
        Row(Modifier.fillMaxWidth().statusBarsPadding().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
            ScreenParts.BackTopBarIcon(navigator)
            Text(title, Modifier.padding(start = 8.dp), fontSize = 18.sp, color = Color(0xFF222222))
        }
    }
}
