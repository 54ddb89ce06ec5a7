/*
 * Goes back in the referenced WebView on invoke, only if constructed with canGoBack true.
 */
package unnamed

import android.webkit.WebView
import kotlin.jvm.internal.Ref

internal class GoBackAction(private val webViewRef: Ref.ObjectRef<WebView>, private val canGoBack: Boolean) : () -> Unit {
    override fun invoke() {
        if (canGoBack) {
            webViewRef.element.goBack()
        }
    }
}
