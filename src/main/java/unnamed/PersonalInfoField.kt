/*
 * Pairs a personal-info value of any type with whether it can be edited.
 */
package unnamed

internal data class PersonalInfoField<T>(
    val value: T,
    val canEdit: Boolean
)
