/*
 * Formats an item as its quoted label, a space, then its weight.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class QuotedLabelFormatter(arity : Int) : Lambda<String>(arity), Function1<ItemState2, String> {

    override fun invoke(item : ItemState2 ) : String {
        return  "'" +  item.getLabel()  + "' " +  item.getWeight()
    }
}
