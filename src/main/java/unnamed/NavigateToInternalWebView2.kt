/*
 * Navigation action to navigateToInternalWebView carrying InternalWebViewData and two flags fixed
 * at true, showBackButton and showExitButton. arguments builds a new Bundle on every read. equals
 * and hashCode depend only on the data, so instances with equal data compare equal and hash alike.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

class NavigateToInternalWebView2(
    val internalWebViewData: InternalWebViewData,
) : NavDirections {

    override val actionId: Int = R.id.navigateToInternalWebView

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, so every instance takes the same branch;
            // Parcelable wins when both interfaces are implemented, and if neither is, every read
            // throws.
            if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                result.putParcelable("internalWebViewData", internalWebViewData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                result.putSerializable("internalWebViewData", internalWebViewData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    InternalWebViewData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putBoolean("showBackButton", true)
            result.putBoolean("showExitButton", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is NavigateToInternalWebView2 && internalWebViewData == other.internalWebViewData
    }

    /**
     * With data hash h this gives (h*31 + 1231)*31 + 1231, since true.hashCode() is 1231.
     */
    override fun hashCode(): Int =
        (internalWebViewData.hashCode() * 31 + true.hashCode()) * 31 + true.hashCode()

    override fun toString(): String =
        "NavigateToInternalWebView(internalWebViewData=$internalWebViewData, showBackButton=true, showExitButton=true)"
}
