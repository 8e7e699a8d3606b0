/*
 * Packs several two-argument callbacks into one type. Each instance stores five untyped slots, a
 * number and a lambdaId, and invoke casts the slots to whatever types its branch needs. The slot
 * types differ per id, so a slot holding the wrong type fails with a ClassCastException when
 * invoke runs, not when the instance is built. Branch 0 hands everything to TextPathSelected, and
 * the other branches call a function that takes the Composer from p1.
 */
package unnamed

import android.content.Context
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import androidx.compose.runtime.State
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * One class serves four callbacks, picked by lambdaId. What first to fifth and number mean depends
 * on which id the instance was built with.
 * Case 0 (a text path picked) is moved out into the build as TextPathSelected.kt.
 */
class DiyTextFunction : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 are matched, and every other value, negatives
     * included, runs the else branch.
     */
    val lambdaId: Int
    /**
     * Branch 2 compares it with the current page, while branch 1 and the else branch fold it into
     * the changed flags.
     */
    val number: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(navigator: ScreenNavigator, viewModel: ThemeViewModel, themeInfo: ThemeInfoWithAds, menuInfo: ThemeMenuInfo, number: Int, pageState: PageState) {
        // Fixed to 2, so this constructor always builds the theme-item branch from typed
        // arguments.
        this.lambdaId = 2
        this.first = navigator
        this.second = viewModel
        this.third = themeInfo
        this.fourth = menuInfo
        this.number = number
        this.fifth = pageState
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, number: Int, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.number = number
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (this.lambdaId) {
            0 -> return TextPathSelected(number, first as DiyWallPaperViewModel, second as Context, third as Analytics, fourth as String, fifth as State<*>).invoke(p1, p2)
            1 -> {
                val palette = this.first as ColorPalette
                val placeholders = this.second as Placeholders
                val shapes = this.third as ShapeStyle
                val uiState = this.fourth as EditorUiState
                val content = this.fifth as ContentSlot
                val composer = p1 as Composer
                // Kept as a type check: a non-Int p2 fails here, but its value is unused.
                p2 as Int
                // The or 1 sets the low bit, so a number of 6 reaches updateChangedFlags as 7.
                ThemeGrid.render(palette, placeholders, shapes, uiState, content, composer, WidgetRenderUtils.updateChangedFlags(this.number or 1))
                return Unit
            }
            2 -> {
                val navigator = this.first as ScreenNavigator
                val viewModel = this.second as ThemeViewModel
                val themeInfo = this.third as ThemeInfoWithAds
                val menuInfo = this.fourth as ThemeMenuInfo
                val pageState = this.fifth as PageState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the low two bits matter: changed 2 gives false with flag 0, and changed 3
                // gives true with flag 1.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composerImpl = composer as Composer
                if (composerImpl.Y(flags, parametersChanged)) {
                    // The selected flag is true just when number equals the current page, for
                    // example number 3 on page 3.
                    ThemeScreens.themeItem(navigator, viewModel, themeInfo.themeInfo, themeInfo.adInfo, themeInfo.name, menuInfo.menu, themeInfo.id, this.number == pageState.currentPage(), composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val holder = this.first as StateHolder3
                val secondHolder = this.second as StateHolder4
                val valueSource = this.fifth as ValueSource
                val composer = p1 as Composer
                p2 as Int
                val changedFlags = WidgetRenderUtils.updateChangedFlags(this.number or 1)
                // third and fourth pass through without a cast.
                WallpaperSuspendLambda2.content(holder, secondHolder, this.third, this.fourth, valueSource, composer, changedFlags)
                return Unit
            }
        }
    }
}
