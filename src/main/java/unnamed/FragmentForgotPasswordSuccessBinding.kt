/*
 * Inflates fragment_forgot_password_success and exposes its LinearLayout root with the continue
 * button, email text and close button. inflate attaches the root itself when asked and then defers
 * to bind. bind can also wrap a view of this layout that was inflated elsewhere.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton

/** View binding of layout fragment_forgot_password_success. */
class FragmentForgotPasswordSuccessBinding private constructor(
    private val rootView: LinearLayout,
    val continueButton: StateButton,
    val emailText: TextView,
    val closeButton: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentForgotPasswordSuccessBinding {
            val root = inflater.inflate(R.layout.fragment_forgot_password_success, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentForgotPasswordSuccessBinding = FragmentForgotPasswordSuccessBinding(
            view as LinearLayout,
            view.findViewById(R.id.continueButton),
            view.findViewById(R.id.emailText),
            view.findViewById(R.id.closeButton),
        )
    }
}
