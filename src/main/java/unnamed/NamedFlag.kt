/*
 * Holds a named boolean whose toString labels it GateKeeper instead of NamedFlag.
 */
package unnamed

data class NamedFlag(val name: String, val value: Boolean) {
    override fun toString(): String = "GateKeeper(name=$name, value=$value)"
}
