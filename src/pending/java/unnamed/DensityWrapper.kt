/*
 * Delegates every unit conversion to the wrapped density and adds a mutex gate: awaitRelease locks
 * it and clears both flags, then release or cancel sets its flag and unlocks, which lets a waiting
 * awaitPressEnd resume.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DensityWrapper(private val density: Density) : Density by density {
    private val signal = Mutex()
    private var released = false
    private var cancelled = false

    fun release() {
        released = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    fun cancel() {
        cancelled = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    // 加锁并重置状态（锁保持占用）
    suspend fun awaitRelease() {
        signal.lock()
        released = false
        cancelled = false
    }

    suspend fun awaitPressEnd(): Boolean {
        if (!released && !cancelled) {
            signal.withLock {}// 等待，直到外部解锁
        }
        // True only when release opened the gate; after cancel it returns false.
        return released
    }
}
