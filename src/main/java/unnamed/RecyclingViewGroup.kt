/*
 * A zero-size host view group that hands out TaskNode child views to RippleClient objects. It
 * keeps the mapping in both directions in viewBindings. A client that already has a view gets the
 * same view back. Otherwise it gets a free view, a newly added view, or a view taken from another
 * client in round-robin order over maxViews slots. Layout requests are ignored and the group
 * always measures 0 by 0.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import java.util.ArrayList

class RecyclingViewGroup(context: Context) : ViewGroup(context) {
  /**
   * Caps the round-robin slots. Views are added only while nextIndex is past the last index of
   * activeViews, so the list stops growing at five.
   */
  val maxViews: Int = 5
  val activeViews = ArrayList<TaskNode>()
  val freeViews = ArrayList<TaskNode>()
  val viewBindings = PairedCache()
  var nextIndex = 0

  /**
   * The first view is placed in both lists and nextIndex starts at 1, so the next new client
   * either gets this free view or causes a second view to be created.
   */
  init {
    clipChildren = false
    val view = TaskNode(context)
    addView(view)
    activeViews.add(view)
    freeViews.add(view)
    nextIndex++
    setTag(R.id.compose_pointer_input, true)
  }

  override fun requestLayout() {}

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(0, 0)
  }

  fun obtainView(client: RippleClient): TaskNode {
    val viewsByClient = viewBindings.viewsByClient
    val clientsByView = viewBindings.clientsByView
    val boundView = viewsByClient[client]
    if (boundView != null) {
      return boundView
    }
    // Only the view created in init ever enters freeViews, so this branch succeeds at most once.
    var view = CollectionUtils.removeFirstOrNull(freeViews)
    if (view == null) {
      val views = activeViews
      // Trace: 1 view exists and nextIndex is 1, so 1 > 0 and a view is added. This repeats until
      // 5 views exist. After that, nextIndex cycles over existing slots.
      if (nextIndex > EmptyListUtils.lastIndex(views)) {
        view = TaskNode(context)
        addView(view)
        views.add(view)
      } else {
        // Reuses the view at the current slot and detaches its previous client.
        view = views[nextIndex]
        val previousClient = clientsByView[view]
        if (previousClient != null) {
          // The previous client is told its host was reset, and both map entries are removed
          // before its view is disposed and handed on.
          previousClient.onHostReset()
          val previousView = viewsByClient[previousClient]
          if (previousView != null) {
            clientsByView.remove(previousView)
          }
          viewsByClient.remove(previousClient)
          view.dispose()
        }
      }
      // Wraps after the last slot: with maxViews 5, a nextIndex of 4 becomes 0, otherwise it
      // increments.
      nextIndex = if (nextIndex < maxViews - 1) nextIndex + 1 else 0
    }
    viewsByClient[client] = view
    clientsByView[view] = client
    return view
  }
}
