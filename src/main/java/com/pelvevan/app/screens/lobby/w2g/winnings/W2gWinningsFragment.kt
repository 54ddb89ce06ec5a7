/*
 * Shows a prize amount and two policy checkboxes that must both be ticked before the claim button
 * is enabled. The amount arrives as a navigation argument, goes to the view model through Koin
 * parameters, and comes back through the amount observer into tvPrize. Checkbox callbacks post
 * their flags to the view model and ask it to recompute the button state, and observers then push
 * the flags and the button state back into the views. Every move away from the screen is posted as
 * a navigation event and carried out in onNavigation, and claim first refreshes the player's data
 * in emitNavigation.
 */
package com.pelvevan.app.screens.lobby.w2g.winnings

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import java.math.BigDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.CurrencyFormatter2
import unnamed.FragmentW2gWinningsBinding
import unnamed.SlideDirection
import unnamed.StringKeys
import unnamed.W2gWinningsFragmentArgs as WinningsFragmentArgs
import unnamed.buildNavOptions
import unnamed.bundleOf
import unnamed.canNavigate
import unnamed.linkClicks
import unnamed.navigateBack
import unnamed.observeInFragment
import unnamed.onClick

internal class W2gWinningsFragment :
    BaseViewBindingFragment<W2gWinningsViewModel, FragmentW2gWinningsBinding>(FragmentW2gWinningsBinding::inflate) {

    private val args by navArgs<WinningsFragmentArgs>()

    /**
     * The factory lambda reads args, so the navigation bundle must be attached before viewModel is
     * first used; Koin supplies the NavigatorHolder.
     */
    override val viewModel: W2gWinningsViewModel by viewModel { parametersOf(args.winningsAmount) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.amount, ::setAmount)
        observeInFragment(this, viewModel.navigation, ::onNavigation)
        observeInFragment(this, viewModel.claimButtonEnabled, ::setClaimButtonEnabled)
        observeInFragment(this, viewModel.claimPolicyChecked, ::setClaimPolicyCheckbox)
        observeInFragment(this, viewModel.otherPolicyChecked, ::setOtherPolicyCheckbox)
    }

    override fun setupViews() {
        // The label always starts with the authorize text; the policy text is appended after it
        // only in the branch below.
        val content = SpannableStringBuilder(
            resolveString(R.string.feature_campaign_w2g_terms_authorize_vip_claims)
        )
        val defaultPolicy = resolveString(R.string.feature_campaign_w2g_terms_default_policy)

        // The clickable policy link is only shown when a rules URL is configured
        if (StringKeys.CAMPAIGN_SWEEPSTAKE_RULES_URL.value()
                .isBlank().not()
        ) {
            with(content) {
                append(defaultPolicy)
                // Marks the appended policy text inside content as clickable and sends taps to
                // openRules; long presses do nothing.
                linkClicks(
                    text = defaultPolicy,
                    onClick = { this@W2gWinningsFragment.openRules() },
                    onLongClick = {}
                )
            }
        }

        with(binding) {
            termsClaim.setLabel(content)
            // Each checkbox sets its state and then recomputes the button, so the enabled state
            // follows both boxes.
            termsClaim.onChecked = { checked ->
                viewModel.claimPolicyChecked.post(checked)
                viewModel.updateClaimButtonState()
            }
            termsOther.onChecked = { checked ->
                viewModel.otherPolicyChecked.post(checked)
                viewModel.updateClaimButtonState()
            }
            // Claim does not navigate directly; the view model reads the player's status before
            // emitting OpenClaim.
            btnClaim.onClick {
                viewModel.emitNavigation()
            }
            btnBack.onClick {
                viewModel.navigation.postValue(W2gWinningsViewModel.Navigation.Back)
            }
        }
    }

    /**
     * Formats the amount with CurrencyFormatter2 for tvPrize each time the amount value is
     * delivered.
     */
    private fun setAmount(amount: BigDecimal) {
        binding.tvPrize.text = CurrencyFormatter2.formatAmount(amount, false)
    }

    private fun onNavigation(navigation: W2gWinningsViewModel.Navigation) {
        when (navigation) {
            W2gWinningsViewModel.Navigation.Back -> findNavController().navigateBack(this, null)
            W2gWinningsViewModel.Navigation.OpenRules -> {
                val url = StringKeys.CAMPAIGN_SWEEPSTAKE_RULES_URL.value()
                // The URL is read again at click time; the link only exists when it was non-blank
                // during setupViews. The rules page opens in the browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            W2gWinningsViewModel.Navigation.OpenClaim -> {
                val navController = findNavController()
                // OpenClaim passes an empty bundle, so the form screen gets no arguments from
                // here.
                val bundle = bundleOf()
                val navOptions = buildNavOptions(SlideDirection.RIGHT, null, false, navController)
                // If canNavigate rejects the action from the current destination, the event is
                // dropped and the screen stays where it is.
                if (navController.canNavigate(R.id.toW2gForm)) {
                    navController.navigate(R.id.toW2gForm, bundle, navOptions)
                }
            }
        }
    }

    private fun setClaimButtonEnabled(enabled: Boolean) {
        binding.btnClaim.setValid(enabled)
    }

    private fun setClaimPolicyCheckbox(isChecked: Boolean) {
        binding.termsClaim.setChecked(isChecked)
    }

    private fun setOtherPolicyCheckbox(isChecked: Boolean) {
        binding.termsOther.setChecked(isChecked)
    }

    /**
     * The link tap becomes an OpenRules event instead of opening the browser here, so onNavigation
     * handles it along with the other destinations.
     */
    private fun openRules() {
        viewModel.navigation.postValue(W2gWinningsViewModel.Navigation.OpenRules)
    }
}
