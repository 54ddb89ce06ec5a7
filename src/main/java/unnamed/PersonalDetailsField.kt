package unnamed

/**
 * One row of the personal details info screen: the field, the value shown (a formatted date for
 * dates) and whether the player may edit it.
 */
data class PersonalDetailsField(
    val fieldKey: FieldKey,
    val value: Any?,
    val isEditable: Boolean?,
)
