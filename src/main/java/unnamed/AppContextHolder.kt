package unnamed

import android.app.Application
import android.content.Context

/**
 * The one holder of the application object. WidgetApplication.onCreate sets it first thing, in
 * every process. The app reads it under several names (ContextHolder.appContext,
 * WidgetUtils3.getApplication, appContext()); they all lead here.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var application: Application

    @JvmStatic
    fun application(): Application = application

    @JvmStatic
    @JvmName("requireApplication")
    fun getApplication(): Application = application

    @JvmStatic
    fun appContext(): Context = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun context(): Context = application

    @JvmStatic
    fun get(): Context = application

    @JvmStatic
    fun getInstance(): Context = application

    @JvmStatic
    fun instance(): Context = application
}

fun appContext(): Context = AppContextHolder.application
