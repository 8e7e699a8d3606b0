package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Library pieces under the names the attribution code uses.

object CoroutineDispatchers {
    /** Background work (Dispatchers.IO). */
    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.IO
}

/** A scope's own job (SupervisorJob). */
fun BitmapLoader2.createJob(): Job = SupervisorJob()

/** A read-only view of a state flow (asStateFlow). */
fun <T> StateFlowWrapper(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** Gson's fromJson with the class first. */
object JsonParser {
    @JvmStatic
    fun fromJson(type: Class<*>, gson: Gson, json: String): Any? = gson.fromJson(json, type)
}
