package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * The language the user chose in the app (AndroidX per-app locales); null while none was chosen, so
 * the app follows the system language.
 */
object LanguagePreferences {
    @JvmStatic
    fun getSavedLanguage(context: Context): String? =
        AppCompatDelegate.getApplicationLocales().toLanguageTags().ifEmpty { null }
}
