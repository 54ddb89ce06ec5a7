package unnamed

import android.text.TextPaint
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.auth.login.LoginViewModel

/** The login screen's forgot-password link (TermsSpanHighlighter's first link). */
class LoginLinkAction(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() = fragment.viewModel.onForgotPassword()
}

/** The login screen's forgot-username link (TermsSpanHighlighter's second link): the typed e-mail goes on to the forgot-username screen. */
class LinkClickDispatcher(private val fragment: LoginFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.viewModel.let { it.actions.postValueOnMain(LoginViewModel.LoginAction.Username(it.email.value.orEmpty())) }
}

/** The forgot-username link's paint: [LoginTextStyler]'s, as the first link's. */
class LoginSpanStyler(private val fragment: LoginFragment, private val kind: Int) : (TextPaint) -> Unit {
    override fun invoke(paint: TextPaint) {
        LoginTextStyler(fragment).invoke(paint)
    }
}
