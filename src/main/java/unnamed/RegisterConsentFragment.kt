/*
 * Shows the registration consent rows and renders what the view model publishes. observeViewModel
 * subscribes to the consent list, the enabled flag, navigation requests, errors, the
 * creating-account flag and one-shot events, while setupViews sends button taps to the view model.
 * Each listed consent row gets its stored checked state back, an optional custom label and then a
 * listener that reports changes through onItemChecked. Navigation runs on the parent
 * AuthRegisterFragment's nav controller.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RegisterConsentFragment :
    BaseFragment<RegisterConsentViewModel, FragmentRegisterConsentBinding>(RegisterConsentBindingInflater.INFLATER) {

    override val viewModel: RegisterConsentViewModel by viewModel()

    /**
     * Enables or disables each RegisterConsentEntryView directly inside the container, plus the
     * continue button; children of other types fail the safe cast and are skipped. The submit
     * button is not touched here.
     */
    fun setEntriesLocked(locked: Boolean) {
        for (index in 0 until binding.container.childCount) {
            val consentView =
                (binding.container.getChildAt(index) ?: throw IndexOutOfBoundsException()) as? RegisterConsentEntryView
            consentView?.isEnabled = !locked
        }
        binding.continueButton.isEnabled = !locked
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Runs whenever the consent list changes. A null list is treated as empty, so no row is
        // shown, but both buttons still become visible.
        observeInFragment(viewModel.consentItems) {
            for (consentItem in it.orEmpty()) {
                val itemView = when (consentItem) {
                    ConsentItem.DataProcessing -> binding.dataProcessingEntry
                    ConsentItem.Adult -> binding.adultEntry
                    ConsentItem.NotPolitician -> binding.notPoliticianEntry
                    ConsentItem.Nationality -> binding.nationalityEntry
                    ConsentItem.ResponsibleGaming -> binding.responsibleGamingEntry
                    ConsentItem.Marketing -> binding.marketingEntry
                    ConsentItem.Newsletter -> binding.newsletterEntry
                    ConsentItem.TermsAndPrivacy -> binding.termsAndPrivacyEntry
                    ConsentItem.Terms -> binding.termsEntry
                    ConsentItem.PrivacyPolicy -> binding.privacyPolicyEntry
                    ConsentItem.AgeConfirmation -> binding.ageConfirmationEntry
                    ConsentItem.EmailMarketing -> binding.emailMarketingEntry
                    ConsentItem.SmsMarketing -> binding.smsMarketingEntry
                    ConsentItem.PhoneMarketing -> binding.phoneMarketingEntry
                    ConsentItem.PushMarketing -> binding.pushMarketingEntry
                    ConsentItem.DataSharing -> binding.dataSharingEntry
                    // Privacy has no row of its own, so it is skipped before any label, listener
                    // or visibility change.
                    ConsentItem.Privacy -> continue
                }

                // Detach the previous listener so restoring the state does not report a change
                itemView.onChecked = { }
                // Only items that have an entry in consentStates get a checked state restored;
                // that entry's value must be non-null or the !! throws.
                viewModel.consentStates[consentItem]?.let { itemView.setChecked(it.value!!) }

                if (consentItem == ConsentItem.Nationality && itemView == binding.nationalityEntry) {
                    itemView.setLabel(resolveString(R.string.register_consent_nationality, "Lithuania"))
                }

                if (consentItem == ConsentItem.NotPolitician) {
                    val label = resolveString(R.string.register_consent_not_politician)
                    // Each tap on the row's info icon calls onIsNotPoliticianInfoClicked through
                    // this method reference.
                    itemView.onInfoClicked = viewModel::onIsNotPoliticianInfoClicked
                    itemView.setLabel(label)
                }

                if (consentItem == ConsentItem.TermsAndPrivacy && itemView == binding.termsAndPrivacyEntry) {
                    val privacyText = resolveString(R.string.register_consent_privacy)
                    val termsText = resolveString(R.string.registration_contract_terms)
                    val label = resolveString(R.string.register_consent_terms_and_privacy, termsText, privacyText)
                    // Builds one label with the terms and privacy texts inserted, then makes each
                    // inserted text an underlined clickable span that sets the navigation value to
                    // OpenTerms or Privacy; the navigation observer below carries that out.
                    itemView.setLabel(SpannableStringBuilder(label).apply {
                        addClickablePart(
                            termsText,
                            { viewModel.navigation.value = ClaimState.RegisterNavigation.OpenTerms },
                            { it.isUnderlineText = true },
                        )
                        addClickablePart(
                            privacyText,
                            { viewModel.navigation.value = ClaimState.RegisterNavigation.Privacy },
                            { it.isUnderlineText = true },
                        )
                    })
                }

                itemView.isVisible = true
                // The reporting listener is attached only after setChecked, which keeps the
                // restore silent; each later tap forwards the item and its new checked value.
                itemView.onChecked = { viewModel.onItemChecked(consentItem, it) }
            }
            binding.submitButton.isVisible = true
            binding.continueButton.isVisible = true
        }

        observeInFragment(viewModel.enabled) { binding.submitButton.setValid(it) }

        observeInFragment(viewModel.navigation) {
            // Every navigation request is handled through the parent AuthRegisterFragment, so
            // without that parent the value is ignored.
            val parent = parentFragment as? AuthRegisterFragment ?: return@observeInFragment
            val nr = parent.legalLinks
            // Each forward slide pops up to this destination id, passed to
            // slideNavOptionsWithPopUp with the same flags in every branch.
            val navAnchorId = R.id.nav_bottom_sheet_login
            when (it) {
                is ClaimState.RegisterNavigation.Terms -> {
                    val direction = ToTermsDirections(it.mode)
                    parent.findNavController()
                        .let { it.safeNavigate(direction, slideNavOptionsWithPopUp(SlideDirection.RIGHT, navAnchorId, false, true, it)) }
                }
                ClaimState.RegisterNavigation.Login -> {
                    val navController = parent.findNavController()
                    val arguments = bundleOf()
                    val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, navAnchorId, false, true, navController)
                    // The request is dropped unless canNavigate accepts the action.
                    if (navController.canNavigate(R.id.toRegisterConsentNext)) {
                        navController.navigate(R.id.toRegisterConsentNext, arguments, navOptions)
                    }
                }
                ClaimState.RegisterNavigation.Privacy -> {
                    parent.showUrl(nr.value.privacyPolicyData)
                }
                ClaimState.RegisterNavigation.OpenTerms -> {
                    // The parent view model's openTermsExternally flag decides whether the terms
                    // open in another app through an ACTION_VIEW intent or in the parent's showUrl
                    // viewer.
                    if (parent.viewModel.openTermsExternally.value) {
                        val context = parent.context ?: return@observeInFragment
                        val url = nr.value.termsWebViewData.url.let {
                            // A URL containing %s gets the selected language substituted, for
                            // example a template ending in /%s/terms with language en becomes
                            // .../en/terms; other URLs pass through unchanged.
                            if (it.contains("%s")) {
                                it.format(parent.viewModel.userSelectedLanguage)
                            } else {
                                it
                            }
                        }
                        // Starting the activity can fail, for instance when no app handles the
                        // URL, and runCatching logs that failure instead of letting it crash the
                        // fragment.
                        runCatching {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                it.addCategory(Intent.CATEGORY_DEFAULT)
                            }
                            context.startActivity(intent)
                        }.onFailure { Timber.e(it) }
                    } else {
                        parent.showUrl(nr.value.termsWebViewData)
                    }
                }
                is ClaimState.RegisterNavigation.Login2 -> {
                    val route = ToSuggestBiometricDirection(it.loginData)
                    parent.findNavController()
                        .let { it.safeNavigate(route, slideNavOptionsWithPopUp(SlideDirection.RIGHT, navAnchorId, false, true, it)) }
                }
                ClaimState.RegisterNavigation.Back -> parent.findNavController().navigateBack(parent, null)
                ClaimState.RegisterNavigation.Done -> parent.close()
                null -> Unit
            }
        }

        // Non-null errors are passed to reportError; null means there is nothing to show.
        observeInFragment(viewModel.createAccountErrors) { it?.let(::reportError) }

        // While the account is being created the entries and the continue button are locked together.
        observeInFragment(viewModel.creatingAccount) { locked ->
            setEntriesLocked(locked)
        }

        // ShowDialog opens an alert whose title, message and OK button all come from string
        // resources.
        observeInFragment(viewModel.events) { event ->
            when (event) {
                ClaimState.Event.ShowDialog -> {
                    AlertDialogBuilder.showAlertDialog(
                        requireContext(),
                        resolveString(R.string.register_consent_dialog_title),
                        resolveString(R.string.register_consent_dialog_message),
                        resolveString(R.string.ok),
                    )
                }
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            submitButton.setDebouncedClickListener { viewModel.onSubmit() }
            continueButton.setDebouncedClickListener { viewModel.onContinue() }
        }
    }
}
