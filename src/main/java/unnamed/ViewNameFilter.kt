/*
 * Predicate over name-to-view entries: it is true when the view's transition name appears in
 * names.
 */
package unnamed

import android.view.View

class ViewNameFilter(val names: Collection<String>) : (Map.Entry<String, View>) -> Boolean {

    override fun invoke(entry: Map.Entry<String, View>) = names.contains(ViewSupport.impl.getTransitionName(entry.value))
}
