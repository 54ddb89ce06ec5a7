package com.pelvevan.app.screens.mainmenu.main.accountverification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import unnamed.ActionAccountVerificationFragmentToAccountVerificationDynamicFormFragment
import unnamed.NavigationHelper
import unnamed.navigateSafe

/**
 * The account verification screen of [AccountVerificationFragment]: its view model's effects are
 * handled while the screen is started, and the top bar shows unless the screen is the main menu
 * sheet's own page.
 */
@Composable
internal fun AccountVerificationFragment.VerificationContent() {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(AccountVerificationActionHandler(this@VerificationContent))
        }
    }
    AccountVerificationContent(viewModel, parentFragment?.parentFragment !is MainMenuBottomSheet)
}

/** Opens a section's form, or leaves the screen. */
internal class AccountVerificationActionHandler(private val fragment: AccountVerificationFragment) :
    kotlinx.coroutines.flow.FlowCollector<AccountVerificationEffect> {
    override suspend fun emit(value: AccountVerificationEffect) {
        val navController = fragment.findNavController()
        when (value) {
            // The identity section has no form (no configuration id: its check is the ID vendor's).
            is AccountVerificationEffect.OpenSection -> if (value.type.configurationId != null) NavigationHelper.navigate(
                navController,
                ActionAccountVerificationFragmentToAccountVerificationDynamicFormFragment(value.type, value.anchor),
            )
            AccountVerificationEffect.OpenAdditionalInformationReview ->
                navController.navigateSafe(R.id.additionalInformationReviewFragment)
            AccountVerificationEffect.Close -> NavigationHelper.navigateBack(navController, fragment)
        }
    }
}
