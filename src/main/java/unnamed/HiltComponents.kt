/*
 * A chain of components that Hilt's runtime walks one level at a time: SingletonComponent builds a
 * RetainedComponent, that builds a HiltActivityComponent, and that hands the ViewModel factory its
 * keys and a builder for HiltViewModelComponent. The runtime must call each builder's setters
 * before build, and a new builder comes back on every call. hiltViewModelNames is the one list
 * both levels read. The activity level offers it as the key set, and the ViewModel level turns
 * each name into a Provider, so a class listed there is both allowed and constructible.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/*
 * Hand-written stand-in for the components Hilt's processor generates for WidgetApplication
 * (WidgetApplication_HiltComponents). The app declares no module and no injected field, and every
 * @HiltViewModel class has an @Inject constructor without parameters, so the components carry only
 * what Hilt's runtime (ApplicationComponentManager, ActivityComponentManager, HiltViewModelFactory)
 * asks of them. ComponentSupplier(13, application) builds the singleton component.
 */

/** The generated WidgetApplication injector; the application injects nothing. */
interface ApplicationInjector

/** The @HiltViewModel classes of the app: the key set and map Hilt's processor would generate. */
val hiltViewModelNames: Set<String> = setOf(
    "com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel",
    "com.dalsaren.worldroid.ui.subscribe.ab.SubscribeAbViewModel",
    "com.dalsaren.worldroid.ui.edit.multi.MultiImageEditorViewModel",
    "com.dalsaren.worldroid.ui.edit.EditWidgetViewModel",
    "com.dalsaren.worldroid.ui.mywidget.MyWidgetViewModel",
    "com.dalsaren.worldroid.ui.bulletin.BulletinViewModel",
    "com.dalsaren.worldroid.ui.tutorial.TutorialViewModel",
    "com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel",
    "com.dalsaren.worldroid.ui.diy.vm.DiyTextPathViewModel",
    "com.dalsaren.worldroid.ui.diy.vm.DiyStickerViewModel",
    "com.dalsaren.worldroid.ui.home.subscribe.SubscribeDialogViewModel",
    "com.dalsaren.worldroid.ui.home.HomeScreenViewModel",
    "com.dalsaren.worldroid.ui.crop.CropImageViewModel",
    "unnamed.SaveResultViewModel",
)

/**
 * The root of the chain keeps the Application. Its one entry point makes retained components, and
 * each of them points back to this instance.
 */
class SingletonComponent(val application: Application) : GeneratedComponent, ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    // Every call gives a fresh builder, and every build makes a new RetainedComponent linked to
    // this singleton.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        // The setter returns the builder itself, so the runtime can chain it straight into build.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = apply { this.holder = holder }
        override fun build(): ActivityRetainedComponent = RetainedComponent(this@SingletonComponent)
    }
}

/**
 * Hilt's runtime asks each retained component for two things: its retained lifecycle and builders
 * for activity components.
 */
class RetainedComponent(val singleton: SingletonComponent) : GeneratedComponent, ActivityRetainedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * The component makes this lifecycle once. Every getActivityRetainedLifecycle call returns
     * this same instance for as long as the component lives.
     */
    private val lifecycle = RetainedLifecycleImpl()
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
    /**
     * Each call gives a new builder, and build makes a HiltActivityComponent tied to this retained
     * component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }
        override fun build(): ActivityComponent = HiltActivityComponent(this@RetainedComponent)
    }
}

class HiltActivityComponent(val retained: RetainedComponent) : GeneratedComponent, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * The factory gets the same key set and a fresh ViewModel component builder. Each ViewModel it
     * creates therefore gets its own HiltViewModelComponent.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)
    override fun getViewModelKeys(): Set<String> = hiltViewModelNames
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        // The handle kept here is what build passes on. If the runtime never calls this setter,
        // the component gets null.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }
        // The lifecycle is accepted for the builder contract and returned as-is, without being
        // kept.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this
        override fun build(): ViewModelComponent = HiltViewModelComponent(handle)
    }
}

/** A ViewModel whose constructor takes a SavedStateHandle (its route's arguments) gets the entry's handle. */
class HiltViewModelComponent(private val handle: SavedStateHandle? = null) : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The map is rebuilt on every call, one Provider per listed name. A class is only loaded and
     * built when its Provider's get runs.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = hiltViewModelNames.associateWith { name ->
        Provider {
            // A name that is not on the classpath makes Class.forName throw at get time, not when
            // the map is built.
            val type = Class.forName(name)
            // This picks a public constructor whose only parameter is exactly SavedStateHandle,
            // and it wins over a no-argument one. A ViewModel(handle: SavedStateHandle) gets the
            // entry's handle. A class with only a no-argument constructor goes to
            // getDeclaredConstructor instead.
            val withHandle = type.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(SavedStateHandle::class.java)) }
            (withHandle?.newInstance(handle) ?: type.getDeclaredConstructor().newInstance()) as ViewModel
        }
    }
    /**
     * The assisted map is empty, so every ViewModel is made through the plain map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
