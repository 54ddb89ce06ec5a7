package unnamed

/** The change-email screen's check of the new address: the e-mail validator under the name the screen uses. */
typealias SendQueue = EmailValidator
