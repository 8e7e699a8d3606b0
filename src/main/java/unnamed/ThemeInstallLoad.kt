package unnamed

import com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams

/**
 * The theme install page's load on entry (block 25 of the MultiStepSuspendTask2 grab-bag, moved
 * out): once per model, the theme's wallpapers, icon pack and widgets load in the background and
 * the page's tabs are set (wallpaper, icon, and widget when the theme has widgets; with none, the
 * widget step counts as done). firstArg is the page's model, secondArg its params.
 */
class ThemeInstallLoad(@JvmField val firstArg: Any?, @JvmField val secondArg: Any?) {
    operator fun invoke(): Any? {
                val viewModel = firstArg as ShortcutPinViewModel
                val params = secondArg as ThemeInstallScreenParams?
                if (!viewModel.initialized && params != null) {
                    viewModel.initialized = true
                    viewModel.themeContent = params.themeContent
                    viewModel.sourceTabId = params.sourceTabId
                    viewModel.flagsState.updateState(null, ThemeInstallFlags(false, false, false, false))

                    // Tab order is wallpaper, icon, then widget; the widget tab exists only when
                    // widgetList is non-empty.
                    val themeInstallTabs = ArrayList<String>()
                    themeInstallTabs.add(AppGlobals.application().getString(com.dalsaren.worldroid.R.string.theme_install_tab_wallpapaer))
                    themeInstallTabs.add(AppGlobals.application().getString(com.dalsaren.worldroid.R.string.theme_install_tab_icon))

                    val simpleCustomizeData = params.wallpaperList
                    simpleCustomizeData.toString()
                    CoroutineLaunchers.launchDefault(
                        ViewModelScopes.of(viewModel),
                        BackgroundDispatcher.INSTANCE,
                        null,
                        WallpaperLoadTask(simpleCustomizeData, viewModel, null),
                        2
                    )

                    val themeContent = params.themeContent
                    val iconEntity = params.iconItem
                    if (iconEntity != null) {
                        CoroutineLaunchers.launchDefault(
                            ViewModelScopes.of(viewModel),
                            BackgroundDispatcher.INSTANCE,
                            null,
                            IconLoadTask(viewModel, themeContent, iconEntity, null),
                            2
                        )
                    }

                    if (params.widgetList.isNotEmpty()) {
                        themeInstallTabs.add(AppGlobals.application().getString(com.dalsaren.worldroid.R.string.theme_install_tab_widget))
                        val widgetList = params.widgetList
                        CoroutineLaunchers.launchDefault(
                            ViewModelScopes.of(viewModel),
                            BackgroundDispatcher.INSTANCE,
                            null,
                            WidgetLoadTask(widgetList, viewModel, null),
                            2
                        )
                    } else {
                        // With no widgets no load task runs, so postUpdate(2) is called directly.
                        viewModel.postUpdate(2)
                    }

                    viewModel.tabsState.updateState(null, themeInstallTabs)
                }
                return Unit
    }
}
