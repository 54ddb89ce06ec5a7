/*
 * Wraps the fragment_register_manual layout, a ScrollView root, in a binding with sixteen typed
 * child references. These are back and close Views, four AppEditText fields, a rules container,
 * six PasswordRule views, a CommonPickerField, an AppSwitchButton and a StateButton. The companion
 * has only inflate, which builds the tree and constructs the binding in one step. So the binding
 * cannot wrap a view inflated elsewhere.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.AppSwitchButton
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import unnamed.RootViewProvider

/** View binding of layout fragment_register_manual: the multiselect registration's e-mail step. */
class FragmentRegisterManualBinding private constructor(
    private val rootView: ScrollView,
    val btnBack: View,
    val btnClose: View,
    val etEmail: AppEditText,
    val etPassword: AppEditText,
    val passwordRules: View,
    val passwordRuleRouter: PasswordRule,
    val passwordRuleText: PasswordRule,
    val passwordRuleReuse: PasswordRule,
    val passwordRuleMix: PasswordRule,
    val passwordRuleNotContain: PasswordRule,
    val passwordRuleLetterOrNumber: PasswordRule,
    val etConfirmPassword: AppEditText,
    val pfRegion: CommonPickerField,
    val etPhone: AppEditText,
    val consentView: AppSwitchButton,
    val btnContinue: StateButton,
) : RootViewProvider {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterManualBinding {
            // A given parent only supplies layout parameters here; the next line decides whether
            // to attach, and a null parent skips it.
            val root = inflater.inflate(R.layout.fragment_register_manual, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments are matched by position. The six PasswordRule lookups share a type, as do
            // the four AppEditText lookups, so a swap among them still compiles but binds a
            // property to the wrong view.
            return FragmentRegisterManualBinding(
                root as ScrollView, root.findViewById(R.id.btnBack), root.findViewById(R.id.btnClose),
                root.findViewById(R.id.etEmail), root.findViewById(R.id.etPassword), root.findViewById(R.id.passwordRules),
                root.findViewById(R.id.passwordRuleRouter), root.findViewById(R.id.passwordRuleText),
                root.findViewById(R.id.passwordRuleReuse), root.findViewById(R.id.passwordRuleMix),
                root.findViewById(R.id.passwordRuleNotContain), root.findViewById(R.id.passwordRuleLetterOrNumber),
                root.findViewById(R.id.etConfirmPassword), root.findViewById(R.id.pfRegion), root.findViewById(R.id.etPhone),
                root.findViewById(R.id.consentView), root.findViewById(R.id.btnContinue),
            )
        }
    }
}
