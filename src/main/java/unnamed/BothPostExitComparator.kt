/*
 * Returns true only when the source and target states are both PostExit.
 */
package unnamed

private object BothPostExitComparator : (EnterExitState, EnterExitState) -> Boolean {

    override fun invoke(from: EnterExitState, to: EnterExitState): Boolean {
        return from == to && to == EnterExitState.PostExit
    }
}
