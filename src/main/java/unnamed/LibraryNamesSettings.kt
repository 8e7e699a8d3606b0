package unnamed

/** Composer.shouldExecute with its arguments in the order the compiled Kotlin passes them (flags, then whether to run). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun androidx.compose.runtime.Composer.shouldExecute(flags: Int, execute: Boolean): Boolean = shouldExecute(execute, flags)

/** The restart scope's block as the compiled Kotlin sets it: ScopeUpdateScope.updateScope. */
var androidx.compose.runtime.ScopeUpdateScope.block: (androidx.compose.runtime.Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("a restart scope's block is set, not read")
    set(value) = updateScope(value)
