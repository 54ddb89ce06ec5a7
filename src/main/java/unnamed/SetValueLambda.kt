package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Stores the item it is called with in the shared reference
class SetValueLambda(val layoutParent: Ref.ObjectRef<LayoutItem>) : Lambda<Unit>(1), Function1<LayoutItem, Unit> {
    /**
     * Overwrites any earlier value, so the last item passed wins.
     */
    override fun invoke(it: LayoutItem) {
        layoutParent.element = it
    }
}
