/*
 * Maps close and back navigation actions to ResponsibleGamingDialogAction.Close and returns Unit.
 * Any other action goes to Assertions.unreachable and yields null.
 */
package unnamed

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogAction

internal class NavActionHandler(
    private val onAction: (ResponsibleGamingDialogAction) -> Unit?
) : (NavAction) -> Unit? {
    override fun invoke(action: NavAction): Unit? {
        return when (action) {
            NavAction.CloseAction, NavAction.BackAction -> {
                onAction(ResponsibleGamingDialogAction.Close)
                Unit
            }
            else -> {
                Assertions.unreachable()
                null
            }
        }
    }
}
