/*
 * Sets a drawing scope's X and Y scale, alpha and color from the captured values each time it is
 * invoked. When isChecked is false, the animated thumbScale and trackAlpha pass through unchanged.
 */
package unnamed

class AnimatedStyleUpdater(
    private val isChecked: Boolean,
    private val checkedState: MutableStateHolder<Boolean>,
    private val thumbColor: MutableState2<ThumbStyle>,
    private val thumbScale: State<Float>,
    private val trackAlpha: State<Float>
) : (DensityScope) -> Unit {
    override fun invoke(scope: DensityScope) {
        val checked = checkedState.snapshotState

        // Example: with isChecked true and the held state false, both scales become 0.8 and alpha
        // becomes 0.0; with the held state true, all three are 1.0.
        scope.setScaleX(if (!isChecked) thumbScale.value else if (checked.value) 1.0f else 0.8f)
        scope.setScaleY(if (!isChecked) thumbScale.value else if (checked.value) 1.0f else 0.8f)

        val alpha =  if (!isChecked) trackAlpha.value else if (!checked.value) 0.0f else 1.0f
        scope.setAlpha(alpha)

        scope.setColor(thumbColor.value.color)
    }
}
