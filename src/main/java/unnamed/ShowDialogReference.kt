/*
 * Function reference bound to a BalanceOverviewFragment2: invoke takes a Pair whose first is a
 * List, and shows a ClickableDialog built from the fragment's context, both pair values and two
 * fragment callbacks.
 */
package unnamed

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowDialogReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    val pair = input as Pair<*, *>
    val fragment = receiver as BalanceOverviewFragment2
    ClickableDialog(
      Objects.requireNonNull(fragment.requireContext()),
      pair.second, pair.first as List<*>,
      IndexedReceiverLambda(fragment, 3), BalanceOverviewCallback(fragment)
    ).show()
    return Unit
  }
}
