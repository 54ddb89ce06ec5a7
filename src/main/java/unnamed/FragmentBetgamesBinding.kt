package unnamed

import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.featurecommon.view.ProgressLayout

/** View binding of layout fragment_betgames (built by [BetGamesBindingInflater]): the BetGames page and its progress. */
class FragmentBetgamesBinding(
    private val rootView: ConstraintLayout,
    val webView: WebView,
    val progress: ProgressLayout,
) : RootViewProvider {
    override fun getRoot(): ConstraintLayout = rootView
}
