package unnamed

/**
 * Selection starts false; the flag is a mutable holder, so toggling it doesn't require copying.
 */
internal data class Provider(
    val id: Long,
    val name: String?,
    val translatedName: String?,
    val imageUrl: String? = null,
    val isSelected: MutableValue<Boolean> = MutableValues.of(false)
)
