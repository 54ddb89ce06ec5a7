/*
 * Navigation direction to the dynamic registration destination, carrying flowMode in the arguments
 * Bundle under the key "flowMode".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.dynamicregistration.domain.repository.DynamicFlowMode
import java.io.Serializable

data class ToDynamicRegistration(val flowMode: DynamicFlowMode) : NavDirections {
    override val actionId get() = R.id.toDynamicRegistration
    
    override val arguments get() = Bundle().apply {
        // A type check picks how flowMode is stored; if DynamicFlowMode is neither Parcelable nor
        // Serializable, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            putParcelable("flowMode", flowMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DynamicFlowMode::class.java)) {
            putSerializable("flowMode", flowMode as Serializable)
        }
    }
}
