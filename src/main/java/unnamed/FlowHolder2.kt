/*
 * Holds a Flow2 of T and a suspending observe whose action maps T to T.
 */
package unnamed

interface FlowHolder2<T> {

    val data: Flow2<T>

    suspend fun observe(action: suspend (T) -> T): T
}
