/*
 * Hosts the account verification screen as a Compose view whose composition is disposed when the
 * view tree's lifecycle is destroyed. The view model receives the optional email verification code
 * from the navigation arguments. Every resume, including the return from another screen, sends it
 * a Refresh action.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountVerificationFragmentArgs

class AccountVerificationFragment : Fragment() {
    private val args: AccountVerificationFragmentArgs by navArgs()
    internal val viewModel: AccountVerificationViewModel by viewModel { parametersOf(args.emailVerificationCode) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VerificationContent()
            }
        }

    override fun onResume() {
        super.onResume()
        viewModel.handleAction(AccountVerificationAction.Refresh)
    }
}
