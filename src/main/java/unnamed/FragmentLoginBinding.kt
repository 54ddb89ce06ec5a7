/*
 * Inflates fragment_login and exposes its LinearLayout root with the header icon, logo, title and
 * subtitle texts and the location-check view. It also exposes the email and password fields, the
 * forgot-password text, the login button and the terms label. inflate lets parent supply layout
 * params without attaching, adds the root itself only when attachToParent is true and parent is
 * non-null, and then calls bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.auth.AuthCheckLocationView

/** View binding of layout fragment_login. */
class FragmentLoginBinding private constructor(
    private val rootView: LinearLayout,
    val headerIcon: ImageView,
    val logoImage: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val checkLocationView: AuthCheckLocationView,
    val emailInput: AppEditText,
    val passwordInput: AppEditText,
    val forgotPasswordText: TextView,
    val loginButton: StateButton,
    val termsLabel: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLoginBinding {
            val root = inflater.inflate(R.layout.fragment_login, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The root cast means bind only accepts a view that is a LinearLayout; passing anything
         * else throws ClassCastException before any child is looked up.
         */
        @JvmStatic
        fun bind(view: View): FragmentLoginBinding = FragmentLoginBinding(
            view as LinearLayout,
            view.findViewById(R.id.headerIcon),
            view.findViewById(R.id.logoImage),
            view.findViewById(R.id.titleText),
            view.findViewById(R.id.subtitleText),
            view.findViewById(R.id.checkLocationView),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.passwordInput),
            view.findViewById(R.id.forgotPasswordText),
            view.findViewById(R.id.loginButton),
            view.findViewById(R.id.termsLabel),
        )
    }
}
