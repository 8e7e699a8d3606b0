package unnamed

import androidx.concurrent.futures.AbstractResolvableFuture

// Renamed library classes used by the home-screen widgets, their receivers and workers.

/** androidx.concurrent's ResolvableFuture (the work library's SettableFuture) with its constructor open. */
class ResultFuture<V> : AbstractResolvableFuture<V>() {
    public override fun set(value: V?): Boolean = super.set(value)
}

/** Gson's TypeToken.get for a class, under the names the widget code calls it by. */
fun <T> JsonType(type: Class<T>): com.google.gson.reflect.TypeToken<T> = com.google.gson.reflect.TypeToken.get(type)

fun <T> JsonTypeRef(type: Class<T>): com.google.gson.reflect.TypeToken<T> = com.google.gson.reflect.TypeToken.get(type)

/** The JSON object a config.json component carries as its "content"; read as its type's entity. */
typealias ContentEntity = com.google.gson.JsonObject

typealias WorkScheduler = androidx.work.WorkManager
typealias WorkerResults = androidx.work.ListenableWorker.Result
typealias WorkFailure = androidx.work.ListenableWorker.Result.Failure

typealias JsonConverter = com.google.gson.Gson
