package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvevan.app.R

/** Where the set user limits screen goes: the limits' history. */
object SetUserLimitsFragmentDirections {
    fun actionSetUserLimitsFragmentToUserLimitsHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setUserLimitsFragment_to_userLimitsHistoryFragment)
}
