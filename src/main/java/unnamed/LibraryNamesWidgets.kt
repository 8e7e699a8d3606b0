package unnamed

import androidx.concurrent.futures.AbstractResolvableFuture

// Renamed library classes used by the home-screen widgets, their receivers and workers.

/** androidx.concurrent's ResolvableFuture (the work library's SettableFuture) with its constructor open. */
class ResultFuture<V> : AbstractResolvableFuture<V>() {
    public override fun set(value: V?): Boolean = super.set(value)
}
