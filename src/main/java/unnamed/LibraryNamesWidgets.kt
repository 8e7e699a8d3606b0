package unnamed

import androidx.concurrent.futures.AbstractResolvableFuture

// Library calls under the names the home-screen widgets, their receivers and workers use.

/** androidx.concurrent's ResolvableFuture (the work library's SettableFuture) with its constructor open. */
class ResultFuture<V> : AbstractResolvableFuture<V>() {
    public override fun set(value: V?): Boolean = super.set(value)
}

/** Gson's TypeToken.get for a class, under the names the widget code calls it by. */
fun <T> JsonType(type: Class<T>): com.google.gson.reflect.TypeToken<T> = com.google.gson.reflect.TypeToken.get(type)

fun <T> JsonTypeRef(type: Class<T>): com.google.gson.reflect.TypeToken<T> = com.google.gson.reflect.TypeToken.get(type)

/** A Glance action callback whose body takes the action's parameters as a map. */
interface ContextTask : androidx.glance.appwidget.action.ActionCallback {
    suspend fun run(context: android.content.Context, glanceId: androidx.glance.GlanceId, params: TaskParams)

    override suspend fun onAction(
        context: android.content.Context,
        glanceId: androidx.glance.GlanceId,
        parameters: androidx.glance.action.ActionParameters,
    ) = run(context, glanceId, TaskParams(parameters.asMap()))
}

/** A Glance action's parameters, by key. */
class TaskParams(val map: Map<androidx.glance.action.ActionParameters.Key<out Any>, Any>)

/** A worker's input data, filled value first: put(value, key). */
class WorkerData(capacity: Int) {
    private val builder = androidx.work.Data.Builder()

    fun put(value: Any?, key: String): WorkerData = apply { builder.put(key, value) }

    fun build(): androidx.work.Data = builder.build()
}

/**
 * The grab-bag AppUtils' copy of Room's suspending query runner (DBUtil.performSuspending): runs the
 * block on the database's connection, read-only or not, in a transaction or not.
 */
object AppUtils {
    suspend fun <R> performInTransactionSuspend(
        db: androidx.room.RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: (androidx.sqlite.SQLiteConnection) -> R,
    ): R = androidx.room.util.performSuspending(db, readOnly, inTransaction, block)

    /** A stroke style's starting values (the stroke page's style tap, StrokeStyleTap). */
    fun styleForType(type: StrokeStyle): StrokeParams = unnamed.styleForType(type)

    /** The paywall's way out (SubscribeSuccessTask): the grab-bag's navigateHome, moved out into SubscribeScreen. */
    fun navigateHome(request: FirstNotStartRequest, navigator: androidx.navigation.NavHostController) = SubscribeScreen.navigateHome(request, navigator)

    /** The application, as the grab-bag's file copies (WidgetSaveFiles.copyResourceFile) read it. */
    fun getAppContext(): android.content.Context = AppContextHolder.application
}

/** kotlinx.coroutines' delay, as SubscribeSuccessTask calls it. */
object DelayUtils {
    suspend fun pause(millis: Long) = kotlinx.coroutines.delay(millis)
}
