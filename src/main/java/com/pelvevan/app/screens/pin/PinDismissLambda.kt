/*
 * Sets keepScreenOn to true when the mapped status is 1 or 2, then always sends Close to the view
 * model.
 */
package com.pelvevan.app.screens.pin

import unnamed.Brand
import unnamed.BiometricStatusMapper

private class PinDismissLambda(private val viewModel: PinViewModel) {
    suspend operator fun invoke() {
        when (BiometricStatusMapper.map(Brand.Companion)) {
            2, 1 ->
                viewModel.keepScreenOn.updateState(true)
        }
        viewModel.events.setValue(PinViewModel.PinEvent.Close)
    }
}
