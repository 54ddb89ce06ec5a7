/*
 * Hosts a Compose language settings screen inside a view-binding fragment. The fragment hands its
 * Koin-provided FeatureToggleOwner view model to the base class as its BaseViewModel4, and passes
 * that view model with an injected ErrorFormatter to LanguageSettingsScreen.
 */
package com.pelvevan.app.screens.mainmenu.main.changelanguage

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.databinding.FragmentChangeLanguageBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.BaseViewModel4
import unnamed.ErrorFormatter
import unnamed.FeatureToggleOwner
import unnamed.LanguageSettingsScreen

class ChangeLanguageFragment : BaseViewBindingFragment<BaseViewModel4, FragmentChangeLanguageBinding>(FragmentChangeLanguageBinding::inflate) {
    val changeLanguageViewModel: FeatureToggleOwner by viewModel()

    val languageManager: ErrorFormatter by inject()

    override val viewModel: BaseViewModel4
        get() = changeLanguageViewModel

    override fun setupViews() {
        binding.composeView.setContent {
            // Both trailing callbacks call navigateUp, so either action leaves the screen the same
            // way.
            LanguageSettingsScreen(changeLanguageViewModel, languageManager, { findNavController().navigateUp() }, { findNavController().navigateUp() })
        }
    }

}
