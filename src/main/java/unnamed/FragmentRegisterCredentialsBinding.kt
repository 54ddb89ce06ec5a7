/*
 * Binds the fragment_register_credentials layout: a LinearLayout root holding the back button, a
 * location check view and its button, email, password and confirm fields, a hint, five password
 * rule indicators and the continue button. inflate inflates detached and adds the root to the
 * parent only when asked and one exists. It then calls bind, which casts the root and finds each
 * child by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.auth.AuthCheckLocationView

/** View binding of layout fragment_register_credentials. */
class FragmentRegisterCredentialsBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: View,
    val checkLocationView: AuthCheckLocationView,
    val checkLocationButton: View,
    val emailField: AppEditText,
    val passwordField: AppEditText,
    val hintView: View,
    val lengthRule: PasswordRule,
    val specialRule: PasswordRule,
    val lowerRule: PasswordRule,
    val upperRule: PasswordRule,
    val numberRule: PasswordRule,
    val confirmPasswordField: AppEditText,
    val continueButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterCredentialsBinding {
            val root = inflater.inflate(R.layout.fragment_register_credentials, parent, false)
            // The safe call makes attachToParent true with a null parent return a detached root
            // instead of throwing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The five PasswordRule fields share a type, so the argument order against the constructor
         * decides which indicator each field drives. The same holds for the three AppEditText
         * fields. A root that is not a LinearLayout throws ClassCastException at the cast.
         */
        @JvmStatic
        fun bind(view: View): FragmentRegisterCredentialsBinding = FragmentRegisterCredentialsBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.checkLocationView),
            view.findViewById(R.id.checkLocationButton),
            view.findViewById(R.id.emailField),
            view.findViewById(R.id.passwordField),
            view.findViewById(R.id.hintView),
            view.findViewById(R.id.lengthRule),
            view.findViewById(R.id.specialRule),
            view.findViewById(R.id.lowerRule),
            view.findViewById(R.id.upperRule),
            view.findViewById(R.id.numberRule),
            view.findViewById(R.id.confirmPasswordField),
            view.findViewById(R.id.continueButton),
        )
    }
}
