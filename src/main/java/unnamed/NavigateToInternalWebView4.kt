/*
 * Navigation directions for action_to_internalWebView that carry the web view data. showBackButton
 * is fixed to false in the arguments, the hash and the text form. Equality comes from the data
 * class and uses only webViewData.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

data class NavigateToInternalWebView4(val webViewData: InternalWebViewData) : NavDirections {

    override val actionId: Int get() = R.id.action_to_internalWebView

    override val arguments: Bundle get() {
        return Bundle().apply {
            // The type check is made when arguments are read. A Parcelable type is stored with
            // putParcelable, a Serializable one with putSerializable, and any other type throws
            // UnsupportedOperationException before showBackButton is added.
            if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                putParcelable("internalWebViewData", webViewData)
            } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                putSerializable("internalWebViewData", webViewData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    InternalWebViewData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean("showBackButton", false)
        }
    }

    override fun hashCode(): Int {
        // For example, a data hash of 10 gives 10 * 31 + false.hashCode().
        return webViewData.hashCode() * 31 + false.hashCode()
    }

    override fun toString(): String {
        return "NavigateToInternalWebView(internalWebViewData=$webViewData, showBackButton=false)"
    }
}
