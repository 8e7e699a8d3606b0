/*
 * Maps a numeric variant to a single scroll call on a Compose LazyListState, picking the target
 * item and an offset of density() times a constant for that variant.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

// Scrolls to [index] (or the item after it) with a density-scaled offset picked by [variant]
suspend fun delayedInvoke(diyState: LazyListState, index: Int, variant: Int) {
    // Each branch makes one suspending scrollToItemWithOffset call. Variant 3 at density() 2
    // passes offset 128. Variants 0, 13, 14, 19 and 20 all use 30 times density, so changing one
    // constant leaves the others as they are.
    when (variant) {
        0 -> diyState.scrollToItemWithOffset(index, density() * 30f)
        1 -> diyState.scrollToItemWithOffset(index, density() * 60f)
        2 -> diyState.scrollToItemWithOffset(index, density() * 60f)
        3 -> diyState.scrollToItemWithOffset(index, density() * 64f)
        // Only variants 4 and 5 target index + 1.
        4 -> diyState.scrollToItemWithOffset(index + 1, density() * 26f)
        5 -> diyState.scrollToItemWithOffset(index + 1, density() * 44f)
        6 -> diyState.scrollToItemWithOffset(index, density() * 52f)
        7 -> diyState.scrollToItemWithOffset(index, density() * 44f)
        // Variants 8, 11 and 15 to 18 use a zero offset. The else branch does the same for any
        // negative or unlisted variant.
        8 -> diyState.scrollToItemWithOffset(index, 0f)
        9 -> diyState.scrollToItemWithOffset(index, density() * 32f)
        10 -> diyState.scrollToItemWithOffset(index, density() * 32f)
        11 -> diyState.scrollToItemWithOffset(index, 0f)
        12 -> diyState.scrollToItemWithOffset(index, density() * 44f)
        13 -> diyState.scrollToItemWithOffset(index, density() * 30f)
        14 -> diyState.scrollToItemWithOffset(index, density() * 30f)
        15 -> diyState.scrollToItemWithOffset(index, 0f)
        16 -> diyState.scrollToItemWithOffset(index, 0f)
        17 -> diyState.scrollToItemWithOffset(index, 0f)
        18 -> diyState.scrollToItemWithOffset(index, 0f)
        19 -> diyState.scrollToItemWithOffset(index, density() * 30f)
        20 -> diyState.scrollToItemWithOffset(index, density() * 30f)
        21 -> diyState.scrollToItemWithOffset(index, density() * 64f)
        else -> diyState.scrollToItemWithOffset(index, 0f)
    }
}
