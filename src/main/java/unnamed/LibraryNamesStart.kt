package unnamed

// Renamed library classes on the app's start path (WidgetApplication, MainActivity).

typealias ComponentManager = dagger.hilt.android.internal.managers.ApplicationComponentManager
typealias ViewModelStoreHolder = androidx.lifecycle.ViewModelStoreOwner
typealias AppLifecycleObserver = androidx.lifecycle.DefaultLifecycleObserver
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias BaseActivity = androidx.activity.ComponentActivity
typealias ResourceRegistry = androidx.lifecycle.ViewModelStore
