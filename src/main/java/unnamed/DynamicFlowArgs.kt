/*
 * Navigation directions that carry a DynamicFlowMode under the key "flowMode" to the destination
 * R.id.unCrypt. Equality and hash depend only on flowMode.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import java.io.Serializable

class DynamicFlowArgs(val flowMode: DynamicFlowMode) : NavDirections {
    override val actionId: Int = R.id.unCrypt

    override val arguments: Bundle get() {
        val result = Bundle()
        // If DynamicFlowMode is neither Parcelable nor Serializable, the returned bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            result.putParcelable("flowMode", flowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            result.putSerializable("flowMode", flowMode as Serializable)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicFlowArgs) return false
        return flowMode == other.flowMode
    }

    override fun hashCode(): Int = flowMode.hashCode()

    override fun toString(): String = "ToRegister(flowMode=$flowMode)"

}
