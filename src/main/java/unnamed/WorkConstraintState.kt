/*
 * Models met versus unmet work constraints, where the unmet case carries an integer reason.
 */
package unnamed

sealed class WorkConstraintState {
    object Met: WorkConstraintState()
    data class NotMet(val reason: Int): WorkConstraintState() {
        override fun toString(): String = "ConstraintsNotMet(reason=$reason)"
    }
}
