package unnamed

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RegisterConsentFragment :
    BaseFragment<RegisterConsentViewModel, FragmentRegisterConsentBinding>(RegisterConsentBindingInflater.INFLATER) {

    override val viewModel: RegisterConsentViewModel by viewModel()

    fun setEntriesLocked(locked: Boolean) {
        // Only children that are RegisterConsentEntryView are toggled; other children of the
        // container keep their enabled state.
        for (index in 0 until binding.container.childCount) {
            val consentView =
                (binding.container.getChildAt(index) ?: throw IndexOutOfBoundsException()) as? RegisterConsentEntryView
            consentView?.isEnabled = !locked
        }
        // The continue button is locked with the entries, so no one can move on while they are
        // disabled.
        binding.continueButton.isEnabled = !locked
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each emission rebinds every listed item; items never listed keep their layout
        // visibility.
        observeInFragment(viewModel.fields) {
            for (consentItem in it) {
                val itemView = when (consentItem) {
                    ConsentItem.DataProcessing -> binding.dataProcessingEntry
                    ConsentItem.Adult -> binding.adultEntry
                    ConsentItem.NotPolitician -> binding.notPoliticianEntry
                    ConsentItem.Nationality -> binding.nationalityEntry
                    ConsentItem.ResponsibleGaming -> binding.responsibleGamingEntry
                    ConsentItem.Marketing -> binding.marketingEntry
                    ConsentItem.Newsletter -> binding.newsletterEntry
                    ConsentItem.TermsAndPrivacy -> binding.termsAndPrivacyEntry
                }

                // Detach the previous listener so restoring the state does not report a change
                itemView.setOnChecked { }
                // Only items with a stored state are restored; the value is asserted non-null, so
                // a present entry holding null throws here.
                viewModel.checkedStates[consentItem]?.let { itemView.setChecked(it.value!!) }

                // The second check is always true once the first holds, because the when above
                // maps Nationality to nationalityEntry.
                if (consentItem is ConsentItem.Nationality && itemView == binding.nationalityEntry) {
                    itemView.setLabel(localizedString(2132084050, "Lithuania"))
                }

                if (consentItem is ConsentItem.NotPolitician) {
                    val label = localizedString(2132084046)
                    itemView.setOnInfoClicked(viewModel::onIsNotPoliticianInfoClicked)
                    itemView.setLabel(label)
                }

                if (consentItem is ConsentItem.TermsAndPrivacy && itemView == binding.termsAndPrivacyEntry) {
                    val privacyText = localizedString(2132084045)
                    val termsText = localizedString(2132084042)
                    // The terms and privacy texts are formatted into this label, so setClickable
                    // can find each one inside it and make it a link.
                    val label = localizedString(2132084056, termsText, privacyText)
                    itemView.setLabel(SpannableStringBuilder(label).apply {
                        setClickable(
                            termsText,
                            TermsLinkCallback(this@RegisterConsentFragment),
                            FragmentCallbacks(this@RegisterConsentFragment, 1),
                        )
                        setClickable(
                            privacyText,
                            FragmentActions(this@RegisterConsentFragment, 4),
                            PrivacyLinkCallback(this@RegisterConsentFragment, 0),
                        )
                    })
                }

                itemView.isVisible = true
                // The real listener goes on only after the label and restored state are set, so
                // setup never reaches onItemChecked.
                itemView.setOnChecked { viewModel.onItemChecked(consentItem, it) }
            }
            // The buttons are shown only once the fields have been bound, even if the list is
            // empty.
            binding.submitButton.isVisible = true
            binding.continueButton.isVisible = true
        }

        observeInFragment(viewModel.registerEnabled) { binding.submitButton.setValid(it) }

        observeInFragment(viewModel.navigation) {
            // Navigation needs the parent register fragment; under any other parent the event is
            // dropped.
            val parent = parentFragment as? AuthRegisterFragment ?: return@observeInFragment
            val nr = parent.legalLinks
            val navAnchorId = 2131428288
            when (it) {
                is RegisterConsentViewModel.Navigation.Terms -> {
                    val direction = TermsDirections(it.mode)
                    parent.findNavController()
                        .navigateTo(direction, slideNavOptions(SlideDirection.RIGHT, navAnchorId, false, true))
                }
                RegisterConsentViewModel.Navigation.Login -> {
                    val navController = parent.findNavController()
                    val arguments = bundleOf()
                    val navOptions = slideNavOptionsFor(SlideDirection.RIGHT, navAnchorId, false, true, navController)
                    // The navigate call is guarded so an action that is not valid from the current
                    // destination is skipped instead of throwing.
                    if (navController.canNavigate(2131428874)) {
                        navController.navigate(2131428874, arguments, navOptions)
                    }
                }
                RegisterConsentViewModel.Navigation.Privacy -> {
                    parent.showUrl(nr.value.privacy)
                }
                RegisterConsentViewModel.Navigation.OpenTerms -> {
                    if (parent.viewModel.openTermsExternally.value) {
                        val context = parent.context ?: return@observeInFragment
                        val url = nr.value.terms.url.let {
                            // A terms URL holding %s gets the user's selected language put in its
                            // place; any other URL is used unchanged.
                            if (it.contains("%s")) {
                                it.format(parent.viewModel.userSelectedLanguage)
                            } else {
                                it
                            }
                        }
                        // Starting the viewer can fail, for example when no app handles the URL;
                        // the failure is logged and the screen stays put.
                        runCatching {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                                // NEW_TASK is set because the intent is started from the parent's
                                // context, which need not be an activity.
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                it.addCategory(Intent.CATEGORY_DEFAULT)
                            }
                            context.startActivity(intent)
                        }.onFailure { Timber.e(it) }
                    } else {
                        parent.showUrl(nr.value.terms)
                    }
                }
                is RegisterConsentViewModel.Navigation.Login2 -> {
                    val route = SuggestBiometricDirections(it.loginData)
                    parent.findNavController()
                        .navigateTo(route, slideNavOptions(SlideDirection.RIGHT, navAnchorId, false, true))
                }
                RegisterConsentViewModel.Navigation.Back -> parent.findNavController().navigateBack(parent, null)
            }
        }

        observeInFragment(viewModel.registerError) { reportError(it) }

        // extraLock locks and unlocks the entries and the continue button together.
        observeInFragment(viewModel.extraLock) { locked ->
            setEntriesLocked(locked)
        }

        observeInFragment(viewModel.events) { event ->
            when (event) {
                RegisterConsentViewModel.Event.ShowDialog -> {
                    requireContext().showAlertDialog(
                        localizedString(2132084049),
                        localizedString(2132084048),
                        localizedString(2132083767),
                    )
                }
            }
        }
    }

    /**
     * The buttons only forward taps to the view model, which decides what each tap does.
     */
    override fun setupViews() {
        with(binding) {
            submitButton.setOnClick { viewModel.onSubmit() }
            continueButton.setOnClick { viewModel.onContinue() }
        }
    }
}
