package unnamed

import androidx.core.view.isVisible
import com.pelvevan.app.screens.common.webview.WebViewActivity

/** Shows or hides the web page screen's back button as its view model says. */
class ViewObserver(private val activity: WebViewActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.btnBack.isVisible = visible
    }
}
