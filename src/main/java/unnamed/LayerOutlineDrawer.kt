/*
 * Keeps a LayerRenderer's outline and clip in step with a corner radius, top-left offset and size,
 * and owns the child layers drawn inside it. updateParams drops the cached shape and path and
 * marks the drawer dirty when an input changes, then calls updateOutline. updateOutline either
 * clears the outline, or sets a path outline or a rounded-rect outline on the layer, then clears
 * dirty. getShape builds and caches a ResultState from the same inputs. draw moves the current
 * children into the tracker's old slots, runs drawBlock, then releases whatever is still in those
 * slots.
 */
package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import androidx.compose.animation.LayerRenderer

class LayerOutlineDrawer(
  val layer: LayerRenderer
) {
  /**
   * Created on the first updateOutline call that needs it and reused on later calls.
   */
  var outline: Outline? = null
  var cornerRadius: Float = 0f

  var cachedShape: ResultState? = null
  var cachedPath: ShapePath? = null
  var pathSource: PlatformPath? = null
  var outlineIsClipped: Boolean = false
  var drawScope: LayerCanvasScope? = null
  var clipPath: PaintHandle? = null

  /**
   * release lowers this count, and releaseChildren frees children only when it is exactly zero and
   * isReleased is set.
   */
  var releaseCount: Int = 0
  var isReleased = false
  var hasClip = false

  var boundsRect: RectF? = null

  var density: Density2 = DensityDefaults.standard
  var layoutDirection: LayoutDirectionMode = LayoutDirectionMode.Ltr
  var drawBlock: (LayerDrawScope) -> Unit = NoOpUnitConsumer

  val outlineScope = LayerOutlineScope(this)

  /**
   * Starts true so that the first updateOutline call sets the outline.
   */
  var dirty: Boolean = true

  var topLeftOffset: UIOffset = UIOffset.Zero
  var sizeValue: SizeValue = SizeValue.Unspecified

  val childLayers = ChildLayerTracker()

  /**
   * The layer starts unclipped, and updateOutline sets clipping later from hasClip.
   */
  init {
    layer.setClip(false)
  }

  var pivotX: Long = 0L
  /**
   * When sizeValue is unspecified, getShape and updateOutline turn pivotY into a size with
   * StringResources.toSize.
   */
  var pivotY: Long = 0L
  var pivotDefault: SizeValue = SizeValue.Unspecified

  fun updateParams(
    cornerRadius: Float,
    topLeftOffset: UIOffset,
    size: SizeValue
  ) {
    // A non-null cachedPath also forces the reset, so any stored path is dropped and the outline
    // is rebuilt from offset, size and radius.
    if (this.topLeftOffset != topLeftOffset ||
      this.sizeValue != size ||
      this.cornerRadius != cornerRadius ||
      cachedPath != null
    ) {
      cachedShape = null
      cachedPath = null
      dirty = true
      outlineIsClipped = false

      this.topLeftOffset = topLeftOffset
      this.sizeValue = size
      this.cornerRadius = cornerRadius
      // This only runs when the check above passes, so with equal inputs and no cached path the
      // layer is left as it is.
      updateOutline()
    }
  }

  fun release() {
    releaseCount--
    releaseChildren()
  }

  /**
   * Does nothing until isReleased is true and releaseCount is zero, then releases the single child
   * and the child set and discards this layer's display list.
   */
  fun releaseChildren() {
    if (isReleased && releaseCount == 0) {
      val tracker = childLayers
      val child = tracker.layer
      if (child != null) {
        child.release()
        tracker.layer = null
      }
      val children = tracker.layers
      if (children != null) {
        children.forEach { it.release() }
        children.clear()
      }
      layer.discardDisplayList()
    }
  }

  fun draw(scope: LayerDrawScope) {
    val tracker = childLayers
    // Keeps the current single child so that it can be released after drawBlock runs.
    tracker.oldLayer = tracker.layer
    val children = tracker.layers
    if (children != null && children.isNotEmpty()) {
      // The old set is created the first time it is needed and is cleared and reused after each
      // draw.
      val oldChildren = tracker.oldLayers
        ?: CompactSets.create<LayerOutlineDrawer>().also { tracker.oldLayers = it }
      oldChildren.addAll(children)
      children.clear()
    }
    // isTracking is true only while drawBlock runs.
    tracker.isTracking = true
    drawBlock(scope)
    tracker.isTracking = false
    tracker.oldLayer?.release()
    val oldChildren = tracker.oldLayers
    if (oldChildren != null && oldChildren.isNotEmpty()) {
      oldChildren.forEach { it.release() }
      oldChildren.clear()
    }
  }

  /**
   * Returns cachedShape if set. Otherwise it wraps a cached path in FailureState, or else builds a
   * rect or rounded rect. For example, offset (10, 20), size 100x50 and radius 0 give
   * SuccessState(EqualityKey(10, 20, 110, 70)).
   */
  fun getShape(): ResultState {
    val shape = cachedShape
    val path = cachedPath
    if (shape != null) {
      return shape
    }
    if (path != null) {
      return ResultState.FailureState(path).also { cachedShape = it }
    }

    val size = if (sizeValue.isSpecified) {
      sizeValue
    } else {
      StringResources.toSize(pivotY)
    }

    val left = topLeftOffset.x
    val top = topLeftOffset.y
    val right = size.width + left
    val bottom = size.height + top
    val radius = cornerRadius
    return if (radius > 0f) {
      // Same radius packed into both halves of the corner value
      val radiusBits = radius.toRawBits().toLong()
      ResultState.LoadedState(
        RoundRectFactory.create(
          left,
          top,
          right,
          bottom,
          (radiusBits shl 32) or (radiusBits and 0xffffffffL)
        )
      )
    } else {
      ResultState.SuccessState(
        EqualityKey(
          left,
          top,
          right,
          bottom
        )
      )
    }.also {
      cachedShape = it
    }
  }

  fun setAlpha(alpha: Float) {
    // An unchanged alpha returns early, so the node is not updated again.
    if (layer.alpha == alpha) {
      return
    }
    layer.alpha = alpha
    layer.node.setAlpha(alpha)
  }

  /**
   * Has three cases: with no clip and no shadow the outline is removed, a cached path gives a path
   * outline, and otherwise a rounded rect is used. An early return on a non-PlatformPath leaves
   * dirty true, so the next call tries again.
   */
  fun updateOutline() {
    if (dirty) {
      if (hasClip || layer.shadowElevation > 0f) {
        val path = cachedPath
        if (path != null) {
          val boundsRect = this.boundsRect ?: RectF().also {
            this.boundsRect = it
          }
          if (path !is PlatformPath) {
            ErrorReporter.fail("Unable to obtain android.graphics.Path")
            return
          }
          val androidPath = path.path
          androidPath.computeBounds(boundsRect, false)

          val outline = this.outline ?: Outline().also {
            this.outline = it
          }

          // API 30 and above take any path; older versions use setConvexPath where the path
          // allows it.
          if (Build.VERSION.SDK_INT >= 30) {
            OutlineHelper.setPath(outline, path)
          } else {
            if (path !is PlatformPath) {
              ErrorReporter.fail("Unable to obtain android.graphics.Path")
              return
            }
            if (Build.VERSION.SDK_INT > 28 || androidPath.isConvex) {
              @Suppress("DEPRECATION")
              outline.setConvexPath(androidPath)
            } else {
              outline.setEmpty()
            }
          }

          // True when the outline cannot clip, or on API 28 and below when the path is concave.
          outlineIsClipped = !outline.canClip() ||
            (Build.VERSION.SDK_INT <= 28 && !androidPath.isConvex)
          cachedPath = path
          outline.alpha = layer.alpha
          Math.round(boundsRect.width())
          Math.round(boundsRect.height())
          layer.setOutline(outline)
          // If a clip is asked for but the outline cannot clip, clipping is turned off and the
          // display list is discarded.
          if (outlineIsClipped && hasClip) {
            layer.setClip(false)
            layer.discardDisplayList()
          } else {
            layer.setClip(hasClip)
          }
        } else {
          layer.setClip(hasClip)
          val outline = this.outline ?: Outline().also {
            this.outline = it
          }
          val size = if (sizeValue.isSpecified) {
            sizeValue
          } else {
            StringResources.toSize(pivotY)
          }

          // Edges are rounded to ints. For example, offset (0.4, 0.6) and size 10x10 give bounds
          // (0, 1, 10, 11).
          outline.setRoundRect(
            Math.round(topLeftOffset.x),
            Math.round(topLeftOffset.y),
            Math.round(size.width + topLeftOffset.x),
            Math.round(size.height + topLeftOffset.y),
            cornerRadius
          )

          outline.alpha = layer.alpha
          Math.round(size.width)
          Math.round(size.height)
          layer.setOutline(outline)
        }
      } else {
        layer.setClip(false)
        layer.setOutline(null)
      }
    }
    dirty = false
  }

  companion object {
    init {
      // Only touches the flag; the values are not used
      GraphicsFlags.enabled
      GraphicsFlags.enabled
    }
  }
}
