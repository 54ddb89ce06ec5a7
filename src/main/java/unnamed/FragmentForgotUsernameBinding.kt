/*
 * Inflates fragment_forgot_username and exposes its LinearLayout root with the email field, the
 * submit button and the close and back texts. inflate passes parent only for layout params and
 * never lets the inflater attach. It adds the view itself when attachToParent is true and parent
 * is non-null, then hands off to bind, which casts the root and resolves each child by ID.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton

/** View binding of layout fragment_forgot_username. */
class FragmentForgotUsernameBinding private constructor(
    private val rootView: LinearLayout,
    val emailInput: AppEditText,
    val submitButton: StateButton,
    val closeButton: TextView,
    val backButton: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentForgotUsernameBinding {
            val root = inflater.inflate(R.layout.fragment_forgot_username, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentForgotUsernameBinding = FragmentForgotUsernameBinding(
            view as LinearLayout,
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.backButton),
        )
    }
}
