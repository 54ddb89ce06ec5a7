package com.pelvevan.app.screens.terms.updategamblingterms

import com.pelvevan.app.screens.pin.PinViewState
import unnamed.IoErrors
import unnamed.LifecycleScopeProvider
import unnamed.NavigationHelper
import unnamed.SlideDirection
import androidx.navigation.navOptions
import unnamed.StyleApplier2
import unnamed.ToPinAction
import unnamed.ToTermsAction

class NavigationHandlerReference(
    private val receiver: UpdateGamblingTermsFragment
) : (UpdateGamblingTermsViewModel.Navigation) -> Unit {
    override fun invoke(p1: UpdateGamblingTermsViewModel.Navigation) {
        when (val nav = p1) {
            UpdateGamblingTermsViewModel.Navigation.CloseAction -> {
                // Pops the back stack with no result, leaving the previous screen in place.
                NavigationHelper.popBack(
                    LifecycleScopeProvider.navController(receiver),
                    receiver,
                    null
                )
            }
            // Opens PIN creation with a right slide; the null and false are passed as they stand
            // to StyleApplier2.
            UpdateGamblingTermsViewModel.Navigation.CreatePinAction -> {
                val navController = LifecycleScopeProvider.navController(receiver)
                val pin = ToPinAction(PinViewState.CreateState)
                val firstScreenTransformation = SlideDirection.RIGHT
                val iuCategory = navOptions(StyleApplier2(firstScreenTransformation, null, false))
                NavigationHelper.navigate(
                    navController,
                    pin,
                    iuCategory
                )
            }
            is UpdateGamblingTermsViewModel.Navigation.TermsAction -> {
                // Passes the mode carried by the event on to the terms destination.
                val navController = LifecycleScopeProvider.navController(receiver)
                NavigationHelper.navigate(
                    navController,
                    ToTermsAction(nav.mode),
                    IoErrors.createTask(SlideDirection.RIGHT, 2131428288, false, false)
                )
            }
        }
    }
}
