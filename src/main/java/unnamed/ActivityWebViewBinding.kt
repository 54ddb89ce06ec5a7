/*
 * Inflates the web view screen's layout and gathers its views into one object. The constructor is
 * private, so the static inflate is the only way to build one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.pelvevan.app.R

/** View binding of layout activity_web_view: back and close buttons over the page and its loading view. */
class ActivityWebViewBinding private constructor(
    private val rootView: LinearLayout,
    val btnBack: View,
    val btnClose: View,
    val webview: WebView,
    val loadingView: View,
) : RootViewProvider {
    /**
     * Returned as LinearLayout, the type that inflate casts the root to.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityWebViewBinding {
            // With no parent and attachToRoot false, the root comes back unattached to any view
            // group.
            val root = inflater.inflate(R.layout.activity_web_view, null, false)
            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return ActivityWebViewBinding(
                root as LinearLayout,
                root.findViewById(R.id.btnBack),
                root.findViewById(R.id.btnClose),
                root.findViewById(R.id.webview),
                root.findViewById(R.id.loadingView),
            )
        }
    }
}
