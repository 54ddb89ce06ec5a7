/*
 * Wraps the fragment_set_new_password_deeplink layout, a LinearLayout root, as a binding with
 * typed references. inflate builds the tree and hands the root to bind, which looks each child up
 * by id and passes the results in order to the private constructor. bind can also wrap a
 * LinearLayout inflated elsewhere.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.common.views.StateButton
import unnamed.RootViewProvider

/**
 * View binding of layout fragment_set_new_password_deeplink: the close button, the new password
 * and its repeat, the four password rules and the continue button.
 */
class FragmentSetNewPasswordDeeplinkBinding private constructor(
    private val rootView: LinearLayout,
    val closeButton: View,
    val newPasswordEditText: AppEditText,
    val repeatedNewPasswordEditText: AppEditText,
    val passwordRuleLength: PasswordRule,
    val passwordRuleSpecial: PasswordRule,
    val passwordRuleLower: PasswordRule,
    val passwordRuleUpper: PasswordRule,
    val continueButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSetNewPasswordDeeplinkBinding {
            // attachToRoot false lets the parent supply layout parameters; attaching is a separate
            // step and is skipped for a null parent.
            val root = inflater.inflate(R.layout.fragment_set_new_password_deeplink, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The four PasswordRule lookups share a type, as do the two AppEditText lookups, so only
         * their order ties the length, special, lower and upper properties to the right views.
         */
        @JvmStatic
        fun bind(view: View): FragmentSetNewPasswordDeeplinkBinding = FragmentSetNewPasswordDeeplinkBinding(
            view as LinearLayout,
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.newPasswordEditText),
            view.findViewById(R.id.repeatedNewPasswordEditText),
            view.findViewById(R.id.passwordRuleLength),
            view.findViewById(R.id.passwordRuleSpecial),
            view.findViewById(R.id.passwordRuleLower),
            view.findViewById(R.id.passwordRuleUpper),
            view.findViewById(R.id.continueButton),
        )
    }
}
