/*
 * Interface whose default methods return fixed lists of feature items and cool-off durations, and
 * implementers may override any of them. The default and core features both contain only
 * RESPONSIBLE_GAMING.
 */
package unnamed

import unnamed.ListItem2 as ListItem

interface ResponsibleGamingDefaults {
    fun getDefaultFeatures(): List<ListItem> = listOf(ListItem.RESPONSIBLE_GAMING)
    fun getDurations(): List<CoolOffDuration> = listOf(
        CoolOffDuration.THREE_MONTHS,
        CoolOffDuration.SIX_MONTHS,
        CoolOffDuration.ONE_YEAR,
        CoolOffDuration.TWO_YEARS,
        CoolOffDuration.FIVE_YEARS,
    )

    fun getCoreFeatures(): List<ListItem> = listOf(ListItem.RESPONSIBLE_GAMING)
    fun getAllFeatures(): List<ListItem> = listOf(
        ListItem.RESPONSIBLE_GAMING,
        ListItem.SET_LIMITS,
        ListItem.SELF_EXCLUSION,
    )
}
