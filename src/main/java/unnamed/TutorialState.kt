/*
 * Holds the tutorial option list, whose entries may be null.
 */
package unnamed

data class TutorialState(
    val tutorialItems: List<TutorialModel?>
)
