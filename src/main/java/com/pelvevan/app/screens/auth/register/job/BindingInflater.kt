/*
 * Inflates the job info layout and turns its children into a FragmentJobInfoBinding, stopping as
 * soon as an expected child is absent. The layout is always inflated detached, and it is added to
 * the parent afterwards only when the caller asks for it. The run block looks up the ids one after
 * another and sets the shared id variable before each lookup, so an early exit leaves id naming
 * the child that failed. Only when every lookup succeeds does the block return the binding, with
 * the root cast to NestedScrollView.
 */
package com.pelvevan.app.screens.auth.register.job

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonPickerField
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.FragmentJobInfoBinding
import unnamed.ViewLookup

/**
 * The object is itself a three-argument function, so it can be passed wherever a binding factory
 * of that shape is expected, as JobInfoFragment does with its base class.
 */
internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentJobInfoBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentJobInfoBinding {
        // With attachToRoot false, inflate returns the new root rather than the parent, which the
        // NestedScrollView cast below relies on. A null parent with attachToParent true adds the
        // root nowhere.
        val root = inflater.inflate(R.layout.fragment_job_info, parent, false)
        if (attachToParent) {
            parent?.addView(root)
        }

        // Required children are looked up in order; the first missing one is reported
        var id = R.id.cardView4
        run {
            // A missing child gives null, and the elvis turns that into return@run. A child of
            // another type throws ClassCastException instead of the missing-view message.
            val cardView = ViewLookup.findChildById(id, root) as CardView? ?: return@run
            id = R.id.c
            val suggestionsList = ViewLookup.findChildById(id, root) as RecyclerView? ?: return@run
            id = R.id.jobInfoBarrier
            // The Barrier, space, spaceWeb and the two CommonTextView lookups only check that
            // these children exist; none of them is passed to the binding.
            ViewLookup.findChildById(id, root) as Barrier? ?: return@run
            id = R.id.btnBack
            val backButton = ViewLookup.findChildById(id, root) as StateButton? ?: return@run
            id = R.id.jobInfoNextButton
            val nextButton = ViewLookup.findChildById(id, root) as StateButton? ?: return@run
            id = R.id.editAddressInput
            val addressInput = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.editCityInput
            val cityInput = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.editCompanyNameInput
            val companyNamePicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.editCountryInput
            val countryInput = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.editPhoneInput
            val phoneInput = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.editPostalInput
            val postalInput = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.editPostalInput2
            val postalInput2 = ViewLookup.findChildById(id, root) as AppEditText? ?: return@run
            id = R.id.pickerCommonCountry
            val commonCountryPicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.pickerDescription
            val descriptionPicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.pickerSecondary
            val secondaryPicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.pickerTertiary
            val tertiaryPicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.pickerWorkTitle
            val workTitlePicker = ViewLookup.findChildById(id, root) as CommonPickerField? ?: return@run
            id = R.id.space
            ViewLookup.findChildById(id, root) ?: return@run
            id = R.id.spaceWeb
            ViewLookup.findChildById(id, root) ?: return@run
            id = R.id.spinnerGroup
            val spinnerGroup = ViewLookup.findChildById(id, root) as Group? ?: return@run
            id = R.id.textCommonCountry
            ViewLookup.findChildById(id, root) as CommonTextView? ?: return@run
            id = R.id.textDescription
            ViewLookup.findChildById(id, root) as CommonTextView? ?: return@run

            // This cast is unchecked, so a layout whose root is not a NestedScrollView fails here
            // with ClassCastException.
            val scrollView = root as NestedScrollView
            // The root scroll view is passed twice, as the first argument and again as the last.
            // The other arguments follow the order of the lookups above.
            return FragmentJobInfoBinding(
                scrollView,
                cardView,
                suggestionsList,
                backButton,
                nextButton,
                addressInput,
                cityInput,
                companyNamePicker,
                countryInput,
                phoneInput,
                postalInput,
                postalInput2,
                commonCountryPicker,
                descriptionPicker,
                secondaryPicker,
                tertiaryPicker,
                workTitlePicker,
                spinnerGroup,
                scrollView
            )
        }
        // This line is reached only through return@run, when id holds the first lookup that came
        // back null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
