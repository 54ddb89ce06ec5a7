/*
 * Kind 0 maps a navigation back or close action to the matching forgot-password action and passes
 * it to the target listener. Any other kind makes the target terms fragment's view model run a
 * button-click action through runExclusive. Both branches return Unit.
 */
package unnamed

import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordAction
import com.pelvevan.app.screens.terms.main.TermsMainAction
import com.pelvevan.app.screens.terms.main.TermsMainFragment

class ScreenActionHandler(
	// Stored arguments captured from enclosing scope.
	// Target object reference.
	private val target: Any?,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val l = target as Function1<Any?, Unit>
				val node = p1 as NavAction
				val event = when (node) {
					NavAction.BackAction -> {
						ForgotPasswordAction.Back
					}
					NavAction.CloseAction -> {
						ForgotPasswordAction.Close
					}
				}
				l.invoke(event)
			}

			else -> {
				val owner = target as TermsMainFragment
				val viewModel = owner.getViewModel()
				// The argument is ignored in this branch.
				viewModel.runExclusive(ActionDispatchLambda(viewModel, TermsMainAction.UserAction.ButtonClick, 2))
			}
		}
		return Unit
	}
}
