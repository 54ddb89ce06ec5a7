package com.pelvevan.app.screens.mainmenu.main.help.contactus.success

import base.BaseFragment
import base.BaseViewModel
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import contactussuccess.ContactUsSuccessViewModel
import lt.betsafe.casino.R
import pr.c_2

class ContactUsSuccessFragment : BaseFragment<FragmentCommonBinding>(
    FragmentCommonBinding::inflate,
) {

    private val viewModel: ContactUsSuccessViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        c_2.a(this, ContactUsSuccessViewModel::class, null)
    }

    override val viewModelRef: BaseViewModel
        get() = viewModel

    override fun configure() {
        // No dismiss button is passed, so close is the only action and it just dismisses this
        // screen.
        setupInfo(
            imageId = R.drawable.ic_check_filled,
            color = R.color.success,
            titleId = R.string.thank_you_,
            messageId = R.string.your_form_was_sent_successfully,
            confirmText = R.string.close,
            confirmButtonAction = { dismiss() },
            dismissButtonTextId = null,
            dismissButtonAction = null,
        )
    }
}
