/*
 * Calls toggleFirst when mode is 0 and toggleSecond for any other mode.
 */
package unnamed

class ToggleCoroutine(
    val owner: ToggleOwner,
    val mode: Int
) {

    suspend fun run() {
        if (mode == 0) {
            owner.toggleFirst()
        } else {
            owner.toggleSecond()
        }
    }

}
