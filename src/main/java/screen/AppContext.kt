package screen

import android.content.Context
import unnamed.AppContextHolder

/** The application context. */
fun appContext(): Context = AppContextHolder.application
