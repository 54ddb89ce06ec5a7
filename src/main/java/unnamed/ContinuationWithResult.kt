/*
 * Suspends to run the home view model's checkPopoverRule with a null argument.
 */
package unnamed

suspend fun continueCheckPopoverRule(owner: HomeViewModel): Any? {
    return owner.checkPopoverRule(null)
}
