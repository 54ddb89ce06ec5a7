/*
 * Hosts a Compose view inside a view-binding fragment and renders PersonalDetailsInfoContent with
 * the StateViewModel obtained through Koin.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.FragmentPersonalDetailsInfoBinding
import unnamed.StateViewModel

class PersonalDetailsInfoFragment :
    BaseViewBindingFragment<StateViewModel, FragmentPersonalDetailsInfoBinding>(FragmentPersonalDetailsInfoBinding::inflate) {

    override val viewModel by viewModel<StateViewModel>()

    override fun setupViews() {
        binding.composeView.setContent { PersonalDetailsInfoContent(viewModel) }
    }

}
