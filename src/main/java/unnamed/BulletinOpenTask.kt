package unnamed

import androidx.navigation.NavController

/**
 * The home widgets tab's bulletin banner tap: opens the bulletin's article page. Kind 11 of the
 * first commit's DispatchTask merged task (unnamed/DispatchTask.kt, pending), moved out.
 */
class BulletinOpenTask(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            11 -> {
                // Builds a route from the bulletin id, for example id 42 gives
                // "bulletin_detail/42".
                (first as NavController).navigate("bulletin_detail/" + (second as BulletinModel).id, null)
            }
        }
        return Unit
    }
}
