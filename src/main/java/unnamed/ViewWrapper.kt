/*
 * Wraps a View as a ViewRef that always reports itself stable; two wrappers are equal when their
 * views are equal.
 */
package unnamed

import android.view.View

class ViewWrapper<T : View>(
  override val view: T,
) : ViewRef<T> {
  override val isStable: Boolean
    get() = true

  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other is ViewWrapper<*> && view == other.view -> true
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = view.hashCode()
    // isStable is constant, so wrappers of equal views still get equal hashes.
    result = 31 * result + isStable.hashCode()
    return result
  }
}
