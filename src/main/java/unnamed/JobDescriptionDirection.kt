package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pelvevan.domain.models.JobDescriptionStrategyType

/** To the job description form, opened for [strategyType]. */
data class JobDescriptionDirection(val strategyType: JobDescriptionStrategyType) : NavDirections {
    override val actionId: Int = R.id.toJobDescription
    override val arguments: Bundle get() = bundleOf("strategyType" to strategyType)
}
