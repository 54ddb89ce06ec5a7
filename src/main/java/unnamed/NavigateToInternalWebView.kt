/*
 * Navigation action that carries InternalWebViewData and builds its argument bundle on each read.
 * The data is stored under internalWebViewData, as a Parcelable when the class is one and
 * otherwise as a Serializable, and showBackButton is always set to false.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

data class NavigateToInternalWebView(val internalWebViewData: InternalWebViewData) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                // Tested on the class rather than the instance, so Parcelable wins when both
                // interfaces are implemented.
                Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java) ->
                    result.putParcelable("internalWebViewData", internalWebViewData as Parcelable)
                Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java) ->
                    result.putSerializable("internalWebViewData", internalWebViewData as Serializable)
                else -> report("${InternalWebViewData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // hashCode and toString use the same fixed false, so equal data gives equal hashes.
            result.putBoolean("showBackButton", false)
            return result
        }

    override val actionId: Int
        get() = 2131428316

    // showBackButton is always false
    override fun hashCode(): Int = internalWebViewData.hashCode() * 31 + false.hashCode()

    override fun toString(): String =
        "NavigateToInternalWebView(internalWebViewData=$internalWebViewData, showBackButton=false)"
}
