/*
 * True when both states are PostExit and the transition's data.hold flag is false.
 */
package unnamed

private class PostExitPredicate(private val stateHolder: ExitTransition) : (EnterExitState, EnterExitState) -> Boolean {

    override fun invoke(from: EnterExitState, to: EnterExitState): Boolean {
        return from == EnterExitState.PostExit && to == EnterExitState.PostExit && !stateHolder.data.hold
    }
}
