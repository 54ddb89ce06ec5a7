package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.selfexclusion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvevan.app.R

/** Where the self-exclusion screen goes: back to the responsible-gaming menu once it is done. */
object SelfExclusionFragmentDirections {
    fun actionResponsibleGamingMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionResponsibleGamingMainFragment)
}
