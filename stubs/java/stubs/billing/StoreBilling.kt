/*
 * Stand-in for the app store's billing service (not served), which the lock screen
 * (AuthLockFragment, AuthLockViewModel) asks for the player's active purchases. Nothing is bought
 * through it: it keeps the purchases the store has recorded, none unless a test's own call records
 * one, so every query answers unpaid.
 */
package stubs.billing

class StoreBilling {
    private val purchases = mutableSetOf<String>()

    /** The products bought and still active; empty means unpaid. */
    @Synchronized
    fun activePurchases(): List<String> = purchases.toList()

    /** Test-only: the store records a purchase of [productId] (the player paid). */
    @Synchronized
    fun recordPurchase(productId: String) {
        purchases += productId
    }
}
