/*
 * Routes a Boolean by kind: 0 updates a FlowState, and any other kind calls
 * DynamicRegistrationViewModel.onCheckedChanged.
 */
package unnamed

class ReferenceSuspendAdapter(
    private val kind: Int,
    private val target: Any
) {

    suspend operator fun invoke(value: Boolean) {
        when (kind) {
            0 -> (target as FlowState).update(value)
            else -> (target as DynamicRegistrationViewModel).onCheckedChanged(value)
        }
    }
}
