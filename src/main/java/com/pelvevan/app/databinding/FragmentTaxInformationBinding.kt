/*
 * Exposes the layout's w2gFormButton and winLossStatementButton to callers of both ViewBinding and
 * RootViewProvider through one getRoot. Both inflate overloads end in bind, which casts the root
 * to LinearLayout and finds the two buttons by id.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.RootViewProvider

/** View binding of layout fragment_tax_information. */
class FragmentTaxInformationBinding private constructor(
    private val rootView: LinearLayout,
    val w2gFormButton: CommonTextView,
    val winLossStatementButton: CommonTextView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * With no parent, the inflated root gets no layout params from one and is never attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentTaxInformationBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTaxInformationBinding {
            // Inflated detached; attachToParent alone decides whether the root is added.
            val root = inflater.inflate(R.layout.fragment_tax_information, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentTaxInformationBinding = FragmentTaxInformationBinding(
            view as LinearLayout,
            view.findViewById(R.id.w2gFormButton),
            view.findViewById(R.id.winLossStatementButton),
        )
    }
}
