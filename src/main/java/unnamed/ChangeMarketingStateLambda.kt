/*
 * Loads the stored marketing preferences and publishes a single MarketingState built from them to
 * both state holders of the view model.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingViewModel

class ChangeMarketingStateLambda(private val owner: ChangeMarketingViewModel) {
    suspend fun invoke() {
        val coordinator = owner.settings
        val config = coordinator.repository.loadPreferences()

        val sirFlag = config.sirRequired
        // The flags are (true, true, false) only when the context provider's config is enabled and
        // sirRequired is set. Any other combination gives (false, false, true).
        val context = if (owner.contextProvider.config.isEnabled() && sirFlag) {
            VisibilityFlags(true, true, false)
        } else {
            VisibilityFlags(false, false, true)
        }

        val email = config.email
        val push  = config.push
        val sms   = config.sms
        val winfy = config.winfy
        val blend = config.blend
        val muted = config.email
        val qa    = config.qa
        val text  = config.text
        val extra = config.extra
        val chrome = config.chrome

        val finalState = MarketingState(
            false, false, email, false,
            sms, false, push, false,
            winfy, blend, context, qa,
            muted, text, extra, chrome
        )

        // The same object goes to state and currentState, so both hold equal values after this
        // call.
        owner.state.update(finalState)
        owner.currentState.update(finalState)
    }
}
