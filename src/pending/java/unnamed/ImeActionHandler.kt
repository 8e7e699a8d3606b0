/*
 * Maps an IME action code to a behaviour. Done and Search run their keyboardActions callback if it
 * is set. Next and Previous move focus with wrap-around, and Done with no callback falls back to
 * themeDispatcher. Both lateinit fields must be assigned before performImeAction, since six of the
 * eight accepted codes read keyboardActions.
 */
package unnamed

/**
 * 键盘动作处理类
 */
class ImeActionHandler(
        val themeDispatcher: ThemeDispatcher?
) {
    // 键盘动作配置
    lateinit var keyboardActions: KeyboardActions

    // 焦点管理器
    lateinit var focusManager: FocusManager

    /**
     * 尝试执行指定的键盘IME操作，
     * 如果执行失败或无需执行，返回false
     */
    fun performImeAction(imeAction: Int): Boolean {
        // Go, Next, Previous and Send only read keyboardActions, so an unassigned field fails
        // here; they then yield null and the checks below decide.
        val nextTarget = when (imeAction) {
            // Done
            7 -> {
                keyboardActions.onDone
            }

            // Go: only requires keyboardActions to be initialized
            2 -> {
                keyboardActions
                null
            }

            // Next
            6 -> {
                keyboardActions
                null
            }

            // Previous
            5 -> {
                keyboardActions
                null
            }

            // Search
            3 -> {
                keyboardActions.onSearch
            }

            // Send
            4 -> {
                keyboardActions
                null
            }

            // Default, None
            1, 0 -> {
                null
            }

            else -> {
                // Any code outside 0 to 7 throws IllegalStateException rather than returning
                // false.
                error("invalid ImeAction")
            }
        }
        // A set callback wins over every fallback, but Next and Previous never get one, so 6
        // always moves focus.
        if (nextTarget != null) {
            nextTarget.invoke(this)
            return true
        } else if (imeAction == 6) {
            focusManager.moveFocus(
                1,
                wrapAround = true
            )
            return true
        } else if (imeAction == 5) {
            focusManager.moveFocus(
                2,
                wrapAround = true
            )
            return true
        } else if (imeAction == 7) {
            if (themeDispatcher != null) {
                themeDispatcher.dispatch()
                return true
            }
        }
        // Reached for Go, Send, Default, None, Search without onSearch, and Done with neither
        // callback nor dispatcher.
        return false
    }
}
