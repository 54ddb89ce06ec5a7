/*
 * Turns each GamblingTermsViewModel.Effect into a navigation call on the fragment's NavController.
 * Close pops the back stack, CreatePin opens the create-pin destination in CreateState with a
 * right slide, and Terms opens the terms destination for the effect's mode. The NavController is
 * looked up again in each branch, so the fragment must still be attached to a navigation host when
 * an effect arrives.
 */
package com.pelvevan.app.screens.terms.updategamblingterms

import com.pelvevan.app.R
import com.pelvevan.app.screens.pin.PinViewState
import unnamed.IoErrors
import androidx.navigation.fragment.findNavController
import unnamed.NavigationHelper
import unnamed.SlideDirection
import androidx.navigation.navOptions
import unnamed.StyleApplier2
import unnamed.ToCreatePin
import unnamed.ToTermsDirections

class NavigationHandlerReference(
    private val receiver: UpdateGamblingTermsFragment
) : (GamblingTermsViewModel.Effect) -> Unit {
    override fun invoke(p1: GamblingTermsViewModel.Effect) {
        // Binding the effect to nav lets the Terms branch read its mode after the smart cast.
        when (val nav = p1) {
            GamblingTermsViewModel.Effect.Close -> {
                NavigationHelper.popBackStack(
                    receiver.findNavController(),
                    receiver,
                    null
                )
            }
            GamblingTermsViewModel.Effect.CreatePin -> {
                val navController = receiver.findNavController()
                val pin = ToCreatePin(PinViewState.CreateState)
                val firstScreenTransformation = SlideDirection.RIGHT
                // StyleApplier2 is passed as the navOptions builder block, with the right slide
                // and the other two arguments set to null and false.
                val iuCategory = navOptions(StyleApplier2(firstScreenTransformation, null, false))
                NavigationHelper.navigate(
                    navController,
                    pin,
                    iuCategory
                )
            }
            is GamblingTermsViewModel.Effect.Terms -> {
                val navController = receiver.findNavController()
                // Unlike CreatePin, this branch gets its options from IoErrors.createNavOptions,
                // which is given the right slide, R.id.nav_bottom_sheet_login and two false flags.
                NavigationHelper.navigate(
                    navController,
                    ToTermsDirections(nav.mode),
                    IoErrors.createNavOptions(SlideDirection.RIGHT, R.id.nav_bottom_sheet_login, false, false)
                )
            }
        }
    }
}
