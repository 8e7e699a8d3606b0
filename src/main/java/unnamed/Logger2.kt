/*
 * Gives many names to the same few failures: each member takes a message and throws at once, never
 * returning, so a call can stand where a value of any type is expected. Logger2 and Failures
 * differ only in their names and in which exception each name throws. The log, warn and report
 * names write nothing anywhere; they throw just like the rest.
 */
package unnamed

/**
 * Kotlin's error()/require() failures under the names the decompiled code calls them by (its throw
 * statements became calls): each throws IllegalStateException, or IllegalArgumentException for the
 * argument checks.
 */
object Logger2 {
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failCheck(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun log(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun warn(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun logWarning(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The only Logger2 member that throws NullPointerException, for failed null checks; the
     * message becomes the exception's text.
     */
    @JvmStatic fun reportNull(message: String): Nothing = throw NullPointerException(message)
    /**
     * Argument failures throw IllegalArgumentException; every other Logger2 name above, apart from
     * reportNull, throws IllegalStateException.
     */
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The same failures under another name. */
object Failures {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The message may be null here, and then the IllegalStateException carries a null message.
     */
    @JvmStatic fun report(message: String?): Nothing = throw IllegalStateException(message)
    /**
     * unsupported and throwEmpty take no message, so their exceptions carry none.
     */
    @JvmStatic fun unsupported(): Nothing = throw UnsupportedOperationException()
    @JvmStatic fun throwEmpty(): Nothing = throw NoSuchElementException()
}
