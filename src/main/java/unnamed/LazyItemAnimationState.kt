/*
 * Tracks animation state for one lazy layout item. This state includes observable flags for
 * visibility, scale, animation and fade, plus an offset, a scale Animatable and a graphics layer
 * taken from the parent. animateIn restores full alpha and snaps scale to 1 while an animation
 * runs. reset stops whatever is running through coroutines on scope, zeroes the offset and gives
 * the layer back.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.ui.unit.IntOffset

class LazyItemAnimationState(
    private val scope: ContextHolder,
    private val parent: LayerParent?,
    item: LazyLayoutItemAnimator.b.a
) {

  private val visibleState = MutableStateFactory.create(false)
  private val scaleRunningState = MutableStateFactory.create(false)
  private val animatingState = MutableStateFactory.create(false)
  private val fadeState = MutableStateFactory.create(false)
  var pendingReset = false
  private var startTime = 9223372034707292159
  private var startOffset = 0L
  /**
   * This is null when there is no parent; reset releases it and then clears it.
   */
  private var currentAnimation = parent?.createLayer()
  private val offsetAnimatable = Animatable(IntOffset(0), Easings.intOffsetConverter)
  private val scaleAnimatable = Animatable(1f, Easings.floatConverter)
  private val offsetState = MutableStateFactory.create(IntOffset(0))
  private var lastOffset = 9223372034707292159

  private fun setOffset(offset: Long) {
    offsetState.value = IntOffset(offset)
  }

  private fun setVisible(isVisible: Boolean) {
    visibleState.value = isVisible
  }

  fun isAnimating(): Boolean {
    return animatingState.value
  }

  fun animateIn() {
    val layer = currentAnimation
    scaleRunningState.value
    if (isAnimating()) {
      layer?.setAlpha(1f)
      scope.launch { scaleAnimatable.snapTo(1f) }
    }
  }

  fun reset() {
    if (visibleState.value) {
      setVisible(false)
      scope.launch { offsetAnimatable.stop() }
    }
    if (scaleRunningState.value) {
      scaleRunningState.value = false
      scope.launch { scaleAnimatable.stop() }
    }
    if (isAnimating()) {
      animatingState.value = false
      scope.launch { scaleAnimatable.stop() }
    }
    pendingReset = false
    setOffset(0)
    // startTime returns to its initial value.
    startTime = 9223372034707292159
    // The layer goes back to the parent that created it, and being nulled afterwards keeps it from
    // being released twice.
    currentAnimation?.let { parent?.releaseLayer(it) }
    currentAnimation = null
  }
}
