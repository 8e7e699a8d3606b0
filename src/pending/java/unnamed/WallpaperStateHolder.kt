/*
 * A ViewModel that holds a bulletin state flow starting at NONE. state and _state are the same
 * flow. An invalidate callback is registered on the app event bus at construction and unregistered
 * in onCleared.
 */
package unnamed

public class WallpaperStateHolder : ViewModel(){
    val _state:MutableStateFlow<BulletinState> = StateFlows.create(BulletinState(BulletinStatus.NONE))
    val state:MutableStateFlow<BulletinState> = _state
    val invalidateListener = IndexedCallback(7, this)
    init {
        AppEvents.bus.register(ListenerRegistry(invalidateListener))
    }
    override fun onCleared() {
        AppEvents.bus.unregister(ListenerRegistry(invalidateListener))
    }
}
