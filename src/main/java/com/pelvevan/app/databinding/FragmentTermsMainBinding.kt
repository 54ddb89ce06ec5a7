/*
 * Holds the terms screen's back button, terms text and link, check box, switch and next button.
 * inflate creates the layout and hands its root to bind, which casts it to LinearLayout and looks
 * up six children by id into fields typed as the app's own button and switch views. A root that is
 * not a LinearLayout fails the cast.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppSwitchButton
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.common.views.TextButtonWithArrow
import unnamed.RootViewProvider

/** View binding of layout fragment_terms_main: the terms links, the consent and the next button. */
class FragmentTermsMainBinding private constructor(
    private val rootView: LinearLayout,
    val btnBack: TextView,
    val tvTerms1: TextView,
    val btnTerms: TextButtonWithArrow,
    val checkTerms: CheckBox,
    val btnConsentSwitch: AppSwitchButton,
    val btnNext: StateButton,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTermsMainBinding {
            // The parent lends layout params without the inflater attaching; the view is added
            // only when attachToParent is set and the parent is not null.
            val root = inflater.inflate(R.layout.fragment_terms_main, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentTermsMainBinding = FragmentTermsMainBinding(
            view as LinearLayout,
            view.findViewById(R.id.btnBack),
            view.findViewById(R.id.tvTerms1),
            view.findViewById(R.id.btnTerms),
            view.findViewById(R.id.checkTerms),
            view.findViewById(R.id.btnConsentSwitch),
            view.findViewById(R.id.btnNext),
        )
    }
}
