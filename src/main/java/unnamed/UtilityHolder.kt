/*
 * Empty class with an empty companion object and no members.
 */
package unnamed

class UtilityHolder {
    companion object
}
