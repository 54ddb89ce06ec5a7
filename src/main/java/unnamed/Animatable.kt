/*
 * Keeps an animated value of type T in a Compose AnimationState, with the vector form it converts
 * to and from. animateTo, updateValue and runWithMutex all run their work under the same
 * MutationMutex. animateTo builds a TargetBasedAnimation and hands it to ValueCollector2.
 * updateValue stops the animation and writes a value into both the animation state and value2.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter

class Animatable<T, V : AnimationVector>(
    value: T,
    val converter: TwoWayConverter<T, V>,
    val initialValue: T? = null
) {
    val animationState = AnimationState(converter, value)

    /**
     * Read from the animation state's valueState, so this follows the animation, not value2.
     */
    val value: T
        get() = animationState.valueState.value

    val isRunning = mutableStateOf(false)
    /**
     * Starts at the constructor value; among the methods here, only updateValue changes it.
     */
    val value2 = mutableStateOf(value)

    val mutex = MutationMutex()
    val defaultAnimationSpec = SpringSpec2(initialValue, 3)

    /**
     * Chooses the bound vector that matches the dimension of the current vector: 1D, 2D, 3D, and
     * 4D for any other type. The unchecked cast holds only while the converter's vector type V
     * matches that dimension.
     */
    @Suppress("UNCHECKED_CAST")
    val defaultLowerBound =
        when (animationState.currentVector) {
            is FloatVector1D -> BoundVectors.lower1D
            is Vector2 -> BoundVectors.lower2D
            is Vector3 -> BoundVectors.lower3D
            else -> BoundVectors.lower4D
        } as V

    @Suppress("UNCHECKED_CAST")
    val defaultUpperBound =
        when (animationState.currentVector) {
            is FloatVector1D -> BoundVectors.upper1D
            is Vector2 -> BoundVectors.upper2D
            is Vector3 -> BoundVectors.upper3D
            else -> BoundVectors.upper4D
        } as V

    val lowerBoundVector = defaultLowerBound

    val upperBoundVector = defaultUpperBound

    // Clamps only when the bounds differ from the defaults
    fun T.coerceValue(): T {
        val currentUpper = upperBoundVector
        val currentLower = lowerBoundVector
        if (currentLower != defaultLowerBound || currentUpper != defaultUpperBound) {
            val vector = converter.convertToVector(this)
            var diff = false
            for (i in 0 until vector.size) {
                if (vector[i] < currentLower[i] || vector[i] > currentUpper[i]) {
                    vector.update(vector[i].coerceIn(currentLower[i], currentUpper[i]), i)
                    diff = true
                }
            }

            return if (diff) {
                converter.convertFromVector(vector)
            } else {
                this
            }
        }

        return this
    }

    /**
     * Zeroes the current vector in place and clears the running flag. lastFrameTimeNanos goes to
     * Long.MIN_VALUE rather than 0, since 0 could be a real frame time.
     */
    fun resetAnimation() {
        animationState.currentVector.reset()
        animationState.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
    }

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultAnimationSpec,
        onFrame: (Animatable<T, V>.() -> Unit)? = null
    ): Any? {
        // Both this value and lastFrameTimeNanos below are read before the mutex is taken, so they
        // reflect the state at the moment of the call.
        val currentValue = converter.convertFromVector(animationState.currentVector)
        val endState = TargetBasedAnimation(
            animationSpec,
            converter,
            value,
            targetValue,
            converter.convertToVector(currentValue)
        )
        val lastFrameTimeNanos = animationState.lastFrameTimeNanos
        // Whatever ValueCollector2.collect returns, passed back through mutate, becomes the result
        // of animateTo.
        return mutex.mutate {
            ValueCollector2(this@Animatable, currentValue, endState, lastFrameTimeNanos, onFrame).collect()
        }
    }

    suspend fun updateValue(value: T) {
        mutex.mutate {
            // The reset happens first, inside the lock, so the new value is written while the
            // animation is stopped.
            resetAnimation()
            val newValue = value.coerceValue()
            // The same coerced value goes to both states so value and value2 agree after the
            // update.
            animationState.valueState.value = newValue
            value2.value = newValue
        }
    }

    suspend fun runWithMutex() {
        mutex.mutate {
            LockedTask(this@Animatable).invoke()
        }
    }
}
