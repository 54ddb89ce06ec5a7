/*
 * Maps each UI event from the personal details view model to a navigation action on the fragment's
 * nav controller. Back pops the screen. Close either calls navigateTo with a null target or, when
 * the nav args carry login data, opens responsible gaming with that data and the biometrics flag.
 * Bank account and email events open their payment screens, but only while personal details is the
 * current destination and the action can be navigated. Any other event fails an assertion.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails

import android.os.Bundle
import com.pelvevan.app.R
import unnamed.Assertions
import unnamed.FragmentNavController
import unnamed.NavigationHelper
import unnamed.NavOptionsBuilder
import unnamed.PersonalDetailsToResponsibleGamingArgs
import unnamed.SlideDirection
import unnamed.SlideNavOptions

class PersonalDetailsEventHandler(
    private val receiver: PersonalDetailsFragment
) : Function1<PersonalDetailsViewModel.UiEvent, Unit> {

    override fun invoke(event: PersonalDetailsViewModel.UiEvent) {
        val navArgs = receiver.navArgs

        if (event == PersonalDetailsViewModel.UiEvent.Back) {
            NavigationHelper.navigateBack(FragmentNavController.find(receiver), receiver)
        } else if (event == PersonalDetailsViewModel.UiEvent.Close) {
            // The value of navArgs is read separately for the null check and for each field used
            // below.
            if (navArgs.value.loginData == null) {
                NavigationHelper.navigateTo(FragmentNavController.find(receiver), receiver, null)
            } else {
                val nav = FragmentNavController.find(receiver)
                val loginData = navArgs.value.loginData!!
                val isBiometrics = navArgs.value.isBiometrics
                val directions = PersonalDetailsToResponsibleGamingArgs(
                    loginData,
                    isBiometrics
                )
                NavigationHelper.navigate(
                    nav,
                    directions,
                    NavOptionsBuilder.build(SlideDirection.RIGHT, 2131428288, false, false)
                )
            }
        } else if (event is PersonalDetailsViewModel.UiEvent.BankAccount) {
            val navBackStackEntry = FragmentNavController.find(receiver).currentEntry
            // If another destination is current, the event is dropped silently, with no navigation
            // and no error.
            if (navBackStackEntry != null && navBackStackEntry.destination.id == R.id.personalDetailsFragment) {
                val nav = FragmentNavController.find(receiver)
                val validTo = event.validTo
                val px = SlideNavOptions.forController(SlideDirection.RIGHT, null, false, nav)
                if (NavigationHelper.canNavigate(
                        nav,
                        R.id.action_personalDetailsFragment_to_paymentBankAccountFragment
                    )
                ) {
                    // The bank account screen is always opened with isEdit set to true and the
                    // event's validTo.
                    val bundle = Bundle()
                    bundle.putBoolean("isEdit", true)
                    bundle.putLong("validTo", validTo)
                    nav.navigate(R.id.action_personalDetailsFragment_to_paymentBankAccountFragment, bundle, px)
                }
            }
        } else if (event !is PersonalDetailsViewModel.UiEvent.Email) {
            // This is reached only for an event that is none of Back, Close, BankAccount or Email.
            Assertions.fail()
        } else {
            val navBackStackEntry = FragmentNavController.find(receiver).currentEntry
            // This uses the same current-destination guard as the bank account branch. The bundle
            // carries the event's email and validTo instead of isEdit.
            if (navBackStackEntry != null && navBackStackEntry.destination.id == R.id.personalDetailsFragment) {
                val nav = FragmentNavController.find(receiver)
                val email = event.email
                val validTo = event.validTo
                val px = SlideNavOptions.forController(SlideDirection.RIGHT, null, false, nav)
                if (NavigationHelper.canNavigate(
                        nav,
                        R.id.action_personalDetailsFragment_to_paymentAddEmailAccountFragment
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("email", email)
                    bundle.putLong("validTo", validTo)
                    nav.navigate(R.id.action_personalDetailsFragment_to_paymentAddEmailAccountFragment, bundle, px)
                }
            }
        }
    }
}
