/*
 * Shows a confirmation screen after the contact form is sent, using the common layout's message
 * state with a success-tinted check icon, a thank-you title and message, and a close button that
 * navigates back.
 */
package com.pelvevan.app.screens.mainmenu.main.help.contactus.success

import androidx.navigation.fragment.findNavController
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import contactussuccess.ContactUsSuccessViewModel
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.NavigationHelper

class ContactUsSuccessFragment : BaseViewBindingFragment<ContactUsSuccessViewModel, FragmentCommonBinding>(
    FragmentCommonBinding::inflate,
) {

    override val viewModel: ContactUsSuccessViewModel by viewModel()

    override fun setupViews() {
        // Arguments fill the slots in order (icon, tint, title, message, first button label and
        // action), and the two trailing nulls give no second button.
        showErrorContent(
            R.drawable.ic_check_filled,
            R.color.success,
            R.string.thank_you_,
            R.string.your_form_was_sent_successfully,
            R.string.close,
            { NavigationHelper.navigateBack(findNavController(), this) },
            null,
            null,
        )
    }
}
