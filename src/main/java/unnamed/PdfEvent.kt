package unnamed

/** The PDF screen's events on its view model's channel: [Start] when the screen starts loading. */
sealed interface PdfEvent : CardEvent {
    data object Start : PdfEvent
}
