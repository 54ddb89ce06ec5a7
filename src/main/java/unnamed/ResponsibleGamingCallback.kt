/*
 * One suspend callback class for two receivers. Kind 0 passes a Boolean to
 * CasinoViewModel.setLoading, and any other kind passes a Throwable to
 * ResponsibleGamingViewModel.showErrorDialog.
 */
package unnamed

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingViewModel

class ResponsibleGamingCallback(
    private val kind: Int,
    private val receiver: Any
) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> (receiver as CasinoViewModel).setLoading(p1 as Boolean)
            else -> (receiver as ResponsibleGamingViewModel).showErrorDialog(p1 as Throwable)
        }
    }
}
