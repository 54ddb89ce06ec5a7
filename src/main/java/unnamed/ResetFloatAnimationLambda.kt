package unnamed

import kotlinx.coroutines.CoroutineScope

class ResetFloatAnimationLambda(private val animatable: Animatable<Float, FloatVector1D>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Always animates back to zero; the scope argument is unused.
        animatable.animateTo(0f)
    }
}
