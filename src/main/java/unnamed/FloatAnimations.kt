/*
 * Drives a float animation through runAnimation or runWithVelocity. Each frame's absolute value
 * becomes a delta that animateStep passes to scope.runStep, and onUpdate receives what runStep
 * returns. A step stops the run on cancellation or when the returned value misses the delta by
 * more than 0.5. Results report start minus the total emitted.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import androidx.compose.animation.core.SpringSpec

object FloatAnimations {
     suspend fun animateFloatValue(
        scope: CoroutineScopeHolder2,
        start: Float,
        spec: SpringSpec,
        provider: ValueProvider2,
        onUpdate: (Float) -> Unit

    ): AnimationResult<Float, SpringSpec> {

        // Tracks the last absolute frame value, so frames 3 then 7.5 produce steps 3 and 4.5.
        var previousValue = 0f

        runAnimation(
            spec = spec,
            provider = provider,
            clampToInt = (spec.velocity as Number).toFloat() != 0f,
            animationLambdaProvider = { stopper, _, lastValue ->
                val progress = lastValue - previousValue
                previousValue = lastValue
                animateStep(stopper, scope, onUpdate, progress)
            }
        )
        // previousValue ends at the last frame's value, e.g. start 10 and last frame 7.5 give 2.5;
        // the spec is returned unchanged.
        return AnimationResult<Float, SpringSpec>(
            endValue = start - previousValue,
            endState = spec
        )
    }

     fun animateStep(
        stopper: AnimationStopper,
        scope: CoroutineScopeHolder2,
        onUpdate: (Float) -> Unit,
        value: Float

    ) {
        // On cancellation the run stops and onUpdate receives 0.
        val stepResult = try {
            scope.runStep(value)
        } catch (exception: CancellationException) {
            stopper.stop()
            0f
        }

        onUpdate(stepResult)

        // For example, asking for 4.5 and getting 3 stops the run; after a cancellation, any delta
        // above 0.5 also stops it.
        if (abs(value - stepResult) > 0.5f) stopper.stop()
    }

     suspend fun animateWithVelocity(
        scope: CoroutineScopeHolder2,
        start: Float,
        target: Float,
        spec: SpringSpec,
        velocitySpec: SpringSpec2,
        onUpdate: (Float) -> Unit
    ): AnimationResult<Float, SpringSpec> {
        var lastEmission = 0f
        // Read before the run, so the final velocity can be clamped against it.
        val velocityBeforeComputation = (spec.velocity as Number).toFloat()
        runWithVelocity(
            spec = spec,
            velocity = start,
            velocitySpec = velocitySpec,
            clampToInt = (spec.velocity as Number).toFloat() != 0f,
            animationLambdaProvider = { stopper, _, lastValue ->
                val difference = lastValue - lastEmission
                lastEmission = lastValue
                animateStep(stopper, scope, onUpdate, difference)
            }
        )

        // The post-run velocity may not pass its earlier value in that value's direction, and an
        // earlier zero forces 0.
        val endValue = (spec.velocity as Number).toFloat().clampToTarget(velocityBeforeComputation)
        val endState = spec.copyFloatAnimationState(
            velocity = endValue
        )
        return AnimationResult(
            endValue = start - lastEmission,
            endState = endState
        )
    }

    /**
     * Target 5 turns 8 into 5 but keeps 3; target -5 turns -8 into -5; target 0 always gives 0.
     */
    fun Float.clampToTarget(target: Float): Float {
        return when {
            target == 0f -> 0f
            target > 0 -> if (this > target) target else this
            else -> if (this < target) target else this
        }
    }

}
