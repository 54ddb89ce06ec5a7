package unnamed

/** The terms and conditions the terms and fit-to-play screens load and accept. */
class TermsRepository
