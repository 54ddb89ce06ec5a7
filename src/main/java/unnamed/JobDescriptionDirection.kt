package unnamed

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.domain.models.JobDescriptionStrategyType

/** The way to the job form (the main menu's graph nav_register_job) for [strategyType] (JobDescriptionViewModelDefinition reads it). */
class JobDescriptionDirection(val strategyType: JobDescriptionStrategyType) : SafeDirections {
    override val layoutId: Int = R.id.nav_register_job
    override fun toBundle() = bundleOf("strategyType" to strategyType)
}
