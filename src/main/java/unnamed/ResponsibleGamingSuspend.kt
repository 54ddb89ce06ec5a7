package unnamed

import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingViewModel

class ResponsibleGamingSuspend(private val viewModel: ResponsibleGamingViewModel) {
    suspend operator fun invoke() {
        // Sends a true flag to the analytics tracker.
        viewModel.analyticsTracker.send(true)
    }
}
