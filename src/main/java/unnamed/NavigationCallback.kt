/*
 * Sets the shared found flag, then navigates the host to the given target with the request, final
 * arguments and an empty list.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class NavigationCallback(
    val found: Ref.BooleanRef,
    val host: NavigationHost,
    val request: NavigationRequest,
    val finalArgs: Bundle?
) : Function1<NavigationTarget, Unit> {
    override operator fun invoke(p1: NavigationTarget) {
        found.element = true
        host.navigate(request, finalArgs, p1, emptyList())
    }
}
