package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import java.io.Serializable

/**
 * Navigation action to the dynamic flow, carrying the flow mode as its argument.
 */
data class ToDynamicFlowAction(val flowMode: DynamicFlowMode) : NavDirections {
    override val actionId: Int = R.id.action_home_to_dynamic

    /**
     * If DynamicFlowMode is neither Parcelable nor Serializable, the bundle comes back with no
     * flowMode entry.
     */
    override val arguments: Bundle get() = Bundle().apply {
        // Stored as Parcelable or Serializable, whichever the type supports
        if (Parcelable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            putParcelable("flowMode", flowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            putSerializable("flowMode", flowMode)
        }
    }

    /**
     * The text says ToDynamicFlow, without the Action suffix.
     */
    override fun toString(): String = "ToDynamicFlow(flowMode=$flowMode)"
}
