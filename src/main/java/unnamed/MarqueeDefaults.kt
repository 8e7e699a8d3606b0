/*
 * An empty singleton object with no members, fields or behavior.
 */
package unnamed

object MarqueeDefaults {
}
