package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.common.webview.InternalWebViewData

/**
 * Navigation arguments of InternalWebViewFragment: the page under "data" (as [WebViewDirections]
 * puts it; the terms screen's NavigateToInternalWebViewAction puts it under "internalWebViewData") and whether its bar shows the back and exit buttons and pads for the system bars.
 */
data class InternalWebViewFragmentArgs(
    @JvmField val internalWebViewData: InternalWebViewData,
    @JvmField val showBackButton: Boolean = true,
    @JvmField val showExitButton: Boolean = true,
    @JvmField val applySystemBarInsets: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = bundleOf(
        "data" to internalWebViewData,
        "showBackButton" to showBackButton,
        "showExitButton" to showExitButton,
        "applySystemBarInsets" to applySystemBarInsets,
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternalWebViewFragmentArgs {
            bundle.classLoader = InternalWebViewFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = requireNotNull(
                bundle.getParcelable<InternalWebViewData>("data") ?: bundle.getParcelable("internalWebViewData"),
            ) { "Argument \"data\" is missing" }
            return InternalWebViewFragmentArgs(
                data,
                bundle.getBoolean("showBackButton", true),
                bundle.getBoolean("showExitButton", true),
                bundle.getBoolean("applySystemBarInsets", false),
            )
        }
    }
}
