/*
 * Navigation action to the internal web view destination. It carries an InternalWebViewData
 * argument and a showBackButton flag that is always false. The arguments bundle is rebuilt on
 * every read, and equals, hashCode and toString all reflect the data and the fixed flag.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

class NavigateToInternalWebView5(val internalWebViewData: InternalWebViewData) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check uses the declared class, not the runtime instance, so every instance takes
            // the same branch.
            val isParcelable = Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)
            if (isParcelable) {
                bundle.putParcelable("internalWebViewData", internalWebViewData)
            } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                bundle.putSerializable("internalWebViewData", internalWebViewData as Serializable)
            } else {
                // If neither interface matches, the code only reports the problem. The bundle is
                // still returned, but it has no data entry.
                ErrorReporter.report(InternalWebViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putBoolean("showBackButton", false)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavigateToInternalWebView5) {
            return false
        }
        return this.internalWebViewData == other.internalWebViewData
    }

    override fun hashCode(): Int {
        val hashCode = this.internalWebViewData.hashCode()
        // The flag adds a constant, so the hash is 31 × the data's hash plus that constant. Equal
        // data therefore gives equal hashes, which matches equals.
        return (hashCode * 31) + false.hashCode()
    }

    override val actionId: Int
        get() = R.id.navigate_to_internal_web_view

    override fun toString(): String {
        return "NavigateToInternalWebView(internalWebViewData=" + this.internalWebViewData + ", showBackButton=false)"
    }
}
