/*
 * Defines the closed set of play-limit actions, so each `when` over PlayLimitsAction must handle
 * all four cases or add an else branch.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import java.math.BigDecimal
import unnamed.ResponsibleGamingLimit

sealed interface PlayLimitsAction {
    data object SetAllPlayLimits : PlayLimitsAction
    /**
     * Both limitType and value are nullable, so a change can arrive without either one.
     */
    data class ChangeLimit(
        val limitType: ResponsibleGamingLimit.Type?,
        val type: ResponsibleGamingLimit.Period,
        val value: BigDecimal?
    ) : PlayLimitsAction
    data class SetPlayLimit(val playLimits: List<ResponsibleGamingLimit>) : PlayLimitsAction
    data object OpenHistory : PlayLimitsAction
}
