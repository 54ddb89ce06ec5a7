package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewData

/** Navigation arguments of VerificationWebViewFragment: the page and registration under "data", as [VerificationWebDestination] puts them. */
data class VerificationWebViewFragmentArgs(val data: VerificationWebViewData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerificationWebViewFragmentArgs {
            bundle.classLoader = VerificationWebViewFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = requireNotNull(bundle.getParcelable<VerificationWebViewData>("data")) { "Argument \"data\" is missing" }
            return VerificationWebViewFragmentArgs(data)
        }
    }
}

/** Opens the verification web view on [data] (the verify screen's ShowWeb). */
class VerificationWebDestination(val data: VerificationWebViewData) : androidx.navigation.NavDirections {
    override val actionId: Int get() = com.pelvevan.app.R.id.toVerificationWebView
    override val arguments: Bundle get() = androidx.core.os.bundleOf("data" to data)
}
