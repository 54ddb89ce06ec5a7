package unnamed

/** One-off events of the PDF screen. */
sealed interface CardEvent
