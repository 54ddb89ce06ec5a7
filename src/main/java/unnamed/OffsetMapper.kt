package unnamed

/**
 * Maps an [offset] to a corresponding offset.
 */
interface OffsetMapper {
    /**
     * usePrecedingCharacterIfAny selects the character before the offset, when there is one, as
     * the basis for mapping.
     */
    fun mapOffset(offset: Long, usePrecedingCharacterIfAny: Boolean): Long
}
