/*
 * Holds one AccountRepository reference and exposes it unchanged as delegate, adding no behaviour.
 */
package unnamed

class CallbackHolder(
    val delegate: AccountRepository
)
