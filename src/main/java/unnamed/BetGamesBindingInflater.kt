/*
 * Inflates the BetGames fragment layout, then checks that the close text view, web view and
 * progress layout are all present before wrapping the root, web view and progress layout in a
 * binding. A missing view fails with its resource name; the close view is checked but not kept in
 * the binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.featurecommon.view.CommonTextView
import com.pelvevan.featurecommon.view.ProgressLayout

internal object BetGamesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBetgamesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttachedToRoot: Boolean
    ): FragmentBetgamesBinding {
        // Inflated without attaching, so attaching happens only when asked; container must then be
        // non-null or the !! throws.
        val root = inflater.inflate(R.layout.fragment_betgames, container, false)
        if (isAttachedToRoot) {
            container!!.addView(root)
        }
        // id follows each lookup in turn (close, web, progress), so on failure it names the first
        // view that was not found.
        var id: Int
        id = R.id.close_view
        if (ViewFinder.findChildViewById<CommonTextView>(R.id.close_view, root) != null) {
            id = R.id.web_view
            val webView: WebView? = ViewFinder.findChildViewById(R.id.web_view, root)
            if (webView != null) {
                id = R.id.progress
                val progressLayout: ProgressLayout? = ViewFinder.findChildViewById(R.id.progress, root)
                if (progressLayout != null) {
                    return FragmentBetgamesBinding(root as ConstraintLayout, webView, progressLayout)
                }
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
