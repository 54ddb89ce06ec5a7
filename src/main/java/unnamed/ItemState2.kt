package unnamed

/**
 * Read-only view of an item's progress, label and selection flag.
 */
interface ItemState2 {
    val progress: Float
    val label: String
    val isSelected: Boolean
}
