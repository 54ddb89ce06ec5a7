/*
 * Flags for which limit periods are enabled or required, single-period selection, and deletion.
 */
package com.pelvevan.domain.models.user.limits

data class LimitConfig(
    val onlyOnePeriodSelectable:Boolean,
    val dailyEnabled:Boolean,
    val dailyRequired:Boolean,
    val weeklyEnabled:Boolean,
    val weeklyRequired:Boolean,
    val monthlyEnabled:Boolean,
    val monthlyRequired:Boolean,
    val deletionEnabled:Boolean
)
