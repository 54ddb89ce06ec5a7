/*
 * Describes a navigation action to the internal web view that carries the page data and a back
 * button flag. getArguments packs these into a Bundle under fixed keys and adds
 * applySystemBarInsets as false. Equality comes from the two properties.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import java.io.Serializable

data class NavigateToInternalWebView8(
  val webViewData: InternalWebViewData,
  val showBackButton: Boolean,
) : NavDirections {
  override fun getActionId() = 2131428316

  override fun getArguments(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable. A type implementing neither makes getArguments throw.
    if (Parcelable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
      result.putParcelable("internalWebViewData", webViewData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InternalWebViewData::class.java)) {
      result.putSerializable("internalWebViewData",
          webViewData as Serializable)
    } else {
      throw UnsupportedOperationException(InternalWebViewData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("showBackButton", showBackButton)
    result.putBoolean("applySystemBarInsets", false)
    return result
  }

  // applySystemBarInsets is always false but still takes part in hashCode and toString
  override fun hashCode(): Int {
    var result = webViewData.hashCode()
    result = result * 31 + showBackButton.hashCode()
    // Booleans hash to 1231 for true and 1237 for false. With a data hash of 0 and showBackButton
    // true, this gives 1231 * 31 + 1237 = 39398.
    return result * 31 + false.hashCode()
  }

  override fun toString(): String =
    "NavigateToInternalWebView(internalWebViewData=" + webViewData + ", showBackButton=" + showBackButton +
        ", applySystemBarInsets=false)"
}
