/*
 * Deferred call whose kind selects the action on target. Kind 0 calls launchHomeForward on a
 * LobbyActivityBase's view model and returns Unit. Any other kind rebuilds TransactionHistoryArgs
 * from a fragment's arguments and returns argsToList of its filters.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters.TransactionHistoryFiltersFragment

class LazyTaskFunction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val lobbyActivityBase = target as LobbyActivityBase
                lobbyActivityBase.viewModel.launchHomeForward()
                return Unit
            }
            else -> {
                val f = target as TransactionHistoryFiltersFragment
                val reference = TransactionHistoryArgs::class
                val args = f.arguments
                if (args != null) {
                    // The fromBundle method of the args class is looked up once and cached.
                    val methodMap = NavArgsReflection.methodMap
                    var method = methodMap.get(reference)
                    if (method == null) {
                        // copyOf(1) keeps only the first entry of the shared signature array, so
                        // the lookup is for a one-parameter fromBundle.
                        method = reference.java.getMethod("fromBundle", *NavArgsReflection.methodSignature.copyOf(1))
                        methodMap.put(reference, method)
                    }
                    // Passing null as the receiver works because reflection calls fromBundle as a
                    // static method.
                    val a = method!!.invoke(null, args) as TransactionHistoryArgs
                    return argsToList(a.filters)
                } else {
                    // Missing arguments are logged and produce null instead of a cast failure.
                    FragmentLogger.log("Fragment ", f, " has null arguments")
                    return null
                }
            }
        }
    }
}
