/*
 * Navigation direction carrying web view data and a back-button flag, which go into a Bundle under
 * fixed keys for the destination to read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

data class NavigateToInternalWebView3(
    val internalWebViewData: InternalWebViewData,
    val showBackButton: Boolean = true
) : NavDirections {

    override fun getActionId() = R.id.action_navigate_to_internal_web_view

    override fun getArguments(): Bundle? {
        return Bundle().apply {
            // The check is on the declared class, so every instance takes the same branch, and
            // Parcelable is chosen when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                putParcelable("internalWebViewData", internalWebViewData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
                putSerializable("internalWebViewData", internalWebViewData as Serializable)
            } else {
                ErrorReporter.report("${InternalWebViewData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // This returns from getArguments itself, so the caller gets null rather than a
                // partly filled bundle.
                return null
            }
            putBoolean("showBackButton", showBackButton)
        }
    }
}
