package unnamed

/** The branch a `when` over an enum cannot reach (kotlin's NoWhenBranchMatchedException). */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
