/*
 * A view model that holds a mutable index, count and enabled flag, with no logic of its own.
 */
package unnamed

class ViewportState : ViewModel() {
    var index = 0
    var count = 0
    var enabled = false

}
