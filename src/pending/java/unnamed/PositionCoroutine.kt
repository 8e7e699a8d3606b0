/*
 * Suspends while the animator runs between the two timeouts' values.
 */
package unnamed

suspend fun positionCoroutine(animator: PositionAnimator, from: Timeout, to: Timeout, fromAlpha: Float, toAlpha: Float, target: PointerChange, items: List<Any?>) {
    animator.animate(from.value, to.value, fromAlpha, toAlpha, target, items)
}
