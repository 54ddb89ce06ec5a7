/*
 * Inflates fragment_kickertech and pairs its FrameLayout root with a WebView and a ProgressLayout.
 * inflate adds the view to parent only when asked and then defers to bind. bind casts the root and
 * looks up the two children under the IDs web_view and progress_layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.pelvevan.featurecommon.view.ProgressLayout

/** View binding of layout fragment_kickertech: the sportsbook's web view and its progress. */
class FragmentKickertechBinding private constructor(
    private val rootView: FrameLayout,
    val webView: WebView,
    val progressLayout: ProgressLayout,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKickertechBinding {
            val root = inflater.inflate(R.layout.fragment_kickertech, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentKickertechBinding =
            FragmentKickertechBinding(view as FrameLayout, view.findViewById(R.id.web_view), view.findViewById(R.id.progress_layout))
    }
}
