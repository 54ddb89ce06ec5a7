package unnamed

/** The translation keys of a modal's title, body and confirm button (ModalTextConstants). */
data class ModalTexts(
    @JvmField val titleKey: String,
    @JvmField val bodyKey: String,
    @JvmField val confirmKey: String,
)
