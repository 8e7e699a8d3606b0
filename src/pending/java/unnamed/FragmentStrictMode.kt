/*
 * Checks fragment violations against a policy and throws those that must be fatal, either directly
 * or by posting them to the host's handler. checkFragmentReuse builds the violation and gets a
 * policy from findPolicy. It hands the violation to handleViolation only when reuse detection is
 * allowed and shouldReport agrees.
 */
package unnamed

import android.os.Looper

object FragmentStrictMode {
    val defaultPolicy = ConfigHolder.DEFAULT

    fun findPolicy(fragment: Fragment?): ConfigHolder {
        var f = fragment
        while (f != null) {
            // The parent manager is looked up, but the default policy is always used.
            if (f.isAdded) {
                f.parentFragmentManager
            }
            f = f.parentFragment
        }
        return defaultPolicy
    }

    fun handleViolation(policy: ConfigHolder, violation: FragmentViolation) {
        val fragment = violation.fragment
        val fragmentName = fragment.javaClass.name
        policy.allowed.contains(StrictModeViolation.PENALTY_LOG)
        if (policy.allowed.contains(StrictModeViolation.PENALTY_DEATH)) {
            // A fragment that isn't added has no parent manager to reach, so the violation is
            // thrown on the caller's thread.
            if (!fragment.isAdded) {
                throw violation
            }
            val handler = fragment.parentFragmentManager.host.handler
            // On the host handler's own looper the violation is thrown directly; otherwise it is
            // posted to that handler.
            if (handler.looper == Looper.myLooper()) {
                throw violation
            }
            handler.post(ViolationRunnable(16, fragmentName, violation))
        }
    }

    fun checkFragmentReuse(fragment: Fragment, previousId: String) {
        val violation = FragmentReuseViolation(
            fragment,
            "Attempting to reuse fragment $fragment with previous ID $previousId"
        )
        FragmentManager.isLoggingEnabled(3)
        val policy = findPolicy(fragment)
        if (policy.allowed.contains(StrictModeViolation.DETECT_FRAGMENT_REUSE) &&
            shouldReport(policy, fragment.javaClass, FragmentReuseViolation::class.java)
        ) {
            handleViolation(policy, violation)
        }
    }

    fun shouldReport(
        policy: ConfigHolder,
        targetFragmentClass: Class<*>,
        violationClass: Class<*>
    ): Boolean {
        // A fragment class with no cache entry is always reported.
        val allowedViolations = policy.cache[targetFragmentClass.name] ?: return true
        // A listed direct superclass suppresses the violation unless that superclass is
        // FragmentViolation itself; otherwise only an exact class match suppresses it.
        if (violationClass.superclass != FragmentViolation::class.java &&
            violationClass.superclass in allowedViolations
        ) {
            return false
        }
        return !allowedViolations.contains(violationClass)
    }
}
