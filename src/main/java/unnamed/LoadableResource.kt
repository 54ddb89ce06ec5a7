/*
 * A resource exposing a readiness flag and a flow of Idle or Failed states.
 */
package unnamed

interface LoadableResource {

    val isReady: Boolean

    fun states(): DataFlow<State>

    sealed class State {
        object Idle : State()
        object Failed : State()
    }
}
