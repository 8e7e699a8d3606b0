/*
 * Declares an empty sealed type that code shrinking must not remove.
 */
package com.dalsaren.worldroid.ui.subject.install.widget

import androidx.annotation.Keep

@Keep
sealed class ThemeWidget {
}
