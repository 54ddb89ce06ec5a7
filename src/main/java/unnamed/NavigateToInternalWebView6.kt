/*
 * Describes a navigation to the common-screens destination that carries web-view data, and builds
 * its argument bundle on demand. The bundle always sets both the back and exit button flags. The
 * data is stored as Parcelable or as Serializable, depending on its declared class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

data class NavigateToInternalWebView6(
    val internalWebViewData: InternalWebViewData,
): NavigationAction {
    override val layoutRes: Int get() = R.id.nav_global_common_screens

    override val args: Bundle? get() {
        val bundleResult: Bundle

        val bundle = Bundle()
        val d = InternalWebViewData::class.java

        // The check uses the declared class, so the same branch is taken for every instance.
        // Parcelable is chosen when a class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(d)) {
            bundle.putParcelable("internalWebViewData", internalWebViewData as Parcelable?)
        } else if (!Serializable::class.java.isAssignableFrom(d)) {
            ErrorReporter.report(d.name + " must implement Parcelable or Serializable or must be an Enum.")
            // After the error is reported, no partial bundle is returned; the arguments are null
            // instead.
            return null
        } else {
            bundle.putSerializable("internalWebViewData", internalWebViewData as Serializable?)
        }
        bundle.putBoolean("showBackButton", true)
        bundle.putBoolean("showExitButton", true)
        bundleResult = bundle
        return bundleResult
    }

    // Both button flags are always true, so they take part in the hash and the text form only as constants.
    override fun hashCode(): Int {
        val result = HashCodes.mixBoolean(internalWebViewData.hashCode() * 31, 31, true)
        return true.hashCode() + result
    }

    override fun toString(): String {
        return "NavigateToInternalWebView(internalWebViewData=" + internalWebViewData + ", showBackButton=true, showExitButton=true)"
    }
}
