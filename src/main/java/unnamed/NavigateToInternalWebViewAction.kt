/*
 * Navigation action that opens the internal web view with the given data and showBackButton always
 * false. It puts the data into the arguments bundle as Parcelable or Serializable, whichever the
 * class implements. Equality and hashing depend on the data alone, because the flag never changes.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

public class NavigateToInternalWebViewAction(
    public val internalWebViewData: InternalWebViewData,
) : NavDirections {
    override val actionId: Int = R.id.navigateToInternalWebView

    /**
     * Any destination-specific arguments.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                result.putParcelable("internalWebViewData", this.internalWebViewData)
            } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                result.putSerializable(
                    "internalWebViewData",
                    this.internalWebViewData as Serializable
                )
            } else {
                // Thrown each time arguments is read if InternalWebViewData implements neither
                // interface.
                throw UnsupportedOperationException(InternalWebViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showBackButton", false)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherInstance = other as? NavigateToInternalWebViewAction
        return otherInstance != null && internalWebViewData == otherInstance.internalWebViewData
    }

    public override fun hashCode(): Int {
        var result = internalWebViewData.hashCode()
        // The constant false is mixed in like a second property; it does not change which objects
        // hash equal.
        result = 31 * result + false.hashCode()
        return result
    }

    public override fun toString(): String {
        return "NavigateToInternalWebView(internalWebViewData=$internalWebViewData, showBackButton=false)"
    }
}
