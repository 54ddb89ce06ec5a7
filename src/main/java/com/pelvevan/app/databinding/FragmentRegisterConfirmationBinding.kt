/*
 * Binds the fragment_register_confirmation layout: a LinearLayout root with back, close and next
 * Views and seven TextViews for the entered details. Only inflate exists, and it builds the
 * binding straight from the new root. So no existing view can be wrapped.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_register_confirmation: the registration's data shown before the PIN is asked for. */
class FragmentRegisterConfirmationBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: View,
    val closeButton: View,
    val name: TextView,
    val lastName: TextView,
    val emailInformation: TextView,
    val countryInformation: TextView,
    val phoneNumberInformation: TextView,
    val birthDateInformation: TextView,
    val idCodeInformation: TextView,
    val nextButton: View,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterConfirmationBinding {
            val root = inflater.inflate(R.layout.fragment_register_confirmation, parent, false)
            // A null parent with attachToParent true returns an unattached tree rather than
            // failing.
            if (attachToParent) parent?.addView(root)
            // Arguments are positional, and the seven TextView lookups share a type, so reordering
            // them still compiles but binds each property to another view.
            return FragmentRegisterConfirmationBinding(
                root as LinearLayout, root.findViewById(R.id.backButton), root.findViewById(R.id.closeButton),
                root.findViewById(R.id.name), root.findViewById(R.id.lastName), root.findViewById(R.id.emailInformation),
                root.findViewById(R.id.countryInformation), root.findViewById(R.id.phoneNumberInformation),
                root.findViewById(R.id.birthDateInformation), root.findViewById(R.id.idCodeInformation),
                root.findViewById(R.id.nextButton),
            )
        }
    }
}
