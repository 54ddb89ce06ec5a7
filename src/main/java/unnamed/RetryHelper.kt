/*
 * Animates a RetryFlow list to an item index. scrollToIndex runs spring animations in steps while
 * items are visible, and each step goes to a ScrollStep that shares the isRunning, animation and
 * id refs with the loop. An AnimationCancelledException moves control to a final settle animation
 * followed by finish(index).
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max

/**
 * Going forward, the target counts as passed once the first visible index exceeds it, or equals it
 * with a positive offset. For example, with index 5 and first visible item 5, an offset of 10
 * gives true and an offset of 0 gives false.
 */
internal fun isBeyondTargetIndex(
    forward: Boolean,
    flow: RetryFlow,
    index: Int
): Boolean {
    return if (forward) {
        flow.firstVisibleIndex > index || flow.firstVisibleIndex == index && flow.firstVisibleOffset > 0
    } else {
        flow.firstVisibleIndex < index || flow.firstVisibleIndex == index && flow.firstVisibleOffset < 0
    }
}

internal suspend fun RetryFlow.scrollToIndex(index: Int, scrollOffset: Int, density: Density2) {
    if (index < 0) {
        Failures.illegalArgument("Index should be non-negative")
    }

    // At density 2, these thresholds are 5000, 3000 and 100 px.
    val ultraLargeScrollThreshold = density.toPx(2500.dp)
    val superLargeScrollThreshold = density.toPx(1500.dp)
    val minJumpThreshold = density.toPx(50.dp)

    // Shared with ScrollStep, which may stop the loop or replace the animation state.
    val isRunning = Ref.BooleanRef()
    isRunning.element = true
    val animation = Ref.ObjectRef<FloatAnimationState>()
    animation.element = floatAnimationState(0f)

    try {
        // A target that is already visible skips the stepping loop and goes straight to the settle
        // branch.
        if (isIndexVisible(index)) {
            throw AnimationCancelledException(
                distanceTo(index),
                animation.element
            )
        }

        // Since the target is not visible, it lies either after the last visible item (forward) or
        // before the first one.
        val forward = index > layoutInfo.lastIndex()

        val id = Ref.IntRef()
        id.element = 1
        // If the loop ends without the exception, because isRunning went false or no items are
        // visible, finish is not called.
        while (isRunning.element && layoutInfo.visibleItems().count() > 0) {
            val initialOffset = distanceTo(index)
            val initialOffsetAbs = abs(initialOffset)

            // At density 1, going forward, a distance of 30 gives 50, 800 gives 800, and 4000 is
            // capped at 2500. The sign follows forward, not initialOffset.
            val finalVelocity = when {
                initialOffsetAbs < ultraLargeScrollThreshold ->
                    max(abs(initialOffset.toFloat()), minJumpThreshold).let { threshold ->
                        if (forward) threshold else -threshold
                    }

                forward -> ultraLargeScrollThreshold
                else -> -ultraLargeScrollThreshold
            }

            animation.element = invalidate(animation.element, 0f)
            val current = animation.element
            SpringAnimator.animate(
                current,
                finalVelocity,
                sequentialAnimation = (current.velocity as Number).toFloat() != 0f,
                handler = ScrollStep(
                    this,
                    index,
                    finalVelocity,
                    Ref.FloatRef(),
                    isRunning,
                    forward,
                    superLargeScrollThreshold,
                    id,
                    scrollOffset,
                    animation
                )
            )

            id.element++
        }
    } catch (e: AnimationCancelledException) {
        // The target is in reach: animate the remaining distance, then finish at the index.
        val settle = invalidate(e.animation, 0f)
        SpringAnimator.animate(
            settle,
            initialVelocity = e.id.toFloat(),
            sequentialAnimation = (settle.velocity as Number).toFloat() != 0f,
            handler = ScrollDeltaHandler(e.id.toFloat(), Ref.FloatRef(), this)
        )
        finish(index)
    }
}

/**
 * Both ends are inclusive: firstVisibleIndex through the last visible index.
 */
internal fun RetryFlow.isIndexVisible(index: Int) =
    index in firstVisibleIndex..layoutInfo.lastIndex()
