/*
 * Function object that, given a coroutine scope, builds a platform text input session bound to the
 * held Compose view and that view's text input service.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import kotlinx.coroutines.CoroutineScope

class InputConnectionFactory(private val view: AndroidComposeView) : (CoroutineScope) -> AndroidPlatformTextInputSession {
    override fun invoke(coroutineScope: CoroutineScope) = AndroidPlatformTextInputSession(view, view.textInputService, coroutineScope)
}
