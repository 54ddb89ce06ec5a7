package unnamed

/**
 * Options the change-marketing view model is handed (declared nowhere; written from its callers,
 * which read none of it).
 */
class SizePickerOptions
