package unnamed

/** The terms sheet's view model: the sheet shows its loading and errors; the terms graph does the work. */
class TermsConsentViewModel : BaseViewModel()
