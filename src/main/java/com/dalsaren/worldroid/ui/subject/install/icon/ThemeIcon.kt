/*
 * Declares an empty sealed class with no members or state.
 */
package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep

/**
 * Keeps the class from removal or renaming during code shrinking.
 */
@Keep
sealed class ThemeIcon {
    
}
