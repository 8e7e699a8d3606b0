/*
 * Holds static entry points that other code calls under this object's name. isDaytime tests the
 * hour, and drawCalendarBitmap passes every argument unchanged to CalendarBitmaps.month.
 * horizontalPager forwards to PagerHelpers.horizontalPager, and Screen forwards to
 * horizontalPager, so both pager names reach the same call. render is the saved-widgets screen. It
 * reads MyWidgetViewModel's widget list as Compose state and draws a header with a back button.
 * Below that it shows an empty-list message or one row per widget, and it recomposes whenever the
 * ViewModel emits a new list.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.compose.foundation.Image
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.mywidget.MyWidgetViewModel

/**
 * my_widget: the widgets the user saved, listed over MyWidgetViewModel (RouteContentLambda case 1
 * calls it as CalendarRenderer.render). Written for the route: the first commit has no my-widget
 * screen function, only its ViewModel.
 */
object CalendarRenderer {
    /** Whether the date falls in the day (6:00 to 18:00): written from its callers (pickWorkdayValue's day/night pairs); the first commit has no body for it. */
    @JvmStatic
    fun isDaytime(date: java.util.Date): Boolean = java.util.Calendar.getInstance().apply { time = date }.get(java.util.Calendar.HOUR_OF_DAY) in 6..17

    /** The calendar widget's month picture as CalendarRenderLambda draws it (written in CalendarBitmaps.month). */
    @JvmStatic
    fun drawCalendarBitmap(
        date: java.util.Date, width: Int, maxHeight: Int, hspacing: Float, holidays: List<*>?, weekColors: IntArray,
        weekTypeface: android.graphics.Typeface, dayColors: IntArray, todayColors: IntArray, dayTypeface: android.graphics.Typeface,
        todayBackground: android.graphics.Bitmap?, dayTextSize: Int, lunarTextSize: Int, weekItemHeight: Int, vspacing: Int,
        lunarShowType: LunarShowType?, weekTextSize: Float, lunarPaddingTop: Int, lunarColors: IntArray,
    ): android.graphics.Bitmap? = CalendarBitmaps.month(
        date, width, maxHeight, hspacing, holidays, weekColors, weekTypeface, dayColors, todayColors, dayTypeface, todayBackground,
        dayTextSize, lunarTextSize, weekItemHeight, vspacing, lunarShowType, weekTextSize, lunarPaddingTop, lunarColors,
    )

    /** foundation's HorizontalPager as the edit_person photo page calls it. */
    @JvmStatic
    fun horizontalPager(pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, contentPadding: Any?, pageSize: Any?,
                        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer,
                        flingBehavior: Any?, key: Any?, modifier: androidx.compose.ui.Modifier, nestedScroll: Any?, snapPosition: Any?,
                        state: androidx.compose.foundation.pager.PagerState, alignment: Any?, overscroll: Any?, userScrollEnabled: Boolean) =
        PagerHelpers.horizontalPager(pageSpacing, beyondViewportPageCount, changed, changed1, contentPadding, pageSize, content, composer,
            flingBehavior, key, modifier, nestedScroll, snapPosition, state, alignment, overscroll, userScrollEnabled)

    /** The same pager as the sticker panel's pages call it. */
    @JvmStatic
    fun Screen(pageSpacing: Float, beyondViewportPageCount: Int, changed: Int, changed1: Int, contentPadding: Any?, pageSize: Any?,
               content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer,
               flingBehavior: Any?, key: Any?, modifier: androidx.compose.ui.Modifier, nestedScroll: Any?, snapPosition: Any?,
               state: androidx.compose.foundation.pager.PagerState, alignment: Any?, overscroll: Any?, userScrollEnabled: Boolean) =
        horizontalPager(pageSpacing, beyondViewportPageCount, changed, changed1, contentPadding, pageSize, content, composer,
            flingBehavior, key, modifier, nestedScroll, snapPosition, state, alignment, overscroll, userScrollEnabled)

    /**
     * The hour test in isDaytime uses the default time zone's calendar, so 17:59 gives true and
     * 18:00 gives false.
     */
    @Composable
    @JvmStatic
    fun render(navigator: NavHostController) {
        // The initializer runs only when the current ViewModelStoreOwner has no MyWidgetViewModel
        // yet, so recompositions reuse one instance and its list.
        val viewModel = viewModel { MyWidgetViewModel() }
        // collectAsState with no initial value is defined only on StateFlow, so the first frame
        // already shows the flow's current list instead of a placeholder.
        val widgets by viewModel.widgetsFlow.collectAsState()
        // The list is read again each time the screen is entered.
        LaunchedEffect(Unit) { viewModel.refreshWidget() }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A tap pops the navigator's back stack, and "back" is the image's content
                // description.
                Image(painterResource(R.drawable.ic_wallpaper_back), "back", Modifier.size(40.dp).clickable { navigator.popBackStack() })
                Text(stringResource(R.string.my_widget_title), Modifier.padding(start = 8.dp), fontWeight = FontWeight.Bold)
            }
            // The empty message sits above the scrolling column, and that column is still composed
            // with no rows.
            if (widgets.isEmpty()) {
                Text(stringResource(R.string.my_widget_empty), Modifier.padding(16.dp))
            }
            // The whole list is built at once inside a plain scrolling column, so every widget's
            // row is composed even when it is off screen.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                widgets.forEach { widget ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                        // A widget with no resourceName shows its id.
                        Text(widget.resourceName ?: widget.id)
                        // A null sizeType is shown as empty text.
                        Text(widget.sizeType.orEmpty(), Modifier.padding(start = 12.dp))
                    }
                }
            }
        }
    }
}
