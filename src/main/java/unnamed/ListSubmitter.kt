/*
 * Function reference called with a list: it submits the list to the receiver fragment's fields
 * adapter, then posts a ListUpdatedRunnable to the binding's list view.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ListSubmitter (
   arity : Int ,
   receiver : Any?  ,
   owner : Class<*> ,
   name: String,
   signature : String,
   flags : Int
) : FunctionReferenceImpl(arity ,receiver, owner, name, signature ,flags) , Function1<List<*> , Unit> {

    override fun invoke(list : List<*>) {
        // The cast throws if the bound receiver isn't a RegisterPersonalFragment.
        val receiver = receiver as RegisterPersonalFragment
        // A null fieldsAdapter skips submission, but the post below still runs.
        receiver.fieldsAdapter?.submitList( list )
     val binding = receiver.getBinding() as PickerOwnerState
        binding.listView.post(ListUpdatedRunnable(receiver))
    }
}
