/*
 * Binds the fragment_register_personal_info layout, a ScrollView root, to eleven typed child
 * views. They are back, close and explanation Views, three AppEditText fields, a RadioGroup, two
 * CommonPickerFields, a RegisterConsentEntryView and a StateButton. Only inflate is offered, and
 * it builds the tree and the binding together. So no existing view can be wrapped.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.ScrollView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import unnamed.RootViewProvider

/** View binding of layout fragment_register_personal_info: the view-based personal-info step of the multiselect registration. */
class FragmentRegisterPersonalInfoBinding private constructor(
    private val rootView: ScrollView,
    val backButton: View,
    val closeButton: View,
    val firstnameEditText: AppEditText,
    val lastnameEditText: AppEditText,
    val personalCodeEditText: AppEditText,
    val radioGroup: RadioGroup,
    val dateOfBirthPicker: CommonPickerField,
    val contractPicker: CommonPickerField,
    val contractExplanation: View,
    val termsAndPrivacyPolicyConsent: RegisterConsentEntryView,
    val continueButton: StateButton,
) : RootViewProvider {
    override fun getRoot(): ScrollView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterPersonalInfoBinding {
            // attachToRoot false lets a given parent supply layout parameters without attaching; a
            // null parent with attachToParent true yields a detached tree.
            val root = inflater.inflate(R.layout.fragment_register_personal_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments are positional. The three AppEditText lookups share a type, as do the two
            // CommonPickerField lookups, so only their order keeps each property on its own view.
            return FragmentRegisterPersonalInfoBinding(
                root as ScrollView, root.findViewById(R.id.backButton), root.findViewById(R.id.closeButton),
                root.findViewById(R.id.firstnameEditText), root.findViewById(R.id.lastnameEditText),
                root.findViewById(R.id.personalCodeEditText), root.findViewById(R.id.radioGroup),
                root.findViewById(R.id.dateOfBirthPicker), root.findViewById(R.id.contractPicker),
                root.findViewById(R.id.contractExplanation), root.findViewById(R.id.termsAndPrivacyPolicyConsent),
                root.findViewById(R.id.continueButton),
            )
        }
    }
}
