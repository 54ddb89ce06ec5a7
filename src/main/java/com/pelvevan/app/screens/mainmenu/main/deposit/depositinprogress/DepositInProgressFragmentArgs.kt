/*
 * Moves the in-progress screen's deposit between navigation and the screen as one Bundle entry
 * under the key "data": toBundle writes it and fromBundle reads it back, failing when it is
 * absent.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The in-progress screen's argument: the deposit whose status it follows. */
internal data class DepositInProgressFragmentArgs(val data: DepositInProgressFragment.Data) : NavArgs {

    fun toBundle(): Bundle = bundleOf("data" to data)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositInProgressFragmentArgs {
            // The class loader lets the Bundle rebuild the Parcelable Data class when it reads the
            // entry.
            bundle.classLoader = DepositInProgressFragment.Data::class.java.classLoader
            // Both methods must use the same "data" key; a missing or null entry makes
            // requireNotNull throw IllegalArgumentException with the message shown.
            @Suppress("DEPRECATION")
            val data = requireNotNull(bundle.getParcelable<DepositInProgressFragment.Data>("data")) { "Required argument \"data\" is missing" }
            return DepositInProgressFragmentArgs(data)
        }
    }
}
