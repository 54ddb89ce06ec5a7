/*
 * Callback told when the item at a position changes selection.
 */
package unnamed

interface OnSelectionChangedListener {
  fun onChanged(position: Int, selected: Boolean)
}
