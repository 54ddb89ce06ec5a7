/*
 * Navigation direction to the internal web view screen that packs the given InternalWebViewData
 * and a fixed showBackButton of true into the argument bundle. The data goes in as Parcelable if
 * its class implements that interface and as Serializable otherwise. If it implements neither, an
 * error is reported and no bundle is returned. Equality depends only on webViewData, while the
 * constant flag also goes into hashCode and toString.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

class NavigateToInternalWebView7(
    val webViewData: InternalWebViewData
) : NavDirections {

    override fun getActionId(): Int = R.id.navigate_to_internal_web_view

    override fun getArguments(): Bundle? {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
            result.putParcelable("internalWebViewData", this.webViewData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                ErrorReporter.report(InternalWebViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
            result.putSerializable("internalWebViewData", this.webViewData as Serializable)
        }

        result.putBoolean("showBackButton", true)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavigateToInternalWebView7

        return this.webViewData == other.webViewData
    }

    override fun hashCode(): Int {
        var result = this.webViewData.hashCode()
        // The flag never changes, so it shifts every hash the same way, and equal objects still
        // get equal hashes.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToInternalWebView(" +
                "internalWebViewData=$webViewData, " +
                "showBackButton=${true}" +
                ")"
    }
}
