/*
 * Wraps one Annotations value, with data-class equality and copying.
 */
package unnamed

data class ValueWrapper(val value: Annotations)
