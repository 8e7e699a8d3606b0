/*
 * Sets up the app's dependency component once, publishes the application object, and, outside the
 * ":phoenix" process, registers activity callbacks and observes the app's foreground and
 * background changes. onStart decides whether to show an app-open ad. The first start and a start
 * flagged as WIDGET are skipped, and both reset startType to DEFAULT. Later starts show an ad only
 * when the user is not subscribing and AdStyleManager allows it. onStop tells AppOpenAds the app
 * went to the background and records the time, and a locale change is flagged only when no
 * language was saved.
 */
package com.dalsaren.worldroid

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.utils.network.BaseUrls
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import java.lang.ref.WeakReference
import java.util.Locale
import okhttp3.OkHttpClient
import unnamed.AdStyleManager
import unnamed.AppContextHolder
import unnamed.AppLifecycle
import unnamed.AppOpenAds
import unnamed.ApplicationInjector
import unnamed.BackgroundTimer
import unnamed.BillingManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ComponentSupplier
import unnamed.DependencyFactory
import unnamed.ImageExporter
import unnamed.LanguagePreferences
import unnamed.LazyValue
import unnamed.ActivityCallbacks
import unnamed.LifecycleOwner

class WidgetApplication : Application(), ViewModelStoreOwner, GeneratedComponentManager<Any>, DefaultLifecycleObserver {
    companion object {
        /**
         * Held weakly, so this reference alone never keeps the application object reachable.
         */
        @JvmField
        var instanceRef: WeakReference<WidgetApplication>? = null

        /**
         * Shared across the app. After onStart consumes a WIDGET value it resets this to DEFAULT,
         * so a widget-triggered start suppresses exactly one ad check.
         */
        @JvmField
        var startType = AppStartType.DEFAULT
    }

    /**
     * Guards initOnce so the component is requested at most once per instance.
     */
    private var initialized = false
    private var localeChanged = false
    private val componentManager: ApplicationComponentManager = ApplicationComponentManager(ComponentSupplier(13, this))
    /**
     * Resolved only on the first read of viewModelStore, then reused.
     */
    private val viewModelStoreLazy: LazyValue = lazy(DependencyFactory(14))

    private fun initOnce() {
        if (!initialized) {
            initialized = true
            (componentManager.generatedComponent() as ApplicationInjector)
        }
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override val viewModelStore: ViewModelStore
        get() {
            return viewModelStoreLazy.value as ViewModelStore
        }

    override fun attachBaseContext(base: Context?){
        ImageExporter.execute { super.attachBaseContext(base) }
    }

    @JvmField
    val backgroundTimer = BackgroundTimer(5)
    /**
     * True until the first onStart, which counts as the cold start and never shows the warm-start
     * ad.
     */
    private var firstStart = true
    override fun onCreate() {
        // Runs before super.onCreate, so the component already exists before anything else in the
        // application starts.
        initOnce()
        super<Application>.onCreate()

        // Set before the process check, so the holder is filled in every process, including
        // ":phoenix".
        AppContextHolder.application = this
        // Coil's image loads reach the server setting (BaseUrls) too, as the app's other clients do; the loader is
        // made on the first image load, as Coil's own default is.
        Coil.setImageLoader(ImageLoaderFactory { ImageLoader.Builder(this).okHttpClient(OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build()).build() })

        val currentPid = Process.myPid()
        // runningAppProcesses can be null, in which case the empty-list fallback lets setup
        // continue as in the main process.
        val manager = getSystemService("activity") as ActivityManager
        // Skip the remaining setup when running in the ":phoenix" process
        for (processInfo in manager.runningAppProcesses ?: emptyList()) {
            if (processInfo.pid != currentPid || !processInfo.processName.endsWith(":phoenix")) {
                continue
            }
            return
        }

        // Only reached outside ":phoenix". Without the observer, onStart and onStop would never
        // run.
        registerActivityLifecycleCallbacks(ActivityCallbacks(1, this))
        AppLifecycle.instance.registry.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // For example, launch calls onStart with no ad, and a later return from the background may
        // show one. A return from a widget only clears WIDGET.
        if (firstStart) {
            firstStart = false
            startType = AppStartType.DEFAULT
            return
        }
        if (startType == AppStartType.WIDGET) {
            startType = AppStartType.DEFAULT
            return
        }

        if (!BillingManager.isSubscribing() && AdStyleManager.canShow(false)) {
            // Warm start, the app returns to the foreground from the background
            AppOpenAds.show("warmboot_kp", false)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Called before the timer check, so ads learn of every background change.
        AppOpenAds.onBackground()

        // Remember when the app went to the background
        val realtimeNow = SystemClock.elapsedRealtime()
        // An inactive timer keeps its previous stoppedAt. The time comes from elapsedRealtime,
        // which keeps counting during deep sleep.
        if (!backgroundTimer.active) {
            return
        }
        backgroundTimer.stoppedAt = realtimeNow
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Compares only the primary locale.
        val newLocale = newConfig.locales[0]
        if (newLocale != Locale.getDefault()) {
            val oldLocale = LanguagePreferences.getSavedLanguage(this)
            if (oldLocale == null) {
                localeChanged = true
            }
        }
    }
}
