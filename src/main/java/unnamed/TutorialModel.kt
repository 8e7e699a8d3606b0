/*
 * Holds a tutorial's numeric id and title as an immutable value with structural equality.
 */
package unnamed

data class TutorialModel(val id: Int, val title: String)
