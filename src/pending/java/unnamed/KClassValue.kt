package unnamed

/**
 * Class literal value, held as the class name.
 */
data class KClassValue(val kClass: String): ClassValueBase() {
    /**
     * Leaves out the "kClass=" label the data-class default would print.
     */
    override fun toString(): String = "KClassValue($kClass)"
}
