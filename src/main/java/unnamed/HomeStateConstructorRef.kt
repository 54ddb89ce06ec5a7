/*
 * Exposes the HomeScreenState constructor as a reusable suspend function value.
 */
package unnamed

object HomeStateConstructorRef {

    val instance: suspend (AuthStatus, HomeScreenCategory, Filters, Boolean) -> HomeScreenState = ::HomeScreenState
}
