package unnamed

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * The language the user chose in the app (per-app locales: the system's LocaleManager from API 33,
 * AndroidX's AppCompatDelegate before); null while none was chosen, so the app follows the system
 * language.
 */
object LanguagePreferences {
    @JvmStatic
    fun getSavedLanguage(context: Context): String? =
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java).applicationLocales.toLanguageTags().ifEmpty { null }
        } else {
            AppCompatDelegate.getApplicationLocales().toLanguageTags().ifEmpty { null }
        }

    /** Saves [languageTag] as the app's language and applies it (the system restarts the app's activities). */
    @JvmStatic
    fun saveLanguage(context: Context, languageTag: String) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(languageTag)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag))
        }
    }
}
