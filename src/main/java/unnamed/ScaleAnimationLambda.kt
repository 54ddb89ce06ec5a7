package unnamed

import androidx.compose.animation.core.AnimationVector1D

class ScaleAnimationLambda(val animatable: Animatable<Float, AnimationVector1D>) :
    (DensityScope) -> Unit {
    override fun invoke(scope: DensityScope) {
        val currentValue = animatable.value
        val maxValue = SliderImpl.computeEnd(scope, currentValue)
        val minValue = SliderImpl.computeStart(scope, currentValue)
        // Ratio of the end value to the start value; 1 when the start value is zero.
        val scale = if (minValue == 0f) 1f else maxValue / minValue
        scope.setScale(scale)
        // The pivot is set again on every invocation, always with the same value.
        scope.setPivot(SliderImpl.DEFAULT_PIVOT)
    }
}
