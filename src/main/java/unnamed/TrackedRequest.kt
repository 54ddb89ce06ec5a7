/*
 * Holds one scoped request for a type and query, a summary of its cached type name and query, and
 * an optional callback.
 */
package unnamed

import org.koin.core.scope.Scope

import kotlin.reflect.KClass

class TrackedRequest(
    val context: ComparableHolder,
    val config: Scope,
    val type: KClass<*>,
    val query: ValueHolder2,
    val cache: Parameters
) {
    val summary: String = "t:'${ClassNameCache.getCachedName(type)}' - q:'$query'"

    var callback: RequestCallback? = null
}
