package com.dalsaren.worldroid.ui.subject.install.widget

import unnamed.AdConfig2

/*
 * The two kinds of entry in a theme's widget list (missing; written from their callers:
 * ShortcutPinViewModel, SaveThemeWidgetsAction, ThemeListContent). They stand in ThemeWidget's
 * package because ThemeWidget is sealed.
 */

/** A theme widget the user can pick and save. */
data class BigThemeWidget(@JvmField val item: ThemeWidgetItem) : ThemeWidget()

/** An ad slot among the theme's widgets. */
data class AdThemeWidget(@JvmField val config: AdConfig2) : ThemeWidget()
