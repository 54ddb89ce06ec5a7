/*
 * Screen for communication settings. It resolves its view model lazily and, in observeViewModel,
 * subscribes to state, progress, navigation and FAQ visibility, rendering each into the view
 * binding. Each state pairs the communication settings with the push-notification state.
 * Preference and subscription entries are mapped by type to switch buttons that report toggles
 * back to the view model, and the push button is set up last. Navigation events either go back or
 * open the system notification settings.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.communications

import android.view.View
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import unnamed.BaseViewBindingFragment
import unnamed.CommunicationSettings
import unnamed.CommunicationType
import unnamed.FragmentMainMenuCommunicationsBinding
import unnamed.PushNotificationsState
import unnamed.localizedString
import unnamed.navController
import unnamed.navigateBack
import unnamed.observe
import unnamed.onClick
import unnamed.ActivityUtils.openNotificationSettings
import unnamed.dependencyScopeOf
import unnamed.resolveViewModel
import unnamed.setVisibleOrGone

class CommunicationsFragment : BaseViewBindingFragment<CommunicationsViewModel, FragmentMainMenuCommunicationsBinding>(FragmentMainMenuCommunicationsBinding::inflate) {

    /**
     * Created on first access without synchronization, in this fragment's view-model store and
     * dependency scope.
     */
    override val viewModel: CommunicationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            CommunicationsViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            dependencyScopeOf(this),
            null
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.state, ::onState)
        observe(viewModel.progress, ::onProgress)
        observe(viewModel.navigation, ::handleNavigation)
        observe(viewModel.faqVisible, ::showFaq)
    }

    private fun onState(data: Pair<CommunicationSettings, PushNotificationsState>) {
        // Entries whose type has no button are skipped. A matching button is shown, starts from
        // the entry's enabled flag, and reports toggles as preference changes.
        data.first.preferences.forEach { element ->
            val type = CommunicationType.fromCode(element.code)
            buttonFor(type)?.let { button ->
                button.setVisibility(View.VISIBLE)
                button.setSwitch(
                    { isChecked -> viewModel.onPreferenceChanged(type, isChecked) },
                    element.enabled
                )
            }
        }
        // Works the same way, but toggles are reported as subscription changes. If a code maps to
        // a button already bound above, this loop binds that button again.
        data.first.subscriptions.forEach { element ->
            val type = CommunicationType.fromCode(element.code)
            buttonFor(type)?.let { button ->
                button.setVisibility(View.VISIBLE)
                button.setSwitch(
                    { isChecked -> viewModel.onSubscriptionChanged(type, isChecked) },
                    element.enabled
                )
            }
        }
        // This runs after both lists, so the push button setup here replaces anything buttonFor
        // gave it for ordinal 9.
        data.second.run {
            binding.pushButton.run {
                // With a click action, toggling is ignored and a tap opens the system notification
                // settings. Without one, the switch itself calls onPushChanged.
                if (hasClickAction) {
                    setSwitch({ }, isOn)
                    onClick { openNotificationSettings(requireActivity()) }
                } else {
                    setSwitch({ isChecked -> viewModel.onPushChanged(isChecked) }, isOn)
                    onClick { }
                }
                isEnabled = isEditable
            }
            // The settings content is made visible only after a state has been bound.
            binding.scrollView.setVisibility(View.VISIBLE)
        }
    }

    // Buttons are matched by the position of the communication type.
    fun buttonFor(type: CommunicationType): AccountSettingsButton? = when (type.ordinal) {
        0 -> binding.firstChannelButton
        1 -> binding.secondChannelButton
        2 -> binding.thirdChannelButton
        3 -> binding.fourthChannelButton
        4 -> binding.fifthChannelButton
        5 -> binding.sixthChannelButton
        7 -> binding.eighthChannelButton
        8 -> binding.ninthChannelButton
        9 -> binding.pushButton
        else -> null
    }

    private fun onProgress(show: Boolean) {
        binding.progress.setVisibleOrGone(show)
    }

    private fun handleNavigation(navigation: CommunicationsViewModel.Navigation) {
        when (navigation) {
            CommunicationsViewModel.Navigation.Back -> navController.navigateBack(this)
            CommunicationsViewModel.Navigation.NotificationSettings -> openNotificationSettings(requireActivity())
        }
    }

    private fun showFaq(show: Boolean) {
        // Texts are only set on a show event. Nothing happens when the flag is false or the
        // fragment has no context.
        if (show) {
            val context = context
            if (context != null) {
                val firstQuestion = context.localizedString(R.string.communications_faq_question_1)
                val secondQuestion = context.localizedString(R.string.communications_faq_question_2)
                binding.faq.setTexts(
                    firstQuestion,
                    context.localizedString(R.string.communications_faq_answer_1),
                    secondQuestion,
                    context.localizedString(R.string.communications_faq_answer_2)
                )
            }
        }
    }
}
